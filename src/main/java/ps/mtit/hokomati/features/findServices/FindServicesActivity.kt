/*
 * Screen for picking services: it binds FindServicesViewModel, injected with Koin, to the
 * find_services layout and reacts to its LiveData for back navigation, toolbar title and error
 * toasts. Row taps arrive as ActionEvents on the EventBus, which this activity listens to only
 * between onStart and onStop, and are passed on to viewModel.onSelectService. The next menu item
 * hands the selection back to the caller as the selected_services extra with RESULT_OK.
 */
package ps.mtit.hokomati.features.findServices

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.FindServicesBinding
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class FindServicesActivity : BaseActivity() {

    private val viewModel: FindServicesViewModel by inject()

    companion object {

        fun getIntent(context: Context) = Intent(context, FindServicesActivity::class.java)

        @JvmStatic fun handleAction(activity: FindServicesActivity, action: NavigationAction): Any = with(activity) {
            when (action) {
                NavigationAction.GO_TO_BACK -> onNewBackPressed()
                else -> {}
            }
        }
        @JvmStatic fun onValueUpdated(activity: FindServicesActivity, it: Int?): Any = with(activity) {
            setToolbarTitle(supportActionBar, it)
        }
        @JvmStatic fun onTextUpdated(activity: FindServicesActivity, it: String?): Any = with(activity) {
            setToolbarTitle(supportActionBar, it)
        }
        @JvmStatic fun showToastResource(activity: FindServicesActivity, it: Int): Any = with(activity) {
            showToast(it)
        }
        @JvmStatic fun showToastMessage(activity: FindServicesActivity, msg: String?): Any = with(activity) {
            showToast(msg)
        }
    }

    /**
     * Ignores events with null data, data that is not an AvailableServices, or any other action.
     */
    @Subscribe
    fun onActionEvent(event: ActionEvent) {
        event.data?.let {
            when (it) {
                is AvailableServices -> {
                    if (event.action == NavigationAction.GO_TO_SELECT_MINISTRY_SERVICE) {
                        viewModel.onSelectService(it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<FindServicesBinding>(
            this,
            R.layout.activity_find_services
        )

        binding.viewModel = viewModel
        // Lets LiveData bound in the layout refresh the views while this activity is active.
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar.toolbar)

        viewModel.onStart()

        viewModel.doAction.observe(this) { FindServicesActivityFunction(this, 0).invoke(it) }

        // A title can come as a string resource or as a plain string; whichever LiveData emits
        // last sets the toolbar.
        viewModel.screenTitleRes.observe(this) { FindServicesActivityFunction(this, 1).invoke(it) }

        viewModel.screenTitle.observe(this) { FindServicesActivityFunction(this, 2).invoke(it) }

        viewModel.showErrorMessageRes.observe(this) { FindServicesActivityFunction(this, 3).invoke(it) }

        viewModel.showErrorMessage.observe(this) { FindServicesActivityFunction(this, 4).invoke(it) }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.booking_service_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onNewBackPressed()
            }
            R.id.next -> {
                val ids = viewModel.selectedServices
                // With an empty selection the tap does nothing and the screen stays open.
                if (ids.length > 0) {
                    val result = Intent()
                    result.putExtra("selected_services", ids)
                    // The result is set before onNewBackPressed runs, so it is already in place
                    // for the caller.
                    setResult(Activity.RESULT_OK, result)
                    onNewBackPressed()
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
