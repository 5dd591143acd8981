/*
 * Shows a list of orders by binding the layout to an injected MyOrdersViewModel. The view model's
 * doAction and error LiveData drive navigation and toasts, while taps on order rows arrive over
 * EventBus as ActionEvent. The fragment is registered with EventBus only between onStart and
 * onStop, so taps are handled only while it is started. The filter screen is opened with request
 * code 1212, and its result goes back to the view model, which reloads the list when that code
 * returns RESULT_OK.
 */
package ps.mtit.hokomati.features.main.myOrders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.models.BaseResultFragment
import app.databinding.MyOrdersBinding
import app.ui.helpers.NavigationAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.filterOrders.FilterOrdersActivity
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import ps.mtit.hokomati.features.selectMinistry.SelectMinistryActivity
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class MyOrdersFragment : BaseResultFragment() {
    private val viewModel: MyOrdersViewModel by inject()

    private lateinit var viewDataBinding: MyOrdersBinding

    /**
     * Only GO_TO_ORDER_DETAILS is handled, and only when the event carries an Order. Any other
     * action or payload is ignored.
     */
    @Subscribe
    fun onActionEvent(actionEvent: ActionEvent) {
        val data: Any? = actionEvent.data
        when (actionEvent.action) {
            NavigationAction.GO_TO_ORDER_DETAILS -> {
                if (data is Order) {
                    startNewActivity(OrderDetailsActivity.getIntent(requireActivity(), data))
                }
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_orders, container, false)
        viewDataBinding.viewModel = viewModel
        // With the view's lifecycle owner, LiveData in the layout stops updating once the view is
        // destroyed, even if the fragment itself survives.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }

    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        // Every result is passed on, and the view model checks the request code and result code
        // itself.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so coming back to this fragment reloads the first page
        // with whatever filter is stored at that moment.
        viewModel.onStart()
        viewModel.doAction.observe(viewLifecycleOwner, MyOrdersFragmentFunction(this, 0)::invoke)
        viewModel.showErrorMessageRes.observe(viewLifecycleOwner, MyOrdersFragmentFunction(this, 1)::invoke)
        viewModel.showErrorMessage.observe(viewLifecycleOwner, MyOrdersFragmentFunction(this, 2)::invoke)
    }

    override fun shouldRegisterForActivityResult(): Boolean {
        return true
    }

    companion object {
        fun newInstance(): MyOrdersFragment {
            val args = Bundle()
            val fragment = MyOrdersFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic fun handleAction(fragment: MyOrdersFragment, action: NavigationAction): Any = with(fragment) {
            when (action) {
                NavigationAction.GO_TO_SELECT_MINISTRY -> {
                    startNewActivity(SelectMinistryActivity.getIntent(requireActivity()))
                }
                NavigationAction.GO_TO_FILTER_ORDERS -> {
                    // 1212 must match the request code checked in
                    // MyOrdersViewModel.onActivityResult, or the filtered reload never happens.
                    startNewActivityForResult(FilterOrdersActivity.getIntent(requireActivity()), 1212)
                }
                else -> {
                }
            }
        }

        @JvmStatic fun showToastCode(fragment: MyOrdersFragment, res: Int): Any = with(fragment) { showToast(res) }

        @JvmStatic fun showToastMessage(fragment: MyOrdersFragment, message: String?): Any = with(fragment) { showToast(message) }
    }
}
