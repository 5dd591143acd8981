/*
 * Binds an OrderAdapter to a RecyclerView from layout XML. It gives the list a vertical
 * LinearLayoutManager and an endless-scroll listener that passes the page number to the optional
 * loadMore listener when the list nears its end.
 */
package ps.mtit.hokomati.features.main.myOrders

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.EndlessScrollListener
import app.ui.LoadMoreListener

/**
 * Because requireAll is false, a layout may set orderAdapter without loadMore. loadMore is then
 * null, and the safe call in onLoadMore does nothing.
 */
@BindingAdapter(value = ["orderAdapter", "loadMore"], requireAll = false)
fun setOrderAdapter(
    view: RecyclerView,
    adapter: OrderAdapter,
    loadMore: LoadMoreListener?
) {
    val linearLayoutManager = LinearLayoutManager(view.context)
    val scrollListener = object : EndlessScrollListener(linearLayoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
            loadMore?.onLoadMore(page)
        }
    }

    view.apply {
        layoutManager = linearLayoutManager
        addOnScrollListener(scrollListener)
        this.adapter = adapter
    }
}
