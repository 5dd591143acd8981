/*
 * Hosts the onboarding pager by binding the layout to an injected OnBoardingViewModel, starting
 * that model and routing its navigation actions and current page back into the activity. The
 * companion's static wrappers let outside code reach the private handlers by passing the activity
 * in explicitly. On teardown, the view model's onDestroy runs before the activity's own.
 */
package ps.mtit.hokomati.features.onBoarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.OnBoardingFragmentBinding
import app.ui.helpers.NavigationAction
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.sso.SSOActivity

class OnBoardingActivity : BaseActivity() {
    private lateinit var viewDataBinding: OnBoardingFragmentBinding
    private val viewModel: OnBoardingViewModel by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding)
        viewDataBinding.viewModel = viewModel
        viewDataBinding.activity = this
        viewDataBinding.lifecycleOwner = this

        viewModel.onStart()

        // Both observers use an OnBoardingDispatcher built with this activity, and the second
        // argument, 0 or 1, is the only difference between them.
        viewModel.doAction.observe(this, OnBoardingDispatcher(this, 0)::invoke)
        viewModel.currentPage.observe(this, OnBoardingDispatcher(this, 1)::invoke)
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }


    private fun onCurrentPageChanged(page: Int) {
        viewDataBinding.viewPager.currentItem = page
    }

    private fun handleAction(it: NavigationAction) {
        when (it) {
            // GO_TO_ON_BOARDING opens a fresh intent for this same activity, while any other
            // action is ignored.
            NavigationAction.GO_TO_ON_BOARDING -> openActivity(getIntent(this))
            NavigationAction.GO_TO_SSO -> openActivity(SSOActivity.getIntent(this))
            else -> {

            }
        }
    }


    companion object {
        fun getIntent(mContext: Context): Intent {
            return Intent(mContext, OnBoardingActivity::class.java)
        }
        @JvmStatic fun handleAction(activity: OnBoardingActivity, it: NavigationAction): Any = activity.handleAction(it)
        @JvmStatic fun onCurrentPageChanged(activity: OnBoardingActivity, it: Int): Any = activity.onCurrentPageChanged(it)
    }
}
