/*
 * Initializes Firebase for the application and adds BaseActivity extensions that pass the activity
 * itself to AppUtils for a network check and a callback launch.
 */
package util

import android.app.Application
import app.util.AppUtils
import com.google.firebase.FirebaseApp
import ps.mtit.hokomati.base.BaseActivity

object AppInitializer {
    fun initialize(app: Application) {
        FirebaseApp.initializeApp(app)
    }
}

fun BaseActivity.isNetworkAvailable() = AppUtils.isNetworkAvailable(this)

fun BaseActivity.launchWithCallback(callback: (String) -> Unit) = AppUtils.launchWithCallback(this, callback)
