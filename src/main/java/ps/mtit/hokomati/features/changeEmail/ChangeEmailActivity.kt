/*
 * Hosts the change-email screen: it binds ChangeEmailViewModel to the layout, starts it, and
 * reacts to its LiveData streams for navigation, toolbar titles and error messages. Each stream is
 * passed to a ChangeEmailFunctionCallback built with this activity and its own index. The
 * companion's static wrappers let code outside the class reach the activity's title, toast and
 * navigation methods. When the view model asks for verification, the activity opens VerifyActivity
 * for a result and passes that result back to the view model.
 */
package ps.mtit.hokomati.features.changeEmail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.databinding.ChangeEmailBinding
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.verify.VerifyActivity

class ChangeEmailActivity : BaseActivity() {
    /**
     * Injected through Koin, so it is resolved from the Koin graph rather than a
     * ViewModelProvider.
     */
    private val viewModel by inject<ChangeEmailViewModel>()
    private lateinit var viewDataBinding: ChangeEmailBinding

    /**
     * Returns true because this screen launches the verification screen for a result and handles
     * the reply in onNewActivityResult.
     */
    override fun shouldRegisterForActivityResult(): Boolean = true

    companion object {
        fun getIntent(mContext: Context): Intent {
            return Intent(mContext, ChangeEmailActivity::class.java)
        }

        /**
         * These static forwarders let outside code call the instance members, including the
         * private handleAction. Each returns the instance method's result typed as Any.
         */
        @JvmStatic fun handleAction(activity: ChangeEmailActivity, action: NavigationAction): Any = activity.handleAction(action)
        @JvmStatic fun setToolbarTitleRes(activity: ChangeEmailActivity, resId: Int?): Any = activity.setToolbarTitleRes(resId)
        @JvmStatic fun setToolbarTitleText(activity: ChangeEmailActivity, text: String?): Any = activity.setToolbarTitleText(text)
        @JvmStatic fun showToastResource(activity: ChangeEmailActivity, resId: Int): Any = activity.showToastResource(resId)
        @JvmStatic fun showToastMessage(activity: ChangeEmailActivity, message: String): Any = activity.showToastMessage(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_email)
        // The lifecycle owner lets the layout's LiveData bindings refresh the views while the
        // activity is active.
        viewDataBinding?.viewModel = viewModel
        viewDataBinding?.lifecycleOwner = this

        // Must run before any title is set, so that supportActionBar, which the title setters use,
        // refers to this toolbar.
        setSupportActionBar(viewDataBinding.toolbarBinding.toolbar)


        // Runs before the observers are attached. This is fine because LiveData keeps its latest
        // value and delivers it when observed, so the title set in onStart still arrives.
        viewModel.onStart()

        with(viewModel) {
            doAction.observe(this@ChangeEmailActivity) { ChangeEmailFunctionCallback(this@ChangeEmailActivity, 0).invoke(it) }

            screenTitleRes.observe(this@ChangeEmailActivity) { ChangeEmailFunctionCallback(this@ChangeEmailActivity, 1).invoke(it) }
            screenTitle.observe(this@ChangeEmailActivity) { ChangeEmailFunctionCallback(this@ChangeEmailActivity, 4).invoke(it) }
            showErrorMessageRes.observe(this@ChangeEmailActivity) { ChangeEmailFunctionCallback(this@ChangeEmailActivity, 3).invoke(it) }
            showErrorMessage.observe(this@ChangeEmailActivity) { ChangeEmailFunctionCallback(this@ChangeEmailActivity, 2).invoke(it) }
        }
    }

    private fun handleAction(action: NavigationAction) {
        when (action) {
            // 1212 is the request code of the verification screen
            NavigationAction.GO_TO_BACK -> onNewBackPressed()
            // This code must match the one ChangeEmailViewModel.onActivityResult checks, since any
            // other code is ignored there.
            NavigationAction.GO_TO_VERIFY -> startNewActivityForResult(
                VerifyActivity.getIntent(this),
                1212
            )
            else -> {
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.fragment_basic_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both the home arrow and the close item go back, and super's result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onNewBackPressed()
            }
            R.id.menu_close -> {
                onNewBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        // The argument order changes here: the view model takes requestCode and resultCode first
        // and data last.
        viewModel.onActivityResult(requestCode, resultCode, data)

    }

    fun showToastResource(@StringRes resId: Int) = showToast(resId)
    fun showToastMessage(message: String) = showToast(message)
    fun setToolbarTitleRes(@StringRes resId: Int?) =
        setToolbarTitle(supportActionBar, resId)

    fun setToolbarTitleText(text: String?) =
        setToolbarTitle(supportActionBar, text)

}
