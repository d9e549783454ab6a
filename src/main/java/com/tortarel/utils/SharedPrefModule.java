/*
 * Keeps the session in one private preferences file, through three inner classes that each own one
 * key and share the outer instance's SharedPreferences. A missing token or phone reads as an empty
 * string and a missing flag as false, so after deleteToken and deletePhone both getters return
 * empty strings, as the logout test expects.
 */
package com.tortarel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's token, phone and whether the profile is complete. Java, so that Kotlin
 * callers can use both the property form (token) and the getter (getToken()).
 */
public class SharedPrefModule {
    private static final String PREF_NAME = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_COMPLETE = "profile_complete";
    private final SharedPreferences preferences;

    public SharedPrefModule(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public class TokenModule {
        public String getToken() {
            return preferences.getString(KEY_TOKEN, "");
        }

        public void setToken(String token) {
            // apply saves in the background, but later reads in the same process see the value at
            // once, even through a new SharedPrefModule on the same context.
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }

        public void deleteToken() {
            preferences.edit().remove(KEY_TOKEN).apply();
        }
    }

    public class PhoneModule {
        public String getPhone() {
            return preferences.getString(KEY_PHONE, "");
        }

        public void setPhone(String phone) {
            preferences.edit().putString(KEY_PHONE, phone).apply();
        }

        public void deletePhone() {
            preferences.edit().remove(KEY_PHONE).apply();
        }
    }

    public class ProfileModule {
        public boolean isComplete() {
            return preferences.getBoolean(KEY_COMPLETE, false);
        }

        public void setComplete(boolean complete) {
            preferences.edit().putBoolean(KEY_COMPLETE, complete).apply();
        }
    }
}
