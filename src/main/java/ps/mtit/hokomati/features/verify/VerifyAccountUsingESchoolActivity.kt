/*
 * Collects an identity document and phone number for account verification and hands them to the
 * next verification screen. The activity binds its layout to an injected view model, gives it the
 * document types to choose from, and reacts to its live data. Typing clears field errors, error
 * values become toasts, and navigation events either close the screen or continue. On continuing,
 * the entered details are stored in app preferences with an entry-point marker before
 * VerifyActivity is started.
 */
package ps.mtit.hokomati.features.verify

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil

import app.databinding.VerifyAccountBinding

import app.ui.helpers.DocumentType
import app.ui.helpers.EntryPoint
import app.ui.helpers.NavigationAction
import app.ui.helpers.AppPreferences as PreferencesHelper

import java.text.SimpleDateFormat
import java.util.Locale

import org.koin.android.ext.android.inject

import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.register.step1.model.getListOfDocumentTypes

class VerifyAccountUsingESchoolActivity : BaseActivity() {

    private lateinit var binding: VerifyAccountBinding

    private val viewModel: VerifyAccountUsingESchoolViewModel by inject()

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    companion object {

        fun getIntent(context: Context) = Intent(context, VerifyAccountUsingESchoolActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_using_eschool)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // The list offered to the user leaves out the JERUSALEM_ID type and is copied into an
        // ArrayList before it is posted to the view model.
        viewModel.documentTypes.value = ArrayList(getListOfDocumentTypes(this).filter { it.type != DocumentType.JERUSALEM_ID })

        // These observers fire on every text change, but only non-empty text resets an error, so
        // emptying a field leaves any shown error as it was.
        viewModel.documentNumber.observe(this) { clearDocumentNumberError(it) }
        viewModel.phoneNumber.observe(this) { clearMobileError(it) }

        viewModel.doAction.observe(this) {
            handleAction(it)
        }
        viewModel.showErrorMessageRes.observe(this) {
            showErrorRes(it)
        }

        viewModel.showErrorMessage.observe(this) {
            showMessage(it)
        }

        // Back navigation closes this screen directly instead of using the dispatcher's default
        // handling.
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    private fun handleAction(action: NavigationAction) {
        when (action) {
            NavigationAction.GO_TO_CLOSE -> finish()
            NavigationAction.GENERATE_VERIFY_USING_ESCHOOL -> {
                // A document type must already be selected, or the non-null assertion throws.
                val docType = viewModel.selectedDocumentTypeData?.type?.value!!
                val docNumber = viewModel.documentNumber.value.orEmpty()
                // The selected index is shifted by one, so a selection of 0 is stored as 1.
                val accountType = viewModel.selectedAccountType + 1
                val phoneNumber = viewModel.phoneNumber.value.orEmpty()

                val accountDetails = ESchoolAccountDetails(
                    documentType = docType,
                    identityNo = docNumber,
                    accountType = accountType,
                    phoneNumber = phoneNumber,
                )
                // save all details in share preferences.
                PreferencesHelper.putObject(accountDetails, "ESCHOOL_ACCOUNT_DETAILS")
                // Both preference writes happen before the next activity is started.
                PreferencesHelper.setFromScreen(EntryPoint.FROM_ACCOUNT_ESCHOOL_VERIFICATION)
                startNewActivity (VerifyActivity.getIntent(this@VerifyAccountUsingESchoolActivity))
            }
            else -> Unit
        }
    }

    private fun showMessage(msg: String) = showToast(msg)

    private fun showErrorRes(msg: Int) = showToast(msg)

    private fun clearDocumentNumberError(text: String?) {
        // Null text is ignored, and a value of 0 clears the error.
        text?.let { if (it.isNotEmpty()) viewModel.documentNumberError.value = 0 }
    }

    private fun clearMobileError(text: String?) {
        text?.let { if (it.isNotEmpty()) viewModel.mobileError.value = 0 }
    }
}
