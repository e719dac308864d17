/*
 * Loads a paged list of videos and shows each row with thumbnail, title, duration, owner and
 * views. initView sets up an empty list and requests the first page. While rows are bound, the
 * adapter requests the next page when the row five from the end appears, using the list length as
 * the offset. Subclasses change only url and header in their constructors plus the putParams and
 * parse hooks, so every request and answer passes through the same callApi. isApiCalling,
 * isDataFound and offset are shared between callApi and the adapter, so binding does not start a
 * second page while one is pending and stops after an empty page.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live videos in pages of 50, like LatestVideoFragment; a row plays its video. TopVideosFragment,
 * HistoryFragment and LikeVideosFragment are this screen with their own address, header, request
 * fields and row parsing.
 */
public class LiveVideoFragment extends BaseFragment {

    /**
     * Kept so that subclasses can reach views of the inflated layout in initView, as
     * TopVideosFragment does before calling super.
     */
    protected View rootView;
    /**
     * Subclass constructors set this; it must be assigned before onCreateView, which starts the
     * first request.
     */
    protected String url = ApiHelper.GET_LIVE_VIDEOS;
    protected String header = "Live Videos";

    RecyclerView rvVideos;
    TextView txtNoData;
    VideoAdapter videoAdapter;
    ArrayList<VideosModel> videoList;

    /**
     * True from sending a request until its answer arrives, success or failure. It blocks paging
     * from onBindViewHolder but not direct callApi calls.
     */
    boolean isApiCalling = false;
    /**
     * Becomes false after a 200 answer with an empty data array, which stops further paging until
     * a reset.
     */
    boolean isDataFound = true;
    /**
     * Offset of the next page, set from the list length just before a paging request.
     */
    long offset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);
        rvVideos = rootView.findViewById(R.id.rvList);
        txtNoData = rootView.findViewById(R.id.txtNoData);
        rootView.findViewById(R.id.linearBack).setOnClickListener(v -> onBack());
        initView();
        return rootView;
    }

    @Override
    public void onBack() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {
        ((TextView) rootView.findViewById(R.id.txtHeader)).setText(header);
        videoList = new ArrayList<>();
        rvVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoAdapter = new VideoAdapter();
        rvVideos.setAdapter(videoAdapter);
        // The first page shows the loader; later pages load without it.
        callApi(true, false);
    }

    /**
     * Request fields beyond s, user_id, limit and offset.
     */
    protected void putParams(JSONObject obj) throws JSONException {
    }

    /**
     * The videos of the answer's data array.
     */
    protected ArrayList<VideosModel> parse(JSONArray data) {
        return new Gson().fromJson(data.toString(), new TypeToken<List<VideosModel>>() {
        }.getType());
    }

    /**
     * reset drops the loaded pages and starts again from offset 0 (FilterBottomDialog uses it).
     */
    public void callApi(boolean isLoaderShow, boolean reset) {
        // Clearing before the request keeps old pages from mixing with the reloaded ones, and
        // offset and isDataFound return to their starting values.
        if (reset) {
            videoList.clear();
            videoAdapter.notifyDataSetChanged();
            offset = 0;
            isDataFound = true;
        }
        if (AppConstant.isOnline(getActivity())) {
            // Set only when a request is really sent.
            isApiCalling = true;
            JSONObject obj = new JSONObject();
            try {
                obj.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                obj.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                obj.put("limit", 50);
                obj.put("offset", offset);
                // Runs after the common fields, so a subclass key with the same name replaces
                // them.
                putParams(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }

            WebApiHelper.callApiNewStyle(getActivity(), url, obj, isLoaderShow, (result, isSuccess) -> {
                isApiCalling = false;
                // A failed call ends without touching visibility, so the list or the empty text
                // stays as it was.
                if (!isSuccess) {
                    showToast(1, result);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean found = jsonObject.getString("api_status").equals("200");
                    if (found) {
                        ArrayList<VideosModel> list = parse(jsonObject.getJSONArray("data"));
                        // An empty page marks the end; the list size does not change and no
                        // further page is requested.
                        if (list.size() == 0) {
                            isDataFound = false;
                        }
                        videoList.addAll(list);
                        videoAdapter.notifyDataSetChanged();
                    }
                    // pages already loaded stay shown when a later page fails
                    found = videoList.size() > 0;
                    rvVideos.setVisibility(found ? View.VISIBLE : View.GONE);
                    txtNoData.setVisibility(found ? View.GONE : View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
        } else {
            // No request is made and the flags are untouched, so binding the trigger row again
            // retries.
            showToast(1, "Please check internet connection");
        }
    }

    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_categories_video, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            final VideosModel videosModel = videoList.get(position);
            Glide.with(getActivity()).load(videosModel.getThumbnail()).placeholder(R.drawable.place_holder).fitCenter().into(holder.imgPlayListThumb);
            // Titles are rendered as HTML, so markup and entities in them display formatted.
            holder.txtTitle.setText(Html.fromHtml(videosModel.getTitle()));
            holder.txtTime.setText(videosModel.getDuration());
            holder.txtUserName.setText(videosModel.getOwner().getUsername());
            holder.txtViews.setText(videosModel.getViews() + " Views - " + videosModel.getTimeAgo());

            holder.itemView.setOnClickListener(v -> playVideo(LiveVideoFragment.this, videosModel));

            // Fires only when exactly the fifth-from-last row is bound: with 50 rows loaded,
            // binding row 45 asks for offset 50. A list shorter than five never reaches the
            // trigger, so no second page loads.
            if (!isApiCalling && isDataFound && position == videoList.size() - 5) {
                offset = videoList.size();
                callApi(false, false);
            }
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView imgPlayListThumb;
            TextView txtTitle;
            TextView txtUserName;
            TextView txtViews;
            TextView txtTime;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                imgPlayListThumb = itemView.findViewById(R.id.imgPlayListThumb);
                txtTitle = itemView.findViewById(R.id.txtTitle);
                txtUserName = itemView.findViewById(R.id.txtUserName);
                txtViews = itemView.findViewById(R.id.txtViews);
                txtTime = itemView.findViewById(R.id.txtTime);
            }
        }
    }

    /**
     * Plays the video as LatestVideoFragment does: in the visible player, or in a new one.
     */
    public static void playVideo(Fragment from, VideosModel videosModel) {
        // Looks in the player holder of the calling screen's fragment manager.
        Fragment fragment = from.getFragmentManager().findFragmentById(R.id.fragment_player_holder);
        // A visible player gets the new video. A hidden player, another fragment or an empty
        // holder is replaced by a new player.
        if (fragment instanceof FullVideoViewFragment && fragment.isVisible()) {
            ((FullVideoViewFragment) fragment).initializePlayers(videosModel);
        } else {
            // The replacement is not added to the back stack, so back does not return to the
            // previous player.
            from.getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_player_holder, new FullVideoViewFragment(videosModel), "FullVideoViewFragment")
                    .commit();
        }
    }
}
