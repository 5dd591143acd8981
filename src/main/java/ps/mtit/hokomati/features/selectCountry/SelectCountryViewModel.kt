/*
 * Holds one CountryAdapter in LiveData for the layout binding. onStart fills it with the countries
 * from AppPreferences, and each search text change filters it again. After both, isEmpty is
 * updated so the layout can show an empty state.
 */
package ps.mtit.hokomati.features.selectCountry

import androidx.lifecycle.MutableLiveData
import app.ui.TextChangeHandler
import app.ui.helpers.AppPreferences as PreferencesHelper
import ps.mtit.hokomati.R
import app.models.MainViewModel2

class SelectCountryViewModel : MainViewModel2() {
    val mCountryAdapter: MutableLiveData<CountryAdapter> =
        MutableLiveData<CountryAdapter>().apply { value = CountryAdapter() }

    val onSearchTextChange: TextChangeHandler = object : TextChangeHandler {
        override fun onChange(value: String) {
            mCountryAdapter.value!!.filter(value)
            // This is read after filtering, so it reflects the narrowed list, not the full one.
            isEmpty.value = mCountryAdapter.value!!.isEmpty()
        }
    }

    fun onStart() {
        screenTitleRes.value = R.string.select_country
        mCountryAdapter.value!!.setData(PreferencesHelper.getCountries())
        isEmpty.value = mCountryAdapter.value!!.isEmpty()
    }
}
