/*
 * Shows the login screen, which offers web sign-in, a biometric unlock, a PIN code, registration
 * and account verification. The bound SSOViewModel turns button clicks into NavigationAction
 * values on doAction, and handleAction maps each one to a screen or to the biometric prompt.
 * onCreate seeds the view model's fingerprint and PIN flags from preferences and Hawk before the
 * UUID callback can reach viewModel.onStart, which reads those flags. After a successful biometric
 * prompt, the string saved under KEY_FINGER_PRINT is handed to the view model. An UnAuthEvent that
 * arrives between onStart and onStop clears preferences and returns to this screen.
 */
package ps.mtit.hokomati.features.sso

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import com.orhanobut.hawk.Hawk
import app.util.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import app.databinding.BaseSsoBinding
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.pinCode.PinCodeActivity
import ps.mtit.hokomati.features.register.RegisterActivity
import ps.mtit.hokomati.features.ssoWeb.SSOWebActivity
import ps.mtit.hokomati.features.verify.VerifyAccountUsingBankAccountActivity
import ps.mtit.hokomati.features.verify.VerifyAccountUsingESchoolActivity
import ps.mtit.hokomati.utils.eventBusModel.UnAuthEvent
import app.ui.helpers.NavigationAction
import app.ui.helpers.AppPreferences as PrefsHelper
import biometric.BiometricAuthenticator
import biometric.BiometricPromptInfo

class SSOActivity : BaseActivity() {

    private val viewModel: SSOViewModel by inject()
    private val biometricHelper: BiometricAuthenticator by lazy { BiometricAuthenticator(this) }

    /**
     * Runs from the biometric success callback. The value passed to onFingerPrintSuccess is the
     * string stored under KEY_FINGER_PRINT, not anything taken from authResult. If no entry is
     * stored, the user-cancelled toast is shown instead.
     */
    private fun decryptServerTokenFromStorage(authResult: BiometricPrompt.AuthenticationResult) {
        Hawk.get<String?>("KEY_FINGER_PRINT", null)
            ?.let {
                viewModel.onFingerPrintSuccess(it)
            }
            ?: run { showToast(R.string.message_USER_CANCELED) }
    }

    /**
     * Returns true only when a strong biometric can authenticate right now and a KEY_FINGER_PRINT
     * value is stored. For example, enrolled hardware with no stored value gives false.
     */
    private fun isFingerPrintSet(): Boolean {
        return (BiometricManager.from(this)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
                && Hawk.get<String?>("KEY_FINGER_PRINT", null) != null
                )
    }

    private fun isPinCodeSet(): Boolean {
        return Hawk.get<String?>("KEY_PIN_CODE", null) != null
    }

    private lateinit var viewDataBinding: BaseSsoBinding

    /**
     * Any action without a branch here falls to the empty else and does nothing. GO_TO_MAIN goes
     * through openActivity, while every other branch uses startNewActivity.
     */
    private fun handleAction(action: NavigationAction) {
        when (action) {
            NavigationAction.GO_TO_SSO_WEB -> startNewActivity(SSOWebActivity.getIntent(this))
            NavigationAction.GO_TO_FINGER_PRINT -> showBiometricPromptForDecryption()
            NavigationAction.GO_TO_PIN_CODE -> startNewActivity(PinCodeActivity.getIntent(this))
            NavigationAction.GO_TO_MAIN -> openActivity(MainActivity.getIntent(this))
            NavigationAction.GO_TO_REGISTER -> startNewActivity(
                RegisterActivity.getIntent(
                    this

                )
            )
            NavigationAction.VERIFY_USING_BANK_ACCOUNT -> startNewActivity(
                VerifyAccountUsingBankAccountActivity.getIntent(
                    this

                )
            )
            NavigationAction.VERIFY_USING_ESCHOOL -> startNewActivity(
                VerifyAccountUsingESchoolActivity.getIntent(
                    this

                )
            )
            else -> {
            }
        }
    }

    // Stores the received UUID and refreshes the login options
    private var onUuidReceived = fun(uuid: String) {
        PrefsHelper.putObject(uuid, "UUID")
        viewModel.onStart()
    }

    private val onErrorMessageRes = fun(it: Int) {
        showToast(it)

    }
    private val onErrorMessage = fun(it: String) {
        showToast(it)
    }

    companion object {
        const val SUCCESS_MESSAGE = "SUCCESS_MESSAGE"
        fun getIntent(mContext: Context) = Intent(mContext, SSOActivity::class.java)
        /**
         * This overload carries a text that onCreate shows once as a toast when the screen opens.
         */
        fun getIntent(
            mContext: Context,
            message: String,
        ) = Intent(mContext, SSOActivity::class.java).apply {
            putExtra(SUCCESS_MESSAGE, message)
        }
    }

    private fun showBiometricPromptForDecryption() {

        val title: String = getString(R.string.default_title)
        val cancel: String = getString(android.R.string.cancel)
        val prompt: String = getString(R.string.default_text)

        val promptConfig = BiometricPromptInfo(
            title = title,
            negativeButtonText = cancel,
            description = prompt
        )

        biometricHelper.authenticate(promptConfig) { authResult ->
            decryptServerTokenFromStorage(authResult)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_s_s_o)
        viewDataBinding.apply {
            setViewModel(this@SSOActivity.viewModel)
            lifecycleOwner = this@SSOActivity
        }
        intent.getStringExtra(SUCCESS_MESSAGE)?.also {
            showToast(
                it
            )
        }
        // Each flag needs both the user's preference toggle and a stored Hawk value. For example,
        // IS_FINGER_PRINT_ON set to true on a device with no strong biometric still gives false.
        viewModel.apply {
            isFingerPrintSet.value =
                PrefsHelper.sharedPreferences.getBoolean("IS_FINGER_PRINT_ON", false) && isFingerPrintSet()
            isPinCodeSet.value = PrefsHelper.isPinCodeOn() && isPinCodeSet()
        }
        // The flags above must be set before this call, because the callback runs
        // viewModel.onStart, which reads them with !!.
        AppUtils.launchWithCallback(this, this.onUuidReceived)

        viewModel.doAction.observe(this, {
            handleAction(it)
        })
        viewModel.showErrorMessageRes.observe(this, onErrorMessageRes)
        viewModel.showErrorMessage.observe(this, onErrorMessage)

    }

    /**
     * Registration lasts only from onStart to onStop, so UnAuthEvent is delivered only while this
     * activity is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe()
    fun onUnAuthEvent(event: UnAuthEvent) {
        // Resets preferences, keeping only language and onboarding, before reopening the login
        // screen.
        if (event.isUnAuth) {
            PrefsHelper.resetKeepLanguageAndOnBoarding()
            goToSSOActivity()
        }
    }
}
