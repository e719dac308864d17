package com.obnoto.brandnewtube.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's private settings: session, user and screen state. Cleared on logout.
 */
public class SecurePreferences {

    private static final String FILE_NAME = "secure_preferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key was never saved.
     */
    public static String getStringPreference(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static boolean getBooleanPreference(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void savePreferences(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void savePreferences(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void clearSecurePreferences(Context context) {
        getPreferences(context).edit().clear().apply();
    }
}
