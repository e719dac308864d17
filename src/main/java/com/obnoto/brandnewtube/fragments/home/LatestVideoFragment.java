/*
 * Loads the latest videos from the server in pages of 50 and lists them in a RecyclerView that
 * requests the next page as the user nears the end. initView creates an empty list and the
 * adapter, then calls callApi for the first page with the loader shown. callApi posts the session
 * id, user id, limit and offset, parses the reply's data array into VideosModel items and appends
 * them to videoList, which the adapter reads directly. Two flags shared by callApi and
 * onBindViewHolder control paging: isApiCalling blocks overlapping requests, and isDataFound stops
 * requests after an empty page.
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

public class LatestVideoFragment extends BaseFragment {
    @BindView(R.id.rvLatestVideos)
    RecyclerView rvLatestVideos;
    @BindView(R.id.txtNoData)
    TextView txtNoData;

    LatestVideoAdapter latestVideoAdapter;
    ArrayList<VideosModel> videoList;


    /**
     * Set just before a request and cleared in its callback on success and on failure. While it is
     * true, binding does not start another page request.
     */
    boolean isApiCalling = false;
    /**
     * Turns false for good once a page comes back empty, which ends paging for this fragment
     * instance.
     */
    boolean isDataFound = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest_video, container, false);

        ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {


        // videoList must exist before the adapter is attached, because getItemCount reads it on
        // the first layout pass.
        videoList = new ArrayList<>();
        rvLatestVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        latestVideoAdapter = new LatestVideoAdapter();
        rvLatestVideos.setAdapter(latestVideoAdapter);

        callApi(true);
    }

    /**
     * Number of items the server should skip. The first call sends 0, and each later call sends
     * videoList.size() at the moment it is made.
     */
    long offset=0;


    private void callApi(boolean isLoaderShow) {
        // When offline no request is sent and isApiCalling is not set, so a later bind at the
        // trigger position can try again.
        if (AppConstant.isOnline(getActivity())) {
            isApiCalling = true;
            JSONObject obj = new JSONObject();

            try {
                obj.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                obj.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                obj.put("limit", 50);
                obj.put("offset", offset);
            } catch (Exception e) {
                // A failed put only prints the stack trace, and the request still goes out with
                // the fields already added.
                e.printStackTrace();
            }

            // The first load passes true for isLoaderShow and paging loads pass false.
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_LATEST_VIDEOS, obj, isLoaderShow, new CallBack() {
                @Override
                public void onResponse(String result, boolean isSuccess) {
                    // Cleared before parsing, so a parse exception below cannot leave paging
                    // blocked.
                    isApiCalling = false;
                    if (isSuccess) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            // any status other than 200 shows the empty label, unless pages are
                            // already loaded
                            if (jsonObject.getString("api_status").equals("200")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");


                                Gson gson = new Gson();
                                Type type = new TypeToken<List<VideosModel>>() {
                                }.getType();
                                // The data array is turned back into text and parsed by Gson as a
                                // list of VideosModel.
                                ArrayList<VideosModel> page = gson.fromJson(jsonArray.toString(), type);
                                if (page.size() == 0) {
                                    isDataFound = false;
                                }
                                // Pages are appended and never replace earlier items, so rows
                                // already shown keep their positions.
                                videoList.addAll(page);

                                // An empty page on top of earlier pages still leaves the list
                                // visible, because this check looks at the whole list and not at
                                // the page.
                                if (videoList.size() > 0) {
                                    rvLatestVideos.setVisibility(View.VISIBLE);
                                    txtNoData.setVisibility(View.GONE);
                                    latestVideoAdapter.notifyDataSetChanged();
                                } else {
                                    rvLatestVideos.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                }

                            } else if (videoList.size() == 0) {
                                rvLatestVideos.setVisibility(View.GONE);
                                txtNoData.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // On failure, the callback's result text is shown as the toast message.
                        showToast(1, result);
                    }

                }
            });

        } else {
            showToast(1, "Please check internet connection");
        }
    }

    public class LatestVideoAdapter extends RecyclerView.Adapter<LatestVideoAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_categories_video, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

            final VideosModel videosModel = videoList.get(position);


            Glide.with(getActivity())
                    .load(videosModel.getThumbnail())
                    .placeholder(R.drawable.place_holder)
                    .fitCenter()
                    .into(holder.imgPlayListThumb);

            holder.txtTitle.setText(Html.fromHtml(videosModel.getTitle()));
            holder.txtTime.setText(videosModel.getDuration());
            holder.txtUserName.setText(videosModel.getOwner().getUsername());
            holder.txtViews.setText(videosModel.getViews()+" Views - "+videosModel.getTimeAgo());


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // reuse the visible player if there is one, otherwise open a new one
                    Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_player_holder);

                    // isVisible rules out a player that is attached but hidden; that case takes
                    // the replace branch instead.
                    if (fragment instanceof FullVideoViewFragment && fragment.isVisible()) {
                        ((FullVideoViewFragment) fragment).initializePlayers(videosModel);
                    } else {

                        // The new player replaces whatever is in the container and is not added to
                        // the back stack.
                        getFragmentManager().beginTransaction()
                                .replace(R.id.fragment_player_holder, new FullVideoViewFragment(videosModel),"FullVideoViewFragment")
                                .commit();
                    }


                }
            });


            // load the next page when the list is close to its end
            if (!isApiCalling && isDataFound) {
                // Only one position triggers the next fetch. With 50 items loaded, binding
                // position 45 sets offset to 50 and asks for items 50 to 99. With fewer than 5
                // items, size - 5 is negative, no row matches, and nothing more is loaded.
                if (position == videoList.size() - 5) {
                    offset = videoList.size();
                    callApi(false);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Grows as pages are appended. Each append to a non-empty list is followed by
            // notifyDataSetChanged.
            return videoList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imgPlayListThumb)
            ImageView imgPlayListThumb;

            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtUserName)
            TextView txtUserName;
            @BindView(R.id.txtViews)
            TextView txtViews;
            @BindView(R.id.txtTime)
            TextView txtTime;




            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
