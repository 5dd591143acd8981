/*
 * Binds a ShortcutAdapter to a RecyclerView from layout XML. It gives the list a vertical layout,
 * divider lines and an endless-scroll listener that passes page requests on to the optional
 * loadMore listener.
 */
package ps.mtit.hokomati.features.shortcuts

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.EndlessScrollListener
import app.ui.LoadMoreListener

/**
 * With requireAll = false, loadMore may be left out of the layout. It then arrives as null, and
 * scrolling to the end requests nothing.
 */
@BindingAdapter(value = ["shortcutAdapter", "loadMore"], requireAll = false)
fun setShortcutAdapter(view: RecyclerView, adapter: ShortcutAdapter, onLoadMoreListener: LoadMoreListener?) {

    val linearLayoutManager = LinearLayoutManager(view.context)

    val onScrollListener = object : EndlessScrollListener(linearLayoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            onLoadMoreListener?.onLoadMore(page)
        }
    }

    with(view) {
        addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL))
        layoutManager = linearLayoutManager
        addOnScrollListener(onScrollListener)
        this.adapter = adapter
    }
}
