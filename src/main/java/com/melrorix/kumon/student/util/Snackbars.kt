/*
 * Shows a short snackbar on the activity's content view, and throws if that view is not found.
 */
package com.melrorix.kumon.student.util

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

fun Activity.showDefaultSnackbar(message: String) {
    Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_SHORT).show()
}
