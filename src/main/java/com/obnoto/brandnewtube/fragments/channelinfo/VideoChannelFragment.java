/*
 * Shows one channel's videos as a scrolling list fetched from the server in pages of up to 50.
 * initView creates the list and adapter and starts the first load. callApi posts the paging
 * request and appends each returned page to videosList, which the adapter reads directly. While
 * rows are bound, the adapter starts the next page when the row five from the end is shown, using
 * isApiCalling and isDataFound to avoid overlapping or pointless requests. Tapping a row plays the
 * video in the player holder, reusing a visible player fragment if there is one.
 */
package com.obnoto.brandnewtube.fragments.channelinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.VideosModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.videoviewfragments.FullVideoViewFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoChannelFragment extends BaseFragment {
    @BindView(R.id.rvVideos)
    RecyclerView rvVideos;
    @BindView(R.id.txtNoData)
    TextView txtNoData;
    @BindView(R.id.relativeProgress)
    RelativeLayout relativeProgress;
    /**
     * Shared with the adapter, which reads rows from it by position; each loaded page is appended
     * to it.
     */
    ArrayList<VideosModel> videosList;
    ChannelVideosAdapter channelVideosAdapter;
    /**
     * Paging offset sent to the server; set to the current list size before each follow-up page.
     */
    long offset = 0;
    /**
     * True while a request is in flight, so rebinding rows cannot start a second page load.
     */
    boolean isApiCalling = false;
    /**
     * Cleared once a page comes back empty, which stops further paging.
     */
    boolean isDataFound = true;
    String channelId, type;

    public VideoChannelFragment() {
    }

    /** Both values also go in the arguments, for a recreated tab. */
    public VideoChannelFragment(String channelId, String type) {
        this.channelId = channelId;
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("channelId", channelId);
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated fragment is built with the empty constructor, so the ids are read back from
        // the arguments here; on first creation the fields set by the constructor are used.
        if (savedInstanceState != null) {
            channelId = getArguments().getString("channelId");
            type = getArguments().getString("type");
        }
        View mView = inflater.inflate(R.layout.fragment_video_channel, container, false);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    @Override
    public void initView() {
        videosList = new ArrayList<>();
        rvVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        channelVideosAdapter = new ChannelVideosAdapter();
        rvVideos.setAdapter(channelVideosAdapter);
        // The initial load passes true so the full-screen progress replaces the list until the
        // response arrives.
        callApi(true);
    }

    /**
     * isLoading true means a first load: the progress overlay is shown and the list and empty text
     * are hidden. False means a next page, so the visible list is left alone. When the device is
     * offline nothing is requested and no view changes.
     */
    private void callApi(final boolean isLoading) {
        if (AppConstant.isOnline(getActivity())) {
            if (isLoading) {
                relativeProgress.setVisibility(View.VISIBLE);
                rvVideos.setVisibility(View.GONE);
                txtNoData.setVisibility(View.GONE);
            }
            isApiCalling = true;
            JSONObject object = new JSONObject();
            try {
                // Fixed page size of 50; offset selects where the page starts, for example 50 for
                // the second page.
                object.put("limit", 50);
                object.put("offset", offset);
                object.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                object.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The channel id is appended to the endpoint path, while the paging and session values
            // travel in the JSON body.
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_VIDEO_FROM_CHANNEL + channelId, object, false, new CallBack() {
                @Override
                public void onResponse(String response, boolean isSuccess) {
                    // Cleared before parsing so the next prefetch trigger can issue a request
                    // whatever this response holds.
                    isApiCalling = false;
                    if (isLoading)
                        relativeProgress.setVisibility(View.GONE);
                    if (isSuccess) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Any api_status other than "200" is ignored: the progress is hidden,
                            // but the list and empty text stay as they were.
                            if (object.getString("api_status").equals("200")) {
                                JSONArray array = object.getJSONArray("data");
                                Gson gson = new Gson();
                                // This local Type shadows the fragment's type field inside this
                                // block; it tells Gson to build a list of VideosModel.
                                Type type = new TypeToken<List<VideosModel>>() {
                                }.getType();
                                ArrayList<VideosModel> videosModelArrayList = gson.fromJson(array.toString(), type);
                                if (videosModelArrayList.size() == 0) {
                                    isDataFound = false;
                                }
                                videosList.addAll(videosModelArrayList);
                                // Checks the whole list, not the page, so an empty later page
                                // keeps earlier rows shown, while an empty first page shows the
                                // no-data text.
                                if (videosList.size() > 0) {
                                    rvVideos.setVisibility(View.VISIBLE);
                                    txtNoData.setVisibility(View.GONE);
                                    channelVideosAdapter.notifyDataSetChanged();
                                } else {
                                    rvVideos.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse error keeps any rows already shown and reveals the empty
                            // text only when nothing was loaded.
                            if (videosList.size() == 0) {
                                txtNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A failed next page keeps the rows already loaded, so a later scroll
                        // can try again.
                        if (videosList.size() == 0) {
                            rvVideos.setVisibility(View.GONE);
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                        showToast(1, response);
                    }
                }
            });
        }
    }

    @Override
    public void onBack() {

    }

    public class ChannelVideosAdapter extends RecyclerView.Adapter<ChannelVideosAdapter.MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final VideosModel videosModel = videosList.get(position);
            Glide.with(holder.itemView).load(videosModel.getThumbnail()).into(holder.imgVideoThumb);
            holder.txtTitle.setText(videosModel.getTitle());
            holder.txtUserName.setText(videosModel.getOwner().getUsername());
            holder.txtDuration.setText(videosModel.getDuration());
            holder.txtViewAndDate.setText(videosModel.getViews() + " Views - " + videosModel.getTimeAlpha());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the player holder already shows a visible FullVideoViewFragment, that
                    // fragment is told to load the tapped video in place; otherwise a new player
                    // fragment replaces whatever occupies the holder.
                    Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_player_holder);
                    if (fragment instanceof FullVideoViewFragment && fragment.isVisible()) {
                        ((FullVideoViewFragment) fragment).initializePlayers(videosModel);
                    } else {
                        getFragmentManager().beginTransaction().replace(R.id.fragment_player_holder, new FullVideoViewFragment(videosModel), "FullVideoViewFragment").commit();
                    }
                }
            });
            // Prefetch: with 50 rows loaded, binding row 45 sets offset to 50 and fetches the next
            // page without the progress overlay. The check is an exact match, so with fewer than 5
            // rows it never fires, and isApiCalling stops a rebind of row 45 from starting the
            // load twice.
            if (!isApiCalling && isDataFound && position == videosList.size() - 5) {
                offset = videosList.size();
                callApi(false);
            }
        }

        @Override
        public int getItemCount() {
            return videosList.size();
        }

        /**
         * Holds the views of one row_search layout; ButterKnife fills its fields in the
         * constructor.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imgVideoThumb)
            ImageView imgVideoThumb;
            @BindView(R.id.txtDuration)
            TextView txtDuration;
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtUserName)
            TextView txtUserName;
            @BindView(R.id.txtViewAndDate)
            TextView txtViewAndDate;
            @BindView(R.id.imgMore)
            ImageView imgMore;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
