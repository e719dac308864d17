/*
 * Lists videos from one fixed category with paging and plays a tapped video in the shared player
 * container. initView creates the shared videoList and adapter and sends the first request, the
 * callback appends each page, and the adapter asks for more near the end. All paging parameters
 * travel in the JSON body rather than in the URL.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ExplosiveTopicVideosFragment extends BaseFragment {

    @BindView(R.id.rvExploreTopicVideos)
    RecyclerView rvExploreTopicVideos;
    @BindView(R.id.txtNoData)
    TextView txtNoData;

    ArrayList<VideosModel> videoList;
    ExploreTopicVideosAdapter exploreTopicVideosAdapter;
    /**
     * Offset of the next page: 0 for the first request, then the number of videos already held.
     */
    long offset = 0;
    /**
     * Guards shared by callApi and the adapter: only one request at a time, and none after an
     * empty page has arrived.
     */
    boolean isApiCalling = false, isDataFound = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_explosive_topic_videos, container, false);
        // Views are bound before initView, because it uses the list view right away.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {

        // This is null once the fragment is detached, and the back tap then does nothing.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {

        // Created before the adapter is attached, since getItemCount reads its size.
        videoList = new ArrayList<>();
        rvExploreTopicVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        exploreTopicVideosAdapter = new ExploreTopicVideosAdapter();
        rvExploreTopicVideos.setAdapter(exploreTopicVideosAdapter);
        callApi(true);
    }

    private void callApi(boolean isProgressVisible) {
        // Logs the offset each time a request is attempted, including when offline.
        Log.d("OFFSET", offset + "");
        if (AppConstant.isOnline(getActivity())) {

            isApiCalling = true;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                // The body carries the session, the user, a page size of 50, the current offset
                // and a fixed category id; a failed put is only logged, and the request still goes
                // out with whatever fields were set.
                jsonObject.put("limit", 50);
                jsonObject.put("offset", offset);
                jsonObject.put("category_id", 659);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // isProgressVisible is true only for the first call from initView, so later pages load
            // without a progress indicator.
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_EXPLOSIVE_VIDEOS, jsonObject, isProgressVisible, new CallBack() {
                @Override
                public void onResponse(String response, boolean isSuccess) {
                    // Reset on every response so that errors do not freeze paging.
                    isApiCalling = false;
                    if (isSuccess) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("api_status").equals("200")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                Gson g = new Gson();
                                Type listType = new TypeToken<List<VideosModel>>() {
                                }.getType();
                                ArrayList<VideosModel> page = g.fromJson(jsonArray.toString(), listType);

                                // An empty page ends paging, and the rows already shown stay
                                // visible.
                                if (page.size() == 0) {
                                    isDataFound = false;
                                }

                                videoList.addAll(page);

                                // If even the first page was empty, the list is hidden and the
                                // no-data text is shown.
                                if (videoList.size() > 0) {
                                    rvExploreTopicVideos.setVisibility(View.VISIBLE);
                                    txtNoData.setVisibility(View.GONE);
                                    exploreTopicVideosAdapter.notifyDataSetChanged();
                                } else {
                                    rvExploreTopicVideos.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                }

                            } else if (videoList.size() == 0) {
                                // A status other than 200 hides the list unless earlier pages are
                                // present.
                                rvExploreTopicVideos.setVisibility(View.GONE);
                                txtNoData.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // Malformed JSON is only logged and leaves the view state as it was.
                            e.printStackTrace();
                        }
                    } else {
                        // When the call itself fails, the response text is shown as a toast.
                        showToast(1, response);
                    }
                }
            });
        } else {
            showToast(1, "Please check internet connection");
        }
    }

    /**
     * Binds rows from the fragment's videoList and holds no data of its own.
     */
    public class ExploreTopicVideosAdapter extends RecyclerView.Adapter<ExploreTopicVideosAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_categories_video, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

            VideosModel currentData = videoList.get(position);

            Glide.with(getActivity())
                    .load(currentData.getThumbnail())
                    .placeholder(R.drawable.place_holder)
                    .fitCenter()
                    .into(holder.imgPlayListThumb);

            holder.txtTitle.setText(Html.fromHtml(currentData.getTitle()));
            holder.txtTime.setText(currentData.getDuration());
            holder.txtUserName.setText(currentData.getOwner().getUsername());
            holder.txtViews.setText(currentData.getViews() + " Views - " + currentData.getTimeAgo());

            // Reuses a visible player fragment if one exists; otherwise it replaces the
            // container's fragment with a new player for this video, tagged FullVideoViewFragment.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Fragment existingFragment = getFragmentManager().findFragmentById(R.id.fragment_player_holder);
                    if (existingFragment instanceof FullVideoViewFragment && existingFragment.isVisible()) {
                        ((FullVideoViewFragment) existingFragment).initializePlayers(currentData);
                    } else {
                        getFragmentManager().beginTransaction().replace(R.id.fragment_player_holder, new FullVideoViewFragment(currentData), "FullVideoViewFragment").commit();
                    }
                }
            });

            // Triggers the next page when the row five from the end is bound. With 50 videos
            // loaded, position 45 sets offset to 50 and calls callApi(false); with 100 loaded,
            // position 95 sets it to 100. While a request is in flight, isApiCalling stops a
            // rebind of that row from sending a duplicate.
            if (!isApiCalling && isDataFound && position == videoList.size() - 5) {
                offset = videoList.size();
                callApi(false);
            }
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        /**
         * One row's five views, filled by ButterKnife when the holder is built.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imgPlayListThumb)
            ImageView imgPlayListThumb;
            @BindView(R.id.txtTime)
            TextView txtTime;
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtUserName)
            TextView txtUserName;
            @BindView(R.id.txtViews)
            TextView txtViews;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
