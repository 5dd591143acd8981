/*
 * Shows the notifications screen and turns the NotificationsViewModel's LiveData into activity
 * launches and toasts. onCreateView gives the layout the view model, which is created lazily on
 * first access. onViewCreated then starts the first page load and attaches the observers.
 * onActionEvent forwards row clicks and delete requests, carried as ActionEvent, to the view
 * model, which answers through doAction or its message streams.
 */
package ps.mtit.hokomati.features.main.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.databinding.NotificationsBindingBase
import app.models.BaseResultFragment
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.getKoin
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import ps.mtit.hokomati.features.selectMinistry.SelectMinistryActivity
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class NotificationsFragment : BaseResultFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The lifecycle owner is the view's, so LiveData bound in the layout updates only while
        // this view exists.
        val binding = DataBindingUtil.inflate<NotificationsBindingBase>(inflater, R.layout.fragment_notifications, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    // Looks up the view model in the injection container's root scope.
    private val viewModel: NotificationsViewModel by lazy {
        getKoin().get(NotificationsViewModel::class, null, null)
    }

    override fun onStart() {
        super.onStart()

        // This call and the one in onStop both pass the fragment itself, so together they bracket
        // the started state.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets paging to offset 0 and fetches the first page each time the view is created,
        // including when the fragment returns from the back stack.
        viewModel.onStart()

        // order and incident are read from the view model only after doAction fires.
        // onClickOnNotification assigns them before it sets doAction, so the launched activity
        // receives the request that was clicked.
        viewModel.doAction.observe(viewLifecycleOwner, NotificationsFragmentFunction(this, 0)::invoke)

        // Errors arrive on two streams, string resource ids and raw server text, and both are
        // shown as toasts.
        viewModel.showErrorMessageRes.observe(viewLifecycleOwner, NotificationsFragmentFunction(this, 1)::invoke)
        viewModel.showErrorMessage.observe(viewLifecycleOwner, NotificationsFragmentFunction(this, 2)::invoke)
    }

    @Subscribe
    fun onActionEvent(actionEvent: ActionEvent) {
        // Only payloads that are NotificationItem are forwarded, and any other action is ignored.
        // The position goes along so that the view model can update the matching adapter row once
        // the server replies.
        when (actionEvent.action) {
            NavigationAction.GO_TO_NOTIFICATION -> {
                if (actionEvent.data != null && actionEvent.data is NotificationItem) {
                    viewModel.onClickOnNotification(
                        actionEvent.data,
                        actionEvent.position
                    )
                }
            }
            NavigationAction.GO_TO_DELETE_NOTIFICATION -> {
                if (actionEvent.data != null && actionEvent.data is NotificationItem) {
                    viewModel.onClickDeleteNotification(
                        actionEvent.data,
                        actionEvent.position
                    )
                }
            }
            else -> {}
        }
    }



    companion object {
        fun newInstance() = NotificationsFragment()

        @JvmStatic fun handleAction(fragment: NotificationsFragment, it: NavigationAction): Any = with(fragment) {
            when (it) {
                NavigationAction.GO_TO_SELECT_MINISTRY -> {
                    startNewActivity(SelectMinistryActivity.getIntent(requireActivity()))
                }
                NavigationAction.GO_TO_ORDER_DETAILS -> {

                    startNewActivity(OrderDetailsActivity.getIntent(requireActivity(), viewModel.order))
                }
                NavigationAction.GO_TO_INCIDENT_DETAILS -> {
                    startNewActivity(OrderDetailsActivity.getIntent(requireActivity(),viewModel.incident))

                }
                else -> {}
            }
        }

        @JvmStatic fun showToastResource(fragment: NotificationsFragment, it: Int): Any = with(fragment) { showToast(it) }

        @JvmStatic fun showToastMessage(fragment: NotificationsFragment, it: String?): Any = with(fragment) { showToast(it) }
    }
}
