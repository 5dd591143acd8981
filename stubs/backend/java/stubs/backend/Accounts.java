// Stand-in backend: the Accounts endpoints (registration, verification codes, account activation) and the
// outside records they check: the civil registry, bank accounts and eSchool accounts.
package stubs.backend;

import static stubs.backend.Backend.obj;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Accounts {
    private Accounts() {}

    static final String API = "/api/services/app/";
    /** Issued verification codes by key (see {@link #sendCode}), and every message sent: {to, text}. */
    public static final Map<String, String> CODES = new ConcurrentHashMap<>();
    public static final List<JsonObject> OUTBOX = new ArrayList<>();
    /** Civil registry by identity number; bank accounts "bankId:accountNo" → owner's identity; eSchool account type by identity. */
    static final Map<String, JsonObject> CITIZENS = new ConcurrentHashMap<>();
    static final Map<String, String> BANK_ACCOUNTS = new ConcurrentHashMap<>();
    static final Map<String, Integer> ESCHOOL = new ConcurrentHashMap<>();
    static final SecureRandom RND = new SecureRandom();

    static void install() {
        CODES.clear(); CITIZENS.clear(); BANK_ACCOUNTS.clear(); ESCHOOL.clear();
        synchronized (OUTBOX) { OUTBOX.clear(); }
        citizen("400123451", "4001234", "فاطمة", "01/01/1990", "أحمد محمد علي حسن", "Ahmad Mohammad Ali Hasan", null);
        citizen("400987657", "4009876", "مريم", "15/05/1985", "سارة خالد يوسف عمر", "Sara Khaled Yousef Omar", "+970599000222");
        citizen("900112236", "9001122", "آمنة", "20/09/1978", "عمر سامي جميل ناصر", "Omar Sami Jamil Naser", "+970599000333");
        BANK_ACCOUNTS.put("1:1001001", "400123451"); BANK_ACCOUNTS.put("2:2002002", "400987657");
        ESCHOOL.put("400123451", 1); ESCHOOL.put("900112236", 2);
        String[][] offices = {{"RAM", "رام الله", "Ramallah"}, {"NAB", "نابلس", "Nablus"}, {"HEB", "الخليل", "Hebron"}, {"GAZ", "غزة", "Gaza"}};
        String[][] banks = {{"BOP", "بنك فلسطين", "Bank of Palestine"}, {"AIB", "البنك الإسلامي العربي", "Arab Islamic Bank"}, {"QB", "بنك القدس", "Quds Bank"}};
        String[][] questions = {{"ما اسم مدرستك الابتدائية؟", "What was the name of your primary school?"},
            {"ما اسم صديق طفولتك؟", "What is the name of your childhood friend?"}, {"ما تاريخ زواج والديك؟", "When did your parents marry?"}};

        Backend.route("GET", API + "MOIOffices/GetAllMOIOfficesForTableDropdown", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = 0; i < offices.length; i++) l.add(obj("id", i + 1, "code", offices[i][0], "displayName", tr(r, offices[i][1], offices[i][2])));
            return l;
        });
        Backend.route("GET", API + "Banks/GetAllBanksForTableDropdown", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = 0; i < banks.length; i++) l.add(obj("id", i + 1, "name", tr(r, banks[i][1], banks[i][2]), "code", banks[i][0]));
            return l;
        });
        Backend.route("GET", API + "QuestionAnswers/GetAllQuestionForTableDropdown", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = 0; i < questions.length; i++)
                l.add(obj("id", i + 1, "displayName", tr(r, questions[i][0], questions[i][1]), "isDate", i == 2, "answerList", List.of()));
            return l;
        });

        Backend.route("POST", API + "Account/VerifyCitizenInfo", r -> {
            JsonObject c = find(r.integer("documentType", 0), str(r, "identityNo"));
            String mother = str(r, "motherName").trim();
            if (c == null || !c.get("motherName").getAsString().equalsIgnoreCase(mother))
                return obj("message", tr(r, "البيانات المدخلة لا تطابق السجل المدني", "The data does not match the civil registry"), "name", "");
            if (user(c.get("identityNo").getAsString()) != null)
                return obj("message", tr(r, "يوجد حساب مسجل لهذه الهوية", "An account is already registered for this identity"), "name", "");
            JsonObject info = c.deepCopy();
            info.addProperty("message", tr(r, "تم التحقق من البيانات", "Your data has been verified"));
            return info;
        });
        Backend.route("POST", API + "Account/GenerateRegistrationCode", r -> {
            String id = str(r, "IdNumber"), person = str(r, "identityNo").isEmpty() ? id : str(r, "identityNo");
            if (id.isEmpty() || user(id) != null || user(person) != null)
                throw new Backend.Fail(400, tr(r, "يوجد حساب مسجل لهذه الوثيقة", "An account is already registered for this document"));
            boolean bank = "true".equals(r.param("hasBankAccount"));
            if (bank && !person.equals(BANK_ACCOUNTS.get(r.param("bankId") + ":" + r.param("bankAccountNo"))))
                throw new Backend.Fail(400, tr(r, "الحساب البنكي لا يعود لصاحب الوثيقة", "The bank account does not belong to this person"));
            if ("true".equals(r.param("hasESchoolAccount")) && r.integer("accountType", 0) != ESCHOOL.getOrDefault(person, -1))
                throw new Backend.Fail(400, tr(r, "لا يوجد حساب مدرسي بهذا النوع", "There is no eSchool account of this type"));
            return sendCode(r, "1:" + id, r.integer("verificationMethod", 1) == 2 && !bank ? str(r, "EmailAddress") : str(r, "PhoneNumber"));
        });
        Backend.route("POST", API + "VerificationCodes/GenerateCode", r ->
            sendCode(r, r.integer("operationType", 0) + ":" + str(r, "idNumber"),
                r.integer("verificationMethod", 1) == 2 ? str(r, "emailAddress") : str(r, "phoneNumber")));
        Backend.route("POST", API + "VerificationCodes/VerifyGenerateCode", r ->
            answer(r, checkCode(r.integer("operationType", 0) + ":" + str(r, "idNumber"), str(r, "code"), false), null));
        Backend.route("POST", API + "Account/RegisterNewUser", r -> {
            JsonObject b = r.body();
            String id = str(r, "identityNo");
            if (user(id) != null) throw new Backend.Fail(400, tr(r, "يوجد حساب مسجل لهذه الوثيقة", "An account is already registered for this document"));
            if (!checkCode("1:" + id, str(r, "securityCode"), true)) return answer(r, false, null);
            JsonObject c = find(r.integer("documentType", 0), id);
            String person = c != null ? c.get("identityNo").getAsString() : id;
            boolean active = person.equals(BANK_ACCOUNTS.get(r.param("bankId") + ":" + r.param("bankAccountNo")))
                || "true".equals(r.param("activateByESchoolAccount"));
            String pw = "Pw@" + String.format(java.util.Locale.ROOT, "%06d", RND.nextInt(1_000_000));
            JsonObject u = obj("id", Backend.nextId(), "userName", id, "password", pw, "isActive", active, "person", person,
                "isPhoneNumberConfirmed", r.integer("verificationMethod", 1) == 1, "isEmailConfirmed", r.integer("verificationMethod", 1) == 2,
                "documentIssuancePlace", str(r, "docIssuePlace"), "creationTime", java.time.LocalDateTime.now().toString(), "roles", List.of(),
                "fullNameAr", String.join(" ", str(r, "name"), str(r, "secondName"), str(r, "thirdName"), str(r, "surname")),
                "fullNameEn", String.join(" ", str(r, "firstNameEn"), str(r, "secondNameEn"), str(r, "thirdNameEn"), str(r, "fourthNameEn")));
            for (String k : new String[] {"documentType", "identityNo", "birthDate", "idCardIssuance", "motherName", "name", "secondName",
                    "thirdName", "surname", "firstNameEn", "secondNameEn", "thirdNameEn", "fourthNameEn", "emailAddress", "phoneNumber",
                    "documentIssuancePlaceId", "questionId", "questionAnswer", "gender", "dialCode", "bankId", "bankAccountNo"})
                if (b.has(k)) u.add(k, b.get(k));
            Backend.USERS.put(u.get("id").getAsLong(), u);
            send(u.get("phoneNumber").getAsString(), "user name " + id + ", password " + pw);
            JsonObject a = answer(r, true, tr(r, active ? "تم إنشاء حسابك وتفعيله" : "تم إنشاء حسابك، يرجى تفعيله",
                active ? "Your account has been created and activated" : "Your account has been created; please activate it"));
            a.addProperty("id", u.get("id").getAsLong());
            a.addProperty("canLogin", active);
            return a;
        });

        Backend.route("POST", API + "Account/GenerateAccountActivationCode", r -> {
            JsonObject u = inactive(r);
            if (!u.get("person").getAsString().equals(BANK_ACCOUNTS.get(r.param("bankId") + ":" + r.param("bankAccountNo"))))
                throw new Backend.Fail(400, tr(r, "الحساب البنكي لا يعود لصاحب الحساب", "The bank account does not belong to this person"));
            return sendCode(r, "bank:" + u.get("identityNo").getAsString(), samePhone(r, u));
        });
        Backend.route("POST", API + "Account/ActivateAccount", r -> activate(r, "bank:"));
        Backend.route("POST", API + "Account/GenerateESchoolAccountActivationCode", r -> {
            JsonObject u = inactive(r);
            if (r.integer("accountType", 0) != ESCHOOL.getOrDefault(u.get("person").getAsString(), -1))
                throw new Backend.Fail(400, tr(r, "لا يوجد حساب مدرسي بهذا النوع", "There is no eSchool account of this type"));
            return sendCode(r, "eschool:" + u.get("identityNo").getAsString(), samePhone(r, u));
        });
        Backend.route("POST", API + "Account/ActivateAccountByESchoolAccount", r -> activate(r, "eschool:"));
    }

    /** Issues a new 6-digit code under {@code key} (e.g. operationType + ":" + identity number), "sends" it to {@code to}. */
    public static String sendCode(String key, String to) {
        String code = String.format(java.util.Locale.ROOT, "%06d", RND.nextInt(1_000_000));
        CODES.put(key, code);
        send(to, "code " + code);
        return code;
    }

    /** Delivers a text message (SMS or e-mail): kept in {@link #OUTBOX} and shown on the console. */
    public static void send(String to, String text) {
        synchronized (OUTBOX) { OUTBOX.add(obj("to", to, "text", text)); }
        System.out.println("[backend] message to " + to + ": " + text);
    }

    /** Whether {@code code} is the one issued under {@code key}; {@code use} spends it. */
    public static boolean checkCode(String key, String code, boolean use) {
        boolean ok = code != null && code.equals(CODES.get(key));
        if (ok && use) CODES.remove(key);
        return ok;
    }

    static JsonObject sendCode(Req r, String key, String to) {
        sendCode(key, to);
        JsonObject a = answer(r, true, tr(r, "تم إرسال رمز التحقق إلى ", "A verification code has been sent to ") + to);
        a.addProperty("numberOfSeconds", 60);
        return a;
    }

    /** The "AppError as result" answer: valid, or the invalid-code message with code 400. */
    static JsonObject answer(Req r, boolean valid, String msg) {
        return obj("isValid", valid, "numberOfSeconds", 0, "id", 0, "code", valid ? 200 : 400, "canLogin", false,
            "message", msg != null ? msg : valid ? "" : tr(r, "رمز التحقق غير صحيح", "The verification code is not valid"), "details", null);
    }

    static JsonObject activate(Req r, String kind) {
        JsonObject u = inactive(r);
        if (!checkCode(kind + u.get("identityNo").getAsString(), str(r, "securityCode"), true)) return answer(r, false, null);
        u.addProperty("isActive", true);
        u.addProperty("isPhoneNumberConfirmed", true);
        return answer(r, true, tr(r, "تم تفعيل حسابك", "Your account has been activated"));
    }

    /** The registered, not yet active user with the request's document type and number. */
    static JsonObject inactive(Req r) {
        JsonObject u = user(str(r, "identityNo"));
        if (u == null || u.get("documentType").getAsInt() != r.integer("documentType", 0))
            throw new Backend.Fail(400, tr(r, "لا يوجد حساب مسجل لهذه الوثيقة", "There is no account registered for this document"));
        if (u.get("isActive").getAsBoolean()) throw new Backend.Fail(400, tr(r, "الحساب مفعل مسبقاً", "The account is already active"));
        return u;
    }

    /** The request's phone number if it is the user's (ignoring dial code and trunk zero); else 400. */
    static String samePhone(Req r, JsonObject u) {
        String p = str(r, "phoneNumber");
        if (!local(p).equals(local(u.get("phoneNumber").getAsString())))
            throw new Backend.Fail(400, tr(r, "رقم الجوال لا يطابق رقم الحساب", "The mobile number does not match the account"));
        return p;
    }

    static String local(String p) { return p.replaceAll("\\D", "").replaceFirst("^(00)?(970)?0?", ""); }

    static JsonObject find(int type, String no) {
        for (JsonObject c : CITIZENS.values())
            if (no.equals(type == 2 ? c.get("passportNo").getAsString() : c.get("identityNo").getAsString())) return c;
        return null;
    }

    /** A registered user by identity or document number. */
    static JsonObject user(String no) {
        for (JsonObject u : Backend.USERS.values())
            if (u.has("identityNo") && no.equals(u.get("identityNo").getAsString())
                    || u.has("person") && no.equals(u.get("person").getAsString())) return u;
        return null;
    }

    static String str(Req r, String name) { String v = r.param(name); return v == null ? "" : v; }

    static String tr(Req r, String ar, String en) { return "en".equalsIgnoreCase(r.header("language")) ? en : ar; }

    /** A registry entry; with a phone, also a registered account not yet activated. */
    static void citizen(String id, String passport, String mother, String birth, String ar, String en, String phone) {
        String[] a = ar.split(" "), e = en.split(" ");
        JsonObject c = obj("identityNo", id, "passportNo", passport, "motherName", mother, "birthDate", birth,
            "name", a[0], "secondName", a[1], "thirdName", a[2], "surname", a[3],
            "firstNameEn", e[0], "secondNameEn", e[1], "thirdNameEn", e[2], "fourthNameEn", e[3]);
        CITIZENS.put(id, c);
        if (phone == null) return;
        JsonObject u = c.deepCopy();
        u.remove("passportNo");
        long uid = Backend.nextId();
        u.addProperty("id", uid);
        for (Object[] kv : new Object[][] {{"userName", id}, {"password", "Pass@1234"}, {"isActive", false}, {"person", id}, {"documentType", 1},
                {"phoneNumber", phone}, {"dialCode", "970"}, {"emailAddress", e[0].toLowerCase() + "@mail.example"}, {"gender", e[0].equals("Sara") ? 2 : 1},
                {"fullNameAr", ar}, {"fullNameEn", en}, {"roles", List.of()}})
            u.add((String) kv[0], Backend.json(kv[1]));
        Backend.USERS.put(uid, u);
    }
}
