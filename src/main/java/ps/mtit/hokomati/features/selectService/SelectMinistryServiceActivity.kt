/*
 * Shows one ministry's services and sends the user to the order screen or the enquiry screen when
 * a service is picked. onCreate binds the layout to the injected view model and starts it. It then
 * observes the view model's LiveData to handle back navigation, set the toolbar title and show
 * error toasts. Selections arrive as ActionEvents through EventBus, and the screen receives them
 * only while it is registered, between onStart and onStop.
 */
package ps.mtit.hokomati.features.selectService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.SelectMinistryServiceBindingBase
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.addOrder.AddOrderActivity
import ps.mtit.hokomati.features.enquiryResult.EnquiryResultActivity
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class SelectMinistryServiceActivity : BaseActivity() {
    private val viewModel: SelectMinistryServiceViewModel by inject()

    /**
     * Navigation happens only when the event's data is a MinistryService and the action is one of
     * the two handled ones; anything else is ignored. The selected service is not put into the
     * next screen's intent.
     */
    @Subscribe
    fun onActionEvent(event: ActionEvent) {
        event.data?.let {
            if (it is MinistryService) {
                if (event.action == NavigationAction.GO_TO_ADD_ORDER) {
                    startNewActivity(AddOrderActivity.getIntent(this))
                } else if (event.action == NavigationAction.GO_TO_ENQUIRY) {
                    startNewActivity(EnquiryResultActivity.getIntent(this))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<SelectMinistryServiceBindingBase>(this, R.layout.activity_select_ministry_service)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar.toolbar)

        // The view model is started before the observers below are attached. The title it sets
        // still reaches the toolbar, because LiveData hands its latest value to an observer once
        // that observer becomes active.
        viewModel.onStart()

        // Only GO_TO_BACK is acted on here; any other action posted to doAction is ignored on this
        // screen.
        viewModel.doAction.observe(this, androidx.lifecycle.Observer {
            when (it) {
                NavigationAction.GO_TO_BACK -> onNewBackPressed()
                else -> {
                }
            }
        })
        // The title can come as a string resource or as plain text, so both are observed.
        // Whichever was set last wins.
        viewModel.screenTitleRes.observe(this, androidx.lifecycle.Observer {
            setToolbarTitle(supportActionBar, it)
        })
        viewModel.screenTitle.observe(this, androidx.lifecycle.Observer {
            setToolbarTitle(supportActionBar, it)
        })
        viewModel.showErrorMessageRes.observe(this, androidx.lifecycle.Observer {
            showToast(it)
        })
        viewModel.showErrorMessage.observe(this, androidx.lifecycle.Observer {
            showToast(it)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_with_right_button, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow and the right-side menu button both go back, and the result is still
            // taken from the superclass.
            android.R.id.home -> onNewBackPressed()
            R.id.action_settings -> onNewBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events sent while the screen is
        // stopped are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, SelectMinistryServiceActivity::class.java)
        }
    }
}
