/*
 * Central HTTP layer built on one shared AsyncHttpClient. Every request method except refreshToken
 * works the same way: it resets the client's headers to defaults (language, device, bearer token),
 * adds an hmacauth header, and sends through a handler that wraps the caller's callback. The
 * static helpers reduce server replies to a single onSuccess or onFailure string. Headers live on
 * the one client instance, so applyDefaultHeaders must run before addHmacHeader on each call. Key
 * material comes from native functions.
 */
package ps.mtit.hokomati.network

import android.util.Base64

import androidx.collection.ArrayMap

import app.ui.helpers.getLanguageCode
import app.ui.helpers.getUuid

import app.util.AppUtils

import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams

import cz.msebera.android.httpclient.entity.ContentType
import cz.msebera.android.httpclient.entity.StringEntity

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import net.ixleza.AuthAwareResponseHandler
import net.ixleza.DeleteResponseHandler
import net.ixleza.ResponseCallback
import net.ixleza.TokenRefreshResponseHandler

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

import ps.mtit.hokomati.network.model.AppResponse
import ps.mtit.hokomati.utils.eventBusModel.UnAuthEvent
import ps.mtit.hokomati.utils.sso.AppAuthUtil

object RequestManager {
    /**
     * Must be assigned before any request method runs, or lateinit access throws.
     */
    lateinit var asyncHttpClient: AsyncHttpClient

    init {
        // Runs on first access to the object, so the external functions below can be linked; a
        // missing library makes that first access fail.
        System.loadLibrary("keys")
    }

    /**
     * The value string is placed verbatim into the HMAC-signed string.
     */
    enum class HttpMethod(val value: String) {
        GET("GET"),
        POST("POST"),
        PUT("PUT"),
        PATCH("PATCH"),
        DELETE("DELETE")
    }

