package ps.mtit.hokomati

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import app.models.MainViewModel2
import com.google.android.material.textfield.TextInputLayout
import net.ixleza.ResponseCallback
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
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
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
    private val user get() = Backend.USERS.values.first { it["identityNo"].asString == "401234567" }
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() { Backend.start(); Backend.reset() }

    @After
    fun tearDown() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
    }

    private fun idle(what: String, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (Backend.busy() == 0 && done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what; toast=${ShadowToast.getTextOfLatestToast()}")
    }

    private fun <T : View> View.all(c: Class<T>): List<T> =
        (if (c.isInstance(this)) listOf(c.cast(this)!!) else listOf()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(c) } } ?: listOf())
    private fun Activity.layout(res: Int) = window.decorView.all(TextInputLayout::class.java).first { it.hint == getString(res) && it.isShown }
    private fun Activity.type(res: Int, text: String) = layout(res).editText!!.setText(text)
    private fun Activity.error(res: Int) = layout(res).error?.toString()
    private fun Activity.click(res: Int) = window.decorView.all(android.widget.Button::class.java).first { it.text == getString(res) && it.isShown }.performClick().also { shadowOf(Looper.getMainLooper()).idle() }
    private fun <A : Activity> open(c: Class<A>): A = Robolectric.buildActivity(c).also { opened += it }.setup().get()
    private fun count(path: String) = synchronized(Backend.LOG) { Backend.LOG.count { it.req()?.path?.endsWith(path) == true } }

    /** Signs in through the SSO web page as a person does, then loads the user info as the main screen does. */
    private fun signIn(password: String = "Pass@1234") {
        val sso = open(SSOActivity::class.java)
        sso.click(R.string.lbl_login_1)
        val web = Robolectric.buildActivity(SSOWebActivity::class.java, shadowOf(app).nextStartedActivity).also { opened += it }.setup().get()
        idle("sign-in page") { Web.poll(web.window.decorView); Web.type(web.window.decorView, "username", "401234567") }
        Web.type(web.window.decorView, "password", password)
        Web.tap(web.window.decorView, "Sign in")
        idle("main") { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        var loaded = false
        object : MainViewModel2() {}.getUserInfo(object : ResponseCallback {
            override fun onSuccess(response: String) { loaded = true }
            override fun onFailure(response: String) {}
        })
        idle("user info") { loaded }
        while (shadowOf(web).nextStartedActivityForResult != null || shadowOf(app).nextStartedActivity != null) Unit // forget what sign-in started
    }

    /** The screen started VerifyActivity for its result: confirm the code there and hand the result back. */
    private fun verify(screen: Activity, key: String) {
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(VerifyActivity::class.java.name, started.intent.component!!.className)
        val verify = Robolectric.buildActivity(VerifyActivity::class.java, started.intent).also { opened += it }.setup().get()
        verify.findViewById<EditText>(R.id.code_pin_view)!!.setText(Accounts.CODES[key]!!)
        verify.click(R.string.lbl_confirm_1)
        idle("verified") { verify.isFinishing }
        shadowOf(screen).receiveResult(started.intent, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
    }

    @Test
    fun changesEmailAfterTheCodeAndRejectsAMalformedOne() {
        signIn()
        val screen = open(ChangeEmailActivity::class.java)
        assertEquals("ahmad@mail.example", screen.layout(R.string.lbl_current_email_1).editText!!.text.toString())
        screen.type(R.string.lbl_new_email_1, "ahmad.new@mail")
        screen.click(R.string.change_email)
        assertEquals(screen.getString(R.string.invalid_email), screen.error(R.string.lbl_new_email_1))
        assertEquals(0, count("GenerateCode"))

        screen.type(R.string.lbl_new_email_1, "ahmad.new@mail.example")
        screen.click(R.string.change_email)
        idle("code") { count("GenerateCode") == 1 && shadowOf(screen).peekNextStartedActivityForResult() != null }
        assertEquals("ahmad.new@mail.example", Accounts.OUTBOX.last()["to"].asString)
        verify(screen, "2:401234567")
        idle("reloaded") { screen.isFinishing }
        assertEquals("ahmad.new@mail.example", user["emailAddress"].asString)
        assertTrue(prefs.getString("APP_USER", "")!!.contains("ahmad.new@mail.example"))
    }

    @Test
    fun changesMobileNumberAndRefreshesTheToken() {
        signIn()
        val screen = open(ChangeMobileActivity::class.java)
        val edits = screen.window.decorView.all(EditText::class.java).filter { it.id == R.id.mobile_number_edit }
        edits[1].setText("59988")
        screen.click(R.string.change_mobile_number)
        assertEquals(0, count("GenerateCode")) // too short
        edits[1].setText("599888777")
        screen.click(R.string.change_mobile_number)
        idle("code") { count("GenerateCode") == 1 && shadowOf(screen).peekNextStartedActivityForResult() != null }
        assertEquals("+970599888777", Accounts.OUTBOX.last()["to"].asString) // a Palestinian number gets an SMS
        verify(screen, "3:401234567")
        idle("reloaded") { screen.isFinishing }
        assertEquals(200, Backend.last("/connect/token").status)
        assertEquals("+970599888777", user["phoneNumber"].asString)
        assertTrue(prefs.getString("APP_USER", "")!!.contains("+970599888777"))
    }

    @Test
    fun changesSecretQuestionAndRejectsAShortAnswer() {
        signIn()
        val screen = open(ChangeSecretQuestionActivity::class.java)
        idle("questions") { ((screen.layout(R.string.lbl_secret_question_1).editText as AutoCompleteTextView).adapter?.count ?: 0) > 0 }
        (screen.layout(R.string.lbl_secret_question_1).editText as AutoCompleteTextView).let { f ->
            f.showDropDown()
            shadowOf(Looper.getMainLooper()).idle()
            val list = ReflectionHelpers.getField<ListPopupWindow>(f, "mPopup").listView!!
            list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1))
        }
        shadowOf(Looper.getMainLooper()).idle()
        screen.type(R.string.lbl_secret_answer_1, "س")
        screen.click(R.string.change_answer_of_secret_question)
        assertEquals(screen.getString(R.string.invalid_answer_question), screen.error(R.string.lbl_secret_answer_1))
        assertEquals(0, count("GenerateCode"))

        screen.type(R.string.lbl_secret_answer_1, "سامي")
        screen.click(R.string.change_answer_of_secret_question)
        idle("code") { count("GenerateCode") == 1 && shadowOf(screen).peekNextStartedActivityForResult() != null }
        verify(screen, "4:401234567")
        idle("closed") { screen.isFinishing }
        assertEquals("2", user["questionId"].asString)
        assertEquals("سامي", user["questionAnswer"].asString)
    }

    @Test
    fun changesPasswordUnderTheRulesAndSignsInWithIt() {
        signIn()
        val screen = open(ResetPasswordActivity::class.java)
        idle("rules") { prefs.getString("APP_SETTINGS", null) != null }
        screen.type(R.string.lbl_current_password_1, "Pass@1234")
        screen.type(R.string.lbl_new_password_1, "newpass#2024") // no capital letter
        screen.type(R.string.lbl_confirm_password_1, "newpass#2024")
        screen.click(R.string.reset_password)
        assertEquals(screen.getString(R.string.invalid_password_hint), screen.error(R.string.lbl_new_password_1))
        assertNull(Backend.last("Profile/ChangePassword"))

        screen.type(R.string.lbl_new_password_1, "NewPass#2024")
        screen.type(R.string.lbl_confirm_password_1, "NewPass#2024")
        screen.click(R.string.reset_password)
        idle("changed") { Backend.last("Profile/ChangePassword") != null && shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(200, Backend.last("Profile/ChangePassword").status)
        assertEquals(screen.getString(R.string.password_reset_success), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        signIn("NewPass#2024")
    }
}
