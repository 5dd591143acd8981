// Stand-in backend: delivery choices, the web payment pages and the card merchant server. Every payment is declined
// (unpaid) unless a test sets PAID; a paid request gets status 5 in Services.REQUESTS.
package stubs.backend;

import static stubs.backend.Backend.obj;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Payment {
    private Payment() {}

    /** Test switch only: the stand-in pages and gateway then answer paid. */
    public static volatile boolean PAID;
    static final String API = "/api/services/app/", BACK = "com.example.mobile:/payment";
    static final Map<String, JsonObject> SESSIONS = new ConcurrentHashMap<>();
    static final Map<String, Long> REFS = new ConcurrentHashMap<>();
    static final List<JsonObject> OFFICES = List.of(
            office(1, "Ramallah main post office", "مكتب بريد رام الله الرئيسي", 1, 101, "P6000101"),
            office(2, "Nablus post office", "مكتب بريد نابلس", 2, 201, "P4000201"));

    static JsonObject office(int id, String en, String ar, int gov, int loc, String code) {
        return obj("id", id, "name", en, "nameAr", ar, "nameEn", en, "addressDescription", en, "governorateId", gov, "localityId", loc, "postalCode", code);
    }

    static void install() {
        PAID = false; SESSIONS.clear(); REFS.clear();
        JsonObject birth = Services.service(12);
        if (birth != null) birth.getAsJsonObject("service").addProperty("isDeliveryService", true);
        Backend.route("GET", API + "Requests/GetDeliveryLocation", r -> {
            JsonObject o = mine(r, r.param("requestId"));
            if (!delivery(o)) return List.of();
            return List.of(location(r, 1, "Delivery to my address", "التوصيل إلى عنواني", "To one of your saved addresses", "إلى أحد عناوينك المحفوظة", 20),
                    location(r, 2, "Pick up at a post office", "الاستلام من مكتب البريد", "At the post office you choose", "من مكتب البريد الذي تختاره", 10));
        });
        Backend.route("GET", API + "PostOffices/GetAll", r -> {
            r.user();
            return Backend.page(r, OFFICES.stream().map(p -> obj("governorateName", name(r, Complaints.GOVS, "governorate", p.get("governorateId").getAsInt()),
                    "localityName", name(r, Complaints.LOCS, "locality", p.get("localityId").getAsInt()), "postOffice", local(r, p))).toList());
        });
        Backend.route("GET", "/BopPayment/MakePayment", Payment::page);
        Backend.route("GET", "/EBPPPayment/MakePayment", Payment::page);
        Backend.route("GET", "/Payment/Pay", r -> {
            JsonObject s = SESSIONS.remove(String.valueOf(r.param("session")));
            if (s == null) return new Backend.Raw(400, "text/html; charset=utf-8", "<html><body><p>This payment has expired.</p></body></html>");
            long id = s.get("requestId").getAsLong();
            String q = "?RequestId=" + id + "&Statuscode=";
            if ("true".equals(r.param("cancel"))) q += "cancelled&ReasonCode=17&ReasonCodeDesc=Payment+cancelled&ReferenceNo=";
            else if (!PAID) q += "failed&ReasonCode=05&ReasonCodeDesc=Payment+declined&ReferenceNo=";
            else q += "success&ReasonCode=00&ReasonCodeDesc=Approved&ReferenceNo=" + paid(s.getAsJsonObject("order"), s);
            return new Backend.Raw(302, "text/plain", BACK + q);
        });
        Backend.route("POST", API + "MepsService/CreateNotifyMepsSuccess", r -> {
            long p = Services.person(r);
            JsonObject o = mine(r, r.param("requestId"));
            Long id = REFS.get(String.valueOf(r.param("refCode")));
            if (id == null || id != o.getAsJsonObject("request").get("id").getAsLong() || o.getAsJsonObject("request").get("personId").getAsLong() != p)
                throw new Backend.Fail(400, Services.t(r, "Unknown payment reference", "رقم الدفعة غير معروف"));
            o.addProperty("mepsRefCode", r.param("refCode"));
            return null;
        });
        // the card merchant server and the gateway (apiVersion 45: 3-D Secure answers with summaryStatus)
        Backend.route("POST", "/session.php", r -> {
            String id = "SESSION" + Backend.nextId();
            SESSIONS.put(id, obj("card", false));
            return gw("result", "SUCCESS", "session", obj("id", id));
        });
        Backend.route("PUT", "/api/rest/version/45/merchant/*", r -> {
            JsonObject s = SESSIONS.get(r.path.replaceAll(".*/session/", ""));
            if (s == null) throw new Backend.Fail(404, "Unknown session");
            JsonObject card = r.body().getAsJsonObject("sourceOfFunds").getAsJsonObject("provided").getAsJsonObject("card");
            s.addProperty("card", card != null);
            if (card != null && card.has("number")) s.addProperty("number", card.get("number").getAsString());
            return new Backend.Raw(200, "application/json", obj("session", obj("id", r.path.replaceAll(".*/session/", ""), "updateStatus", "SUCCESS")).toString());
        });
        // 3-D Secure: a card whose number starts with 5 is enrolled; its holder authenticates (or fails) on the page below,
        // whose answer comes back to the app through the SDK's gatewaysdk:// redirect
        Backend.route("PUT", "/3DSecure.php", r -> {
            JsonObject s = session(r);
            String id = r.param("3DSecureId"), number = s == null ? "" : Services.str(s, "number");
            // Enrolment is decided here by the card number's first digit alone, and the holder's
            // authentication page is served by this stub itself; a real 3-D Secure gateway asks
            // the card scheme's directory and the issuer's access control server for both.
            if (!number.startsWith("5")) return gw("3DSecureId", id, "3DSecure", obj("summaryStatus", "CARD_NOT_ENROLLED"));
            JsonObject order = r.body().getAsJsonObject("order");
            String back = r.body().getAsJsonObject("3DSecure").getAsJsonObject("authenticationRedirect").get("responseUrl").getAsString().replaceAll("\\?.*", "");
            String html = "<html><body><h3>Card holder authentication</h3><p>Card ending " + number.substring(Math.max(0, number.length() - 4))
                    + "</p><p>Amount: " + Services.str(order, "amount") + " " + Services.str(order, "currency") + "</p><form action=\"" + back
                    + "\"><input type=\"hidden\" name=\"3DSecureId\" value=\"" + id + "\"><button name=\"result\" value=\"Y\">Authenticate</button>"
                    + "<button name=\"result\" value=\"N\">Fail</button></form></body></html>";
            return gw("3DSecureId", id, "3DSecure", obj("summaryStatus", "CARD_ENROLLED", "authenticationRedirect", obj("simple", obj("htmlBodyContent", html))));
        });
        Backend.route("GET", "/3DSecureResult.php", r -> {
            JsonObject acs = obj("3DSecureId", r.param("3DSecureId"), "3DSecure", obj("summaryStatus", "Y".equals(r.param("result")) ? "AUTHENTICATION_SUCCESSFUL" : "AUTHENTICATION_FAILED"));
            return new Backend.Raw(302, "text/plain", "gatewaysdk://3dsecure?acsResult=" + java.net.URLEncoder.encode(acs.toString(), java.nio.charset.StandardCharsets.UTF_8));
        });
        Backend.route("PUT", "/transaction.php", r -> {
            JsonObject s = session(r);
            if (s == null || !s.get("card").getAsBoolean()) return gw("result", "ERROR", "error", obj("explanation", "No card in session"));
            // Whether a card is charged depends only on the PAID switch: the number, expiry and
            // amount are never checked, unlike a real gateway, which asks the issuer to authorise
            // each transaction.
            if (!PAID) return gw("result", "FAILURE", "response", obj("gatewayCode", "DECLINED"));
            JsonObject o;
            synchronized (Services.REQUESTS) {
                o = Services.REQUESTS.stream().filter(x -> Services.str(x.getAsJsonObject("request"), "code").equals(r.param("order"))).findFirst().orElse(null);
            }
            if (o == null) return gw("result", "FAILURE", "response", obj("gatewayCode", "INVALID_ORDER"));
            return gw("result", "SUCCESS", "transaction", obj("id", r.param("transaction"), "receipt", paid(o, obj())));
        });
    }

    /** The gateway session a card request names ("session.id"). */
    static JsonObject session(Req r) { return SESSIONS.get(r.body().getAsJsonObject("session").get("id").getAsString()); }

    static boolean delivery(JsonObject o) { return Services.str(o.getAsJsonObject("request").getAsJsonObject("service"), "isDeliveryService").equals("true"); }

    static Backend.Raw gw(Object... kv) {
        return new Backend.Raw(200, "application/json", obj("apiVersion", "45", "gatewayResponse", obj(kv)).toString());
    }

    static JsonObject location(Req r, int id, String en, String ar, String den, String dar, double fees) {
        return obj("id", id, "name", Services.t(r, en, ar), "nameAr", ar, "nameEn", en, "description", Services.t(r, den, dar), "feesInILs", fees);
    }

    static JsonObject local(Req r, JsonObject o) {
        JsonObject c = o.deepCopy();
        c.add("name", c.get("en".equalsIgnoreCase(r.header("language")) ? "nameEn" : "nameAr"));
        return c;
    }

    static String name(Req r, List<JsonObject> list, String key, int id) {
        String n = "en".equalsIgnoreCase(r.header("language")) ? "nameEn" : "nameAr";
        return list.stream().map(o -> o.getAsJsonObject(key)).filter(o -> o.get("id").getAsInt() == id).map(o -> o.get(n).getAsString()).findFirst().orElse("");
    }

    /** The caller's request with this id; 404 if it is not theirs. */
    static JsonObject mine(Req r, String id) {
        long p = Complaints.personId(r);
        double want = id != null && id.matches("\\d+(\\.0)?") ? Double.parseDouble(id) : -1; // the app sends ids read as doubles ("1016.0")
        synchronized (Services.REQUESTS) {
            return Services.REQUESTS.stream().filter(o -> o.getAsJsonObject("request").get("id").getAsDouble() == want
                    && o.getAsJsonObject("request").get("personId").getAsLong() == p).findFirst()
                    .orElseThrow(() -> new Backend.Fail(404, Services.t(r, "Request not found", "الطلب غير موجود")));
        }
    }

    /** The payment page: checks the request and the delivery choice, then offers Pay and Cancel. */
    static Object page(Req r) {
        JsonObject o = mine(r, r.param("id")), q = o.getAsJsonObject("request"), d = obj();
        if (!o.get("canPayRequesst").getAsBoolean()) throw new Backend.Fail(400, "This request is not payable");
        double amount = q.get("servicePrice").getAsDouble();
        if ("true".equals(r.param("CanDelivery"))) {
            long p = Complaints.personId(r);
            int loc = r.integer("deliveryLocationId", 0);
            if (!delivery(o) || loc < 1 || loc > 2) throw new Backend.Fail(400, "Invalid delivery location");
            amount += loc == 1 ? 20 : 10;
            if (loc == 1) {
                JsonObject a;
                synchronized (Complaints.INCIDENTS) {
                    a = Complaints.ADDRESSES.stream().filter(x -> x.get("id").getAsString().equals(r.param("deliveryAddressId")) && x.get("personId").getAsLong() == p).findFirst().orElse(null);
                }
                if (a == null) throw new Backend.Fail(400, "Invalid delivery address");
                d = obj("personAddressForViewDto", obj("governorateName", name(r, Complaints.GOVS, "governorate", a.get("governorateId").getAsInt()),
                        "localityName", name(r, Complaints.LOCS, "locality", a.get("localityId").getAsInt()), "personAddress", a));
            } else {
                JsonObject po = OFFICES.stream().filter(x -> x.get("id").getAsString().equals(r.param("postOfficeId"))).findFirst()
                        .orElseThrow(() -> new Backend.Fail(400, "Invalid post office"));
                d = obj("postOfficeForViewDto", obj("governorateName", name(r, Complaints.GOVS, "governorate", po.get("governorateId").getAsInt()),
                        "localityName", name(r, Complaints.LOCS, "locality", po.get("localityId").getAsInt()), "personAddress", null));
            }
        }
        String s = "S" + Backend.nextId();
        SESSIONS.put(s, obj("requestId", q.get("id"), "order", o, "delivery", d));
        String html = "<html><body><h3>Online payment</h3><p>Request " + Services.str(q, "code") + "</p><p>Amount: " + amount + " " + Services.str(o, "currencyCode")
                + "</p><form action=\"/Payment/Pay\"><input type=\"hidden\" name=\"session\" value=\"" + s + "\"><button>Pay</button></form>"
                + "<a href=\"/Payment/Pay?session=" + s + "&amp;cancel=true\">Cancel</a></body></html>";
        return new Backend.Raw(200, "text/html; charset=utf-8", html);
    }

    /** Marks the request paid (status 5) with its delivery choice and returns the new payment reference. */
    static String paid(JsonObject o, JsonObject s) {
        String ref = "REF" + Backend.nextId();
        JsonObject q = o.getAsJsonObject("request");
        REFS.put(ref, q.get("id").getAsLong());
        if (s.has("delivery")) s.getAsJsonObject("delivery").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        q.addProperty("requestStatusId", 5);
        o.addProperty("requestStatusEnum", 5);
        o.addProperty("requestStatusDescription", "مدفوع");
        o.addProperty("canPayRequesst", false);
        o.addProperty("canCancelRequest", false);
        if (o.get("requestStatusList") instanceof com.google.gson.JsonArray l) l.add(obj("id", Backend.nextId(), "status", 5, "displayName", "مدفوع",
                "createdDate", java.time.LocalDateTime.now().withNano(0).toString(), "createdByName", ""));
        return ref;
    }
}
