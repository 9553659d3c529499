/*
 * Scroll listener for endless lists. When the last visible position comes within visibleThreshold
 * of the end, it calls onLoadMore with a rising page number. It then waits until the item count
 * grows before asking again.
 */
package com.melrorix.kumon.student.ui.modules.notificationList

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    private val visibleThreshold = 2
    private var currentPage = 0
    private var previousTotalItemCount = 0
    /**
     * Starts true, so nothing is requested until the first items arrive.
     */
    private var loading = true

    abstract fun onLoadMore(page: Int, itemCount: Int, view: RecyclerView)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // A shrinking count, for example after a refresh, resets the page to 0. An empty list
        // leaves loading true until items come in.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // With 10 items and a threshold of 2, reaching position 8 requests page 1 and blocks
        // further requests until the count exceeds 10.
        if (!loading && lastVisibleItem + visibleThreshold >= totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, recyclerView)
            loading = true
        }
    }
}
