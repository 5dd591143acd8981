/*
 * Hosts the change-secret-question screen: it binds the layout to a ChangeSecretQuestionViewModel
 * injected by Koin and hands each of the view model's five LiveData streams to a
 * ChangeSecretQuestionFunctionCallback. onCreate does all the wiring in order: binding, toolbar,
 * viewModel.onStart(), then the observers. A GO_TO_VERIFY action starts VerifyActivity with
 * request code 1212. onNewActivityResult matches that same code and leaves the screen once
 * RESULT_OK comes back.
 */
package ps.mtit.hokomati.features.changeSecretQuestion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.ChangeSecretQuestionBinding
import app.ui.helpers.DialogUtils
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.verify.VerifyActivity

class ChangeSecretQuestionActivity : BaseActivity() {

    companion object {
        /**
         * Builds a plain explicit intent for callers that start this screen; it carries no extras.
         */
        fun getIntent(mContext: Context) =
            Intent(mContext, ChangeSecretQuestionActivity::class.java)

        /**
         * As companion members these forwarders can reach the private instance methods below, so
         * they give code outside the class a static entry point; each returns the forwarded result
         * typed as Any.
         */
        @JvmStatic fun handleAction(activity: ChangeSecretQuestionActivity, action: NavigationAction): Any = activity.doAction(action)
        @JvmStatic fun updateToolbarTitleRes(activity: ChangeSecretQuestionActivity, it: Int?): Any = activity.updateToolbarTitleRes(it)
        @JvmStatic fun updateToolbarTitleText(activity: ChangeSecretQuestionActivity, it: String?): Any = activity.updateToolbarTitleText(it)
        @JvmStatic fun showToastRes(activity: ChangeSecretQuestionActivity, it: Int): Any = activity.showToastRes(it)
        @JvmStatic fun showToastText(activity: ChangeSecretQuestionActivity, it: String): Any = activity.showToastText(it)
    }

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    private lateinit var viewDataBinding: ChangeSecretQuestionBinding

    /**
     * Resolved lazily from Koin on first access, which here is the binding assignment in onCreate.
     */
    private val viewModel: ChangeSecretQuestionViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(
            this,

            R.layout.activity_change_secret_question,
        )
        viewDataBinding.viewModel = viewModel
        // Needed so LiveData bound in the layout updates with this activity's lifecycle.
        viewDataBinding.lifecycleOwner = this
        // Makes supportActionBar available to the two title updaters below.
        setSupportActionBar(viewDataBinding.toolbarBack.toolbar)
        viewModel.onStart()

        // Indices 0 to 4 pair with the streams in this order: actions, title resource, title text,
        // error resource, error text.
        viewModel.doAction.observe(this) { ChangeSecretQuestionFunctionCallback(this, 0).invoke(it) }
        viewModel.screenTitleRes.observe(this) { ChangeSecretQuestionFunctionCallback(this, 1).invoke(it) }
        viewModel.screenTitle.observe(this) { ChangeSecretQuestionFunctionCallback(this, 2).invoke(it) }
        viewModel.showErrorMessageRes.observe(this) { ChangeSecretQuestionFunctionCallback(this, 3).invoke(it) }
        viewModel.showErrorMessage.observe(this) { ChangeSecretQuestionFunctionCallback(this, 4).invoke(it) }
    }

    /**
     * Returning true opts into BaseActivity's result handling, which the verify round trip relies
     * on.
     */
    override fun shouldRegisterForActivityResult(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        // Both the code and the result must match, so a cancelled verification leaves this screen
        // open.
        if (requestCode == 1212 && resultCode == Activity.RESULT_OK) {
            // Verification succeeded: leave the screen
            Handler(Looper.getMainLooper()).post {
                onNewBackPressed()
            }
        }
    }

    private fun doAction(action: NavigationAction) {
        // Actions not listed here are ignored.
        when (action) {
            NavigationAction.GO_TO_BACK -> navigateBack()

            NavigationAction.GO_TO_VERIFY -> startNewActivityForResult(
                VerifyActivity.getIntent(this),
                1212,
            )

            NavigationAction.GO_TO_SHOW_DATE_PICKER -> showDatePicker()

            else -> Unit
        }
    }

    private fun showDatePicker() {
        // The picker starts from viewModel.selectedDate and reports the chosen date to the view
        // model's listener, so this screen keeps no date itself.
        DialogUtils.showDatePickerWithMin(
            supportFragmentManager,
            viewModel.onDataPickerListener,
            viewModel.selectedDate,
           )
    }

    /**
     * Home and menu_done both close the screen and then defer to super; nothing is submitted here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onNewBackPressed()
            super.onOptionsItemSelected(item)
        }
        R.id.menu_done -> {
            onNewBackPressed()
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun navigateBack() = onNewBackPressed()
    /**
     * A null title is passed through unchanged to setToolbarTitle.
     */
    private fun updateToolbarTitleRes(it: Int?) = setToolbarTitle(supportActionBar, it)
    private fun updateToolbarTitleText(it: String?) = setToolbarTitle(supportActionBar, it)
    private fun showToastRes(it: Int) = showToast(it)
    private fun showToastText(it: String) = showToast(it)


}
