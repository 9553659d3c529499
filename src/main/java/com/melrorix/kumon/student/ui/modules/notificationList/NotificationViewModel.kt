package com.melrorix.kumon.student.ui.modules.notificationList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data_classes.NotificationData
import com.melrorix.kumon.student.data_classes.NotificationIdsRequest
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The user's notifications, fetched a page ([limit] from [offset]) at a time, with the ids the
 * user has selected for marking read or deleting.
 */
class NotificationViewModel(application: Application) : BaseViewModel(application) {

    /** 1 after a successful call, 0 when the server refused it, -1 when it could not be reached. */
    val apiStatus = MutableLiveData<Int>()
    val selectedNotifications = MutableLiveData<ArrayList<NotificationData>>(arrayListOf())
    val selectedIds = MutableLiveData<ArrayList<Int>>(arrayListOf())
    val notificationList = MutableLiveData<ArrayList<NotificationData>>()

    var studentName: String = ""
    var isFreeTrial: Boolean = false
    var isAllSelected: Boolean = false
    var offset: Int = 0
    val limit: Int = 10

    /** Number of notifications the server holds for the user. */
    var totalCount: Int = 0

    /** Starts again from the first page with nothing selected. */
    fun initNotifications() {
        offset = 0
        isAllSelected = false
        selectedIds.value = arrayListOf()
        selectedNotifications.value = arrayListOf()
        notificationList.value = arrayListOf()
    }

    /** Fetches the page at [offset]; the first page replaces the list, later ones are appended. */
    fun getNotifications() {
        val pageOffset = offset
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getNotifications(pageOffset, limit)
                val page = response.data
                if (response.status && page != null) {
                    totalCount = page.totalCount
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
                showError(getApplication<Application>().getString(R.string.error_no_network_available))
            }
        }
    }

    /** Marks one notification read, or every selected one when [id] is null. */
    fun markAsRead(id: String?) {
        val ids = if (id != null) listOf(id.toInt()) else ArrayList(selectedIds.value ?: arrayListOf())
        if (ids.isEmpty()) return
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().markNotificationsRead(NotificationIdsRequest(ids))
                if (response.status) {
                    notificationList.value?.forEach { if (ids.contains(it.id)) it.readStatus = "1" }
                    apiStatus.value = 1
                } else {
                    apiStatus.value = 0
                    showError(response.message ?: "")
                }
            } catch (e: Exception) {
                apiStatus.value = -1
            }
        }
    }

    /** Deletes the selected notifications on the server, then reloads the list. */
    fun deleteSelectedNotifications() {
        val ids = ArrayList(selectedIds.value ?: arrayListOf())
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().deleteNotifications(NotificationIdsRequest(ids))
                if (response.status) {
                    // The list is fetched again from the first page, with the server's new total.
                    isAllSelected = false
                    selectedIds.value = arrayListOf()
                    selectedNotifications.value = arrayListOf()
                    offset = 0
                    getNotifications()
                    apiStatus.value = 1
                } else {
                    apiStatus.value = 0
                    showError(response.message ?: "")
                }
            } catch (e: Exception) {
                apiStatus.value = -1
                showError(getApplication<Application>().getString(R.string.error_no_network_available))
            }
        }
    }
}
