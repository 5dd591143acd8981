/*
 * Robolectric tests for fingerprint sign-in. The Settings switch stores or clears the signed-in
 * AuthState behind a biometric prompt, and SSOActivity signs in from that stored state. setUp
 * calls Fingerprint.enroll, and Fingerprint.touch answers each prompt with "ok", "cancel" or
 * "other". The stored state lives in Hawk under KEY_FINGER_PRINT, next to the IS_FINGER_PRINT_ON
 * preference.
 */
package ps.mtit.hokomati

import android.view.View
import android.widget.CompoundButton
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.sso.SSOActivity
import ps.mtit.hokomati.utils.sso.AppAuthUtil
import stubs.backend.Backend.obj
import stubs.host.Fingerprint

@RunWith(RobolectricTestRunner::class)
class FingerprintTest {
    @Before
    fun setUp() {
        backend()
        Fingerprint.enroll()
        session(obj("id", 56, "personId", 56, "name", "ليلى", "surname", "حسن", "identityNo", "902345678", "userName", "902345678"), null)
    }

    @After
    fun tearDown() {
        // lets answers still on their way (Settings' profile picture) arrive in this test, not the next
        runCatching { repeat(10) { Thread.sleep(20); idle() } }
        close()
    }

    private fun prompting() = ShadowBiometricPrompt.getCurrentPrompt() != null

    /** The settings switch, after MainActivity's Settings tab has loaded. */
    private fun fingerSwitch(): CompoundButton {
        val main = launch(MainActivity::class.java)
        main.v<View>(R.id.Settings).performClick()
        // A profile-picture request shows that the Settings tab has loaded.
        await("settings") { count("Profile/GetProfilePicture") > 0 }
        return main.v<CompoundButton>(R.id.fingerPrintSwitch).also { assertTrue(it.isShown) }
    }

    /**
     * idle lets the tap's handlers run, so any prompt is already showing when press returns.
     */
    private fun press(sw: CompoundButton) { tap(sw); idle() }

    @Test
    fun settingsSwitchStoresTheSignInAndClearsIt() {
        val sw = fingerSwitch()
        assertFalse(sw.isChecked)
        press(sw)
        assertTrue(prompting())
        Fingerprint.touch("ok")
        idle()
        // Turning the switch on stores exactly the current AuthState's JSON, sets the preference
        // and shows a toast.
        assertEquals(AppAuthUtil.loadAuthState()!!.jsonSerializeString(), Hawk.get<String>("KEY_FINGER_PRINT"))
        assertTrue(prefs.getBoolean("IS_FINGER_PRINT_ON", false))
        assertTrue(sw.isChecked)
        assertEquals(str(R.string.msg_switch_biometric_turned_on), ShadowToast.getTextOfLatestToast())
        // Pressing again with an accepted finger removes the stored state and clears the flag.
        press(sw)
        Fingerprint.touch("ok")
        idle()
        assertFalse(Hawk.contains("KEY_FINGER_PRINT"))
        assertFalse(prefs.getBoolean("IS_FINGER_PRINT_ON", true))
        assertFalse(sw.isChecked)
    }

    @Test
    fun cancelledPromptLeavesFingerprintOff() {
        val sw = fingerSwitch()
        press(sw)
        Fingerprint.touch("cancel")
        idle()
        // A cancelled prompt closes without storing anything.
        assertFalse(prompting())
        assertFalse(Hawk.contains("KEY_FINGER_PRINT"))
        assertFalse(prefs.getBoolean("IS_FINGER_PRINT_ON", false))
    }

    /** What Settings stores when fingerprint is turned on; then the app starts signed out. */
    private fun ssoWithFingerprint(): SSOActivity {
        // Copies the current sign-in into the fingerprint slot, then clears the AuthState so
        // SSOActivity opens signed out.
        Hawk.put("KEY_FINGER_PRINT", AppAuthUtil.loadAuthState()!!.jsonSerializeString())
        prefs.edit().putBoolean("IS_FINGER_PRINT_ON", true).commit()
        AppAuthUtil.saveAuthState(null)
        return launch(SSOActivity::class.java)
    }

    @Test
    fun fingerprintSignInOpensMain() {
        val sso = ssoWithFingerprint()
        sso.button(R.string.lbl_fingerprint_1).also { assertTrue(it.isShown) }.performClick()
        idle()
        Fingerprint.touch("ok")
        var next: String? = null
        // next is assigned inside the wait, so the assertion checks the activity that ended it.
        await("main") { next = started(); next != null }
        assertEquals(MainActivity::class.java.name, next)
        // PERSON_ID must hold 56, the personId of the stored session.
        assertEquals(56, prefs.getInt("PERSON_ID", 0))
        assertNotNull(AppAuthUtil.loadAuthState())
    }

    @Test
    fun rejectedFingerSignsNobodyIn() {
        val sso = ssoWithFingerprint()
        sso.button(R.string.lbl_fingerprint_1).performClick()
        idle()
        Fingerprint.touch("other")
        idle()
        assertTrue(prompting()) // the prompt asks again
        // A rejected finger leaves no AuthState and starts no activity.
        assertNull(AppAuthUtil.loadAuthState())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
