/*
 * Runs a payment page inside a WebView and turns its final redirect into a success or failure
 * result. onStart stores the order and builds a PaymentBOP from the order's request id, along with
 * the chosen payment type and option. The WebViewClient inspects each navigation request. When a
 * URL contains ReDirectURL, it reads the status and reason fields from the query string and shows
 * the wait view. It then either posts a success notice to the server or navigates to the failure
 * screen. Navigation to the success screen happens only after that server call succeeds.
 */
package ps.mtit.hokomati.features.paymentBOP

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.MutableLiveData

import java.util.Locale

import app.models.MainViewModel2

import org.json.JSONObject

import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.orderDetails.payment.models.PaymentOptionItem
import ps.mtit.hokomati.network.RequestManager

import net.ixleza.ResponseCallback

import app.ui.helpers.NavigationAction
import app.ui.helpers.getPersonId
import app.ui.helpers.sharedPreferences

/**
 * Payment BOP ViewModel
 */
class PaymentBOPViewModel : MainViewModel2() {

    /**
     * Set from ReasonCodeDesc when the redirect reports a failure, and empty when that parameter
     * is absent.
     */
    var paymentErrorMsg = ""

    /**
     * Starts as a default Order. createNotifyMepsSuccess reads the request id, service id and
     * price from it, so onStart must supply the real order before the redirect arrives.
     */
    private var order = Order()
    val isShowPaymentWait = MutableLiveData<Boolean>().apply {
        value = false
    }
    val paymentBOP = MutableLiveData<PaymentBOP>().apply {
        value = PaymentBOP()
    }
    val paymentType = MutableLiveData<Int>().apply {
        // Stays -1 until onStart sets the caller's payment type.
        value = -1
    }
    val paymentOptionItemLiveData = MutableLiveData<PaymentOptionItem>()

    val paymentBOPWebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Certificate errors are not accepted; the load is cancelled.
            handler?.cancel()
        }

        // The URL is only inspected here; the default result is still returned, so the WebView
        // goes on to load the redirect page itself.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            request?.let {
                shouldOverrideUrlLoadingNew(it.url.toString())
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        fun shouldOverrideUrlLoadingNew(url: String?) {
            url?.run {
                // The URL is lowercased before the check, so ReDirectURL can only match if it is
                // lowercase too.
                if (this@run.lowercase(Locale.ROOT).contains(ReDirectURL)) {
                    var strDecription: String? = ""
                    var strResultCode: String? = ""
                    var strCode: String? = ""
                    var RequestID: String? = ""
                    var ReferenceNo: String? = ""
                    val uri = Uri.parse(this)
                    val query = uri.queryParameterNames
                    // Each field is read only when its parameter is present; otherwise it keeps
                    // its empty default.
                    if (query.contains("Statuscode")) {
                        strResultCode =
                            uri.getQueryParameter("Statuscode")
                    }
                    if (query.contains("ReasonCodeDesc")) {
                        strDecription =
                            uri.getQueryParameter("ReasonCodeDesc")
                    }
                    if (query.contains("ReasonCode")) {
                        strCode =
                            uri.getQueryParameter("ReasonCode")
                    }
                    if (query.contains("RequestId")) {
                        RequestID =
                            uri.getQueryParameter("RequestId")
                    }
                    if (query.contains("ReferenceNo")) {
                        ReferenceNo =
                            uri.getQueryParameter("ReferenceNo")
                    }
                    isShowPaymentWait.value = true
                    // Matching ignores case, so Statuscode=SUCCESS counts as success. A missing
                    // Statuscode leaves the value empty and takes the failure branch.
                    if (strResultCode?.lowercase(Locale.ROOT) == "success") {
                        createNotifyMepsSuccess(ReferenceNo ?: "")
                    } else {
                        paymentErrorMsg = strDecription?: ""
                        doAction.value = NavigationAction.GO_TO_FAIL_PAYMENT
                    }
                }
            }

        }
    }



    val paymentBOPWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // The flag is true while the page is still loading, so 40 gives true and 100 gives
            // false.
            isLoading.value = newProgress != 100
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    fun onStart(
        mOrder: Order?,
        paymentType: Int,
        paymentOptionItem: PaymentOptionItem?
    ) {
        screenTitleRes.value = R.string.BOP_Payment
        mOrder?.let { order = it }
        // A fresh PaymentBOP is built on every start. If mOrder is null, the previously stored
        // order supplies the id, which is the default order on the first call.
        PaymentBOP().let {
            it.orderID = order.request.id

            paymentBOP.value = it
        }
        this.paymentType.value = paymentType
        paymentOptionItem?.let {
            paymentOptionItemLiveData.value = it
        }
    }

    fun onDestroy() {

    }

    fun onClickPaymentWaitView() {

    }

    /**
     * Clears the loading flag before navigating, so the spinner does not stay on over the failure
     * screen.
     */
    fun showPaymentFail() {
        isLoading.value = false
        doAction.value = NavigationAction.GO_TO_FAIL_PAYMENT
    }


    /**
     * Uses the reference number from the redirect together with the stored order's fields.
     * tenantId is sent as an explicit JSON null, so the key is present in the body.
     */
    private fun createNotifyMepsSuccess(ReferenceNo: String) {
        isLoading.value = true
        val json = JSONObject().apply {
            put("refCode", ReferenceNo)
            put("requestId", order.request.id)
            put("serviceId", order.request.serviceId)
            put("personId", sharedPreferences.getPersonId())
            put("transactionAmount", order.request.servicePrice)
            put("tenantId", JSONObject.NULL)
        }
        RequestManager.postJsonObject("https://admin.portal.example/api/services/app/MepsService/CreateNotifyMepsSuccess", json, object : ResponseCallback {
            // The success screen is reached only once the server accepts the notice; any failure
            // response goes through showPaymentFail.
            override fun onSuccess(response: String) {
                isLoading.value = false
                doAction.value = NavigationAction.GO_TO_SUCCESS_PAYMENT
            }

            override fun onFailure(response: String) {
                showPaymentFail()
            }
        })
    }
}
