/*
 * Hosts a five-tab bottom navigation. Each tap swaps the main content fragment and recolors the
 * tab icons and highlight backgrounds for the stored light or dark theme. onCreate applies the
 * theme, binds the views, derives isFrom from the launch intent and ends by opening the home tab.
 * Every tab handler replaces the content fragment and then clears the back stack. onBackPressed
 * routes the back key through, in turn, full-screen video, the player bottom sheet and its nested
 * panels, the content back stack and a double-press exit guard, while bottomMenuVisibility hides
 * the menu bar for offsets above one half.
 */
package com.obnoto.brandnewtube.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.main_fragments.ArticleFragment;
import com.obnoto.brandnewtube.fragments.main_fragments.HomeFragment;
import com.obnoto.brandnewtube.fragments.main_fragments.LibraryFragment;
import com.obnoto.brandnewtube.fragments.main_fragments.ProfileFragment;
import com.obnoto.brandnewtube.fragments.main_fragments.SearchFragment;
import com.obnoto.brandnewtube.fragments.profile.PlaylistDetailFragment;
import com.obnoto.brandnewtube.fragments.videoviewfragments.BackPressable;
import com.obnoto.brandnewtube.fragments.videoviewfragments.FullVideoViewFragment;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.ThemePreferences;

import java.util.List;

/**
 * The view fields below are injected by ButterKnife.bind in onCreate, after setContentView. They
 * stay null before that call, so no tab handler or bottomMenuVisibility may run earlier.
 */
