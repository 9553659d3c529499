/*
 * Splash screen view model that restores the saved interface language.
 */
package com.app.core.student.ui.modules.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.melrorix.kumon.common.utils.LanguageHelper
import com.melrorix.kumon.student.utils.preference.PreferenceHelper

class SplashViewModel(application: Application) : AndroidViewModel(application) {

    fun prepareSession() {
    }

    /**
     * Reads selected_language from the app_db preferences and passes it to LanguageHelper with the
     * application. It falls back to "en" both when the key is absent and when it is stored as
     * null.
     */
    fun loadSettings() {
        val language = PreferenceHelper.getPreferences("app_db").getString("selected_language", "en") ?: "en"
        LanguageHelper.setLanguage(getApplication(), language)
    }
}
