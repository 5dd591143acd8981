/*
 * Binds a CountryAdapter to a RecyclerView from layout XML, first adding a vertical divider
 * decoration between rows and then attaching the adapter.
 */
package ps.mtit.hokomati.features.selectCountry

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter(value = ["countryAdapter"], requireAll = true)
fun setCountryAdapter(
    view: RecyclerView,
    mCountryAdapter: CountryAdapter
) {
    // Every call adds one more divider decoration, and none is removed first.
    view.addItemDecoration(
        DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
    )
    view.adapter = mCountryAdapter
}
