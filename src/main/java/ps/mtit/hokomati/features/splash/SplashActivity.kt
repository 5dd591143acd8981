/*
 * Shows the splash screen and decides which screen opens next once a delayed check in
 * SplashViewModel fires. On the first launch without the migration flag it only applies the saved
 * language and stops. Otherwise it stores any notification extras and a UUID, then passes network
 * availability to the view model, which starts or cancels the timed navigation. Later network
 * events arrive through EventBus while the screen is started. The view model's navigation and
 * error LiveData are observed here to open the next activity or show a toast.
 */
package ps.mtit.hokomati.features.splash

import app.databinding.SplashBaseBinding
import app.ui.helpers.NavigationAction
import app.ui.helpers.getLanguageCode
import app.ui.helpers.putObject
import app.ui.helpers.sharedPreferences
import app.util.AppUtils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.databinding.DataBindingUtil

import com.google.firebase.messaging.FirebaseMessaging

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject

import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.fcm.AppNotification
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.onBoarding.OnBoardingActivity
import ps.mtit.hokomati.features.sso.SSOActivity
import ps.mtit.hokomati.utils.eventBusModel.NetworkEvent

class SplashActivity : BaseActivity() {

    private val viewModel: SplashViewModel by inject()

    companion object {
        fun getIntent(mContext: Context): Intent =
            Intent(mContext, SplashActivity::class.java)

        fun getIntent(mContext: Context, appNotification: AppNotification): Intent {
            val intent = Intent(mContext, SplashActivity::class.java)
            // Extras on this intent are later copied whole into an AppNotification by
            // handleNotificationData.
            intent.putExtra("appNotification", appNotification)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: SplashBaseBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // This runs once per install: the flag is set just below, so later onCreate calls skip the
        // block.
        if (!sharedPreferences.getBoolean("first_time_migration", false)) {
            val appLocale = LocaleListCompat.forLanguageTags(getLanguageCode())
            AppCompatDelegate.setApplicationLocales(appLocale)
            sharedPreferences.edit().putBoolean("first_time_migration", true).apply()
            // The early return skips the rest of setup on this pass, including the navigation
            // timer.
            return
        }

        FirebaseMessaging.getInstance().token.addOnSuccessListener { token: String? ->
            if (!token.isNullOrEmpty()) {
                // the token is fetched but not used on this screen
            }
        }

        handleNotificationData()

        // Navigation is not scheduled until this callback runs, because onNetworkEvent(true) is
        // what starts the 2000 ms timer.
        AppUtils.launchWithCallback(this) { uuid ->
            putObject(uuid, "UUID")
            viewModel.onNetworkEvent(AppUtils.isNetworkAvailable(this))
        }

        // sync Observer From View-Model Livedata Cycle //
        viewModel.doAction.observe(this) { action ->
            when (action) {
                // Each navigation action maps to one activity, and any other action is ignored.
                NavigationAction.GO_TO_ON_BOARDING ->
                    openActivity(OnBoardingActivity.getIntent(this))
                NavigationAction.GO_TO_SSO ->
                    openActivity(SSOActivity.getIntent(this))
                NavigationAction.GO_TO_MAIN ->
                    openActivity(MainActivity.getIntent(this))
                else -> {}
            }
        }

        // Errors come either as a resource id or as ready text, so both streams are observed.
        viewModel.showErrorMessageRes.observe(this) {
            showToast(it)
        }
        viewModel.showErrorMessage.observe(this) { msg ->
            showToast(msg)
        }

        val model = Build.MODEL
        val id = Build.ID
        val manufacturer = Build.MANUFACTURER
        val hardware = Build.BOARD
        val brand = Build.BRAND
    }

    override fun onDestroy() {
        // Cancels the pending navigation runnable so it cannot fire after this activity is gone.
        viewModel.onDestroy()
        super.onDestroy()
    }


    private fun handleNotificationData() {
        val extra = this.intent.extras
        if (extra != null) {
            // Any extras bundle counts, not only one built by getIntent with a notification.
            putObject(AppNotification(extra), "APP_NOTIFICATION")
        }
    }

    // Functions override Base Activity
    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart and onStop, so network events reach this screen only
        // while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onNetworkEvent(networkEvent: NetworkEvent) {
        // true restarts the navigation delay and false cancels it.
        viewModel.onNetworkEvent(networkEvent.isAvailable)
    }
}
