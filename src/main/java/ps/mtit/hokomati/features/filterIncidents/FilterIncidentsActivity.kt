/*
 * This screen lets the user choose one incident status to filter by. On creation it inflates the
 * data-bound layout and gives the view model the list of statuses. It then observes the view
 * model's LiveData for navigation actions, toolbar titles and error messages. Saving or clearing
 * in the view model emits a back action, which this screen answers by setting an OK result and
 * closing. The toolbar's home and back items close the screen without setting a result.
 */
package ps.mtit.hokomati.features.filterIncidents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.FilterIncidentsBaseBinding
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.incidents.IncidentStatus

class FilterIncidentsActivity : BaseActivity() {

    private val viewModel: FilterIncidentsViewModel by inject()
    private lateinit var viewDataBinding: FilterIncidentsBaseBinding

    companion object {

        fun getIntent(mContext: Context): Intent {
            return Intent(mContext, FilterIncidentsActivity::class.java)
        }

        @JvmStatic fun handleAction(activity: FilterIncidentsActivity, action: NavigationAction): Any = activity.handleAction(action)
        @JvmStatic fun setToolbarTitleRes(activity: FilterIncidentsActivity, title: Int?): Any = with(activity) {
            setToolbarTitle(supportActionBar, title)
        }
        @JvmStatic fun setToolbarTitleText(activity: FilterIncidentsActivity, title: String?): Any = with(activity) {
            setToolbarTitle(supportActionBar, title)
        }
        @JvmStatic fun showToastRes(activity: FilterIncidentsActivity, messageId: Int): Any = with(activity) {
            showToast(messageId)
        }
        @JvmStatic fun showToastMessage(activity: FilterIncidentsActivity, message: String?): Any = with(activity) {
            showToast(message)
        }
    }

    /**
     * Builds the dropdown entries in a fixed order, which is the order the user sees. Each status
     * is converted with this activity as its context.
     */
    private fun getListOfIncidentTypeStatus(): ArrayList<IncidentTypeStatus> {
        var list: ArrayList<IncidentTypeStatus> = arrayListOf()

        list.add(IncidentStatus.TYPE_CREATED.toIncidentTypeStatus(this))
        list.add(IncidentStatus.TYPE_ASSIGNED.toIncidentTypeStatus(this))
        list.add(IncidentStatus.TYPE_OPENED.toIncidentTypeStatus(this))
        list.add(IncidentStatus.TYPE_RESOLVED.toIncidentTypeStatus(this))
        list.add(IncidentStatus.TYPE_CLOSED.toIncidentTypeStatus(this))
        list.add(IncidentStatus.TYPE_REOPENED.toIncidentTypeStatus(this))
        list.add(IncidentStatus.TYPE_PENDING.toIncidentTypeStatus(this))
        return list
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_filter_incidents)
        viewDataBinding.viewModel = viewModel
        // Without a lifecycle owner, layout expressions bound to the view model's LiveData would
        // not update.
        viewDataBinding.lifecycleOwner = this

        setSupportActionBar(viewDataBinding.toolbarBack.toolbar)
        // This runs before the observers are attached. LiveData hands its latest value to each new
        // observer, so the title set inside onStart still reaches the toolbar.
        viewModel.onStart(getListOfIncidentTypeStatus())

        // The view model never finishes the screen itself; it sets doAction, and closing happens
        // here.
        viewModel.doAction.observe(
            this,
            FilterIncidentsFunctionCallback(this, 0)::invoke)

        viewModel.screenTitleRes.observe(
            this,
            FilterIncidentsFunctionCallback(this, 1)::invoke)

        viewModel.screenTitle.observe(
            this,
            FilterIncidentsFunctionCallback(this, 4)::invoke)

        // Error messages can arrive either as a string resource id or as a ready string, so both
        // streams are shown as toasts.
        viewModel.showErrorMessageRes.observe(this, FilterIncidentsFunctionCallback(this, 3)::invoke)

        viewModel.showErrorMessage.observe(this, FilterIncidentsFunctionCallback(this, 2)::invoke)
    }

    // Override onCreateOptionsMenu to add support for toolbar menu items.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        //Inflate the toolbar menu
        menuInflater.inflate(R.menu.menu_back, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // Override onOptionsItemSelected to listen to toolbar item clicks.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The system home arrow and the custom back item both close the screen the same way.
            android.R.id.home -> onNewBackPressed()
            R.id.menuBack -> onNewBackPressed()
        }
        // This runs even after the screen has closed, so the return value is whatever the base
        // class decides.
        return super.onOptionsItemSelected(item)
    }

    private fun handleAction(action: NavigationAction) {
        when (action) {
            NavigationAction.GO_TO_BACK -> {
                // RESULT_OK is set only on this path. The caller can therefore tell a save or
                // clear apart from a plain back press.
                setResult(Activity.RESULT_OK)
                onNewBackPressed()
            }
            else -> {}
        }
    }
}
