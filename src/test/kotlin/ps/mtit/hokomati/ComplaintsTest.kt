package ps.mtit.hokomati

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ps.mtit.hokomati.features.addOrder.views.MultiLineEditTextQuestionView
import ps.mtit.hokomati.features.addOrder.views.UrgencyQuestionView
import ps.mtit.hokomati.features.createIncident.CreateIncidentActivity
import ps.mtit.hokomati.features.incidents.IncidentsActivity
import ps.mtit.hokomati.features.myAddresses.MyAddressesActivity
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import ps.mtit.hokomati.utils.sso.AppAuthUtil
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class ComplaintsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.start()
        Backend.reset()
        val token = Backend.login(JsonObject().apply { addProperty("id", 77); addProperty("name", "Sara Test") })
        val cfg = AuthorizationServiceConfiguration(Uri.parse("https://sso.example/a"), Uri.parse("https://sso.example/t"))
        val req = TokenRequest.Builder(cfg, "app").setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("r").build()
        AppAuthUtil.saveAuthState(AuthState().apply { update(TokenResponse.Builder(req).setAccessToken(token).build(), null) })
        app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putInt("PERSON_ID", 77).commit()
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
    private fun root(a: Activity) = a.window.decorView
    private fun text(root: View, s: String) = views(root).firstOrNull { it is TextView && it.text.toString() == s && it.isShown }
    private fun str(id: Int) = app.getString(id)
    private fun count(path: String) = synchronized(Backend.LOG) { Backend.LOG.count { it.req()?.path?.endsWith(path) == true } }
    private fun pick(v: AutoCompleteTextView, i: Int) {
        // what a tap on the dropdown's row i does: the row's text goes into the field, then the field's item listener runs
        v.setText(v.adapter.getItem(i).toString(), false)
        v.onItemClickListener.onItemClick(null, v.adapter.getView(i, null, v.parent as ViewGroup), i, i.toLong())
    }
    private fun dialogRoot() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun listsMyComplaintsAndFiltersThem() {
        val list = Robolectric.buildActivity(IncidentsActivity::class.java).setup().get()
        val rv = views(root(list)).filterIsInstance<RecyclerView>().first()
        await("list") { rv.adapter?.itemCount == 1 && text(root(list), str(R.string.resolved)) != null }
        assertTrue(views(rv).any { it is TextView && it.text.startsWith("INC-") })
        // a cancelled filter keeps the list as it is
        shadowOf(list).clickMenuItem(R.id.nav_filterIncidents)
        var started = shadowOf(list).nextStartedActivityForResult
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, count("GetMyIncidents"))
        shadowOf(list).clickMenuItem(R.id.nav_filterIncidents)
        started = shadowOf(list).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java), started.intent).setup().get()
        pick(views(root(filter)).filterIsInstance<AutoCompleteTextView>().first(), 4)
        text(root(filter), str(R.string.lbl_apply_1))!!.performClick()
        assertTrue(filter.isFinishing)
        shadowOf(list).receiveResult(started.intent, shadowOf(filter).resultCode, null)
        await("filtered") { count("GetMyIncidents") == 2 && rv.adapter?.itemCount == 0 }
        assertEquals("5", Backend.last("GetMyIncidents").req().query["incidentStatusFilter"]!![0])
        assertTrue(text(root(list), str(R.string.lbl_no_incidents_2)) != null)
    }

    @Test
    fun createsAComplaint() {
        val act = Robolectric.buildActivity(CreateIncidentActivity::class.java).setup().get()
        val services = views(root(act)).filterIsInstance<AutoCompleteTextView>().first()
        await("services") { services.adapter?.count == 2 }
        views(root(act)).last { it is android.widget.Button && (it as TextView).text == str(R.string.create_incident) }.performClick()
        assertEquals(str(R.string.please_select_service), ShadowToast.getTextOfLatestToast())
        pick(services, 0)
        await("form") { views(root(act)).any { it is EditText && it.isShown && it !is AutoCompleteTextView } }
        // the e-form asks for the urgency too
        pick(views(views(root(act)).first { it is UrgencyQuestionView }).filterIsInstance<AutoCompleteTextView>().first(), 1)
        val send = views(root(act)).last { it is android.widget.Button && (it as TextView).text == str(R.string.create_incident) }
        val answer = views(root(act)).first { it is MultiLineEditTextQuestionView }
        send.performClick()
        await("answer required") { views(answer).filterIsInstance<TextInputLayout>().first().isErrorEnabled }
        assertEquals(0, count("Incidents/CreateOrEdit"))
        views(answer).filterIsInstance<EditText>().first().setText("The office was closed at 10 am")
        send.performClick()
        await("sent") { count("Incidents/CreateOrEdit") == 1 && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(200, Backend.last("Incidents/CreateOrEdit").status())
        assertTrue(Backend.last("Incidents/CreateOrEdit").body().contains("INC-"))
        views(dialogRoot()).first { it.id == R.id.confirm_button }.performClick()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(opened.any { it.component!!.className == OrderDetailsActivity::class.java.name && it.hasExtra("incident") })
    }

    private fun openResolvedComplaint(): Activity {
        val list = Robolectric.buildActivity(IncidentsActivity::class.java).setup().get()
        val rv = views(root(list)).filterIsInstance<RecyclerView>().first()
        await("list") { rv.adapter?.itemCount == 1 && rv.childCount == 1 }
        rv.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        await("details") { count("GetIncidentForView") == 1 && text(root(details), str(R.string.lbl_reopen_1)) != null }
        return details
    }

    @Test
    fun reopensAResolvedComplaintWithAComment() {
        val details = openResolvedComplaint()
        text(root(details), str(R.string.lbl_reopen_1))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dlg = dialogRoot()
        val comment = views(dlg).first { it.id == R.id.reason_edit_text } as EditText
        comment.setText("no")
        views(dlg).first { it.id == R.id.confirm_button }.performClick()
        assertTrue((views(dlg).first { it.id == R.id.reason_layout } as TextInputLayout).isErrorEnabled)
        comment.setText("Still closed on Fridays")
        views(dlg).first { it.id == R.id.confirm_button }.performClick()
        await("reopened") { count("GetIncidentForView") == 2 && text(root(details), str(R.string.reopened)) != null }
        val sent = Backend.last("CreateOrEditIncidentStatus").req()
        assertEquals(6, sent.integer("incidentStatusEnum", 0))
        assertEquals("Still closed on Fridays", sent.param("description"))
        assertNull(text(root(details), str(R.string.lbl_reopen_1)))
    }

    @Test
    fun closesAResolvedComplaint() {
        val details = openResolvedComplaint()
        text(root(details), str(R.string.lbl_close_complaint_1))!!.performClick()
        await("closed") { count("GetIncidentForView") == 2 && text(root(details), str(R.string.closed)) != null }
        assertEquals(5, Backend.last("CreateOrEditIncidentStatus").req().integer("incidentStatusEnum", 0))
        assertNull(text(root(details), str(R.string.lbl_close_complaint_1)))
    }

    @Test
    fun addsEditsAndDeletesAnAddress() {
        val list = Robolectric.buildActivity(MyAddressesActivity::class.java).setup().get()
        val rv = views(root(list)).filterIsInstance<RecyclerView>().first()
        await("empty list") { count("PersonAddresses/GetAll") == 1 }
        views(root(list)).first { it is com.google.android.material.floatingactionbutton.FloatingActionButton }.performClick()
        var started = shadowOf(list).nextStartedActivityForResult
        var form = Robolectric.buildActivity(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java), started.intent).setup().get()
        val gov = form.findViewById<AutoCompleteTextView>(R.id.governorateAutoCompleteTextView)!!
        await("governorates") { gov.adapter?.count == 2 }
        pick(gov, 1)
        val loc = form.findViewById<AutoCompleteTextView>(R.id.localityAutoCompleteTextView)!!
        await("localities") { loc.adapter?.count == 2 }
        pick(loc, 0)
        form.findViewById<EditText>(R.id.addressNameText)!!.setText("Home")
        form.findViewById<EditText>(R.id.postalCodeTextInputEditText)!!.setText("1234567")
        text(root(form), str(R.string.lbl_save_1))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.findViewById<TextInputLayout>(R.id.postalCodeTextInputLayout)!!.isErrorEnabled)
        assertEquals(0, count("PersonAddresses/CreateOrEdit"))
        form.findViewById<EditText>(R.id.postalCodeTextInputEditText)!!.setText("P1234567")
        text(root(form), str(R.string.lbl_save_1))!!.performClick()
        await("saved") { form.isFinishing }
        assertEquals(200, Backend.last("PersonAddresses/CreateOrEdit").status())
        shadowOf(list).receiveResult(started.intent, shadowOf(form).resultCode, null)
        await("one address") { rv.adapter?.itemCount == 1 && rv.childCount == 1 && text(root(list), "Home") != null }
        assertTrue(text(root(list), "مدينة نابلس") != null)

        rv.getChildAt(0).findViewById<View>(R.id.address_edit_button)!!.performClick()
        started = shadowOf(list).nextStartedActivityForResult
        form = Robolectric.buildActivity(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java), started.intent).setup().get()
        await("prefilled") { form.findViewById<AutoCompleteTextView>(R.id.localityAutoCompleteTextView)!!.text.toString() == "مدينة نابلس" }
        form.findViewById<EditText>(R.id.addressNameText)!!.setText("Work")
        text(root(form), str(R.string.lbl_save_1))!!.performClick()
        await("edited") { form.isFinishing }
        shadowOf(list).receiveResult(started.intent, shadowOf(form).resultCode, null)
        await("renamed") { text(root(list), "Work") != null }
        assertEquals(2, count("PersonAddresses/CreateOrEdit"))

        rv.getChildAt(0).findViewById<View>(R.id.address_delete_button)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await("deleted") { count("PersonAddresses/Delete") == 1 && rv.adapter?.itemCount == 0 }
        assertFalse(Backend.last("PersonAddresses/GetAll").body().contains("Work"))
    }
}
