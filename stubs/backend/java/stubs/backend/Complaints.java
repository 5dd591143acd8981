// Stand-in backend: the Complaints endpoints (incidents, their services and forms) and the saved addresses.
package stubs.backend;

import static stubs.backend.Backend.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

final class Complaints {
    private Complaints() {}

    static final String API = "/api/services/app/";
    /** Incident services, their e-forms (by form id), urgencies; governorates and localities. */
    static final List<JsonObject> SERVICES = new ArrayList<>(), GOVS = new ArrayList<>(), LOCS = new ArrayList<>();
    static final Map<Integer, JsonObject> FORMS = new ConcurrentHashMap<>();
    static final JsonArray URGENCIES = new JsonArray();
    /** Incidents (each the Incident view the app reads) and addresses (personAddress objects), in creation order. */
    static final List<JsonObject> INCIDENTS = new ArrayList<>(), ADDRESSES = new ArrayList<>();
    /** Persons whose earlier complaint (answered by the back office) has been put in place. */
    static final java.util.Set<Long> SEEDED = ConcurrentHashMap.newKeySet();

    static void install() {
        synchronized (INCIDENTS) {
            SERVICES.clear(); GOVS.clear(); LOCS.clear(); FORMS.clear(); INCIDENTS.clear(); ADDRESSES.clear(); SEEDED.clear();
            while (URGENCIES.size() > 0) URGENCIES.remove(0);
        }
        URGENCIES.add(obj("id", 1, "displayName", "Low")); URGENCIES.add(obj("id", 2, "displayName", "Medium"));
        URGENCIES.add(obj("id", 3, "displayName", "High"));
        service(501, "Service quality complaint", "Ministry of Interior", 9001, "Complaint details");
        service(502, "Employee conduct complaint", "Ministry of Health", 9002, "What happened");
        gov(1, "Ramallah", "رام الله", new String[] {"Al-Bireh", "البيرة", "Birzeit", "بيرزيت"});
        gov(2, "Nablus", "نابلس", new String[] {"Nablus City", "مدينة نابلس", "Huwara", "حوارة"});

        Backend.route("GET", API + "Services/GetIncidentServices", r -> { r.user(); return SERVICES; });
        Backend.Handler urg = r -> { r.user(); return URGENCIES; };
        Backend.ROUTES.putIfAbsent("GET " + (API + "Requests/GetAllUrgencyForTableDropdown").toLowerCase(), urg);
        // EForms/GetForm belongs to the services area: serve the incident forms, hand every other id to its handler
        Backend.Handler forms = Backend.ROUTES.get("GET " + (API + "EForms/GetForm").toLowerCase());
        Backend.route("GET", API + "EForms/GetForm", r -> {
            JsonObject f = FORMS.get(r.integer("id", 0));
            if (f != null) return f;
            if (forms != null) return forms.handle(r);
            throw new Backend.Fail(404, "There is no form with this id");
        });
        Backend.route("GET", API + "Incidents/GetMyIncidents", r -> {
            long pid = complainant(r);
            String st = r.param("incidentStatusFilter");
            synchronized (INCIDENTS) {
                List<JsonObject> mine = new ArrayList<>();
                for (int i = INCIDENTS.size() - 1; i >= 0; i--) {
                    JsonObject in = INCIDENTS.get(i);
                    if (in.getAsJsonObject("incident").get("personId").getAsLong() == pid
                            && (st == null || st.equals(in.get("incidentStatusEnum").getAsString()))) mine.add(in);
                }
                return Backend.page(r, mine);
            }
        });
        Backend.route("POST", API + "Incidents/CreateOrEdit", r -> {
            long pid = complainant(r);
            JsonObject svc = SERVICES.stream().filter(s -> s.getAsJsonObject("service").get("id").getAsString().equals(r.param("serviceId")))
                    .findFirst().orElseThrow(() -> new Backend.Fail(400, "Please select a valid service"));
            JsonElement data = r.member("requestFormData");
            if (data == null || !data.isJsonArray()) throw new Backend.Fail(400, "The form data is required");
            checkAnswers(svc, data.getAsJsonArray());
            return create(pid, svc, r.integer("urgencyId", 0), data.getAsJsonArray()).getAsJsonObject("incident");
        });
        Backend.route("GET", API + "Incidents/GetIncidentForView", r -> find(complainant(r), r.param("id")));
        Backend.route("POST", API + "Incidents/CreateOrEditIncidentStatus", r -> {
            JsonObject in = find(complainant(r), r.param("requestId"));
            int to = r.integer("incidentStatusEnum", 0), now = in.get("incidentStatusEnum").getAsInt();
            String d = r.param("description");
            if ((to != 5 && to != 6) || now != 4) throw new Backend.Fail(400, "The complaint can not be changed to this status");
            if (d == null || d.trim().length() < 3) throw new Backend.Fail(400, "The comment must be at least 3 characters");
            synchronized (INCIDENTS) { status(in, to, d.trim()); }
            return null;
        });

        Backend.route("GET", API + "Governorates/GetAll", r -> Backend.page(r(r), GOVS));
        Backend.route("GET", API + "Localities/GetAll", r -> {
            String g = r.param("GovernorateIdFilter");
            return Backend.page(r(r), LOCS.stream().filter(l -> g == null || g.equals(l.getAsJsonObject("locality").get("governorateId").getAsString()))
                    .collect(Collectors.toList()));
        });
        Backend.route("GET", API + "PersonAddresses/GetAll", r -> {
            long pid = personId(r);
            synchronized (INCIDENTS) {
                return Backend.page(r, ADDRESSES.stream().filter(a -> a.get("personId").getAsLong() == pid).map(a -> obj(
                        "governorateName", name(r, GOVS, "governorate", a.get("governorateId")), "localityName", name(r, LOCS, "locality", a.get("localityId")),
                        "personAddress", a, "personName", Backend.USERS.values().stream().filter(u -> personId(u) == pid)
                                .map(u -> u.has("name") ? u.get("name").getAsString() : "").findFirst().orElse(""))).collect(Collectors.toList()));
            }
        });
        Backend.route("POST", API + "PersonAddresses/CreateOrEdit", r -> {
            long pid = personId(r);
            String title = r.param("addressTitle"), code = r.param("postalCode"), desc = r.param("addressDescription"), id = r.param("id");
            JsonObject loc = LOCS.stream().map(l -> l.getAsJsonObject("locality")).filter(l -> l.get("id").getAsString().equals(r.param("localityId"))
                    && l.get("governorateId").getAsString().equals(r.param("governorateId"))).findFirst().orElse(null);
            if (title == null || title.isBlank() || loc == null) throw new Backend.Fail(400, "The title, governorate and locality are required");
            if (code == null || !code.matches("P\\d{7}")) throw new Backend.Fail(400, "The postal code is not valid");
            if (desc != null && desc.length() > 250) throw new Backend.Fail(400, "The description is too long");
            synchronized (INCIDENTS) {
                JsonObject a = id == null ? new JsonObject() : mineAddress(pid, id);
                if (id == null) { a.addProperty("id", Backend.nextId()); ADDRESSES.add(a); }
                a.addProperty("addressDescription", desc == null ? "" : desc); a.addProperty("addressTitle", title.trim());
                a.add("governorateId", loc.get("governorateId")); a.add("localityId", loc.get("id"));
                a.addProperty("personId", pid); a.addProperty("postalCode", code);
                return null;
            }
        });
        Backend.route("DELETE", API + "PersonAddresses/Delete", r -> {
            long pid = personId(r);
            synchronized (INCIDENTS) { ADDRESSES.remove(mineAddress(pid, r.param("Id"))); }
            return null;
        });
    }

