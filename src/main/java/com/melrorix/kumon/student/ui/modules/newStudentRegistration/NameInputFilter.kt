package com.melrorix.kumon.student.ui.modules.newStudentRegistration

import android.text.InputFilter
import android.text.Spanned

/** Keeps only the characters of a name: letters, space, apostrophe, hyphen and dot. */
object NameInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (Character.isLetter(c) || c == ' ' || c == '\'' || c == '-' || c == '.') kept.append(c)
        }
        return if (kept.length == end - start) null else kept
    }
}
