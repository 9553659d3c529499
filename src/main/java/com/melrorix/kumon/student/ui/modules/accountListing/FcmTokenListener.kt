/*
 * Saves each Firebase instance ID token it receives under fcm_id in the app_db preferences, which
 * AccountListingFragment reads for its device-token update; as an object, the same listener
 * instance is registered on every view creation.
 */
package com.melrorix.kumon.student.ui.modules.accountListing

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue

/**
 *  Fcm token listener
 *  use: Stores the fcm token in the app preferences
 *
 */
object FcmTokenListener : OnSuccessListener<InstanceIdResult> {
    override fun onSuccess(instanceIdResult: InstanceIdResult) {
                val deviceToken = instanceIdResult.token

                PreferenceHelper.getPreferences(
                    "app_db"
                ).putValue("fcm_id", deviceToken)
            }
}
