package core

import com.loopj.android.http.RequestParams
import net.ixleza.ResponseCallback
import ps.mtit.hokomati.network.RequestManager

// After a token refresh, repeats the GET; a failed refresh is passed on to the caller.
class RetryRequest(private val url: String, private val params: RequestParams, private val callback: ResponseCallback) : ResponseCallback {
    override fun onSuccess(response: String) = RequestManager.getWithParams(url, params, callback)

    override fun onFailure(response: String) = callback.onFailure(response)
}
