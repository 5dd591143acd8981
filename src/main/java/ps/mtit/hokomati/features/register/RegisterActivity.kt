/*
 * Hosts the registration screen by inflating activity_register through data binding and binding it
 * to the injected RegisterViewModel. The view model's onStart runs once the binding is set up, and
 * its onDestroy runs before the base class tears the activity down. Its navigation stream and two
 * error-message streams are observed with this activity as lifecycle owner, so they deliver only
 * while it is active.
 */
package ps.mtit.hokomati.features.register

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import app.databinding.BaseRegisterBinding
import app.ui.helpers.NavigationAction

import org.koin.android.ext.android.inject

import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity

class RegisterActivity : BaseActivity() {
    companion object {
        /**
         * Only builds an explicit intent for this activity; the caller must start it.
         */
        fun getIntent(mContext: Context): Intent {
            return Intent(mContext, RegisterActivity::class.java)
        }

        /**
         * Static helpers that take the activity as an argument and show a toast, one from a string
         * resource id and one from a nullable message.
         */
        @JvmStatic fun showResourceToast(activity: RegisterActivity, it: Int): Any = with(activity) { showToast(it) }
        @JvmStatic fun showMessage(activity: RegisterActivity, msg: String?): Any = with(activity) { showToast(msg) }
    }

    private val viewModel: RegisterViewModel by inject()

    override fun shouldRegisterForActivityResult(): Boolean = true
    override fun shouldRegisterForRequestPermission(): Boolean = true

    private lateinit var viewDataBinding: BaseRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        viewDataBinding.setModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        viewDataBinding.setLifecycleOwner(this)

        // start ViewModel
        viewModel.onStart()

        // observes Navigation actions
        viewModel.doAction.observe(this, Observer { action ->
            // no action is handled on this screen
            when (action) {
                NavigationAction.GO_TO_VERIFY -> {}
                else -> {}
            }
        })

        // Each error stream is handled by a separate RegisterDispatcher built from this activity
        // and its own index.
        viewModel.showErrorMessageRes.observe(this, RegisterDispatcher(this, 0)::invoke)
        viewModel.showErrorMessage.observe(this, RegisterDispatcher(this, 1)::invoke)

    }

    /**
     * The view model is told first, while the activity is not yet torn down by super.
     */
    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }
}
