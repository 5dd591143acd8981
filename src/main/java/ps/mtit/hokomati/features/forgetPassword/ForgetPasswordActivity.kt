/*
 * Shows the forgot-password screen by binding its layout to an injected ForgetPasswordViewModel.
 * It observes three of the view model's LiveData streams: navigation actions and error messages
 * given as a resource id or as text. A GO_TO_VERIFY action opens the verify screen, and the
 * message handlers show toasts. The companion builds the Intent that starts this screen and has
 * static wrappers for the private handlers.
 */
package ps.mtit.hokomati.features.forgetPassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ForgetPasswordBinding
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.verify.VerifyActivity

class ForgetPasswordActivity : BaseActivity() {

    companion object {
        fun getIntent(mContext: Context): Intent {
            return Intent(mContext, ForgetPasswordActivity::class.java)
        }
        /**
         * The wrappers sit in the companion, which can call the activity's private members, so
         * code outside the class can reach those handlers through them.
         */
        @JvmStatic fun handleAction(activity: ForgetPasswordActivity, action: NavigationAction): Any = activity.handleAction(action)
        @JvmStatic fun showResourceToast(activity: ForgetPasswordActivity, msgRes: Int): Any = activity.showResourceToast(msgRes)
        @JvmStatic fun showMessageToast(activity: ForgetPasswordActivity, msg: String): Any = activity.showMessageToast(msg)

    }

    /**
     * Koin resolves this lazily through inject(), on first use in onCreate.
     */
    private val viewModel: ForgetPasswordViewModel by inject()
    private lateinit var viewDataBinding: ForgetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding with view
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password)//bind with view and view model
        // Link View Model
        viewDataBinding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        viewDataBinding.lifecycleOwner = this

        //----- Observe Click Action ----//
        viewModel.doAction.observe(this, ForgetPasswordActivityFunction(this, 0)::invoke)

        viewModel.showErrorMessageRes.observe(this, ForgetPasswordActivityFunction(this, 1)::invoke)
        viewModel.showErrorMessage.observe(this, ForgetPasswordActivityFunction(this, 2)::invoke)
    }

    // ------  Navigation Handler ------ //
    private fun handleAction(action: NavigationAction) {
        when (action) {
            // Only this action is handled, and every other NavigationAction is ignored.
            NavigationAction.GO_TO_VERIFY -> {
                startNewActivity(VerifyActivity.getIntent(this))
            }
            else -> {}
        }
    }

    private fun showResourceToast(msgRes: Int) {
        showToast(msgRes)
    }
    private fun showMessageToast(msg: String) {
        showToast(msg)
    }
}
