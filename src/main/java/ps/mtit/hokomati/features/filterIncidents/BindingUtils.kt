/*
 * Binds a list of status choices to a dropdown text field. Each row uses the
 * view_type_status_list_item layout.
 */
package ps.mtit.hokomati.features.filterIncidents

import android.widget.ArrayAdapter
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import ps.mtit.hokomati.R

@BindingAdapter("adapterIncidentTypeStatus")
fun setAdapterTypeStatues(view: MaterialAutoCompleteTextView, items: ArrayList<IncidentTypeStatus>) {

    // ArrayAdapter labels each row with the item's toString, which for IncidentTypeStatus is its
    // name.
    view.setAdapter(
        ArrayAdapter<IncidentTypeStatus>(
            view.context,
            R.layout.view_type_status_list_item, items
        )
    )
}
