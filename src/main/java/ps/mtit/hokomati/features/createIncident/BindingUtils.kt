/*
 * Binding adapter that fills a MaterialAutoCompleteTextView dropdown from the given
 * MinistryService list, drawing each row with the item_dropdown_custom layout.
 */
package ps.mtit.hokomati.features.createIncident

import android.widget.ArrayAdapter

import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.MaterialAutoCompleteTextView

import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.selectService.MinistryService

@BindingAdapter("adapterServiceIncident")
fun setAdapterServiceIncident(view: MaterialAutoCompleteTextView, documentTypes: ArrayList<MinistryService>) {
    val adapter = ArrayAdapter(view.context, R.layout.item_dropdown_custom, documentTypes)
    view.setAdapter(adapter)
}
