/*
 * Shows the user's watch-later videos as a paged list, with a back row that pops the back stack.
 * initView attaches the adapter at once and starts the first request. callApi posts the session,
 * the user id, a limit of 50, the offset and a type of fetch, and its callback appends each parsed
 * page of WatchLaterModel entries to videoList and switches between the list and the no-data text.
 * Binding the row five from the end requests the next page, and a tap plays that entry's video in
 * the player holder.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.obnoto.brandnewtube.Model.WatchLaterModel;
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

public class WatchLaterFragment extends BaseFragment {

    @BindView(R.id.linearMain)
    LinearLayout linearMain;
    @BindView(R.id.rvWatchLater)
    RecyclerView rvWatchLater;
    @BindView(R.id.txtNoData)
    TextView txtNoData;

    /**
     * Attached in initView and not replaced, so results only need notifyDataSetChanged.
     */
    WatchLaterAdapter watchLaterAdapter;
    /**
     * Each entry wraps the video its row shows; the list only grows, as nothing here clears it
     * after initView.
     */
    ArrayList<WatchLaterModel> videoList;

    /**
     * Start index of the next request, set to the list size when a page is triggered.
     */
    long offset = 0;
    /**
     * Set for the length of a request, so binding cannot start overlapping page loads.
     */
    boolean isApiCalling = false;
    /**
     * Cleared by an empty page; nothing in this class sets it back.
     */
    boolean isDataFound = true;

    // Fragment OnCreate method
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watch_later, container, false);
        // The bound views must exist before initView sets up the list.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    //=== Initialize Fragment items
    @Override
    public void initView() {

        videoList = new ArrayList<>();
        rvWatchLater.setLayoutManager(new LinearLayoutManager(getActivity()));
        watchLaterAdapter = new WatchLaterAdapter();
        // With no rows yet, the empty adapter shows nothing until the first page arrives.
        rvWatchLater.setAdapter(watchLaterAdapter);

        //=== Call api
        callApi(true);

    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // getFragmentManager is null while the fragment is not attached, and then back does
        // nothing.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    //=== callApi
    // Used for call api to get watch later list
    private void callApi(boolean loader) {

        if (AppConstant.isOnline(getActivity())) {

            // Only the loader flag given to WebApiHelper marks progress here; next pages pass
            // false.
            isApiCalling = true;

            //=== Parameters
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                parameters.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                // Up to 50 entries per page starting at offset, so after one full page the next
                // call sends offset 50.
                parameters.put("limit", 50);
                parameters.put("offset", offset);
                parameters.put("type", "fetch");
            } catch (Exception e) {
                e.printStackTrace();
            }

            //=== Call api
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_WATCH_LATER, parameters, loader, new CallBack() {
                @Override
                public void onResponse(String response, boolean isSuccess) {

                    // Cleared before parsing, so even a bad response lets a later bind trigger
                    // another page.
                    isApiCalling = false;

                    if (isSuccess) {

                        try {
                            //=== Json Object
                            JSONObject jsonObject = new JSONObject(response);

                            //=== Check status code
                            if (jsonObject.getString("api_status").equals("200")) {

                                //=== Data JSON Array
                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                //=== Set Array data in modal
                                Type listType = new TypeToken<List<WatchLaterModel>>() {
                                }.getType();
                                ArrayList<WatchLaterModel> watchLaterList = new Gson().fromJson(jsonArray.toString(), listType);

                                // An empty page stops paging for good, since no path in this class
                                // resets the flag.
                                if (watchLaterList.size() == 0)
                                    isDataFound = false;

                                // Pages are appended, so the size check below counts earlier pages
                                // too; after an empty page the existing rows stay shown.
                                videoList.addAll(watchLaterList);

                                //=== Show data
                                if (videoList.size() > 0) {

                                    //=== Show Watch Later List & Set data To The List
                                    rvWatchLater.setVisibility(View.VISIBLE);
                                    txtNoData.setVisibility(View.GONE);
                                    watchLaterAdapter.notifyDataSetChanged();

                                } else {

                                    //=== Show No data found message
                                    rvWatchLater.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);

                                }



                            } else if (videoList.size() == 0) {

                                //=== Show No data found message
                                rvWatchLater.setVisibility(View.GONE);
                                // A non-200 status hides the list, unless pages are loaded
                                // already.
                                txtNoData.setVisibility(View.VISIBLE);

                            }

                        } catch (Exception e) {
                            // A parse error is only logged; the list and views stay as they were.
                            e.printStackTrace();
                        }

                    } else {
                        // The failed response text is shown as the toast message.
                        showToast(1, response);
                    }

                }
            });

        } else {
            // Offline, no request is made and isApiCalling stays unchanged.
            showToast(1, "Please check internet connection");
        }

    }


    //=== Watch Later Adapter class for binding data to watch later list
    public class WatchLaterAdapter extends RecyclerView.Adapter<WatchLaterAdapter.ItemViewHolder> {

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows inflate the category video row layout, whose ids must match the holder's five
            // fields.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_categories_video, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {

            //=== Set Item data
            final VideosModel videosModel = videoList.get(position).getVideosModel();
            // The thumbnail loads through Glide tied to the activity, with the placeholder shown
            // until it arrives.
            Glide.with(getActivity()).load(videosModel.getThumbnail()).placeholder(R.drawable.place_holder).fitCenter().into(holder.imgPlayListThumb);
            // Html.fromHtml renders markup and entities in the title.
            holder.txtTitle.setText(Html.fromHtml(videosModel.getTitle()));
            holder.txtTime.setText(videosModel.getDuration());
            holder.txtUserName.setText(videosModel.getOwner().getUsername());
            holder.txtViews.setText(videosModel.getViews() + " Views - " + videosModel.getTimeAgo());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //=== Check previous fragment is loaded or not;
                    // if previous fragment is loaded then used method to play video
                    // otherwise create new fragment and initialize player
                    Fragment viewFragment = getFragmentManager().findFragmentById(R.id.fragment_player_holder);
                    // The player is looked up through the manager that holds this fragment; a
                    // visible player is reused instead of replaced.
                    if (viewFragment instanceof FullVideoViewFragment && viewFragment.isVisible()) {
                        ((FullVideoViewFragment) viewFragment).initializePlayers(videosModel);
                    } else {
                        // A new player fragment replaces whatever the holder contains, tagged
                        // FullVideoViewFragment.
                        getFragmentManager().beginTransaction().replace(R.id.fragment_player_holder, new FullVideoViewFragment(videosModel), "FullVideoViewFragment").commit();
                    }
                }
            });

            //=== Check we need to call api again or not
            if (!isApiCalling && isDataFound && position == videoList.size() - 5) {
                // Reached only on the exact row five from the end. With 50 entries, binding
                // position 45 sets offset to 50; a list of fewer than five entries never pages.
                offset = videoList.size();
                callApi(false);
            }
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        /**
         * The fields stay package-private so the binding class can assign and clear them.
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
