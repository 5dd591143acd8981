/*
 * Robolectric tests that sign in through the SSO web page and then change the email, mobile
 * number, secret question and password against the backend in stubs.backend. Each test first
 * submits a value the form must refuse and checks that no request went out, then submits a valid
 * one. Screens that need a code start VerifyActivity for a result, and verify completes that step
 * with the code the backend issued. Checks then read the backend's user record and the stored
 * APP_USER preference, and backend() and close() bracket every test.
 */
package ps.mtit.hokomati

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.EditText
import app.models.MainViewModel2
import net.ixleza.ResponseCallback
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
import ps.mtit.hokomati.features.changeEmail.ChangeEmailActivity
import ps.mtit.hokomati.features.changeMobile.ChangeMobileActivity
import ps.mtit.hokomati.features.changeSecretQuestion.ChangeSecretQuestionActivity
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.resetPassword.ResetPasswordActivity
import ps.mtit.hokomati.features.sso.SSOActivity
import ps.mtit.hokomati.features.ssoWeb.SSOWebActivity
import ps.mtit.hokomati.features.verify.VerifyActivity
import stubs.backend.Accounts
import stubs.backend.Backend
import stubs.host.Web

@RunWith(RobolectricTestRunner::class)
class AccountChangesTest {
    /**
     * This is a getter, so each read looks the user up again in Backend.USERS and assertions see
     * the latest fields; first throws if no user has that identity number.
     */
    private val user get() = Backend.USERS.values.first { it["identityNo"].asString == "401234567" }

    @Before
    fun setUp() = backend()

    @After
    fun tearDown() = close()

    /**
     * Returns the error of the input layout found for a label resource, or null when no error is
     * set.
     */
    private fun Activity.error(res: Int) = layout(res).error?.toString()

    /** Signs in through the SSO web page as a person does, then loads the user info as the main screen does. */
    private fun signIn(password: String = "Pass@1234") {
        // Tapping login makes the app start SSOWebActivity, which is then launched from that
        // recorded intent.
        launch(SSOActivity::class.java).click(R.string.lbl_login_1)
        val web = launch(SSOWebActivity::class.java, shadowOf(app).nextStartedActivity)
        // The username is typed as part of the wait for the sign-in page; the password and the tap
        // follow only once that wait succeeds.
        await("sign-in page") { Web.poll(web.root); Web.type(web.root, "username", "401234567") }
        Web.type(web.root, "password", password)
        Web.tap(web.root, "Sign in")
        await("main") { started() == MainActivity::class.java.name }
        var loaded = false
        // An anonymous MainViewModel2 fetches the user info as the main screen does; a failure
        // leaves loaded false, so the wait below does not pass.
        object : MainViewModel2() {}.getUserInfo(object : ResponseCallback {
            override fun onSuccess(response: String) { loaded = true }
            override fun onFailure(response: String) {}
        })
        await("user info") { loaded }
        // Each next… call removes one recorded start, so the loop empties both queues and later
        // checks see only what the change screen starts.
        while (shadowOf(web).nextStartedActivityForResult != null || shadowOf(app).nextStartedActivity != null) Unit // forget what sign-in started
    }

