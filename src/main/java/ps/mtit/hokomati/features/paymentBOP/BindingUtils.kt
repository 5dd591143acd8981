/*
 * Data binding adapters that set up a WebView for payment. Two of them attach the web clients, and
 * the third builds a payment URL and loads it. That adapter first builds an optional Authorization
 * header from the stored auth state and a device id header. It then builds the URL from the
 * payment options' request and delivery fields when options exist, and otherwise from the order
 * ID.
 */
package ps.mtit.hokomati.features.paymentBOP

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.collection.ArrayMap
import androidx.databinding.BindingAdapter
import app.ui.helpers.getUuid
import ps.mtit.hokomati.features.orderDetails.payment.models.PaymentOptionItem
import ps.mtit.hokomati.utils.sso.AppAuthUtil
import ps.mtit.hokomati.R

@BindingAdapter("webChromeClient")
fun WebView.setWebChromeClient(webChromeClient: WebChromeClient) {
    this.webChromeClient = webChromeClient
}

@BindingAdapter("webViewClient")
fun WebView.setWebViewClient(webViewClient: WebViewClient) {
    this.webViewClient = webViewClient
    // Because JavaScript is switched on here, pages loaded later can run scripts only if this
    // adapter has run.
    this.settings.javaScriptEnabled = true
}

@BindingAdapter("setupPaymentBOP", "paymentType", "paymentOptions")
fun WebView.setupPaymentBOP(
    paymentBOP: PaymentBOP,
    paymentType: Int,
    paymentOptions: PaymentOptionItem?
) {
    // Loading is skipped only when the order ID is empty and paymentType is -1 together; an empty
    // order ID alone still falls through.
    if (paymentBOP.orderID.isEmpty() && paymentType == -1) return

    val headers = ArrayMap<String, String>().apply {
        AppAuthUtil.loadAuthState()?.let {
            // the header is left out when the auth state holds an error or has no access token
            val token = if (it.authorizationException == null) it.lastTokenResponse?.accessToken ?: it.lastAuthorizationResponse?.accessToken else null
            if (token != null) put("Authorization", "Bearer $token")
        }

        put("deviceid", getUuid())

    }
    paymentOptions?.let {
        // Only this exact paymentType value selects the BopPayment endpoint; every other value,
        // including -1, selects EBPPPayment.
        val clickPayment = when (paymentType) {
            R.id.btn_cardPayment -> true
            else -> false
        }
        val url = when {
            !it.shouldDeliver ->
                if (clickPayment)
                //is click payment
                    "https://payments.example/BopPayment/MakePayment?id=${it.requestId}&CanDelivery=false"
                else
                //is ebpp payment
                    "https://payments.example/EBPPPayment/MakePayment?id=${it.requestId}&CanDelivery=false"

            else -> {
                // location type 2 is delivery to a post office
                val deliveryLocationParameter = when {
                    it.deliveryLocationId == 2 ->
                        "postOfficeId=${it.actualDeliveryLocationId}"

                    else ->
                        "deliveryAddressId=${it.actualDeliveryLocationId}"
                }

                // A deliveryLocationId of 0 gives CanDelivery=false in the click URL. For example,
                // requestId 42, deliveryLocationId 2 and actualDeliveryLocationId 7 give
                // ...?id=42&CanDelivery=true&deliveryLocationId=2&postOfficeId=7.
                val canDelivery = it.deliveryLocationId != 0

                if (clickPayment)
                //is click payment
                    "https://payments.example/BopPayment/MakePayment?id=${it.requestId}&CanDelivery=${canDelivery}&deliveryLocationId=${it.deliveryLocationId}&${deliveryLocationParameter}"
                else
                //is ebpp payment
                    "https://payments.example/EBPPPayment/MakePayment?id=${it.requestId}&CanDelivery=true&deliveryLocationId=${it.deliveryLocationId}&${deliveryLocationParameter}"
            }

        }

        this.loadUrl(
            url,
            headers
        )

        // Returning here stops the order-ID URL below from replacing the options-based page.
        return
    }

    val clickPayment = when (paymentType) {
        R.id.btn_cardPayment -> true
        else -> false
    }
    // Without payment options, the URL carries only the order ID and no delivery parameters.
    val url = if (clickPayment)
    //is click payment
        "https://payments.example/BopPayment/MakePayment?id=${paymentBOP.orderID}"
    else
    //is ebpp payment
        "https://payments.example/EBPPPayment/MakePayment?id=${paymentBOP.orderID}"

    this.loadUrl(
        url,
        headers
    )

}
