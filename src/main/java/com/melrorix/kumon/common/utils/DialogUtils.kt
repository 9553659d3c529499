package com.melrorix.kumon.common.utils

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's alerts. */
object DialogUtils {

    /**
     * An alert with an OK button that calls [listener]; [isActionable] adds a Cancel button.
     * The sub-title, when given, heads the message.
     */
    fun showDialog(
        activity: Activity,
        title: String,
        subTitle: String,
        message: String,
        isCancelable: Boolean = false,
        isActionable: Boolean = false,
        listener: DialogCallback? = null,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null
    ) {
        val builder = AlertDialog.Builder(activity)
            .setCancelable(isCancelable)
            .setMessage(listOf(subTitle, message).filter { it.isNotEmpty() }.joinToString("\n"))
            .setPositiveButton(positiveButtonText ?: activity.getString(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                listener?.onPositiveButtonClick()
            }
        if (title.isNotEmpty()) {
            builder.setTitle(title)
        }
        if (isActionable) {
            builder.setNegativeButton(negativeButtonText ?: activity.getString(android.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        }
        builder.show()
    }

    fun showDialog(
        activity: Activity,
        context: Context,
        title: String,
        message: String,
        isCancelable: Boolean,
        listener: DialogCallback,
        positiveButtonText: String
    ) {
        showDialog(activity, title, "", message, isCancelable, false, listener, positiveButtonText)
    }

    /** A single-choice list; [onSelected] receives the chosen index. */
    fun showLanguageDialog(
        context: Context,
        options: ArrayList<String>,
        selectedIndex: Int,
        isCancelable: Boolean,
        onSelected: (Int) -> Unit
    ) {
        AlertDialog.Builder(context)
            .setCancelable(isCancelable)
            .setSingleChoiceItems(options.toTypedArray(), selectedIndex) { dialog, which ->
                dialog.dismiss()
                onSelected(which)
            }
            .show()
    }
}
