// Stand-in backend: the Profile endpoints that change the signed-in user's e-mail, mobile number, secret question
// and password. Changes need the code VerificationCodes/GenerateCode issued under operationType + ":" + identity number.
package stubs.backend;

import static stubs.backend.Accounts.answer;
import static stubs.backend.Accounts.str;
import static stubs.backend.Accounts.tr;
import static stubs.backend.Backend.obj;

import com.google.gson.JsonObject;

final class Profile {
    private Profile() {}

    static final String API = "/api/services/app/Profile/";
    /** ABP's password rules as the app reads them (PasswordSettings). */
    static final JsonObject SETTING = obj("requireDigit", true, "requireLowercase", true, "requireNonAlphanumeric", true,
        "requireUppercase", true, "requiredLength", 8, "requiredUniqueChars", 1);

    static void install() {
        Backend.route("POST", API + "ChangeEmail", r -> change(r, 2, "تم تغيير البريد الإلكتروني", "Your e-mail has been changed", "emailAddress", "newEmail"));
        Backend.route("POST", API + "ChangeMobileNumber", r -> change(r, 3, "تم تغيير رقم الجوال", "Your mobile number has been changed",
            "phoneNumber", "newPhoneNumber", "dialCode", "dialCode"));
        Backend.route("POST", API + "ChangeSecurityQuestion", r -> change(r, 4, "تم تغيير السؤال السري", "Your secret question has been changed",
            "questionId", "questionId", "questionAnswer", "questionAnswer"));
        Backend.route("GET", API + "GetPasswordComplexitySetting", r -> obj("setting", SETTING));
        Backend.route("POST", API + "ChangePassword", r -> {
            JsonObject u = r.user();
            String pw = str(r, "newPassword");
            if (!u.get("password").getAsString().equals(str(r, "currentPassword")))
                throw new Backend.Fail(400, tr(r, "كلمة المرور الحالية غير صحيحة", "Incorrect password."));
            if (!valid(pw)) throw new Backend.Fail(400, tr(r, "كلمة المرور لا تحقق الشروط", "The password does not meet the rules"));
            u.addProperty("password", pw);
            return null;
        });
    }

    /** Checks and spends the code of {@code op}, then copies each request field into the user field before it. */
    static JsonObject change(Req r, int op, String ar, String en, String... fields) {
        JsonObject u = r.user();
        if (!Accounts.checkCode(op + ":" + u.get("identityNo").getAsString(), str(r, "securityCode"), true)) return answer(r, false, null);
        for (int i = 0; i < fields.length; i += 2) {
            String v = r.param(fields[i + 1]);
            if (v == null || v.isEmpty()) throw new Backend.Fail(400, "Missing " + fields[i + 1]);
            u.addProperty(fields[i], v);
        }
        return answer(r, true, tr(r, ar, en));
    }

    /**
     * Java's Character tests count any Unicode letter or digit, so "é" passes here as a lowercase
     * letter; ASP.NET Core Identity, which ABP uses, counts only ASCII a–z, A–Z and 0–9, and
     * treats every other character as non-alphanumeric.
     */
    static boolean valid(String p) {
        return p.length() >= SETTING.get("requiredLength").getAsInt() && p.chars().distinct().count() >= SETTING.get("requiredUniqueChars").getAsInt()
            && p.chars().anyMatch(Character::isDigit) && p.chars().anyMatch(Character::isLowerCase)
            && p.chars().anyMatch(Character::isUpperCase) && p.chars().anyMatch(c -> !Character.isLetterOrDigit(c));
    }
}
