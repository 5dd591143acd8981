/*
 * Lets the user set a PIN or verify an existing one, and on success keeps, restores or drops a
 * serialized copy of the auth state in Hawk. Hawk's "KEY_PIN_CODE" entry decides the mode: its
 * presence is passed to the view model's onStart before any input. The view model then emits
 * NavigationAction values and error messages through LiveData, which are observed here with
 * PinCodeDispatcher instances. handleAction turns each action into a Hawk write or delete, a toast
 * and a screen change.
 */
package ps.mtit.hokomati.features.pinCode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.android.inject
import app.databinding.PinCodeBinding
import app.ui.helpers.NavigationAction
import app.ui.helpers.setPinCodeOn
import app.util.AppUtils
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.utils.sso.AppAuthUtil

class PinCodeActivity : BaseActivity() {
    private val viewModel: PinCodeViewModel by inject()
    private lateinit var viewDataBinding: PinCodeBinding

    /**
     * Checks only whether a value exists under the key, not whether it is valid.
     */
    private fun isPinCodeSet(): Boolean {
        val code = Hawk.get<String>("KEY_PIN_CODE", null)
        return code != null
    }

    companion object {
        fun getIntent(mContext: Context) =
            Intent(mContext, PinCodeActivity::class.java)
        /**
         * These static wrappers let code holding an activity reference reach the private
         * handleAction and the showToast helpers.
         */
        @JvmStatic fun handleAction(activity: PinCodeActivity, action: NavigationAction): Any = activity.handleAction(action)
        @JvmStatic fun showToastResId(activity: PinCodeActivity, res: Int): Any = with(activity) { showToast(res) }
        @JvmStatic fun showToastMessage(activity: PinCodeActivity, msg: String?): Any = with(activity) { showToast(msg) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the observers are attached, because handleAction and
        // onNewBackPressed read pinView and buttonVerify from it.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_pin_code)

        viewDataBinding.apply {
            viewModel = this@PinCodeActivity.viewModel
            lifecycleOwner = this@PinCodeActivity
        }

        viewModel.apply {
            // This runs before the observers are attached, so isPinCodeSet is fixed before the
            // first verify can happen.
            onStart(this@PinCodeActivity.isPinCodeSet())
            doAction.observe(this@PinCodeActivity,
                PinCodeDispatcher(this@PinCodeActivity, 0)::invoke)
            showErrorMessageRes.observe(this@PinCodeActivity,
                PinCodeDispatcher(this@PinCodeActivity, 1)::invoke)
            showErrorMessage.observe(this@PinCodeActivity,
                PinCodeDispatcher(this@PinCodeActivity, 2)::invoke)
        }

    }

    private fun handleAction(action: NavigationAction) {
        when (action) {
            NavigationAction.GO_TO_SSO -> goToSSOActivity()
            NavigationAction.GO_TO_BACK -> onNewBackPressed()
            NavigationAction.GO_TO_MAIN -> {
                AppUtils.hideKeyboard(this, viewDataBinding.pinView)
                openActivity(MainActivity.getIntent(this))
            }
            NavigationAction.GO_TO_PIN_CODE_DECRYPTION -> decryptionData()
            NavigationAction.GO_TO_PIN_CODE_ENCRYPTION -> encryptionData()
            NavigationAction.GO_TO_PIN_CODE_DECRYPTION_FOR_LOGIN -> decryptionDataForLogin()
            else -> {}
        }
    }

    /**
     * The stored value is the JSON written by encryptionData, and the view model restores it as
     * the auth state. If nothing is stored, only a generic error toast is shown and the screen
     * stays open.
     */
    private fun decryptionDataForLogin() {
        val code = Hawk.get<String>("KEY_PIN_CODE", null)
        if (code != null) {
            viewModel.onPinCodeSuccess(code)
        } else {
            showToast(R.string.something_gose_wrong)
        }
    }

    private fun encryptionData() {
        val code = AppAuthUtil.loadAuthState()
        // If loadAuthState returns null, nothing happens: no toast, no flag change, and the screen
        // stays open.
        code?.apply {
            Hawk.put("KEY_PIN_CODE", jsonSerializeString())
            setPinCodeOn(true)
            showToast(R.string.pin_enable)
            onNewBackPressed()
        }
    }

    private fun decryptionData() {
        // Deleting the key makes isPinCodeSet return false the next time this screen opens.
        if (Hawk.contains("KEY_PIN_CODE")) {
            Hawk.delete("KEY_PIN_CODE")
        }
        setPinCodeOn(false)
        showToast(R.string.pin_disable)
        onNewBackPressed()
    }

    override fun onNewBackPressed() {
        AppUtils.hideKeyboard(this, viewDataBinding.buttonVerify)
        // Enabling and disabling both leave through this method, so the caller gets RESULT_OK with
        // an empty intent either way.
        setResult(RESULT_OK, Intent())
        super.onNewBackPressed()
    }

}
