/*
 * Binding adapters let layout XML attach an onboarding page adapter, a tab indicator, a
 * page-change callback and the selected page to a ViewPager2.
 */
package ps.mtit.hokomati.features.onBoarding

import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

@BindingAdapter("fragmentActivity", "guideAdapter", "tabLayout")
fun setGuideAdapter(view: ViewPager2, fragmentActivity: FragmentActivity, pages: ArrayList<OnBoardingItem>, tabLayout: TabLayout) {
    // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
    // throws when the pager has no adapter.
    view.adapter = OnBoardingAdapter(fragmentActivity, pages)
    // Keeps up to two pages on each side of the visible one alive.
    view.offscreenPageLimit = 2

    // No per-tab configuration
    TabLayoutMediator(tabLayout, view) { _, _ -> }.attach()
}

@BindingAdapter("onPageChangeCallback")
fun setOnPageChangeCallback(view: ViewPager2, mOnPageChange: ViewPager2.OnPageChangeCallback) {
    view.registerOnPageChangeCallback(mOnPageChange)
}

@BindingAdapter("currentItem")
fun setCurrentItem(view: ViewPager2, currentItem: Int) {
    view.currentItem = currentItem
}
