/*
 * Covers the ministry service screens against the stub backend, signed in as person 70 with
 * LANGUAGE set to 1. The tests browse ministries and their services, fill an AddOrderActivity
 * e-form and send or save it, run enquiries with and without a form, manage shortcuts, and open
 * the image and PDF viewers. AddOrderActivity takes its service from the MINISTRY_SERVICE
 * preference that service() writes; when ORDER_FOR_EDIT is set, it edits that order instead.
 * Questions are found by their form question id. Results are read back from the stub's
 * Services.REQUESTS, filtered to this person by mine().
 */
package ps.mtit.hokomati

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ps.mtit.hokomati.features.addOrder.AddOrderActivity
import ps.mtit.hokomati.features.addOrder.AddOrderViewModel
import ps.mtit.hokomati.features.addOrder.views.BaseQuestionView
import ps.mtit.hokomati.features.addOrder.views.EFormView
import ps.mtit.hokomati.features.enquiryResult.EnquiryResultActivity
import ps.mtit.hokomati.features.enquiryResult.views.EnquiryPdfActivity
import ps.mtit.hokomati.features.findServices.FindServicesActivity
import ps.mtit.hokomati.features.imageViewer.ImageViewerActivity
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import ps.mtit.hokomati.features.pdf.PDFViewerActivity
import ps.mtit.hokomati.features.selectMinistry.SelectMinistryActivity
import ps.mtit.hokomati.features.selectService.SelectMinistryServiceActivity
import ps.mtit.hokomati.features.shortcuts.ShortcutsActivity
import stubs.backend.Backend
import stubs.backend.Backend.obj
import stubs.backend.Services

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    @Before
    fun setUp() {
        backend()
        session(obj("id", 70, "name", "Ahmad", "surname", "Saleh", "identityNo", "401234567"))
        // commit() makes the language setting take effect before any screen is launched.
        prefs.edit().putInt("LANGUAGE", 1).commit()
    }

    @After
    fun tearDown() = close()

    /**
     * Writes the service JSON that AddOrderActivity reads. hasForm is derived from form, so form 0
     * gives hasForm false with formId 0, as the enquiry-without-form test needs. name is inserted
     * raw and must not contain quotes.
     */
    private fun service(id: Int, type: Int, form: Int, name: String, copies: Boolean = false) = prefs.edit().putString("MINISTRY_SERVICE",
        """{"service":{"id":$id,"serviceTypeId":$type,"hasForm":${form > 0},"formId":$form,"name":"$name","isAllowCopies":$copies},"organizationName":"Ministry"}""").commit()
    /**
     * Returns the first question view whose form question id matches; first throws when the form
     * has no such question.
     */
    private fun question(a: Activity, id: Int) = views(a.root).filterIsInstance<BaseQuestionView>().first { it.questionObject.question.id == id }
    /**
     * Types into the first EditText found inside the given view, whatever kind of question it is.
     */
    private fun type(v: View, s: String) = (views(v).first { it is EditText } as EditText).setText(s)
    /**
     * Returns the error of the first TextInputLayout inside the view, or null when it shows none.
     */
    private fun error(v: View) = views(v).filterIsInstance<TextInputLayout>().first().error?.toString()
    /**
     * filter builds a new list while the REQUESTS monitor is held, so callers get a snapshot that
     * later additions do not change.
     */
    private fun mine() = synchronized(Services.REQUESTS) { Services.REQUESTS.filter { it.getAsJsonObject("request").get("personId").asLong == 70L } }

    @Test
    fun pickMinistryAndService() {
        val a = launch(SelectMinistryActivity::class.java)
        // await takes a label and a condition; both ministries must be listed before searching.
        await("ministries") { text(a, "Ministry of Transport") != null && text(a, "Ministry of Health") != null }
        val search = views(a.root).first { it is EditText } as EditText
        search.setText("tra")
        // The search runs locally and ignores case: "tra" keeps "Ministry of Transport" and hides
        // "Ministry of Health".
        await("local search") { text(a, "Ministry of Health") == null && text(a, "Ministry of Transport") != null }
        tap(text(a, "Ministry of Transport"))
        assertEquals(SelectMinistryServiceActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val s = launch(SelectMinistryServiceActivity::class.java)
        await("services") { text(s, "Driving licence status") != null && text(s, "Traffic fines enquiry") != null }
        // A service from another ministry must not appear in Transport's list.
        assertNull(text(s, "Passport renewal"))
        tap(text(s, "Driving licence status"))
        // Driving licence status opens the enquiry result screen, while the fines enquiry opens
        // the order form.
        assertEquals(EnquiryResultActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
        tap(text(s, "Traffic fines enquiry"))
        assertEquals(AddOrderActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
    }

    @Test
    fun applyForServiceWithRulesAndDependency() {
        // Service 11 with form 101 is the passport form, which has required, regex-checked and
        // dependent questions.
        service(11, 2, 101, "Passport renewal")
        val a = launch(AddOrderActivity::class.java)
        await("form") { text(a, "Full name in English") != null }
        // Question 1012 starts hidden and appears only when "By post" is chosen.
        assertEquals(View.GONE, question(a, 1012).visibility)
        tap(text(a, str(R.string.lbl_send_1)))
        // Sending the empty form marks the required questions, here 1004 and 1007.
        await("required") { error(question(a, 1004)) != null }
        assertTrue(error(question(a, 1007)) != null)
        type(question(a, 1004), "Ahmad1")
        tap(text(a, str(R.string.lbl_send_1)))
        // "Ahmad1" fails the form's pattern, and the message shown is the form's own text.
        await("regex") { error(question(a, 1004)) == "Latin letters only (3 to 50)" }
        // Each failed validation stops the send, so no CreateOrEdit request has been recorded yet.
        assertNull(Backend.last("Requests/CreateOrEdit"))
        type(question(a, 1004), "Ahmad Saleh")
        tap(text(a, "By post"))
        // Choosing "By post" reveals the dependent address question.
        assertEquals(View.VISIBLE, question(a, 1012).visibility)
        type(question(a, 1012), "12 Main Street, Ramallah")
        // the governorate list filtered by typing: its only row is the one recorded
        val governorate = views(question(a, 1008)).first { it is AutoCompleteTextView } as AutoCompleteTextView
        // Typing "Heb" filters the list down to one row, which is then picked at index 0.
        governorate.setText("Heb")
        settle()
        pick(governorate, 0)
        // the required birth date is picked in the calendar: a day, then OK
        tap(views(question(a, 1007)).first { it is EditText })
        settle()
        // The calendar dialog's day cell labelled "15" is located by its text.
        val day = views(dialogRoot()).first { it is TextView && it.text.toString() == "15" }
        (day.parent as android.widget.AdapterView<*>).run { performItemClick(day, indexOfChild(day) + firstVisiblePosition, 0) }
        tap(views(dialogRoot()).first { it is TextView && it.text.toString() == "OK" })
        tap(text(a, str(R.string.lbl_send_1)))
        // The send is complete when a request exists for person 70 and the confirmation dialog is
        // showing.
        await("sent") { mine().isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        val o = mine()[0]
        // A sent form is recorded with status 2; the draft test below records 1.
        assertEquals(2, o.get("requestStatusEnum").asInt)
        // The delivery choice is stored by its code "POST", and the governorate by "G3", not by
        // the labels shown.
        assertEquals("POST", answer(o, 1011))
        assertEquals("12 Main Street, Ramallah", answer(o, 1012))
        assertEquals("G3", answer(o, 1008))
        // The picked date is stored starting with the day, for example "15/...".
        assertTrue(answer(o, 1007).startsWith("15/"))
        tap(dialogRoot().findViewById(R.id.confirm_button))
        idle()
        // Drains every queued started activity, because the confirm step may start more than one
        // screen; OrderDetailsActivity must be among them.
        val next = generateSequence { shadowOf(a).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(next.toString(), OrderDetailsActivity::class.java.name in next)
    }

    @Test
    fun saveDraftWithAttachmentThenEditIt() {
        // copies = true makes the form show a number-of-copies question.
        service(12, 2, 102, "Birth certificate", copies = true)
        val a = launch(AddOrderActivity::class.java)
        await("form") { text(a, "Child full name") != null }
        type(question(a, 1021), "Sara")
        type(views(a.root).first { it is ps.mtit.hokomati.features.addOrder.views.NumCopiesQuestionView }, "2")
        tap(text(a, str(R.string.lbl_save_draft_1)))
        // Saving a draft without the required attachment brings up the attachment's label and
        // sends nothing.
        await("attachment required") { text(a, "Hospital birth notice") != null }
        assertNull(Backend.last("Requests/CreateOrEdit"))
        // attach a PDF through the file picker, as the phone hands it back
        tap(text(a, str(R.string.lbl_attach_2)))
        // The "choose file" entry is looked up in the dialog's owner activity first, then in the
        // dialog's own view tree.
        tap(text(ShadowDialog.getLatestDialog().ownerActivity ?: a, str(R.string.lbl_choose_file_2)) ?: views(dialogRoot())
            .first { it is TextView && it.text.toString() == str(R.string.lbl_choose_file_2) })
        // The picker is requested with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(a).nextStartedActivityForResult.intent.action)
        // the picked file as AppUtils.copyUriToTempFile hands it on (its copy needs java.io opened to Robolectric)
        val f = File(app.cacheDir, "notice.pdf").apply { writeBytes("%PDF-1.4\n%%EOF\n".toByteArray()) }
        // viewModel is a lazy property, so its backing field is the Lazy "viewModel$delegate";
        // reading .value gives the screen's own AddOrderViewModel.
        val vm = (AddOrderActivity::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(a) as Lazy<*>).value as AddOrderViewModel
        // The result is delivered straight to the view model, with the same request code and
        // extras for both attachments.
        vm.onActivityResult(1214, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)).putExtra("tempFile", f).putExtra("fileExtension", "pdf").putExtra("fileName", "notice.pdf"))
        await("attached") { text(a, "notice.pdf") != null }
        // the attach button now deletes the file; it is attached again
        tap(text(a, str(R.string.delete)))
        // Deleting removes the file name from the screen.
        assertNull(text(a, "notice.pdf"))
        // Tapping the button after an attachment deletes the file and opens no picker.
        assertNull(shadowOf(a).nextStartedActivityForResult)
        vm.onActivityResult(1214, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)).putExtra("tempFile", f).putExtra("fileExtension", "pdf").putExtra("fileName", "notice.pdf"))
        await("attached again") { text(a, "notice.pdf") != null }
        tap(text(a, str(R.string.lbl_save_draft_1)))
        await("saved") { mine().isNotEmpty() }
        val o = mine()[0]
        // A saved draft has status 1, and the copies answer becomes request.numberOfCopy 2.
        assertEquals(1, o.get("requestStatusEnum").asInt)
        assertEquals(2, o.getAsJsonObject("request").get("numberOfCopy").asInt)
        // The attachment is sent inline as a base64 data URL with the PDF MIME type.
        assertTrue(answer(o, 1022).startsWith("data:application/pdf;base64,"))
        // edit the draft as OrderDetails hands it over
        prefs.edit().putString("ORDER_FOR_EDIT", Backend.GSON.toJson(o)).commit()
        // With ORDER_FOR_EDIT set, the new screen loads that draft.
        val e = launch(AddOrderActivity::class.java)
        await("edit form") { text(e, "Child full name") != null }
        type(question(e, 1021), "Sara Ahmad")
        tap(text(e, str(R.string.lbl_send_1)))
        // The edit replaces the draft: there is still exactly one request, now sent with status 2.
        await("edited") { mine().size == 1 && mine()[0].get("requestStatusEnum").asInt == 2 }
        assertEquals("Sara Ahmad", answer(mine()[0], 1021))
    }

    @Test
    fun enquiryWithFormThenPay() {
        service(21, 1, 201, "Traffic fines enquiry")
        val a = launch(AddOrderActivity::class.java)
        await("form") { text(a, "Vehicle number") != null }
        // "12345" has too few digits for the vehicle-number pattern.
        type(question(a, 2011), "12345")
        tap(text(a, str(R.string.lbl_enquiry_1)))
        await("regex") { error(question(a, 2011)) == "7 digits" }
        type(question(a, 2011), "1234567")
        tap(text(a, str(R.string.lbl_enquiry_1)))
        var next: Intent? = null
        // The intent is captured inside the wait, because reading nextStartedActivity removes it
        // from the queue.
        await("enquiry opens") { next = shadowOf(a).nextStartedActivity; next != null }
        assertEquals(EnquiryResultActivity::class.java.name, next!!.component!!.className)
        val r = launch(EnquiryResultActivity::class.java, next)
        await("result") { text(r, "F12345670") != null }
        // The pay action reuses the id enquiry_back_button; isShown picks the visible instance.
        val pay = views(r.root).first { it.id == R.id.enquiry_back_button && it.isShown }
        tap(pay)
        await("paid") { next = shadowOf(r).nextStartedActivity; next != null }
        // Payment turns the order's status to 4 and opens its details.
        assertEquals(4, mine()[0].get("requestStatusEnum").asInt)
        assertEquals(OrderDetailsActivity::class.java.name, next!!.component!!.className)
        // the same fine cannot be paid twice
        tap(pay)
        // The second payment is answered with HTTP 400 by the stub.
        await("refused") { Backend.last("CreatePaymentRequest")?.status() == 400 }
        // The refused payment adds no request.
        assertEquals(1, mine().size)
    }

    @Test
    fun enquiryWithoutFormShowsPdf() {
        // form 0 gives hasForm false, so the enquiry runs with no questions at all.
        service(22, 1, 0, "Driving licence status")
        val r = launch(EnquiryResultActivity::class.java, EnquiryResultActivity.getIntent(app))
        // The result shows the signed-in person's identity number from setUp.
        await("result") { text(r, "401234567") != null && text(r, "A1") != null }
        tap(text(r, str(R.string.lbl_view_file_2)))
        val pdf = shadowOf(r).nextStartedActivity
        assertEquals(EnquiryPdfActivity::class.java.name, pdf.component!!.className)
        // The PDF is handed over through the BASE_64_CONTENT preference as a data URL, not in the
        // intent.
        assertTrue(prefs.getString("BASE_64_CONTENT", "")!!.contains("data:application/pdf;base64,"))
        val shown = launch(EnquiryPdfActivity::class.java, pdf)
        // The stub's PDF has a single page.
        assertEquals(1, views(shown.root).filterIsInstance<PDFView>().single().pageCount)
    }

    @Test
    fun manageShortcuts() {
        val f = launch(FindServicesActivity::class.java)
        await("all services") { text(f, "Passport renewal") != null && text(f, "Birth certificate") != null }
        val search = views(f.root).first { it is EditText } as EditText
        search.setText("bi")
        idle()
        // After "bi" the search has made exactly one FindServicees call, the name as spelled by
        // the stub.
        assertEquals(1, count("FindServicees"))
        search.setText("birth")
        val rv = views(f.root).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single()
        // "birth" narrows the list to the single matching service.
        await("found") { rv.adapter!!.itemCount == 1 && text(f, "Passport renewal") == null && text(f, "Birth certificate") != null }
        tap(text(f, "Birth certificate"))
        shadowOf(f).clickMenuItem(R.id.next)
        val ids = shadowOf(f).resultIntent.getStringExtra("selected_services")
        // The selection comes back as a JSON-style list of service ids, "[12]".
        assertEquals("[12]", ids)
        val s = launch(ShortcutsActivity::class.java)
        shadowOf(s).clickMenuItem(R.id.menuSelect)
        val find = shadowOf(s).nextStartedActivityForResult.intent
        assertEquals(FindServicesActivity::class.java.name, find.component!!.className)
        // The ids are fed back to ShortcutsActivity as FindServicesActivity's result.
        shadowOf(s).receiveResult(find, Activity.RESULT_OK, Intent().putExtra("selected_services", ids))
        await("added") { text(s, "Birth certificate") != null }
        // Adding the shortcut stores service 12 exactly once among the preferred services.
        assertEquals(1, Services.PREFERRED.count { it.get("serviceId").asInt == 12 })
        tap(text(s, "Birth certificate"))
        assertEquals(AddOrderActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
        // isShown picks the delete button of the visible row.
        tap(views(s.root).first { it.id == R.id.shortcut_delete_button && it.isShown })
        await("deleted") { Services.PREFERRED.none { it.get("serviceId").asInt == 12 } && text(s, "Birth certificate") == null }
    }

    @Test
    fun viewAttachments() {
        // A small PNG is written to the cache from an inline base64 string.
        val png = File(app.cacheDir, "photo.png").apply { writeBytes(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0)) }
        // createdFromResId tells a drawable loaded from a file (-1) apart from a resource
        // placeholder.
        val pic = { v: android.widget.ImageView -> v.drawable?.let { shadowOf(it).createdFromResId } }
        val image = { f: File -> views(launch(ImageViewerActivity::class.java, ImageViewerActivity.getIntent(app, f)).root)
            .filterIsInstance<android.widget.ImageView>().single() }
        val shown = image(png)
        await("image") { pic(shown) == -1 }
        // PDFBox builds a real two-page PDF for the viewer to count.
        val pdf = File(app.cacheDir, "form.pdf").apply { PDDocument().use { it.addPage(PDPage()); it.addPage(PDPage()); it.save(this) } }
        val pages = { f: File -> launch(PDFViewerActivity::class.java, PDFViewerActivity.getIntent(app, f))
            .let { a -> idle(); views(a.root).filterIsInstance<PDFView>().single().pageCount } }
        assertEquals(2, pages(pdf))
        // a file that is no longer there: an empty viewer, and the no-picture mark for an image
        assertEquals(0, pages(File(app.cacheDir, "gone.pdf")))
        val missing = image(File(app.cacheDir, "gone.png"))
        // A missing image file shows the ic_no_pic drawable.
        await("no picture") { pic(missing) == R.drawable.ic_no_pic }
    }
}
