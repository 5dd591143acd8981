/*
 * Drives the registration and account-activation screens against the stub backend. The flows
 * covered are the three-step RegisterActivity form ending in VerifyActivity, activation through a
 * bank account or an e-school account, and the country dial-code picker. Fields are addressed by
 * their label string resources. Where a list or the next screen loads asynchronously, settle is
 * given a condition. Outcomes are read from the next started activity, from Backend.USERS and from
 * the stub's recorded requests. Valid codes come from Accounts.CODES, keyed by a method prefix and
 * the identity number.
 */
package ps.mtit.hokomati

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.Step1FormBinding
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ps.mtit.hokomati.features.register.RegisterActivity
import ps.mtit.hokomati.features.selectCountry.CountryInfo
import ps.mtit.hokomati.features.selectCountry.SelectCountryActivity
import ps.mtit.hokomati.features.sso.SSOActivity
import ps.mtit.hokomati.features.successRegister.SuccessRegisterActivity
import ps.mtit.hokomati.features.verify.VerifyAccountUsingBankAccountActivity
import ps.mtit.hokomati.features.verify.VerifyAccountUsingESchoolActivity
import ps.mtit.hokomati.features.verify.VerifyActivity
import stubs.backend.Accounts
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @Before
    fun setUp() = backend()

    @After
    fun tearDown() = close()

    /**
     * True once the dropdown under that label has an adapter with at least one row; a missing
     * adapter counts as zero rows, so a list still loading reads as not loaded.
     */
    private fun Activity.loaded(res: Int) = ((field(res) as AutoCompleteTextView).adapter?.count ?: 0) > 0
    private fun Activity.pick(res: Int, i: Int) = pick(field(res) as AutoCompleteTextView, i)
    /**
     * Every screen opened this way is settled before the test touches it.
     */
    private fun <A : Activity> open(c: Class<A>): A = launch(c).also { settle() }
    /**
     * Finds the stored user by identity number; first throws NoSuchElementException when no user
     * matches.
     */
    private fun user(id: String) = Backend.USERS.values.first { it["identityNo"].asString == id }

    /** Enters the Verify screen's code and confirms it. */
    private fun VerifyActivity.confirm(code: String) {
        // The code is entered into the pin view and confirmed through the button labelled
        // lbl_confirm_1.
        v<EditText>(R.id.code_pin_view).setText(code)
        click(R.string.lbl_confirm_1)
        settle()
    }

    @Test
    fun registersInThreeStepsAndVerifiesTheCode() {
        val reg = open(RegisterActivity::class.java)
        settle { reg.loaded(R.string.lbl_document_place_1) }
        reg.pick(R.string.lbl_document_type_1, 0)
        reg.type(R.string.lbl_document_number_1, "400123451")
        // Takes step 1's view model from the data binding of the document-number field, so date
        // picks can be fed straight to its listener instead of driving the picker UI.
        val step1 = DataBindingUtil.findBinding<Step1FormBinding>(reg.field(R.string.lbl_document_number_1))!!.mViewModel
        // Opening the date field first mirrors the user's tap before the answer is delivered.
        reg.field(R.string.lbl_document_date_1).performClick()
        step1.onDataPickerListener.onPositiveButtonClick(1_600_000_000_000L) // the date picker's answer
        reg.field(R.string.lbl_birth_date_1).performClick()
        step1.onDataPickerListener.onPositiveButtonClick(631_152_000_000L)
        reg.pick(R.string.lbl_document_place_1, 0)
        reg.pick(R.string.lbl_gender_1, 0)
        reg.type(R.string.lbl_mother_name_1, "فاطمة")
        reg.click(R.string.menu_title_next)
        // Step 2 counts as shown once a TextInputLayout carrying the first-name hint exists.
        settle { views(reg.root).filterIsInstance<TextInputLayout>().any { it.hint == reg.getString(R.string.lbl_first_name_2) } }
        // Step 2 arrives with the first name already filled in for the entered document number.
        assertEquals("أحمد", reg.field(R.string.lbl_first_name_2).text.toString())

        reg.type(R.string.lbl_email_2, "ahmad@mail.example")
        // Only the local part is typed; the stored user must end up with "+970599123456", that is,
        // "599123456" with the prefix added.
        reg.v<EditText>(R.id.mobile_number_edit).setText("599123456")
        // Chooses email as the verification method; the later check shows the code still goes by
        // SMS.
        reg.v<View>(R.id.email_registration).performClick()
        settle { reg.loaded(R.string.lbl_secret_question_2) }
        reg.pick(R.string.lbl_secret_question_2, 0)
        reg.type(R.string.lbl_secret_answer_2, "مدرسة الأمل")
        reg.click(R.string.menu_title_next)
        // Step 3 is ready when the bank layout exists and its bank list has rows.
        settle { reg.findViewById<View>(R.id.withBankLayout) != null && reg.loaded(R.string.lbl_select_bank_2) }
        reg.pick(R.string.lbl_select_bank_2, 0)
        reg.type(R.string.lbl_bank_account_number_2, "1001001")
        reg.click(R.string.lbl_continue_2)
        // peekNextStartedActivity leaves the intent queued, so started() can still read it
        // afterwards.
        settle { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(VerifyActivity::class.java.name, started())

        val verify = open(VerifyActivity::class.java)
        verify.confirm("12345") // too short: the screen says so and asks nothing
        assertTrue(views(verify.root).filterIsInstance<TextView>().any { it.text == verify.getString(R.string.code_is_not_valid) })
        // The short code is rejected on the screen, so no VerifyGenerateCode request is recorded.
        assertNull(Backend.last("VerifyGenerateCode"))
        // The valid code is looked up under the key "1:" plus the identity number.
        verify.confirm(Accounts.CODES["1:400123451"]!!)
        settle { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(SuccessRegisterActivity::class.java.name, started())
        // with a bank account the code goes by SMS even though email was chosen
        assertEquals(1, Backend.last("VerifyGenerateCode").req().body().get("verificationMethod").asInt)
        // After verification the stub user holds the full phone number and is active.
        val u = user("400123451")
        assertEquals("+970599123456", u["phoneNumber"].asString)
        assertTrue(u["isActive"].asBoolean)
    }

    @Test
    fun activatesWithBankAccount() {
        val a = open(VerifyAccountUsingBankAccountActivity::class.java)
        settle { a.loaded(R.string.lbl_bank_1) }
        a.pick(R.string.lbl_document_type_1, 0)
        a.type(R.string.lbl_document_number_1, "400987657")
        // The second bank (index 1) is chosen here, not the first as in the registration test.
        a.pick(R.string.lbl_bank_1, 1)
        a.type(R.string.lbl_bank_account_number_1, "2002002")
        a.v<EditText>(R.id.mobile_number_edit).setText("12345") // malformed: its error shows and stops the send
        a.v<View>(R.id.verifyBankButton).performClick()
        settle()
        // The malformed mobile number puts error_invalid_value on the mobile layout.
        assertEquals(a.getString(R.string.error_invalid_value), a.v<TextInputLayout>(R.id.mobile_number_layout).error)
        // The validation error stops the send before any GenerateAccountActivationCode request is
        // made.
        assertNull(Backend.last("GenerateAccountActivationCode"))
        a.v<EditText>(R.id.mobile_number_edit).setText("599000222")
        a.v<View>(R.id.verifyBankButton).performClick()
        settle { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(VerifyActivity::class.java.name, started())
        // The bank path's code is keyed "bank:" plus the identity number.
        open(VerifyActivity::class.java).confirm(Accounts.CODES["bank:400987657"]!!)
        settle { shadowOf(app).peekNextStartedActivity() != null }
        // Unlike registration, activation ends on SSOActivity rather than SuccessRegisterActivity.
        assertEquals(SSOActivity::class.java.name, started())
        // The user with this identity number must now be active.
        assertTrue(user("400987657")["isActive"].asBoolean)
    }

    @Test
    fun activatesWithESchoolAccount() {
        // No list is awaited before picking here, unlike the bank activation test.
        val a = open(VerifyAccountUsingESchoolActivity::class.java)
        a.pick(R.string.lbl_document_type_1, 0)
        a.type(R.string.lbl_document_number_1, "900112235") // wrong check digit
        a.pick(R.string.lbl_account_type_1, 1)
        a.v<EditText>(R.id.mobile_number_edit).setText("599000333")
        a.v<View>(R.id.eschoolActivateButton).performClick()
        settle()
        // The bad number is flagged on the document-number field's layout.
        assertEquals(a.getString(R.string.error_invalid_value), a.layout(R.string.lbl_document_number_1).error)
        // Because of the validation error, no e-school activation request is recorded.
        assertNull(Backend.last("GenerateESchoolAccountActivationCode"))
        // The number differs from the rejected one only in its last digit.
        a.type(R.string.lbl_document_number_1, "900112236")
        a.v<View>(R.id.eschoolActivateButton).performClick()
        settle { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(VerifyActivity::class.java.name, started())
        // The e-school path's code is keyed "eschool:" plus the identity number.
        open(VerifyActivity::class.java).confirm(Accounts.CODES["eschool:900112236"]!!)
        settle { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(SSOActivity::class.java.name, started())
        assertTrue(user("900112236")["isActive"].asBoolean)
    }

    @Test
    fun picksACountryDialCode() {
        val c = launch(SelectCountryActivity::class.java)
        // The search field filters the country list; "Jord" leaves Jordan visible.
        c.v<TextInputLayout>(R.id.searchInput).editText!!.setText("Jord")
        settle()
        views(c.root).filterIsInstance<TextView>().first { it.text == "Jordan" }.let { v ->
            var p: View = v
            // The matching TextView may not take clicks itself, so the loop climbs the parents to
            // the first clickable view, usually the row, and clicks that.
            while (!p.isClickable) p = p.parent as View
            p.performClick()
        }
        settle()
        val data = shadowOf(c).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(c).resultCode)
        // The picked CountryInfo is returned in the result intent; its phone is the bare dial code
        // "962", with no plus sign.
        assertEquals("962", data.getParcelableExtra<CountryInfo>("country")!!.phone)
    }
}
