/*
 * Drives the settings screen: it binds the settings view model to the layout, fills its biometric
 * and pin code flags from preferences and Hawk storage, and reacts to the view model's LiveData by
 * navigating, showing toasts or opening a language picker. Navigation requests arrive as
 * NavigationAction values, and handleAction maps each one to an activity launch, an in-place
 * restart or a biometric toggle. The fingerprint switch stores serialized auth state under
 * KEY_FINGER_PRINT after one successful biometric prompt and removes it after another. The flag
 * derived from that key decides which prompt the next tap shows. The pin code screen is launched
 * for a result, and its outcome refreshes isPinCodeSet.
 */
package ps.mtit.hokomati.features.main.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.android.inject
import app.models.BaseResultFragment
import biometric.BiometricAuthenticator
import biometric.BiometricPromptInfo
import app.databinding.FragmentSettingsBinding
import org.greenrobot.eventbus.Subscribe
import app.ui.helpers.NavigationAction
import app.ui.helpers.getLanguageCode
import app.ui.helpers.isPinCodeOn
import app.ui.helpers.setFingerPrintOn
import app.ui.helpers.sharedPreferences
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.WebViewActivity
import ps.mtit.hokomati.features.changeEmail.ChangeEmailActivity
import ps.mtit.hokomati.features.changeMobile.ChangeMobileActivity
import ps.mtit.hokomati.features.changeSecretQuestion.ChangeSecretQuestionActivity
import ps.mtit.hokomati.features.incidents.IncidentsActivity
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.myAddresses.MyAddressesActivity
import ps.mtit.hokomati.features.pinCode.PinCodeActivity
import ps.mtit.hokomati.features.resetPassword.ResetPasswordActivity
import ps.mtit.hokomati.features.shortcuts.ShortcutsActivity
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent
import ps.mtit.hokomati.utils.sso.AppAuthUtil

class SettingsFragment : BaseResultFragment() {

    /**
     * Static entry points that take the fragment explicitly and call its private members, such as
     * handleAction and showLanguagesDialog, on its behalf.
     */
    companion object {
        /**
         * An empty Bundle is attached so arguments is never null for this fragment.
         */
        fun newInstance() = SettingsFragment().apply { arguments = Bundle() }
        @JvmStatic fun handleAction(fragment: SettingsFragment, it: NavigationAction): Any = fragment.handleAction(it)
        @JvmStatic fun showToastResource(fragment: SettingsFragment, it: Int): Any = with(fragment) { showToast(it) }
        @JvmStatic fun showToastMessage(fragment: SettingsFragment, it: String?): Any = with(fragment) { showToast(it) }
        /**
         * Returns Unit in both branches, so a false value does nothing and still yields a result.
         */
        @JvmStatic fun onLanguagesDialogRequested(fragment: SettingsFragment, it: Boolean): Any = with(fragment) {
            if (it) showLanguagesDialog()
            Unit
        }
    }

    private val viewModel: SettingsViewModel by inject()

