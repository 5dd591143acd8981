// Stand-in for the Mastercard Gateway Android SDK (not served by any registry here): only the members this app calls.
package com.mastercard.gateway.android.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.google.gson.Gson;
import comms.GatewayComms;
import java.nio.charset.StandardCharsets;

/** Sends payer data to the gateway's session endpoint; callbacks run on the main thread. */
public class Gateway {
    static final String HOST = "payments.example";

    public enum Region { MTF }

    /** Its HTTP client and JSON writer, set by whoever makes the Gateway. */
    public GatewayComms a;
    public Gson b;
    private String merchantId;
    private Region region;

    public Gateway setMerchantId(String merchantId) { this.merchantId = merchantId; return this; }
    public Gateway setRegion(Region region) { this.region = region; return this; }

    public void updateSession(String sessionId, String apiVersion, GatewayMap payload, GatewayCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                if (merchantId == null || region == null) throw new IllegalStateException("Merchant ID and region are required");
                String body = a.send("PUT", "https://" + HOST + "/api/rest/version/" + apiVersion + "/merchant/" + merchantId + "/session/" + sessionId,
                        "Basic " + Base64.encodeToString(("merchant." + merchantId + ":" + sessionId).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                        b.toJson(payload));
                GatewayMap response = new GatewayMap(body);
                main.post(() -> callback.onSuccess(response));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        }).start();
    }
}