    /**
     * A 403 whose error.message is UserNotActive posts UnAuthEvent and invokes no callback.
     * Otherwise exactly one onFailure fires, using the first available source: displayedMessage,
     * then a customError JSON, then a customData JSON, then the throwable. A body without an
     * "error" object throws on this first step and goes to the catch branch.
     */
    @JvmStatic
    fun handleError(
        statusCode: Int,
        errorResponse: String,
        callback: ResponseCallback,
        throwable: Throwable?
    ) {
        try {
            val errorMsg =
                JSONObject(errorResponse).getJSONObject("error").getString("message")
            // The string comparison is case-sensitive.
            if (statusCode == 403 && errorMsg.equals("UserNotActive")) {
                EventBus.getDefault().post(UnAuthEvent(true))
                return
            }
            val appResponse = com.google.gson.Gson().fromJson(errorResponse, AppResponse::class.java)
            if (appResponse == null) {
                callback.onFailure(errorResponse)
                return
            }
            val customError: String = appResponse.customErrorAsString
            val customData = appResponse.customDataAsString
            val message = appResponse.displayedMessage

            // A non-empty displayed message wins over any custom error or data.
            if (message.isNotEmpty()) {
                callback.onFailure(message)
            } else {
                if (AppUtils.isNotEmptyJson(customError)) {
                    handleErrorBody(customError, throwable, callback)
                } else if (AppUtils.isNotEmptyJson(customData)) {
                    handleErrorBody(customData, throwable, callback)
                } else {
                    handleThrowable(throwable, callback)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            handleThrowable(throwable, callback)
        }
    }

    /**
     * A body that parses as a JSON object or array is passed through unchanged. Any other text,
     * for example "ok", is replaced by a fixed JSON message object, still via onSuccess, so this
     * path never calls onFailure.
     */
    @JvmStatic
    fun dispatchResponse(responseBody: String, callback: ResponseCallback) {
        try {
            JSONObject(responseBody)
            callback.onSuccess(responseBody)
        } catch (e1: Exception) {
            e1.printStackTrace()
            try {
                JSONArray(responseBody)
                callback.onSuccess(responseBody)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onSuccess("{\"message\": \"هناك خطأ ما\"}")
            }
        }
    }

    /**
     * Collects the defaults in a map first, then clears every header on the client and re-adds
     * them, so headers from the previous request, including hmacauth, do not carry over.
     */
    @JvmStatic
    fun applyDefaultHeaders(requestManager: RequestManager = this) {
        val map = ArrayMap<String, String?>()
        map["Content-Type"] = "application/json"
        map["App-Version"] = "1.1.6"
        map["language"] = getLanguageCode()
        map["Accept-Language"] = getLanguageCode()
        map["device-type"] = "Android"
        val deviceId = getUuid()
        // DeviceId is left out entirely when the uuid is empty.
        if (deviceId.isNotEmpty()) {
            map["DeviceId"] = deviceId
        }
        val authState = AppAuthUtil.loadAuthState()
        // Authorization is sent only when saved state exists, no authorization exception is
        // stored, and accessToken is non-null.
        if (authState != null) {
            var bearerToken: String? = null
            // No token while an authorization error is stored; otherwise the token
            // response's access token, falling back to the authorization response's
            if (authState.authorizationException == null) {
                bearerToken = authState.accessToken
            }
            if (bearerToken != null) {
                map["Authorization"] = "Bearer $bearerToken"
            }
        }
        asyncHttpClient.removeAllHeaders()
        for (key in map.keys) {
            asyncHttpClient.addHeader(key, map[key])
        }
    }

    /**
     * Descends into nested error JSON: from an object it takes the value of its first key, from an
     * array element 0. It recurses while that value passes AppUtils.isNotEmptyJson, and otherwise
     * reports it. For {"phone":["Bad"]}, the value of phone is taken, and if it counts as JSON,
     * element "Bad" is reported. An empty object or array falls back to the throwable.
     */
    @JvmStatic
    fun handleErrorBody(
        errorBody: String,
        throwable: Throwable?,
        callback: ResponseCallback
    ) {
        try {
            val errors = JSONObject(errorBody)
            if (errors.length() != 0) {
                val errorMsg = errors.getString(errors.keys().next())
                if (AppUtils.isNotEmptyJson(errorMsg)) {
                    handleErrorBody(errorMsg, throwable, callback)
                } else callback.onFailure(errorMsg)
            } else handleThrowable(throwable, callback)
        } catch (e2: Exception) {
            e2.printStackTrace()
            // The body was not an object, so it is retried as an array.
            try {
                val errors = JSONArray(errorBody)
                if (errors.length() != 0) {
                    val errorMsg = errors.getString(0)
                    if (AppUtils.isNotEmptyJson(errorMsg)) {
                        handleErrorBody(errorMsg, throwable, callback)
                    } else callback.onFailure(errorMsg)
                } else handleThrowable(throwable, callback)
            } catch (e3: Exception) {
                e3.printStackTrace()
                // Text that is neither an object nor an array is reported verbatim.
                if (errorBody.isNotEmpty()) {
                    callback.onFailure(errorBody)
                } else {
                    handleThrowable(throwable, callback)
                }
            }
        }
    }

    @JvmStatic
    fun handleThrowable(throwable: Throwable?, callback: ResponseCallback) {
        // A null throwable and a null localizedMessage both produce the same fixed fallback text.
        if (throwable == null) {
            callback.onFailure("Something Wrong!!")
        } else {
            val msg = throwable.localizedMessage
            callback.onFailure(msg ?: "Something Wrong!!")
        }
    }

    fun delete(url: String, responseHandler: ResponseCallback) {
        applyDefaultHeaders(this)
        // With null params and an empty body, the signature part of the signed string is empty.
        addHmacHeader(url, HttpMethod.DELETE, null, "")
        asyncHttpClient.delete(url, DeleteResponseHandler(url, responseHandler))
    }

    /**
     * true lets requests already running be interrupted, not just queued ones.
     */
    fun cancelRequestsByTag(tag: Any) = asyncHttpClient.cancelRequestsByTAG(tag, true)

    fun getWithParams(url: String, params: RequestParams, responseHandler: ResponseCallback) {
        applyDefaultHeaders(this)
        // For GET, the params go into the signed path instead of a body hash.
        addHmacHeader(url, HttpMethod.GET, params, "")
        asyncHttpClient.get(url, params, AuthAwareResponseHandler(url, responseHandler, params, 0))
    }

    /**
     * Operator form allows RequestManager[url, callback]; it sends empty params.
     */
    operator fun get(url: String, responseHandler: ResponseCallback) {
        getWithParams(url, RequestParams(), responseHandler)
    }

    @Suppress("DEPRECATION")
    fun addHmacHeader(
        url: String,
        httpMethod: HttpMethod,
        params: RequestParams?,
        json: String
    ) {
        // Any exception is only printed, so the request still goes out without an hmacauth header.
        try {
            val ik: String = getIK()
            val dk: String = getDK()
            var bytes: ByteArray
            val nonce = UUID.randomUUID().toString()
            // Seconds, not milliseconds: 1234567890123 ms gives "1234567890".
            val timeStamp = (System.currentTimeMillis() / 1000).toString()
            val signature: String
            // Only the path and query remain after the two host prefixes are stripped; they are
            // then lowercased and URL-encoded.
            var encodedUrl = url.replace("https://admin.portal.example", "")
                .replace("https://sso.portal.example", "")
            encodedUrl = encodedUrl.lowercase(Locale.ENGLISH)
            encodedUrl = URLEncoder.encode(encodedUrl, "UTF-8")
            // A non-empty JSON body is signed by the Base64 MD5 of its UTF-8 bytes.
            if (json.isNotEmpty()) {
                bytes = json.toByteArray(StandardCharsets.UTF_8)
                val md = MessageDigest.getInstance("MD5")
                md.update(bytes)
                signature = Base64.encodeToString(md.digest(), Base64.NO_WRAP)
            } else {
                if (params != null) {
                    if (httpMethod != HttpMethod.GET) {
                        val data = params.toString()
                        val md = MessageDigest.getInstance("MD5")
                        val digest = md.digest(
                            data.toByteArray(StandardCharsets.UTF_8)
                        )
                        signature = Base64.encodeToString(digest, Base64.NO_WRAP)
                    } else {
                        signature = ""
                        // Lowercased params are appended as an encoded "?..." suffix; empty param
                        // text adds nothing.
                        if (params.toString().isNotEmpty()) {
                            encodedUrl += URLEncoder.encode(
                                "?" + params.toString().lowercase(Locale.ENGLISH),
                                "UTF-8"
                            )
                        }
                    }
                } else signature = ""
            }
            // The second lowercasing also lowers the encoder's hex escapes: "/api/users" encodes
            // to "%2Fapi%2Fusers" and is signed as "%2fapi%2fusers".
            val ikString =
                ik + httpMethod.value + encodedUrl.lowercase(Locale.ENGLISH) + timeStamp + nonce + signature
            // dk's UTF-8 bytes are the HMAC-SHA256 key; ik is both the prefix of the signed string
            // and the first header field.
            bytes = dk.toByteArray(StandardCharsets.UTF_8)
            val objBytes = ikString.toByteArray(StandardCharsets.UTF_8)
            val keySpec = SecretKeySpec(bytes, "HmacSHA256")
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(keySpec)
            val signatureBytes = mac.doFinal(objBytes)
            // The 32-byte MAC encodes to 44 characters plus the newline that DEFAULT appends; trim
            // removes that newline.
            val sSignature = Base64.encodeToString(signatureBytes, Base64.DEFAULT).trim()
            val hmacAuthString = "$ik:$sSignature:$nonce:$timeStamp"
            // addHeader appends to the defaults set just before; only applyDefaultHeaders clears
            // headers.
            asyncHttpClient.addHeader("hmacauth", hmacAuthString)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    external fun getIK(): String
    external fun getDK(): String

    fun postJson(url: String, jsonData: String, responseHandler: ResponseCallback) {
        applyDefaultHeaders(this)
        // Escaped slashes are unescaped before both sending and hashing, so the MD5 covers the
        // exact bytes sent; "a\/b" becomes "a/b". The handler still receives the original
        // jsonData.
        val json = jsonData.replace("\\/", "/")
        val params = StringEntity(json, ContentType.APPLICATION_JSON)

        //for hmac
        addHmacHeader(url, HttpMethod.POST, null, json)
        asyncHttpClient.post(
            null,
            url,
            params,
            "application/json",
            AuthAwareResponseHandler(url, responseHandler, jsonData, 1)
        )
    }

    fun postJsonObject(url: String, jsonData: JSONObject, responseHandler: ResponseCallback) {
        val jsonString = jsonData.toString()
        postJson(url, jsonString, responseHandler)
    }

    /**
     * Sends a form-encoded refresh-token grant. All headers are removed first, so the request
     * carries no bearer, default or hmacauth header. A missing auth state or a null refresh token
     * sends an empty string.
     */
    fun refreshToken(responseHandler: ResponseCallback) {
        val params = RequestParams()
        params.put("client_id", "YOUR_CLIENT_ID")
        params.put("client_secret", getCK())
        params.put("grant_type", "refresh_token")
        val authState = AppAuthUtil.loadAuthState()
        var refreshToken: String? = ""
        if (authState != null) {
            refreshToken = authState.refreshToken ?: ""
        }
        params.put("refresh_token", refreshToken)
        asyncHttpClient.removeAllHeaders()
        asyncHttpClient.post(
            "https://sso.portal.example/connect/token",
            params,
            TokenRefreshResponseHandler(responseHandler)
        )
    }

    /**
     * Its result is sent as the client_secret parameter.
     */
    external fun getCK(): String
}
