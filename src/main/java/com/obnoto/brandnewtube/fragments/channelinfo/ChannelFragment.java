/*
 * Shows a channel page: a header with cover, avatar, name and subscriber count, a subscribe
 * toggle, and four tabs whose content goes into the frameTab container. initView starts the
 * channel-info request and then builds the tabs. The Videos and Playlists tabs need only
 * channelId, while the Activities and About tabs load only once the response has filled
 * channelAboutModel. The subscribe button sends a request and updates the count and button from
 * the code the server returns. ChannelAboutFragment looks this page up by the tag
 * "ChannelFragment" and calls showHideSubscribe after a block change.
 */
package com.obnoto.brandnewtube.fragments.channelinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import org.json.JSONObject;

public class ChannelFragment extends BaseFragment {

    /**
     * Set by the constructor, or read back from the arguments on recreation. It is used in request
     * URLs and passed to the tab fragments.
     */
    String channelId;
    /**
     * Null until a successful channel-info response is parsed. The About tab receives this same
     * object, so a block change made there also updates this copy.
     */
    ChannelAboutModel channelAboutModel;
    /**
     * True for a page that the fragment manager restored, together with the tab it showed.
     */
    boolean isRestored;
    @BindView(R.id.imgPoster)
    ImageView imgPoster;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.txtChannelName)
    TextView txtChannelName;
    @BindView(R.id.txtSubscribe)
    TextView txtSubscribe;
    @BindView(R.id.imgSubscribe)
    ImageView imgSubscribe;
    @BindView(R.id.txtSubscribeBtn)
    TextView txtSubscribeBtn;
    @BindView(R.id.linearSubscribe)
    LinearLayout linearSubscribe;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.linearMainSubscriber)
    LinearLayout linearMainSubscriber;

    /**
     * Used when the fragment manager recreates the page. onCreateView then restores channelId from
     * the arguments.
     */
    public ChannelFragment() {
    }

    /**
     * channelId is appended verbatim to the channel-info and subscribe request URLs. It also goes
     * in the arguments, for a recreated page.
     */
    public ChannelFragment(String channelId){
        this.channelId = channelId;
        Bundle arguments = new Bundle();
        arguments.putString("channelId", channelId);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved state means the page is being recreated, and setUpTab tests this flag.
        isRestored = savedInstanceState != null;
        if (isRestored) {
            channelId = getArguments().getString("channelId");
        }
        View viewContainer = inflater.inflate(R.layout.fragment_channel, container, false);
        ButterKnife.bind(this, viewContainer);
        initView();

        return viewContainer;
    }

    /**
     * Both the back-arrow click and back handling pop the top entry of this fragment's manager.
     * They do nothing when the fragment is not attached.
     */
    @OnClick(R.id.imgBack)
    @Override
    public void onBack() {

        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {

        // Tabs 2 and 3 check channelAboutModel when they are selected, so they work only after
        // this request has filled it.
        callApiForAbout();
        setUpTab();
    }

    private void setUpTab() {
        // The order of adding fixes positions 0 to 3, which the listener tests. Inserting a tab
        // would shift every later position.
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        tabLayout.addTab(tabLayout.newTab().setText("Playlists"));
        tabLayout.addTab(tabLayout.newTab().setText("Activities"));
        tabLayout.addTab(tabLayout.newTab().setText("About"));

        // TabLayout selects the first added tab before the listener exists, so onTabSelected never
        // fires for it. Its fragment is therefore loaded here, unless the page was restored: the
        // manager restores its tab, and MainActivity pops the page right away, so a new tab would
        // be added into a frameTab that is gone.
        if (!isRestored) {
            loadFragmentTab(new VideoChannelFragment(channelId+"","OTHER"), "VideoChannelFragment");
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection builds a new fragment that replaces the previous one.
                // Reselecting a tab does nothing. Activities and About need the channel's
                // info, so they load nothing while it has not come (or cannot, offline).
                if (tab.getPosition() == 0) {

                    loadFragmentTab(new VideoChannelFragment(channelId+"","OTHER"), "VideoChannelFragment");
                } else if (tab.getPosition() == 1) {
                    loadFragmentTab( new PlaylistFragment(channelId+""), "PlaylistFragment");
                } else if (tab.getPosition() == 2 && channelAboutModel != null) {
                    loadFragmentTab(new ActivitiesFragment(channelAboutModel), "ActivitiesFragment");
                } else if (tab.getPosition() == 3 && channelAboutModel != null) {
                    loadFragmentTab(new ChannelAboutFragment(channelAboutModel, "OTHER"), "ChannelAboutFragment");

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * When offline, nothing is sent, so the header stays unset and channelAboutModel stays null.
     */
    private void callApiForAbout() {
        if (AppConstant.isOnline(getActivity())) {

            JSONObject params = new JSONObject();
            try {
                params.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                params.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // channelId is appended to the URL, while the session and user ids go in the params.
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_CHANNEL_INFO+channelId, params, true, new CallBack() {
                @Override
                public void onResponse(String result, boolean status) {
                    if (status) {
                        try {
                            JSONObject root = new JSONObject(result);
                            // Only an api_status of "200" fills the model. Any other status leaves
                            // it as it was, with no message.
                            if (root.getString("api_status").equals("200")) {
                                // Only the data object of the reply is parsed into the model.
                                channelAboutModel = new Gson().fromJson(root.getJSONObject("data").toString(), ChannelAboutModel.class);
                                setChannelData();
                            }
                        } catch (Exception e) {
                            // Parse errors are only logged, and the header stays unfilled.
                            e.printStackTrace();
                        }
                    } else {
                        showToast(1, result);
                    }
                }
            });
        }
    }

    private void setChannelData() {
        // Glide shows the placeholder until each image loads. The cover is fitted inside its view,
        // while the avatar is cropped to fill.
        Glide.with(getActivity()).load(channelAboutModel.getCover()).placeholder(R.drawable.place_holder).fitCenter().into(imgPoster);
        Glide.with(getActivity()).load(channelAboutModel.getAvatar()).placeholder(R.drawable.place_holder).centerCrop().into(imgProfile);
        txtChannelName.setText(channelAboutModel.getUsername());
        txtSubscribe.setText(channelAboutModel.getTotalSubscriber()+"");
        // The subscribe area is hidden when isBlocked is nonzero.
        showHideSubscribe(channelAboutModel.getIsBlocked());

        // An amISubscribed of 1 draws the subscribed style. Any other value draws the subscribe
        // style.
        if (channelAboutModel.getAmISubscribed() == 1) {
            txtSubscribeBtn.setText("Subscribed");
            imgSubscribe.setImageResource(R.drawable.ic_done_24);
            linearSubscribe.setBackgroundColor(getResources().getColor(R.color.dialog_bg));
        } else {
            txtSubscribeBtn.setText("Subscribe");
            imgSubscribe.setImageResource(R.drawable.ic_plus_add);
            linearSubscribe.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @OnClick(R.id.linearSubscribe)
    void onSubscribeClick() {

        // Clicks while offline do nothing. The channel id, user id and session id all travel in
        // the URL, and params stays empty.
        if (AppConstant.isOnline(getActivity())) {
            JSONObject params = new JSONObject();
            String userId = SecurePreferences.getStringPreference(getActivity(), "user_id");
            String sessionId = SecurePreferences.getStringPreference(getActivity(), "session_id");
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.SUBSCRIBE_CHANNEL + channelId + "&user_id=" + userId + "&s=" + sessionId, params, true, new CallBack() {
                @Override
                public void onResponse(String result, boolean status) {
                    if (status) {
                        try {
                            JSONObject root = new JSONObject(result);
                            if (root.getString("api_status").equals("200")) {
                                // The server's code gives the new state. 0 means unsubscribed, so
                                // the count drops by one (12 becomes 11). Any other code means
                                // subscribed and adds one. The count is changed locally, not
                                // reread from the reply.
                                if (root.getInt("code") == 0) {
                                    txtSubscribeBtn.setText("Subscribe");
                                    imgSubscribe.setImageResource(R.drawable.ic_plus_add);
                                    linearSubscribe.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                    channelAboutModel.setTotalSubscriber(channelAboutModel.getTotalSubscriber() - 1);
                                    txtSubscribe.setText(channelAboutModel.getTotalSubscriber() + "");
                                    channelAboutModel.setAmISubscribed(0);
                                } else {
                                    txtSubscribeBtn.setText("Subscribed");
                                    imgSubscribe.setImageResource(R.drawable.ic_done_24);
                                    linearSubscribe.setBackgroundColor(getResources().getColor(R.color.dialog_bg));
                                    channelAboutModel.setTotalSubscriber(channelAboutModel.getTotalSubscriber() + 1);
                                    txtSubscribe.setText(channelAboutModel.getTotalSubscriber() + "");
                                    channelAboutModel.setAmISubscribed(1);
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors are only logged. Steps already applied to the views are
                            // not undone.
                            e.printStackTrace();
                        }
                    } else {
                        showToast(1, result);
                    }
                }
            });
        }
    }

    /**
     * replace swaps whatever fragment frameTab holds for the new one under the given tag. The
     * transaction is not added to the back stack, so popBackStack in onBack never returns to an
     * earlier tab. commit throws IllegalStateException if it is called after the state has been
     * saved.
     */
    public void loadFragmentTab(Fragment fragment, String tag) {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.frameTab, fragment, tag)
                    .commit();
        }
    }

    /**
     * 0 shows the subscribe area and any other value hides it. It is called with isBlocked from
     * the info response, and with the block reply code from ChannelAboutFragment.
     */
    public void showHideSubscribe(int isBlocked){
        if(isBlocked == 0){
            linearMainSubscriber.setVisibility(View.VISIBLE);
        }else{
            linearMainSubscriber.setVisibility(View.GONE);
        }
    }
}
