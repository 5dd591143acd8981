/*
 * Runs the shortcuts screen. It binds the layout to an injected ShortcutsViewModel, starts the
 * first load, and turns the LiveData the view model exposes into navigation, toolbar titles and
 * toasts. The options menu opens the service picker for a result under request code 1007, and the
 * returned data goes to the view model, which checks for that same code. ActionEvents posted on
 * the default EventBus reach the view model only while the screen sits between onStart and onStop.
 */
package ps.mtit.hokomati.features.shortcuts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.ShortcutsBinding
import app.ui.helpers.NavigationAction.GO_TO_ADD_ORDER
import app.ui.helpers.NavigationAction.GO_TO_BACK
import app.ui.helpers.NavigationAction.GO_TO_ENQUIRY
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.addOrder.AddOrderActivity
import ps.mtit.hokomati.features.enquiryResult.EnquiryResultActivity
import ps.mtit.hokomati.features.findServices.FindServicesActivity
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class ShortcutsActivity : BaseActivity() {

    override fun shouldRegisterForActivityResult() = true

    private val viewModel by inject<ShortcutsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<ShortcutsBinding>(this, R.layout.activity_shortcuts)
        binding.viewModel = viewModel
        // Binding expressions observe the view model's LiveData only when a lifecycle owner is
        // set, so without this line the list and flags would not refresh on screen.
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbarBack.toolbar)
        // This is the view model's own onStart, called from onCreate, so the first page loads once
        // per creation and not every time the screen becomes visible again.
        viewModel.onStart()

        // The view model also uses other navigation actions, and the empty else branch leaves
        // those with no effect on this screen.
        viewModel.doAction.observe(this) { action ->
            when (action) {
                GO_TO_BACK -> onNewBackPressed()
                GO_TO_ENQUIRY -> startNewActivity(EnquiryResultActivity.getIntent(this))
                GO_TO_ADD_ORDER -> startNewActivity(AddOrderActivity.getIntent(this))
                else -> {}
            }
        }
        viewModel.screenTitleRes.observe(this) { res: Int? ->
            setToolbarTitle(supportActionBar, res)
        }
        viewModel.screenTitle.observe(this) { title: String? ->
            setToolbarTitle(supportActionBar, title)
        }
        viewModel.showErrorMessageRes.observe(this) { res: Int ->
            showToast(res)
        }
        viewModel.showErrorMessage.observe(this) { msg: String ->
            showToast(msg)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.shortcuts_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The base activity's result hook hands the result over together with its request and result
     * codes, so the view model can filter out results that are not the picker's.
     */
    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onNewBackPressed()
            // The request code 1007 must stay equal to the one ShortcutsViewModel.onActivityResult
            // checks, or the services picked here are dropped without any message.
            R.id.menuSelect -> startNewActivityForResult(
                FindServicesActivity.getIntent(this),
                1007
            )
        }
        return super.onOptionsItemSelected(item)
    }

    // ------------------------------------------------------- Event Bus ----------------------------

    override fun onStart() {
        super.onStart()
        // Registration pairs with the unregister in onStop, so list clicks posted as events while
        // the screen is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe()
    fun onActionEvent(event: ActionEvent) {
        viewModel.onActionEvent(event)
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, ShortcutsActivity::class.java)
        }
    }

}
