/*
 * Holds the resource ids an onboarding page binds to as LiveData, starting from the same defaults
 * as OnBoardingItem.
 */
package ps.mtit.hokomati.features.onBoarding

import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2
import ps.mtit.hokomati.R

class OnBoardingItemViewModel : MainViewModel2() {
    var color: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = R.color.brandGoldenAppBar }

    var imageRes: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = R.drawable.onboarding_01 }

    var title: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = R.string.app_name }

    var details: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = R.string.app_name }



    fun onStart(onBoardingItem: OnBoardingItem?) {
        // A null item, such as a missing argument, leaves the defaults on screen; otherwise each
        // field is replaced, which updates the bound views.
        if (onBoardingItem == null) return

        color.value = onBoardingItem.color

        imageRes.value = onBoardingItem.imageRes

        title.value = onBoardingItem.title

        details.value = onBoardingItem.details
    }
}
