/*
 * Screen for verifying an account through bank details. It binds the injected view model to the
 * layout and fills the document-type choices. It then reacts to the view model's LiveData. A
 * generate action packs the form into a BankAccountDetails, stores it under
 * "BANK_ACCOUNT_DETAILS", records the bank-verification entry point and opens VerifyActivity. A
 * close action or the back button finishes the screen, and error messages or resource ids are
 * shown as toasts.
 */
package ps.mtit.hokomati.features.verify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import app.databinding.VerifyBankAccountBinding
import app.ui.helpers.DocumentType
import app.ui.helpers.EntryPoint
import app.ui.helpers.NavigationAction
import app.ui.helpers.putObject
import app.ui.helpers.setFromScreen
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.register.step1.model.getListOfDocumentTypes

class VerifyAccountUsingBankAccountActivity : BaseActivity() {
    private val viewModel: VerifyAccountUsingBankAccountViewModel by inject()
    private lateinit var binding: VerifyBankAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_using_bank_account);
        binding.run {
            setViewModel(this@VerifyAccountUsingBankAccountActivity.viewModel)
            lifecycleOwner = this@VerifyAccountUsingBankAccountActivity
        }

        // The Jerusalem ID type is removed from the choices, so it cannot be selected on this
        // screen.
        viewModel.documentTypes.value = ArrayList(getListOfDocumentTypes(this).filter { it.type != DocumentType.JERUSALEM_ID })

        // Zero marks no error, so any document number error clears as soon as the field has text;
        // an empty value leaves it as it is.
        viewModel.documentNumber.observe(this) {
            if (!it.isNullOrEmpty()) viewModel.documentNumberError.value = 0
        }

        viewModel.doAction.observe(this) { action ->
            when (action) {
                NavigationAction.GO_TO_CLOSE -> finish()
                NavigationAction.GENERATE_VERIFY_USING_BANK_ACCOUNT -> {
                    // A document type and a bank must already be selected, because the `!!` throws
                    // if either is null; the mobile number gets a leading zero, so "123" is stored
                    // as "0123".
                    val bankAccountDetails = BankAccountDetails(
                        viewModel.selectedDocumentTypeData?.type?.value!!,
                        viewModel.documentNumber.value.orEmpty(),
                        viewModel.selectedBank?.id!!,
                        viewModel.bankAccNumber.orEmpty(),
                        "0" + viewModel.mobile.value
                    )
                    // The details and the entry point are recorded before the next activity is
                    // started.
                    putObject(bankAccountDetails, "BANK_ACCOUNT_DETAILS")
                    setFromScreen(EntryPoint.FROM_ACCOUNT_BANK_VERIFICATION)
                    startNewActivity(VerifyActivity.getIntent(this))
                }
                else -> {}
            }
        }

        viewModel.showErrorMessageRes.observe(this) { showToast(it) }

        viewModel.showErrorMessage.observe(this) { msg -> showToast(msg) }

        viewModel.doAction.observe(this) { action ->
            when (action) {
                NavigationAction.GO_TO_CLOSE -> finish()
                else -> {}
            }
        }

        viewModel.showErrorMessageRes.observe(this) { showToast(it) }

        viewModel.showErrorMessage.observe(this) { msg -> showToast(msg) }

        // Back navigation simply finishes this screen.
        onBackPressedDispatcher.addCallback(onBackPressed = {
            finish()
        })
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, VerifyAccountUsingBankAccountActivity::class.java)
    }
}
