/*
 * Hosts the change-mobile screen. onCreate binds the layout to a Koin-injected
 * ChangeMobileViewModel and observes its action, title and error LiveData. The companion's static
 * helpers run navigation, toolbar titles and toasts against a given activity. Results from the
 * country picker and verification screens go back to the view model by request code.
 */
package ps.mtit.hokomati.features.changeMobile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.ChangeMobileBinding
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.selectCountry.SelectCountryActivity
import ps.mtit.hokomati.features.verify.VerifyActivity

class ChangeMobileActivity : BaseActivity() {

    private lateinit var viewDataBinding: ChangeMobileBinding
    private val viewModel: ChangeMobileViewModel by inject()

    /**
     * Request code 1003 must match the code that ChangeMobileViewModel.onActivityResult checks
     * before it takes the chosen country.
     */
    private fun goToSelectCountryActivity() {
        startNewActivityForResult(
                SelectCountryActivity.getIntent(this),
                1003
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_mobile)
        viewDataBinding.viewModel = viewModel
        viewDataBinding.lifecycleOwner = this
        setSupportActionBar(viewDataBinding.includeBinding.toolbar)
        // onStart runs before the observers below are attached. LiveData hands its latest value to
        // a newly active observer, so the title it sets still reaches the screenTitleRes observer.
        viewModel.onStart()
        // Each observer builds a ChangeMobileFunctionCallback with this activity and its own index
        // from 0 to 4, one per LiveData, and invokes it with the emitted value.
        viewModel.doAction.observe(
                this,
                Observer { ChangeMobileFunctionCallback(this, 0).invoke(it) }
        )
        viewModel.screenTitleRes.observe(this, Observer{ ChangeMobileFunctionCallback(this, 1).invoke(it) })
        viewModel.screenTitle.observe(this, Observer{ ChangeMobileFunctionCallback(this, 2).invoke(it) })
        viewModel.showErrorMessageRes.observe(this, Observer{ ChangeMobileFunctionCallback(this, 3).invoke(it) })
        viewModel.showErrorMessage.observe(this, Observer{ ChangeMobileFunctionCallback(this, 4).invoke(it) })
    }

    //region OptionMenu
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.change_mobile_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu's change action and the toolbar's home button both go back the same way, and
        // the super result is still returned for every item.
        when (item.itemId) {
            R.id.change_mobile_action -> {
                onNewBackPressed()
            }
            android.R.id.home -> {
                onNewBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion

    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        // Every result is forwarded, so the view model can act on codes 1003 (country picked) and
        // 1212 (verification done) when the result is RESULT_OK.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        fun getIntent(mContext: Context): Intent = Intent(mContext, ChangeMobileActivity::class.java)

        /**
         * Runs the action with the activity as receiver. GO_TO_VERIFY uses request code 1212,
         * which the view model answers by reloading the user. Actions not listed do nothing.
         */
        @JvmStatic fun handleAction(activity: ChangeMobileActivity, action: NavigationAction): Any = with(activity) {
                    when (action) {
                        NavigationAction.GO_TO_BACK -> onNewBackPressed()
                        NavigationAction.GO_TO_VERIFY -> {
                            startNewActivityForResult(
                                VerifyActivity.getIntent(this),
                                1212
                            )
                        }
                        NavigationAction.GO_TO_SELECT_COUNTRY -> {
                            goToSelectCountryActivity()
                        }
                        else -> {}
                    }
        }
        /**
         * These helpers call the activity's own setToolbarTitle or showToast overloads and pass
         * null titles through unchanged.
         */
        @JvmStatic fun setToolbarTitleRes(activity: ChangeMobileActivity, it: Int?): Any = with(activity) { setToolbarTitle(supportActionBar, it) }
        @JvmStatic fun setToolbarTitle(activity: ChangeMobileActivity, it: String?): Any = with(activity) { setToolbarTitle(supportActionBar, it) }
        @JvmStatic fun showToastRes(activity: ChangeMobileActivity, it: Int): Any = with(activity) { showToast(it) }
        @JvmStatic fun showToastMessage(activity: ChangeMobileActivity, it: String?): Any = with(activity) { showToast(it) }
    }
    override fun shouldRegisterForActivityResult(): Boolean {
        return true
    }
}
