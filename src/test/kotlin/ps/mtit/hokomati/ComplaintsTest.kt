/*
 * Robolectric tests for the complaints list and its status filter, complaint creation through a
 * service's e-form, reopening and closing a resolved complaint, and adding, editing and deleting
 * an address. All of them run against the Backend with a signed-in session. Screens that return
 * results are driven by launching the started intent as an activity and feeding its result back
 * with receiveResult. Waits watch backend call counts and visible text together, so assertions run
 * only after a screen has both requested and shown its data.
 */
package ps.mtit.hokomati

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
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
import ps.mtit.hokomati.features.addOrder.views.MultiLineEditTextQuestionView
import ps.mtit.hokomati.features.addOrder.views.UrgencyQuestionView
import ps.mtit.hokomati.features.createIncident.CreateIncidentActivity
import ps.mtit.hokomati.features.incidents.Incident
import ps.mtit.hokomati.features.incidents.IncidentsActivity
import ps.mtit.hokomati.features.myAddresses.MyAddressesActivity
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import stubs.backend.Backend
import stubs.backend.Backend.obj

@RunWith(RobolectricTestRunner::class)
class ComplaintsTest {
    @Before
    fun setUp() {
        backend()
        // Opens a session for user id 77 before each test; no sign-in screen is driven here.
        session(obj("id", 77, "name", "Sara Test"))
    }

    @After
    fun tearDown() = close()

