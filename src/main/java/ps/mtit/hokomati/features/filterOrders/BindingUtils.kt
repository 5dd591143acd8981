/*
 * Data binding adapters that fill a MaterialAutoCompleteTextView dropdown from a list bound in
 * layout XML, for ministries, ministry services or order statuses. Each one builds a plain
 * ArrayAdapter on the same list_item_ministry row layout and sets it on the view. The text shown
 * for each entry therefore comes from the item's toString.
 */
package ps.mtit.hokomati.features.filterOrders

import android.widget.ArrayAdapter
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.selectMinistry.Ministry
import ps.mtit.hokomati.features.selectService.MinistryService

@BindingAdapter("adapterMinistries")
fun setAdapterMinistries(view: MaterialAutoCompleteTextView, items: ArrayList<Ministry>) {
    // Data binding calls this again whenever the bound list changes, so a new adapter replaces the
    // previous one each time.
    val adapter = ArrayAdapter(
        view.context,
        R.layout.list_item_ministry,
        items
    )
    view.setAdapter(adapter)
}

@BindingAdapter("adapterMinistryServices")
fun setAdapterMinistryServices(view: MaterialAutoCompleteTextView, items: ArrayList<MinistryService>) {
    val adapter = ArrayAdapter(
        view.context,
        R.layout.list_item_ministry,
        items
    )
    view.setAdapter(adapter)
}

@BindingAdapter("adapterTypeStatues")
fun setAdapterTypeStatues(view: MaterialAutoCompleteTextView, items: ArrayList<TypeStatus>) {
    val adapter = ArrayAdapter(
        view.context,
        R.layout.list_item_ministry,
        items
    )
    view.setAdapter(adapter)
}
