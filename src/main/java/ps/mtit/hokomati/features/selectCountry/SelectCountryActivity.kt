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
        val data = event.data
        when (event.action) {
            NavigationAction.GO_TO_BACK -> {
                if (data is CountryInfo) {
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
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbarBack.toolbar)

        viewModel.onStart()

        viewModel.doAction.observe(this) { action ->
            when (action) {
                NavigationAction.GO_TO_BACK -> onNewBackPressed()
                else -> {}
            }
        }
        viewModel.screenTitleRes.observe(this) { titleRes ->
            setToolbarTitle(supportActionBar, titleRes)
        }
        viewModel.screenTitle.observe(this) { title ->
            setToolbarTitle(supportActionBar, title)
        }
        viewModel.showErrorMessageRes.observe(this) { msg ->
            showToast(msg)
        }
        viewModel.showErrorMessage.observe(this) { msg ->
            showToast(msg)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onNewBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, SelectCountryActivity::class.java)
        }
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
