/*
 * Shows the account verification screen: it binds VerifyViewModel through data binding, shows any
 * success message passed in the starting intent, then turns the view model's navigation actions
 * and error messages into activity results, screen changes and toasts. The hint is set and onStart
 * is called before the observers are attached.
 */
package ps.mtit.hokomati.features.verify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.VerifyBinding
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.sso.SSOActivity
import ps.mtit.hokomati.features.successRegister.SuccessRegisterActivity

class VerifyActivity : BaseActivity() {
    /**
     * Resolved lazily from Koin on first use, which here is in onCreate.
     */
    private val viewModel: VerifyViewModel by inject()

    companion object {
        fun getIntent(mContext: Context) = Intent(mContext, VerifyActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<VerifyBinding>(this, R.layout.activity_verify)
        binding.setViewModel(viewModel)
        // Needed so LiveData bound in the layout updates with this activity's lifecycle.
        binding.lifecycleOwner = this
        if (intent != null) {
            // Shown only for a non-empty extra; a missing extra counts as length 0.
            if ((intent.getStringExtra("SUCCESS_MESSAGE")?.length ?: 0) > 0) {
                showToast(intent.getStringExtra("SUCCESS_MESSAGE") ?: "")
            }
        }
        viewModel.verificationCodeHint = getString(R.string.register_verify_account_verification_code_hint)
        // LiveData keeps its last value, so anything onStart posts still reaches the observers
        // registered below once the activity is started.
        viewModel.onStart()

        // observers
        viewModel.doAction.observe(this) { action: NavigationAction ->
            when (action) {
                NavigationAction.GO_TO_BACK                  -> onNewBackPressed()
                NavigationAction.GO_TO_SUCCESS_VERIFY        -> {
                    // Returns RESULT_OK with an empty intent to whatever started this screen for a
                    // result.
                    setResult(Activity.RESULT_OK, Intent())
                    onNewBackPressed()
                }
                NavigationAction.GO_TO_SUCCESS_REGISTER      -> openActivity(SuccessRegisterActivity.getIntent(this, viewModel.canLogin))
                NavigationAction.GO_TO_LOGIN                 -> {
                    val intent = SSOActivity.getIntent(this)
                    intent.putExtra("SUCCESS_MESSAGE", getString(R.string.register_success_message))
                    // Clears the current task so the login screen becomes its root; the message
                    // travels under the same SUCCESS_MESSAGE key this screen reads above.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    openActivity(intent)
                }
                else                                         -> {}
            }
        }
        viewModel.showErrorMessageRes.observe(this) { msgId: Int ->
            showToast(msgId)
        }
        viewModel.showErrorMessage.observe(this) { msg: String ->
            showToast(msg)
        }
    }
}
