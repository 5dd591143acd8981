// Stand-in backend: the Push endpoints.
package stubs.backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Push {
    private Push() {}

    /** The FCM registration token last sent for each person id. */
    public static final Map<Long, String> FCM_TOKENS = new ConcurrentHashMap<>();

    static void install() {
        FCM_TOKENS.clear();
        Backend.route("POST", "/api/services/app/Persons/UpdateFCMToken", r -> {
            r.user();
            long person = r.id("personId");
            String token = r.param("fcmToken");
            if (token == null || token.isBlank()) throw new Backend.Fail(400, "fcmToken is required");
            FCM_TOKENS.put(person, token);
            return null;
        });
    }
}
