// Stand-in backend: the SignIn endpoints. A plain OAuth server for the SSO web login (authorize page, codes,
// token endpoint for codes and refresh tokens it issued), sign-out, the signed-in person, and the culture/terms pages.
package stubs.backend;

import static stubs.backend.Backend.obj;

import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs a minimal OAuth authorization-code flow on Backend routes, plus sign-out, profile and
 * culture/terms pages. install clears stored codes and refresh tokens, passes one sample user to
 * Backend.login and maps the handlers. page renders a sign-in form that carries the request's
 * OAuth parameters as hidden fields. login matches a user by userName or identityNo plus password,
 * stores a code with that user's id and the redirect URI, and redirects back with the code and any
 * state. token removes the presented code or refresh token, so each works once, checks the client
 * id, the user and, for codes, the redirect URI, then returns a Backend access token and a fresh
 * refresh token that holds the same grant.
 */
final class SignIn {
    private SignIn() {}

    static final String CLIENT = "YOUR_CLIENT_ID";
    /** Issued codes and refresh tokens → {user, redirect}. */
    static final Map<String, JsonObject> CODES = new ConcurrentHashMap<>(), REFRESH = new ConcurrentHashMap<>();

    static void install() {
        CODES.clear(); REFRESH.clear();
        Backend.login(obj("userName", "401234567", "identityNo", "401234567", "password", "Pass@1234", "isActive", true,
                "name", "أحمد", "secondName", "محمد", "thirdName", "علي", "surname", "حسن", "firstNameEn", "Ahmad",
                "secondNameEn", "Mohammad", "thirdNameEn", "Ali", "fourthNameEn", "Hasan", "fullNameAr", "أحمد محمد علي حسن",
                "fullNameEn", "Ahmad Mohammad Ali Hasan", "emailAddress", "ahmad@mail.example", "phoneNumber", "0599123456"));
        Backend.route("GET", "/connect/authorize", r -> page(r, null));
        Backend.route("GET", "/connect/authorize/login", SignIn::login);
        Backend.route("POST", "/connect/token", SignIn::token);
        Backend.route("GET", "/api/TokenAuth/LogOut", r -> {
            long id = r.user().get("id").getAsLong();
            Backend.TOKENS.remove(r.token());
            REFRESH.values().removeIf(v -> v.get("user").getAsLong() == id);
            return null;
        });
        Backend.route("GET", "/api/services/app/Profile/GetPersonInfo", r -> {
            JsonObject u = r.user(), p = obj("id", u.has("personId") ? u.get("personId") : 0, "userId", u.get("id"));
            for (String k : new String[] {"identityNo", "name", "secondName", "thirdName", "surname", "firstNameEn", "secondNameEn",
                    "thirdNameEn", "fourthNameEn", "emailAddress", "phoneNumber", "gender", "birthDate"})
                if (u.has(k)) p.add(k, u.get(k));
            return p;
        });
        Backend.route("POST", "/api/services/app/Persons/CreateOrEdit", r -> {
            JsonObject u = r.user(), p = r.body();
            if (p.get("identityNo") == null || !p.get("identityNo").equals(u.get("identityNo"))) throw new Backend.Fail(400, "The person does not belong to the current user");
            long id = u.has("personId") ? u.get("personId").getAsLong() : Backend.nextId();
            p.addProperty("id", id);
            u.addProperty("personId", id);
            u.add("personInfo", p);
            return id;
        });
        Backend.route("GET", "/AbpLocalization/ChangeCulture", r -> {
            String c = r.param("cultureName"), back = r.param("returnUrl");
            if (c == null || !c.matches("ar|en") || back == null) throw new Backend.Fail(400, "Invalid culture or return URL");
            return new Backend.Raw(302, "text/plain", back + (back.contains("?") ? "&" : "?") + "culture=" + c);
        });
        Backend.route("GET", "/Account/MobileDescription", r -> terms(r, "Terms of use", "شروط الاستخدام",
                "Use of the government services app is subject to these terms.", "يخضع استخدام تطبيق الخدمات الحكومية لهذه الشروط."));
        Backend.route("GET", "/Account/MobilePolicy", r -> terms(r, "Privacy policy", "سياسة الخصوصية",
                "Your data is used only to provide the services you request.", "تستخدم بياناتك فقط لتقديم الخدمات التي تطلبها."));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    /** The sign-in page for an authorization request (OAuth errors go back to the app's redirect URI). */
    static Object page(Req r, String error) {
        String redirect = r.param("redirect_uri");
        if (!CLIENT.equals(r.param("client_id")) || redirect == null) throw new Backend.Fail(400, "Unknown client or redirect URI");
        if (!"code".equals(r.param("response_type")))
            return new Backend.Raw(302, "text/plain", redirect + "?error=unsupported_response_type&state=" + enc(String.valueOf(r.param("state"))));
        StringBuilder h = new StringBuilder("<html><body><h3>Sign in</h3>");
        if (error != null) h.append("<p>").append(esc(error)).append("</p>");
        h.append("<form action=\"/connect/authorize/login\" method=\"get\">");
        for (String k : new String[] {"client_id", "redirect_uri", "state", "scope", "response_type", "code_challenge", "code_challenge_method"})
            if (r.param(k) != null) h.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(r.param(k))).append("\">");
        h.append("<input name=\"username\" value=\"").append(esc(r.param("username"))).append("\" placeholder=\"ID number\">")
                .append("<input name=\"password\" type=\"password\" placeholder=\"Password\"><button>Sign in</button></form>")
                .append("<a href=\"/Account/Register\">Register</a><a href=\"/Account/AccountVerification\">Activate with bank account</a>")
                .append("<a href=\"/Account/ESchoolAccountVerification\">Activate with eSchool account</a></body></html>");
        return new Backend.Raw(200, "text/html; charset=utf-8", h.toString());
    }