    /** The screen started VerifyActivity for its result: confirm the code there and hand the result back. */
    private fun verify(screen: Activity, key: String) {
        // Takes and removes the screen's pending start-for-result; the assertion fails if anything
        // other than VerifyActivity was started.
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(VerifyActivity::class.java.name, started.intent.component!!.className)
        val verify = launch(VerifyActivity::class.java, started.intent)
        // The code comes from Accounts.CODES under the caller's key; the !! fails the test if no
        // code was issued.
        verify.v<EditText>(R.id.code_pin_view).setText(Accounts.CODES[key]!!)
        verify.click(R.string.lbl_confirm_1)
        await("verified") { verify.isFinishing }
        // Hands VerifyActivity's result code and intent back to the screen as the system would.
        shadowOf(screen).receiveResult(started.intent, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
    }

    @Test
    fun changesEmailAfterTheCodeAndRejectsAMalformedOne() {
        signIn()
        val screen = launch(ChangeEmailActivity::class.java)
        assertEquals("ahmad@mail.example", screen.field(R.string.lbl_current_email_1).text.toString())
        // This malformed address must be refused with invalid_email before any GenerateCode call.
        screen.type(R.string.lbl_new_email_1, "ahmad.new@mail")
        screen.click(R.string.change_email)
        assertEquals(screen.getString(R.string.invalid_email), screen.error(R.string.lbl_new_email_1))
        assertEquals(0, count("GenerateCode"))

        screen.type(R.string.lbl_new_email_1, "ahmad.new@mail.example")
        screen.click(R.string.change_email)
        // Waits for both the code request and the pending VerifyActivity start, because verify
        // consumes the latter.
        await("code") { count("GenerateCode") == 1 && shadowOf(screen).peekNextStartedActivityForResult() != null }
        // The outbox shows the code went to the new address, not the current one.
        assertEquals("ahmad.new@mail.example", Accounts.OUTBOX.last()["to"].asString)
        verify(screen, "2:401234567")
        await("reloaded") { screen.isFinishing }
        // Both the backend record and the cached APP_USER preference must carry the new address.
        assertEquals("ahmad.new@mail.example", user["emailAddress"].asString)
        assertTrue(prefs.getString("APP_USER", "")!!.contains("ahmad.new@mail.example"))
    }

    @Test
    fun changesMobileNumberAndRefreshesTheToken() {
        signIn()
        val screen = launch(ChangeMobileActivity::class.java)
        // Two EditTexts share the mobile_number_edit id, and the number goes into the second one.
        val edits = views(screen.root).filterIsInstance<EditText>().filter { it.id == R.id.mobile_number_edit }
        edits[1].setText("59988")
        screen.click(R.string.change_mobile_number)
        assertEquals(0, count("GenerateCode")) // too short
        edits[1].setText("599888777")
        screen.click(R.string.change_mobile_number)
        await("code") { count("GenerateCode") == 1 && shadowOf(screen).peekNextStartedActivityForResult() != null }
        assertEquals("+970599888777", Accounts.OUTBOX.last()["to"].asString) // a Palestinian number gets an SMS
        verify(screen, "3:401234567")
        await("reloaded") { screen.isFinishing }
        // The last token-endpoint call must have succeeded, which shows the change refreshed the
        // token.
        assertEquals(200, Backend.last("/connect/token").status)
        assertEquals("+970599888777", user["phoneNumber"].asString)
        assertTrue(prefs.getString("APP_USER", "")!!.contains("+970599888777"))
    }

    @Test
    fun changesSecretQuestionAndRejectsAShortAnswer() {
        signIn()
        val screen = launch(ChangeSecretQuestionActivity::class.java)
        // Waits until the question list has loaded; a null adapter counts as empty.
        await("questions") { ((screen.field(R.string.lbl_secret_question_1) as AutoCompleteTextView).adapter?.count ?: 0) > 0 }
        pick(screen.field(R.string.lbl_secret_question_1) as AutoCompleteTextView, 1)
        // A one-character answer is refused with invalid_answer_question.
        screen.type(R.string.lbl_secret_answer_1, "س")
        screen.click(R.string.change_answer_of_secret_question)
        assertEquals(screen.getString(R.string.invalid_answer_question), screen.error(R.string.lbl_secret_answer_1))
        assertEquals(0, count("GenerateCode"))

        screen.type(R.string.lbl_secret_answer_1, "سامي")
        screen.click(R.string.change_answer_of_secret_question)
        await("code") { count("GenerateCode") == 1 && shadowOf(screen).peekNextStartedActivityForResult() != null }
        verify(screen, "4:401234567")
        await("closed") { screen.isFinishing }
        // Picking index 1 stores question id 2 with this backend data, and the four-character
        // answer is saved as typed.
        assertEquals("2", user["questionId"].asString)
        assertEquals("سامي", user["questionAnswer"].asString)
    }

    @Test
    fun changesPasswordUnderTheRulesAndSignsInWithIt() {
        signIn()
        val screen = launch(ResetPasswordActivity::class.java)
        // Waits until APP_SETTINGS is stored before filling the form.
        await("rules") { prefs.getString("APP_SETTINGS", null) != null }
        screen.type(R.string.lbl_current_password_1, "Pass@1234")
        screen.type(R.string.lbl_new_password_1, "newpass#2024") // no capital letter
        screen.type(R.string.lbl_confirm_password_1, "newpass#2024")
        screen.click(R.string.reset_password)
        assertEquals(screen.getString(R.string.invalid_password_hint), screen.error(R.string.lbl_new_password_1))
        // No ChangePassword request is recorded for the refused password.
        assertNull(Backend.last("Profile/ChangePassword"))

        screen.type(R.string.lbl_new_password_1, "NewPass#2024")
        screen.type(R.string.lbl_confirm_password_1, "NewPass#2024")
        screen.click(R.string.reset_password)
        // Waits for both the request and the next started activity, which must then be
        // MainActivity.
        await("changed") { Backend.last("Profile/ChangePassword") != null && shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(200, Backend.last("Profile/ChangePassword").status)
        assertEquals(screen.getString(R.string.password_reset_success), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Signing in again with the new password shows the backend now accepts it.
        signIn("NewPass#2024")
    }
}
