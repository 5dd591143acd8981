/*
 * Shows the ministry list screen, bound through data binding to SelectMinistryViewModel. It
 * mirrors the view model's LiveData into the toolbar title, toasts and back navigation. It also
 * listens on the EventBus for a ministry being picked, then opens the service-selection screen.
 * EventBus registration runs from onStart to onStop, so events reach this activity only while it
 * is started.
 */
package ps.mtit.hokomati.features.selectMinistry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.SelectMinistryBaseBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.selectService.SelectMinistryServiceActivity
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class SelectMinistryActivity : BaseActivity() {

    /**
     * Koin supplies the view model lazily on first access, here inside onCreate.
     */
    private val viewModel: SelectMinistryViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SelectMinistryBaseBinding>(this, R.layout.activity_select_ministry)

        binding.viewModel = viewModel

        // Without a lifecycle owner, binding expressions would not observe the view model's
        // LiveData, and the layout would not refresh.
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar.toolbar)

        // Runs before the observers are attached. LiveData keeps the latest value and hands it to
        // each new observer once the activity is active, so the title set here is not lost.
        viewModel.onStart()
        viewModel.doAction.observe(this, Observer { handleAction(it) })
        viewModel.screenTitleRes.observe(this, Observer { setToolbarTitleRes(it) })
        viewModel.screenTitle.observe(this, Observer { setToolbarTitleText(it) })
        viewModel.showErrorMessageRes.observe(this, Observer { showIntToast(it) })
        viewModel.showErrorMessage.observe(this, Observer { showStringToast(it) })
    }

    private fun handleAction(action: NavigationAction) {
        // Only GO_TO_BACK triggers anything; every other NavigationAction is ignored.
        when (action) {
            NavigationAction.GO_TO_BACK -> onNewBackPressed()
            else -> {}
        }
    }

    private fun setToolbarTitleRes(text: Int?) {
        setToolbarTitle(supportActionBar, text)
    }

    private fun setToolbarTitleText(text: String?) {
        setToolbarTitle(supportActionBar, text)
    }

    private fun showIntToast(text: Int) {
        showToast(text)
    }

    private fun showStringToast(text: String) {
        showToast(text)
    }


    /**
     * Starts the next screen only when the action is GO_TO_SELECT_MINISTRY_SERVICE and the payload
     * is a Ministry. The intent is built from the context alone, so the chosen ministry is not
     * placed in it here.
     */
    @Subscribe
    fun onActionEvent(actionEvent: ActionEvent) {
        val data = actionEvent.data
        if (actionEvent.action == NavigationAction.GO_TO_SELECT_MINISTRY_SERVICE && data != null) {
            if(data is Ministry) {
                startNewActivity(SelectMinistryServiceActivity.getIntent(this))
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_filter_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The home arrow and the cancel-filter item both go back. The call still falls through to
        // super either way.
        when (item.itemId) {
            android.R.id.home -> onNewBackPressed()
            R.id.action_cancel_filter -> onNewBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    public override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so registrations do not pile up across start/stop
        // cycles.
        EventBus.getDefault().register(this)
    }

    public override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    companion object {
        /**
         * Builds a plain intent for this screen, with no extras, for callers to start it.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, SelectMinistryActivity::class.java)
        }
    }
}
