/*
 * Supplies one OnBoardingFragment per OnBoardingItem to a ViewPager2, and because the page count
 * is the list size, position always indexes within items.
 */
package ps.mtit.hokomati.features.onBoarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnBoardingAdapter(mFragmentActivity: FragmentActivity, private val items: ArrayList<OnBoardingItem>): FragmentStateAdapter(mFragmentActivity) {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return OnBoardingFragment.newInstance(items[position])
    }

}
