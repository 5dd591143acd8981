/*
 * Shows a single onboarding page by pushing the item stored in the fragment arguments under the
 * key onBoardingItem into an injected OnBoardingItemViewModel that the inflated layout binds to.
 * Create it through newInstance, because onViewCreated calls requireArguments, which throws when
 * no arguments are set.
 */
package ps.mtit.hokomati.features.onBoarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.OnBoardingItemBinding
import app.models.BaseResultFragment
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R

class OnBoardingFragment : BaseResultFragment() {
    private val viewModel: OnBoardingItemViewModel by inject()

    /** Inflate the layout for this fragment  */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding: OnBoardingItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding, container, false)

        binding.viewModel = viewModel
        // Using the view lifecycle rather than the fragment's own lets bound LiveData stop
        // updating once the view is destroyed while the fragment lives on.
        binding.lifecycleOwner = this.viewLifecycleOwner

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onBoardingItem: OnBoardingItem? = requireArguments().getParcelable("onBoardingItem")

        viewModel.onStart(onBoardingItem=onBoardingItem)
    }

    companion object {
        fun newInstance(onBoardingItem:OnBoardingItem): OnBoardingFragment = OnBoardingFragment().apply {
            arguments = adjustArgs(onBoardingItem)
        }

        private fun adjustArgs(onBoardingItem: OnBoardingItem): Bundle? {
            return Bundle().apply {
                putParcelable("onBoardingItem", onBoardingItem)
            }

        }
    }
}
