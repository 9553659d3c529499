package com.melrorix.kumon.common.utils

import android.app.Activity
import android.content.Context
import com.kumon.mykumon.R
import com.melrorix.kumon.student.KumonStudentApplication
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import java.util.Locale

/** The app's languages: code <-> display name, and switching the locale. */
object LanguageHelper {

    private val languages = listOf(
        "en" to R.string.english,
        "vi" to R.string.vietnamese,
        "th" to R.string.thai,
        "id" to R.string.bahasa,
        "ms" to R.string.melayu,
        "zh" to R.string.chinese
    )

    fun getLanguageDisplayName(context: Context, code: String): String {
        val name = languages.firstOrNull { it.first == code }?.second ?: R.string.english
        return context.getString(name)
    }

    fun getLanguageCode(context: Context, displayName: String): String =
        languages.firstOrNull { context.getString(it.second) == displayName }?.first ?: "en"

    /** Whether [displayName] is the language the app runs in (the stored "selected_language"). */
    fun isCurrentLanguage(displayName: String, activity: Activity): Boolean {
        val current = PreferenceHelper.getPreferences("app_db").getString("selected_language", "en") ?: "en"
        return getLanguageCode(activity, displayName) == current
    }

    @Suppress("DEPRECATION")
    fun setLanguage(context: Context, code: String) {
        val locale = Locale(code)
        Locale.setDefault(locale)
        for (resources in listOf(context.resources, KumonStudentApplication.getInstance().resources)) {
            val configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
