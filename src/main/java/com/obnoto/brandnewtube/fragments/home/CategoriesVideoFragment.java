/*
 * Shows a paged, scrolling list of videos for one category and opens a tapped video in the player
 * container. initView sets up the list and adapter and makes the first request, and each response
 * appends a page to videoList, which the fragment and its adapter share. The adapter asks for the
 * next page as the user nears the end. The isApiCalling, isDataFound and offset fields coordinate
 * these requests between the adapter and the network callback.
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
import com.obnoto.brandnewtube.Model.CategoriesModel;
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

public class CategoriesVideoFragment extends BaseFragment {

    @BindView(R.id.rvCategoriesVideos)
    RecyclerView rvCategoriesVideos;
    @BindView(R.id.txtNoData)
    TextView txtNoData;
    @BindView(R.id.txtCategoryName)
    TextView txtCategoryName;

    ArrayList<VideosModel> videoList;
    CategoriesVideoAdapter categoriesVideoAdapter;
    /**
     * Index of the first video to request; it is set to the current list size before each
     * follow-up request, so it goes 0, then 50, then 100 while full pages come back.
     */
    long offset = 0;
    /**
     * isApiCalling blocks a second request while one is in flight; isDataFound turns false once a
     * page comes back empty, and then no further page is requested.
     */
    boolean isApiCalling = false, isDataFound = true;
    CategoriesModel categoriesModel;

    public CategoriesVideoFragment() {
    }

    /**
     * Keeps the model both in the field and as JSON in the arguments, because only the arguments
     * survive when the fragment is recreated.
     */
    public CategoriesVideoFragment(CategoriesModel categoriesModel) {
        this.categoriesModel = categoriesModel;
        Bundle arguments = new Bundle();
        arguments.putString("categoriesModel", new Gson().toJson(categoriesModel));
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (categoriesModel == null) {
            // Restored by the system through the no-argument constructor.
            categoriesModel = new Gson().fromJson(getArguments().getString("categoriesModel"), CategoriesModel.class);
        }
        View view = inflater.inflate(R.layout.fragment_categories_video, container, false);
        // Binding has to happen before initView, which reads txtCategoryName and
        // rvCategoriesVideos right away.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // getFragmentManager returns null once the fragment is detached, and the pop is then
        // skipped.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {

        txtCategoryName.setText(Html.fromHtml(categoriesModel.getName()));

        // The list is created empty before the adapter is attached, because getItemCount reads its
        // size from the first layout on.
        videoList = new ArrayList<>();
        rvCategoriesVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoriesVideoAdapter = new CategoriesVideoAdapter();
        rvCategoriesVideos.setAdapter(categoriesVideoAdapter);
        callApi(true);

    }

    private void callApi(boolean isProgressVisible) {

        if (AppConstant.isOnline(getActivity())) {

            isApiCalling = true;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Session and user id go in the request body, while the category id, the page size of
            // 50 and the offset travel in the query string; only the first call from initView
            // shows progress.
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_CATEGORIES_BY_VIDEO + categoriesModel.getId() + "&limit=50&offset=" + offset, jsonObject, isProgressVisible, new CallBack() {
                @Override
                public void onResponse(String response, boolean isSuccess) {
                    // Cleared first on every outcome, so a failed or malformed response does not
                    // block later paging.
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

                                // An empty page marks the end of the category, but the list is
                                // still redrawn with what it already holds.
                                if (page.size() == 0) {
                                    isDataFound = false;
                                }

                                videoList.addAll(page);

                                // If the very first page was empty, the size stays 0 and the
                                // no-data text replaces the list.
                                if (videoList.size() > 0) {
                                    rvCategoriesVideos.setVisibility(View.VISIBLE);
                                    txtNoData.setVisibility(View.GONE);
                                    categoriesVideoAdapter.notifyDataSetChanged();
                                } else {
                                    rvCategoriesVideos.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                }

                            } else if (videoList.size() == 0) {
                                // Any status other than 200 hides the list, unless earlier pages
                                // are loaded.
                                rvCategoriesVideos.setVisibility(View.GONE);
                                txtNoData.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // A JSON or parse failure is only logged, and the views keep their
                            // previous state.
                            e.printStackTrace();
                        }
                    } else {
                        showToast(1, response);
                    }
                }
            });
        } else {
            showToast(1, "Please check internet connection");
        }
    }

    /**
     * Reads videoList directly from the enclosing fragment, so it holds no copy of the data and
     * sees each appended page after notifyDataSetChanged.
     */
    public class CategoriesVideoAdapter extends RecyclerView.Adapter<CategoriesVideoAdapter.ItemViewHolder> {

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

            // A new listener is set on every bind, so a recycled row opens the video it now shows.
            // A visible player fragment already in fragment_player_holder is reused to play the
            // video; otherwise a new FullVideoViewFragment replaces whatever is there.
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

            // Asks for the next page when the row five from the end is bound. For example, with
            // the first 50 videos loaded, binding position 45 sets offset to 50 and loads quietly;
            // once that page arrives, the trigger moves to position 95. A list with fewer than
            // five videos never matches this check.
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
         * Holds the five views of one row; ButterKnife fills them in the constructor.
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
