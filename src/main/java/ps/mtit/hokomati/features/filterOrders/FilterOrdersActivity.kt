/*
 * A screen where the user picks filters for the orders list. onCreate inflates the bound layout
 * and gives the view model a fixed list of request statuses. It then observes the view model's
 * LiveData to set the toolbar title, show error toasts and close the screen. Closing through
 * GO_TO_BACK reports RESULT_OK, while the done and home menu items close without setting a result
 * here.
 */
package ps.mtit.hokomati.features.filterOrders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.FilterOrdersBinding
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.main.home.RequestTypeStatus

class FilterOrdersActivity : BaseActivity() {

    private lateinit var viewDataBinding: FilterOrdersBinding
    /**
     * Koin's inject resolves this lazily, on first use in onCreate.
     */
    private val viewModel: FilterOrdersViewModel by inject()

    companion object {
        fun getIntent(mContext: Context): Intent = Intent(mContext, FilterOrdersActivity::class.java)

        @JvmStatic fun handleAction(activity: FilterOrdersActivity, action: NavigationAction): Any = with(activity) {
            when (action) {
                NavigationAction.GO_TO_BACK -> {
                    // The result has to be set before the screen closes for the caller to receive
                    // RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    onNewBackPressed()
                }
                else -> {
                    // do nothing
                }
            }
        }
        @JvmStatic fun setToolbarTitleRes(activity: FilterOrdersActivity, it: Int?): Any = with(activity) {
            setToolbarTitle(supportActionBar, it)
        }
        @JvmStatic fun setToolbarTitleText(activity: FilterOrdersActivity, it: String?): Any = with(activity) {
            setToolbarTitle(supportActionBar, it)
        }
        @JvmStatic fun showToastRes(activity: FilterOrdersActivity, it: Int): Any = with(activity) {
            showToast(it)
        }
        @JvmStatic fun showToastMessage(activity: FilterOrdersActivity, msg: String?): Any = with(activity) {
            showToast(msg)
        }

    }

    /**
     * Builds the status choices in a fixed order from saved through canceled, converting each one
     * with this activity as the context.
     */
    private fun getListOfTypeStatus(): ArrayList<TypeStatus> {
        val list = arrayListOf<TypeStatus>()
        list.add(RequestTypeStatus.TYPE_SAVED.toTypeStatus(this))
        list.add(RequestTypeStatus.TYPE_NEW.toTypeStatus(this))
        list.add(RequestTypeStatus.TYPE_SUBMITTED.toTypeStatus(this))
        list.add(RequestTypeStatus.TYPE_REJECTED.toTypeStatus(this))

        list.add(RequestTypeStatus.TYPE_PAYABLE.toTypeStatus(this))
        list.add(RequestTypeStatus.TYPE_PAID.toTypeStatus(this))
        list.add(RequestTypeStatus.TYPE_UNDER_SUPERVISOR.toTypeStatus(this))
        list.add(RequestTypeStatus.TYPE_COMPLETED.toTypeStatus(this))
        list.add(RequestTypeStatus.TYPE_CANCELED.toTypeStatus(this))

        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter_orders)
        viewDataBinding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        viewDataBinding.lifecycleOwner = this
        setSupportActionBar(viewDataBinding.toolbarBack.toolbar)

        viewModel.onStart(getListOfTypeStatus())

        viewModel.doAction.observe(this, Observer { FilterOrdersFunctionCallback(this, 0).invoke(it) })
        // The title can come as a string resource id or as plain text, and whichever is posted
        // last sets the toolbar.
        viewModel.screenTitleRes.observe(this, Observer { FilterOrdersFunctionCallback(this, 1).invoke(it) })
        viewModel.screenTitle.observe(this, Observer { FilterOrdersFunctionCallback(this, 4).invoke(it) })
        viewModel.showErrorMessageRes.observe(this, Observer { FilterOrdersFunctionCallback(this, 3).invoke(it) })
        viewModel.showErrorMessage.observe(this, Observer { FilterOrdersFunctionCallback(this, 2).invoke(it) })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_done_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Done and the up arrow close the screen the same way, and the call still falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            //done
            R.id.done -> {
                onNewBackPressed()
            }
            //home
            android.R.id.home -> {
                onNewBackPressed()
            }
            else -> {
                // do nothing
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