    static Object login(Req r) {
        String name = r.param("username"), pass = r.param("password");
        JsonObject user = Backend.USERS.values().stream().filter(u -> u.has("password") && name != null
                && (name.equals(str(u, "userName")) || name.equals(str(u, "identityNo")))).findFirst().orElse(null);
        if (user == null || !user.get("password").getAsString().equals(pass)) return page(r, "Invalid user name or password");
        if (user.has("isActive") && !user.get("isActive").getAsBoolean()) return page(r, "Your account is not active");
        String code = "c" + Backend.nextId() + Long.toHexString(System.nanoTime());
        CODES.put(code, obj("user", user.get("id"), "redirect", r.param("redirect_uri")));
        String state = r.param("state");
        return new Backend.Raw(302, "text/plain", r.param("redirect_uri") + "?code=" + code + (state == null ? "" : "&state=" + enc(state)));
    }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    static Object token(Req r) {
        String grant = r.param("grant_type");
        JsonObject g = "authorization_code".equals(grant) ? CODES.remove(String.valueOf(r.param("code")))
                : "refresh_token".equals(grant) ? REFRESH.remove(String.valueOf(r.param("refresh_token"))) : null;
        if (!CLIENT.equals(r.param("client_id")) || g == null || !Backend.USERS.containsKey(g.get("user").getAsLong())
                || "authorization_code".equals(grant) && !g.get("redirect").getAsString().equals(r.param("redirect_uri")))
            return new Backend.Raw(400, "application/json", "{\"error\":\"invalid_grant\"}");
        String access = Backend.login(Backend.USERS.get(g.get("user").getAsLong())), refresh = "r" + Backend.nextId() + Long.toHexString(System.nanoTime());
        REFRESH.put(refresh, g);
        return new Backend.Raw(200, "application/json", Backend.GSON.toJson(obj("access_token", access, "token_type", "Bearer",
                "expires_in", 3600, "refresh_token", refresh, "scope", "openid profile offline_access")));
    }

    static Object terms(Req r, String en, String ar, String textEn, String textAr) {
        boolean isAr = !"en".equals(r.param("culture"));
        return new Backend.Raw(200, "text/html; charset=utf-8", "<html><body><h3>" + (isAr ? ar : en) + "</h3><p>" + (isAr ? textAr : textEn) + "</p></body></html>");
    }
}
