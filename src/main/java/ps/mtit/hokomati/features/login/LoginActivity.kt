/*
 * The login screen binds LoginViewModel to the activity_login layout and turns the three LiveData
 * streams the view model posts into screen changes or toasts. Koin injects the view model. The
 * activity never validates input itself; it only reacts to values the view model publishes.
 * onCreate builds the binding and assigns its view model and lifecycle owner before registering
 * observers.
 */
package ps.mtit.hokomati.features.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil

import org.koin.android.ext.android.inject

import app.databinding.LoginBinding
import app.ui.helpers.NavigationAction

import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.forgetPassword.ForgetPasswordActivity
import ps.mtit.hokomati.features.register.RegisterActivity
import ps.mtit.hokomati.features.verify.VerifyAccountUsingBankAccountActivity
import ps.mtit.hokomati.features.verify.VerifyActivity

class LoginActivity : BaseActivity() {

    private val viewModel: LoginViewModel by inject()
    private lateinit var viewDataBinding: LoginBinding
    companion object {
        fun getIntent(mContext: Context): Intent {
            return Intent(mContext, LoginActivity::class.java)
        }
        /**
         * These static wrappers take the activity as an explicit parameter, so code outside the
         * class can reach the private handlers below.
         */
        @JvmStatic fun handleNavigationAction(activity: LoginActivity, action: NavigationAction): Any = activity.handleNavigationAction(action)
        @JvmStatic fun showToastResource(activity: LoginActivity, resourceId: Int): Any = activity.showToastResource(resourceId)
        @JvmStatic fun showToastMessage(activity: LoginActivity, message: String): Any = activity.showToastMessage(message)

    }

    private fun showToastResource(@StringRes resourceId: Int) {
        showToast(resourceId)
    }
    private fun showToastMessage(message: String) {
        showToast(message)
    }

    /**
     * Maps each navigation action to the screen it starts. PIN code, fingerprint and any other
     * action start nothing here.
     */
    private fun handleNavigationAction(navigationAction: NavigationAction) {
        when (navigationAction) {
            NavigationAction.GO_TO_VERIFY -> {
                startNewActivity(VerifyActivity.getIntent(this))
            }
            NavigationAction.GO_TO_REGISTER -> {
                startNewActivity(RegisterActivity.getIntent(this))
            }
            NavigationAction.GO_TO_FORGET_PASSWORD -> {
                startNewActivity(ForgetPasswordActivity.getIntent(this))
            }
            NavigationAction.VERIFY_USING_BANK_ACCOUNT -> {
                startNewActivity(VerifyAccountUsingBankAccountActivity.getIntent(this))
            }
            NavigationAction.GO_TO_PIN_CODE -> {}
            NavigationAction.GO_TO_FINGER_PRINT -> {}
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        viewDataBinding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData bound in the layout refresh the views when the
        // view model changes them.
        viewDataBinding.lifecycleOwner = this

        // Observers are tied to this activity's lifecycle, so values are delivered only while it
        // is active and observation ends when it is destroyed. Each stream gets its own
        // LoginActivityFunction built with a distinct index (0, 1, 2).
        viewModel.doAction.observe(this, LoginActivityFunction(this, 0)::invoke)
        viewModel.showErrorMessageRes.observe(this, LoginActivityFunction(this, 1)::invoke)
        viewModel.showErrorMessage.observe(this, LoginActivityFunction(this, 2)::invoke)
    }
}