    /** The signed-in user's person id: its {@code personId}, else its {@code id}. */
    static long personId(Req r) { return personId(r.user()); }

    static long personId(JsonObject u) { return (u.has("personId") ? u.get("personId") : u.get("id")).getAsLong(); }

    /** The signed-in person; the first time, files the complaint they made earlier, which the back office has since resolved. */
    static long complainant(Req r) {
        long pid = personId(r);
        if (SEEDED.add(pid)) {
            JsonObject in = create(pid, SERVICES.get(0), 2, new JsonArray());
            status(in, 2, "Assigned to an employee");
            resolve(in, "The service office was reminded of its opening hours");
        }
        return pid;
    }

    private static Req r(Req r) { r.user(); return r; }

    private static void service(int id, String name, String org, int formId, String question) {
        JsonObject s = obj("id", id, "name", name, "nameEn", name, "nameAr", name, "description", "", "descriptionAr", "",
                "descriptionEn", "", "code", "S" + id, "organizationId", 7, "serviceTypeId", 3, "hasForm", true, "formId", formId,
                "isDeliveryService", false, "deliveryLocationList", new JsonArray());
        SERVICES.add(obj("service", s, "impactName", "", "organizationName", org, "serviceTypeName", "Complaint",
                "serviceStatusDescription", "", "personFullName", "", "currencyName", "ILS"));
        JsonObject q = obj("id", formId * 10 + 1, "mainTypeId", 1, "dataTypeId", 8, "code", "Q1", "nameAR", question, "nameEN", question,
                "placeHolderAR", "", "placeHolderEN", "", "requireTextAR", "", "requireTextEN", "", "isRequired", true, "minLength", 3, "maxLength", 500);
        JsonObject col = obj("id", 1, "orderId", 1, "questionList", List.of(obj("id", "q" + formId, "question", q)));
        JsonObject cont = obj("id", 1, "columnNo", 1, "orderId", 1, "nameAR", "", "nameEN", "", "columns", List.of(col));
        FORMS.put(formId, obj("id", formId, "nameAR", name, "nameEN", name, "includeWelcomePage", false, "isEnquiryService", false,
                "sections", List.of(obj("id", 1, "nameAR", name, "nameEN", name, "descriptionAR", "", "descriptionEN", "", "containers", List.of(cont)))));
    }

