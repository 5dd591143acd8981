package ps.mtit.hokomati

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.orderDetails.payment.PaymentOptionsActivity
import ps.mtit.hokomati.features.orderDetails.payment.models.PaymentOptionItem
import ps.mtit.hokomati.features.payment.PaymentActivity
import ps.mtit.hokomati.features.paymentBOP.PaymentBOPActivity
import ps.mtit.hokomati.utils.sso.AppAuthUtil
import stubs.backend.Backend
import stubs.backend.Home
import stubs.backend.Payment
import stubs.backend.Services
import stubs.host.Web

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @Before
    fun setUp() {
        Backend.start()
        Backend.reset()
        token = Backend.login(JsonObject().apply { addProperty("id", 78); addProperty("name", "Omar Test") })
        val cfg = AuthorizationServiceConfiguration(Uri.parse("https://sso.example/a"), Uri.parse("https://sso.example/t"))
        val req = TokenRequest.Builder(cfg, "app").setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("r").build()
        AppAuthUtil.saveAuthState(AuthState().apply { update(TokenResponse.Builder(req).setAccessToken(token).build(), null) })
        app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putInt("PERSON_ID", 78).commit()
        Home.seed(78)
    }

    @After
    fun tearDown() = stopKoin()

    private fun await(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (Backend.busy() == 0 && cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what; toast=${ShadowToast.getTextOfLatestToast()}")
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())
    private fun shown(s: String) = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { d -> views(d.window!!.decorView).any { it is TextView && it.text.toString() == s } } == true
    private fun payable(service: Int) = synchronized(Services.REQUESTS) {
        Services.REQUESTS.first { it.getAsJsonObject("request").get("serviceId").asInt == service && it.get("requestStatusEnum").asInt == 4 && it.getAsJsonObject("request").get("personId").asLong == 78L }
    }

    /** Opens the bank page for the order and presses its Pay button. */
    private fun payOnPage(order: Order, item: PaymentOptionItem) = Robolectric.buildActivity(PaymentBOPActivity::class.java,
            PaymentBOPActivity.getIntent(app, order, item.paymentOption, item)).setup().also { c ->
        val root = c.get().window.decorView
        Web.poll(root)
        assertTrue(Web.lines(Web.views(root)[0]).contains("web-text \"Amount: 25.0 ILS\""))
        assertEquals("Bearer $token", Backend.last("MakePayment").req().header("Authorization"))
        assertTrue(Web.tap(root, "Pay"))
    }

    @Test
    fun paysADeliveryOrderDeclinedThenPaid() {
        val json = payable(12)
        val order = Gson().fromJson(json.toString(), Order::class.java)
        val c = Robolectric.buildActivity(PaymentOptionsActivity::class.java, PaymentOptionsActivity.newIntent(app, order.request.id)).setup()
        val a = c.get()
        val offices = a.findViewById<AutoCompleteTextView>(R.id.postOfficesDropdown)!!
        await("choices") { offices.adapter?.count == 2 && Backend.last("PersonAddresses/GetAll") != null }
        a.findViewById<View>(R.id.isDeliveryServiceCheckBox)!!.performClick()
        // a delivery without an address or a post office is refused
        a.findViewById<View>(R.id.btn_confirmPayment)!!.performClick()
        assertEquals(app.getString(R.string.select_payment_option_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        views(a.window.decorView).filterIsInstance<android.widget.RadioButton>()[1].performClick() // the post office
        offices.setText(offices.adapter.getItem(0).toString(), false)
        offices.onItemClickListener.onItemClick(null, null, 0, 0)
        a.findViewById<View>(R.id.btn_cardPayment)!!.performClick()
        a.findViewById<View>(R.id.btn_confirmPayment)!!.performClick()
        assertTrue(a.isFinishing)
        val item = shadowOf(a).resultIntent.getParcelableExtra<PaymentOptionItem>(PaymentOptionsActivity.EXTRA_PAYMENT_OPTION_ITEM)!!
        assertEquals(listOf(true, 2, 1, R.id.btn_cardPayment), listOf(item.shouldDeliver, item.deliveryLocationId, item.postOfficeId, item.paymentOption))
        c.pause().stop().destroy()
        // the stand-in bank declines: the app shows why and nothing is paid
        val declined = payOnPage(order, item)
        await("declined") { shown("Payment declined") }
        assertEquals(4, json.get("requestStatusEnum").asInt)
        assertNull(Backend.last("CreateNotifyMepsSuccess"))
        declined.pause().stop().destroy()
        // a paying bank (test switch): MEPS is told and the request is paid, with its post office
        Payment.PAID = true
        val paid = payOnPage(order, item)
        await("paid") { shown(app.getString(R.string.ALERT_PAYMENT_SUCCESS_TITLE)) }
        assertEquals(200, Backend.last("CreateNotifyMepsSuccess").status())
        assertEquals(5, json.get("requestStatusEnum").asInt)
        assertTrue(json.has("postOfficeForViewDto"))
        paid.pause().stop().destroy()
    }

    @Test
    fun cardPaymentChecksTheCardAndIsDeclined() {
        val order = Gson().fromJson(payable(31).toString(), Order::class.java)
        val c = Robolectric.buildActivity(PaymentActivity::class.java, PaymentActivity.getIntent(app, order)).setup()
        val root = c.get().window.decorView
        val fields = views(root).filterIsInstance<TextInputEditText>()
        listOf("Omar Test", "4111-1111-1111-111", "30/12", "123").forEachIndexed { i, s -> fields[i].setText(s) }
        val pay = views(root).last { it is TextView && it.text == app.getString(R.string.lbl_pay_1) }
        pay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // 15 digits: the number is refused before any gateway call
        assertTrue(views(root).filterIsInstance<TextInputLayout>().any { it.error != null })
        assertNull(Backend.last("session.php"))
        fields[1].setText("4111-1111-1111-1111")
        pay.performClick()
        await("declined") { shown(app.getString(R.string.payment_failed_title)) }
        assertTrue(Backend.last("transaction.php").body().contains("FAILURE"))
        assertNull(Backend.last("CreateNotifyMepsSuccess"))
        c.pause().stop().destroy()
    }
}
