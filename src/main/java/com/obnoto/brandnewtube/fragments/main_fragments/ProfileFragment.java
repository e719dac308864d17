/*
 * Shows the signed-in user's own channel profile: cover, avatar, name, a popup menu that leads to
 * settings, and four tabs whose content goes into frameTab. initView requests channel info for the
 * stored user_id. On an api_status of "200", the parsed ChannelAboutModel fills the header and
 * writes the name and email back to SecurePreferences, and on a loading call it also builds the
 * tabs. channelAboutModel is shared state read by the Activities tab, the About tab and the
 * settings entry, and it stays null until a request succeeds. Tab fragments are placed in the
 * manager from getFragmentManager(), so onDestroyView must remove them itself.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obnoto.brandnewtube.Model.ChannelAboutModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.channelinfo.ActivitiesFragment;
import com.obnoto.brandnewtube.fragments.channelinfo.ChannelAboutFragment;
import com.obnoto.brandnewtube.fragments.channelinfo.PlaylistFragment;
import com.obnoto.brandnewtube.fragments.channelinfo.VideoChannelFragment;
import com.obnoto.brandnewtube.fragments.profile.SettingsFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.imgPoster)
    ImageView imgPoster;

    @BindView(R.id.imgProfile)
    ImageView imgProfile;

    @BindView(R.id.txtChannelName)
    TextView txtChannelName;

    @BindView(R.id.txtSubscribeBtn)
    TextView txtSubscribeBtn;

    @BindView(R.id.txtSubscribe)
    TextView txtSubscribe;

    @BindView(R.id.linearSubscribe)
    LinearLayout linearSubscribe;

    @BindView(R.id.imgSubscribe)
    ImageView imgSubscribe;

    @BindView(R.id.layout_more)
    LinearLayout layout_more;


    /**
     * Null until the first successful response, and replaced on every later success.
     */
    ChannelAboutModel channelAboutModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come before initView, because the response handlers write into these views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * The tab fragment is in the activity's manager (its videos open the player there), so it is
     * removed with the view that holds frameTab; else it outlives the profile and is restored
     * with no container.
     */
    @Override
    public void onDestroyView() {
        // Finds whatever fragment currently fills frameTab, whichever tab put it there.
        Fragment tab = getFragmentManager().findFragmentById(R.id.frameTab);
        if (tab != null)
            getFragmentManager().beginTransaction().remove(tab).commitAllowingStateLoss();
        // The superclass call comes after the removal, so frameTab still belongs to a live view
        // while the tab is taken out.
        super.onDestroyView();
    }

    @Override
    public void onBack() {
        // Pops the hosting manager's top back-stack entry. This is skipped when the fragment is
        // detached and getFragmentManager() returns null.
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }

    @Override
    public void initView() {
        callApiForAbout(true);
    }

    /**
     * Runs on layout_more clicks, through the listener set in the binding class. The menu comes
     * from profile_menu with the app font applied.
     */
    @OnClick(R.id.layout_more)
    void showPopup() {
        PopupMenu popup = new PopupMenu(getActivity(), layout_more);
        popup.getMenuInflater().inflate(R.menu.profile_menu, popup.getMenu());
        AppConstant.applyFontToMenu(popup.getMenu(), getActivity());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.ic_setting) {
                    // Settings receives channelAboutModel as it stands at click time.
                    SettingsFragment settingsFragment = new SettingsFragment(channelAboutModel);
                    AppConstant.loadFragmentFullMain(getFragmentManager(), settingsFragment, "SettingsFragment");
                }
                // Returns true for every item, so the click counts as handled even when no item
                // matched.
                return true;
            }
        });
        popup.show();
    }



    /**
     * The order of the four tabs here fixes positions 0 to 3 in the listener below, so the two
     * must change together. Tab 0's content is loaded directly because adding the first tab
     * selects it before the listener exists, so onTabSelected never fires for it.
     */
    private void setUpTab() {
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        tabLayout.addTab(tabLayout.newTab().setText("Playlists"));
        tabLayout.addTab(tabLayout.newTab().setText("Activities"));
        tabLayout.addTab(tabLayout.newTab().setText("About"));

        loadFragmentTab(new VideoChannelFragment(SecurePreferences.getStringPreference(getActivity(), "user_id"), "PROFILE"), "VideoChannelFragment");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition() == 0) {
                    loadFragmentTab(new VideoChannelFragment(SecurePreferences.getStringPreference(getActivity(), "user_id"), "PROFILE"), "VideoChannelFragment");
                } else if (tab.getPosition() == 1) {
                    loadFragmentTab(new PlaylistFragment(SecurePreferences.getStringPreference(getActivity(), "user_id")), "PlaylistFragment");
                } else if (tab.getPosition() == 2) {
                    // Activities and About get the model loaded before setUpTab ran, not a fresh
                    // copy.
                    loadFragmentTab(new ActivitiesFragment(channelAboutModel), "ActivitiesFragment");
                } else if (tab.getPosition() == 3) {
                    loadFragmentTab(new ChannelAboutFragment(channelAboutModel, "PROFILE"), "ChannelAboutFragment");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting a tab keeps its current fragment in frameTab, with no reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Does nothing when offline: no request is sent and no message is shown. isLoading is passed
     * to WebApiHelper unchanged, and it also decides whether a success builds the tabs.
     */
    public void callApiForAbout(final boolean isLoading) {

        if (AppConstant.isOnline(getActivity())) {
            JSONObject obj = new JSONObject();
            try {
                // The body carries the session and user id. The same user id also ends the request
                // URL.
                obj.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                obj.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_CHANNEL_INFO + SecurePreferences.getStringPreference(getActivity(), "user_id"), obj, isLoading, new CallBack() {
                @Override
                public void onResponse(String response, boolean status) {
                    if (status) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString turns a numeric value into text, so both 200 and "200"
                            // match. Any other status is ignored without a message.
                            if (jsonObject.getString("api_status").equals("200")) {
                                channelAboutModel = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), ChannelAboutModel.class);
                                setChannelData();
                                // setUpTab runs only on a loading call, since each run would add
                                // four more tabs and another listener.
                                if (isLoading) {
                                    setUpTab();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // On a failed call, the response text itself is shown as the toast.
                        showToast(1, response);
                    }
                }
            });
        }
    }

    /**
     * Fills the header from channelAboutModel, which must already be set. user_name is written
     * only when a first name is present; first "Ann" and last "Lee", for example, store "Ann Lee".
     * An empty first name leaves any stored name unchanged.
     */
    private void setChannelData() {
        Glide.with(getActivity()).load(channelAboutModel.getCover()).placeholder(R.drawable.place_holder).centerCrop().into(imgPoster);
        Glide.with(getActivity()).load(channelAboutModel.getAvatar()).placeholder(R.drawable.place_holder).centerCrop().into(imgProfile);
        txtChannelName.setText(channelAboutModel.getUsername());

        if (channelAboutModel.getFirstName()!=null && !channelAboutModel.getFirstName().isEmpty()) {
            SecurePreferences.savePreferences(getActivity(), "user_name", channelAboutModel.getFirstName() + " " + channelAboutModel.getLastName());
        }
        // The short name and email are overwritten on every success, with no check.
        SecurePreferences.savePreferences(getActivity(), "user_short_name", channelAboutModel.getUsername());
        SecurePreferences.savePreferences(getActivity(), "user_email", channelAboutModel.getEmail());
    }

    /**
     * replace removes whatever fragment frameTab holds, so only one tab fragment exists at a time.
     * No back-stack entry is added, so Back does not step through tabs. The call is skipped when
     * detached.
     */
    public void loadFragmentTab(Fragment fragment, String tag) {
        if (getFragmentManager() != null)
            getFragmentManager().beginTransaction()
                    .replace(R.id.frameTab, fragment, tag)
                    .commit();
    }
}
