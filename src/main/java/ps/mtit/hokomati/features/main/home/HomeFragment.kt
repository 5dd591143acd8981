/*
 * Hosts the home screen: it inflates a data-bound layout, links it to an injected HomeViewModel,
 * and turns view-model signals and EventBus events into navigation. Observers and the slide
 * listener are attached in onViewCreated, after the binding exists. EventBus events reach it only
 * between onStart and onStop. Before a slide or shortcut opens an order screen, the chosen
 * ministry service is saved to shared preferences.
 */
package ps.mtit.hokomati.features.main.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.models.BaseResultFragment
import app.databinding.HomeFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.helpers.NavigationAction
import app.ui.helpers.getFilterOrders
import app.ui.helpers.putObject
import app.ui.helpers.saveMinistryService
import app.ui.helpers.sharedPreferences
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.AddOrderActivity
import ps.mtit.hokomati.features.enquiryResult.EnquiryResultActivity
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import ps.mtit.hokomati.features.selectMinistry.SelectMinistryActivity
import ps.mtit.hokomati.features.selectService.MinistryService
import ps.mtit.hokomati.features.selectService.Service
import ps.mtit.hokomati.features.shortcuts.Shortcut
import ps.mtit.hokomati.features.shortcuts.ShortcutsActivity
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class HomeFragment : BaseResultFragment() {
    override fun shouldRegisterForActivityResult(): Boolean = true

    /**
     * Hands each returned activity result to the view model, which owns the follow-up, for example
     * refreshing after the shortcuts editor closes.
     */
    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic fun onSlideClicked(fragment: HomeFragment, slide: Slide): Any = fragment.handleSlideClick(slide)

        /**
         * Only the ministry picker and the shortcuts editor are handled here; any other action is
         * ignored.
         */
        @JvmStatic fun handleAction(fragment: HomeFragment, action: NavigationAction): Any = with(fragment) {
            when (action) {
                NavigationAction.GO_TO_SELECT_MINISTRY -> {
                    startNewActivity(SelectMinistryActivity.getIntent(requireActivity()))
                }
                NavigationAction.GO_TO_EDIT_SHORTCUTS -> {
                    // 1515 is the request code for the shortcuts editor result
                    startNewActivityForResult(ShortcutsActivity.getIntent(requireActivity()), 1515)
                }
                else -> Unit
            }
        }

        @JvmStatic fun showErrorMessageRes(fragment: HomeFragment, msg: Int): Any = with(fragment) { showToast(msg) }

        @JvmStatic fun showErrorMessage(fragment: HomeFragment, msg: String?): Any = with(fragment) { showToast(msg) }
    }

    private lateinit var viewDataBinding: HomeFragmentBinding

    /**
     * Koin resolves the view model lazily, so it is first created when the binding or an observer
     * touches it.
     */
    private val viewModel: HomeViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        viewDataBinding.run {

            setViewModel(this@HomeFragment.viewModel)

            // Using the view's lifecycle rather than the fragment's stops binding updates once the
            // view is destroyed, even if the fragment itself lives on.
            lifecycleOwner = this@HomeFragment.viewLifecycleOwner

        }

        return viewDataBinding.root
    }

    private fun setupSlideClickListener() {
        // If the adapter has not been published yet, no listener is set, and this runs only once
        // per view.
        viewModel.slideAdapter.value?.setOnSlideClickListener(HomeFragmentFunction(this, 0)::invoke)
    }

    private fun handleSlideClick(slide: Slide) {
        // Missing slide fields fall back to an empty name or id 0, and a serviceType such as "abc"
        // also becomes 0. The service is stored before the order screen starts.
        sharedPreferences.saveMinistryService(
            MinistryService(
                Service(
                    slide.serviceName ?: "",
                    id = slide.serviceId?.toInt() ?: 0,
                    organizationId = (slide.organizationId ?: "0").toInt(),
                    serviceTypeId = slide.serviceType?.toIntOrNull() ?: 0
                ),
                organizationName = slide.organizationName ?: ""
            )
        )
        startNewActivity(AddOrderActivity.getIntent(requireContext(), slide))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSlideClickListener()
        // Each observer gets a HomeFragmentFunction built from this fragment and its own index,
        // tied to the view lifecycle.
        viewModel.doAction.observe(viewLifecycleOwner, HomeFragmentFunction(this, 1)::invoke)
        viewModel.showErrorMessageRes.observe(viewLifecycleOwner, HomeFragmentFunction(this, 2)::invoke)
        viewModel.showErrorMessage.observe(viewLifecycleOwner, HomeFragmentFunction(this, 3)::invoke)
    }

    @Subscribe
    fun onActionEvent(actionEvent: ActionEvent) {
        // Payloads are cast with as?, so an event whose data has the wrong type is dropped
        // silently.
        when (actionEvent.action) {
            NavigationAction.GO_TO_ORDER_DETAILS -> {
                (actionEvent.data as? Order)?.let {
                    startNewActivity(OrderDetailsActivity.getIntent(requireActivity(), order = it))
                }
            }
            NavigationAction.GO_TO_ORDERS_BASED_STATUS -> {
                (actionEvent.data as? OrderStatus)?.let {
                    // The saved order filter is read, given the new status, and written back under
                    // "FILTER_ORDERS" before the orders screen is asked for.
                    sharedPreferences.getFilterOrders().run {
                        this.status = it.status.toTypeStatus(requireActivity())
                        sharedPreferences.putObject(this, "FILTER_ORDERS")
                    }
                    // This fragment does not handle GO_TO_MY_ORDERS itself; the else branch
                    // ignores it here.
                    EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_MY_ORDERS))
                }
            }
            NavigationAction.GO_TO_CLICK_SHORTCUT -> {
                (actionEvent.data as? Shortcut)?.let {
                    MinistryService(it).apply {
                        sharedPreferences.saveMinistryService(this)
                        when {
                            // Only enquiry services without a form skip straight to the result
                            // screen; all others open the order form.
                            this.isEnquiryService() && !this.service.hasForm -> {
                                startNewActivity(EnquiryResultActivity.getIntent(requireActivity()))
                            }
                            else -> startNewActivity(AddOrderActivity.getIntent(requireContext()))
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, because EventBus rejects a second registration of
        // the same subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the view model reloads each time the screen comes back
        // into view.
        viewModel.onStart()
    }
}
