/*
 * Robolectric tests of the order details screen for person 81, whose orders come from
 * Home.seed(81): viewing a completed order, sending and then cancelling a saved one, and editing a
 * draft. request() picks a stored order record from Services.REQUESTS by person, service and
 * status, and open() starts OrderDetailsActivity with only that order's id, as a list row does.
 * The screen then has to fetch the details itself, and open() waits for a new GetRequestForView
 * call and for a given text. After each action the tests read the same stored records back to
 * check what the backend now holds. Every read of Services.REQUESTS here is synchronized on the
 * list.
 */
package ps.mtit.hokomati

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ps.mtit.hokomati.features.addOrder.AddOrderActivity
import ps.mtit.hokomati.features.addOrder.views.BaseQuestionView
import ps.mtit.hokomati.features.imageViewer.ImageViewerActivity
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.main.myOrders.Request
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import ps.mtit.hokomati.features.orderDetails.steps.OrderStepAdapter
import ps.mtit.hokomati.features.orderDetails.views.ShowAttachmentView
import stubs.backend.Backend
import stubs.backend.Backend.obj
import stubs.backend.Home
import stubs.backend.Services

@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    @Before
    fun setUp() {
        backend()
        session(obj("id", 81, "personId", 81, "name", "سارة", "surname", "خالد", "firstNameEn", "Sara", "fourthNameEn", "Khaled", "identityNo", "901234567"))
        Home.seed(81)
    }

    @After
    fun tearDown() = close()

    /**
     * Throws if no stored order matches the person, service and status.
     */
    private fun request(person: Long, svc: Int, st: Int) = synchronized(Services.REQUESTS) {
        Services.REQUESTS.first { it.getAsJsonObject("request").let { q -> q.get("personId").asLong == person && q.get("serviceId").asInt == svc } && it.get("requestStatusEnum").asInt == st }
    }
    private fun id(o: JsonObject) = o.getAsJsonObject("request").get("id").asString

    /** Opens the order as a list row does, and waits for its view. */
    private fun open(o: JsonObject, shown: String): Activity {
        // The count is taken before launch so that the wait needs this screen's own fetch.
        val n = count("GetRequestForView")
        val a = launch(OrderDetailsActivity::class.java, OrderDetailsActivity.getIntent(app, Order(request = Request(id = id(o)))))
        await("details") { count("GetRequestForView") > n && text(a, shown) != null }
        return a
    }

    /**
     * The screen has two step lists, one for the order status and one for delivery, and
     * isDeliveryRequestStatus tells them apart; single() throws unless exactly one adapter
     * matches.
     */
    private fun steps(a: Activity, delivery: Boolean) = views(a.root).filterIsInstance<RecyclerView>().map { it.adapter }
        .filterIsInstance<OrderStepAdapter>().single { it.isDeliveryRequestStatus == delivery }.itemCount

    @Test
    fun showsAnOrderWithItsStepsAnswersPostOfficeAndReport() {
        // Service 11 in status 7 is the order shown below as completed.
        val o = request(81, 11, 7)
        // paid with pick-up at a post office, as the payment stand-in leaves it
        o.add("postOfficeForViewDto", JsonObject().apply { addProperty("governorateName", "رام الله"); addProperty("localityName", "البيرة"); add("personAddress", null) })
        val a = open(o, str(R.string.type_completed))
        assertTrue(text(a, "تجديد جواز السفر") != null && text(a, "R" + id(o)) != null)
        // the form's answers: the name, a choice by its label, and the photo
        assertTrue(text(a, "Sara Khaled") != null && text(a, "استلام شخصي") != null)
        assertEquals(6, steps(a, false)) // submitted, new, under supervision, payable, paid, completed
        // The delivery list holds 4 steps.
        assertEquals(4, steps(a, true))
        // Tapping the status title opens the step lists whose step labels are awaited next.
        text(a, str(R.string.lbl_order_status_1))!!.performClick()
        await("steps") { text(a, str(R.string.type_under_supervisor)) != null && text(a, str(R.string.Enum_RequestDeliveryStatusEnum_12)) != null }
        assertTrue(text(a, "${str(R.string.governorate)}: رام الله, ${str(R.string.locality)}: البيرة") != null)
        views(a.root).filterIsInstance<ShowAttachmentView>().single().performClick()
        assertEquals(ImageViewerActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        text(a, str(R.string.lbl_report_1))!!.performClick()
        var viewer: Intent? = null
        // The report arrives after a download, so the wait keeps the first started intent it sees.
        await("report") { shadowOf(a).nextStartedActivity?.also { viewer = it } != null }
        assertEquals(Intent.ACTION_VIEW, viewer!!.action)
        assertEquals("application/pdf", viewer!!.type)
        assertEquals("ps.mtit.hokomati.fileprovider", viewer!!.data!!.authority)
        // The file is read as ISO-8859-1 so that each byte becomes one character; it must start
        // with the PDF header and carry the order's R-prefixed id.
        assertTrue(File(app.cacheDir, "temp.pdf").readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF") && it.contains("R" + id(o)) })
        // another person's order is not shown
        Home.seed(82)
        // The wait is on the actions label, since this order's own text never appears.
        val other = open(request(82, 11, 7), str(R.string.lbl_actions_1))
        await("refused") { ShadowToast.getTextOfLatestToast() == "الطلب غير موجود" }
        assertEquals(404, Backend.last("GetRequestForView").status())
        assertNull(text(other, "تجديد جواز السفر"))
    }

    @Test
    fun sendsASavedOrderThenCancelsItOnceConfirmed() {
        val o = request(81, 11, 1)
        val a = open(o, str(R.string.type_saved))
        // A saved order offers edit and cancel but no pay.
        assertTrue(text(a, str(R.string.lbl_edit_1)) != null && text(a, str(R.string.lbl_cancel_order_1)) != null)
        assertNull(text(a, str(R.string.lbl_pay_1)))
        text(a, str(R.string.lbl_send_1))!!.performClick()
        await("sent") { text(a, str(R.string.type_submitted)) != null }
        // Sending carries the session person's id.
        assertEquals("81", Backend.last("SendRequest").req().param("personId"))
        assertNull(text(a, str(R.string.lbl_send_1)))
        assertNull(text(a, str(R.string.lbl_edit_1)))
        // the confirmation declined: nothing is cancelled
        text(a, str(R.string.lbl_cancel_order_1))!!.performClick()
        // In this dialog confirm_button leaves the order as it is, and cancel_button is the one
        // that cancels it.
        views(dialogRoot()).first { it.id == R.id.confirm_button }.performClick()
        idle()
        assertEquals(0, count("ChangeRequestStatus"))
        text(a, str(R.string.lbl_cancel_order_1))!!.performClick()
        views(dialogRoot()).first { it.id == R.id.cancel_button }.performClick()
        await("canceled") { text(a, str(R.string.type_canceled)) != null }
        // Cancelling sends requestStatusEnum 8.
        assertEquals(8, Backend.last("ChangeRequestStatus").req().integer("requestStatusEnum", 0))
        assertNull(text(a, str(R.string.lbl_cancel_order_1)))
        // The stored history now lists saved, submitted and canceled, in that order.
        assertEquals(listOf(1, 2, 8), o.getAsJsonArray("requestStatusList").map { it.asJsonObject.get("status").asInt })
    }

    @Test
    fun editsADraftThroughTheOrderForm() {
        val o = request(81, 11, 1)
        val a = open(o, str(R.string.type_saved))
        text(a, str(R.string.lbl_edit_1))!!.performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(AddOrderActivity::class.java.name, started.component!!.className)
        val e = launch(AddOrderActivity::class.java, started)
        // Question 1004 is the name field, prefilled from the session's English names.
        val name = views(e.root).filterIsInstance<BaseQuestionView>().first { it.questionObject.question.id == 1004 }
        val field = views(name).first { it is EditText } as EditText
        await("prefilled") { field.text.toString() == "Sara Khaled" }
        field.setText("Sara Ahmad Khaled")
        text(e, str(R.string.lbl_save_draft_1))!!.performClick()
        // Saving a draft makes exactly one CreateOrEdit call.
        await("saved") { count("Requests/CreateOrEdit") == 1 }
        assertEquals(200, Backend.last("Requests/CreateOrEdit").status())
        val now = synchronized(Services.REQUESTS) { Services.REQUESTS.first { id(it) == id(o) } }
        // The stored record now carries the edited name as the answer to question 1004.
        assertEquals("Sara Ahmad Khaled", answer(now, 1004))
        assertEquals("G1", answer(now, 1008)) // the other answers are kept
    }
}
