/*
 * Runs the second registration screen, binding its layout to an injected Step2ViewModel and
 * turning the view model's LiveData events into navigation, dialogs and toasts. onCreateView binds
 * the layout. onViewCreated then registers the back callback, calls viewModel.onStart(), and
 * observes doAction, showErrorMessageRes and showErrorMessage. The back callback and each observer
 * go through a Step2Dispatcher built with this fragment and its own index. The companion's
 * extension functions hold the code for back navigation, actions and toasts. Activity results come
 * back through onNewActivityResult and are passed to the view model.
 */
package ps.mtit.hokomati.features.register.step2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.Step2FormBinding
import app.mobile.AlertType
import app.mobile.OnCloseAlertListener
import app.models.BaseResultFragment
import app.ui.helpers.DialogUtils
import app.ui.helpers.NavigationAction
import app.ui.helpers.resetDraftUser
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.selectCountry.SelectCountryActivity

class Step2Fragment : BaseResultFragment() {

    /**
     * Resolved lazily from Koin on first access, so the binding and observers share one instance.
     */
    private val viewModel: Step2ViewModel by inject()

    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        // Passes results on with the request code, so the view model can pick out the 1003 result
        // started by goToSelectCountryActivity.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding:Step2FormBinding = DataBindingUtil.inflate(
inflater, R.layout.fragment_step_2, container, false)
        binding.setViewModel(viewModel)
        // Ties the layout's LiveData bindings to the view lifecycle, so they update only while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // not stacked on re-creation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = Step2Dispatcher(this, 0)::invoke)
        viewModel.onStart()
        viewModel.doAction.observe(viewLifecycleOwner, Step2Dispatcher(this, 1)::invoke)

        viewModel.showErrorMessageRes.observe(viewLifecycleOwner, Step2Dispatcher(this, 2)::invoke)

        viewModel.showErrorMessage.observe(viewLifecycleOwner, Step2Dispatcher(this, 3)::invoke)
    }

    /**
     * The result returns with request code 1003 through onNewActivityResult.
     */
    private fun goToSelectCountryActivity() {
        startNewActivityForResult(
            SelectCountryActivity.getIntent(requireActivity()),
            1003
        )
    }

    private fun showSuccessRegisterDialog() {
        DialogUtils.showAlertView(
            activity = requireActivity(),
            type = AlertType.ALERT_SUCCESS,
            titleRc = R.string.success,
            messageID =  R.string.message_after_register,
            onCancelOrderListener = null,
            onCloseAlertViewListener = object : OnCloseAlertListener {
                override fun onClose(alertDialog: AlertDialog) {
                    // Dismisses the alert before opening MainActivity, so it does not outlive the
                    // screen that showed it.
                    alertDialog.dismiss()
                    startNewActivity(
                        MainActivity.getIntent(requireActivity())
                    )
                }
            },
        )
    }

    companion object {

        fun newInstance(): Step2Fragment {
            return Step2Fragment().apply {
                // Starts with an empty arguments Bundle; nothing is read from it here.
                arguments = Bundle()
            }
        }

        @JvmStatic fun Step2Fragment.handleBackPress(
            onBackPressedCallback: OnBackPressedCallback,
        ): Any = run {
            // Ignores the callback parameter and returns popBackStack's Boolean as Any.
            NavHostFragment.findNavController(this).popBackStack()
        }

        @JvmStatic fun Step2Fragment.handleAction(
            action: NavigationAction,
        ): Any = run {
            // Actions not listed fall into the empty else branch and do nothing.
            when (action) {
                NavigationAction.GO_TO_CLOSE -> {
                    // Clears the draft user before finishing, the same as the GO_TO_BACK case when
                    // step 2 is current.
                    resetDraftUser()
                    requireActivity().finish()
                }
                NavigationAction.GO_TO_BACK -> {
                    // Going back from this screen itself closes the whole flow
                    if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.step2Fragment) {
                        resetDraftUser()
                        requireActivity().finish()
                    } else {
                        // Another destination is current, so only one back-stack entry is popped.
                        NavHostFragment.findNavController(this).popBackStack()
                    }
                }
                NavigationAction.GO_TO_SELECT_COUNTRY -> goToSelectCountryActivity()
                NavigationAction.GO_TO_REGISTER_STEP_3 -> NavHostFragment.findNavController(this).navigate(R.id.action_step2Fragment_to_step3Fragment)
                NavigationAction.GO_TO_SHOW_SUCCESS_DIALOG -> showSuccessRegisterDialog()
                // Uses viewModel.selectedDate as the minimum date and sends the picked date to
                // viewModel.onDataPickerListener.
                NavigationAction.GO_TO_SHOW_DATE_PICKER -> DialogUtils.showDatePickerWithMin(
                    fm = childFragmentManager,
                    onPositiveButtonClickListener = viewModel.onDataPickerListener,
                    minDate = viewModel.selectedDate
                )
                else -> {}
            }
        }

        /**
         * Each toast wrapper returns showToast's result as Any.
         */
        @JvmStatic fun Step2Fragment.showToastResId(msgRes: Int): Any = run {
            showToast(msgRes)
        }

        @JvmStatic fun Step2Fragment.showToastMessage(msg: String): Any = run {
            showToast(msg)
        }
    }

    /**
     * Returning true turns on the base class's activity-result handling for this fragment.
     */
    override fun shouldRegisterForActivityResult() = true

}
