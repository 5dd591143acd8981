/*
 * Saving null deletes the key, after which loadAuthState returns null. saveAuthState with a String
 * parses the JSON first and throws JSONException on invalid input.
 */
package ps.mtit.hokomati.utils.sso

import com.orhanobut.hawk.Hawk
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse

// Keeps the AppAuth AuthState as JSON in Hawk; (null, null) updates clear it.
object AppAuthUtil {
    private const val KEY = "AUTH_STATE"

    @JvmStatic
    fun loadAuthState(): AuthState? = Hawk.get<String?>(KEY, null)?.let { AuthState.jsonDeserialize(it) }

    @JvmStatic
    fun saveAuthState(state: AuthState?) {
        if (state == null) Hawk.delete(KEY) else Hawk.put(KEY, state.jsonSerializeString())
    }

    @JvmStatic
    fun saveAuthState(json: String) = saveAuthState(AuthState.jsonDeserialize(json))

    @JvmStatic
    fun updateAuthState(response: TokenResponse?, ex: AuthorizationException?) {
        if (response == null && ex == null) return saveAuthState(null)
        // Merges into the stored state; when none is stored, a new empty AuthState takes the
        // update.
        saveAuthState((loadAuthState() ?: AuthState()).apply { update(response, ex) })
    }

    /**
     * Replaces any stored state with a fresh one built only from the authorization response,
     * dropping earlier tokens.
     */
    @JvmStatic
    fun saveAuthResponse(response: AuthorizationResponse?, ex: AuthorizationException?) =
        saveAuthState(if (response == null && ex == null) null else AuthState(response, ex))
}
