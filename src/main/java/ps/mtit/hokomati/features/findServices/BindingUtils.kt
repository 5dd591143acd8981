/*
 * Data-binding adapter for the availableServiceAdapter attribute; it adds a vertical divider
 * between rows and attaches the given adapter to the RecyclerView.
 */
package ps.mtit.hokomati.features.findServices

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("availableServiceAdapter")
fun setAvailableServiceAdapter(view: RecyclerView, adapter: AvailableServiceAdapter) {
    view.addItemDecoration(DividerItemDecoration(view.context, RecyclerView.VERTICAL))
    view.adapter = adapter
}