    private static void gov(int id, String en, String ar, String[] locs) {
        GOVS.add(obj("countryNameAr", "فلسطين", "governorate", obj("id", id, "name", en, "nameAr", ar, "nameEn", en, "countryId", 1, "universalCode", "G" + id)));
        for (int i = 0; i < locs.length; i += 2)
            LOCS.add(obj("governorateNameAr", ar, "locality", obj("id", id * 100 + i / 2 + 1, "name", locs[i], "nameAr", locs[i + 1],
                    "nameEn", locs[i], "governorateId", id, "universalCode", "L" + (id * 100 + i / 2 + 1))));
    }

    /** The name in the request's language (Arabic unless it says otherwise). */
    private static String name(Req r, List<JsonObject> list, String key, JsonElement id) {
        String n = "en".equalsIgnoreCase(r.header("language")) ? "nameEn" : "nameAr";
        return list.stream().map(o -> o.getAsJsonObject(key)).filter(o -> o.get("id").equals(id)).map(o -> o.get(n).getAsString()).findFirst().orElse("");
    }

    private static JsonObject mineAddress(long pid, String id) {
        return ADDRESSES.stream().filter(a -> a.get("id").getAsString().equals(id) && a.get("personId").getAsLong() == pid).findFirst()
                .orElseThrow(() -> new Backend.Fail(404, "There is no address with this id"));
    }