    @Test
    fun listsMyComplaintsAndFiltersThem() {
        val list = launch(IncidentsActivity::class.java)
        val rv = views(list.root).filterIsInstance<RecyclerView>().first()
        // The backend returns one complaint, shown with the resolved label.
        await("list") { rv.adapter?.itemCount == 1 && text(list.root, str(R.string.resolved)) != null }
        assertTrue(views(rv).any { it is TextView && it.text.startsWith("INC-") })
        // a cancelled filter keeps the list as it is
        shadowOf(list).clickMenuItem(R.id.nav_filterIncidents)
        // The menu item starts a filter screen for a result. A RESULT_CANCELED answer with no data
        // must not reload, so GetMyIncidents stays at one call.
        var started = shadowOf(list).nextStartedActivityForResult
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(1, count("GetMyIncidents"))
        shadowOf(list).clickMenuItem(R.id.nav_filterIncidents)
        started = shadowOf(list).nextStartedActivityForResult
        // Launches whatever screen class the intent names, cast to Activity, using the same
        // intent.
        val filter = launch(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java), started.intent)
        // Choosing index 4 sends incidentStatusFilter 5, as checked below.
        pick(views(filter.root).filterIsInstance<AutoCompleteTextView>().first(), 4)
        text(filter.root, str(R.string.lbl_apply_1))!!.performClick()
        assertTrue(filter.isFinishing)
        shadowOf(list).receiveResult(started.intent, shadowOf(filter).resultCode, null)
        // The filtered reload is the second GetMyIncidents call, and it returns no items.
        await("filtered") { count("GetMyIncidents") == 2 && rv.adapter?.itemCount == 0 }
        assertEquals("5", Backend.last("GetMyIncidents").req().query["incidentStatusFilter"]!![0])
        assertTrue(text(list.root, str(R.string.lbl_no_incidents_2)) != null)
    }

    @Test
    fun createsAComplaint() {
        val act = launch(CreateIncidentActivity::class.java)
        val services = views(act.root).filterIsInstance<AutoCompleteTextView>().first()
        // The service picker is ready once its adapter holds the two services.
        await("services") { services.adapter?.count == 2 }
        // Sending before a service is chosen only shows a toast.
        views(act.root).last { it is android.widget.Button && (it as TextView).text == str(R.string.create_incident) }.performClick()
        assertEquals(str(R.string.please_select_service), ShadowToast.getTextOfLatestToast())
        pick(services, 0)
        // Waits until the chosen service's e-form has put a visible plain EditText on screen.
        await("form") { views(act.root).any { it is EditText && it.isShown && it !is AutoCompleteTextView } }
        // the e-form asks for the urgency too
        pick(views(views(act.root).first { it is UrgencyQuestionView }).filterIsInstance<AutoCompleteTextView>().first(), 1)
        val send = views(act.root).last { it is android.widget.Button && (it as TextView).text == str(R.string.create_incident) }
        val answer = views(act.root).first { it is MultiLineEditTextQuestionView }
        send.performClick()
        // An empty answer sets the error on the answer's TextInputLayout, and nothing is sent.
        await("answer required") { views(answer).filterIsInstance<TextInputLayout>().first().isErrorEnabled }
        assertEquals(0, count("Incidents/CreateOrEdit"))
        views(answer).filterIsInstance<EditText>().first().setText("The office was closed at 10 am")
        send.performClick()
        // Waits for the single CreateOrEdit call and the success dialog.
        await("sent") { count("Incidents/CreateOrEdit") == 1 && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(text(dialogRoot(), str(R.string.order_add_successfully)) != null)
        views(dialogRoot()).first { it.id == R.id.confirm_button }.performClick()
        // Drains every started activity into a list, so the details screen is found whatever was
        // started before it.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val details = opened.first { it.component!!.className == OrderDetailsActivity::class.java.name }
        // The details intent carries the new Incident, whose code starts with INC-.
        assertTrue(details.getParcelableExtra<Incident>("incident")!!.incident.code.startsWith("INC-"))
    }

    /**
     * Opens the single resolved complaint and returns its details screen. childCount is awaited as
     * well, because getChildAt(0) needs a laid-out row and not just adapter data.
     */
    private fun openResolvedComplaint(): Activity {
        val list = launch(IncidentsActivity::class.java)
        val rv = views(list.root).filterIsInstance<RecyclerView>().first()
        await("list") { rv.adapter?.itemCount == 1 && rv.childCount == 1 }
        rv.getChildAt(0).performClick()
        idle()
        val details = launch(OrderDetailsActivity::class.java, shadowOf(list).nextStartedActivity)
        // Details count as loaded after one GetIncidentForView call with the reopen action
        // visible.
        await("details") { count("GetIncidentForView") == 1 && text(details.root, str(R.string.lbl_reopen_1)) != null }
        return details
    }

    @Test
    fun reopensAResolvedComplaintWithAComment() {
        val details = openResolvedComplaint()
        text(details.root, str(R.string.lbl_reopen_1))!!.performClick()
        idle()
        val dlg = dialogRoot()
        val comment = views(dlg).first { it.id == R.id.reason_edit_text } as EditText
        // A two-letter reason is refused with an error on the reason layout.
        comment.setText("no")
        views(dlg).first { it.id == R.id.confirm_button }.performClick()
        assertTrue((views(dlg).first { it.id == R.id.reason_layout } as TextInputLayout).isErrorEnabled)
        comment.setText("Still closed on Fridays")
        views(dlg).first { it.id == R.id.confirm_button }.performClick()
        // A successful reopen reloads the details with a second GetIncidentForView call, and they
        // now show the reopened label.
        await("reopened") { count("GetIncidentForView") == 2 && text(details.root, str(R.string.reopened)) != null }
        val sent = Backend.last("CreateOrEditIncidentStatus").req()
        // Reopening sends status value 6 with the typed comment as the description; closing sends
        // 5.
        assertEquals(6, sent.integer("incidentStatusEnum", 0))
        assertEquals("Still closed on Fridays", sent.param("description"))
        // The reopen action disappears once the complaint is reopened.
        assertNull(text(details.root, str(R.string.lbl_reopen_1)))
    }

    @Test
    fun closesAResolvedComplaint() {
        val details = openResolvedComplaint()
        text(details.root, str(R.string.lbl_close_complaint_1))!!.performClick()
        // Closing needs no dialog, and the reload shows the closed label.
        await("closed") { count("GetIncidentForView") == 2 && text(details.root, str(R.string.closed)) != null }
        assertEquals(5, Backend.last("CreateOrEditIncidentStatus").req().integer("incidentStatusEnum", 0))
        assertNull(text(details.root, str(R.string.lbl_close_complaint_1)))
    }

    @Test
    fun addsEditsAndDeletesAnAddress() {
        val list = launch(MyAddressesActivity::class.java)
        val rv = views(list.root).filterIsInstance<RecyclerView>().first()
        // The list starts empty, so the wait is on its first GetAll call.
        await("empty list") { count("PersonAddresses/GetAll") == 1 }
        // The floating action button starts the address form for a result.
        views(list.root).first { it is com.google.android.material.floatingactionbutton.FloatingActionButton }.performClick()
        var started = shadowOf(list).nextStartedActivityForResult
        var form = launch(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java), started.intent)
        val gov = form.v<AutoCompleteTextView>(R.id.governorateAutoCompleteTextView)
        await("governorates") { gov.adapter?.count == 2 }
        pick(gov, 1)
        val loc = form.v<AutoCompleteTextView>(R.id.localityAutoCompleteTextView)
        // The locality list is awaited after the governorate pick.
        await("localities") { loc.adapter?.count == 2 }
        pick(loc, 0)
        form.v<EditText>(R.id.addressNameText).setText("Home")
        // A postal code of seven digits only is refused with an error and no save request; the
        // same digits with a leading letter are accepted.
        form.v<EditText>(R.id.postalCodeTextInputEditText).setText("1234567")
        text(form.root, str(R.string.lbl_save_1))!!.performClick()
        idle()
        assertTrue(form.v<TextInputLayout>(R.id.postalCodeTextInputLayout).isErrorEnabled)
        assertEquals(0, count("PersonAddresses/CreateOrEdit"))
        form.v<EditText>(R.id.postalCodeTextInputEditText).setText("P1234567")
        text(form.root, str(R.string.lbl_save_1))!!.performClick()
        await("saved") { form.isFinishing }
        // The save returned HTTP 200 before the form's result goes back to the list.
        assertEquals(200, Backend.last("PersonAddresses/CreateOrEdit").status())
        shadowOf(list).receiveResult(started.intent, shadowOf(form).resultCode, null)
        // The new address appears as the only row, showing its name and the chosen locality.
        await("one address") { rv.adapter?.itemCount == 1 && rv.childCount == 1 && text(list.root, "Home") != null }
        assertTrue(text(list.root, "مدينة نابلس") != null)

        // The row's edit button reopens the form for a result, prefilled with the saved locality.
        rv.getChildAt(0).findViewById<View>(R.id.address_edit_button)!!.performClick()
        started = shadowOf(list).nextStartedActivityForResult
        form = launch(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java), started.intent)
        await("prefilled") { form.v<AutoCompleteTextView>(R.id.localityAutoCompleteTextView).text.toString() == "مدينة نابلس" }
        form.v<EditText>(R.id.addressNameText).setText("Work")
        text(form.root, str(R.string.lbl_save_1))!!.performClick()
        await("edited") { form.isFinishing }
        shadowOf(list).receiveResult(started.intent, shadowOf(form).resultCode, null)
        await("renamed") { text(list.root, "Work") != null }
        // Create and edit together make two CreateOrEdit calls.
        assertEquals(2, count("PersonAddresses/CreateOrEdit"))

        // Delete asks for confirmation in an AlertDialog, and its positive button confirms.
        rv.getChildAt(0).findViewById<View>(R.id.address_delete_button)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await("deleted") { count("PersonAddresses/Delete") == 1 && rv.adapter?.itemCount == 0 }
        // The latest GetAll reply no longer lists the renamed address.
        assertFalse(Backend.last("PersonAddresses/GetAll").body().contains("Work"))
    }
}
