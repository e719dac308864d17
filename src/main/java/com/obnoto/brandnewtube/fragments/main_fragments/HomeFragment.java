/*
 * Builds the app's home screen: after the view is inflated and bound, a connectivity check either
 * shows an offline panel or runs initView, which attaches a horizontal adapter to each of seven
 * lists and then calls callApi. callApi posts one home request; on success its callback turns each
 * JSON array under data into model lists with Gson, replaces the matching field and notifies its
 * adapter, while setupBanner attaches a slider over the showcase list. The adapters and the slider
 * read those list fields at bind time, so the fields are the shared state between the request and
 * the views. Row taps either open another full-screen fragment or play a video in the shared
 * player holder.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.obnoto.brandnewtube.Model.CategoriesModel;
import com.obnoto.brandnewtube.Model.RhodiumChannelModel;
import com.obnoto.brandnewtube.Model.VideosModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.activity.MainActivity;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.channelinfo.ChannelFragment;
import com.obnoto.brandnewtube.fragments.home.AllChannelFragment;
import com.obnoto.brandnewtube.fragments.home.CategoriesVideoFragment;
import com.obnoto.brandnewtube.fragments.home.ExplosiveTopicVideosFragment;
import com.obnoto.brandnewtube.fragments.home.FeaturedVideoFragment;
import com.obnoto.brandnewtube.fragments.home.LatestVideoFragment;
import com.obnoto.brandnewtube.fragments.home.LiveVideoFragment;
import com.obnoto.brandnewtube.fragments.home.NotificationFragment;
import com.obnoto.brandnewtube.fragments.home.TopVideosFragment;
import com.obnoto.brandnewtube.fragments.home.UploadVideoFragment;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseFragment, which supplies the activity field and showToast used below.
 */
public class HomeFragment extends BaseFragment {

    /**
     * These views exist only after ButterKnife.bind in onCreateView; initView, callApi and the
     * click handlers all assume that call has already run.
     */
    @BindView(R.id.imageSlider)
    SliderView imageSlider;

    @BindView(R.id.rvCategories)
    RecyclerView rvCategory;

    @BindView(R.id.rvFeaturedVideos)
    RecyclerView rvFeaturedVideos;

    @BindView(R.id.rvLiveVideos)
    RecyclerView rvLiveVideos;

    @BindView(R.id.rvLatestVideos)
    RecyclerView rvLatestVideos;

    @BindView(R.id.rvExploreTopics)
    RecyclerView rvExploreTopics;

    @BindView(R.id.rvTopVideos)
    RecyclerView rvTopVideos;

    @BindView(R.id.rvRhodiumChannels)
    RecyclerView rvChannels;

    @BindView(R.id.imgNotification)
    ImageView imgNotification;

    @BindView(R.id.imgSearch)
    ImageView imgSearch;

    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;

    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;

    @BindView(R.id.linearError)
    LinearLayout linearError;

    @BindView(R.id.btnTryAgain)
    Button btnTryAgain;

    @BindView(R.id.imgError)
    ImageView imgError;

    @BindView(R.id.errorText)
    TextView errorText;

    @BindView(R.id.imgMainBanner)
    ImageView imgMainBanner;

    @BindView(R.id.relativeLiveVideos)
    RelativeLayout relativeLiveVideos;

    /**
     * Created in initView before callApi starts, because the response callback calls
     * notifyDataSetChanged on them; they stay null on the offline path, where initView is skipped.
     */
    CategoryAdapter categoryAdapter;
    FeaturedAdapter featuredAdapter;
    LiveAdapter liveAdapter;
    LatestAdapter latestAdapter;
    TopVideosAdapter topVideosAdapter;
    ExploreAdapter exploreAdapter;
    ChannelAdapter channelAdapter;

    /**
     * Each list starts empty, so every adapter reports zero items before the first response.
     * callApi replaces the field with a new list rather than filling the old one; since adapters
     * read the field on every bind, the new list plus a notify is enough to redraw.
     */
    private List<VideosModel> bntShowcaseList = new ArrayList<>();
    private List<VideosModel> featuredList = new ArrayList<>();
    private List<VideosModel> liveList = new ArrayList<>();
    private List<RhodiumChannelModel> rhodiumList = new ArrayList<>();
    private List<VideosModel> latestVideosList = new ArrayList<>();
    private List<VideosModel> topVideosList = new ArrayList<>();
    private List<VideosModel> exploreTopicsList = new ArrayList<>();
    private List<CategoriesModel> categoriesList = new ArrayList<>();


