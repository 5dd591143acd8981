/*
 * Callback asked to load the page with the given number.
 */
package app.ui

interface LoadMoreListener {
    fun onLoadMore(page: Int)
}
