/*
 * Data-binding adapters set a RecyclerView's layout manager and adapter from layout attributes.
 */
package ps.mtit.hokomati.features.main.home

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("slideAdapter")
fun setSlideAdapter(view: RecyclerView, adapter: SlideAdapter) {
    // The same adapter bound again keeps its existing layout manager.
    if (view.adapter != adapter) {
        view.layoutManager =
            LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        view.adapter = adapter
    }
}
@BindingAdapter("orderStatusAdapter")
fun setOrderStatusAdapter(view: RecyclerView, adapter: OrderStatusAdapter) {
    // This replaces the layout manager on every binding.
    val linearLayoutManager = LinearLayoutManager(view.context)
    view.layoutManager = linearLayoutManager
    view.adapter = adapter
}
