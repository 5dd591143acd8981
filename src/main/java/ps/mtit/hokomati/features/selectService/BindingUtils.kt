/*
 * Binding adapter for the ministryServiceAdapter attribute: when a layout sets it on a
 * RecyclerView, it adds a vertical divider between rows and attaches the given adapter.
 */
package ps.mtit.hokomati.features.selectService

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * BindingAdapters
 *
 */
@BindingAdapter("ministryServiceAdapter")
fun setMinistryServiceAdapter(view: RecyclerView, adapter: MinistryServiceAdapter) {
    view.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
    view.adapter = adapter
}
