/*
 * Sets up the sign-in activity. It picks the light or dark theme from the stored preference,
 * inflates the layout, hides the action bar and puts LoginFragment into the container.
 */
package com.obnoto.brandnewtube.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.authentication.LoginFragment;
import com.obnoto.brandnewtube.helper.ThemePreferences;

/**
 * Hosts the sign-in screens in frameLogin: LoginFragment under the tag "LoginFragment", and the
 * screens AppConstant.loadLoginFragment adds over it.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored value other than "light_theme" (in any letter case) selects the dark theme.
        if (ThemePreferences.getStringPreference(getApplicationContext(), "current_theme").equalsIgnoreCase("light_theme")) {
            // setTheme runs before setContentView, so the inflated views resolve their attributes
            // against the chosen theme.
            setTheme(R.style.LightTheme);
        } else {
            setTheme(R.style.DarkTheme);
        }
        setContentView(R.layout.activity_login);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // replace, not add, so the container holds only this fragment when onCreate runs. The tag
        // lets other code find it with findFragmentByTag.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLogin, new LoginFragment(), "LoginFragment")
                .commit();
    }
}
