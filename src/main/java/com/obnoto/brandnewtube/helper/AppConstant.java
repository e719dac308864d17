package com.obnoto.brandnewtube.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.CategoriesModel;
import com.obnoto.brandnewtube.R;

import java.io.File;
import java.util.List;

public class AppConstant {

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showSnackBar(String message, View view) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Tab switch: replaces the main screen, without a back-stack entry.
     */
    public static void loadReplaceFragment(FragmentManager manager, Fragment fragment, String tag) {
        manager.beginTransaction().replace(R.id.fragment_holder, fragment, tag).commit();
    }

    /**
     * Adds a screen over the current one in fragment_holder. It must be an add: MainActivity
     * pops the back stack after a tab replace, and a popped replace would bring the old screen
     * back.
     */
    public static void loadFragmentFullMain(FragmentManager manager, Fragment fragment, String tag) {
        manager.beginTransaction().add(R.id.fragment_holder, fragment, tag).addToBackStack(tag).commit();
    }

    /**
     * Adds a screen over the whole main screen, bottom bar included.
     */
    public static void loadFragmentFullView(FragmentManager manager, Fragment fragment, String tag) {
        manager.beginTransaction().add(R.id.frameMain, fragment, tag).addToBackStack(tag).commit();
    }

    /**
     * Adds a screen to LoginActivity's container.
     */
    public static void loadLoginFragment(FragmentManager manager, Fragment fragment, String tag) {
        manager.beginTransaction().add(R.id.frameLogin, fragment, tag).addToBackStack(tag).commit();
    }

    /**
     * The name of the category with this id, from the list saved under "categories"; "" when
     * it is not there.
     */
    public static String getCategory(String id, Context context) {
        List<CategoriesModel> list = new Gson().fromJson(SecurePreferences.getStringPreference(context, "categories"),
                new TypeToken<List<CategoriesModel>>() {
                }.getType());
        if (list != null) {
            for (CategoriesModel model : list) {
                if (model.getId().equals(id)) {
                    return model.getName();
                }
            }
        }
        return "";
    }

    /**
     * The app ships no font of its own, so the menu keeps the theme's font.
     */
    public static void applyFontToMenu(Menu menu, Context context) {
    }

    /**
     * The app's external files folder (the cache folder when there is no external storage),
     * ending with "/".
     */
    public static String getDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + "/";
    }
}
