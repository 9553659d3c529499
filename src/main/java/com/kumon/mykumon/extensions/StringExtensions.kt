package com.kumon.mykumon.extensions

import java.util.Locale

/** Capitalises the first letter of each word, the rest lower case. The Int argument is not used. */
fun String.toTitleCase(flags: Int): String =
    split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
