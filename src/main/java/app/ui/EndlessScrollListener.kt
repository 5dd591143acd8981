/*
 * Asks the subclass for another page when the user scrolls near the end of the list. Further
 * triggers are ignored until the item count grows past the count seen when the last page was
 * requested.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    private val visibleThreshold = 5
    private var currentPage = 0
    private var previousTotal = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // A smaller count means the list was reset, so paging restarts at page 0 and the new count
        // becomes the baseline.
        if (total < previousTotal) {
            currentPage = 0
            previousTotal = total
            if (total == 0) loading = true
        }
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        // With 20 items, visible position 15 triggers a load because 15 + 5 >= 20. The first page
        // requested is 1.
        if (!loading && lastVisible + visibleThreshold >= total) {
            currentPage++
            loading = true
            onLoadMore(currentPage, total, recyclerView)
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
