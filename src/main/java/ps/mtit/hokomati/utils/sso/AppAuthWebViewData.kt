/*
 * Mutable holder for the OAuth and OpenID Connect settings of a sign-in flow, with every
 * constructor field a public var. Each setDefault method overwrites one field with a fixed value.
 * Seven fields have such a method; the discovery, registration, logout and logout-redirect URIs
 * and both flags keep whatever the constructor received.
 */
package ps.mtit.hokomati.utils.sso

import net.openid.appauth.ResponseTypeValues
import ps.mtit.hokomati.network.RequestManager

class AppAuthWebViewData(
    var clientId: String,
    var clientSecret: String,
    var discoveryUri: String,
    var scope: String,
    var authorizationEndpointUri: String,
    var redirectLoginUri: String,
    var redirectLogoutUri: String,
    var tokenEndpointUri: String,
    var registrationEndpointUri: String,
    var logoutEndpointUri: String,
    var responseType: String,
    var generateCodeVerifier: Boolean,
    var isNonceAdded: Boolean
) {
    fun setDefaultClientId() { clientId = "YOUR_CLIENT_ID" }
    fun setDefaultClientSecret() { clientSecret = RequestManager.getCK() }
    fun setDefaultScope() { scope = "openid profile offline_access" }
    fun setDefaultAuthorizationEndpointUri() { authorizationEndpointUri = "https://sso.portal.example/connect/authorize" }
    fun setDefaultRedirectLoginUri() { redirectLoginUri = "com.example.mobile:/oauthredirect" }
    fun setDefaultTokenEndpointUri() { tokenEndpointUri = "https://sso.portal.example/connect/token" }
    /**
     * ResponseTypeValues.CODE is AppAuth's authorization-code response type.
     */
    fun setDefaultResponseType() { responseType = ResponseTypeValues.CODE }
}
