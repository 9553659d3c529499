/*
 * Thin wrappers over SharedPreferences. PreferenceHelper opens private preference files by name
 * from the application context, and putValue and get write and read values according to their
 * runtime or reified type. init must run before getPreferences or clearPreferences, or the
 * lateinit context throws. Only String, Int, Long, Boolean and Float are supported, and any other
 * type throws IllegalArgumentException.
 */
package com.melrorix.kumon.student.utils.preference

import android.content.Context
import android.content.SharedPreferences
import com.melrorix.kumon.student.KumonStudentApplication

object PreferenceHelper {

    private lateinit var context: Context

    fun init(name: String) {
        context = KumonStudentApplication.getInstance()
    }

    fun getPreferences(name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun clearPreferences(name: String) {
        getPreferences(name).edit().clear().apply()
    }
}

fun SharedPreferences.putValue(key: String, value: Any?) {
    val editor = edit()
    when (value) {
        // A null value removes the key instead of storing anything.
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        else -> throw IllegalArgumentException("Unsupported preference type: ${value::class.java}")
    }
    // apply writes in the background, while the new value is visible in memory at once.
    editor.apply()
}

/**
 * T comes from the default value's type at the call site; for example, get("count", 0) reads an
 * Int and returns 0 when the key is absent.
 */
inline fun <reified T> SharedPreferences.get(key: String, defaultValue: T): T? =
    when (T::class) {
        // Only the String branch accepts a null default; in the other branches the cast throws on
        // null.
        String::class -> getString(key, defaultValue as String?) as T?
        Int::class -> getInt(key, defaultValue as Int) as T?
        Long::class -> getLong(key, defaultValue as Long) as T?
        Boolean::class -> getBoolean(key, defaultValue as Boolean) as T?
        Float::class -> getFloat(key, defaultValue as Float) as T?
        else -> throw IllegalArgumentException("Unsupported preference type: ${T::class.java}")
    }
