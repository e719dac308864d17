/*
 * Decides the first screen at launch. It applies the saved theme, then opens MainActivity when
 * both the stored user id and session id are non-empty, and LoginActivity otherwise, finishing
 * itself so back never returns here.
 */
package com.obnoto.brandnewtube.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.ThemePreferences;

/**
 * Launcher. A stored session opens MainActivity (with the "FROM" extra it was started with),
 * otherwise LoginActivity. It shows nothing itself.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any saved value other than "light_theme", in any letter case, gives the dark theme.
        if (ThemePreferences.getStringPreference(getApplicationContext(), "current_theme").equalsIgnoreCase("light_theme")) {
            setTheme(R.style.LightTheme);
        } else {
            setTheme(R.style.DarkTheme);
        }

        Intent intent;
        if (!SecurePreferences.getStringPreference(this, "user_id").isEmpty()
                && !SecurePreferences.getStringPreference(this, "session_id").isEmpty()) {
            intent = new Intent(this, MainActivity.class);
            // Passes on the launching intent's FROM value, which is null when the launch carried
            // none.
            intent.putExtra("FROM", getIntent().getStringExtra("FROM"));
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