    /**
     * 1 makes initView open the notification screen right after starting the home request; any
     * other value, including the 0 left by the no-argument constructor, does not.
     */
    int isFrom;

    /**
     * Leaves isFrom at 0. When the framework recreates a fragment it calls this constructor, so a
     * recreated instance does not reopen notifications.
     */
    public HomeFragment() {
    }

    /**
     * fromMain is stored as given; only the value 1 has an effect, in initView.
     */
    public HomeFragment(int fromMain) {
        isFrom=fromMain;
    }

    /**
     * Binding comes before the connectivity check because both branches touch bound views. The
     * online branch runs initView; the offline branch shows the no-internet panel with its retry
     * button, leaves the adapters unset and makes no request.
     */
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        if (AppConstant.isOnline(getActivity())) {
            initView();
        } else {
            // Hides both the loading placeholder and the content so only the error panel is
            // visible.
            shimmerViewContainer.setVisibility(View.GONE);
            nestedScroll.setVisibility(View.GONE);
            linearError.setVisibility(View.VISIBLE);
            imgError.setImageResource(R.drawable.no_internet);
            errorText.setText("Please check internet connection");
            btnTryAgain.setVisibility(View.VISIBLE);
        }
        return view;
    }


    /**
     * While still offline a tap does nothing. Once online it starts MainActivity again and
     * finishes the current activity, so the whole screen is rebuilt from scratch, including this
     * fragment and its first request.
     */
    @OnClick(R.id.btnTryAgain)
    void onTryAgainClick() {
        if (AppConstant.isOnline(getActivity())) {

            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
            // finish comes after startActivity, so the new MainActivity is requested before this
            // one closes.
            getActivity().finish();
        }
    }

    /**
     * Uses loadFragmentFullView, whereas every other navigation button in this fragment uses
     * loadFragmentFullMain.
     */
    @OnClick(R.id.btnUploadVideo)
    void onUploadVideoClick() {
        AppConstant.loadFragmentFullView(getFragmentManager(),
                new UploadVideoFragment(), "UploadVideoFragment");
    }

    /**
     * Each list gets a horizontal LinearLayoutManager and its adapter before callApi runs, so the
     * response callback only ever notifies attached adapters. After that, the header icons are
     * tinted for the theme, the banner GIF is loaded, the request starts, and the notification
     * screen opens when isFrom is 1.
     */
    @Override
    public void initView() {

        //Prepare Categories Recycler View
        rvCategory.setHasFixedSize(true);
        // setHasFixedSize(true) lets RecyclerView skip re-measuring itself when items change;
        // false as the third argument keeps items in normal, unreversed order.
        LinearLayoutManager layoutManagerCategory = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvCategory.setLayoutManager(layoutManagerCategory);
        categoryAdapter = new CategoryAdapter();
        rvCategory.setAdapter(categoryAdapter);


        //Prepare Top Videos Recycler View
        rvTopVideos.setHasFixedSize(true);
        LinearLayoutManager layoutManagerTopVideos = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvTopVideos.setLayoutManager(layoutManagerTopVideos);
        topVideosAdapter = new TopVideosAdapter();
        rvTopVideos.setAdapter(topVideosAdapter);

        //Prepare Featured Videos Recycler View
        rvFeaturedVideos.setHasFixedSize(true);
        LinearLayoutManager layoutManagerFeaturedVideos = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvFeaturedVideos.setLayoutManager(layoutManagerFeaturedVideos);
        featuredAdapter = new FeaturedAdapter();
        rvFeaturedVideos.setAdapter(featuredAdapter);

        //Prepare Live Videos Recycler View
        liveList = new ArrayList<>();
        rvLiveVideos.setHasFixedSize(true);
        LinearLayoutManager layoutManagerLiveVideos = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvLiveVideos.setLayoutManager(layoutManagerLiveVideos);
        liveAdapter = new LiveAdapter();
        rvLiveVideos.setAdapter(liveAdapter);

        //Prepare Latest Videos Recycler View
        rvLatestVideos.setHasFixedSize(true);
        LinearLayoutManager layoutManagerLatestVideos = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvLatestVideos.setLayoutManager(layoutManagerLatestVideos);
        latestAdapter = new LatestAdapter();
        rvLatestVideos.setAdapter(latestAdapter);

        //Prepare Explore Recycler View
        rvExploreTopics.setHasFixedSize(true);
        LinearLayoutManager layoutManagerExploreTopics = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvExploreTopics.setLayoutManager(layoutManagerExploreTopics);
        exploreAdapter = new ExploreAdapter();
        rvExploreTopics.setAdapter(exploreAdapter);

        //Prepare Channel Recycler View
        rvChannels.setHasFixedSize(true);
        rvChannels.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        channelAdapter = new ChannelAdapter();
        rvChannels.setAdapter(channelAdapter);

        // Only the exact value "light_theme" gets black icons; any other stored value gets white.
        // SRC_IN keeps each icon's shape and replaces its colour with the tint.
        if (ThemePreferences.getStringPreference(activity, "current_theme").equals("light_theme")) {
            // Sets black color tint
            imgNotification.setColorFilter(ContextCompat.getColor(activity, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
            imgSearch.setColorFilter(ContextCompat.getColor(activity, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            imgNotification.setColorFilter(ContextCompat.getColor(activity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            imgSearch.setColorFilter(ContextCompat.getColor(activity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // asGif makes Glide decode the banner as an animated GIF; the load runs asynchronously and
        // does not hold up callApi.
        Glide.with(getActivity()).asGif().load("https://videosite.example/themes/default/img/promo9.gif").into(imgMainBanner);
        callApi();
        // The request is started before the notification screen opens, so the home data loads
        // underneath it.
        if(isFrom==1){
            onNotificationsClick();
        }
    }


    /**
     * Shows the shimmer and hides both the content and the error panel while waiting. User id and
     * session go in a JSON object, the push token and platform go in form params, and both travel
     * with ApiHelper.HOME_API. The callback always stops the shimmer, then shows either the
     * content or the error panel with a message.
     */
    public void callApi() {
        shimmerViewContainer.setVisibility(View.VISIBLE);
        shimmerViewContainer.startShimmer();
        nestedScroll.setVisibility(View.GONE);
        linearError.setVisibility(View.GONE);
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the trace is printed and the request is still sent with the fields added
        // so far.
        try {
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        // The device's current push token travels with every home request, alongside the fixed
        // platform value.
        params.put("fcm_token", FirebaseInstanceId.getInstance().getToken());
        params.put("mobile_platform", "android");
        WebApiHelper.callApiForHome(getActivity(), ApiHelper.HOME_API,
                jsonObject, params, false, new CallBack() {
                    @Override
                    public void onResponse(String result, boolean response) {
                        // Stopped first in every outcome, so the shimmer never stays visible after
                        // a reply.
                        shimmerViewContainer.stopShimmer();
                        shimmerViewContainer.setVisibility(View.GONE);
                        // response false means the call itself failed; result then carries a
                        // message rather than JSON.
                        if (response) {
                            try {
                                JSONObject resultObj = new JSONObject(result);
                                // getString turns a numeric status into text, so both "200" and
                                // 200 match; anything else, such as 400 or 500, goes to the error
                                // branch.
                                if (resultObj.getString("api_status").equals("200")) {
                                    nestedScroll.setVisibility(View.VISIBLE);
                                    linearError.setVisibility(View.GONE);
                                    // Sections are read in order, and each getJSONArray throws if
                                    // its key is missing or not an array. A throw jumps to the
                                    // catch below: lists already parsed keep their new data and
                                    // notifications, later ones keep their old data, and the
                                    // content is hidden behind the error panel. For example, a
                                    // missing "live" key leaves categories, showcase and featured
                                    // updated but nothing visible.
                                    JSONObject dataObj = resultObj.getJSONObject("data");

                                    JSONArray jsonArrCategories = dataObj.getJSONArray("categories");
                                    Gson catgson = new Gson();
                                    // The anonymous TypeToken subclass keeps the full
                                    // List<CategoriesModel> type, which Gson needs to build model
                                    // objects instead of generic maps.
                                    Type catType = new TypeToken<List<CategoriesModel>>() {
                                    }.getType();
                                    categoriesList = catgson.fromJson(jsonArrCategories.toString(), catType);
                                    categoryAdapter.notifyDataSetChanged();
                                    // Stores the raw categories array text under the key
                                    // "categories" after the list has been handed to the adapter.
                                    SecurePreferences.savePreferences(getActivity(), "categories", jsonArrCategories.toString());

                                    JSONArray jsonArrShowcase = dataObj.getJSONArray("bntshowcase");
                                    Gson gsonBntShowcase = new Gson();
                                    Type typeBntShowcase = new TypeToken<List<VideosModel>>() {
                                    }.getType();
                                    // Assigned before setupBanner because the new slider adapter
                                    // reads this field when it binds pages.
                                    bntShowcaseList = gsonBntShowcase.fromJson(jsonArrShowcase.toString(), typeBntShowcase);
                                    setupBanner();

                                    JSONArray jsonArrFeatured = dataObj.getJSONArray("featured");
                                    Gson gsonFeatured = new Gson();
                                    Type typeFeatured = new TypeToken<List<VideosModel>>() {
                                    }.getType();
                                    featuredList = gsonFeatured.fromJson(jsonArrFeatured.toString(), typeFeatured);
                                    featuredAdapter.notifyDataSetChanged();

                                    JSONArray jsonArrLive = dataObj.getJSONArray("live");
                                    Gson gsonLive = new Gson();
                                    Type typeLive = new TypeToken<List<VideosModel>>() {
                                    }.getType();
                                    liveList = gsonLive.fromJson(jsonArrLive.toString(), typeLive);
                                    // An empty array hides both the live section container and its
                                    // list; the adapter is notified only when there is something
                                    // to show.
                                    if (liveList.size() > 0) {
                                        relativeLiveVideos.setVisibility(View.VISIBLE);
                                        rvLiveVideos.setVisibility(View.VISIBLE);
                                        liveAdapter.notifyDataSetChanged();
                                    } else {
                                        relativeLiveVideos.setVisibility(View.GONE);
                                        rvLiveVideos.setVisibility(View.GONE);
                                    }

                                    JSONArray jsonArrLatest = dataObj.getJSONArray("latest");
                                    Gson gsonLatest = new Gson();
                                    Type typeLatest = new TypeToken<List<VideosModel>>() {
                                    }.getType();
                                    latestVideosList = gsonLatest.fromJson(jsonArrLatest.toString(), typeLatest);
                                    latestAdapter.notifyDataSetChanged();

                                    JSONArray jsonArrTopVideos = dataObj.getJSONArray("top");
                                    Gson gsonTopVideos = new Gson();
                                    Type typeTopVideos = new TypeToken<List<VideosModel>>() {
                                    }.getType();
                                    topVideosList = gsonTopVideos.fromJson(jsonArrTopVideos.toString(), typeTopVideos);
                                    topVideosAdapter.notifyDataSetChanged();


                                    JSONArray jsonArrExploreTopics = dataObj.getJSONArray("explosive_topics");
                                    Gson gsonExploreTopics = new Gson();
                                    Type typeExploreTopics = new TypeToken<List<VideosModel>>() {
                                    }.getType();
                                    exploreTopicsList = gsonExploreTopics.fromJson(jsonArrExploreTopics.toString(), typeExploreTopics);
                                    exploreAdapter.notifyDataSetChanged();


                                    // Channels use a different model, RhodiumChannelModel; single
                                    // entries can later be swapped through updateChannelList.
                                    JSONArray jsonArrRhodiumChannel = dataObj.getJSONArray("rhodium_channels");
                                    Gson gsonRhodiumChannel = new Gson();
                                    Type typeRhodiumChannel = new TypeToken<List<RhodiumChannelModel>>() {
                                    }.getType();
                                    rhodiumList = gsonRhodiumChannel.fromJson(jsonArrRhodiumChannel.toString(), typeRhodiumChannel);
                                    channelAdapter.notifyDataSetChanged();


                                } else {
                                    // Any status other than "200" hides the content. Only "400"
                                    // reads a message from errors.error_text; for example
                                    // {"api_status":"400","errors":{"error_text":"Invalid
                                    // session"}} shows "Invalid session", while 500 shows the
                                    // generic text. A 400 without an errors object throws and ends
                                    // in the catch with the generic text.
                                    nestedScroll.setVisibility(View.GONE);
                                    linearError.setVisibility(View.VISIBLE);
                                    if (resultObj.getString("api_status").equals("400")) {
                                        JSONObject errorObj = resultObj.getJSONObject("errors");
                                        errorText.setText(errorObj.getString("error_text"));
                                    } else {
                                        errorText.setText("Something went wrong please try again");
                                    }
                                }
                            } catch (Exception e) {
                                // Catches malformed JSON, missing keys, wrong types and runtime
                                // errors from Gson or the adapters alike, and shows them all with
                                // the same generic message.
                                e.printStackTrace();
                                nestedScroll.setVisibility(View.GONE);
                                linearError.setVisibility(View.VISIBLE);
                                errorText.setText("Something went wrong please try again");
                            }
                        } else {
                            // Shows the failure message both as a toast and in the error panel.
                            showToast(1, result);
                            nestedScroll.setVisibility(View.GONE);
                            linearError.setVisibility(View.VISIBLE);
                            errorText.setText(result);
                        }
                    }
                });

    }

    /**
     * Casts the host to MainActivity, so this fragment must live in a MainActivity for search to
     * open.
     */
    @OnClick(R.id.imgSearch)
    void onSearchClick() {
        ((MainActivity) activity).openSearchFragment("Home");
    }

    /**
     * ButterKnife is not its only caller: initView also calls it directly when isFrom is 1.
     */
    @OnClick(R.id.imgNotification)
    public void onNotificationsClick() {
        AppConstant.loadFragmentFullMain(getFragmentManager(),
                new NotificationFragment(), "NotificationFragment");
    }

    /**
     * Hands the currently loaded featuredList to the new fragment, so a tap before any response
     * passes an empty list; the other "see all" screens receive no data from here.
     */
    @OnClick(R.id.btnAllFeaturedVideos)
    void onFeaturedVideos() {
        AppConstant.loadFragmentFullMain(getFragmentManager(),
                new FeaturedVideoFragment(featuredList), "FeaturedVideoFragment");
    }

    /**
     * Opens the live list screen with no arguments; like the latest, explosive-topic, top and
     * channel buttons below, it uses loadFragmentFullMain with the fragment's class name as tag.
     */
    @OnClick(R.id.btnAllLiveVideos)
    void onLiveVideos() {
        AppConstant.loadFragmentFullMain(getFragmentManager(),
                new LiveVideoFragment(), "LiveVideoFragment");
    }

    @OnClick(R.id.btnAllLatestVideos)
    void onAllLatestVideosClick() {
        AppConstant.loadFragmentFullMain(getFragmentManager(),
                new LatestVideoFragment(), "LatestVideoFragment");
    }

    @OnClick(R.id.btnAllExploreTopics)
    void onAllExploreTopicsClick() {
        AppConstant.loadFragmentFullMain(getFragmentManager(),
                new ExplosiveTopicVideosFragment(), "ExplosiveTopicVideosFragment");
    }

    @OnClick(R.id.btnAllTopVideos)
    void onAllTopVideosClick() {
        AppConstant.loadFragmentFullMain(getFragmentManager(),
                new TopVideosFragment(), "TopVideosFragment");
    }

    @OnClick(R.id.btnAllChannels)
    void onAllChannelsClick() {
        AppConstant.loadFragmentFullMain(getFragmentManager(),
                new AllChannelFragment(), "AllChannelFragment");
    }

    /**
     * A new slider adapter is attached on every successful response. It reads bntShowcaseList at
     * bind time, so that list must be assigned before this call.
     */
    private void setupBanner() {
        // A new adapter each time makes the slider drop its old pages and draw from the current
        // bntShowcaseList. The styling and auto-cycle calls after it are repeated on each
        // response.
        final SliderAdapterExample adapter = new SliderAdapterExample();
        imageSlider.setSliderAdapter(adapter);
        imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider.setAutoCycleDirection(2);
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        imageSlider.setAutoCycle(true);
        imageSlider.startAutoCycle();
    }

    /**
     * Shows category names from categoriesList; tapping a category opens CategoriesVideoFragment
     * for it.
     */
    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

        @Override
        public CategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_categories, parent, false);
            return new CategoryAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryAdapter.MyViewHolder holder, int position) {
            // The field is read at bind time, so a replaced list shows after notifyDataSetChanged
            // without a new adapter.
            CategoriesModel categoriesModel = categoriesList.get(position);
            // Names are parsed as HTML, so entities and tags render; for example "Music &amp;
            // Dance" shows as "Music & Dance".
            holder.txtCategoryName.setText(Html.fromHtml(categoriesModel.getName()));

            // Set on every bind because holders are recycled; the listener captures this
            // position's model, so a reused row opens the category it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConstant.loadFragmentFullMain(getFragmentManager(),
                            new CategoriesVideoFragment(categoriesModel), "CategoriesVideoFragment");
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 until the first successful response replaces categoriesList.
            return categoriesList.size();
        }

        /**
         * ButterKnife.bind in the constructor fills txtCategoryName through the matching binding
         * class; a row layout without that id throws while the holder is created.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtCategoryName)
            TextView txtCategoryName;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Feeds featuredList into row_home_featured rows; the live, latest, top and explore adapters
     * use the same row layout and the same five holder fields.
     */
    class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.MyViewHolder> {

        @Override
        public FeaturedAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_featured, parent, false);
            return new FeaturedAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FeaturedAdapter.MyViewHolder holder, int position) {
            VideosModel videosModel = featuredList.get(position);
            Glide.with(holder.itemView).load(videosModel.getThumbnail()).placeholder(R.drawable.place_holder).into(holder.imgVideoThumb);
            holder.txtTitle.setText(videosModel.getTitle());
            // Every item needs an owner; a null owner throws while the row is being bound.
            holder.txtUserName.setText(videosModel.getOwner().getUsername());
            holder.txtDuration.setText(videosModel.getDuration());
            // Counts are concatenated unformatted; for example 1500 views shows as "1500 Views".
            holder.txtViews.setText(videosModel.getViews() + " Views");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If a FullVideoViewFragment is already visible in fragment_player_holder, it
                    // is reused and told to play this video; otherwise a new one replaces whatever
                    // the holder contains. So the first tap creates the player and a later tap
                    // while it is visible only switches the video. The commit is asynchronous, so
                    // the player appears after this click returns.
                    Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_player_holder);
                    if (fragment instanceof FullVideoViewFragment && fragment.isVisible()) {
                        ((FullVideoViewFragment) fragment).initializePlayers(videosModel);
                    } else {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.fragment_player_holder,
                                        new FullVideoViewFragment(videosModel), "FullVideoViewFragment")
                                .commit();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return featuredList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtTitle)
            TextView txtTitle;

            @BindView(R.id.txtUserName)
            TextView txtUserName;

            @BindView(R.id.imgVideoThumb)
            ImageView imgVideoThumb;

            @BindView(R.id.txtDuration)
            TextView txtDuration;

            @BindView(R.id.txtViews)
            TextView txtViews;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Same binding and click behaviour as FeaturedAdapter but over liveList, whose section callApi
     * hides when the list is empty.
     */
    class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.MyViewHolder> {

        @Override
        public LiveAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_featured, parent, false);
            return new LiveAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LiveAdapter.MyViewHolder holder, int position) {
            VideosModel videosModel = liveList.get(position);
            Glide.with(holder.itemView).load(videosModel.getThumbnail()).placeholder(R.drawable.place_holder).into(holder.imgVideoThumb);
            holder.txtTitle.setText(videosModel.getTitle());
            holder.txtUserName.setText(videosModel.getOwner().getUsername());
            holder.txtDuration.setText(videosModel.getDuration());
            holder.txtViews.setText(videosModel.getViews() + " Views");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_player_holder);
                    if (fragment instanceof FullVideoViewFragment && fragment.isVisible()) {
                        ((FullVideoViewFragment) fragment).initializePlayers(videosModel);
                    } else {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.fragment_player_holder,
                                        new FullVideoViewFragment(videosModel), "FullVideoViewFragment")
                                .commit();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return liveList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtTitle)
            TextView txtTitle;

            @BindView(R.id.txtUserName)
            TextView txtUserName;

            @BindView(R.id.imgVideoThumb)
            ImageView imgVideoThumb;

            @BindView(R.id.txtDuration)
            TextView txtDuration;

            @BindView(R.id.txtViews)
            TextView txtViews;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Same row and player behaviour as FeaturedAdapter, reading latestVideosList.
     */
    class LatestAdapter extends RecyclerView.Adapter<LatestAdapter.MyViewHolder> {

        @Override
        public LatestAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_featured, parent, false);
            return new LatestAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LatestAdapter.MyViewHolder holder, int position) {
            VideosModel videosModel = latestVideosList.get(position);
            Glide.with(holder.itemView).load(videosModel.getThumbnail()).placeholder(R.drawable.place_holder).into(holder.imgVideoThumb);
            holder.txtTitle.setText(videosModel.getTitle());
            holder.txtUserName.setText(videosModel.getOwner().getUsername());
            holder.txtDuration.setText(videosModel.getDuration());
            holder.txtViews.setText(videosModel.getViews() + " Views");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_player_holder);
                    if (fragment instanceof FullVideoViewFragment && fragment.isVisible()) {
                        ((FullVideoViewFragment) fragment).initializePlayers(videosModel);
                    } else {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.fragment_player_holder,
                                        new FullVideoViewFragment(videosModel), "FullVideoViewFragment")
                                .commit();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return latestVideosList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtTitle)
            TextView txtTitle;

            @BindView(R.id.txtUserName)
            TextView txtUserName;

            @BindView(R.id.imgVideoThumb)
            ImageView imgVideoThumb;

            @BindView(R.id.txtDuration)
            TextView txtDuration;

            @BindView(R.id.txtViews)
            TextView txtViews;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Same row and player behaviour as FeaturedAdapter, reading topVideosList.
     */
    class TopVideosAdapter extends RecyclerView.Adapter<TopVideosAdapter.MyViewHolder> {

        @Override
        public TopVideosAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_featured, parent, false);
            return new TopVideosAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TopVideosAdapter.MyViewHolder holder, int position) {
            VideosModel videosModel = topVideosList.get(position);
            Glide.with(holder.itemView).load(videosModel.getThumbnail()).placeholder(R.drawable.place_holder).into(holder.imgVideoThumb);
            holder.txtTitle.setText(videosModel.getTitle());
            holder.txtUserName.setText(videosModel.getOwner().getUsername());
            holder.txtDuration.setText(videosModel.getDuration());
            holder.txtViews.setText(videosModel.getViews() + " Views");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_player_holder);
                    if (fragment instanceof FullVideoViewFragment && fragment.isVisible()) {
                        ((FullVideoViewFragment) fragment).initializePlayers(videosModel);
                    } else {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.fragment_player_holder,
                                        new FullVideoViewFragment(videosModel), "FullVideoViewFragment")
                                .commit();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return topVideosList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtTitle)
            TextView txtTitle;

            @BindView(R.id.txtUserName)
            TextView txtUserName;

            @BindView(R.id.imgVideoThumb)
            ImageView imgVideoThumb;

            @BindView(R.id.txtDuration)
            TextView txtDuration;

            @BindView(R.id.txtViews)
            TextView txtViews;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Same row as FeaturedAdapter over exploreTopicsList, with one difference: only the thumbnail
     * reacts to taps.
     */
    class ExploreAdapter extends RecyclerView.Adapter<ExploreAdapter.MyViewHolder> {

        @Override
        public ExploreAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_featured, parent, false);
            return new ExploreAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ExploreAdapter.MyViewHolder holder, int position) {
            VideosModel videosModel = exploreTopicsList.get(position);
            Glide.with(holder.itemView).load(videosModel.getThumbnail()).placeholder(R.drawable.place_holder).into(holder.imgVideoThumb);
            holder.txtTitle.setText(videosModel.getTitle());
            holder.txtUserName.setText(videosModel.getOwner().getUsername());
            holder.txtDuration.setText(videosModel.getDuration());
            holder.txtViews.setText(videosModel.getViews() + " Views");

            // The listener is on the thumbnail, not the whole row, so taps on the title or counts
            // do nothing here.
            holder.imgVideoThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_player_holder);
                    if (fragment instanceof FullVideoViewFragment && fragment.isVisible()) {
                        ((FullVideoViewFragment) fragment).initializePlayers(videosModel);
                    } else {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.fragment_player_holder,
                                        new FullVideoViewFragment(videosModel), "FullVideoViewFragment")
                                .commit();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return exploreTopicsList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtTitle)
            TextView txtTitle;

            @BindView(R.id.txtUserName)
            TextView txtUserName;

            @BindView(R.id.imgVideoThumb)
            ImageView imgVideoThumb;

            @BindView(R.id.txtDuration)
            TextView txtDuration;

            @BindView(R.id.txtViews)
            TextView txtViews;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Shows rhodiumList channels with a poster, name, view count and subscriber count; tapping the
     * image opens that channel.
     */
    class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.MyViewHolder> {

        @Override
        public ChannelAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_channel, parent, false);
            return new ChannelAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChannelAdapter.MyViewHolder holder, int position) {
            final RhodiumChannelModel channelModel = rhodiumList.get(position);
            // Needs a non-null about model on each channel; the poster is center-cropped, with no
            // placeholder set.
            Glide
                    .with(holder.itemView)
                    .load(channelModel.getChannelAboutModel().getPopularPoster())
                    .centerCrop()
                    .into(holder.imgChannel);
            holder.txt_header.setText(channelModel.getChannelName());
            // Both counts are concatenated as-is; for example 350 and 12 give "350 Views" and "12
            // Subscribers".
            holder.txt_sub_header.setText(channelModel.getVIEWS() + " Views");
            holder.txt_sub_counter.setText(channelModel.getSUB() + " Subscribers");

            // Only the image is tappable; no listener is set on the rest of the row here.
            holder.imgChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is turned into text by concatenation; for example id 42 becomes "42".
                    AppConstant.loadFragmentFullMain(getFragmentManager(),
                            new ChannelFragment("" + channelModel.getId()), "ChannelFragment");
                }
            });
        }

        @Override
        public int getItemCount() {
            return rhodiumList.size();
        }


        /**
         * ButterKnife.bind fills all five fields; a row missing any of them throws when the holder
         * is created.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imgChannel)
            ImageView imgChannel;

            @BindView(R.id.layout_row)
            LinearLayout layout_row;

            @BindView(R.id.txt_header)
            TextView txt_header;

            @BindView(R.id.txt_sub_header)
            TextView txt_sub_header;

            @BindView(R.id.txt_sub_counter)
            TextView txt_sub_counter;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }


    /**
     * Banner slider over bntShowcaseList. Titles are rendered as HTML, and a tap plays the video
     * in the shared player.
     */
    public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

        @Override
        public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
            // Inflated with a null parent, so the root element's layout_ attributes produce no
            // LayoutParams here.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_home_slider, null);
            return new SliderAdapterVH(inflate);
        }


        @Override
        public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {

            // position indexes bntShowcaseList as it stands when the page is bound.
            final VideosModel model = bntShowcaseList.get(position);
            Glide.with(viewHolder.itemView)
                    .load(model.getThumbnail())
                    .centerCrop()
                    .placeholder(R.drawable.place_holder)
                    .into(viewHolder.imgSlider);


            // Needs a non-null owner; its avatar shows the profile placeholder while loading.
            Glide.with(viewHolder.itemView)
                    .load(model.getOwner().getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.profile_placeholder)
                    .into(viewHolder.imgProfile);

            viewHolder.txtTitle.setText(Html.fromHtml(model.getTitle()));
            viewHolder.txtUserName.setText(model.getOwner().getUsername());

            // Same player handling as the row adapters: a visible FullVideoViewFragment is reused,
            // otherwise a new one replaces the holder's content.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_player_holder);
                    if (fragment instanceof FullVideoViewFragment && fragment.isVisible()) {
                        ((FullVideoViewFragment) fragment).initializePlayers(model);
                    } else {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.fragment_player_holder,
                                        new FullVideoViewFragment(model), "FullVideoViewFragment")
                                .commit();
                    }
                }
            });
        }

        /**
         * The slider calls getCount, not getItemCount; an empty showcase gives no pages.
         */
        @Override
        public int getCount() {
            return bntShowcaseList.size();
        }

        /**
         * ButterKnife.bind in the constructor fills its two images and two labels from
         * row_item_home_slider.
         */
        class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

            @BindView(R.id.imgSlider)
            ImageView imgSlider;

            @BindView(R.id.imgProfile)
            ImageView imgProfile;

            @BindView(R.id.txtUserName)
            TextView txtUserName;

            @BindView(R.id.txtTitle)
            TextView txtTitle;

            public SliderAdapterVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Overrides BaseFragment's back hook with an empty body, so this fragment takes no action of
     * its own.
     */
    @Override
    public void onBack() {

    }

    /**
     * Replaces the channel at position in place; position must lie between 0 and size-1 of the
     * current rhodiumList, or List.set throws IndexOutOfBoundsException. channelAdapter must
     * already exist, so initView must have run, and every row is redrawn, not just the changed
     * one.
     */
    public void updateChannelList(int position, RhodiumChannelModel channelModel) {
        rhodiumList.set(position, channelModel);
        channelAdapter.notifyDataSetChanged();
    }

}
