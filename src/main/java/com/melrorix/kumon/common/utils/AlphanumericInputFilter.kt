/*
 * Input filter that keeps letters, digits, whitespace and the characters @ . _ - + and drops
 * everything else.
 */
package com.melrorix.kumon.common.utils

import android.text.InputFilter
import android.text.Spanned

object AlphanumericInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (Character.isLetterOrDigit(c) || Character.isWhitespace(c) || c in "@._-+") kept.append(c)
        }
        // Null accepts the input unchanged; otherwise the kept characters replace it, so "a!b"
        // becomes "ab".
        return if (kept.length == end - start) null else kept
    }
}
