/*
 * Stores one string in a preferences file of its own. LanguageModule is an inner class, so it is
 * reached through an instance, as setLocale does with LanguagePref(context).LanguageModule(), and
 * reads that instance's preferences.
 */
package com.tortarel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen interface language ("ru" or "ky"); Russian until the user switches.
 */
public class LanguagePref {
    private static final String PREF_NAME = "language";
    private static final String KEY_LANGUAGE = "language";
    private final SharedPreferences preferences;

    public LanguagePref(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public class LanguageModule {
        public String getLanguage() {
            return preferences.getString(KEY_LANGUAGE, "ru");
        }

        public void saveLanguage(String language) {
            // apply writes to disk later but updates memory at once, so a following getLanguage
            // already returns the new code.
            preferences.edit().putString(KEY_LANGUAGE, language).apply();
        }
    }
}
