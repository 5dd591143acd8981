/*
 * Holds a main-thread timer that picks the next screen 2000 ms after a network-available signal. A
 * lost network cancels the timer, and a rooted device never schedules it.
 */
package ps.mtit.hokomati.features.splash

import app.ui.helpers.NavigationAction
import app.ui.helpers.sharedPreferences
import app.models.MainViewModel2

import android.os.Handler
import android.os.Looper

class SplashViewModel() : MainViewModel2() {

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * For example, on a first launch with no login the flag is false, so it is set and onboarding
     * opens. The next launch goes to SSO.
     */
    private val mRunnable = Runnable {
        if (sharedPreferences.getBoolean("APP_USER_IS_LOGGED", false)) {
            doAction.value = NavigationAction.GO_TO_MAIN
        } else {
            if (sharedPreferences.getBoolean("IS_SHOW_ON_BOARDING", false) == true) {
               onClickSSOBtn()
            } else {
                sharedPreferences.edit().putBoolean("IS_SHOW_ON_BOARDING", true).apply()
                doAction.value = NavigationAction.GO_TO_ON_BOARDING
            }
        }
    }

    fun onDestroy() {
        mHandler.removeCallbacks(mRunnable)
    }

    override fun onNetworkEvent(isAvailable: Boolean) {
        super.onNetworkEvent(isAvailable)

        if (isAvailable == false) {
            onDestroy()
        } else onStart()
    }


    fun onStart() {
        // Returning here leaves nothing posted, so navigation never happens on a rooted device.
        if (isDeviceRooted.value!!) {
            return
        }
        // Removing first keeps at most one pending run when several network events arrive.
        mHandler.removeCallbacks(mRunnable)
        mHandler.postDelayed(mRunnable, 2000)
    }

}
