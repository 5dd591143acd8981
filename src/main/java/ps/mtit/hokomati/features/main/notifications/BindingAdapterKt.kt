/*
 * Data-binding adapter that gives a RecyclerView a vertical LinearLayoutManager, an endless-scroll
 * listener tied to that same manager, and the notifications adapter; page requests raised by
 * scrolling are forwarded to the optional loadMore listener.
 */
@file:JvmName("BindingAdapterKt")

package ps.mtit.hokomati.features.main.notifications

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.EndlessScrollListener
import app.ui.LoadMoreListener

@BindingAdapter(value = ["notificationsAdapter", "loadMore"], requireAll = false)

fun setNotificationsAdapter(
    recyclerView: androidx.recyclerview.widget.RecyclerView,
    adapter: NotificationsAdapter,
    loadMore: LoadMoreListener?
) {
    val layoutManager = LinearLayoutManager(recyclerView.context)

    val endlessScrollListener = object : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            // With no loadMore bound, reaching the end of the list requests nothing.
            loadMore?.onLoadMore(page)
        }

    }
    recyclerView.layoutManager = layoutManager
    // addOnScrollListener keeps any listeners already added, so each invocation registers one
    // more.
    recyclerView.addOnScrollListener(endlessScrollListener)
    recyclerView.adapter = adapter
}
