/*
 * Shows the user's subscription videos as a paged list that can be pulled to refresh. initView
 * starts the first request. callApi posts the session, the user id, a limit of 50 and the current
 * offset, and its callback appends the parsed page to subscriptionVideoList and shows either the
 * list or the no-data text. The adapter reads that list directly, and binding the row five from
 * the end asks for the next page, guarded by isApiCalling and isDataFound. Tapping a row plays its
 * video in the activity's player holder.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class SubscriptionsVideoFragment extends BaseFragment {

    @BindView(R.id.rvSubscriptionsVideo)
    RecyclerView rvSubscriptionsVideo;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.txtNoData)
    TextView txtNoData;

    SubscriptionAdapter subscriptionAdapter;

    /**
     * Read by the adapter on every call, so replacing this object changes what the list shows
     * without needing a new adapter.
     */
    ArrayList<VideosModel> subscriptionVideoList;

    /**
     * Index of the first item to request; it is set to the current list size before each next-page
     * call and back to 0 on refresh.
     */
    long offset = 0;
    /**
     * True while a request is outstanding, so binding does not start a second page load at the
     * same time.
     */
    boolean isApiCalling = false;
    /**
     * Turns false after an empty page, which stops further page loads until a refresh.
     */
    boolean isDataFound = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscriptions_video, container, false);
        // Binding must come before initView, which uses the bound list and refresh layout.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    // Initialize Fragment items
    @Override
    public void initView() {

        subscriptionVideoList = new ArrayList<>();
        rvSubscriptionsVideo.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The first load passes loader as true and leaves the swipe spinner off.
        callApi(true);

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first item with an empty list, so old and new results
                // are never mixed; the adapter is told, so no row is bound from the old list.
                offset = 0;
                isDataFound = true;
                subscriptionVideoList = new ArrayList<>();
                if (subscriptionAdapter != null)
                    subscriptionAdapter.notifyDataSetChanged();
                callApi(false);
            }
        });

    }

    //=== callApi
    // Used for call API to get all subscription videos
    private void callApi(boolean loader) {

        if (AppConstant.isOnline(getActivity())) {

            isApiCalling = true;
            // loader is handed to WebApiHelper; when it is false, as for refreshes and next pages,
            // the swipe spinner shows progress instead.
            if(!loader)
                swipeToRefresh.setRefreshing(true);

            //=== Parameters
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                parameters.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                // Pages hold up to 50 items counted from offset; for example, the second page is
                // asked for with offset 50.
                parameters.put("limit", 50);
                parameters.put("offset", offset);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //=== Call api
            final ArrayList<VideosModel> requestedFor = subscriptionVideoList;
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_SUBSCRIPTION + "0", parameters, loader, new CallBack() {
                @Override
                public void onResponse(String response, boolean isSuccess) {
                    // A page asked for before a refresh belongs to the list the refresh dropped.
                    if (requestedFor != subscriptionVideoList)
                        return;
                    // Cleared before parsing, so a failed or malformed response still lets a later
                    // bind ask again.
                    isApiCalling = false;
                    swipeToRefresh.setRefreshing(false);
                    if (isSuccess) {

                        try {
                            //=== Json Object
                            JSONObject jsonObject = new JSONObject(response);

                            //=== Check Status code
                            if (jsonObject.getString("api_status").equals("200")) {

                                //=== Get Json Array
                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                //=== Set data in Array list
                                Type listType = new TypeToken<List<VideosModel>>() {
                                }.getType();
                                ArrayList<VideosModel> videoList = new Gson().fromJson(jsonArray.toString(), listType);

                                // An empty page only ends paging; rows already shown stay.
                                if (videoList.size() == 0)
                                    isDataFound = false;

                                subscriptionVideoList.addAll(videoList);

                                if (subscriptionVideoList.size() > 0) {

                                    rvSubscriptionsVideo.setVisibility(View.VISIBLE);
                                    txtNoData.setVisibility(View.GONE);

                                    // The adapter is set on the first non-empty result, so an
                                    // empty first load never attaches one; later pages only notify
                                    // it.
                                    if (subscriptionAdapter == null) {
                                        subscriptionAdapter = new SubscriptionAdapter();
                                        rvSubscriptionsVideo.setAdapter(subscriptionAdapter);
                                    } else {
                                        subscriptionAdapter.notifyDataSetChanged();
                                    }

                                } else {

                                    rvSubscriptionsVideo.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);

                                }

                            } else if (subscriptionVideoList.size() == 0) {

                                // A non-200 status shows the no-data text only when nothing is
                                // loaded yet; otherwise the rows already shown are kept.
                                rvSubscriptionsVideo.setVisibility(View.GONE);
                                txtNoData.setVisibility(View.VISIBLE);

                            }

                        } catch (Exception e) {
                            // A JSON parse error leaves isApiCalling cleared but changes neither
                            // the list nor the views.
                            e.printStackTrace();
                        }

                    } else {
                        // On failure, the response text itself is shown as the toast.
                        showToast(1, response);
                    }
                }
            });
        } else {
            // The swipe gesture has started the spinner itself, and no response will stop it.
            swipeToRefresh.setRefreshing(false);
            showToast(1, "Please check internet connection");
        }

    }

    // Used for handle back button
    @Override
    public void onBack() {
    }

    /**
     * Rows come from the fragment's current subscriptionVideoList at each call, not from a copy.
     */
    public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ItemViewHolder> {

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_subscription_video, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {

            final VideosModel videosModel = subscriptionVideoList.get(position);

            // Glide is tied to the activity and shows the placeholder until the thumbnail loads.
            Glide.with(getActivity()).load(videosModel.getThumbnail()).placeholder(R.drawable.place_holder).fitCenter().into(holder.imgPlayListThumb);
            // The title goes through Html.fromHtml, so markup and entities in it show as formatted
            // text.
            holder.txtTitle.setText(Html.fromHtml(videosModel.getTitle()));
            holder.txtTime.setText(videosModel.getDuration());
            holder.txtUserName.setText(videosModel.getOwner().getUsername());
            // The view count and time-ago are joined into one line with a " Views - " separator.
            holder.txtViews.setText(videosModel.getViews() + " Views - " + videosModel.getTimeAgo());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //=== Check previous fragment is loaded or not;
                    // if previous fragment is loaded then used method to play video
                    // otherwise create new fragment and initialize player
                    Fragment viewFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_player_holder);
                    if (viewFragment instanceof FullVideoViewFragment && viewFragment.isVisible()) {
                        ((FullVideoViewFragment) viewFragment).initializePlayers(videosModel);
                    } else {
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_player_holder, new FullVideoViewFragment(videosModel), "FullVideoViewFragment").commit();
                    }
                }
            });

            //=== Check we need to call api again or not
            if (!isApiCalling && isDataFound && position == subscriptionVideoList.size() - 5) {
                offset = subscriptionVideoList.size();
                callApi(false);
            }
        }

        @Override
        public int getItemCount() {
            return subscriptionVideoList.size();
        }

        /**
         * The row view fields stay package-private so the binding class can set and clear them.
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
