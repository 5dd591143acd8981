/*
 * First step of the registration form. The view is inflated from fragment_step_1 and bound to the
 * injected Step1ViewModel. Document type and gender lists are then filled from the context before
 * the view model starts. A back-press callback and three view-model observers are then registered
 * through Step1Dispatcher instances indexed 0 to 3. The static companion handlers take the
 * fragment explicitly: back press, close and back all clear the draft user and finish the host
 * activity, while other actions open step 2 or a date picker.
 */
package ps.mtit.hokomati.features.register.step1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment

import app.databinding.Step1FormBinding
import app.ui.helpers.DialogUtils
import app.ui.helpers.NavigationAction
import app.ui.helpers.resetDraftUser
import app.models.BaseResultFragment

import org.koin.android.ext.android.inject

import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.register.step1.model.getListOfDocumentTypes
import ps.mtit.hokomati.features.register.step1.model.getListOfGenders

class Step1Fragment : BaseResultFragment() {
    companion object {
        /**
         * Attaches an empty Bundle, so arguments is never null.
         */
        fun newInstance(): Step1Fragment {
            val fragment = Step1Fragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * Finishes the whole activity instead of popping the back stack, so back on this first
         * step leaves registration.
         */
        @JvmStatic fun handleBackPress(fragment: Step1Fragment, callback: OnBackPressedCallback): Any = with(fragment) {
            resetDraftUser()
            requireActivity().finish()
        }

        /**
         * Actions not listed here are ignored.
         */
        @JvmStatic fun handleAction(fragment: Step1Fragment, action: NavigationAction): Any = with(fragment) {
            when (action) {
                NavigationAction.GO_TO_CLOSE -> {
                    resetDraftUser()
                    requireActivity().finish()
                }
                NavigationAction.GO_TO_BACK -> {
                    resetDraftUser()
                    requireActivity().finish()
                }
                NavigationAction.GO_TO_REGISTER_STEP_2 ->
                    NavHostFragment.findNavController(this).navigate(R.id.action_step1Fragment_to_step2Fragment)
                // Uses childFragmentManager so the dialog belongs to this fragment, seeded with
                // the view model's listener, current selection and minimum date.
                NavigationAction.GO_TO_SHOW_DATE_PICKER ->
                    DialogUtils.showDatePicker(
                        childFragmentManager,
                        viewModel.onDataPickerListener,
                        viewModel.getSelectedDate(),
                        viewModel.getMinDate()
                    )
                else -> {}
            }
        }

        @JvmStatic fun showResourceToast(fragment: Step1Fragment, res: Int): Any = with(fragment) { showToast(res) }

        @JvmStatic fun showMessage(fragment: Step1Fragment, msg: String?): Any = with(fragment) { showToast(msg) }
    }

    private val viewModel: Step1ViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val viewDataBinding = DataBindingUtil.inflate<Step1FormBinding>(
            inflater,
            R.layout.fragment_step_1, container, false
        )
        viewDataBinding.setViewModel(viewModel)
        // Using viewLifecycleOwner stops binding updates when the view is destroyed, even if the
        // fragment stays on the back stack.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set up data
        viewModel.documentTypes.value = getListOfDocumentTypes(requireContext())
        // Both lists are rebuilt from resources each time the view is created, replacing earlier
        // values.
        viewModel.genderLists.value = getListOfGenders(requireContext())

        // start ViewModel
        viewModel.onStart()

        // Tied to viewLifecycleOwner, the callback is removed with the view; being added later, it
        // runs before callbacks registered earlier on the dispatcher.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = Step1Dispatcher(this, 0)::invoke)

        // Observers use the view's lifecycle, so recreating the view does not stack duplicate
        // observers.
        viewModel.doAction.observe(viewLifecycleOwner, Step1Dispatcher(this, 1)::invoke)

        viewModel.showErrorMessageRes.observe(viewLifecycleOwner, Step1Dispatcher(this, 2)::invoke)

        viewModel.showErrorMessage.observe(viewLifecycleOwner, Step1Dispatcher(this, 3)::invoke)
    }
}
