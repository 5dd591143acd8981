/*
 * Hosts a registration screen where the user picks an activation method, with a data-bound layout
 * backed by an injected view model. The fragment observes the view model's navigation, error and
 * state streams and turns them into screen changes, toasts and activity exits. When the selected
 * method changes, the fragment builds the hint text itself and writes it back into the view
 * model's belowOptionsMessage. A separate observer then renders that value, so the hint passes
 * through the view model before it reaches the screen.
 */
package ps.mtit.hokomati.features.register.step3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.models.BaseResultFragment
import app.databinding.RegisterStep3Binding
import app.ui.helpers.NavigationAction
import app.ui.helpers.resetDraftUser
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.register.step3.Step3ViewModel.ActivationMethod
import ps.mtit.hokomati.features.verify.VerifyActivity

class Step3Fragment : BaseResultFragment() {

    private val viewModel: Step3ViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<RegisterStep3Binding>(inflater, R.layout.fragment_step_3, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Every navigation event from the view model is handled in handleAction.
        viewModel.doAction.observe(viewLifecycleOwner, Step3Dispatcher(this, 0)::invoke)
        viewModel.showErrorMessageRes.observe(viewLifecycleOwner, Step3Dispatcher(this, 1)::invoke)
        viewModel.showErrorMessage.observe(viewLifecycleOwner, Step3Dispatcher(this, 2)::invoke)

        // Back presses are taken from the activity's default handling and only pop the navigation
        // back stack.
        requireActivity().onBackPressedDispatcher.addCallback(owner = viewLifecycleOwner, onBackPressed = Step3Dispatcher(this, 3)::invoke)

        // Seeds the hint once before observing, so belowOptionsMessage holds a value when its
        // observer is attached below.
        updateBelowOptionsMessage()
        viewModel.selectedActivationMethod.observe(viewLifecycleOwner, Step3Dispatcher(this, 4)::invoke)

        // These views are looked up by id from the inflated root rather than through typed binding
        // fields.
        val belowOptionsMessageTxt: TextView = binding.root.findViewById(R.id.belowOptionsMessageTxt)!!
        val withBankLayout: FrameLayout = binding.root.findViewById(R.id.withBankLayout)!!
        val withSchoolLayout: FrameLayout = binding.root.findViewById(R.id.withSchoolLayout)!!

        // An empty or blank hint hides the text view instead of leaving an empty gap.
        viewModel.belowOptionsMessage.observe(viewLifecycleOwner) { message ->
            bindTextOrHide(belowOptionsMessageTxt, message)
        }

        // The bank option stays visible when disabled and is only dimmed and made non-interactive.
        viewModel.isBankEnabled.observe(viewLifecycleOwner, Step3LayoutDispatcher(withBankLayout, 0)::invoke)

        viewModel.isESchoolEnabled.observe(viewLifecycleOwner, Step3LayoutDispatcher(withSchoolLayout, 1)::invoke)

        return binding.root
    }

    private fun onActivationMethodChanged(method: ActivationMethod?) {
        updateBelowOptionsMessage()
    }

    private fun updateBelowOptionsMessage() {
        val bothOrOr = requireContext().getString(R.string.both_or_or)
        // For example, BANK gives the bank step-one text, a newline, then the both-or-or text. A
        // null or other method gives "", which hides the hint.
        val message = when (viewModel.selectedActivationMethod.value) {
            ActivationMethod.BANK -> requireContext().getString(R.string.bank_activation_step_1) + "\n" + bothOrOr
            ActivationMethod.ESCHOOL -> requireContext().getString(R.string.school_activation_step_1) + "\n" + bothOrOr
            else -> ""
        }
        // This is a LiveData setValue, so it must run on the main thread.
        viewModel.belowOptionsMessage.value = message
    }

    private fun handleAction(action: NavigationAction) {
        when (action) {
            NavigationAction.GO_TO_BACK -> {
                val currentDestId = findNavController().currentDestination?.id
                // Pressing back on step 3 itself clears the draft user and closes the whole
                // activity. On any other destination it pops only one screen.
                if (currentDestId == R.id.nav_register_step_3) {
                    resetDraftUser()
                    requireActivity().finish()
                } else {
                    findNavController().popBackStack()
                }
            }
            // Closing always discards the draft user before finishing, so a later start begins
            // fresh.
            NavigationAction.GO_TO_CLOSE -> {
                resetDraftUser()
                requireActivity().finish()
            }
            NavigationAction.GO_TO_VERIFY -> {
                startNewActivity(VerifyActivity.getIntent(requireContext()))
            }
            NavigationAction.GO_TO_REGISTER_STEP_3 -> {
                findNavController().navigate(R.id.action_register_step_3)
            }
            else -> {
            }
        }
    }

    /**
     * The callback argument is unused, and the callback stays enabled after popping.
     */
    private fun handleBackPress(callback: OnBackPressedCallback) {
        findNavController().popBackStack()
    }

    private fun showToastResource(messageRes: Int) {
        showToast(messageRes)
    }

    private fun showToastMessage(message: String) {
        showToast(message)
    }

    companion object {
        @JvmStatic fun handleAction(fragment: Step3Fragment, action: NavigationAction): Any = fragment.handleAction(action)
        @JvmStatic fun showToastResId(fragment: Step3Fragment, messageRes: Int): Any = fragment.showToastResource(messageRes)
        @JvmStatic fun showMessage(fragment: Step3Fragment, message: String): Any = fragment.showToastMessage(message)
        @JvmStatic fun handleBackPress(fragment: Step3Fragment, callback: OnBackPressedCallback): Any = fragment.handleBackPress(callback)
        @JvmStatic fun onActivationMethodChanged(fragment: Step3Fragment, method: ActivationMethod?): Any = fragment.onActivationMethodChanged(method)
        @JvmStatic fun setLayoutVisible(withBankLayout: FrameLayout, enabled: Boolean): Any = updateBankOption(withBankLayout, enabled)
        @JvmStatic fun setLayoutEnabled(withSchoolLayout: FrameLayout, enabled: Boolean): Any = updateESchoolOption(withSchoolLayout, enabled)

        private fun bindTextOrHide(view: TextView, text: String?) {
            view.text = text
            // Null or blank text gives GONE, and anything else gives VISIBLE.
            view.visibility = if (!text.isNullOrBlank()) android.view.View.VISIBLE else android.view.View.GONE
        }

        private fun updateBankOption(layout: FrameLayout, isEnabled: Boolean) {
            layout.isEnabled = isEnabled
            // Disabled options are drawn at half opacity, and enabled ones at full opacity.
            layout.alpha = if (isEnabled) 1f else 0.5f
        }

        private fun updateESchoolOption(layout: FrameLayout, isEnabled: Boolean) {
            layout.isEnabled = isEnabled
            layout.alpha = if (isEnabled) 1f else 0.5f
        }
    }
}
