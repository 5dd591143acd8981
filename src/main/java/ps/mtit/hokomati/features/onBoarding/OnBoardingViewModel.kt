/*
 * Runs a three-page onboarding pager and a language toggle through LiveData that the view
 * observes. onStart must run first, because it fills the pages and sets the toggle label. Swipes
 * arrive through mOnPageChangeCallback, while Next moves currentPage itself, and both paths keep
 * currentPage and isShowLoginBtn in step. Next on the last page and Skip both end in
 * onClickSSOBtn.
 */
package ps.mtit.hokomati.features.onBoarding

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.ui.helpers.getLanguageCode
import app.ui.helpers.isArabic
import app.ui.helpers.setLanguage
import app.models.MainViewModel2
import ps.mtit.hokomati.R

class OnBoardingViewModel : MainViewModel2() {

    //region :: Properties

    var isShowLoginBtn = MutableLiveData(false)
    /**
     * Name of the language the toggle switches to, written in that language; it stays empty until
     * onStart runs.
     */
    var supportLang = MutableLiveData<String>("")
    var pages = MutableLiveData<ArrayList<OnBoardingItem>?>()
    var currentPage = MutableLiveData(0)

    //endregion

    //region :: Override Methods

    fun onStart() {
        // The list is rebuilt on every onStart call, replacing the previous list rather than
        // adding to it.
        pages.value = arrayListOf<OnBoardingItem>().apply {
            add(OnBoardingItem(0, R.drawable.onboarding_01, R.string.onboarding_title_01, R.string.onboarding_msg_01))
            add(OnBoardingItem(0, R.drawable.onboarding_02, R.string.onboarding_title_02, R.string.onboarding_msg_02))
            add(OnBoardingItem(0, R.drawable.onboarding_03, R.string.onboarding_title_03, R.string.onboarding_msg_03))
        }
        handleSupportLanguage()
    }

    fun onDestroy() {
    }

    //endregion

    //region :: Button Click

    fun onClickChangeLangBtn() {
        // Toggle between the two supported languages
        if (isArabic()) {
            setLanguage(1)
        } else {
            setLanguage(0)
        }
        // The label is refreshed from the newly stored language, and that same code is then
        // applied app-wide through AppCompat.
        handleSupportLanguage()
        val appLocale: LocaleListCompat =
            LocaleListCompat.forLanguageTags(getLanguageCode())
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    fun onClickNextBtn() {
        // For example, on page 1 Next moves to page 2 and shows the login button, and on page 2 it
        // goes to SSO; a null or any other value does nothing.
        when (currentPage.value) {
            0 -> {
                currentPage.value = 1
                isShowLoginBtn.value = false
            }

            1 -> {
                currentPage.value = 2
                isShowLoginBtn.value = true
            }

            2 -> {
                onClickSSOBtn()
            }
        }
    }

    fun onClickSkipBtn() {
        onClickSSOBtn()
    }

    //endregion

    //region :: Private Methods

    private fun handleSupportLanguage() {
        supportLang.value = if (isArabic()) {
            "English"
        } else {
            "العربية"
        }
    }

    private fun onSelectPage(position: Int) {
        // Only the last page, index 2, shows the login button, so swiping back to 0 or 1 hides it
        // again.
        isShowLoginBtn.value = position == 2
        this.currentPage.value = position
    }

    /**
     * The view must register this on its ViewPager2 for swipes to reach onSelectPage.
     */
    val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onSelectPage(position)
            }
        }

    //endregion

}
