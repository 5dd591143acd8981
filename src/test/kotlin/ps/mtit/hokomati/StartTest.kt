/*
 * Robolectric tests of the start-up flow. The launcher opens onboarding on a first run, or the
 * sign-in screen once the IS_SHOW_ON_BOARDING preference is set. Onboarding's language choice is
 * saved as a preference and applied as the app-wide locale before skip opens sign-in. Each test
 * uses the shared app preferences.
 */
package ps.mtit.hokomati

import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ps.mtit.hokomati.features.onBoarding.OnBoardingActivity
import ps.mtit.hokomati.features.splash.SplashActivity
import ps.mtit.hokomati.features.sso.SSOActivity

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Destroys every screen built and stops Koin, so the next test starts its own container.
     */
    @After
    fun tearDown() = close()

    /** Starts the launcher as the phone does and returns the screen it opens after its delay. */
    private fun screenAfterSplash(): String? {
        val splash = build(SplashActivity::class.java).setup()
        // the first start only applies the saved language; the phone then recreates the screen
        splash.recreate()
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        return started()
    }

    @Test
    fun firstRunOpensOnBoarding() {
        assertEquals(OnBoardingActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun onBoardingSwitchesTheLanguageThenSkipsToSSO() {
        val a = launch(OnBoardingActivity::class.java)
        tap(text(a, "English"))
        idle()
        // The saved default is 0, so 1 shows that English was chosen.
        assertEquals(1, prefs.getInt("LANGUAGE", 0))
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertNotNull(text(a, "العربية"))
        a.click(R.string.lbl_skip_1)
        assertEquals(SSOActivity::class.java.name, started())
    }

    @Test
    fun laterRunOpensSSO() {
        // Without this flag the launcher opens onboarding instead.
        prefs.edit().putBoolean("IS_SHOW_ON_BOARDING", true).commit()
        assertEquals(SSOActivity::class.java.name, screenAfterSplash())
    }
}
