// Stand-in backend: the Home endpoints (current user, slides, order counts and lists, in-app notifications, profile).
package stubs.backend;

import static stubs.backend.Backend.obj;
import static stubs.backend.Services.t;

import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public final class Home {
    private Home() {}

    /** Slides ({slide:{…}, device}) and in-app notifications (items as the app reads them). */
    public static final List<JsonObject> SLIDES = Collections.synchronizedList(new ArrayList<>()), NOTES = Collections.synchronizedList(new ArrayList<>());
    static final String API = "/api/services/app/";
    static final String[][] STATUS = {{}, {"Saved", "محفوظ"}, {"Submitted", "مقدم"}, {"Rejected", "مرفوض"}, {"Payable", "بانتظار الدفع"}, {"Paid", "مدفوع"},
            {"Under supervision", "قيد الإشراف"}, {"Completed", "مكتمل"}, {"Canceled", "ملغي"}, {}, {"New", "جديد"}};
    /** A 1x1 PNG. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    static final List<Long> PENDING = new ArrayList<>();

    static void install() {
        synchronized (PENDING) {
            SLIDES.clear(); NOTES.clear(); PENDING.clear();
            // the users that exist before any test (the start command's account) get a person, and data once the services exist
            for (JsonObject u : Backend.USERS.values()) {
                if (!u.has("personId")) u.addProperty("personId", Backend.nextId());
                PENDING.add(u.get("personId").getAsLong());
            }
        }
        route("GET", "Citizen/GetCurrentUserInfo", r -> {
            JsonObject u = r.user().deepCopy();
            u.remove("password");
            if (!u.has("fullNameAr")) u.addProperty("fullNameAr", String.join(" ", s(u, "name"), s(u, "secondName"), s(u, "thirdName"), s(u, "surname")).replaceAll("\\s+", " ").trim());
            if (!u.has("fullNameEn")) u.addProperty("fullNameEn", String.join(" ", s(u, "firstNameEn"), s(u, "secondNameEn"), s(u, "thirdNameEn"), s(u, "fourthNameEn")).replaceAll("\\s+", " ").trim());
            return u;
        });
        route("GET", "Slides/GetActiveSlides", r -> {
            r.user();
            int device = r.integer("device", 0);
            synchronized (SLIDES) {
                return SLIDES.stream().filter(x -> x.get("device").getAsInt() == device && x.getAsJsonObject("slide").get("isActive").getAsBoolean())
                        .map(x -> { JsonObject v = x.deepCopy(), sl = v.getAsJsonObject("slide");
                            sl.addProperty("title", t(r, s(sl, "titleEn"), s(sl, "titleAr"))); return v; }).collect(Collectors.toList());
            }
        });
        route("GET", "Requests/GetAllRequestsByStatus", r -> {
            Map<Integer, Integer> n = new TreeMap<>();
            mine(Services.person(r)).forEach(o -> n.merge(o.get("requestStatusEnum").getAsInt(), 1, Integer::sum));
            return obj("dataList", n.entrySet().stream().map(e -> obj("requestStatusEnum", e.getKey(), "count", e.getValue())).collect(Collectors.toList()));
        });
        route("GET", "Requests/GetAllRequests", r -> {
            String st = r.param("requestStatusFilter"), org = r.param("organizationId"), svc = r.param("ServiceId"), code = r.param("codeFilter");
            return Backend.page(r, mine(Services.person(r)).stream().filter(o -> {
                JsonObject q = o.getAsJsonObject("request");
                return (st == null || st.equals(s(o, "requestStatusEnum"))) && (org == null || org.equals(s(q, "organizationId")))
                        && (svc == null || svc.equals(s(q, "serviceId"))) && (code == null || s(q, "code").toLowerCase().contains(code.toLowerCase()));
            }).map(o -> view(r, o)).collect(Collectors.toList()));
        });
        route("GET", "Notification/GetAllRequestNotification", r -> {
            long p = Services.person(r);
            List<JsonObject> l;
            synchronized (NOTES) { l = NOTES.stream().filter(x -> x.get("personId").getAsLong() == p).collect(Collectors.toList()); }
            Collections.reverse(l);
            JsonObject page = Backend.page(r, l);
            page.addProperty("unreadCount", l.stream().filter(x -> !x.get("isRead").getAsBoolean()).count());
            return page;
        });
        route("POST", "Notification/SetRequestNotificationAsRead", r -> {
            note(r).addProperty("isRead", true);
            return null;
        });
        route("DELETE", "Notification/DeleteRequestNotification", r -> {
            NOTES.remove(note(r));
            return null;
        });
        route("GET", "Profile/GetProfilePicture", r -> obj("profilePicture", r.user().has("profilePicture") ? r.user().get("profilePicture") : PNG));
        route("POST", "Profile/ChangeLanguage", r -> {
            JsonObject u = r.user();
            String l = r.param("languageName");
            if (l == null || !l.matches("ar|en")) throw new Backend.Fail(400, t(r, "Unknown language", "لغة غير معروفة") + ": " + l);
            u.addProperty("language", l);
            return null;
        });
    }

    static void route(String method, String path, Backend.Handler h) {
        Backend.route(method, API + path, r -> { ready(); return h.handle(r); });
    }

    /** Builds the slides and seeds the pending persons once the services area has its data (it installs after this one). */
    static void ready() {
        synchronized (PENDING) {
            if (SLIDES.isEmpty()) {
                slide(101, 1, 11, true, "Renew your passport online", "جدد جواز سفرك إلكترونياً");
                slide(301, 3, 31, true, "Family health insurance", "التأمين الصحي العائلي");
                slide(102, 1, 12, false, "Birth certificate", "شهادة ميلاد");
            }
            PENDING.forEach(Home::seed);
            PENDING.clear();
        }
    }

    static String s(JsonObject o, String k) { return Services.str(o, k); }

    static void slide(int form, int org, int svc, boolean active, String en, String ar) {
        JsonObject o = Services.ORGS.get(org - 1).getAsJsonObject("organization"), sv = Services.service(svc).getAsJsonObject("service");
        String url = "https://portal.example/services?formId=" + form + "&organizationId=" + org + "&OrganizationName=" + enc(s(o, "nameAr"))
                + "&serviceId=" + svc + "&serviceName=" + enc(s(sv, "nameAr")) + "&ServiceType=" + s(sv, "serviceTypeId");
        SLIDES.add(obj("device", 0, "slide", obj("id", Backend.nextId(), "linkUrl", url, "isActive", active, "titleEn", en, "titleAr", ar,
                "buttonText", "", "linkTarget", "_self", "caption", "", "imageBase64", PNG)));
    }

    static String enc(String v) { return java.net.URLEncoder.encode(v, java.nio.charset.StandardCharsets.UTF_8); }

    /** The person's requests, newest first. */
    static List<JsonObject> mine(long p) {
        synchronized (Services.REQUESTS) {
            return Services.REQUESTS.stream().filter(o -> o.getAsJsonObject("request").get("personId").getAsLong() == p)
                    .sorted(Comparator.comparing((JsonObject o) -> s(o.getAsJsonObject("request"), "requestDate")).reversed()).collect(Collectors.toList());
        }
    }

    /** A request as listed, its names in the caller's language. */
    static JsonObject view(Req r, JsonObject o) {
        JsonObject v = o.deepCopy(), q = v.getAsJsonObject("request"), svc = Services.service(q.get("serviceId").getAsLong());
        int st = v.get("requestStatusEnum").getAsInt();
        if (svc != null) {
            JsonObject l = Services.local(r, svc.deepCopy(), "service");
            v.add("serviceName", l.getAsJsonObject("service").get("name"));
            v.add("requestOrganizationName", l.get("organizationName"));
        }
        if (st < STATUS.length && STATUS[st].length > 0) v.addProperty("requestStatusDescription", t(r, STATUS[st][0], STATUS[st][1]));
        return v;
    }

    /** The caller's notification named by {@code id}/{@code Id}; 404 if it is not theirs. */
    static JsonObject note(Req r) {
        long p = Services.person(r), id = r.id("id");
        synchronized (NOTES) {
            return NOTES.stream().filter(x -> x.get("id").getAsLong() == id && x.get("personId").getAsLong() == p).findFirst()
                    .orElseThrow(() -> new Backend.Fail(404, t(r, "Notification not found", "الإشعار غير موجود")));
        }
    }

    /** Gives a person 23 requests (statuses saved … new, newest first every 10 minutes), 3 notifications and 2 preferred services. */
    public static void seed(long p) {
        int[] st = {1, 2, 4, 5, 7, 10, 3}, svc = {11, 12, 31};
        LocalDateTime now = LocalDateTime.now().withNano(0);
        List<JsonObject> made = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            long id = Backend.nextId();
            JsonObject s = Services.service(svc[i % 3]), sv = s.getAsJsonObject("service");
            int status = st[i % st.length];
            JsonObject q = obj("id", id, "code", "R" + id, "requestDate", now.minusMinutes(10L * i).toString(), "serviceId", sv.get("id"), "organizationId", sv.get("organizationId"),
                    "personId", p, "formId", sv.get("formId"), "servicePrice", sv.get("serviceFees"), "currencyId", 1, "impactId", 1, "requestStatusId", status, "service", sv);
            JsonObject o = obj("request", q, "serviceName", sv.get("nameAr"), "requestOrganizationName", s.get("organizationNameAr"), "currencyName", "ILS", "currencyCode", "ILS",
                    "requestStatusEnum", status, "requestStatusDescription", STATUS[status][1], "canEditRequest", status == 1, "canSendRequest", status == 1,
                    "canCancelRequest", status < 3, "canPayRequesst", status == 4, "requestStatusList", List.of());
            made.add(o);
            Services.REQUESTS.add(o);
        }
        for (int i = 2; i >= 0; i--) {
            JsonObject o = made.get(i), q = o.getAsJsonObject("request");
            int status = o.get("requestStatusEnum").getAsInt();
            NOTES.add(obj("id", Backend.nextId(), "requestStatusEnum", status, "notificationType", 1, "requestId", s(q, "id"), "personId", p,
                    "title", "الطلب " + s(q, "code"), "body", "أصبحت حالة طلبك: " + STATUS[status][1], "isRead", i == 2));
        }
        for (int s : new int[] {11, 21})
            Services.PREFERRED.add(obj("id", Backend.nextId(), "serviceId", s, "personId", p, "ministryId", Services.service(s).getAsJsonObject("service").get("organizationId")));
    }
}