public class MainActivity extends AppCompatActivity {
    @BindView(R.id.img_home)
    ImageView img_home;
    @BindView(R.id.img_article)
    ImageView img_article;
    @BindView(R.id.img_profile)
    ImageView img_profile;
    @BindView(R.id.img_lib)
    ImageView img_lib;
    @BindView(R.id.img_search)
    ImageView img_search;
    /**
     * Set by onBack on the first back press at the root home screen and cleared by a delayed
     * runnable 2000 ms later. While it is true, the next back press passes to the default
     * handling.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Backgrounds behind each tab icon. Every tab handler gives exactly one of them the active
     * drawable and sets the other four transparent.
     */
    @BindView(R.id.layout_home_around)
    LinearLayout layout_home_around;
    @BindView(R.id.layout_search_around)
    LinearLayout layout_search_around;
    @BindView(R.id.layout_article_around)
    LinearLayout layout_article_around;
    @BindView(R.id.layout_lib_around)
    LinearLayout layout_lib_around;
    @BindView(R.id.layout_profile_around)
    LinearLayout layout_profile_around;
    /**
     * Bottom navigation bar whose height bottomMenuVisibility toggles between 0 and the 44sdp
     * dimension.
     */
    @BindView(R.id.relativeBottomMenu)
    RelativeLayout relativeBottomMenu;
    /**
     * Set once in onCreate from the FROM extra: 1 only when that extra equals "1" ignoring case,
     * otherwise 0. It is passed into every HomeFragment that onHome creates, so later taps on the
     * home tab carry the same value.
     */
    int isFrom = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme has to be set before setContentView so the inflated layout resolves its
        // attributes from the chosen style. Any stored value other than light_theme, compared here
        // without regard to case, selects the dark style.
        if (ThemePreferences.getStringPreference(getApplicationContext(), "current_theme").equalsIgnoreCase("light_theme")) {
            setTheme(R.style.LightTheme);
        } else {
            setTheme(R.style.DarkTheme);
        }

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // getSupportActionBar returns null when the applied theme provides no action bar, hence
        // the check before hiding it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Status bar coloring needs API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be added for
        // setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = MainActivity.this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            if (ThemePreferences.getStringPreference(getApplicationContext(), "current_theme").equalsIgnoreCase("light_theme")) {
                window.setStatusBarColor(Color.WHITE);
                // On the white bar, the light-status-bar flag switches the status icons to a dark
                // color so they stay visible. That flag only has an effect from API 23 on.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.setStatusBarColor(Color.BLACK);
            }
        }

        // Resets the full-screen marker on every creation so onBackPressed does not start in its
        // full-screen branch because of a value left from an earlier run.
        SecurePreferences.savePreferences(getApplicationContext(), "full_screen", false);

        // Example: an intent with FROM "1" gives isFrom 1, while FROM "2", a missing FROM or no
        // extras at all give 0.
        if (getIntent().getExtras() != null) {
            String from = getIntent().getStringExtra("FROM");
            // from is null when extras exist but contain no FROM entry, so the null check has to
            // come before the comparison.
            if (from != null && from.equalsIgnoreCase("1")) {
                isFrom = 1;
            } else {
                isFrom = 0;
            }
        } else {
            isFrom = 0;
        }

        // Opening the home tab last ensures the views are bound and isFrom is known before the
        // first HomeFragment is built.
        onHome();
    }

    /**
     * Shows a new HomeFragment and marks the home tab active. In the light theme the active icon
     * is tinted colorPrimary and the others black. In the dark theme all icons are white, and only
     * the dark_tab_active background shows the selection. It is also called from onCreate and as
     * the fallback at the end of onBackPressed.
     */
    @OnClick(R.id.img_home)
    public void onHome() {
        AppConstant.loadReplaceFragment(getSupportFragmentManager(), new HomeFragment(isFrom), "HomeFragment");

        if (ThemePreferences.getStringPreference(getApplicationContext(), "current_theme").equals("light_theme")) {

            img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            img_search.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_article.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_lib.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));

            layout_home_around.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_active));
            layout_search_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_article_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_lib_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_profile_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        } else {

            img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_search.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_article.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_lib.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));

            layout_home_around.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dark_tab_active));
            layout_search_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_article_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_lib_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_profile_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        }
        // Pops every back stack entry after the new content is requested, so each tab switch
        // leaves no stacked detail screens to go back through.
        clearAllFragments();
    }

    /**
     * True when the sheet in fragment_player_holder is hidden or collapsed. False for expanded,
     * half-expanded, dragging or settling. BottomSheetBehavior.from throws if that view does not
     * carry a BottomSheetBehavior inside a CoordinatorLayout.
     */
    private boolean bottomSheetHiddenOrCollapsed() {
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.fragment_player_holder));
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
    }

    /**
     * Bound to the img_search icon and loads ArticleFragment. It highlights the search icon and
     * background, matching the view that was tapped.
     */
    @OnClick(R.id.img_search)
    public void onSearch() {
        AppConstant.loadReplaceFragment(getSupportFragmentManager(), new ArticleFragment(), "ArticleFragment");
        if (ThemePreferences.getStringPreference(getApplicationContext(), "current_theme").equals("light_theme")) {
            img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_search.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            img_article.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_lib.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));

            layout_search_around.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_active));
            layout_home_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_article_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_lib_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_profile_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        } else {
            img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_search.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_article.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_lib.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));

            layout_search_around.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dark_tab_active));
            layout_home_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_article_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_lib_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_profile_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        }
        clearAllFragments();
    }

    /**
     * Bound to the img_article icon and forwards to openSearchFragment with "Main", so this tab
     * shows SearchFragment.
     */
    @OnClick(R.id.img_article)
    public void onArticle() {
        openSearchFragment("Main");
    }

    /**
     * Public, so other code can open SearchFragment with its own origin string. It highlights the
     * img_article tab, the one onArticle is bound to, and then clears the back stack like the
     * other tab handlers.
     */
    public void openSearchFragment(String fromMain) {
        AppConstant.loadReplaceFragment(getSupportFragmentManager(), new SearchFragment(fromMain), "SearchFragment");
        if (ThemePreferences.getStringPreference(getApplicationContext(), "current_theme").equals("light_theme")) {
            img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_search.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_article.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            img_lib.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));

            layout_article_around.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_active));
            layout_home_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_search_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_lib_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_profile_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        } else {
            img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_search.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_article.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_lib.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));

            layout_article_around.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dark_tab_active));
            layout_home_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_search_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_lib_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_profile_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        }
        clearAllFragments();
    }

    /**
     * The five background calls before the theme check are repeated inside both branches. In the
     * dark theme the library background is then replaced by dark_tab_active, so the branch decides
     * the final look.
     */
    @OnClick(R.id.img_lib)
    public void onLibrary() {
        AppConstant.loadReplaceFragment(getSupportFragmentManager(), new LibraryFragment(), "LibraryFragment");
        layout_lib_around.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_active));
        layout_home_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        layout_search_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        layout_article_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        layout_profile_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));

        if (ThemePreferences.getStringPreference(getApplicationContext(), "current_theme").equals("light_theme")) {
            img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_search.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_article.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_lib.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            img_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));

            layout_lib_around.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_active));
            layout_home_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_search_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_article_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_profile_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        } else {
            img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_search.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_article.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_lib.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));

            layout_lib_around.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dark_tab_active));
            layout_home_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_search_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_article_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_profile_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        }
        clearAllFragments();
    }

    /**
     * Same sequence as onLibrary for the profile tab. The unconditional tab_active background is
     * overwritten inside the theme branch, so the dark theme ends with dark_tab_active.
     */
    @OnClick(R.id.img_profile)
    public void onProfile() {
        AppConstant.loadReplaceFragment(getSupportFragmentManager(), new ProfileFragment(), "ProfileFragment");

        layout_profile_around.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_active));
        layout_home_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        layout_search_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        layout_article_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        layout_lib_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));

        if (ThemePreferences.getStringPreference(getApplicationContext(), "current_theme").equals("light_theme")) {
            img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_search.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_article.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_lib.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            img_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

            layout_profile_around.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_active));
            layout_home_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_search_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_article_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_lib_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        } else {
            img_home.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_search.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_article.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_lib.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            img_profile.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));

            layout_profile_around.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dark_tab_active));
            layout_home_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_search_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_article_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            layout_lib_around.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        }
        clearAllFragments();
    }

    /**
     * popBackStack only enqueues an asynchronous pop, so the entry count does not drop while the
     * loop runs and one pop is requested per entry. With 3 entries, i runs from 0 to 2 and 3 pops
     * are queued, then carried out later on the main thread.
     */
    private void clearAllFragments() {
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Each fragment held directly by this activity's support manager receives every result,
     * whatever request it started. Each one must therefore filter on requestCode itself. Fragments
     * nested in child managers receive the result only if their parent forwards it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Resolves a theme attribute, following references, to its color resource and loads that
     * resource. If the attribute holds a literal color instead of a resource, or is not found,
     * resourceId stays 0, getColor throws and -1 is returned. Because -1 is the same int as opaque
     * white, a caller cannot tell that failure from a white color.
     */
    public static int getAttributeColor(Context context, int attributeId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, typedValue, true);

        int resourceId = typedValue.resourceId;
        int attributeTextColor;

        try {
            attributeTextColor = context.getResources().getColor(resourceId);
        } catch (Resources.NotFoundException e) {
            Log.w("TAG", "Not found color resource by id: " + resourceId);
            attributeTextColor = -1;
        }

        return attributeTextColor;
    }

    /**
     * Intercepting events
     */
    @Override
    public void onBackPressed() {
        // While full_screen is true, back is always consumed here. FullVideoViewFragment.onBack
        // handles the press when that fragment is attached, and nothing happens otherwise.
        if (SecurePreferences.getBooleanPreference(getApplicationContext(), "full_screen")) {

            // The fragment under this tag is assumed to be a FullVideoViewFragment. A fragment of
            // any other type under the same tag would make the cast throw.
            Fragment fullVideoViewFragment = getSupportFragmentManager().findFragmentByTag("FullVideoViewFragment");
            if (fullVideoViewFragment != null) {
                ((FullVideoViewFragment) fullVideoViewFragment).onBack();
            }

        } else {
            // With the player sheet out of the way, the content fragment in fragment_holder gets
            // the first chance, and returning true means it handled back itself. A false return,
            // or a fragment that is not BackPressable, falls through to the back stack handling
            // below.
            if (bottomSheetHiddenOrCollapsed()) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
                if (fragment instanceof BackPressable) {
                    boolean inBackStack = ((BackPressable) fragment).onBackPressed();
                    if (inBackStack) {
                        return;
                    }
                }
            } else {
                // With the sheet open, nested panels inside the video fragment are closed first,
                // one per press. Each of the three tag checks pops the child back stack once and
                // stops.
                Fragment fullVideoViewFragment = getSupportFragmentManager().findFragmentByTag("FullVideoViewFragment");
                if (fullVideoViewFragment != null) {
                    if (fullVideoViewFragment.getChildFragmentManager().findFragmentByTag("AddToPlaylistFragment") != null) {
                        fullVideoViewFragment.getChildFragmentManager().popBackStack();
                        return;
                    }
                    if (fullVideoViewFragment.getChildFragmentManager().findFragmentByTag("CommentFragment") != null) {
                        fullVideoViewFragment.getChildFragmentManager().popBackStack();
                        return;
                    }
                    if (fullVideoViewFragment.getChildFragmentManager().findFragmentByTag("CommentReplayFragment") != null) {
                        fullVideoViewFragment.getChildFragmentManager().popBackStack();
                        return;
                    }
                    // If the player fragment is BackPressable, it handles back itself, and when it
                    // reports that it did not, the sheet is collapsed instead. In both cases the
                    // press ends here, so the content back stack is left untouched. Without a
                    // video fragment or a BackPressable player fragment, control falls through to
                    // the handling below.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_player_holder);
                    if (fragment instanceof BackPressable) {
                        boolean inBackStack = ((BackPressable) fragment).onBackPressed();
                        if (!inBackStack) {
                            BottomSheetBehavior bottomSheetBehavior =
                                    BottomSheetBehavior.from(findViewById(R.id.fragment_player_holder));
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                        return;
                    }
                }
            }

            // Reached when neither the content fragment nor the open sheet consumed the press. A
            // non-empty back stack is unwound through FullVideoViewFragment.onBack or
            // PlaylistDetailFragment.onBack when either is attached, checked in that order, and
            // otherwise popped directly.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("FullVideoViewFragment");
                if (fragment != null) {
                    ((FullVideoViewFragment) fragment).onBack();
                } else {
                    Fragment playlistFragment = getSupportFragmentManager().findFragmentByTag("PlaylistDetailFragment");
                    if (playlistFragment != null) {
                        ((PlaylistDetailFragment) playlistFragment).onBack();
                    } else {
                        getSupportFragmentManager().popBackStack();
                    }
                }
            } else if (getSupportFragmentManager().findFragmentByTag("HomeFragment") != null) {
                // Empty stack on the home screen, so the double-press guard decides whether to
                // leave.
                onBack();
            } else {
                // Empty stack on any other tab, so back returns to the home tab instead of
                // exiting.
                onHome();
            }
        }
    }

    /**
     * The first call sets the flag, shows a toast and posts a reset 2000 ms later on the calling
     * thread's looper. A second call while the flag is still set passes to the default back
     * handling, which normally finishes the activity. Example: presses at 0 s and 1.5 s exit,
     * while presses at 0 s and 2.5 s only show the toast twice.
     */
    void onBack() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The no-argument Handler binds to the looper of the thread running onBack, so the reset
        // runs on that same thread and needs no synchronization with the flag reads.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Collapses the bottom menu to zero height when offset exceeds 0.5 and restores the 44sdp
     * height otherwise. For example, 0.7 gives height 0, while exactly 0.5 keeps the full bar. The
     * cast requires relativeBottomMenu to sit inside a RelativeLayout.
     */
    public void bottomMenuVisibility(float offset) {
        Log.d("OFFSET", offset + "");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeBottomMenu.getLayoutParams();
        if (offset > 0.5) {
            params.height = 0;
        } else {
            // getDimension converts the sdp value to pixels as a float, and the cast drops the
            // fraction, so 57.75 px becomes 57.
            params.height = (int) getResources().getDimension(R.dimen._44sdp);
        }
        // Setting the params again is what makes the changed height trigger a new layout pass.
        // Editing the params object alone would not redraw the bar.
        relativeBottomMenu.setLayoutParams(params);
    }
}
