/*
 * Robolectric tests of paying an order in status 4 for person 78. They cover the choice of
 * delivery and payment option, the bank page being declined and then paid, card form checks with a
 * declined card, and a failed 3-D Secure step. Each screen is built with build(...).setup(), and
 * its web page is read and tapped through the Web helpers. Payment.PAID decides whether the bank
 * page pays. The stored order JSON is read back to see the status the backend ends with.
 */
package ps.mtit.hokomati

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ps.mtit.hokomati.features.gateway3dAuth.NewGateway3DSecureActivity
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.orderDetails.payment.PaymentOptionsActivity
import ps.mtit.hokomati.features.orderDetails.payment.models.PaymentOptionItem
import ps.mtit.hokomati.features.payment.PaymentActivity
import ps.mtit.hokomati.features.paymentBOP.PaymentBOPActivity
import stubs.backend.Backend
import stubs.backend.Backend.obj
import stubs.backend.Home
import stubs.backend.Payment
import stubs.backend.Services
import stubs.host.Web

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    /**
     * Returned by session() and later expected as the Bearer token on MakePayment.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        backend()
        token = session(obj("id", 78, "name", "Omar Test"))
        Home.seed(78)
    }

    @After
    fun tearDown() = close()

    /**
     * True only when a dialog exists and its root has a TextView whose text equals s exactly.
     */
    private fun shown(s: String) = ShadowDialog.getLatestDialog()?.let { views(dialogRoot()).any { it is TextView && it.text.toString() == s } } == true
    /**
     * Finds person 78's order for the service in status 4; it throws if there is none.
     */
    private fun payable(service: Int) = synchronized(Services.REQUESTS) {
        Services.REQUESTS.first { it.getAsJsonObject("request").get("serviceId").asInt == service && it.get("requestStatusEnum").asInt == 4 && it.getAsJsonObject("request").get("personId").asLong == 78L }
    }

    /** Opens the bank page for the order and presses its Pay button. */
    private fun payOnPage(order: Order, item: PaymentOptionItem) = build(PaymentBOPActivity::class.java,
            PaymentBOPActivity.getIntent(app, order, item.paymentOption, item)).setup().also { c ->
        val root = c.get().root
        // Loads the page's content so that its lines can be read and tapped.
        Web.poll(root)
        assertTrue(Web.lines(Web.views(root)[0]).contains("web-text \"Amount: 25.0 ILS\""))
        // MakePayment must carry the session token as a Bearer header.
        assertEquals("Bearer $token", Backend.last("MakePayment").req().header("Authorization"))
        assertTrue(Web.tap(root, "Pay"))
    }

    @Test
    fun paysADeliveryOrderDeclinedThenPaid() {
        val json = payable(12)
        // The Order is parsed from the stored JSON, while json keeps pointing at the stored
        // record, so later reads of it show the status the backend sets.
        val order = Gson().fromJson(json.toString(), Order::class.java)
        val c = build(PaymentOptionsActivity::class.java, PaymentOptionsActivity.newIntent(app, order.request.id)).setup()
        val a = c.get()
        val offices = a.v<AutoCompleteTextView>(R.id.postOfficesDropdown)
        // Ready once the two post offices are listed and the person's addresses have been
        // requested.
        await("choices") { offices.adapter?.count == 2 && Backend.last("PersonAddresses/GetAll") != null }
        a.v<View>(R.id.isDeliveryServiceCheckBox).performClick()
        // a delivery without an address or a post office is refused
        a.v<View>(R.id.btn_confirmPayment).performClick()
        assertEquals(str(R.string.select_payment_option_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        // Radio button 1 picks a post office and button 0 picks the person's address.
        views(a.root).filterIsInstance<android.widget.RadioButton>()[1].performClick() // the post office
        offices.setText(offices.adapter.getItem(0).toString(), false)
        // The item click listener is fired by hand because setText with filtering off selects
        // nothing.
        offices.onItemClickListener.onItemClick(null, null, 0, 0)
        a.v<View>(R.id.btn_cardPayment).performClick()
        // switched to my address with none picked: the office picked before is not sent
        views(a.root).filterIsInstance<android.widget.RadioButton>()[0].performClick()
        a.v<View>(R.id.btn_confirmPayment).performClick()
        assertFalse(a.isFinishing)
        views(a.root).filterIsInstance<android.widget.RadioButton>()[1].performClick()
        offices.onItemClickListener.onItemClick(null, null, 0, 0)
        a.v<View>(R.id.btn_confirmPayment).performClick()
        assertTrue(a.isFinishing)
        val item = shadowOf(a).resultIntent.getParcelableExtra<PaymentOptionItem>(PaymentOptionsActivity.EXTRA_PAYMENT_OPTION_ITEM)!!
        // The chosen item carries delivery on, location 2, post office 1 and the card payment
        // button's id as the option.
        assertEquals(listOf(true, 2, 1, R.id.btn_cardPayment), listOf(item.shouldDeliver, item.deliveryLocationId, item.postOfficeId, item.paymentOption))
        // The options screen is torn down before the bank page is built.
        c.pause().stop().destroy()
        // the stand-in bank declines: the app shows why and nothing is paid
        val declined = payOnPage(order, item)
        await("declined") { shown("Payment declined") }
        // After the decline the order stays in status 4 and MEPS is not notified.
        assertEquals(4, json.get("requestStatusEnum").asInt)
        assertNull(Backend.last("CreateNotifyMepsSuccess"))
        declined.pause().stop().destroy()
        // a paying bank (test switch): MEPS is told and the request is paid, with its post office
        Payment.PAID = true
        payOnPage(order, item)
        await("paid") { shown(str(R.string.ALERT_PAYMENT_SUCCESS_TITLE)) }
        assertEquals(200, Backend.last("CreateNotifyMepsSuccess").status())
        // Once paid, the order moves to status 5 and keeps its post office.
        assertEquals(5, json.get("requestStatusEnum").asInt)
        assertTrue(json.has("postOfficeForViewDto"))
    }

    @Test
    fun cardPaymentChecksTheCardAndIsDeclined() {
        val order = Gson().fromJson(payable(31).toString(), Order::class.java)
        val c = build(PaymentActivity::class.java, PaymentActivity.getIntent(app, order)).setup()
        val root = c.get().root
        val fields = views(root).filterIsInstance<TextInputEditText>()
        // The four text fields are filled in order: holder, card number, expiry and CVV.
        listOf("Omar Test", "4111-1111-1111-111", "30/12", "123").forEachIndexed { i, s -> fields[i].setText(s) }
        val pay = views(root).last { it is TextView && it.text == str(R.string.lbl_pay_1) }
        pay.performClick()
        idle()
        // 15 digits: the number is refused before any gateway call
        assertTrue(views(root).filterIsInstance<TextInputLayout>().any { it.error != null })
        // No session.php call was made, so no gateway call happened for the bad number.
        assertNull(Backend.last("session.php"))
        fields[1].setText("4111-1111-1111-1111")
        pay.performClick()
        await("declined") { shown(str(R.string.payment_failed_title)) }
        // With a valid length the card reaches transaction.php, whose body reports FAILURE.
        assertTrue(Backend.last("transaction.php").body().contains("FAILURE"))
        assertNull(Backend.last("CreateNotifyMepsSuccess"))
    }

    @Test
    fun enrolledCardFailsTheBankAuthenticationAndIsNotPaid() {
        val order = Gson().fromJson(payable(31).toString(), Order::class.java)
        val a = build(PaymentActivity::class.java, PaymentActivity.getIntent(app, order)).setup().get()
        val fields = views(a.root).filterIsInstance<TextInputEditText>()
        // This card number leads to the 3-D Secure page instead of a direct transaction.
        listOf("Omar Test", "5123-4500-0000-0008", "30/12", "123").forEachIndexed { i, s -> fields[i].setText(s) }
        views(a.root).last { it is TextView && it.text == str(R.string.lbl_pay_1) }.performClick()
        // Peeking leaves the started intent in place for the read on the next line.
        await("3-D Secure") { shadowOf(a).peekNextStartedActivityForResult() != null }
        val ask = shadowOf(a).nextStartedActivityForResult
        assertEquals(NewGateway3DSecureActivity::class.java.name, ask.intent.component?.className)
        val page = build(NewGateway3DSecureActivity::class.java, ask.intent).setup().get()
        Web.poll(page.root)
        // Pressing Fail on the bank page finishes it with a result.
        assertTrue(Web.tap(page.root, "Fail"))
        assertTrue(page.isFinishing)
        // Both the result code and the result intent of the bank page go back to the payment
        // screen.
        shadowOf(a).receiveResult(ask.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        await("failed") { shown(str(R.string.payment_failed_title)) }
        // A failed authentication never reaches transaction.php.
        assertNull(Backend.last("transaction.php"))
    }
}
