/*
 * Shows the user's incidents and turns view model signals into navigation, toolbar titles and
 * toasts. onCreate binds the layout to the injected IncidentsViewModel and starts loading. Results
 * from the create and filter screens come back through onNewActivityResult and go to the view
 * model, which decides whether to reload. While started, the screen also listens on the event bus
 * for requests to open an incident.
 */
package ps.mtit.hokomati.features.incidents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.IncidentsBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.createIncident.CreateIncidentActivity
import ps.mtit.hokomati.features.filterIncidents.FilterIncidentsActivity
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class IncidentsActivity : BaseActivity() {

    private val viewModel: IncidentsViewModel by inject()

    override fun shouldRegisterForActivityResult() = true

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means events posted while the screen
        // is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onActionEvent(event: ActionEvent) {
        // Events with a null payload or a payload that is not an Incident are ignored, so the data
        // below is an Incident.
        if (event.data != null && event.data is Incident)
            when (event.action) {
                NavigationAction.GO_TO_INCIDENT_DETAILS ->
                    startNewActivity(
                        OrderDetailsActivity.getIntent(
                            this, event.data
                        )
                    )
                else -> {
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            DataBindingUtil.setContentView<IncidentsBinding>(this, R.layout.activity_incidents)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbarBinding.toolbar)

        viewModel.onStart()

        viewModel.doAction.observe(this, IncidentsActivityFunction(this, 0)::invoke)

        viewModel.screenTitleRes.observe(this, IncidentsActivityFunction(this, 1)::invoke)
        viewModel.screenTitle.observe(this, IncidentsActivityFunction(this, 2)::invoke)
        // An error arrives either as a string resource or as raw text, such as the failure body of
        // the incidents request; either way it is shown as a toast.
        viewModel.showErrorMessageRes.observe(this, IncidentsActivityFunction(this, 3)::invoke)
        viewModel.showErrorMessage.observe(this, IncidentsActivityFunction(this, 4)::invoke)
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, IncidentsActivity::class.java)

        @JvmStatic fun handleAction(activity: IncidentsActivity, it: NavigationAction): Any = with(activity) {
            when (it) {
                NavigationAction.GO_TO_BACK -> onNewBackPressed()
                // IncidentsViewModel.onActivityResult reloads on request code 1919 whatever the
                // result code is, so returning from the create screen always refreshes the list.
                NavigationAction.GO_TO_ADD_INCIDENT -> startNewActivityForResult(
                    CreateIncidentActivity.getIntent(this),
                    1919
                )
                else -> {
                }
            }
        }

        @JvmStatic fun onValueUpdated(activity: IncidentsActivity, it: Int?): Any = with(activity) {
            setToolbarTitle(supportActionBar, it)
        }
        @JvmStatic fun onTextUpdated(activity: IncidentsActivity, it: String?): Any = with(activity) {
            setToolbarTitle(supportActionBar, it)
        }
        @JvmStatic fun showToastResource(activity: IncidentsActivity, it: Int): Any = with(activity) {
            showToast(it)
        }
        @JvmStatic fun showToastMessage(activity: IncidentsActivity, it: String?): Any = with(activity) {
            showToast(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.incidents_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)

        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onNewBackPressed()
            R.id.nav_add_incident -> startNewActivityForResult(
                CreateIncidentActivity.getIntent(this),
                1919
            )
            // Request code 1717 causes a reload only when the result is RESULT_OK, so cancelling
            // the filter screen leaves the list unchanged.
            R.id.nav_filterIncidents -> startNewActivityForResult(
                FilterIncidentsActivity.getIntent(this),
                1717
            )
        }

        return super.onOptionsItemSelected(item)
    }
}
