// Stand-in backend: the Orders endpoints (one request's view and report, sending a saved request, cancelling).
package stubs.backend;

import static stubs.backend.Backend.obj;
import static stubs.backend.Services.num;
import static stubs.backend.Services.str;
import static stubs.backend.Services.t;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Orders {
    private Orders() {}

    static final DateTimeFormatter AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** The status before each one on a request's usual way (plain choice: submitted → new → under supervision → payable → paid → completed). */
    static final int[] BEFORE = {0, 0, 0, 10, 6, 4, 10, 5, 0, 0, 2};

    static void install() {
        Home.route("GET", "Requests/GetRequestForView", r -> view(r, find(r, "id")));
        Home.route("GET", "Requests/GetRequestReport", r -> {
            JsonObject o = find(r, "requestId"), q = o.getAsJsonObject("request"), sv = Services.service(q.get("serviceId").getAsLong()).getAsJsonObject("service");
            if (o.get("requestStatusEnum").getAsInt() != 7) throw new Backend.Fail(400, t(r, "The request has no report yet", "لا يوجد تقرير للطلب بعد"));
            JsonObject u = r.user();
            String who = str(u, "fullNameEn").isEmpty() ? str(u, "identityNo") : str(u, "fullNameEn");
            return "data:application/pdf;base64," + Base64.getEncoder().encodeToString(Services.pdf(str(q, "code") + " " + str(sv, "nameEn") + " - " + who + " - Completed"));
        });
        Home.route("POST", "Requests/SendRequest", r -> {
            JsonObject o = find(r, "requestId");
            synchronized (o) {
                if (o.get("requestStatusEnum").getAsInt() != 1) throw new Backend.Fail(400, t(r, "Only a saved request can be sent", "يمكن إرسال الطلب المحفوظ فقط"));
                status(r, o, 2, null);
            }
            return null;
        });
        Home.route("POST", "Requests/ChangeRequestStatus", r -> {
            JsonObject o = find(r, "requestId");
            if (r.integer("requestStatusEnum", 0) != 8) throw new Backend.Fail(400, t(r, "You can only cancel a request", "يمكنك إلغاء الطلب فقط"));
            synchronized (o) {
                if (!o.get("canCancelRequest").getAsBoolean()) throw new Backend.Fail(400, t(r, "This request can not be canceled", "لا يمكن إلغاء هذا الطلب"));
                status(r, o, 8, r.param("description"));
            }
            return null;
        });
    }

    /** The caller's request named by the parameter; 404 if there is none or it is another person's. */
    static JsonObject find(Req r, String param) {
        long p = Services.person(r), id = r.id(param);
        synchronized (Services.REQUESTS) {
            return Services.REQUESTS.stream().filter(o -> o.getAsJsonObject("request").get("id").getAsLong() == id
                    && o.getAsJsonObject("request").get("personId").getAsLong() == p).findFirst()
                    .orElseThrow(() -> new Backend.Fail(404, t(r, "Request not found", "الطلب غير موجود")));
        }
    }

    /** Moves a request to {@code st}, adding a step to its history, and sets what the citizen may do next. */
    static void status(Req r, JsonObject o, int st, String text) {
        history(r, o);
        o.addProperty("requestStatusEnum", st);
        o.getAsJsonObject("request").addProperty("requestStatusId", st);
        o.addProperty("requestStatusDescription", t(r, Home.STATUS[st][0], Home.STATUS[st][1]));
        o.addProperty("canEditRequest", st == 1); o.addProperty("canSendRequest", st == 1);
        o.addProperty("canCancelRequest", st < 3); o.addProperty("canPayRequesst", st == 4);
        o.getAsJsonArray("requestStatusList").add(step(r, o, st, LocalDateTime.now().format(AT), text, st < 3 || st == 8));
    }

    static JsonObject step(Req r, JsonObject o, int st, String at, String text, boolean byPerson) {
        return obj("id", Backend.nextId(), "status", st, "displayName", text != null ? text : t(r, Home.STATUS[st][0], Home.STATUS[st][1]), "createdDate", at,
                "createdBy", "", "createdByName", byPerson ? Services.name(r.user()) : Home.view(r, o).get("requestOrganizationName"), "filePath", null);
    }

    /** Steps missing before a request's first stored one (seeded requests have none) follow its usual way, a minute apart from its date. */
    static void history(Req r, JsonObject o) {
        JsonArray l = o.has("requestStatusList") ? o.getAsJsonArray("requestStatusList") : new JsonArray(), steps = new JsonArray();
        List<Integer> way = new ArrayList<>();
        for (int s = l.isEmpty() ? o.get("requestStatusEnum").getAsInt() : BEFORE[l.get(0).getAsJsonObject().get("status").getAsInt()]; s != 0; s = BEFORE[s]) way.add(0, s);
        LocalDateTime at = LocalDateTime.parse(str(o.getAsJsonObject("request"), "requestDate")), end = LocalDateTime.now();
        for (int i = 0; i < way.size(); i++) {
            LocalDateTime d = at.plusMinutes(i);
            steps.add(step(r, o, way.get(i), (d.isAfter(end) ? end : d).format(AT), null, way.get(i) < 3));
        }
        steps.addAll(l);
        o.add("requestStatusList", steps);
    }

    /** A request seeded without its form data gets what its person answered: the first choice, their name, the request's date, a file. */
    static void answers(Req r, JsonObject o) {
        JsonObject q = o.getAsJsonObject("request"), sv = Services.service(q.get("serviceId").getAsLong()).getAsJsonObject("service");
        if (o.has("eForm") || !sv.get("hasForm").getAsBoolean() || num(sv, "serviceTypeId") == 1) return; // an enquiry keeps no answers
        JsonObject form = Services.form(sv.get("formId").getAsInt(), r);
        Map<Integer, JsonObject> answers = new HashMap<>();
        JsonArray data = new JsonArray();
        String day = LocalDateTime.parse(str(q, "requestDate")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        for (JsonObject qo : Services.top(form)) {
            JsonObject qu = qo.getAsJsonObject("question");
            if (qu.has("hasDependency") && qu.get("hasDependency").getAsBoolean()
                    && !str(answers.getOrDefault(num(qu, "dependencyFieldId"), new JsonObject()), "answer").equals(str(qu, "dependencyFieldValue"))) continue;
            JsonObject a = answer(r, qu, day, null);
            if (a == null) continue;
            if (num(qu, "mainTypeId") == 5) for (JsonElement f : qu.getAsJsonArray("fields")) {
                JsonObject c = answer(r, f.getAsJsonObject(), day, 1);
                c.add("parentQuestionId", qu.get("id"));
                a.getAsJsonArray("dataTableFields").add(c);
            }
            answers.put(num(qu, "id"), a);
            data.add(a);
        }
        q.add("requestFormData", data);
        o.add("eForm", Services.answered(form, answers));
    }

    static JsonObject answer(Req r, JsonObject qu, String day, Integer row) {
        int main = num(qu, "mainTypeId"), type = num(qu, "dataTypeId");
        JsonObject u = r.user(), a = obj("questionId", qu.get("id"), "answer", "", "answerDescriptionEn", "", "answerDescriptionAr", "", "instanceId", "",
                "repeatedIndex", row, "eFormId", 0, "isDataTable", main == 5, "parentQuestionId", null, "dataTableFields", new JsonArray(), "id", null);
        if (main == 7) a.addProperty("answer", str(qu, "allowedExtensions").contains("pdf")
                ? "data:application/pdf;base64," + Base64.getEncoder().encodeToString(Services.pdf(str(qu, "nameEN") + " - " + str(u, "identityNo")))
                : "data:image/png;base64," + Home.PNG);
        else if (main == 5) return a;
        else if (qu.has("options")) {
            JsonObject op = qu.getAsJsonArray("options").get(0).getAsJsonObject();
            a.add("answer", op.get("code")); a.add("answerDescriptionEn", op.get("nameEN")); a.add("answerDescriptionAr", op.get("nameAR"));
        } else if (type == 7 || type == 8) {
            String ex = qu.has("textFormat") ? str(qu.getAsJsonObject("textFormat"), "expression") : "", ar = Services.name(u);
            a.addProperty("answer", ex.isEmpty() || ar.matches(ex) ? ar : String.join(" ", str(u, "firstNameEn"), str(u, "fourthNameEn")).trim());
        } else if (type == 9 || type == 10) a.addProperty("answer", "1");
        else if (type == 11) a.addProperty("answer", day);
        else return null;
        return a;
    }

    /** The request as its owner sees it: names in their language, history, answers, delivery steps (after payment), report. */
    static JsonObject view(Req r, JsonObject o) {
        JsonObject v;
        synchronized (o) {
            history(r, o);
            answers(r, o);
            v = Home.view(r, o);
        }
        JsonObject q = v.getAsJsonObject("request"), sv = q.getAsJsonObject("service");
        sv.addProperty("name", t(r, str(sv, "nameEn"), str(sv, "nameAr")));
        int st = v.get("requestStatusEnum").getAsInt();
        if (st == 7) q.addProperty("generatedReportId", "RPT-" + str(q, "id"));
        boolean home = v.has("personAddressForViewDto") && !v.get("personAddressForViewDto").isJsonNull();
        if (home || v.has("postOfficeForViewDto") && !v.get("postOfficeForViewDto").isJsonNull()) {
            // delivery after payment (plain choice): paid → being prepared → ready → handed to the courier or at the post office
            int[] way = {11, 2, 3, home ? 4 : 12};
            int n = st == 5 ? 1 : st == 6 ? 2 : st == 7 ? 4 : 0;
            JsonArray steps = new JsonArray();
            String at = str(v.getAsJsonArray("requestStatusList").get(v.getAsJsonArray("requestStatusList").size() - 1).getAsJsonObject(), "createdDate");
            for (int i = 0; i < n; i++) steps.add(obj("id", Backend.nextId(), "status", way[i], "displayName", null, "createdDate", at, "createdBy", "", "createdByName", "", "filePath", null));
            v.add("requestDeliveryStatusList", steps);
            if (n > 0 && n < 4) q.addProperty("expectedDeliveryDate", LocalDateTime.parse(at).plusDays(7).format(AT));
        }
        return v;
    }
}
