/*
 * Hosts the single-sign-on web login screen and carries out what SSOWebViewModel asks for.
 * onCreate binds the view model and wipes all WebView storage, cookies and cache. It then stores a
 * uuid from launchWithCallback and passes the current network state to the view model, which
 * starts the login flow. The activity observes the view model's doAction, showErrorMessageRes and
 * showErrorMessage to navigate or show toasts. Because it is registered on the default EventBus
 * only between onStart and onStop, NetworkEvent and UnAuthEvent reach it only while it is started.
 */
package ps.mtit.hokomati.features.ssoWeb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.orhanobut.hawk.Hawk
import app.databinding.SsoWebBinding
import app.ui.helpers.NavigationAction
import app.ui.helpers.putObject
import app.ui.helpers.resetKeepLanguageAndOnBoarding
import app.ui.helpers.savePinCode
import app.ui.helpers.setFingerPrintOn
import app.ui.helpers.setPinCodeOn
import app.ui.helpers.sharedPreferences
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.register.RegisterActivity
import ps.mtit.hokomati.features.verify.VerifyAccountUsingBankAccountActivity
import ps.mtit.hokomati.features.verify.VerifyAccountUsingESchoolActivity
import ps.mtit.hokomati.utils.eventBusModel.NetworkEvent
import ps.mtit.hokomati.utils.eventBusModel.UnAuthEvent
import util.isNetworkAvailable
import util.launchWithCallback

class SSOWebActivity : BaseActivity() {

    private val viewModel: SSOWebViewModel by inject()

    private lateinit var viewDataBinding: SsoWebBinding

    companion object {
        /**
         * Plain explicit intent with no extras.
         */
        fun getIntent(mContext: Context): Intent {
            return Intent(mContext, SSOWebActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_s_s_o_web)
        viewDataBinding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update while this activity is active.
        viewDataBinding.lifecycleOwner = this
        setSupportActionBar(viewDataBinding.toolbarBinding.toolbar)
        // setSupportActionBar was called on the line above, so the non-null assertion relies on
        // that order.
        supportActionBar!!.setTitle(R.string.action_authentication)
        // This must run after setContentView, because it reads the bound webView. Running it
        // before the login loads means the page starts without earlier cookies, cached data or
        // form data.
        clearCookies()
        // The callback is where the login flow first starts: storeUuid also hands the network
        // state to the view model.
        launchWithCallback {uuid ->
            storeUuid(uuid)
        }
       viewModel.doAction.observe(this, Observer { handleAction(it) })
        viewModel.showErrorMessageRes.observe(this, Observer { showToastResId(it) })
        viewModel.showErrorMessage.observe(this, Observer { showToastMessage(it) })
    }

    private fun clearCookies() {
        WebStorage.getInstance().deleteAllData()

        // A null callback means no completion notice is wanted. The flush that follows writes the
        // now-empty cookie store to persistent storage.
        CookieManager.getInstance().removeAllCookies(null)

        CookieManager.getInstance().flush()
        viewDataBinding.webView.clearCache(true)
        viewDataBinding.webView.clearFormData()
        viewDataBinding.webView.clearHistory()

        viewDataBinding.webView.clearSslPreferences()
    }


    /**
     * Turns off fingerprint and PIN unlock in shared preferences and also removes any matching
     * Hawk entries. A session that reaches the main screen therefore starts with neither unlock
     * method set.
     */
    private fun deleteFingerPrintAndPinCodeSettings(){
       sharedPreferences.setFingerPrintOn(false)
        if((Hawk.contains("KEY_FINGER_PRINT")))
            Hawk.delete("KEY_FINGER_PRINT")
        sharedPreferences.savePinCode("")
        sharedPreferences.setPinCodeOn(false)
        if((Hawk.contains("KEY_PIN_CODE")))
            Hawk.delete("KEY_PIN_CODE")
    }

    /**
     * The uuid is saved under the key "UUID" before the view model hears the network state. If
     * that state is available, the view model posts the login data.
     */
    private fun storeUuid(uuid: String){
        sharedPreferences.putObject(uuid, "UUID")
        viewModel.onNetworkEvent(isNetworkAvailable())
    }

    /**
     * Maps each NavigationAction to a screen, and any other action is ignored. GO_TO_MAIN clears
     * the fingerprint and PIN settings before opening the main activity.
     */
    private fun handleAction(action: NavigationAction) {
        when (action) {
            NavigationAction.GO_TO_SSO -> goToSSOActivity()
            NavigationAction.GO_TO_MAIN -> {
                deleteFingerPrintAndPinCodeSettings()
                openActivity(MainActivity.getIntent(this))
            }
            NavigationAction.GO_TO_REGISTER -> startNewActivity(RegisterActivity.getIntent(this))
           NavigationAction.VERIFY_USING_BANK_ACCOUNT -> startNewActivity(VerifyAccountUsingBankAccountActivity.getIntent(this))
           NavigationAction.VERIFY_USING_ESCHOOL -> startNewActivity(VerifyAccountUsingESchoolActivity.getIntent(this))
            else -> {}
        }
    }

    private fun showToastResId(resId: Int) {
        showToast(resId)
    }

    private fun showToastMessage(msg: String) {
        showToast(msg)
    }

    /**
     * EventBus delivers this only while the activity is registered. Each availability change is
     * forwarded, and an available network makes the view model post fresh login data.
     */
    @Subscribe
    fun onNetworkEvent(networkEvent: NetworkEvent){
        viewModel.onNetworkEvent(networkEvent.isAvailable)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After the custom back handling runs, the call still falls through to the superclass.
        if (item.itemId == android.R.id.home) {
            onNewBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registration here pairs with unregistration in onStop, so no event reaches a stopped
        // activity.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onUnAuthEvent(event: UnAuthEvent) {
        // Preferences are reset except language and onboarding, and then the SSO screen opens
        // again.
        if (event.isUnAuth) {
            sharedPreferences.resetKeepLanguageAndOnBoarding()
            goToSSOActivity()
        }
    }

}
