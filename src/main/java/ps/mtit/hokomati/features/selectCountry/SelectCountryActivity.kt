/*
 * Screen that hosts the country list and returns the chosen country to its caller. A row click
 * reaches it through EventBus, and it is subscribed only between onStart and onStop. On a click it
 * stores the country under the "country" extra with RESULT_OK and closes. onCreate wires the
 * layout to the injected view model, starts it, and then passes each LiveData output to a
 * SelectCountryDispatcher.
 */
package ps.mtit.hokomati.features.selectCountry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.SelectCountryBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class SelectCountryActivity : BaseActivity() {

    private val viewModel: SelectCountryViewModel by inject()

    @Subscribe
    fun onActionEvent(event: ActionEvent) {
        // Data that is not a CountryInfo is ignored, so no result is set and the screen stays
        // open.
        val data = event.data
        when (event.action) {
            NavigationAction.GO_TO_BACK -> {
                if (data is CountryInfo) {
                    // The caller reads the country back from this Parcelable extra under the key
                    // "country".
                    Intent().apply {
                        putExtra("country", data)
                    }.also {
                        setResult(RESULT_OK, it)
                    }
                    onNewBackPressed()
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: SelectCountryBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_select_country)

        binding.viewModel = viewModel
        // A lifecycle owner is needed so that views bound to LiveData update when the values
        // change.
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbarBack.toolbar)

        // This runs before the observers below are attached; LiveData still delivers its latest
        // value to a new observer, so the title set here is not lost.
        viewModel.onStart()

        viewModel.doAction.observe(this, SelectCountryDispatcher(this, 0)::invoke)
        viewModel.screenTitleRes.observe(this, SelectCountryDispatcher(this, 1)::invoke)
        viewModel.screenTitle.observe(this, SelectCountryDispatcher(this, 2)::invoke)
        viewModel.showErrorMessageRes.observe(this, SelectCountryDispatcher(this, 3)::invoke)
        viewModel.showErrorMessage.observe(this, SelectCountryDispatcher(this, 4)::invoke)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow closes the screen without calling setResult, so no country is
        // returned.
        if (item.itemId == android.R.id.home) {
            onNewBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, SelectCountryActivity::class.java)
        }

        /**
         * These static entry points take the activity as an argument and run in its scope;
         * handleAction reacts only to GO_TO_BACK.
         */
        @JvmStatic fun handleAction(activity: SelectCountryActivity, action: NavigationAction): Any = with(activity) {
            when (action) {
                NavigationAction.GO_TO_BACK -> onNewBackPressed()
                else -> {}
            }
        }
        @JvmStatic fun applyToolbarTitleRes(activity: SelectCountryActivity, titleRes: Int?): Any = with(activity) {
            setToolbarTitle(supportActionBar, titleRes)
        }
        @JvmStatic fun applyToolbarTitle(activity: SelectCountryActivity, title: String?): Any = with(activity) {
            setToolbarTitle(supportActionBar, title)
        }
        @JvmStatic fun showIntToast(activity: SelectCountryActivity, msg: Int): Any = with(activity) {
            showToast(msg)
        }
        @JvmStatic fun showMessageToast(activity: SelectCountryActivity, msg: String?): Any = with(activity) {
            showToast(msg)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means click events posted while the
        // screen is stopped are not delivered.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
