/*
 * Tests sign-in and session handling against the stub backend and a stub web host. The flows are
 * the SSO web sign-in page, PIN sign-in, sign-out, token refresh and error handling, plus the
 * native login and forgot-password screens. setUp registers one user through Backend.login, and
 * every test signs in with that user's identity number and password. Tests that need a session go
 * through webSignIn, wait until MainActivity is started, and then use the auth state held by
 * AppAuthUtil. View model tests use an anonymous MainViewModel2 subclass and watch its doAction
 * and showErrorMessage values.
 */
package ps.mtit.hokomati

import android.app.Activity
import android.widget.EditText
import app.callbacks.LogoutResponseHandler
import app.models.MainViewModel2
import app.ui.helpers.NavigationAction
import com.google.gson.JsonObject
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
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
import ps.mtit.hokomati.features.forgetPassword.ForgetPasswordActivity
import ps.mtit.hokomati.features.login.LoginActivity
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.pinCode.PinCodeActivity
import ps.mtit.hokomati.features.sso.SSOActivity
import ps.mtit.hokomati.features.ssoWeb.SSOWebActivity
import ps.mtit.hokomati.features.verify.VerifyActivity
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.utils.eventBusModel.UnAuthEvent
import ps.mtit.hokomati.utils.sso.AppAuthUtil
import stubs.backend.Backend
import stubs.backend.Backend.obj
import stubs.host.Web

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val user: JsonObject = obj("userName", "400000017", "identityNo", "400000017", "password", "Secret#77", "name", "سامي", "isActive", true)

    @Before
    fun setUp() {
        backend()
        Backend.login(user)
    }

    @After
    fun tearDown() = close()

    /** SSO → Login: the SSOWeb screen once its sign-in page has loaded. */
    private fun webLogin(): Activity {
        // The SSO screen's login button queues the SSOWebActivity intent, which is then launched
        // by hand.
        launch(SSOActivity::class.java).click(R.string.lbl_login_1)
        val web = launch(SSOWebActivity::class.java, shadowOf(app).nextStartedActivity)
        // The condition holds only once Web.type reports that it filled the username field, that
        // is, after the sign-in page has loaded.
        assertTrue(settle { Web.poll(web.root); Web.type(web.root, "username", "400000017") })
        return web
    }

    private fun webSignIn(password: String): Activity {
        val web = webLogin()
        Web.type(web.root, "password", password)
        Web.tap(web.root, "Sign in")
        return web
    }

    @Test
    fun ssoWebSignInStoresPersonAndOpensMain() {
        // The correct password takes the flow to MainActivity.
        webSignIn("Secret#77")
        var next: String? = null
        assertTrue(settle { next = started(); next != null })
        assertEquals(MainActivity::class.java.name, next)
        // The signed-in person's id is stored as PERSON_ID.
        assertEquals(user.get("personId").asInt, prefs.getInt("PERSON_ID", 0))
        // Sign-in also creates or updates the person record on the backend.
        assertEquals(200, Backend.last("/Persons/CreateOrEdit").status)
    }

    @Test
    fun ssoWebWrongPasswordStaysSignedOut() {
        val web = webSignIn("wrong")
        settle()
        // The page's first web view shows the error line.
        assertTrue(Web.lines(Web.views(web.root)[0]).any { "Invalid user name or password" in it })
        // A failed sign-in stores no auth state and starts no screen.
        assertNull(AppAuthUtil.loadAuthState())
        assertNull(started())
    }

    @Test
    fun ssoWebPageLinkOpensRegister() {
        val web = webLogin()
        Web.tap(web.root, "Register")
        settle()
        // The page's Register link starts the native RegisterActivity.
        assertEquals("ps.mtit.hokomati.features.register.RegisterActivity", started())
    }

    /** Signs in as the app does and keeps the state for the PIN, as PinCodeActivity does. */
    private fun signInAndSetPin(): String {
        webSignIn("Secret#77")
        assertTrue(settle { started() == MainActivity::class.java.name })
        // The signed-in auth state is saved as JSON in Hawk under KEY_PIN_CODE, where the PIN flow
        // reads it back.
        Hawk.put("KEY_PIN_CODE", AppAuthUtil.loadAuthState()!!.jsonSerializeString())
        // The stored PIN value and the IS_PIN_CODE_ON flag are written together with commit().
        prefs.edit().putString("PIN_CODE", "81dc9bdb52d04dc20036dbd8313ed055").putBoolean("IS_PIN_CODE_ON", true).commit()
        // Clearing the live auth state leaves the PIN path as the only way back into a session.
        AppAuthUtil.saveAuthState(null)
        return user.get("personId").asString
    }

    @Test
    fun pinSignInOpensMain() {
        signInAndSetPin()
        launch(SSOActivity::class.java).click(R.string.lbl_pin_code_1)
        // The PIN screen is launched with the intent the SSO screen queued.
        val pin = launch(PinCodeActivity::class.java, shadowOf(app).nextStartedActivity)
        pin.v<EditText>(R.id.pinCodeInput).setText("1234")
        pin.click(R.string.lbl_confirm_1)
        assertTrue(settle { started() == MainActivity::class.java.name })
    }

    @Test
    fun shortPinIsRefused() {
        signInAndSetPin()
        val pin = launch(PinCodeActivity::class.java)
        pin.v<EditText>(R.id.pinCodeInput).setText("12")
        pin.click(R.string.lbl_confirm_1)
        settle()
        // Too short a PIN shows the four-digit message.
        assertTrue(text(pin, str(R.string.pin_code_must_be_four_digit)) != null)
        // No auth state is restored after the refused PIN.
        assertNull(AppAuthUtil.loadAuthState())
    }

    @Test
    fun signOutEndsSessionOnServer() {
        webSignIn("Secret#77")
        assertTrue(settle { started() == MainActivity::class.java.name })
        val token = AppAuthUtil.loadAuthState()!!.accessToken
        // An anonymous subclass gives the test its own view model instance.
        val vm = object : MainViewModel2() {}
        vm.logout()
        // Logout ends by asking for navigation to SSO.
        assertTrue(settle { vm.doAction.value == NavigationAction.GO_TO_SSO })
        assertEquals(200, Backend.last("/TokenAuth/LogOut").status)
        // The server has dropped the access token.
        assertFalse(Backend.TOKENS.containsKey(token))
    }

    @Test
    fun userNotActivePostsUnAuth() {
        var event: UnAuthEvent? = null
        // EventBus delivers to methods marked with Subscribe, so this object records the event it
        // is given.
        val sub = object { @org.greenrobot.eventbus.Subscribe fun on(e: UnAuthEvent) { event = e } }
        EventBus.getDefault().register(sub)
        // The assert after unregister relies on the UnAuthEvent being delivered during this
        // handleError call.
        RequestManager.handleError(403, Backend.GSON.toJson(Backend.error(403, "UserNotActive")), LogoutResponseHandler(object : MainViewModel2() {}, true), null)
        EventBus.getDefault().unregister(sub)
        assertTrue(event!!.isUnAuth)
    }

    @Test
    fun expiredTokenIsRefreshedAndCallRetried() {
        webSignIn("Secret#77")
        assertTrue(settle { started() == MainActivity::class.java.name })
        // With its access token gone, the next call is refused and the refresh path is taken.
        Backend.TOKENS.remove(AppAuthUtil.loadAuthState()!!.accessToken) // expired on the server
        val vm = object : MainViewModel2() {}
        vm.getPersonInfo()
        // GO_TO_MAIN appears only after the refresh and the retried call succeed.
        assertTrue(settle { vm.doAction.value == NavigationAction.GO_TO_MAIN })
        // Both the token refresh and the retried GetPersonInfo return 200.
        assertEquals(200, Backend.last("/connect/token").status)
        assertEquals(200, Backend.last("/Profile/GetPersonInfo").status)
    }

    @Test
    fun failedRefreshShowsMessage() {
        webSignIn("Secret#77")
        assertTrue(settle { started() == MainActivity::class.java.name })
        Backend.TOKENS.remove(AppAuthUtil.loadAuthState()!!.accessToken)
        Backend.USERS.remove(user.get("id").asLong) // the account is gone: the refresh is refused
        val vm = object : MainViewModel2() {}
        vm.getPersonInfo()
        assertTrue(settle { vm.showErrorMessage.value != null })
        // The message shown starts with the 401 status code.
        assertEquals("401 هناك خطأ ما", vm.showErrorMessage.value)
        // The refused refresh is answered with 400 at the token endpoint.
        assertEquals(400, Backend.last("/connect/token").status)
    }

    @Test
    fun loginWithIdAndPasswordOpensVerify() {
        val login = launch(LoginActivity::class.java)
        // A four-digit identity number starts no screen; the full nine-digit one then reaches
        // VerifyActivity.
        login.type(R.string.lbl_identity_number_1, "4000")
        login.type(R.string.lbl_password_1, "Secret#77")
        login.click(R.string.lbl_login_1)
        settle()
        assertNull(started())
        login.type(R.string.lbl_identity_number_1, "400000017")
        login.click(R.string.lbl_login_1)
        settle()
        assertEquals(VerifyActivity::class.java.name, started())
    }

    @Test
    fun forgotPasswordChecksIdThenOpensVerify() {
        val forgot = launch(ForgetPasswordActivity::class.java)
        // Eight digits, one short of the registered number, start no screen.
        forgot.type(R.string.lbl_identity_number_1, "40000001")
        forgot.click(R.string.reset_password)
        settle()
        assertNull(started())
        forgot.type(R.string.lbl_identity_number_1, "400000017")
        forgot.click(R.string.reset_password)
        settle()
        assertEquals(VerifyActivity::class.java.name, started())
    }
}
