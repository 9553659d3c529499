/*
 * Loads notifications page by page, keeps the accumulated list and the selection in LiveData, and
 * marks or deletes notifications on the server. apiStatus reports each call as 1 for success, 0
 * for a refused response or -1 for an exception. A load at offset 0 replaces the list and a load
 * at any other offset appends to it. Deleting resets the selection and offset and reloads from the
 * first page.
 */
package com.melrorix.kumon.student.ui.modules.notificationList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data_classes.NotificationData
import com.melrorix.kumon.student.data_classes.NotificationIdsRequest
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationViewModel(application: Application) : BaseViewModel(application) {

    val apiStatus = MutableLiveData<Int>()
    val selectedNotifications = MutableLiveData<ArrayList<NotificationData>>(arrayListOf())
    val selectedIds = MutableLiveData<ArrayList<Int>>(arrayListOf())
    val notificationList = MutableLiveData<ArrayList<NotificationData>>()

    var studentName: String = ""
    var isFreeTrial: Boolean = false
    var isAllSelected: Boolean = false
    /**
     * Only reset to 0 in this class. getNotifications reads it once, when called, to choose the
     * page.
     */
    var offset: Int = 0
    val limit: Int = 10

    /**
     * Set from each successful page response.
     */
    var totalCount: Int = 0

    /**
     * Empties paging, selection and the shown list before a fresh load.
     */
    fun initNotifications() {
        offset = 0
        isAllSelected = false
        selectedIds.value = arrayListOf()
        selectedNotifications.value = arrayListOf()
        notificationList.value = arrayListOf()
    }

    fun getNotifications() {
        // With no observers on the list the offset is forced to 0, so a load made before the
        // screen observes always fetches the first page.
        if (!notificationList.hasObservers()) offset = 0
        // The offset is captured now, so changing offset while the request runs does not change
        // which page is merged.
        val pageOffset = offset
        // Dispatched rather than run at once, so that a quick answer comes after the fragment's
        // initNotifications and is not cleared by it.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = ApiClient.getApiService().getNotifications(pageOffset, limit)
                val page = response.data
                if (response.status && page != null) {
                    totalCount = page.totalCount
                    // Offset 0 starts a new list. Otherwise the current list is copied and the
                    // page appended, so 10 shown plus a page of 10 at offset 10 gives 20. A new
                    // ArrayList instance is always posted.
                    val list = if (pageOffset == 0) arrayListOf() else ArrayList(notificationList.value ?: arrayListOf())
                    list.addAll(page.notifications ?: arrayListOf())
                    notificationList.value = list
                    apiStatus.value = 1
                } else {
                    apiStatus.value = 0
                    showError(response.message ?: "")
                }
            } catch (e: Exception) {
                apiStatus.value = -1
                showError(text(R.string.error_no_network_available))
            }
        }
    }

    fun markAsRead(id: String?) {
        // A given id marks only that notification, and it must parse as an integer or toInt throws
        // before any request. Null marks the current selection.
        val ids = if (id != null) listOf(id.toInt()) else ArrayList(selectedIds.value ?: arrayListOf())
        // With nothing to mark, no request is made and apiStatus does not change.
        if (ids.isEmpty()) return
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().markNotificationsRead(NotificationIdsRequest(ids))
                if (response.status) {
                    // Read state is updated in place on the existing items. notificationList is
                    // not re-posted, so observers learn of the change only through apiStatus.
                    notificationList.value?.forEach { if (ids.contains(it.id)) it.readStatus = "1" }
                    apiStatus.value = 1
                } else {
                    apiStatus.value = 0
                    showError(response.message ?: "")
                }
            } catch (e: Exception) {
                // An exception here only sets -1; no error message is shown.
                apiStatus.value = -1
            }
        }
    }

    fun deleteSelectedNotifications() {
        // The selection is copied before launching. An empty selection still sends a delete
        // request.
        val ids = ArrayList(selectedIds.value ?: arrayListOf())
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().deleteNotifications(NotificationIdsRequest(ids))
                if (response.status) {
                    isAllSelected = false
                    selectedIds.value = arrayListOf()
                    selectedNotifications.value = arrayListOf()
                    offset = 0
                    // offset is already 0, so the reload replaces the list. Its request is only
                    // dispatched, so apiStatus 1 is posted before that page arrives.
                    getNotifications()
                    apiStatus.value = 1
                } else {
                    apiStatus.value = 0
                    showError(response.message ?: "")
                }
            } catch (e: Exception) {
                apiStatus.value = -1
                showError(text(R.string.error_no_network_available))
            }
        }
    }
}
