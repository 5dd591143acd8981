/*
 * Collects card details for an order, checks them, then runs a card payment as a chain of
 * asynchronous steps: create a gateway session, add the card to it, check 3-D Secure enrollment,
 * optionally show the issuer challenge HTML and read its activity result, process the payment,
 * then notify the backend. Each step is started from the previous step's callback, so the inner
 * callback classes hold the control flow. Session id, API version, 3-D Secure id, amount,
 * currency, order id and transaction id are fields shared across those steps. onStart must run
 * before the confirm button is used. Every failure path ends in showPaymentFail, and the view
 * reacts through doAction, isLoading and show3DSecureHTML.
 */
package ps.mtit.hokomati.features.payment

import android.app.Activity
import android.content.Intent
import android.view.View
import ps.mtit.hokomati.features.addOrder.views.DatePickerPositiveButtonListener
import android.widget.DatePicker
import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2
import app.ui.helpers.NavigationAction
import app.ui.helpers.getPersonId
import app.ui.helpers.gson
import app.ui.helpers.putObject
import app.ui.helpers.sharedPreferences
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.mastercard.gateway.android.sdk.Gateway
import com.mastercard.gateway.android.sdk.Gateway3DSecureCallback
import com.mastercard.gateway.android.sdk.GatewayCallback
import com.mastercard.gateway.android.sdk.GatewayMap
import app.livedata.EventLiveData
import comms.GatewayComms
import net.ixleza.ResponseCallback
import org.json.JSONObject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.orderDetails.BillInquiry
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse
import ps.mtit.hokomati.utils.payment.PaymentCompleteCallback
import ps.mtit.hokomati.utils.payment.PaymentConfig
import ps.mtit.hokomati.utils.payment.PaymentController
import ps.mtit.hokomati.utils.payment.SessionCreateCallback
import ps.mtit.hokomati.utils.payment.SessionEnrollmentCallback
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class PaymentViewModel : MainViewModel2() {

    /**
     * Shared controller instance; its merchantUrl is assigned in onStart before any request is
     * made.
     */
    private val apiController: PaymentController = PaymentController.getInstance()

    /**
     * Replaced in onStart only when a non-null order is passed; otherwise the default Order
     * supplies orderId and currency.
     */
    private var order: Order = Order()
    /**
     * Built in onStart; updateSession dereferences it with !!, so it throws if onStart has not
     * run.
     */
    private var gateway: Gateway? = null

    private var amount: String = ""
    private var currency: String = ""

    /**
     * sessionId and apiVersion are filled by AppCreateSessionCallback. apiVersion is later
     * compared with 46 to choose which 3-D Secure fields to read.
     */
    private var sessionId = ""
    private var apiVersion = ""
    /**
     * Left empty when enrollment gives a status other than those listed in
     * AppCheck3DSecureEnrollmentCallback, and sent as-is to processPayment.
     */
    private var threeDSecureId = ""
    private var orderId: String = ""
    private var transactionId: String = ""

    /**
     * Emits the issuer challenge HTML that the view must display to continue the 3-D Secure step.
     */
    val show3DSecureHTML = EventLiveData<String>().apply { value = "" }

    val isPayVisa = MutableLiveData<Boolean>().apply { value = true }

    val isPayCash = MutableLiveData<Boolean>().apply { value = false }

    val cardNameHolder = MutableLiveData("")
    val cardNameHolderError = MutableLiveData<Int>()

    val cardNumber = MutableLiveData("")
    val cardNumberError = MutableLiveData<Int>()

    val expireDate = MutableLiveData("")
    val expireDateError = MutableLiveData<Int>()

    val cvv = MutableLiveData("")
    val cvvError = MutableLiveData<Int>()

    // Error values are string resource ids; 0 means no error
    private fun validationOnCardNameHolder(): Boolean {
        // Length is inclusive at both ends: "Al" passes, a single letter or 26 letters fails.
        cardNameHolderError.value =
            if (cardNameHolder.value.isNullOrEmpty())
                R.string.error_field_required
            else
                if (cardNameHolder.value!!.length in 2..25)
                    0
                else
                    R.string.error_invalid_value
        return cardNameHolderError.value == 0
    }

    private fun validationOnCardNumber(): Boolean {
        // Counts characters after dashes are stripped, so "1234-5678-9012-3456" passes as 16.
        cardNumberError.value =
            if (cardNumber.value.isNullOrEmpty())
                R.string.error_field_required
            else
                if (clearCardNumber.length == 16)
                    0
                else
                    R.string.error_invalid_value
        return cardNumberError.value == 0
    }

    private fun validationOnExpireDate(): Boolean {
        // Only presence is checked here; the format comes from the date pickers, which always
        // write "yy/MM".
        expireDateError.value =
            if (expireDate.value.isNullOrEmpty())
                R.string.error_field_required
            else
                0
        return expireDateError.value == 0
    }

    private fun validationOnCVV(): Boolean {
        // Checks length only, so any three characters pass.
        cvvError.value =
            if (cvv.value.isNullOrEmpty())
                R.string.error_field_required
            else
                if (cvv.value!!.length == 3)
                    0
                else
                    R.string.error_invalid_value
        return cvvError.value == 0
    }

    /**
     * Holds the last picked time in milliseconds; both pickers write it.
     */
    var selectedDate: Long = System.currentTimeMillis()
    @Suppress("UNCHECKED_CAST")
    val onDataPickerListener =
        DatePickerPositiveButtonListener(this, 2) as MaterialPickerOnPositiveButtonClickListener<Long?>

    companion object {
        // Called by the picker listener with the chosen time. A null selection falls back to 0,
        // the epoch start. A selection in month 3 of year 27 formats as "27/03".
        @JvmStatic fun onDatePickedStatic(vm: PaymentViewModel, selection: Long?) = with(vm) {
            selectedDate = selection ?: 0L
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = selection ?: 0L
            val dateFormat: DateFormat = SimpleDateFormat("yy/MM", Locale.ENGLISH)
            // Formatting in UTC keeps a UTC-midnight selection in its own month for zones behind
            // UTC.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date: String = dateFormat.format(calendar.time)
            expireDate.value = date
        }
    }

    val onDateChangedListener =
        DatePicker.OnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = monthOfYear
            // DatePicker and Calendar both count months from zero, so monthOfYear is stored
            // unchanged. The string is formatted in the calendar's own zone.
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            selectedDate = calendar.timeInMillis
            val dateFormat: DateFormat = SimpleDateFormat("yy/MM", Locale.ENGLISH)
            dateFormat.timeZone = calendar.timeZone
            val date: String = dateFormat.format(calendar.time)
            expireDate.value = date
        }

    /**
     * Throws if cardNumber holds null. It is used both by validation and by
     * AppCreateSessionCallback, so both see the same digits.
     */
    val clearCardNumber: String
        get() {
            var card_number = cardNumber.value!!
            card_number = card_number.replace("-", "")
            return card_number
        }

    val mOnButtonCheckedListener =
        MaterialButtonToggleGroup.OnButtonCheckedListener { group, checkedId, isChecked ->
            if (group.checkedButtonId == View.NO_ID) group.check(checkedId)
            if (isChecked) {
                isPayVisa.value = (checkedId == R.id.btn_cardPayment) && isChecked
            }
        }

    fun onStart(mOrder: Order?) {
        screenTitleRes.value = R.string.payment
        if (mOrder != null) {
            order = mOrder
        }
        apiController.merchantUrl = PaymentConfig.MERCHANT_URL.value
        gateway = Gateway().apply {
            a = GatewayComms()
            b = com.google.gson.Gson()
        }

        val mechentId = PaymentConfig.MERCHANT_ID.value
        // require throws IllegalArgumentException here, so onStart stops before the region, order
        // id and amount are set.
        require(mechentId != null) { "Merchant ID may not be null" }
        gateway!!.setMerchantId(mechentId)
        // A null or unknown region name throws inside the try; the exception is only printed, and
        // this call sets no region.
        try {
            val region = Gateway.Region.valueOf(PaymentConfig.REGION.value!!)
            requireNotNull(gateway!!).setRegion(region)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        orderId = order.request.code
        // A missing preference or unparsable JSON falls back to an empty BillInquiry; the amount
        // sent to the gateway is its feesAmount as text.
        val billInquiry = sharedPreferences.getString("BILL_INQUIRY", null)?.let {
            try {
                gson.fromJson(it, BillInquiry::class.java)
            } catch (e: Exception) {
                null
            }
        } ?: BillInquiry()
        amount = billInquiry.feesAmount.toString()
        currency = order.currencyCode
        // Generated once per onStart, so a second payment attempt on the same screen reuses it.
        transactionId = UUID.randomUUID().toString()
        // Overwrites the stored inquiry with an empty one, so a later read gets an empty
        // BillInquiry instead of this amount.
        putObject(BillInquiry(), "BILL_INQUIRY")
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes the 3-D Secure screen result into ThreeDSecureCallback, which resumes the payment
        // chain.
        handle3DSecureResult(requestCode, resultCode, data, ThreeDSecureCallback())
    }

    fun onDestroy() {}

    fun check3dsEnrollment() {
        isLoading.value = true
        // The enrollment request id is the first segment of a random UUID
        val uuid = UUID.randomUUID().toString()
        // A UUID such as "1b4e28ba-2fa1-11d2-883f-0016d3cca427" gives "1b4e28ba".
        val requestThreeDSecureId = uuid.substring(0, uuid.indexOf("-"))
        val callback: SessionEnrollmentCallback = AppCheck3DSecureEnrollmentCallback()
        apiController.check3DSecureEnrollment(
            sessionId,
            amount,
            currency,
            requestThreeDSecureId,
            callback
        )
    }

    fun onClickConfirmPayBtn() {
        // All four checks run before they are combined, so every field shows its own error instead
        // of stopping at the first failure.
        val validationOnCardNameHolder = validationOnCardNameHolder()
        val validationOnCardNumber = validationOnCardNumber()
        val validationOnExpireDate = validationOnExpireDate()
        val validationOnCVV = validationOnCVV()
        if (validationOnCardNameHolder
            && validationOnCardNumber
            && validationOnExpireDate
            && validationOnCVV
        ) {
            isLoading.value = true
            createSession()
        }
    }

    fun onClickSelectExpireDateBtn() {
        doAction.value = NavigationAction.GO_TO_SHOW_DATE_PICKER
    }

    /**
     * Handles only request code 10000. RESULT_OK parses the ACS_RESULT extra into a GatewayMap;
     * any other result code is treated as a cancel. It returns true when handled. With RESULT_OK,
     * a null intent throws at data!!.
     */
    private fun handle3DSecureResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: Gateway3DSecureCallback?
    ): Boolean {
        if (callback == null) {
            return false
        }
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                val acsResult = data!!.getStringExtra("com.mastercard.gateway.android.ACS_RESULT")
                callback.on3DSecureComplete(GatewayMap(acsResult))
            } else {
                callback.on3DSecureCancel()
            }
            return true
        }
        return false
    }

    private fun createSession() {
        // The session id and API version arrive in AppCreateSessionCallback, which continues the
        // chain.
        apiController.createSession(AppCreateSessionCallback())
    }

    fun updateSession(
        name: String,
        number: String,
        expiryMonth: String,
        expiryYear: String,
        cvv: String
    ) {
        isLoading.value = true
        // The dotted keys place the card fields under sourceOfFunds.provided.card in the request
        // sent to the gateway.
        val request = GatewayMap().apply {
            set("sourceOfFunds.provided.card.nameOnCard", name)
            set("sourceOfFunds.provided.card.number", number)
            set("sourceOfFunds.provided.card.securityCode", cvv)
            set("sourceOfFunds.provided.card.expiry.month", expiryMonth)
            set("sourceOfFunds.provided.card.expiry.year", expiryYear)
        }
        gateway!!.updateSession(
            sessionId,
            apiVersion,
            request,
            UpdateSessionCallback()
        )
    }

    /**
     * threeDSecureId may be empty here when enrollment did not yield an id.
     */
    fun processPayment() {
        isLoading.value = true
        apiController.processPayment(
            sessionId,
            orderId,
            transactionId,
            amount,
            currency,
            threeDSecureId,
            AppCompleteSessionCallback()
        )
    }

    /**
     * Reports the gateway result to the backend with the request, service, person and amount.
     * Success clears loading and navigates to the success screen; failure goes to the fail screen.
     */
    private fun createNotifyMepsSuccess(refCode: String) {
        isLoading.value = true
        val params = JSONObject()
        params.put("refCode", refCode)
        params.put("requestId", order.request.id)
        params.put("serviceId", order.request.serviceId)
        params.put("personId", getPersonId())
        params.put("transactionAmount", amount)
        // JSONObject.NULL keeps the key in the body with a JSON null; putting a plain null would
        // remove the key.
        params.put("tenantId", JSONObject.NULL)
        RequestManager.postJsonObject(
            "https://api.service.example/api/services/app/MepsService/CreateNotifyMepsSuccess",
            params,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    showPaymentFail()
                }

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    gson.fromJson(response, AppResponse::class.java)
                        ?: AppResponse()
                    doAction.value =
                        NavigationAction.GO_TO_SUCCESS_PAYMENT
                }
            }
        )
    }

    fun showPaymentFail() {
        isLoading.value = false
        doAction.value = NavigationAction.GO_TO_FAIL_PAYMENT
    }

    /**
     * Receives the challenge outcome. A null result does nothing. A passing result stores its
     * 3DSecureId and starts processPayment.
     */
    inner class ThreeDSecureCallback : Gateway3DSecureCallback {
        override fun on3DSecureComplete(acsResult: GatewayMap?) {
            var summaryStatus = ""
            acsResult?.let {
                val threeDSecureResult = acsResult.get("3DSecureId") as String
                // The comparison reads as (parsed version or 0) <= 46, so "46" and non-numeric
                // text take this branch, while "57" takes the gatewayRecommendation branch.
                if (apiVersion.toIntOrNull() ?: 0 <= 46) {
                    summaryStatus = acsResult.get("3DSecure.summaryStatus") as String
                    if (summaryStatus.equals("AUTHENTICATION_FAILED", true)) {
                        showError()
                        return
                    }
                } else {
                    val gatewayRecommendation =
                        acsResult.get("response.gatewayRecommendation") as String
                    if (gatewayRecommendation.equals("DO_NOT_PROCEED", true)) {
                        showError()
                        return
                    }
                }
                isLoading.value = false
                showErrorMessage.value = "Check 3ds Success"
                this@PaymentViewModel.threeDSecureId = threeDSecureResult
                processPayment()
            }
        }

        override fun on3DSecureCancel() {
            showError()
        }

        fun showError() {
            showPaymentFail()
        }
    }

    /**
     * Receives the enrollment check result. The apiVersion threshold picks either the
     * summaryStatus rules or the gatewayRecommendation rules.
     */
    inner class AppCheck3DSecureEnrollmentCallback : SessionEnrollmentCallback {
        override fun onSuccess(value: GatewayMap) {
            val threeDSecureIdResponse = value.get("gatewayResponse.3DSecureId") as String
            val authenticationRedirectHtml: String = if (value.containsKey(
                    "gatewayResponse.3DSecure.authenticationRedirect.simple.htmlBodyContent"
                )
            ) {
                value.get(
                    "gatewayResponse.3DSecure.authenticationRedirect.simple.htmlBodyContent") as String
            } else ""

            if (apiVersion.toIntOrNull() ?: 0 <= 46) {
                val summaryStatus =
                    value.get(
                        "gatewayResponse.3DSecure.summaryStatus"
                    ) as String
                // An enrolled card shows the challenge; payment then resumes only through
                // onActivityResult and ThreeDSecureCallback.
                if (summaryStatus.equals("CARD_ENROLLED", true)) {
                    show3DSecureHTML.value = authenticationRedirectHtml
                } else {
                    isLoading.value = false
                    this@PaymentViewModel.threeDSecureId = ""
                    // Other statuses still go on to payment, but the 3-D Secure id is sent only
                    // for these two statuses.
                    if (summaryStatus.equals("CARD_NOT_ENROLLED", true) ||
                        summaryStatus.equals("AUTHENTICATION_NOT_AVAILABLE", true)
                    )
                        this@PaymentViewModel.threeDSecureId = threeDSecureIdResponse
                    processPayment()
                }
            } else {
                val gatewayRecommendation =
                    value.get(
                        "gatewayResponse.response.gatewayRecommendation"
                    ) as String
                // DO_NOT_PROCEED fails at once. If there is challenge HTML, it is shown and
                // processPayment waits for the challenge result; otherwise the id is stored and
                // payment proceeds directly.
                if (gatewayRecommendation.equals("DO_NOT_PROCEED", true)) {
                    showPaymentFail()
                    return
                } else if (authenticationRedirectHtml.isNotEmpty()) {
                    show3DSecureHTML.value = authenticationRedirectHtml
                    return
                } else {
                    this@PaymentViewModel.threeDSecureId = threeDSecureIdResponse
                }
                processPayment()
            }
        }

        override fun onError(throwable: Throwable) {
            throwable.message
            showPaymentFail()
        }
    }

    inner class AppCompleteSessionCallback : PaymentCompleteCallback {
        /**
         * The result string becomes the refCode posted by createNotifyMepsSuccess.
         */
        override fun onSuccess(result: String) {
            isLoading.value = false
            createNotifyMepsSuccess(result)
        }

        override fun onError(throwable: Throwable) {
            throwable.localizedMessage
            showPaymentFail()
        }
    }

    inner class AppCreateSessionCallback : SessionCreateCallback {
        override fun onSuccess(mSessionId: String, api_version: String) {
            sessionId = mSessionId
            apiVersion = api_version
            // expireDate is "yy/MM", so index 1 is the month and index 0 the year: "27/03" gives
            // month "03" and year "27".
            updateSession(
                cardNameHolder.value!!,
                clearCardNumber,
                expireDate.value!!.split("/")[1],
                expireDate.value!!.split("/")[0],
                cvv.value!!
            )
        }

        override fun onError(throwable: Throwable) {
            throwable.message
            showPaymentFail()
        }
    }

    inner class UpdateSessionCallback : GatewayCallback {
        /**
         * Once the card is on the session, the enrollment check follows. It turns loading back on
         * at once.
         */
        override fun onSuccess(value: GatewayMap?) {
            isLoading.value = false
            check3dsEnrollment()
        }

        override fun onError(throwable: Throwable?) {
            throwable?.message
            showPaymentFail()
        }
    }

}
