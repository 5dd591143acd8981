/*
 * Shows the screen after registration. It reads a login flag and an activation method from the
 * launching intent. It uses that flag and the stored draft user to choose the message text and
 * which buttons appear. Button taps only write a NavigationAction into the view model's doAction
 * LiveData, and the observer set up at the end of onCreate turns each action into opening the SSO
 * web screen or one of two verification screens. Error LiveData from the view model is shown as
 * toasts.
 */
package ps.mtit.hokomati.features.successRegister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.SuccessRegisterBaseBinding
import app.ui.helpers.AppPreferences
import app.ui.helpers.DocumentType
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.ssoWeb.SSOWebActivity
import ps.mtit.hokomati.features.verify.VerifyAccountUsingBankAccountActivity
import ps.mtit.hokomati.features.verify.VerifyAccountUsingESchoolActivity

class SuccessRegisterActivity : BaseActivity() {
    private val viewModel: SuccessRegisterViewModel by inject()
    private lateinit var viewDataBinding: SuccessRegisterBaseBinding

    companion object {
        /**
         * The extra keys here must match the ones read in onCreate; when activationMethod is left
         * at its default, a null string extra is stored under its key.
         */
        fun getIntent(mContext: Context, canLogin: Boolean, activationMethod: String? = null): Intent {
            return Intent(mContext, SuccessRegisterActivity::class.java)
                .apply {
                    putExtra("CAN_LOGIN", canLogin)
                    putExtra("ACTIVATION_METHOD", activationMethod)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_success_register)
        viewDataBinding.setViewModel(viewModel)
        viewDataBinding.lifecycleOwner = this

        // Comparing with true turns a null intent, and the false default for a missing extra, into
        // false.
        val canLogin = intent?.getBooleanExtra("CAN_LOGIN", false) == true
        val activationMethod = intent?.getStringExtra("ACTIVATION_METHOD")

        viewDataBinding.loginButton.isVisible = canLogin

        // The draft user's document type picks the layout: a Jerusalem ID user gets only the login
        // button, and any other type gets the bank account and eSchool verification choices.
        if (AppPreferences.getDraftUser().documentType.type == DocumentType.JERUSALEM_ID) {
            viewDataBinding.messageText.text = getString(R.string.jerusalem_id_success_register)
            viewDataBinding.contentLayout.visibility = View.VISIBLE
            viewDataBinding.primaryButton.visibility = View.GONE
            viewDataBinding.secondaryButton.visibility = View.GONE
            viewDataBinding.loginButton.visibility = View.VISIBLE
        } else {
            viewDataBinding.messageText.text = getString(if (canLogin) R.string.success_register_can_login else R.string.success_register)
            viewDataBinding.contentLayout.visibility = View.VISIBLE
            viewDataBinding.primaryButton.visibility = View.VISIBLE
            viewDataBinding.secondaryButton.visibility = View.VISIBLE
            // These listeners only post an action; the doAction observer below starts the screen.
            viewDataBinding.primaryButton.setOnClickListener {
                viewModel.doAction.value = NavigationAction.VERIFY_USING_BANK_ACCOUNT
            }
            viewDataBinding.secondaryButton.setOnClickListener {
                viewModel.doAction.value = NavigationAction.VERIFY_USING_ESCHOOL
            }
        }
        viewDataBinding.loginButton.visibility = View.VISIBLE
        // This sets the final message text. When canLogin is false and the draft user has bankId
        // -1 and a null accountType, the Jerusalem ID text is shown; in every other case the
        // can-login text is shown. For example, canLogin false with bankId 3 gives the can-login
        // text.
        if (!canLogin) {
            if (AppPreferences.getDraftUser().bankId == -1 && AppPreferences.getDraftUser().accountType == null) {
                viewDataBinding.messageText.text = getString(R.string.jerusalem_id_success_register)
            } else
                viewDataBinding.messageText.text = getString(R.string.success_register_can_login)
        } else
            viewDataBinding.messageText.text = getString(R.string.success_register_can_login)


        viewModel.onStart()
        // The observer is tied to this activity's lifecycle. GO_TO_SSO_WEB is posted by the view
        // model's onClickLoginBtn, and any action not listed reaches the empty else branch.
        viewModel.doAction.observe(this) { action ->
            when (action) {
                NavigationAction.GO_TO_SSO_WEB -> {
                    openActivity(SSOWebActivity.getIntent(this))
                }
                NavigationAction.VERIFY_USING_BANK_ACCOUNT -> {
                    startNewActivity(VerifyAccountUsingBankAccountActivity.getIntent(this))
                }
                NavigationAction.VERIFY_USING_ESCHOOL -> {
                    startNewActivity(VerifyAccountUsingESchoolActivity.getIntent(this))
                }
                else -> {}
            }
        }
        // Both error streams are passed to showToast.
        viewModel.showErrorMessageRes.observe(this) {
            showToast(it)
        }
        viewModel.showErrorMessage.observe(this) { msg ->
            showToast(msg)
        }

    }
}
