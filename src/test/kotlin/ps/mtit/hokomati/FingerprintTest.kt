package ps.mtit.hokomati

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.google.gson.JsonObject
import com.orhanobut.hawk.Hawk
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.sso.SSOActivity
import ps.mtit.hokomati.utils.sso.AppAuthUtil
import stubs.backend.Backend
import stubs.host.Fingerprint

@RunWith(RobolectricTestRunner::class)
class FingerprintTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        Backend.start()
        Backend.reset()
        Fingerprint.enroll()
        val token = Backend.login(JsonObject().apply {
            addProperty("id", 56); addProperty("personId", 56); addProperty("name", "ليلى"); addProperty("surname", "حسن")
            addProperty("identityNo", "902345678"); addProperty("userName", "902345678")
        })
        val cfg = AuthorizationServiceConfiguration(Uri.parse("https://sso.example/a"), Uri.parse("https://sso.example/t"))
        val req = TokenRequest.Builder(cfg, "app").setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("r").build()
        AppAuthUtil.saveAuthState(AuthState().apply { update(TokenResponse.Builder(req).setAccessToken(token).build(), null) })
    }

    @After
    fun tearDown() {
        // lets answers still on their way (Settings' profile picture) arrive in this test, not the next
        runCatching { repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
    }

    private fun <T : Activity> launch(c: Class<T>) = Robolectric.buildActivity(c).also { opened += it }.setup().get()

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
    private fun button(a: Activity, res: Int) = views(a.window.decorView).first { it is TextView && it.text == app.getString(res) }
    private fun prompting() = ShadowBiometricPrompt.getCurrentPrompt() != null

    /** The settings switch, after MainActivity's Settings tab has loaded. */
    private fun fingerSwitch(): CompoundButton {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.Settings)!!.performClick()
        await("settings") { Backend.LOG.any { it.req()?.path?.endsWith("Profile/GetProfilePicture") == true } }
        return main.findViewById<CompoundButton>(R.id.fingerPrintSwitch)!!.also { assertTrue(it.isShown) }
    }

    private fun press(sw: CompoundButton) { sw.isPressed = true; sw.performClick(); sw.isPressed = false; shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun settingsSwitchStoresTheSignInAndClearsIt() {
        val sw = fingerSwitch()
        assertFalse(sw.isChecked)
        press(sw)
        assertTrue(prompting())
        Fingerprint.touch("ok")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppAuthUtil.loadAuthState()!!.jsonSerializeString(), Hawk.get<String>("KEY_FINGER_PRINT"))
        assertTrue(prefs.getBoolean("IS_FINGER_PRINT_ON", false))
        assertTrue(sw.isChecked)
        assertEquals(app.getString(R.string.msg_switch_biometric_turned_on), ShadowToast.getTextOfLatestToast())
        press(sw)
        Fingerprint.touch("ok")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Hawk.contains("KEY_FINGER_PRINT"))
        assertFalse(prefs.getBoolean("IS_FINGER_PRINT_ON", true))
        assertFalse(sw.isChecked)
    }

    @Test
    fun cancelledPromptLeavesFingerprintOff() {
        val sw = fingerSwitch()
        press(sw)
        Fingerprint.touch("cancel")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prompting())
        assertFalse(Hawk.contains("KEY_FINGER_PRINT"))
        assertFalse(prefs.getBoolean("IS_FINGER_PRINT_ON", false))
    }

    /** What Settings stores when fingerprint is turned on; then the app starts signed out. */
    private fun ssoWithFingerprint(): SSOActivity {
        Hawk.put("KEY_FINGER_PRINT", AppAuthUtil.loadAuthState()!!.jsonSerializeString())
        prefs.edit().putBoolean("IS_FINGER_PRINT_ON", true).commit()
        AppAuthUtil.saveAuthState(null)
        return launch(SSOActivity::class.java)
    }

    @Test
    fun fingerprintSignInOpensMain() {
        val sso = ssoWithFingerprint()
        button(sso, R.string.lbl_fingerprint_1).also { assertTrue(it.isShown) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Fingerprint.touch("ok")
        var next: String? = null
        await("main") { next = shadowOf(app).nextStartedActivity?.component?.className; next != null }
        assertEquals(MainActivity::class.java.name, next)
        assertEquals(56, prefs.getInt("PERSON_ID", 0))
        assertNotNull(AppAuthUtil.loadAuthState())
    }

    @Test
    fun rejectedFingerSignsNobodyIn() {
        val sso = ssoWithFingerprint()
        button(sso, R.string.lbl_fingerprint_1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Fingerprint.touch("other")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prompting()) // the prompt asks again
        assertNull(AppAuthUtil.loadAuthState())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