    /** Every required question of the service's form needs a non-blank answer. */
    private static void checkAnswers(JsonObject svc, JsonArray data) {
        JsonObject form = FORMS.get(svc.getAsJsonObject("service").get("formId").getAsInt());
        for (JsonElement sec : form.getAsJsonArray("sections")) for (JsonElement c : sec.getAsJsonObject().getAsJsonArray("containers"))
            for (JsonElement col : c.getAsJsonObject().getAsJsonArray("columns")) for (JsonElement qo : col.getAsJsonObject().getAsJsonArray("questionList")) {
                JsonObject q = qo.getAsJsonObject().getAsJsonObject("question");
                if (!q.get("isRequired").getAsBoolean()) continue;
                boolean ok = false;
                for (JsonElement a : data) ok |= a.getAsJsonObject().get("questionId").getAsInt() == q.get("id").getAsInt()
                        && a.getAsJsonObject().has("answer") && !a.getAsJsonObject().get("answer").getAsString().isBlank();
                if (!ok) throw new Backend.Fail(400, "Please answer: " + q.get("nameEN").getAsString());
            }
    }

    /** Files a new complaint (status 1, created) and returns its view. */
    static JsonObject create(long pid, JsonObject svc, int urgency, JsonArray answers) {
        JsonObject s = svc.getAsJsonObject("service");
        long id = Backend.nextId();
        String urg = "";
        for (JsonElement u : URGENCIES) if (u.getAsJsonObject().get("id").getAsInt() == urgency) urg = u.getAsJsonObject().get("displayName").getAsString();
        JsonObject req = obj("id", String.valueOf(id), "code", "INC-" + id, "requestDate", LocalDateTime.now().withNano(0).toString(),
                "numberOfCopy", 0, "servicePrice", 0.0, "serviceId", s.get("id"), "organizationId", s.get("organizationId"), "personId", pid,
                "impactId", 1, "urgencyId", urgency, "formId", s.get("formId"), "service", s, "expectedDeliveryDate", "");
        JsonObject in = obj("incident", req, "eForm", FORMS.get(s.get("formId").getAsInt()), "answers", answers,
                "requestStatusList", new JsonArray(), "incidentStatusList", new JsonArray(), "recommendations", new JsonArray(),
                "serviceName", s.get("name"), "personFullName", "", "impactName", "", "urgencyName", urg, "priorityName", "",
                "currencyName", "ILS", "requestWorkLogDescription", "", "requestStatusDescription", "", "incidentStatusDescription", "",
                "requestOrganizationName", svc.get("organizationName"), "assignedTo", "");
        synchronized (INCIDENTS) { status(in, 1, "Complaint created"); INCIDENTS.add(in); }
        return in;
    }

    /** Moves a complaint to {@code to}, adding a step to its status history. */
    static void status(JsonObject in, int to, String description) {
        in.addProperty("incidentStatusEnum", to);
        in.addProperty("incidentStatusDescription", description);
        in.getAsJsonArray("incidentStatusList").add(obj("id", Backend.nextId(), "status", to, "displayName", description,
                "createdDate", LocalDateTime.now().withNano(0).toString(), "createdBy", "", "createdByName", "", "filePath", null));
    }

    /** Adds an employee's recommendation and marks the complaint resolved (as the back office does). */
    static void resolve(JsonObject in, String text) {
        synchronized (INCIDENTS) {
            JsonObject req = in.getAsJsonObject("incident");
            in.getAsJsonArray("recommendations").add(obj("userName", "Employee", "requestCode", req.get("code"), "recommendation",
                    obj("recomandation", text, "recomandationDate", LocalDateTime.now().withNano(0).toString(), "userId", 1, "requestId", req.get("id"), "id", Backend.nextId())));
            status(in, 4, text);
        }
    }

    private static JsonObject find(long pid, String id) {
        synchronized (INCIDENTS) {
            return INCIDENTS.stream().filter(i -> i.getAsJsonObject("incident").get("id").getAsString().equals(id)
                    && i.getAsJsonObject("incident").get("personId").getAsLong() == pid).findFirst()
                    .orElseThrow(() -> new Backend.Fail(404, "There is no complaint with this id"));
        }
    }
}
