/*
 * Shows the signed-in user's playlists so that one video can be added to a playlist or to watch
 * later, and lets the user create a new playlist. initView resets the list and calls callApi,
 * which fetches the playlists and sets a PlaylistAdapter only when the server returns at least
 * one. Tapping a row or the watch-later entry calls callApiForAddToPlaylist, which pops this
 * screen and passes the server message to the parent fragment. The create dialog keeps the chosen
 * privacy in the shared field privacy, and a successful create reloads the list through callApi.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.PlayListModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.videoviewfragments.FullVideoViewFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.ThemePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddToPlaylistFragment extends BaseFragment {

    @BindView(R.id.rvPlaylist)
    RecyclerView rvPlaylist;

    private PlaylistAdapter playlistAdapter;
    /**
     * The adapter reads this field directly rather than holding its own copy, so whatever list is
     * assigned here is what the rows show.
     */
    List<PlayListModel> playlistList;
    /**
     * privacy is sent as "pr" when a playlist is created: "1" by default and "0" only when Private
     * is picked in the dialog.
     */
    String privacy="1", videoId;

    /**
     * The framework uses this constructor when it recreates the fragment, and onCreateView then
     * restores videoId from the arguments.
     */
    public AddToPlaylistFragment() {
    }

    /**
     * videoId is sent unchanged as "video_id" on every add request. It also goes in the
     * arguments, so that a recreated screen adds the same video.
     */
    public AddToPlaylistFragment(String videoId)
    {
        this.videoId = videoId;
        Bundle arguments = new Bundle();
        arguments.putString("videoId", videoId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation the no-argument constructor leaves videoId null, so it is read back
        // from the arguments. On first creation the other constructor has already set it.
        if (savedInstanceState != null) {
            videoId = getArguments().getString("videoId");
        }
        View view=inflater.inflate(R.layout.fragment_add_to_playlist,container,false);
        // Binding must come before initView, which uses rvPlaylist.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    /**
     * Also called after every add response, so the screen closes whether the server accepted the
     * add or not. When the fragment has no manager, nothing happens.
     */
    @Override
    @OnClick(R.id.btnCancel)
    public void onBack()
    {
        if(getFragmentManager() != null)
        {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {
        rvPlaylist.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(mLayoutManager);
        // Gives the field a non-null empty list before the first response replaces it.
        playlistList = new ArrayList<>();
        callApi();
    }

    /**
     * Sends the session id and user id in the body and also appends the user id to the playlist
     * URL. When offline, nothing is sent and the list stays as it was.
     */
    private void callApi() {
        if (AppConstant.isOnline(getActivity())) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_PLAYLISTS+SecurePreferences.getStringPreference(getActivity(), "user_id"),jsonObject, true, new CallBack() {
                @Override
                public void onResponse(String response, boolean status) {
                    if (status) {

                        try {
                            JSONObject mainObject = new JSONObject(response);
                            if (mainObject.getString("api_status").equals("200")) {
                                JSONArray jsonArray = mainObject.getJSONArray("my_all_playlists");
                                Gson gson = new Gson();
                                Type listType = new TypeToken<List<PlayListModel>>() {
                                }.getType();
                                // Gson turns the "my_all_playlists" array into PlayListModel
                                // objects, replacing the whole list.
                                playlistList = gson.fromJson(jsonArray.toString(), listType);
                                // A new adapter is set only for a non-empty result, so an empty
                                // array leaves any earlier adapter attached.
                                if(playlistList.size()>0)
                                {
                                    playlistAdapter=new PlaylistAdapter();
                                    rvPlaylist.setAdapter(playlistAdapter);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A failed request shows the raw response text as a toast. A parse error
                        // or a non-200 api_status is only printed or ignored.
                        showToast(1, response);
                    }

                }


            });

        }
    }


    /**
     * Renders the outer fragment's playlistList. It keeps no data of its own, so callApi creates a
     * new adapter for each new list.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ItemViewHolder> {

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_playlist, parent, false);
            return new ItemViewHolder(view);

        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            PlayListModel playListModel=playlistList.get(position);
            // A privacy of 1 shows a gray public icon. Any other value, such as the 0 sent by a
            // Private create, shows a green lock.
            if (playListModel.getPrivacy()==(1)) {
                holder.imgPrivacy.setImageResource(R.drawable.ic_baseline_public_24);
                holder.imgPrivacy.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                holder.imgPrivacy.setImageResource(R.drawable.ic_baseline_lock_24);
                holder.imgPrivacy.setColorFilter(ContextCompat.getColor(getActivity(), R.color.green), android.graphics.PorterDuff.Mode.SRC_IN);
            }

            holder.txtPlaylistName.setText(playListModel.getName());
            // A new listener on each bind captures this row's model, so a recycled holder always
            // adds the playlist it now shows. Type 0 selects the playlist endpoint.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callApiForAddToPlaylist(playListModel.getListId(), 0);
                }
            });

        }

        @Override
        public int getItemCount() {
            return playlistList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imgPrivacy)
            ImageView imgPrivacy;
            @BindView(R.id.txtPlaylistName)
            TextView txtPlaylistName;

            public ItemViewHolder(View itemView) {
                super(itemView);
                // The row's views must be bound here, before onBindViewHolder reads imgPrivacy and
                // txtPlaylistName.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @OnClick(R.id.btnCreate)
    void onCreateClick() {
        showDialog();
    }




    /**
     * Builds a new, non-cancelable dialog on each call. It closes only through its Cancel button,
     * or through Create with a non-empty name while online.
     */
    private void showDialog()
    {
        Dialog dg=new Dialog(getActivity());
        dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(dg.getWindow()!=null)
        {
            dg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dg.setCancelable(false);
        dg.setContentView(R.layout.dg_create_playlist);
        Button btnCancel=dg.findViewById(R.id.btnCancel);
        Button btnCreate=dg.findViewById(R.id.btnCreate);
        EditText edtPlaylist=dg.findViewById(R.id.edtPlaylist);
        EditText edtDescription=dg.findViewById(R.id.edtDescription);
        AppCompatSpinner spPrivacy=dg.findViewById(R.id.spPrivacy);
        RelativeLayout relativeSpinner=dg.findViewById(R.id.relativeSpinner);

        // Any theme value other than "light_theme" gets the dark backgrounds.
        if(ThemePreferences.getStringPreference(getContext(),"current_theme").equals("light_theme")) {
            edtPlaylist.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
            relativeSpinner.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
            edtDescription.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
            spPrivacy.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
        }
        else {
            edtPlaylist.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
            relativeSpinner.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
            edtDescription.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
            spPrivacy.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.black));
        }

        // Position 0 is a placeholder label shown before a choice is made.
        String[] arraySpinner = new String[] {
                "Privacy", "Public", "Private"
        };
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_light, arraySpinner);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_light);
        spPrivacy.setAdapter(spinnerAdapter);
        spPrivacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // Positions 0 (Privacy) and 1 (Public) both set "1", and only position 2 (Private)
               // sets "0". The value is stored in the fragment field and read when Create is
               // pressed.
               if (position == 0) {
                    privacy = "1";
                } else {
                    if (position == 1) {
                        privacy = "1";
                    } else {
                        privacy = "0";
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dg.dismiss();
            }
        });

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name is required, and an empty description is sent as an empty string.
                // The dialog is dismissed only after both checks pass, so a rejected tap keeps the
                // typed text on screen.
                if (edtPlaylist.getText().toString().isEmpty()) {
                    showToast(1, "Please enter playlist name");
                } else if (!AppConstant.isOnline(getActivity())) {
                    showToast(1, "Please check internet connection");
                } else {
                    dg.dismiss();
                    callApiForCreatePlaylist( edtPlaylist.getText().toString(), privacy,edtDescription.getText().toString());
                }
            }
        });

        dg.show();

    }

    /**
     * Posts the session, the name, the privacy as "pr" and the description as "desc". On
     * api_status "200" it calls callApi so the new playlist shows in the list. Any other status is
     * ignored, and a failed request shows the response as a toast.
     */
    private void callApiForCreatePlaylist(String name, String privacy, String description)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            jsonObject.put("name",name);
            jsonObject.put("pr",privacy);
            jsonObject.put("desc",description);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.CREATE_PLAYLIST, jsonObject, true,
                new CallBack() {
            @Override
            public void onResponse(String response, boolean status) {
                if(status)
                {
                    try {
                        JSONObject mainObject=new JSONObject(response);
                        if(mainObject.getString("api_status").equals("200"))
                        {
                            callApi();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else {
                    showToast(1, response);
                }
            }
        });

    }


    @OnClick(R.id.linearWatchLater)
    void onAddToWatchLaterClick() {
        // Type 1 sends the request to the watch-later endpoint, so the empty list id is never put
        // in the body.
        callApiForAddToPlaylist( "", 1);
    }

    /**
     * Type 0 adds videoId to playlist listUid through ADD_PLAYLIST. Any other type sends type
     * "add" to ADD_WATCH_LATER instead. For example, a row tap passes (its list id, 0) and the
     * watch-later entry passes ("", 1).
     */
    private void callApiForAddToPlaylist(String listUid, int type)
    {
        JSONObject jsonObject = new JSONObject();
        String url = "";
        try {
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            jsonObject.put("video_id",videoId);
            if(type==0)
            {
                jsonObject.put("list_uid",listUid);
                url=ApiHelper.ADD_PLAYLIST;
            }
            else {
                jsonObject.put("type","add");
                url=ApiHelper.ADD_WATCH_LATER;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        WebApiHelper.callApiNewStyle(getActivity(), url, jsonObject, true, new CallBack() {
            @Override
            public void onResponse(String response, boolean status) {
                if(status)
                {
                    try {
                        JSONObject mainObject=new JSONObject(response);
                        // The playlist endpoint reports its result in "status", and watch later
                        // reports it in "api_status". Either way the screen is popped and the
                        // server "message" goes to the parent, so success and refusal differ only
                        // in the text shown. If the status key is missing, getString throws before
                        // onBack runs, so the screen stays open and the error is only printed.
                        if(type==0)
                        {
                            if(mainObject.getString("status").equals("200"))
                            {
                                onBack();
                                // A message is shown only when this screen sits inside another
                                // fragment. With no parent, the screen just closes.
                                Fragment fragment=getParentFragment();
                                if(fragment!=null)
                                {
                                    // The cast assumes that the player opened this screen in
                                    // its child fragment manager.
                                    FullVideoViewFragment fullVideoViewFragment = (FullVideoViewFragment) fragment;
                                    fullVideoViewFragment.showMessage(mainObject.getString("message"));
                                }
                            }
                            else {
                                onBack();
                                Fragment fragment=getParentFragment();
                                if(fragment!=null)
                                {
                                    FullVideoViewFragment fullVideoViewFragment = (FullVideoViewFragment) fragment;
                                    fullVideoViewFragment.showMessage(mainObject.getString("message"));
                                }
                            }
                        }
                        else {
                            if(mainObject.getString("api_status").equals("200"))
                            {
                                onBack();
                                Fragment fragment=getParentFragment();
                                if(fragment!=null)
                                {
                                    FullVideoViewFragment fullVideoViewFragment = (FullVideoViewFragment) fragment;
                                    fullVideoViewFragment.showMessage(mainObject.getString("message"));
                                }
                            }
                            else {
                                onBack();
                                Fragment fragment=getParentFragment();
                                if(fragment!=null)
                                {

                                    FullVideoViewFragment fullVideoViewFragment = (FullVideoViewFragment) fragment;
                                    fullVideoViewFragment.showMessage(mainObject.getString("message"));

                                }
                            }
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else {
                    showToast(1, response);
                }
            }
        });

    }

}
