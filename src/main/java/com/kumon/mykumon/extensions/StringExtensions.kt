/*
 * Title-cases text word by word, splitting on single spaces and using the default locale, so
 * "hELLO wORLD" becomes "Hello World".
 */
package com.kumon.mykumon.extensions

import java.util.Locale

fun String.toTitleCase(flags: Int): String =
    split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
