// Stand-in backend: ministries, services, e-forms, new requests, e-Gov enquiries and their payment, preferred services.
package stubs.backend;

import static stubs.backend.Backend.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class Services {
    private Services() {}

    public static final List<JsonObject> ORGS = Collections.synchronizedList(new ArrayList<>());
    /** MinistryService objects: {service:{…}, organizationName, serviceTypeName, currencyName}. */
    public static final List<JsonObject> SERVICES = Collections.synchronizedList(new ArrayList<>());
    /** E-forms by id (other areas may add theirs). */
    public static final Map<Integer, JsonObject> FORMS = new ConcurrentHashMap<>();
    /** Every request (Order objects as GetRequestForView returns them; request.personId is the owner). */
    public static final List<JsonObject> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    /** Preferred services: {id, serviceId, personId, ministryId}. */
    public static final List<JsonObject> PREFERRED = Collections.synchronizedList(new ArrayList<>());
    static final Map<Long, JsonObject> ENQUIRIES = new ConcurrentHashMap<>();
    static final String API = "/api/services/app/";

    static void install() {
        ORGS.clear(); SERVICES.clear(); FORMS.clear(); REQUESTS.clear(); PREFERRED.clear(); ENQUIRIES.clear();
        data();
        Backend.route("GET", API + "Organizations/GetAllOrganizations", r -> {
            String f = r.param("filter") == null ? "" : r.param("filter").toLowerCase();
            return Backend.page(r, ORGS.stream().map(o -> local(r, o.deepCopy(), "organization"))
                    .filter(o -> o.getAsJsonObject("organization").get("name").getAsString().toLowerCase().contains(f)).collect(Collectors.toList()));
        });
        Backend.route("GET", API + "Services/GetAllServicesByOrganizationId", r -> {
            // an empty organizationId (the orders filter) asks for every ministry's services
            boolean all = r.param("organizationId") == null || r.param("organizationId").isEmpty();
            long org = all ? 0 : r.id("organizationId");
            String f = r.param("filter") == null ? "" : r.param("filter").toLowerCase();
            if (!all && ORGS.stream().noneMatch(o -> o.getAsJsonObject("organization").get("id").getAsLong() == org)) throw new Backend.Fail(404, t(r, "Organization not found", "الجهة غير موجودة"));
            return SERVICES.stream().filter(s -> all || s.getAsJsonObject("service").get("organizationId").getAsLong() == org).map(s -> local(r, s.deepCopy(), "service"))
                    .filter(s -> s.getAsJsonObject("service").get("name").getAsString().toLowerCase().contains(f)).collect(Collectors.toList());
        });
        Backend.route("GET", API + "EForms/GetForm", r -> form((int) r.id("id"), r));
        Backend.route("GET", API + "Requests/GetAllUrgencyForTableDropdown", r -> {
            r.user();
            return List.of(obj("id", 1, "displayName", t(r, "Low", "منخفضة")), obj("id", 2, "displayName", t(r, "Medium", "متوسطة")), obj("id", 3, "displayName", t(r, "High", "عالية")));
        });
        Backend.route("POST", API + "Requests/CreateOrEdit", Services::createOrEdit);
        Backend.route("POST", API + "Requests/eGovServices", Services::enquiry);
        Backend.route("POST", API + "Requests/CreatePaymentRequest", Services::pay);
        Backend.route("GET", API + "PreferredServices/GetAll", r -> {
            long p = person(r);
            return Backend.page(r, PREFERRED.stream().filter(x -> x.get("personId").getAsLong() == p).map(x -> {
                JsonObject s = local(r, service(x.get("serviceId").getAsLong()).deepCopy(), "service"), sv = s.getAsJsonObject("service");
                return obj("serviceName", sv.get("name"), "personFullName", name(r.user()), "ministryName", s.get("organizationName"), "serviceTypeId", sv.get("serviceTypeId"),
                        "hasForm", sv.get("hasForm"), "formId", sv.get("formId"), "preferredService", x);
            }).collect(Collectors.toList()));
        });
        Backend.route("POST", API + "PreferredServices/AddServices", r -> {
            long p = person(r);
            JsonElement ids = r.member("serviceIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw new Backend.Fail(400, t(r, "Select at least one service", "اختر خدمة واحدة على الأقل"));
            for (JsonElement e : ids.getAsJsonArray()) {
                JsonObject s = service(e.getAsLong());
                if (s == null) throw new Backend.Fail(400, t(r, "Service not found", "الخدمة غير موجودة") + ": " + e);
                if (PREFERRED.stream().noneMatch(x -> x.get("personId").getAsLong() == p && x.get("serviceId").equals(e)))
                    PREFERRED.add(obj("id", Backend.nextId(), "serviceId", e.getAsLong(), "personId", p, "ministryId", s.getAsJsonObject("service").get("organizationId")));
            }
            return null;
        });
        Backend.route("DELETE", API + "PreferredServices/Delete", r -> {
            long p = person(r), id = r.id("id");
            if (!PREFERRED.removeIf(x -> x.get("id").getAsLong() == id && x.get("personId").getAsLong() == p)) throw new Backend.Fail(404, t(r, "Shortcut not found", "الاختصار غير موجود"));
            return null;
        });
        Backend.route("POST", API + "Services/FindServicees", r -> {
            person(r);
            String f = r.param("filter") == null ? "" : r.param("filter").toLowerCase();
            return Backend.page(r, SERVICES.stream().map(s -> local(r, s.deepCopy(), "service").getAsJsonObject("service"))
                    .filter(s -> s.get("name").getAsString().toLowerCase().contains(f)).map(s -> obj("id", s.get("id"), "name", s.get("name"))).collect(Collectors.toList()));
        });
    }

    // ---- data

    static void data() {
        org(1, "Ministry of Interior", "وزارة الداخلية");
        org(2, "Ministry of Transport", "وزارة النقل والمواصلات");
        org(3, "Ministry of Health", "وزارة الصحة");
        svc(11, 1, 2, 101, 50, false, "Passport renewal", "تجديد جواز السفر");
        svc(12, 1, 2, 102, 15, true, "Birth certificate", "شهادة ميلاد");
        svc(21, 2, 1, 201, 0, false, "Traffic fines enquiry", "الاستعلام عن المخالفات المرورية");
        svc(22, 2, 1, 0, 0, false, "Driving licence status", "حالة رخصة القيادة");
        svc(31, 3, 2, 301, 30, false, "Family health insurance", "التأمين الصحي العائلي");
        JsonArray gov = new JsonArray(), loc = new JsonArray(), countries = new JsonArray();
        String[][] g = {{"Ramallah", "رام الله"}, {"Nablus", "نابلس"}, {"Hebron", "الخليل"}, {"Jenin", "جنين"}, {"Jericho", "أريحا"}};
        for (int i = 0; i < g.length; i++) {
            gov.add(opt(i + 1, "G" + (i + 1), g[i][0], g[i][1], ""));
            loc.add(opt(10 + i, "L" + (i + 1) + "1", g[i][0] + " centre", "مركز " + g[i][1], "G" + (i + 1)));
            loc.add(opt(20 + i, "L" + (i + 1) + "2", g[i][0] + " villages", "قرى " + g[i][1], "G" + (i + 1)));
        }
        for (String c : "PS,JO,EG,SA,AE,QA,KW,TR,DE,US,GB,FR".split(","))
            countries.add(opt(countries.size() + 1, c, new Locale("", c).getDisplayCountry(Locale.ENGLISH), new Locale("", c).getDisplayCountry(new Locale("ar")), ""));
        FORMS.put(101, form(101, "Passport renewal", "تجديد جواز السفر",
                q(1001, 1, 13, "Applicant", "مقدم الطلب", "isHeader", true),
                q(1002, 1, 13, "Write your names as in your ID card", "اكتب الأسماء كما في الهوية"),
                q(1003, 1, 14, "Passport rules", "تعليمات الجوازات", "linkUrl", "https://portal.example/help/passport"),
                q(1004, 1, 7, "Full name in English", "الاسم الكامل بالإنجليزية", "isRequired", true, "textFormat",
                        obj("id", 1, "expression", "^[A-Za-z ]{3,50}$", "errorMessageEN", "Latin letters only (3 to 50)", "errorMessageAR", "أحرف لاتينية فقط (3 إلى 50)")),
                q(1005, 1, 9, "Number of pages", "عدد الصفحات", "maxLength", 2),
                q(1006, 1, 10, "Height (m)", "الطول (م)"),
                q(1007, 1, 11, "Birth date", "تاريخ الميلاد", "isRequired", true),
                q(1008, 1, 2, "Governorate", "المحافظة", "options", gov),
                q(1009, 1, 2, "Locality", "التجمع السكاني", "options", loc, "parentQuestionId", 1008),
                q(1010, 1, 2, "Country of birth", "بلد الميلاد", "options", countries),
                q(1011, 1, 1, "Delivery", "طريقة الاستلام", "isRequired", true, "options",
                        arr(opt(1, "PICKUP", "Pick up", "استلام شخصي", ""), opt(2, "POST", "By post", "بالبريد", ""))),
                q(1012, 1, 8, "Postal address", "العنوان البريدي", "isRequired", true, "minLength", 10, "maxLength", 200,
                        "hasDependency", true, "dependencyFieldId", 1011, "dependencyFieldValue", "POST"),
                q(1013, 1, 3, "Extras", "إضافات", "options", arr(opt(1, "FAST", "Fast processing", "معالجة سريعة", ""), opt(2, "SMS", "SMS updates", "رسائل نصية", ""))),
                q(1014, 7, 0, "Personal photo", "صورة شخصية", "sizeMB", 1, "allowedExtensions", "jpg,jpeg,png"),
                q(1015, 5, 0, "Children under 16", "الأبناء دون 16 عاماً", "allowAddNewRow", true, "maxRecords", 5, "fields",
                        arr(q(1016, 1, 7, "Child name", "اسم الابن", "maxLength", 40), q(1017, 1, 11, "Child birth date", "تاريخ ميلاد الابن")))));
        FORMS.put(102, form(102, "Birth certificate", "شهادة ميلاد",
                q(1021, 1, 7, "Child full name", "اسم المولود الكامل", "isRequired", true, "minLength", 3, "maxLength", 40),
                q(1022, 7, 0, "Hospital birth notice", "تبليغ الولادة من المستشفى", "isRequired", true, "sizeMB", 1, "allowedExtensions", "pdf,jpg,jpeg,png")));
        FORMS.put(201, form(201, "Traffic fines enquiry", "الاستعلام عن المخالفات",
                q(2011, 1, 7, "Vehicle number", "رقم المركبة", "isRequired", true, "textFormat",
                        obj("id", 2, "expression", "^[0-9]{7}$", "errorMessageEN", "7 digits", "errorMessageAR", "7 أرقام"))));
        FORMS.put(301, form(301, "Family health insurance", "التأمين الصحي العائلي",
                q(3011, 1, 2, "Insurance type", "نوع التأمين", "isRequired", true, "options",
                        arr(opt(1, "GOV", "Government", "حكومي", ""), opt(2, "FAM", "Family", "عائلي", ""), opt(3, "WRK", "Workers", "عمال", ""))),
                q(3012, 5, 0, "Family members", "أفراد العائلة", "isRequired", true, "allowAddNewRow", true, "fields",
                        arr(q(3013, 1, 7, "Member name", "اسم الفرد", "isRequired", true), q(3014, 1, 9, "Age", "العمر")))));
    }

    static void org(int id, String en, String ar) {
        ORGS.add(obj("organization", obj("id", id, "nameEn", en, "nameAr", ar, "descriptionEn", en, "descriptionAr", ar), "categoryName", "",
                "contactInfoTelephoneNo", "02-29" + id + "0000", "addressDescription", "Ramallah"));
    }

    static void svc(int id, int org, int type, int formId, double fees, boolean copies, String en, String ar) {
        JsonObject o = ORGS.get(org - 1).getAsJsonObject("organization");
        SERVICES.add(obj("service", obj("id", id, "nameEn", en, "nameAr", ar, "code", "S" + id, "organizationId", org, "serviceTypeId", type,
                "hasForm", formId > 0, "formId", formId, "serviceFees", fees, "currencyId", 1, "isAllowCopies", copies, "isDeliveryService", false),
                "organizationNameEn", o.get("nameEn"), "organizationNameAr", o.get("nameAr"), "currencyName", fees > 0 ? "ILS" : "", "currencyCode", "ILS",
                "serviceTypeName", type == 1 ? "Enquiry" : "Service request"));
    }

    static JsonObject opt(int id, String code, String en, String ar, String parent) {
        return obj("id", id, "code", code, "nameEN", en, "nameAR", ar, "parentId", parent);
    }

    static JsonArray arr(JsonObject... o) {
        JsonArray a = new JsonArray();
        for (JsonObject x : o) a.add(x);
        return a;
    }

    static JsonObject q(int id, int main, int type, String en, String ar, Object... kv) {
        JsonObject q = obj("id", id, "mainTypeId", main, "dataTypeId", type, "nameEN", en, "nameAR", ar);
        obj(kv).entrySet().forEach(e -> q.add(e.getKey(), e.getValue()));
        return q;
    }

    static JsonObject form(int id, String en, String ar, JsonObject... qs) {
        JsonArray list = new JsonArray();
        for (JsonObject q : qs) list.add(obj("id", "q" + q.get("id"), "question", q, "questionAnswer", new JsonObject()));
        JsonObject col = obj("id", id * 10, "orderId", 1, "questionList", list);
        JsonObject cont = obj("id", id * 10, "columnNo", 1, "orderId", 1, "nameEN", en, "nameAR", ar, "columns", List.of(col));
        return obj("id", id, "nameEN", en, "nameAR", ar, "sections", List.of(obj("id", id, "nameEN", en, "nameAR", ar,
                "descriptionEN", "", "descriptionAR", "", "containers", List.of(cont))));
    }

    // ---- helpers

    static String t(Req r, String en, String ar) { return "en".equalsIgnoreCase(r.header("language")) ? en : ar; }

    /** Sets {@code name} (and the service's organizationName) from the En/Ar names for the request's language. */
    static JsonObject local(Req r, JsonObject o, String inner) {
        JsonObject i = o.getAsJsonObject(inner);
        i.addProperty("name", t(r, i.get("nameEn").getAsString(), i.get("nameAr").getAsString()));
        if (o.has("organizationNameEn")) o.addProperty("organizationName", t(r, o.get("organizationNameEn").getAsString(), o.get("organizationNameAr").getAsString()));
        return o;
    }

    static JsonObject service(long id) {
        synchronized (SERVICES) {
            return SERVICES.stream().filter(s -> s.getAsJsonObject("service").get("id").getAsLong() == id).findFirst().orElse(null);
        }
    }

    static JsonObject form(int id, Req r) {
        JsonObject f = FORMS.get(id);
        if (f == null) throw new Backend.Fail(404, t(r, "Form not found", "النموذج غير موجود"));
        return f;
    }

    /** The signed-in user's person id (its personId, else its id); a personId sent for another person is refused. */
    static long person(Req r) {
        JsonObject u = r.user();
        long p = (u.has("personId") ? u.get("personId") : u.get("id")).getAsLong();
        String sent = r.param("personId");
        if (sent != null && !sent.equals(String.valueOf(p))) throw new Backend.Fail(403, t(r, "Not your person id", "رقم الشخص لا يخصك"));
        return p;
    }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static String name(JsonObject u) { return (str(u, "name") + " " + str(u, "surname")).trim(); }

    /** Question id → question, for every question of the form and of its data tables. */
    static Map<Integer, JsonObject> questions(JsonObject form) {
        Map<Integer, JsonObject> m = new java.util.LinkedHashMap<>();
        for (JsonObject qo : top(form)) {
            JsonObject q = qo.getAsJsonObject("question");
            m.put(q.get("id").getAsInt(), q);
            if (q.has("fields")) q.getAsJsonArray("fields").forEach(f -> m.put(f.getAsJsonObject().get("id").getAsInt(), f.getAsJsonObject()));
        }
        return m;
    }

    static List<JsonObject> top(JsonObject form) {
        List<JsonObject> l = new ArrayList<>();
        form.getAsJsonArray("sections").forEach(s -> s.getAsJsonObject().getAsJsonArray("containers").forEach(c -> c.getAsJsonObject().getAsJsonArray("columns")
                .forEach(k -> k.getAsJsonObject().getAsJsonArray("questionList").forEach(q -> l.add(q.getAsJsonObject())))));
        return l;
    }

    static int num(JsonObject q, String k) { return q.has(k) ? q.get(k).getAsInt() : 0; }

    /** Checks the answers against the form's rules; returns them by question id (data tables: the table answer). */
    static Map<Integer, JsonObject> validate(Req r, JsonObject form, JsonElement data) {
        Map<Integer, JsonObject> qs = questions(form), answers = new java.util.HashMap<>();
        if (data != null && data.isJsonArray()) for (JsonElement e : data.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            check(r, qs, a);
            answers.put(a.get("questionId").getAsInt(), a);
            if (a.has("dataTableFields") && a.get("dataTableFields").isJsonArray())
                for (JsonElement f : a.getAsJsonArray("dataTableFields")) if (f.isJsonObject()) check(r, qs, f.getAsJsonObject());
        }
        for (JsonObject qo : top(form)) {
            JsonObject q = qo.getAsJsonObject("question");
            if (!q.has("isRequired") || !q.get("isRequired").getAsBoolean() || num(q, "mainTypeId") == 5) continue;
            if (q.has("hasDependency") && q.get("hasDependency").getAsBoolean()) {
                JsonObject d = answers.get(num(q, "dependencyFieldId"));
                if (d == null || !str(d, "answer").equals(str(q, "dependencyFieldValue"))) continue;
            }
            JsonObject a = answers.get(num(q, "id"));
            if (a == null || str(a, "answer").isEmpty()) throw new Backend.Fail(400, t(r, str(q, "nameEN") + " is required", str(q, "nameAR") + " مطلوب"));
        }
        return answers;
    }

    static void check(Req r, Map<Integer, JsonObject> qs, JsonObject a) {
        JsonObject q = qs.get(a.has("questionId") ? a.get("questionId").getAsInt() : 0);
        if (q == null) throw new Backend.Fail(400, t(r, "Unknown question: ", "سؤال غير معروف: ") + a.get("questionId"));
        String v = str(a, "answer"), n = t(r, str(q, "nameEN"), str(q, "nameAR"));
        if (v.isEmpty()) return;
        int type = num(q, "dataTypeId");
        boolean bad = false;
        if (num(q, "mainTypeId") == 7) {
            Matcher m = Pattern.compile("^data:[a-z]+/([a-z0-9.+-]+);base64,(.*)$", Pattern.DOTALL).matcher(v);
            if (!m.matches()) throw new Backend.Fail(400, n + ": " + t(r, "not a file", "ليس ملفاً"));
            List<String> ok = List.of(str(q, "allowedExtensions").toLowerCase().replace(".", "").split("\\s*,\\s*"));
            byte[] b;
            try { b = Base64.getDecoder().decode(m.group(2)); } catch (IllegalArgumentException e) { throw new Backend.Fail(400, n + ": " + t(r, "not a file", "ليس ملفاً")); }
            if (!ok.contains(m.group(1))) throw new Backend.Fail(400, n + ": " + t(r, "file type not allowed: ", "نوع ملف غير مسموح: ") + m.group(1));
            if (b.length > Math.max(1, num(q, "sizeMB")) * 1048576L) throw new Backend.Fail(400, n + ": " + t(r, "file too large", "الملف كبير جداً"));
        } else if (type == 1 || type == 2 || type == 3) {
            List<String> codes = new ArrayList<>();
            q.getAsJsonArray("options").forEach(o -> codes.add(str(o.getAsJsonObject(), "code")));
            bad = !codes.containsAll(List.of(type == 3 ? v.split("\\s*,\\s*") : new String[] {v}));
        } else if (type == 7 || type == 8) {
            String ex = q.has("textFormat") ? str(q.getAsJsonObject("textFormat"), "expression") : "";
            bad = !ex.isEmpty() ? !v.matches(ex) : v.length() < num(q, "minLength") || num(q, "maxLength") > 0 && v.length() > num(q, "maxLength");
        } else if (type == 9) bad = !v.matches("-?\\d+") || num(q, "maxLength") > 0 && v.length() > num(q, "maxLength");
        else if (type == 10) bad = !v.matches("-?\\d+(\\.\\d+)?");
        else if (type == 11) {
            try { LocalDate.parse(v, DateTimeFormatter.ofPattern("dd/MM/yyyy")); } catch (Exception e) { bad = true; }
        }
        if (bad) throw new Backend.Fail(400, n + ": " + t(r, "invalid answer", "إجابة غير صالحة"));
    }

    /** The form with the answers put in (questionAnswer; a data table's rows as questionFields). */
    static JsonObject answered(JsonObject form, Map<Integer, JsonObject> answers) {
        JsonObject f = form.deepCopy();
        for (JsonObject qo : top(f)) {
            JsonObject q = qo.getAsJsonObject("question"), a = answers.get(num(q, "id"));
            if (a == null) continue;
            qo.add("questionAnswer", a);
            if (!q.has("fields") || !a.has("dataTableFields") || !a.get("dataTableFields").isJsonArray()) continue;
            Map<Integer, JsonArray> rows = new java.util.TreeMap<>();
            for (JsonElement e : a.getAsJsonArray("dataTableFields")) {
                if (!e.isJsonObject()) continue;
                JsonObject d = e.getAsJsonObject();
                int row = d.has("repeatedIndex") && !d.get("repeatedIndex").isJsonNull() ? d.get("repeatedIndex").getAsInt() : 1;
                for (JsonElement x : q.getAsJsonArray("fields")) if (num(x.getAsJsonObject(), "id") == num(d, "questionId")) {
                    JsonObject c = x.getAsJsonObject().deepCopy();
                    c.add("questionAnswerInfo", d);
                    rows.computeIfAbsent(row, k -> new JsonArray()).add(c);
                }
            }
            JsonArray qf = new JsonArray();
            rows.values().forEach(qf::add);
            q.add("questionFields", qf);
        }
        return f;
    }

    static final String[][] STATUS = {{}, {"Saved", "محفوظ"}, {"Submitted", "مقدم"}, {}, {"Payable", "بانتظار الدفع"}};

    /** A new request (Order) for the person, with the given status, or the edited one replaced. */
    static JsonObject order(Req r, long id, long p, JsonObject svc, int status, JsonObject extra) {
        JsonObject s = local(r, svc.deepCopy(), "service"), sv = s.getAsJsonObject("service");
        String now = LocalDateTime.now().withNano(0).toString();
        JsonObject req = obj("id", id, "code", "R" + id, "requestDate", now, "serviceId", sv.get("id"), "organizationId", sv.get("organizationId"),
                "personId", p, "formId", sv.get("formId"), "servicePrice", sv.get("serviceFees"), "currencyId", 1, "impactId", 1, "requestStatusId", status, "service", sv);
        extra.entrySet().forEach(e -> req.add(e.getKey(), e.getValue()));
        JsonObject o = obj("request", req, "serviceName", sv.get("name"), "requestOrganizationName", s.get("organizationName"), "currencyName", "ILS", "currencyCode", "ILS",
                "personFullName", name(r.user()), "requestStatusEnum", status, "requestStatusDescription", t(r, STATUS[status][0], STATUS[status][1]),
                "canEditRequest", status == 1, "canSendRequest", status == 1, "canCancelRequest", status < 3, "canPayRequesst", status == 4,
                "requestStatusList", List.of(obj("id", Backend.nextId(), "status", status, "displayName", t(r, STATUS[status][0], STATUS[status][1]), "createdDate", now, "createdByName", name(r.user()))));
        synchronized (REQUESTS) {
            REQUESTS.removeIf(x -> x.getAsJsonObject("request").get("id").getAsLong() == id);
            REQUESTS.add(o);
        }
        return o;
    }

    static Object createOrEdit(Req r) {
        long p = person(r);
        JsonObject b = r.body(), svc = service(r.id("serviceId"));
        if (svc == null) throw new Backend.Fail(400, t(r, "Service not found", "الخدمة غير موجودة"));
        JsonObject sv = svc.getAsJsonObject("service");
        if (sv.get("serviceTypeId").getAsInt() == 1) throw new Backend.Fail(400, t(r, "An enquiry is not a request", "الاستعلام ليس طلباً"));
        int status = r.integer("requestStatusId", 0);
        if (status != 1 && status != 2) throw new Backend.Fail(400, t(r, "Invalid request status", "حالة الطلب غير صالحة"));
        if (sv.get("isAllowCopies").getAsBoolean() && r.integer("numberOfCopy", 0) < 1) throw new Backend.Fail(400, t(r, "Number of copies is required", "عدد النسخ مطلوب"));
        JsonObject form = sv.get("hasForm").getAsBoolean() ? form(sv.get("formId").getAsInt(), r) : null;
        Map<Integer, JsonObject> answers = form == null ? Map.of() : validate(r, form, b.get("requestFormData"));
        String edit = r.param("id");
        long id = edit == null || edit.isEmpty() ? Backend.nextId() : r.id("id");
        if (edit != null && !edit.isEmpty()) {
            JsonObject old;
            synchronized (REQUESTS) { old = REQUESTS.stream().filter(x -> x.getAsJsonObject("request").get("id").getAsLong() == id).findFirst().orElse(null); }
            if (old == null || old.getAsJsonObject("request").get("personId").getAsLong() != p) throw new Backend.Fail(404, t(r, "Request not found", "الطلب غير موجود"));
            if (old.get("requestStatusEnum").getAsInt() != 1) throw new Backend.Fail(400, t(r, "Only a saved request can be edited", "يمكن تعديل الطلب المحفوظ فقط"));
        }
        JsonObject o = order(r, id, p, svc, status, obj("numberOfCopy", r.integer("numberOfCopy", 0), "urgencyId", r.integer("urgencyId", 0), "requestFormData", b.get("requestFormData")));
        if (form != null) o.add("eForm", answered(form, answers));
        return o.get("request");
    }

    // ---- e-Gov enquiries

    static JsonObject field(String id, String label, String value, Object... kv) {
        JsonObject f = obj("fieldID", id, "fieldLabel", label, "fieldValue", value, "fieldEncodeValue", enc(value), "fieldDataType", "string", "isVisible", true, "requestId", "");
        obj(kv).entrySet().forEach(e -> f.add(e.getKey(), e.getValue()));
        return f;
    }

    static String enc(String v) { return Base64.getEncoder().encodeToString(("egov:" + v).getBytes(StandardCharsets.UTF_8)); }

    static Object enquiry(Req r) {
        long p = person(r);
        JsonObject svc = service(r.id("serviceId"));
        if (svc == null || svc.getAsJsonObject("service").get("serviceTypeId").getAsInt() != 1) throw new Backend.Fail(400, t(r, "Not an enquiry service", "ليست خدمة استعلام"));
        JsonObject sv = svc.getAsJsonObject("service");
        Map<Integer, JsonObject> answers = sv.get("hasForm").getAsBoolean() ? validate(r, form(sv.get("formId").getAsInt(), r), r.member("requestFormData")) : Map.of();
        long eid = Backend.nextId();
        JsonArray records = new JsonArray();
        if (sv.get("id").getAsInt() == 21) {
            String car = str(answers.get(2011), "answer");
            int sum = car.chars().map(c -> c - '0').sum();
            for (int i = 0; i <= sum % 3; i++) {
                String ref = "F" + car + i, amount = String.valueOf(100 + 50 * (car.charAt(i) - '0'));
                String paid = paidBy(ref);
                JsonObject refF = field("ref", t(r, "Fine number", "رقم المخالفة"), ref, "isPaymentRefId", true, "requestId", paid);
                records.add(obj("eGovResponseFields", List.of(refF, field("date", t(r, "Date", "التاريخ"), LocalDate.now().minusDays(10L * (i + 1)).toString()),
                        field("amount", t(r, "Amount", "المبلغ"), amount, "isPaymentAmount", true), field("cur", t(r, "Currency", "العملة"), "ILS", "isCurrency", true))));
            }
        } else {
            JsonObject u = r.user();
            String holder = name(u), no = str(u, "identityNo");
            JsonArray cats = new JsonArray();
            for (String c : new String[] {"B", "A1"})
                cats.add(obj("eGovResponseFields", List.of(field("cat", t(r, "Category", "الفئة"), c), field("exp", t(r, "Expires", "تنتهي"), LocalDate.now().plusYears(c.length() * 2L).toString()))));
            records.add(obj("eGovResponseFields", List.of(field("holder", t(r, "Holder", "صاحب الرخصة"), holder), field("no", t(r, "Licence number", "رقم الرخصة"), no),
                    field("status", t(r, "Status", "الحالة"), t(r, "Valid", "سارية")), field("cats", t(r, "Categories", "الفئات"), "", "eGovSubResponseRecords", cats),
                    field("pdf", t(r, "Licence certificate", "شهادة الرخصة"), "data:application/pdf;base64," + Base64.getEncoder().encodeToString(pdf("Driving licence " + no))))));
        }
        JsonObject res = obj("faultCode", "0", "statusId", "1", "faultDesc", "", "enqueryRequestsId", String.valueOf(eid), "eGovResponseRecords", records);
        ENQUIRIES.put(eid, obj("personId", p, "serviceId", sv.get("id"), "result", res));
        return res;
    }

    static String paidBy(String ref) {
        synchronized (REQUESTS) {
            return REQUESTS.stream().filter(o -> ref.equals(str(o.getAsJsonObject("request"), "paymentRef"))).map(o -> str(o.getAsJsonObject("request"), "id")).findFirst().orElse("");
        }
    }

    static Object pay(Req r) {
        long p = person(r);
        JsonObject e = ENQUIRIES.get(r.id("enqueryRequestsId"));
        if (e == null || e.get("personId").getAsLong() != p || e.get("serviceId").getAsLong() != r.id("serviceId")) throw new Backend.Fail(404, t(r, "Enquiry not found", "الاستعلام غير موجود"));
        for (JsonElement rec : e.getAsJsonObject("result").getAsJsonArray("eGovResponseRecords")) {
            Map<String, JsonObject> f = new java.util.HashMap<>();
            rec.getAsJsonObject().getAsJsonArray("eGovResponseFields").forEach(x -> f.put(str(x.getAsJsonObject(), "fieldID"), x.getAsJsonObject()));
            if (!f.containsKey("ref") || !str(f.get("ref"), "fieldEncodeValue").equals(r.param("encodeCode"))) continue;
            if (!str(f.get("amount"), "fieldEncodeValue").equals(r.param("encodeServicePrice")) || !str(f.get("cur"), "fieldEncodeValue").equals(r.param("encodeCurrencyCode")))
                throw new Backend.Fail(400, t(r, "Amount or currency does not match", "المبلغ أو العملة غير مطابقة"));
            String ref = str(f.get("ref"), "fieldValue");
            if (!paidBy(ref).isEmpty()) throw new Backend.Fail(400, t(r, "A request was already made for this payment", "تم إنشاء طلب لهذه الدفعة مسبقاً"));
            long id = Backend.nextId();
            JsonObject o = order(r, id, p, service(r.id("serviceId")), 4, obj("paymentRef", ref, "servicePrice", Double.parseDouble(str(f.get("amount"), "fieldValue"))));
            o.add("eGovResponse", e.get("result"));
            return obj("id", id);
        }
        throw new Backend.Fail(400, t(r, "Unknown payment reference", "رقم الدفعة غير معروف"));
    }

    /** A one-page PDF showing {@code text}. */
    static byte[] pdf(String text) {
        String s = "BT /F1 12 Tf 20 70 Td (" + text.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1") + ") Tj ET";
        String[] o = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 400 144]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>", "<</Length " + s.length() + ">>stream\n" + s + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder x = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < o.length; i++) {
            x.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(o[i]).append("\nendobj\n");
        }
        int at = b.length();
        return b.append(x).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(at).append("\n%%EOF\n").toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
