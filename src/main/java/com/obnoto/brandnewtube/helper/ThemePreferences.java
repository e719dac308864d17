package com.obnoto.brandnewtube.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chosen theme, in a file of its own so that logging out keeps it.
 */
public class ThemePreferences {

    private static final String FILE_NAME = "theme_preferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key was never saved.
     */
    public static String getStringPreference(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void savePreferences(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
