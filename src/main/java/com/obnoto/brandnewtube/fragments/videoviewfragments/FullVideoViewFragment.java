/*
 * Shows one video in a player inside the activity's bottom sheet, with its details, like and
 * subscribe actions, and a list of suggested videos below. A VideosModel arrives through the
 * constructor or initializePlayers, and its source picks either the embedded YouTube player or an
 * ExoPlayer for an uploaded file. currentPlaying records which of the two is active, so the play,
 * pause, fullscreen and back handlers talk to the right one. callApiForVideoDetails then fetches a
 * VideoDetailModel and the suggestion list, which setVideoData and SuggestionVideosAdapter
 * display. Tapping a suggestion, or reaching the end with auto-play on, goes through
 * playNextVideo, and dragging the sheet resizes the player between its full and mini forms.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.obnoto.brandnewtube.Model.VideoDetailModel;
import com.obnoto.brandnewtube.Model.VideosModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.activity.MainActivity;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.channelinfo.ChannelFragment;
import com.obnoto.brandnewtube.fragments.profile.AddToPlaylistFragment;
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

public class FullVideoViewFragment extends BaseFragment implements BackPressable {

    View view;
    @BindView(R.id.player_view)
    PlayerView playerView;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;
    @BindView(R.id.rvSuggestionVideos)
    RecyclerView rvSuggestionVideos;
    @BindView(R.id.nestedScrollVideo)
    NestedScrollView nestedScroll;
    @BindView(R.id.relativeProgress)
    RelativeLayout relativeProgress;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtViews)
    TextView txtViews;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.btnShowMore)
    Button btnShowMore;
    @BindView(R.id.txtLikeCount)
    TextView txtLikeCount;
    @BindView(R.id.txtDislikeCount)
    TextView txtDislikeCount;
    @BindView(R.id.txtChannelName)
    TextView txtChannelName;
    @BindView(R.id.txtSubscribe)
    TextView txtSubscribe;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @BindView(R.id.txtCommentsMessage)
    TextView txtCommentsMessage;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.switchAutoPlay)
    SwitchCompat switchAutoPlay;
    @BindView(R.id.imgLike)
    ImageView imgLike;
    @BindView(R.id.imgDisLike)
    ImageView imgDisLike;
    @BindView(R.id.imgAllComments)
    ImageView imgAllComments;
    @BindView(R.id.linearSubscribe)
    LinearLayout linearSubscribe;
    @BindView(R.id.linearLiveChat)
    LinearLayout linearLiveChat;
    @BindView(R.id.imgSubscribe)
    ImageView imgSubscribe;
    @BindView(R.id.txtSubscribeBtn)
    TextView txtSubscribeBtn;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    /**
     * Looked up inside the PlayerView's controller by initializePlayer, so it stays null until an
     * uploaded video has been played; onFullScreenClick changes its icon.
     */
    ImageView fullscreenButton;
    /**
     * The video requested for playing. It is read back from the arguments JSON when the view is
     * recreated with saved state, and initializePlayers replaces it when a different video is
     * opened.
     */
    VideosModel videosModelParse;
    @BindView(R.id.txtViewers)
    TextView txtViewers;
    @BindView(R.id.imgPlayPause)
    ImageView imgPlayPause;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youtubePlayerView;
    @BindView(R.id.linearMain)
    RelativeLayout linearMain;
    @BindView(R.id.relativePlayerMain)
    RelativeLayout relativePlayerMain;
    @BindView(R.id.relativePlayer)
    RelativeLayout relativePlayer;
    @BindView(R.id.relativeBottom)
    RelativeLayout relativeBottom;
    @BindView(R.id.txtBottomTitle)
    TextView txtBottomTitle;
    @BindView(R.id.txtBottomName)
    TextView txtBottomName;

    /**
     * True while either player is in fullscreen. onBack combines it with currentPlaying to choose
     * between leaving fullscreen and popping the fragment.
     */
    boolean fullscreen = false;
    boolean isShowMore = false;
    /**
     * Set by the pull-to-refresh listener so callApiForVideoDetails shows the refresh spinner
     * instead of the full-page progress; it is cleared when the response arrives.
     */
    boolean isRefresh = false;
    SimpleExoPlayer player;
    /**
     * Replaced on each successful detail response. The adapter and playNextVideo both index it,
     * the latter through currentPlayPos.
     */
    ArrayList<VideosModel> suggestedList;
    /**
     * Null until the first detail response. The like, dislike, subscribe, share, playlist, comment
     * and channel handlers all read it.
     */
    private VideoDetailModel videoDetailModel;
    /**
     * Set in onReady once the embedded player is initialized. While it is non-null, later YouTube
     * videos are started with loadVideo instead of initializing the view again.
     */
    YouTubePlayer youTubePlayerMain;
    /**
     * Follows the YouTube player's state; the mini play/pause code reads it to pick the icon and
     * the action.
     */
    YouTubePlayerTracker tracker;
    /**
     * Holds "youtube" or "uploaded" once a video starts and is empty before that. It decides which
     * player the resume, pause, collapse and back code addresses.
     */
    String currentPlaying = "";
    /**
     * Index into suggestedList of the suggestion to play next through playNextVideo, or -1 when
     * none is chosen. Each successful detail response resets it to -1.
     */
    int currentPlayPos = -1;
    /**
     * Not reassigned in this class, so each sheet setup here puts the sheet into STATE_EXPANDED
     * and always applies the 60sdp peek height.
     */
    int bottomSheetState = BottomSheetBehavior.STATE_EXPANDED;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    /**
     * Used when the fragment is recreated by the framework. videosModelParse is then read back
     * from the arguments in onCreateView.
     */
    public FullVideoViewFragment() {
    }

    /** The model also goes in the arguments, so that a recreated player opens the video again. */
    public FullVideoViewFragment(VideosModel videosModelParse) {
        this.videosModelParse = videosModelParse;
        Bundle arguments = new Bundle();
        // Gson writes the model as JSON under the key videosModelParse. onCreateView reads it
        // back, and initializePlayers and playNextVideo overwrite it.
        arguments.putString("videosModelParse", new Gson().toJson(videosModelParse));
        setArguments(arguments);
    }

    /**
     * Inflates the layout and binds the views with ButterKnife before initView runs, because
     * initView and everything it starts use the bound fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only with saved state is the model restored from the arguments; on a fresh start the
        // value set by the constructor is used.
        if (savedInstanceState != null) {
            videosModelParse = new Gson().fromJson(getArguments().getString("videosModelParse"), VideosModel.class);
        }
        view = inflater.inflate(R.layout.fragment_full_video_view, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Leaves fullscreen first if it is on, otherwise pops this fragment. YouTube fullscreen is
     * left through the player view, whose exit listener also resets the flag and the bars;
     * uploaded-video fullscreen is toggled off by onFullScreenClick.
     */
    @Override
    public void onBack() {
        if (fullscreen && currentPlaying.equalsIgnoreCase("youtube")){
            youtubePlayerView.exitFullScreen();
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // setSystemUiVisibility replaces all flags, so this call overrides the value set above
            // with a light status bar on API 23+.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        else if (fullscreen) {
            onFullScreenClick();
        }
        else{
            // Not in fullscreen: one entry is popped from the parent fragment manager's back
            // stack.
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Sets up the sheet, theme background and auto-play switch, and then starts the stored video.
     * Passing null to initializePlayers means play videosModelParse as it came from the
     * constructor or arguments.
     */
    @Override
    public void initView() {
        setupBottomPlayer();
        // Only the value light_theme selects the light background; any other value gets the dark
        // one.
        if (ThemePreferences.getStringPreference(getActivity(),"current_theme").equals("light_theme")){
            btnShowMore.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.light_edit_text_bg));
        }
        else{
            btnShowMore.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.dark_edit_text_bg));
        }
        // The switch starts from the stored auto_play value, and its listener below writes each
        // change back.
        boolean autoPlay = SecurePreferences.getBooleanPreference(getActivity(), "auto_play");
        switchAutoPlay.setChecked(autoPlay);
        rvSuggestionVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        initializePlayers(null);
        // The details' pull stays with the refresh layout and is not passed on to the sheet.
        swipeToRefresh.setNestedScrollingEnabled(false);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Refreshes the video whose details are on screen. Before any details have arrived
                // it falls back to the requested model's id.
                callApiForVideoDetails(videoDetailModel != null ? videoDetailModel.getVideoId() : videosModelParse.getVideoId());
            }
        });
        switchAutoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The end-of-video handlers read this preference again each time, so a change
                // applies to the next video that ends.
                SecurePreferences.savePreferences(getActivity(), "auto_play", isChecked);
            }
        });
    }

    /**
     * Starts playback of a video. With null it plays the stored videosModelParse. A model with the
     * same id as the shown details only re-opens the sheet and resumes the active player. Any
     * other model replaces the stored one, stops both players and loads it. A live model, one with
     * a non-empty goLive, also gets a LiveCommentFragment added to frameVideo on the child back
     * stack, tagged CommentFragment.
     */
    public void initializePlayers(VideosModel videosModelParse) {
        if (videosModelParse == null) {
            if (!this.videosModelParse.getGoLive().isEmpty()) {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
                ft.addToBackStack(null);
                ft.add(R.id.frameVideo, new LiveCommentFragment(this.videosModelParse.getVideoId(), this.videosModelParse.getId()), "CommentFragment").commit();
            }
        } else if (videosModelParse.getGoLive().isEmpty() == false) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
            ft.addToBackStack(null);
            ft.add(R.id.frameVideo, new LiveCommentFragment(videosModelParse.getVideoId(), videosModelParse.getId()), "CommentFragment").commit();
        }

        if (videosModelParse != null) {
            // Same id as the details on screen means the same video: the sheet is set up again and
            // playback resumes without reloading anything.
            if (videoDetailModel != null && videoDetailModel.getId() == videosModelParse.getId()) {
                FrameLayout bottomSheet = activity.findViewById(R.id.fragment_player_holder);
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setHideable(false);
                bottomSheetBehavior.setState(bottomSheetState);
                // The peek height matches the 60sdp height of the mini player set in onResize and
                // the padding added in manageSpaceAtTheBottom.
                int px = getResources().getDimensionPixelSize(R.dimen._60sdp);
                if (bottomSheetState != BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setPeekHeight(px);
                }
                // Resumes whichever player is active; the YouTube call waits until that player is
                // ready.
                if(player != null && currentPlaying.equals("uploaded")){
                    player.setPlayWhenReady(true);
                }
                else{
                    if(youtubePlayerView != null)
                        youtubePlayerView.getYouTubePlayerWhenReady(YouTubePlayer::play);
                }

            } else {
                // The new model replaces the stored one before loading, so the later getSource,
                // getYoutube and getVideoLocation calls read the new video, and the arguments too,
                // so that a recreated player opens it.
                this.videosModelParse = videosModelParse;
                getArguments().putString("videosModelParse", new Gson().toJson(videosModelParse));
                FrameLayout bottomSheet = activity.findViewById(R.id.fragment_player_holder);
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setHideable(false);
                bottomSheetBehavior.setState(bottomSheetState);
                int px = getResources().getDimensionPixelSize(R.dimen._60sdp);
                if (bottomSheetState != BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setPeekHeight(px);
                }

                // The old video is stopped in both players before the new one starts, whatever
                // kind it was.
                if (youTubePlayerMain != null) {
                    youTubePlayerMain.pause();
                }
                releasePlayer();
                // Offline, the new model is stored and the sheet set up, but nothing plays, no
                // details are fetched and no message is shown.
                if (AppConstant.isOnline(getActivity())) {
                    // The source is compared case-insensitively. Anything other than YouTube is
                    // treated as an uploaded file and played from getVideoLocation.
                    if (this.videosModelParse.getSource().equalsIgnoreCase("YouTube")) {
                        playerView.setVisibility(View.GONE);
                        spin_kit.setVisibility(View.GONE);
                        youtubePlayerView.setVisibility(View.VISIBLE);
                        // After the first initialization, loadVideo only swaps the video at
                        // position 0; the view is initialized only when no player exists yet.
                        if (youTubePlayerMain != null) {
                            currentPlaying = "youtube";
                            youTubePlayerMain.loadVideo(this.videosModelParse.getYoutube(), 0f);
                        } else {
                            initializeYoutubePlayer(this.videosModelParse.getYoutube());
                        }

                    } else {
                        playerView.setVisibility(View.VISIBLE);
                        spin_kit.setVisibility(View.VISIBLE);
                        youtubePlayerView.setVisibility(View.GONE);
                        initializePlayer(this.videosModelParse.getVideoLocation());
                    }
                    // Details are requested after playback has been started, for both kinds of
                    // player.
                    callApiForVideoDetails(this.videosModelParse.getVideoId());
                }
            }
        } else if (AppConstant.isOnline(getActivity())) {
            if (this.videosModelParse.getSource().equalsIgnoreCase("YouTube")) {
                playerView.setVisibility(View.GONE);
                spin_kit.setVisibility(View.GONE);
                youtubePlayerView.setVisibility(View.VISIBLE);
                if (youTubePlayerMain != null) {
                    currentPlaying = "youtube";
                    youTubePlayerMain.loadVideo(this.videosModelParse.getYoutube(), 0f);
                } else {
                    initializeYoutubePlayer(this.videosModelParse.getYoutube());
                }

            } else {
                playerView.setVisibility(View.VISIBLE);
                spin_kit.setVisibility(View.VISIBLE);
                youtubePlayerView.setVisibility(View.GONE);
                initializePlayer(this.videosModelParse.getVideoLocation());
            }
            callApiForVideoDetails(this.videosModelParse.getVideoId());
        } else {
            showToast(1, "Please check internet connection");
        }
    }

    /**
     * Fetches the details of videoId. On an api_status of 200 it fills the page through
     * setVideoData and replaces the suggestion list and its adapter. Any open comment or reply
     * panel is closed first. While waiting it shows either the refresh spinner, when isRefresh is
     * set, or the full-page progress, and the callback undoes whichever was shown whatever the
     * result.
     */
    private void callApiForVideoDetails(String videoId) {
        // Each panel found pops one entry from the child back stack, so with both open two entries
        // are popped.
        if (getChildFragmentManager().findFragmentByTag("CommentFragment") != null) {
            getChildFragmentManager().popBackStack();
        }
        if (getChildFragmentManager().findFragmentByTag("CommentReplayFragment") != null) {
            getChildFragmentManager().popBackStack();
        }
        if (isRefresh) {
            swipeToRefresh.setRefreshing(true);
        } else {
            relativeProgress.setVisibility(View.VISIBLE);
            nestedScroll.setVisibility(View.GONE);
        }
        // The body carries the session, user and device id. If reading them throws, the request
        // still goes out with whatever fields were put before the failure.
        JSONObject object = new JSONObject();
        String session_id = "", user_id = "";
        try {
            session_id = SecurePreferences.getStringPreference(getActivity(), "session_id");
            user_id = SecurePreferences.getStringPreference(getActivity(), "user_id");
            // ANDROID_ID is the platform's per-device identifier string.
            String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            object.put("s", session_id);
            object.put("user_id", user_id);
            object.put("android_id", android_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The video id is appended directly to the GET_VIDEO_DETAIL string.
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_VIDEO_DETAIL + videoId, object, false, new CallBack() {
            @Override
            public void onResponse(String response, boolean responseValue) {
                if (isRefresh) {
                    swipeToRefresh.setRefreshing(false);
                    isRefresh = false;
                } else {
                    relativeProgress.setVisibility(View.GONE);
                    nestedScroll.setVisibility(View.VISIBLE);
                }
                // Every response scrolls the details back to the top, so a newly opened video
                // starts at its title.
                nestedScroll.fullScroll(NestedScrollView.FOCUS_UP);
                if (responseValue) {
                    try {
                        // Reset before parsing. Trace: a video ends with auto-play on and
                        // playNextVideo plays entry 0. The end handler may move the index to 1,
                        // but once this response arrives it is -1 again either way, so the next
                        // end plays entry 0 of the new list.
                        currentPlayPos = -1;
                        JSONObject mainObject = new JSONObject(response);
                        // getString coerces a numeric status to text, so 200 matches as a number
                        // or a string. Any other status leaves the page, the list and the adapter
                        // unchanged and shows no message.
                        if (mainObject.getString("api_status").equals("200")) {
                            JSONObject jsonObject = mainObject.getJSONObject("data");

                            // The whole data object maps to VideoDetailModel; suggested_videos is
                            // then read separately as a list of VideosModel.
                            videoDetailModel = new Gson().fromJson(mainObject.getJSONObject("data").toString(), VideoDetailModel.class);
                            setVideoData();
                            JSONArray jsonArray = jsonObject.getJSONArray("suggested_videos");
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<VideosModel>>() {
                            }.getType();
                            suggestedList = gson.fromJson(jsonArray.toString(), listType);
                            // A new adapter is set each time. It reads suggestedList directly
                            // rather than keeping a copy.
                            rvSuggestionVideos.setAdapter(new SuggestionVideosAdapter());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    // On failure the response text itself is the toast message.
                    showToast(1, response);
                }
            }
        });

    }


    /**
     * Initializes the embedded player view and plays the given YouTube id once it is ready.
     * onReady keeps the player in youTubePlayerMain for later loadVideo calls and attaches the
     * tracker that the mini controls read. The fullscreen listener keeps the fullscreen flag, the
     * orientation, the system bars and the full_screen preference in step with the player.
     */
    private void initializeYoutubePlayer(String youtube) {
        // Set before the player is ready, so the pause and play requests made in between go to the
        // YouTube side.
        currentPlaying = "youtube";
        // Hides the menu button, the title and both custom actions in the player's own controls.
        youtubePlayerView.getPlayerUiController().showMenuButton(false);
        youtubePlayerView.getPlayerUiController().showVideoTitle(false);
        youtubePlayerView.getPlayerUiController().showCustomAction1(false);
        youtubePlayerView.getPlayerUiController().showCustomAction2(false);
        youtubePlayerView.initialize(new YouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                youTubePlayerMain = youTubePlayer;
                youTubePlayer.loadVideo(youtube, 0);
                tracker = new YouTubePlayerTracker();
                youTubePlayer.addListener(tracker);
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                // At the end of a video with auto-play on, the next suggestion starts.
                // playNextVideo plays the entry at currentPlayPos first, and the index moves on
                // only afterwards and only if it is not -1: from -1, entry 0 plays and the index
                // becomes 1, unless the details response has already reset it.
                if(state == PlayerConstants.PlayerState.ENDED){
                    boolean autoPlay = SecurePreferences.getBooleanPreference(getActivity(), "auto_play");
                    if(autoPlay){
                        playNextVideo();
                        if(currentPlayPos != -1){
                            currentPlayPos = currentPlayPos + 1;
                        }
                    }
                }
            }

            @Override
            public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {

            }

            @Override
            public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {

            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {

            }

            @Override
            public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {

            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {

            }

            @Override
            public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {

            }

        });

        youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {

            @Override
            public void onYouTubePlayerEnterFullScreen() {
                // Entering fullscreen switches to landscape, hides the system bars and stores true
                // under full_screen; exiting reverses all three.
                fullscreen = true;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                hideSystemUi();
                SecurePreferences.savePreferences(activity, "full_screen", true);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                fullscreen = false;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                showSystemUi();
                SecurePreferences.savePreferences(activity, "full_screen", false);
            }

        });
    }

    /**
     * Always builds a new SimpleExoPlayer into the field. The previous instance must already be
     * released through releasePlayer, as playNextVideo and initializePlayers do, or it keeps playing
     * unreferenced.
     */
    private void initializePlayer(String videoLocation) {
        currentPlaying = "uploaded";
        // Playback errors are shown in the PlayerView as the text chosen by
        // PlayerErrorMessageProvider.
        playerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
        playerView.requestFocus();
        // exo_fullscreen_icon is looked up in the PlayerView's controller layout, and its click
        // listener is set again each time a player is built.
        fullscreenButton = playerView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFullScreenClick();
            }
        });
        // The user agent is built from the app name. Media items load through this factory, and
        // the PlayerView serves as the ad view provider.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), getActivity().getResources().getString(R.string.app_name)));
        DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(dataSourceFactory).setAdViewProvider(playerView);
        player = new SimpleExoPlayer.Builder(getActivity()).setMediaSourceFactory(factory).build();
        player.addListener(new PlayerEventListener());
        // The true argument lets ExoPlayer handle audio focus for this playback.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        playerView.setPlayer(player);
        // Play-when-ready and a seek to window 0, position 0 are set before the item is given and
        // prepared, so playback starts from the beginning as soon as the player is ready.
        player.setPlayWhenReady(true);
        player.seekTo(0, 0);
        MediaItem mediaItem = MediaItem.fromUri(videoLocation);
        player.setMediaItem(mediaItem);
        player.prepare();

    }

    /**
     * Fills the details page and the mini strip's title and name from videoDetailModel, which must
     * already be set. For the liked, disliked, subscribed and comments flags, 1 means set and any
     * other value means unset. The like, dislike and subscribe handlers later change both the
     * model and these same views.
     */
    private void setVideoData() {
        Glide.with(getActivity()).load(videoDetailModel.getOwnerModel().getAvatar()).centerCrop().into(imgProfile);
        txtTitle.setText(Html.fromHtml(videoDetailModel.getTitle()));
        txtBottomTitle.setText(Html.fromHtml(videoDetailModel.getTitle()));
        txtBottomName.setText(videoDetailModel.getOwnerModel().getUsername());
        txtChannelName.setText(videoDetailModel.getOwnerModel().getUsername());
        txtViews.setText(videoDetailModel.getViews() + " Views");
        String description = videoDetailModel.getEditDescription();
        // One host name in the description text is replaced by another before the HTML is
        // rendered.
        description = description.replace("youtube.com","videosite.example");
        txtDescription.setText(Html.fromHtml(description));
        // The description starts collapsed to three lines with an ellipsis; onShowMoreClick
        // expands it.
        txtDescription.setMaxLines(3);
        txtDescription.setEllipsize(TextUtils.TruncateAt.END);
        txtLikeCount.setText("" + videoDetailModel.getLikes());
        txtDislikeCount.setText("" + videoDetailModel.getDislikes());
        if (videoDetailModel.getIsLiked() == 1) {
            imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        if (videoDetailModel.getIsDisliked() == 1) {
            imgDisLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            imgDisLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        txtSubscribe.setText("" + videoDetailModel.getOwnerModel().getTotalSubs());
        if (videoDetailModel.getIsSubscribed() == 1) {
            txtSubscribeBtn.setText("Subscribed");
            imgSubscribe.setImageResource(R.drawable.ic_done_24);
            linearSubscribe.setBackgroundColor(getResources().getColor(R.color.dialog_bg));
        } else {
            txtSubscribeBtn.setText("Subscribe");
            imgSubscribe.setImageResource(R.drawable.ic_plus_add);
            linearSubscribe.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        // With comments disabled, the count and arrow are hidden and the server's message replaces
        // the Comments label.
        if (videoDetailModel.getEnableComments() == 1) {
            txtCommentsMessage.setText("Comments");
            txtComments.setVisibility(View.VISIBLE);
            imgAllComments.setVisibility(View.VISIBLE);
            txtComments.setText("" + videoDetailModel.getTotalComments());

        } else {
            txtComments.setVisibility(View.GONE);
            imgAllComments.setVisibility(View.GONE);
            txtCommentsMessage.setText(videoDetailModel.getEnableCommentMessage());

        }
        // The live chat entry is shown only for live videos, those with a non-empty goLive.
        if (!videoDetailModel.getGoLive().isEmpty()) {
            linearLiveChat.setVisibility(View.VISIBLE);
        } else {
            linearLiveChat.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the description between three lines and its full length, and flips the button text
     * to match.
     */
    @OnClick(R.id.btnShowMore)
    void onShowMoreClick() {
        if (isShowMore) {
            isShowMore = false;
            btnShowMore.setText("Show more");
            txtDescription.setMaxLines(3);
            txtDescription.setEllipsize(TextUtils.TruncateAt.END);

        } else {
            isShowMore = true;
            btnShowMore.setText("Show less");
            // Integer.MAX_VALUE as the line limit removes the cap; the ellipsize setting stays but
            // has nothing to cut.
            txtDescription.setMaxLines(Integer.MAX_VALUE);

        }

    }

    /**
     * Chooses the text the PlayerView shows for a playback error. Only renderer errors caused by a
     * decoder initialization failure get specific text; every other error gets Playback failed.
     */
    private class PlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {
        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = "Playback failed";
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) cause;
                    // A null codecInfo means no decoder was picked. A DecoderQueryException cause
                    // means the device's decoder list could not be queried; otherwise
                    // secureDecoderRequired tells whether a secure decoder was needed.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = "Unable to query device decoders";
                        } else if (decoderInitializationException.secureDecoderRequired) {

                            errorString = "This device does not provide a secure decoder for <xliff:g id=\"mime_type\">%1$s</xliff:g>";
                        } else {

                            errorString = "This device does not provide a decoder for <xliff:g id=\"mime_type\">%1$s</xliff:g>";
                        }
                    } else {

                        errorString = "Unable to instantiate decoder <xliff:g id=\"decoder_name\">%1$s</xliff:g>";
                    }
                }
            }
            // The first element of the pair is 0 for every error.
            return Pair.create(0, errorString);
        }
    }

    /**
     * Drives the loading spinner from ExoPlayer's states and, at STATE_ENDED with auto-play on,
     * starts the next suggestion in the same way as the YouTube listener.
     */
    private class PlayerEventListener implements Player.EventListener {
        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // The spinner shows while buffering and hides once the player is ready.
            if (state == Player.STATE_BUFFERING) {
                spin_kit.setVisibility(View.VISIBLE);
            }
            if (state == Player.STATE_READY) {
                spin_kit.setVisibility(View.GONE);
            }
            if (state == Player.STATE_ENDED) {
                boolean autoPlay = SecurePreferences.getBooleanPreference(getActivity(), "auto_play");
                if(autoPlay){
                    playNextVideo();
                    if(currentPlayPos != -1){
                        currentPlayPos = currentPlayPos + 1;
                    }
                }
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }
    }

    /**
     * Plays suggestedList[currentPlayPos], with -1 treated as 0. Does nothing while suggestedList
     * is not loaded or empty; otherwise the caller must make sure it holds that index, or get()
     * throws. The current player is stopped first. A YouTube player is only paused so it can be
     * reused through loadVideo. An ExoPlayer is released because initializePlayer always builds a
     * new one.
     */
    private void playNextVideo(){
        if (suggestedList == null || suggestedList.isEmpty()) {
            return;
        }
        if(currentPlaying.equalsIgnoreCase("youtube")){
            if (youTubePlayerMain != null) {
                youTubePlayerMain.pause();
            }
        }
        else{
            releasePlayer();
        }
        if(currentPlayPos == -1){
            currentPlayPos = 0;
        }
        if(suggestedList.get(currentPlayPos).getSource().equalsIgnoreCase("YouTube")){
            if(youTubePlayerMain != null){
                currentPlaying = "youtube";
                youTubePlayerMain.loadVideo(suggestedList.get(currentPlayPos).getYoutube(),0f);
            }
            else{
                initializeYoutubePlayer(suggestedList.get(currentPlayPos).getYoutube());
            }
            youtubePlayerView.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            spin_kit.setVisibility(View.GONE);
        }
        else{
            youtubePlayerView.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            spin_kit.setVisibility(View.VISIBLE);
            initializePlayer(suggestedList.get(currentPlayPos).getVideoLocation());
        }
        // A live suggestion also gets its live comment panel, as in initializePlayers.
        if (!suggestedList.get(currentPlayPos).getGoLive().isEmpty()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
            ft.addToBackStack(null);
            ft.add(R.id.frameVideo, new LiveCommentFragment(suggestedList.get(currentPlayPos).getVideoId(), suggestedList.get(currentPlayPos).getId()), "CommentFragment").commit();
        }
        // The arguments now hold the suggestion, so a recreated fragment reopens it; the
        // videosModelParse field is not updated here.
        getArguments().putString("videosModelParse", new Gson().toJson(suggestedList.get(currentPlayPos)));
        callApiForVideoDetails(suggestedList.get(currentPlayPos).getVideoId());
    }

    /**
     * Releases the ExoPlayer and drops the reference, so the null checks elsewhere treat it as
     * gone. With no player it does nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }

    }

    /**
     * Lists suggestedList as it is at bind time; it is attached only right after the list has been
     * assigned. A tap on a row stores that row's position in currentPlayPos and plays it through
     * playNextVideo.
     */
    public class SuggestionVideosAdapter extends RecyclerView.Adapter<SuggestionVideosAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_suggestion_video, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            final VideosModel videosModel = suggestedList.get(position);
            Glide.with(holder.itemView).load(videosModel.getThumbnail()).into(holder.imgVideoThumb);
            holder.txtTitle.setText(Html.fromHtml(videosModel.getTitle()));
            holder.txtUserName.setText(videosModel.getOwner().getUsername());
            holder.txtDuration.setText(videosModel.getDuration());
            // Joins the view count and the server's time text: for example, 120 views gives "120
            // Views - " followed by getTimeAlpha().
            holder.txtViewAndDate.setText(videosModel.getViews() + " Views - " + videosModel.getTimeAlpha());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the one captured when the row was bound.
                    currentPlayPos = position;
                    playNextVideo();
                }
            });
        }

        @Override
        public int getItemCount() {
            return suggestedList.size();
        }

        /**
         * Holds the five row views; ButterKnife.bind fills them through the generated binding
         * class.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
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

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Toggles fullscreen for the uploaded-video player. Leaving restores the open icon, portrait
     * orientation and a 160sdp-high player. Entering stretches the player to fill its parent,
     * switches to landscape and hides the system bars. Both directions update the fullscreen flag
     * and the full_screen preference. It uses fullscreenButton, so it relies on initializePlayer
     * having run.
     */
    private void onFullScreenClick() {
        if (fullscreen) {
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_open));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 160sdp is the inline player height; entering fullscreen sets MATCH_PARENT for both
            // sides instead.
            params.height = (int) getResources().getDimension(R.dimen._160sdp);
            playerView.setLayoutParams(params);
            showSystemUi();
            fullscreen = false;
            SecurePreferences.savePreferences(activity, "full_screen", false);
        } else {
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_close));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(params);
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            hideSystemUi();
            SecurePreferences.savePreferences(activity, "full_screen", true);
            fullscreen = true;
        }

    }

    /**
     * Each time the fragment resumes, the full_screen preference is rewritten from the fullscreen
     * flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (fullscreen) {
            SecurePreferences.savePreferences(activity, "full_screen", true);
        } else {
            SecurePreferences.savePreferences(activity, "full_screen", false);
        }
    }

    /**
     * Pauses both players without releasing them, so their position is kept; nothing in this class
     * restarts playback on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if (youtubePlayerView != null) {
            youtubePlayerView.getYouTubePlayerWhenReady(YouTubePlayer::pause);
        }
    }

    /**
     * The ExoPlayer and the YouTube view are released when the fragment is destroyed, not when its
     * view is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        if (youtubePlayerView != null)
            youtubePlayerView.release();

    }

    /**
     * Toggles the subscription to the video's owner. The owner id, user id and session go in the
     * URL query and the JSON body stays empty. Offline, nothing happens.
     */
    @OnClick(R.id.linearSubscribe)
    void onSubscribeClick() {
        if (AppConstant.isOnline(getActivity())) {
            JSONObject object = new JSONObject();
            String user_id = "", session_id = "";
            user_id = SecurePreferences.getStringPreference(getActivity(), "user_id");
            session_id = SecurePreferences.getStringPreference(getActivity(), "session_id");

            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.SUBSCRIBE_CHANNEL + videoDetailModel.getOwnerModel().getId() + "&user_id=" + user_id + "&s=" + session_id, object, true, new CallBack() {
                @Override
                public void onResponse(String response, boolean responseValue) {
                    if (responseValue) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("api_status").equals("200")) {
                                // Code 0 means the channel is now unsubscribed: the button returns
                                // to Subscribe and the count drops by one. Any other code means
                                // subscribed, and the count rises by one, for example from 41 to
                                // 42.
                                if (object.getInt("code") == 0) {
                                    txtSubscribeBtn.setText("Subscribe");
                                    imgSubscribe.setImageResource(R.drawable.ic_plus_add);
                                    linearSubscribe.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                    long count = videoDetailModel.getOwnerModel().getTotalSubs();
                                    videoDetailModel.getOwnerModel().setTotalSubs(--count);
                                    txtSubscribe.setText("" + videoDetailModel.getOwnerModel().getTotalSubs());
                                } else {
                                    txtSubscribeBtn.setText("Subscribed");
                                    imgSubscribe.setImageResource(R.drawable.ic_done_24);
                                    linearSubscribe.setBackgroundColor(getResources().getColor(R.color.dialog_bg));
                                    long count = videoDetailModel.getOwnerModel().getTotalSubs();
                                    videoDetailModel.getOwnerModel().setTotalSubs(++count);
                                    txtSubscribe.setText("" + videoDetailModel.getOwnerModel().getTotalSubs());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showToast(1, response);
                    }
                }
            });
        }

    }

    /**
     * Shows the message as a snackbar anchored to linearMain.
     */
    public void showMessage(String message) {

        AppConstant.showSnackBar(message, linearMain);
    }

    /**
     * Changes the like state and counts locally at once, then sends the action up, both when
     * adding and when removing the like. Trace: liked 0, disliked 1, 10 likes and 3 dislikes
     * become liked 1, disliked 0, 11 likes and 2 dislikes. Liked 1 becomes 0, and 10 likes become
     * 9. The response does not change these values.
     */
    @OnClick(R.id.imgLike)
    void onLikeClick() {
        if (videoDetailModel.getIsLiked() == 0) {
            if (videoDetailModel.getIsDisliked() == 1) {
                imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                imgDisLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
                videoDetailModel.setIsLiked(1);
                videoDetailModel.setIsDisliked(0);
                int count = videoDetailModel.getLikes();
                videoDetailModel.setLikes(++count);
                count = videoDetailModel.getDislikes();
                videoDetailModel.setDislikes(--count);
                showMessage("Added to like");
            } else {
                imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                videoDetailModel.setIsLiked(1);
                int count = videoDetailModel.getLikes();
                videoDetailModel.setLikes(++count);
                showMessage("Added to like");
            }
        } else {
            imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
            videoDetailModel.setIsLiked(0);
            int count = videoDetailModel.getLikes();
            videoDetailModel.setLikes(--count);
            showMessage("Remove from like");
        }
        txtLikeCount.setText("" + videoDetailModel.getLikes());
        txtDislikeCount.setText("" + videoDetailModel.getDislikes());
        callApiForLikeDislike("up");
    }

    /**
     * Works like onLikeClick with the roles swapped and the action down. For example, liked 1, 10
     * likes and 3 dislikes become disliked 1, 9 likes and 4 dislikes.
     */
    @OnClick(R.id.imgDisLike)
    void onDislikeClick() {
        if (videoDetailModel.getIsDisliked() == 0) {
            if (videoDetailModel.getIsLiked() == 1) {
                imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
                imgDisLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                videoDetailModel.setIsLiked(0);
                videoDetailModel.setIsDisliked(1);
                int count = videoDetailModel.getLikes();
                videoDetailModel.setLikes(--count);
                count = videoDetailModel.getDislikes();
                videoDetailModel.setDislikes(++count);
                showMessage("Added to dislike");
            } else {
                imgDisLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                videoDetailModel.setIsDisliked(1);
                int count = videoDetailModel.getDislikes();
                videoDetailModel.setDislikes(++count);
                showMessage("Added to dislike");
            }
        } else {
            imgDisLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
            videoDetailModel.setIsDisliked(0);
            int count = videoDetailModel.getDislikes();
            videoDetailModel.setDislikes(--count);
            showMessage("Removed from dislike");
        }
        txtDislikeCount.setText("" + videoDetailModel.getDislikes());
        txtLikeCount.setText("" + videoDetailModel.getLikes());
        callApiForLikeDislike("down");
    }

    /**
     * Posts the session, user, video id and action. A success response is only parsed and logged;
     * a failure shows the response text as a toast.
     */
    private void callApiForLikeDislike(String action) {
        JSONObject object = new JSONObject();
        try {
            object.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            object.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            object.put("video_id", videoDetailModel.getId());
            object.put("action", action);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.LIKE_DISLIKE_VIDEO, object, false, new CallBack() {
            @Override
            public void onResponse(String response, boolean responseValue) {
                if (responseValue) {
                    try {
                        JSONObject mainObject = new JSONObject(response);
                        Log.d("Response", response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(1, response);
                }
            }
        });
    }

    /**
     * Shares a plain-text link built from the video's short id through the platform's ACTION_SEND
     * intent.
     */
    @OnClick(R.id.linearShare)
    void onShareClick() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://videosite.example/v/" + videoDetailModel.getShortId());
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Opens the playlist picker in frameFullVideo under the tag AddToPlaylistFragment; the sheet
     * callback pops it when the sheet is expanded. The video id is passed as a string.
     */
    @OnClick(R.id.linearAddTo)
    void onAddClick() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
        ft.addToBackStack(null);
        ft.add(R.id.frameFullVideo, new AddToPlaylistFragment(videoDetailModel.getId() + ""), "AddToPlaylistFragment").commit();

    }

    /**
     * Opens comments in frameVideo under the tag CommentFragment, the same tag as the live panel,
     * so callApiForVideoDetails closes it when another video loads.
     */
    @OnClick(R.id.linearComments)
    void onCommentsClick() {

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
        ft.addToBackStack(null);
        ft.add(R.id.frameVideo, new CommentFragment(videoDetailModel), "CommentFragment").commit();

    }

    /**
     * Unlike the live panel added in initializePlayers, this one is tagged LiveCommentFragment, a
     * tag callApiForVideoDetails does not look for.
     */
    @OnClick(R.id.linearLiveChat)
    void onLiveChatClick() {

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
        ft.addToBackStack(null);
        ft.add(R.id.frameVideo, new LiveCommentFragment(videoDetailModel.getVideoId(),videoDetailModel.getId()), "LiveCommentFragment").commit();

    }


    /**
     * Configures the activity's bottom sheet that holds this fragment: not hideable, expanded,
     * with a 60sdp peek height. Its callback updates the mini play/pause icon, the activity's
     * bottom menu and the main container's bottom padding as the sheet collapses, expands or
     * hides, and it resizes the player while the sheet slides. A back stack listener on the
     * activity's fragment manager collapses an expanded sheet whenever that stack changes.
     */
    private void setupBottomPlayer() {
        FrameLayout bottomSheet = getActivity().findViewById(R.id.fragment_player_holder);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(bottomSheetState);
        int px = getResources().getDimensionPixelSize(R.dimen._60sdp);
        if (bottomSheetState != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setPeekHeight(px);
        }
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int state) {
                // On collapse the mini icon shows pause when the active player is buffering or
                // playing, and play otherwise. For the ExoPlayer, loading and STATE_IDLE also
                // count as playing.
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (currentPlaying.equalsIgnoreCase("youtube")) {
                        // The tracker exists only after the YouTube player's onReady; before that
                        // the icon is left as it is.
                        if (youtubePlayerView != null && tracker != null) {
                            if (tracker.getState() ==  PlayerConstants.PlayerState.BUFFERING || tracker.getState() == PlayerConstants.PlayerState.PLAYING) {
                                imgPlayPause.setImageResource(R.drawable.exo_icon_pause);
                            } else {
                                imgPlayPause.setImageResource(R.drawable.exo_icon_play);
                            }
                        }
                    } else {
                        if (player != null) {
                            if (player.isLoading() || player.isPlaying() || player.getPlaybackState() == Player.STATE_IDLE) {
                                imgPlayPause.setImageResource(R.drawable.exo_icon_pause);
                            } else {
                                imgPlayPause.setImageResource(R.drawable.exo_icon_play);
                            }
                        }
                    }
                    // The host is cast to MainActivity, so this fragment must live in that
                    // activity. Collapse hides the bottom menu with 0, expand shows it with 1.
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.bottomMenuVisibility(0.0f);
                    // false adds 60sdp of bottom padding to frameMain, so content ends above the
                    // collapsed strip.
                    manageSpaceAtTheBottom(false);
                }

                if (state == BottomSheetBehavior.STATE_DRAGGING) {
                    // The player controls are hidden while the sheet is being dragged or is
                    // settling.
                    playerView.hideController();
                } else if (state == BottomSheetBehavior.STATE_SETTLING) {
                    playerView.hideController();
                } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.bottomMenuVisibility(1.0f);
                    manageSpaceAtTheBottom(true);
                    // Expanding the sheet closes an open playlist picker and scrolls the details
                    // back to the top.
                    if(getChildFragmentManager().findFragmentByTag("AddToPlaylistFragment") != null){
                        getChildFragmentManager().popBackStack();
                        nestedScroll.fullScroll(NestedScrollView.FOCUS_UP);
                    }
                } else if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    // Hidden: a peek height of 0 and no padding, so no strip is left.
                    // initializePlayers sets the peek height again when a video is opened.
                    bottomSheetBehavior.setPeekHeight(0);
                    manageSpaceAtTheBottom(true);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float offset) {
                Log.d("OFFSET", "" + offset);
                onResize(offset);
                changeBottomPosition(offset);
            }
        });

        // Any change to the activity's fragment back stack collapses the sheet if it is expanded.
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    /**
     * Passes the slide offset straight to MainActivity's bottom menu: 0 when collapsed, 1 when
     * expanded, and the values in between while sliding.
     */
    private void changeBottomPosition(float offset) {
        ((MainActivity)activity).bottomMenuVisibility(offset);
    }

    /**
     * An offset of 0.2 is the switch point between the two layouts. Above it, for example 0.5
     * while dragging up, the player goes back to full width with all its controls. At 0.2 or
     * below, including 0 when collapsed, it shrinks to a 100sdp by 60sdp thumbnail beside the
     * bottom strip, with the controls hidden.
     */
    private void onResize(float offset) {
        if(offset > 0.2){
            relativeBottom.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativePlayerMain.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            relativePlayerMain.setLayoutParams(params);
            if (playerView != null) {
                // These ids must exist in the PlayerView's controller layout, or setVisibility is
                // called on null.
                playerView.findViewById(R.id.relativePlayerTop).setVisibility(View.VISIBLE);
                playerView.findViewById(R.id.play_pause_layout).setVisibility(View.VISIBLE);
                playerView.findViewById(R.id.linearProgress).setVisibility(View.VISIBLE);
            }

            if (youtubePlayerView != null) {
                youtubePlayerView.getPlayerUiController().showYouTubeButton(true);
                youtubePlayerView.getPlayerUiController().showCurrentTime(true);
                youtubePlayerView.getPlayerUiController().showDuration(true);
                youtubePlayerView.getPlayerUiController().showFullscreenButton(true);
                youtubePlayerView.getPlayerUiController().showSeekBar(true);
                youtubePlayerView.getPlayerUiController().showPlayPauseButton(true);
            }
        }
        else {
            relativeBottom.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativePlayerMain.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen._100sdp);
            params.height = (int) getResources().getDimension(R.dimen._60sdp);
            relativePlayerMain.setLayoutParams(params);
            if (playerView != null) {
                playerView.findViewById(R.id.relativePlayerTop).setVisibility(View.GONE);
                playerView.findViewById(R.id.play_pause_layout).setVisibility(View.GONE);
                playerView.findViewById(R.id.linearProgress).setVisibility(View.GONE);
            }

            if (youtubePlayerView != null) {
                youtubePlayerView.getPlayerUiController().showYouTubeButton(false);
                youtubePlayerView.getPlayerUiController().showCurrentTime(false);
                youtubePlayerView.getPlayerUiController().showDuration(false);
                youtubePlayerView.getPlayerUiController().showFullscreenButton(false);
                youtubePlayerView.getPlayerUiController().showSeekBar(false);
                youtubePlayerView.getPlayerUiController().showPlayPauseButton(false);
            }
        }
    }


    /**
     * Play/pause for the mini strip. It toggles whichever player currentPlaying names and sets the
     * icon to the action the next tap will take. For YouTube only PLAYING counts as playing, so a
     * tap on a buffering video sends play.
     */
    @OnClick(R.id.imgPlayPause)
    void onBottomPlayPauseClick() {
        if (currentPlaying.equalsIgnoreCase("youtube")) {
            if (youtubePlayerView != null && tracker != null) {
                if (tracker.getState() == PlayerConstants.PlayerState.PLAYING) {
                    youtubePlayerView.getYouTubePlayerWhenReady(YouTubePlayer::pause);
                    imgPlayPause.setImageResource(R.drawable.exo_icon_play);
                } else {
                    youtubePlayerView.getYouTubePlayerWhenReady(YouTubePlayer::play);
                    imgPlayPause.setImageResource(R.drawable.exo_icon_pause);
                }
            }
        } else {
            if (player != null) {
                if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                    imgPlayPause.setImageResource(R.drawable.exo_icon_play);
                } else {
                    player.setPlayWhenReady(true);
                    imgPlayPause.setImageResource(R.drawable.exo_icon_pause);
                }
            }
        }
    }

    /**
     * Closing the mini player makes the sheet hideable, hides it and pauses both players.
     * initializePlayers makes the sheet non-hideable again the next time a video is opened.
     */
    @OnClick(R.id.imgCancel)
    public void onBottomCloseClick() {
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if (youtubePlayerView != null) {
            youtubePlayerView.getYouTubePlayerWhenReady(YouTubePlayer::pause);
        }
    }

    /**
     * Returns false unconditionally; this fragment's back logic is in onBack.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Enters immersive mode: content is laid out behind transparent system bars and the navigation
     * bar is hidden, with sticky immersive letting a swipe show the bars briefly. On API 28 and
     * later, content may extend into a short-edge display cutout. Does nothing without an
     * activity.
     */
    private void hideSystemUi() {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        if (!isInMultiWindow()) {
            // In multi-window mode the status bar stays visible and only the navigation bar is
            // hidden.
            uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        // The status bar is hidden through the visibility flags above, and the window's
        // FLAG_FULLSCREEN is cleared.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * isInMultiWindowMode exists from API 24; earlier versions count as not in multi-window mode.
     */
    private boolean isInMultiWindow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }

    /**
     * Undoes hideSystemUi: default cutout mode, visible bars, and a status bar colour taken from
     * the theme preference. Does nothing without an activity.
     */
    private void showSystemUi() {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }

        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // On the light theme the bar is white, and the light status bar flag switches its
            // icons to dark.
            if (ThemePreferences.getStringPreference(activity,"current_theme").equalsIgnoreCase("light_theme")){
                window.setStatusBarColor(Color.WHITE);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            else{
                window.setStatusBarColor(Color.BLACK);
            }
        }
    }
    /**
     * Gives frameMain a bottom padding of 60sdp when isContract is false and 0 when it is true,
     * keeping the other three paddings unchanged.
     */
    private void manageSpaceAtTheBottom(boolean isContract) {
        int padding = this.getResources().getDimensionPixelSize(R.dimen._60sdp);
        ViewGroup container = requireActivity().findViewById(R.id.frameMain);

        if (isContract) {
            padding = 0;
        }

        // setPadding is skipped when the value is already set, as on every repeated collapse or
        // expand.
        if (container.getPaddingBottom() == padding) {
            return;
        }

        container.setPadding(container.getPaddingLeft(), container.getPaddingTop(), container.getPaddingRight(), padding);
    }

    /**
     * Opens the owner's channel through AppConstant in the parent fragment manager, passing the
     * owner id as a string.
     */
    @OnClick(R.id.linearUserInfo)
    void onUserInfoClick(){
        AppConstant.loadFragmentFullMain(getFragmentManager(),new ChannelFragment(videoDetailModel.getOwnerModel().getId()+""),"ChannelFragment");
    }
}
