/*
 * Wires an incidents RecyclerView from data binding: a vertical linear list with dividers, the
 * given adapter, and endless scrolling that reports page requests to an optional listener.
 */
package ps.mtit.hokomati.features.incidents

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.EndlessScrollListener
import app.ui.LoadMoreListener

/**
 * With requireAll false, the layout may leave loadMore unset, and the listener then arrives as
 * null.
 */
@BindingAdapter(value = ["incidentsAdapter", "loadMore"], requireAll = false)
fun setIncidentsAdapter(view: RecyclerView, adapter: IncidentsAdapter, mOnLoadMoreListener: LoadMoreListener?) {
    val layoutManager = LinearLayoutManager(view.context)
    val onScrollListener = object : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            // EndlessScrollListener decides when to ask for more, and only the page number is
            // passed on; a null listener makes this a no-op.
            mOnLoadMoreListener?.onLoadMore(page)
        }
    }
    view.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
    // The scroll listener was built around this same layout manager, so the two must stay paired.
    view.layoutManager = layoutManager
    view.addOnScrollListener(onScrollListener)
    view.adapter = adapter
}
