package com.melrorix.kumon.core.utils

import android.text.InputFilter

/** Input filters for special fields. */
object InputFilterUtils {

    /** Keeps the characters an email address can hold: letters, digits and . _ % + - @ */
    val emailFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (Character.isLetterOrDigit(c) || c in "._%+-@") kept.append(c)
        }
        if (kept.length == end - start) null else kept
    }
}
