/*
 * Email input filter that keeps letters, digits and . _ % + - @, and returns null when nothing was
 * removed.
 */
package com.melrorix.kumon.core.utils

import android.text.InputFilter

object InputFilterUtils {

    val emailFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (Character.isLetterOrDigit(c) || c in "._%+-@") kept.append(c)
        }
        if (kept.length == end - start) null else kept
    }
}
