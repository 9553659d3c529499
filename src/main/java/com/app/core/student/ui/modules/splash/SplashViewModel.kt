package com.app.core.student.ui.modules.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.melrorix.kumon.common.utils.LanguageHelper
import com.melrorix.kumon.student.utils.preference.PreferenceHelper

/** The splash screen's start-up work before the app opens. */
class SplashViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Prepares the session of this run. Nothing is carried over from an earlier run: the session
     * (countries, documents, centre, student) is filled from the server's answers by the screens
     * that fetch them (account listing), so there is nothing to restore here.
     */
    fun prepareSession() {
    }

    /** Applies the stored settings: the language chosen in the settings ("en" by default). */
    fun loadSettings() {
        val language = PreferenceHelper.getPreferences("app_db").getString("selected_language", "en") ?: "en"
        LanguageHelper.setLanguage(getApplication(), language)
    }
}
