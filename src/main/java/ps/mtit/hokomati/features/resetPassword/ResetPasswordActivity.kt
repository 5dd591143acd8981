/*
 * Hosts the password change screen: onCreate binds the layout to an injected
 * ResetPasswordViewModel, seeds its hint and starts it, then passes three of its LiveData streams
 * to ResetPasswordDispatcher, each with its own index. The companion's static handlers take the
 * activity as a parameter and act on it through with(activity). They turn a back action into
 * opening MainActivity, and message ids or strings into toasts.
 */
package ps.mtit.hokomati.features.resetPassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ResetPasswordBinding
import app.ui.helpers.NavigationAction
import app.ui.helpers.getAppSettings
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.main.MainActivity

class ResetPasswordActivity : BaseActivity() {

    companion object {
        fun getIntent(mContext: Context) = Intent(mContext, ResetPasswordActivity::class.java)

        /**
         * Only GO_TO_BACK is handled; every other action falls through to an empty branch.
         */
        @JvmStatic fun handleAction(activity: ResetPasswordActivity, action: NavigationAction): Any = with(activity) {
            when (action) {
                NavigationAction.GO_TO_BACK -> {
                    openActivity(MainActivity.getIntent(this))
                }
                else -> {}
            }
        }
        @JvmStatic fun showMessageRes(activity: ResetPasswordActivity, msgRes: Int): Any = with(activity) {
            showToast(msgRes)
        }
        @JvmStatic fun showMessage(activity: ResetPasswordActivity, msg: String?): Any = with(activity) {
            showToast(msg)
        }
    }

    private lateinit var viewDataBinding: ResetPasswordBinding
    private val viewModel: ResetPasswordViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        viewDataBinding.setViewModel(viewModel)
        // Setting the lifecycle owner lets bound LiveData fields refresh the views; without it the
        // layout would not update when the view model changes.
        viewDataBinding.lifecycleOwner = this

        viewModel.passwordHint.value = getAppSettings().getErrorMsg(this)
        viewModel.onStart()

        viewModel.doAction.observe(this) { ResetPasswordDispatcher(this, 0).invoke(it) }
        viewModel.showErrorMessageRes.observe(this) { ResetPasswordDispatcher(this, 1).invoke(it) }
        viewModel.showErrorMessage.observe(this) { ResetPasswordDispatcher(this, 2).invoke(it) }
    }
}