    private lateinit var viewDataBinding: FragmentSettingsBinding
    /**
     * Built on first use because requireActivity throws before the fragment is attached. The first
     * use is isFingerPrintEnabled in onViewCreated, when an activity is present.
     */
    private val biometricHelper : BiometricAuthenticator by lazy {
        BiometricAuthenticator(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the view lifecycle as owner so bound LiveData stops updating the layout once the
        // view is destroyed, even if the fragment itself lives on.
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        viewDataBinding.setViewModel(viewModel)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }

    override fun shouldRegisterForActivityResult(): Boolean = true

    /**
     * The request code here must match the one passed when PinCodeActivity is started in
     * handleAction.
     */
    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        when(requestCode) {
            1008 -> if(resultCode == Activity.RESULT_OK) { // pin code has been set
                // Recomputed only on RESULT_OK, so a cancelled pin code screen leaves the previous
                // switch state untouched.
                viewModel.isPinCodeSet.value = isPinCodeOn() && isPinCodeSet()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from the activities opened by handleAction.
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isFingerPrintEnabled.value = isFingerPrintEnabled()
        viewModel.isPinCodeEnabled.value = isPinCodeEnabled()
        // The switch shows as on only when the stored preference flag is true and isFingerPrintSet
        // also holds. That needs strong biometrics available and a KEY_FINGER_PRINT entry present.
        viewModel.isFingerPrintSet.value = sharedPreferences.getBoolean("IS_FINGER_PRINT_ON", false) && isFingerPrintSet()
        viewModel.isPinCodeSet.value = isPinCodeOn() && isPinCodeSet()

        // Filled from the same array resource the language dialog lists, so a dialog position
        // indexes this list directly.
        viewModel.languages.addAll(resources.getStringArray(R.array.languages_array))

        viewModel.doAction.observe(viewLifecycleOwner, SettingsFragmentFunction(this, 0)::invoke)
        viewModel.showErrorMessageRes.observe(viewLifecycleOwner, SettingsFragmentFunction(this, 1)::invoke)
        viewModel.showErrorMessage.observe(viewLifecycleOwner, SettingsFragmentFunction(this, 2)::invoke)
        viewModel.showLanguagesDialog.observe(viewLifecycleOwner, SettingsFragmentFunction(this, 3)::invoke)
    }

    @Subscribe
    fun onActionEvent(actionEvent: ActionEvent) {
    }

    private fun isFingerPrintEnabled() : Boolean {
        return biometricHelper.isBiometricAvailable()
    }

    private fun isFingerPrintSet() : Boolean {
        // Both conditions must hold. A saved KEY_FINGER_PRINT entry counts as not set when the
        // device can no longer authenticate with strong biometrics.
        return BiometricManager.from(requireContext()).canAuthenticate(Authenticators.BIOMETRIC_STRONG) ==
                    BiometricManager.BIOMETRIC_SUCCESS && Hawk.get<String>("KEY_FINGER_PRINT", null) != null
    }

    private fun isPinCodeEnabled() : Boolean {
        return true // always enabled
    }

    private fun isPinCodeSet() : Boolean {
        return Hawk.get<String>("KEY_PIN_CODE", null) != null
    }

    private fun showBiometricPromptForEncryption() {
        biometricHelper.authenticate(
            biometricPromptInfo = BiometricPromptInfo(
                title = getString(R.string.popup_biometric_title),
                negativeButtonText = getString(android.R.string.cancel),
                subtitle = getString(R.string.popup_biometric_subtitle),
                description = getString(R.string.popup_biometric_description),
            ),
            onSuccess = ::encryptAndStoreServerToken
        )
    }

    private fun encryptAndStoreServerToken(authResult: BiometricPrompt.AuthenticationResult) {
        // If loadAuthState yields null, nothing is stored, the flags stay unchanged and no toast
        // appears.
        AppAuthUtil.loadAuthState()?.let { authState ->
            Hawk.put("KEY_FINGER_PRINT", authState.jsonSerializeString())
            // Re-derived rather than forced to true, so it still reads false if strong biometrics
            // are not available.
            viewModel.isFingerPrintSet.value = isFingerPrintSet()
            setFingerPrintOn(true)
            showToast(R.string.msg_switch_biometric_turned_on)
        }
    }

    private fun showBiometricPromptForDecryption() {
        biometricHelper.authenticate(
            biometricPromptInfo = BiometricPromptInfo(
                title = getString(R.string.popup_biometric_title),
                negativeButtonText = getString(android.R.string.cancel),
                subtitle = getString(R.string.popup_biometric_subtitle),
                description = getString(R.string.popup_biometric_description),
            ),
            onSuccess = ::decryptServerTokenFromStorage
        )
    }

    /**
     * Ignores the authentication result and only removes the stored entry, then turns both the
     * view model flag and the preference off.
     */
    private fun decryptServerTokenFromStorage(authResult: BiometricPrompt.AuthenticationResult) {
        if(Hawk.contains("KEY_FINGER_PRINT"))
            Hawk.delete("KEY_FINGER_PRINT")
        viewModel.isFingerPrintSet.value = false
        setFingerPrintOn(false)
        showToast(R.string.msg_switch_biometric_turned_off)
    }

    private fun handleAction(action: NavigationAction) {
        when (action) {
            NavigationAction.GO_TO_CHANGE_EMAIL -> startNewActivity(ChangeEmailActivity.getIntent(requireActivity()))
            NavigationAction.GO_TO_CHANGE_MOBILE -> startNewActivity(ChangeMobileActivity.getIntent(requireActivity()))
            NavigationAction.GO_TO_RESET_PASSWORD -> startNewActivity(ResetPasswordActivity.getIntent(requireActivity()))
            NavigationAction.GO_TO_EDIT_SHORTCUTS -> startNewActivity(ShortcutsActivity.getIntent(requireActivity()))
            NavigationAction.GO_TO_SHOW_ADDRESSES -> startNewActivity(MyAddressesActivity.newIntent(requireContext()))
            NavigationAction.GO_TO_REQUEST_COMPLAINT -> startNewActivity(IncidentsActivity.getIntent(requireActivity()))
            NavigationAction.GO_TO_CHANGE_SECRET_QUESTION -> startNewActivity(
                ChangeSecretQuestionActivity.getIntent(requireActivity())
            )
            // The current language code is placed in the query so the terms page opens in the
            // app's language.
            NavigationAction.GO_TO_TERMS -> startNewActivity(
                WebViewActivity.getIntent(
                    requireActivity(),
                    R.string.title_terms,
                    "https://sso.portal.example/AbpLocalization/ChangeCulture?cultureName=${getLanguageCode()}&returnUrl=https://sso.portal.example/Account/MobileDescription"
                )
            )
            // Built like the terms link, with the language code in the query, but points at the
            // policy page.
            NavigationAction.GO_TO_PRIVACY -> startNewActivity(
                WebViewActivity.getIntent(
                    requireActivity(),
                    R.string.title_privacy,
                    "https://sso.portal.example/AbpLocalization/ChangeCulture?cultureName=${getLanguageCode()}&returnUrl=https://sso.portal.example/Account/MobilePolicy"
                )
            )
            NavigationAction.GO_TO_SSO -> goToSSOActivity()
            NavigationAction.GO_TO_MAIN -> {
                // On API 28 and above the hosting activity is recreated in place with a fade.
                // Older versions open MainActivity through a new intent instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    requireActivity().recreate()
                    requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                } else {
                    openActivity(MainActivity.getIntent(requireContext()))
                }
            }
            NavigationAction.GO_TO_FINGER_PRINT -> {
                // A null value counts as not set. The first tap after startup then shows the
                // enabling prompt unless onViewCreated found a stored key.
                if(viewModel.isFingerPrintSet.value == true)
                    showBiometricPromptForDecryption()
                else
                    showBiometricPromptForEncryption()
            }
            // The result returns to onNewActivityResult under the same request code.
            NavigationAction.GO_TO_PIN_CODE -> startNewActivityForResult(PinCodeActivity.getIntent(requireActivity()), 1008)
            else -> {
            }
        }
    }

    private fun showLanguagesDialog() {
        AlertDialog.Builder(requireActivity(), R.style.SingleChoiceDialogStyle)
            .setCancelable(true)
            .setTitle(R.string.title_change_language)
            .setSingleChoiceItems(R.array.languages_array, viewModel.selectedLanguageIndex) { di: DialogInterface, position : Int ->
                di.dismiss()
                // The dialog is dismissed first, and then the tapped index into languages_array is
                // handed to the view model.
                viewModel.handleSelectedLanguage(position)
            }
            .create()
            .show()
    }
}
