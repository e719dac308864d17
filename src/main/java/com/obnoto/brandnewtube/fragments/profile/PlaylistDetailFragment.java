/*
 * Shows one playlist. It loads the entries from the server and plays the chosen one, either in an
 * embedded YouTube player or in an ExoPlayer for uploaded files. A second request fills the title,
 * counts, owner and description. callApiForGetVideos fills videoList and starts the entry at
 * currentPlayPosition; getVideosDetail then fills the text views and builds the VideosAdapter that
 * lists the entries. Row taps, the end of an ExoPlayer track and deletions change
 * currentPlayPosition and then go through playNextVideo, which stops the old player, starts the
 * right one and marks the playing row. The lifecycle methods, onBack and the fullscreen handlers
 * all share currentPlaying, fullscreen and the saved ExoPlayer state.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.obnoto.brandnewtube.Model.PlayListDetailModel;
import com.obnoto.brandnewtube.Model.PlaylistVideosModel;
import com.obnoto.brandnewtube.Model.VideoDetailModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.ErrorFragment;
import com.obnoto.brandnewtube.fragments.videoviewfragments.FullVideoViewFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.ThemePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaylistDetailFragment extends BaseFragment {

    View view;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtViews)
    TextView txtViews;
    @BindView(R.id.txtLikeCount)
    TextView txtLikeCount;
    @BindView(R.id.txtDislikeCount)
    TextView txtDislikeCount;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.relativeProgress)
    RelativeLayout relativeProgress;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.txtChannelName)
    TextView txtChannelName;
    @BindView(R.id.txtSubscribe)
    TextView txtSubscribe;
    @BindView(R.id.txtViewers)
    TextView txtViewers;
    @BindView(R.id.btnShowMore)
    Button btnShowMore;
    @BindView(R.id.linearMain)
    RelativeLayout linearMain;
    @BindView(R.id.txtSubscribeBtn)
    TextView txtSubscribeBtn;
    @BindView(R.id.rvVideos)
    RecyclerView rvVideos;
    @BindView(R.id.linearSubscribe)
    LinearLayout linearSubscribe;
    @BindView(R.id.imgSubscribe)
    ImageView imgSubscribe;
    /**
     * Details of the playing entry from the latest detail response; setVideoData reads every label
     * and count from it.
     */
    VideoDetailModel videoDetailModel;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;

    @BindView(R.id.imgDisLike)
    ImageView imgDisLike;
    @BindView(R.id.imgLike)
    ImageView imgLike;
    /**
     * Playlist entries in server order. It stays null until the first playlist response. The
     * adapter, the player listener and playNextVideo all index it with currentPlayPosition.
     */
    ArrayList<PlayListDetailModel> videoList;
    VideosAdapter videosAdapter;
    /**
     * Set only while an uploaded video is loaded; releasePlayer puts it back to null, and onResume
     * tests for that.
     */
    SimpleExoPlayer player;
    /**
     * Kept from onReady so that later entries reuse the same ready YouTube player instead of
     * initializing the view again.
     */
    YouTubePlayer youTubePlayerMain;
    /**
     * Looked up inside playerView on each initializePlayer call; onFullScreenClick swaps its icon
     * between open and close.
     */
    ImageView fullscreenButton;
    @BindView(R.id.player_view)
    PlayerView playerView;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youtubePlayerView;
    /**
     * Saved ExoPlayer state: releasePlayer copies these three fields from the player before it
     * frees it, and initializePlayer starts the next player from them.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    /**
     * Shared by both players. The YouTube listener sets it, and so does onFullScreenClick for the
     * ExoPlayer; onBack pairs it with currentPlaying to pick the right way out.
     */
    boolean fullscreen = false;
    /**
     * Index into videoList of the entry being played; it starts at 0, so the first response plays
     * the first entry.
     */
    int currentPlayPosition = 0;
    /**
     * Location of the uploaded video the ExoPlayer was last built for, so that onResume can
     * rebuild it even after its row was deleted.
     */
    String playingLocation;
    /**
     * Row chosen for deletion, or -1 when none is pending; the delete response reads it.
     */
    int deletePos = -1;
    boolean isShowMore = false;
    /**
     * currentPlaying is empty before the first load and then holds "youtube" or "uploaded";
     * onBack, playNextVideo and onResume branch on it.
     */
    String currentPlaying = "", playlistId, channelId;

    /**
     * The framework uses this constructor when it recreates the fragment, and then playlistId and
     * channelId stay null because nothing saves them to arguments.
     */
    public PlaylistDetailFragment() {
    }

    public PlaylistDetailFragment(String playlistId, String channelId) {
        this.playlistId = playlistId;
        this.channelId = channelId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_playlist_detail, container, false);
        // Binding must come before initView, which already touches btnShowMore, rvVideos and the
        // progress views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onBack() {
        // YouTube fullscreen is left through the YouTube view, ExoPlayer fullscreen through
        // onFullScreenClick, and only outside fullscreen does back leave this page.
        if (fullscreen && currentPlaying.equalsIgnoreCase("youtube")) {
            youtubePlayerView.exitFullScreen();
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every system UI flag.
            // setSystemUiVisibility replaces the whole value, and the light status bar flag, added
            // in API 23, is then set on its own.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else if (fullscreen) {
            onFullScreenClick();

        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {
        Fragment fragment;
        // If a FullVideoViewFragment is on screen it is told to close, so that only this page
        // plays video.
        fragment = getFragmentManager().findFragmentByTag("FullVideoViewFragment");
        if (fragment != null) {
            FullVideoViewFragment fullVideoViewFragment = (FullVideoViewFragment) fragment;
            fullVideoViewFragment.onBottomCloseClick();
        }

        // The Show more button's background follows the stored theme; any value other than
        // "light_theme" gets the dark drawable.
        if (ThemePreferences.getStringPreference(getActivity(), "current_theme").equals("light_theme")) {
            btnShowMore.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
        } else {
            btnShowMore.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
        }

        rvVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Offline, only a toast appears and nothing loads, so the progress view keeps its layout
        // state and videoList stays null.
        if (AppConstant.isOnline(getActivity())) {
            callApiForGetVideos();
        } else {
            showToast(1, "Please check internet connection");
        }

    }

    private void callApiForGetVideos() {

        // The progress view covers the page until the response; the callback reverses this
        // whatever the outcome.
        relativeProgress.setVisibility(View.VISIBLE);
        nestedScroll.setVisibility(View.GONE);
        JSONObject object = new JSONObject();
        try {

            object.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            object.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            object.put("channel_id", channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The playlist id is appended to the endpoint path, while the session, user and channel go
        // in the JSON body.
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_PLAYLIST_DETAIL + playlistId, object, true, new CallBack() {
            @Override
            public void onResponse(String response, boolean is_success) {
                relativeProgress.setVisibility(View.GONE);
                nestedScroll.setVisibility(View.VISIBLE);
                if (is_success) {
                    try {
                        JSONObject main = new JSONObject(response);
                        // api_status comes back as a string and is compared as "200" or "400"; any
                        // other status changes nothing but the progress view.
                        if (main.getString("api_status").equals("200")) {
                            JSONArray array = main.getJSONArray("data");
                            Gson gson = new Gson();
                            // The TypeToken keeps the element type PlayListDetailModel, which a
                            // plain List class would lose, so Gson builds real model objects.
                            Type listType = new TypeToken<List<PlayListDetailModel>>() {
                            }.getType();
                            videoList = gson.fromJson(array.toString(), listType);
                            // An empty data array makes this get throw; the catch below prints it,
                            // and no player is started.
                            getVideosDetail(videoList.get(currentPlayPosition).getVideoId());
                            // The source is matched ignoring case, so "YouTube" and "youtube" both
                            // select the embedded player; any other source is played as a file URL
                            // by ExoPlayer.
                            if (videoList.get(currentPlayPosition).getPlaylistVideosModel().getSource().equalsIgnoreCase("YouTube")) {
                                currentPlaying = "youtube";
                                playerView.setVisibility(View.GONE);
                                spin_kit.setVisibility(View.GONE);
                                youtubePlayerView.setVisibility(View.VISIBLE);
                                initializeYoutubePlayer(videoList.get(currentPlayPosition).getPlaylistVideosModel().getYoutube());
                            } else {
                                currentPlaying = "uploaded";
                                initializePlayer(videoList.get(currentPlayPosition).getPlaylistVideosModel().getVideoLocation());
                            }
                        } else if (main.getString("api_status").equals("400")) {
                            // On 400 this page is popped first, and an ErrorFragment showing the
                            // server's error_text takes its place.
                            getFragmentManager().popBackStack();
                            JSONObject object = main.getJSONObject("errors");
                            AppConstant.loadFragmentFullMain(getFragmentManager(), new ErrorFragment(object.getString("error_text")), "ErrorFragment");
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

    /**
     * Loads the details of one video and then refreshes the labels and the entry list. Each
     * success builds a new adapter, which rebinds every row from videoList.
     */
    private void getVideosDetail(String videoId) {
        relativeProgress.setVisibility(View.VISIBLE);
        nestedScroll.setVisibility(View.GONE);
        JSONObject object = new JSONObject();
        try {
            object.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            object.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            // The device's ANDROID_ID is sent along with the session and user ids.
            object.put("android_id", Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_VIDEO_DETAIL + videoId, object, false, new CallBack() {
            @Override
            public void onResponse(String response, boolean is_success) {
                relativeProgress.setVisibility(View.GONE);
                nestedScroll.setVisibility(View.VISIBLE);
                if (is_success) {
                    try {
                        JSONObject main = new JSONObject(response);
                        if (main.getString("api_status").equals("200")) {
                            videoDetailModel = new Gson().fromJson(main.getJSONObject("data").toString(), VideoDetailModel.class);
                            setVideoData();
                            // Marks the entry at currentPlayPosition as playing before the new
                            // adapter binds, so that its row shows the play icon instead of its
                            // number.
                            videoList.get(currentPlayPosition).getPlaylistVideosModel().isPlaying = true;
                            videosAdapter = new VideosAdapter();
                            rvVideos.setAdapter(videosAdapter);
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

    private void setVideoData() {

        // Text fields may hold HTML, so the title and description go through Html.fromHtml.
        Glide.with(getActivity()).load(videoDetailModel.getOwnerModel().getAvatar()).centerCrop().into(imgProfile);
        txtTitle.setText(Html.fromHtml(videoDetailModel.getTitle()));
        txtChannelName.setText(videoDetailModel.getOwnerModel().getUsername());
        txtViews.setText(videoDetailModel.getViews() + " Views");
        // Every "youtube.com" in the description is rewritten to "brandnewtube.com" before it is
        // shown.
        String desStr = videoDetailModel.getEditDescription().replace("youtube.com", "brandnewtube.com");
        txtDescription.setText(Html.fromHtml(desStr));
        // Each new detail collapses the description back to three ellipsized lines.
        txtDescription.setMaxLines(3);
        txtDescription.setEllipsize(TextUtils.TruncateAt.END);
        txtLikeCount.setText("" + videoDetailModel.getLikes());
        txtDislikeCount.setText("" + videoDetailModel.getDislikes());

        // A flag of exactly 1 tints the icon in the primary color; any other value tints it gray.
        // The dislike icon below follows the same rule.
        if (videoDetailModel.getIsLiked()==1) {
            imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } else {
            imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_IN);
        }

        if (videoDetailModel.getIsDisliked()==1) {
            imgDisLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } else {
            imgDisLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_IN);
        }

        txtSubscribe.setText("" + videoDetailModel.getOwnerModel().getTotalSubs());
        // The subscribe button shows "Subscribed" with a check on the dialog background only when
        // the flag is 1; otherwise it shows "Subscribe" with a plus on the primary color.
        if (videoDetailModel.getIsSubscribed() == 1) {
            txtSubscribeBtn.setText("Subscribed");
            imgSubscribe.setImageResource(R.drawable.ic_done_24);
            linearSubscribe.setBackgroundColor(getResources().getColor(R.color.dialog_bg));
        } else {
            txtSubscribeBtn.setText("Subscribe");
            imgSubscribe.setImageResource(R.drawable.ic_plus_add);
            linearSubscribe.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        txtComments.setText("" + videoDetailModel.getTotalComments());

    }

    /**
     * Starts the YouTube view and attaches its fullscreen listener. playNextVideo calls this only
     * while youTubePlayerMain is null and reuses the ready player otherwise.
     */
    private void initializeYoutubePlayer(final String videoId) {
        currentPlaying = "youtube";
        youtubePlayerView.initialize(new YouTubePlayerListener() {
            @Override
            public void onReady(@NotNull YouTubePlayer youTubePlayer) {
                youTubePlayerMain = youTubePlayer;
                // Starts the given video at second 0 as soon as the player is ready; the other
                // callbacks do nothing.
                youTubePlayer.loadVideo(videoId, 0);
            }

            @Override
            public void onStateChange(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlayerState playerState) {

            }

            @Override
            public void onPlaybackQualityChange(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlaybackQuality playbackQuality) {

            }

            @Override
            public void onPlaybackRateChange(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlaybackRate playbackRate) {

            }

            @Override
            public void onError(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlayerError playerError) {

            }

            @Override
            public void onCurrentSecond(@NotNull YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoDuration(@NotNull YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoLoadedFraction(@NotNull YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoId(@NotNull YouTubePlayer youTubePlayer, @NotNull String s) {

            }

            @Override
            public void onApiChange(@NotNull YouTubePlayer youTubePlayer) {

            }
        });
        youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                fullscreen = true;
                // On entering fullscreen it hides the status and navigation bars in sticky
                // immersive mode and forces landscape; exiting reverses both.
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                fullscreen = false;
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        });
    }

    @OnClick(R.id.btnShowMore)
    void onShowMoreClick() {

        // Toggles between three lines and unlimited lines; Integer.MAX_VALUE in effect removes the
        // line limit.
        if (isShowMore) {
            isShowMore = false;
            btnShowMore.setText("Show more");
            txtDescription.setMaxLines(3);
            txtDescription.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            isShowMore = true;
            btnShowMore.setText("Show less");
            txtDescription.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Lists the entries of videoList with number, thumbnail and title. Tapping a row plays it, and
     * the row menu offers deletion. It has no list of its own: its count and contents follow the
     * fragment's videoList.
     */
    public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ItemViewHolder> {

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imgPlay)
            ImageView imgPlay;
            @BindView(R.id.txtCounter)
            TextView txtCounter;
            @BindView(R.id.imgVideoThumb)
            ImageView imgVideoThumb;
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.imgMore)
            ImageView imgMore;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_detail_video, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

            final PlaylistVideosModel videosModel = videoList.get(position).getPlaylistVideosModel();
            Glide.with(holder.itemView).load(videosModel.getThumbnail()).into(holder.imgVideoThumb);
            holder.txtTitle.setText(Html.fromHtml(videosModel.getTitle()));
            // The counter is 1-based: the entry at index 2 shows "3".
            holder.txtCounter.setText("" + (position + 1));
            // The playing row swaps its number for the play icon; every other row shows its
            // number.
            if (videosModel.isPlaying) {
                holder.imgPlay.setVisibility(View.VISIBLE);
                holder.txtCounter.setVisibility(View.GONE);
            } else {
                holder.imgPlay.setVisibility(View.GONE);
                holder.txtCounter.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound. removeAt rebinds the rows after
                    // a removal so that their captured positions match videoList again.
                    currentPlayPosition = position;
                    playNextVideo();
                }
            });
            holder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popupMenu = new PopupMenu(getActivity(), holder.imgMore);
                    popupMenu.getMenuInflater().inflate(R.menu.playlist_menu, popupMenu.getMenu());
                    AppConstant.applyFontToMenu(popupMenu.getMenu(), getActivity());
                    // The shared playlist menu has its edit item hidden, so delete is the only
                    // action handled here.
                    popupMenu.getMenu().findItem(R.id.ic_edit).setVisible(false);

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            if (item.getItemId() == R.id.ic_delete) {
                                // The index is stored in deletePos because the delete response
                                // arrives later and must know which row to remove.
                                deletePos = position;
                                showDeleteDialog(videosModel);
                            }
                            // Returning true marks every menu click as handled, including ones
                            // that match no case.
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            });
        }

        /**
         * Removes the entry from the shared list, then tells the view about the removal and
         * rebinds the following rows, so their numbers and captured positions move down by one.
         * Removing index 1 of four entries makes the old index 2 show "2".
         */
        public void removeAt(int position) {

            videoList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, videoList.size());
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }
    }

    /**
     * Drives the loading spinner from ExoPlayer's playback state and moves on to the next entry
     * when a file ends.
     */
    private class PlayerEventListener implements Player.EventListener {
        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Buffering shows the spinner and ready hides it; the end advances, unless every entry
            // was deleted.
            if (playbackState == Player.STATE_BUFFERING) {
                spin_kit.setVisibility(View.VISIBLE);
            }
            if (playbackState == Player.STATE_READY) {
                spin_kit.setVisibility(View.GONE);
            }
            if (playbackState == Player.STATE_ENDED && !videoList.isEmpty()) {
                // The list wraps at its end: with three entries, position 1 moves to 2, and
                // position 2 goes back to 0.
                if (videoList.size() - 1 != currentPlayPosition) {
                    currentPlayPosition = currentPlayPosition + 1;
                    playNextVideo();
                } else {
                    currentPlayPosition = 0;
                    playNextVideo();
                }
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }
    }

    /**
     * Turns ExoPlayer failures into the text PlayerView shows.
     */
    private class PlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {
        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = "Playback failed";
            // Only a renderer failure whose cause is a decoder initialization failure gets a
            // detailed text; every other failure shows "Playback failed".
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) cause;
                    // Without codecInfo no decoder was found, and the message depends on the
                    // cause: a failed decoder query, a missing secure decoder for the MIME type,
                    // or no decoder at all for it. With codecInfo, the named decoder failed to
                    // start.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = "Unable to query device decoders";
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = String.format("This device does not provide a secure decoder for %1$s",
                                    decoderInitializationException.mimeType);
                        } else {
                            errorString = String.format("This device does not provide a decoder for %1$s",
                                    decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString = String.format("Unable to instantiate decoder %1$s",
                                decoderInitializationException.codecInfo.name);
                    }
                }
            }
            // PlayerView shows only the string; the integer in the pair is always 0.
            return Pair.create(0, errorString);
        }
    }


    /**
     * Builds a new SimpleExoPlayer on each call, so any previous instance must be released first,
     * as playNextVideo does. It starts from the saved play state and position, which
     * releasePlayer keeps and playNextVideo resets for a new entry.
     */
    private void initializePlayer(String videoLocation) {
        // Kept for onResume, which rebuilds the player after it was released even if its row is
        // gone from the list.
        playingLocation = videoLocation;
        playerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
        playerView.requestFocus();
        // exo_fullscreen_icon lives in the player's control layout, so it is looked up through
        // playerView and gets its click handler again for each new player.
        fullscreenButton = playerView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFullScreenClick();
            }
        });
        // The user agent for HTTP requests is built from the app name, and the media source
        // factory uses playerView as its ad view provider.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), getActivity().getResources().getString(R.string.app_name)));
        DefaultMediaSourceFactory defaultMediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory).setAdViewProvider(playerView);
        player = new SimpleExoPlayer.Builder(getActivity()).setMediaSourceFactory(defaultMediaSourceFactory).build();
        player.addListener(new PlayerEventListener());
        // Passing true lets the player manage audio focus itself.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        playerView.setPlayer(player);
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);
        MediaItem mediaItem = MediaItem.fromUri(videoLocation);
        player.setMediaItem(mediaItem);
        player.prepare();
    }

    /**
     * Saves the play state, position and window before freeing the player, so that
     * initializePlayer can resume from them. With player already null it does nothing, so repeated
     * calls are harmless.
     */
    private void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            player.release();
            player = null;
        }
    }

    /**
     * Switches playback to the entry at currentPlayPosition. Callers set that index first.
     * videoList must be loaded and the adapter created, because it indexes the list and notifies
     * the adapter.
     */
    private void playNextVideo() {

        // The outgoing player is stopped according to currentPlaying: the YouTube player is only
        // paused, because it is kept for reuse, while the ExoPlayer is released.
        if (currentPlaying.equalsIgnoreCase("youtube")) {
            if (youTubePlayerMain != null) {
                youTubePlayerMain.pause();
            }
        } else {
            releasePlayer();
        }

        // The new entry's source decides which view is visible. The spinner is shown for an
        // uploaded file until the listener sees STATE_READY.
        if (videoList.get(currentPlayPosition).getPlaylistVideosModel().getSource().equalsIgnoreCase("YouTube")) {
            if (youTubePlayerMain != null) {
                youTubePlayerMain.loadVideo(videoList.get(currentPlayPosition).getPlaylistVideosModel().getYoutube(),0);
            } else {
                initializeYoutubePlayer(videoList.get(currentPlayPosition).getPlaylistVideosModel().getYoutube());
            }
            currentPlaying = "youtube";
            youtubePlayerView.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            spin_kit.setVisibility(View.GONE);
        } else {
            currentPlaying = "uploaded";
            youtubePlayerView.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            spin_kit.setVisibility(View.VISIBLE);
            // A new entry plays from its start.
            playWhenReady = true;
            playbackPosition = 0;
            initializePlayer(videoList.get(currentPlayPosition).getPlaylistVideosModel().getVideoLocation());
        }

        // Details are fetched again for the new entry, and that response rebuilds the adapter as
        // well.
        getVideosDetail(videoList.get(currentPlayPosition).getVideoId());
        // Clears every playing flag first so that only the new entry is marked, even when the same
        // row is chosen again.
        for (int i = 0; i < videoList.size(); i++) {
            videoList.get(i).getPlaylistVideosModel().isPlaying = false;
        }

        videoList.get(currentPlayPosition).getPlaylistVideosModel().isPlaying = true;
        videosAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before Android N the player is released in onPause. From N on it waits until onStop,
        // because in multi-window mode a paused activity can still be visible.
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }

    /**
     * Rebuilds the uploaded video's player that onPause or onStop released, at its saved position.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (player == null && currentPlaying.equals("uploaded")) {
            initializePlayer(playingLocation);
        }
    }

    /**
     * The YouTube view is freed with this page's view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        youtubePlayerView.release();
    }

    /**
     * Asks for confirmation before removing a video from the playlist. The dialog cannot be
     * cancelled, so it closes only through its two buttons.
     */
    private void showDeleteDialog(PlaylistVideosModel videosModel) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dg_delete_playlist);

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnDelete = dialog.findViewById(R.id.btnDelete);
        TextView txtContent = dialog.findViewById(R.id.txtContent);
        txtContent.setText("Are you sure want to delete this\nvideo form Playlist?");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the pending index, so nothing waits for a delete.
                deletePos = -1;
                dialog.dismiss();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, and the row stays in the list until
                // the server answers.
                dialog.dismiss();
                callApiForDelete(videosModel);
            }
        });

        dialog.show();
    }

    private void callApiForDelete(PlaylistVideosModel videosModel) {
        JSONObject object = new JSONObject();
        try {
            object.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            object.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            // The request names the video by the PlaylistVideosModel id, and the playlist by
            // playlistId.
            object.put("video_id", videosModel.getId());
            object.put("list_id", playlistId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.DELETE_PLAYLIST, object, true, new CallBack() {
            @Override
            public void onResponse(String response, boolean is_success) {
                if (is_success) {
                    try {
                        JSONObject main = new JSONObject(response);
                        if (main.getString("api_status").equals("200")) {
                            // deletePos was captured when the row's menu was opened. The row is
                            // removed locally only on api_status 200, and the server message is
                            // shown either way. The playing entry's index follows the removal;
                            // when the playing row itself goes, it points before the next one.
                            videosAdapter.removeAt(deletePos);
                            // With playing index 3, deleting index 1 gives 2. Deleting index 3
                            // also gives 2, so the next advance reaches 3, the entry that moved
                            // into the freed place. Deleting index 0 while 0 plays gives -1, and
                            // the end of the track then wraps to 0.
                            if (deletePos <= currentPlayPosition) {
                                currentPlayPosition--;
                            }
                            AppConstant.showSnackBar(main.getString("message"), linearMain);
                        } else {
                            AppConstant.showSnackBar(main.getString("message"), linearMain);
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

    /**
     * Toggles ExoPlayer fullscreen by hand. Entering it hides the system bars, forces landscape
     * and stretches playerView over its parent. Leaving it restores the bars and portrait
     * orientation and sets the height back to the _160sdp dimension. fullscreenButton must already
     * exist, so this works only after initializePlayer.
     */
    private void onFullScreenClick() {
        if (fullscreen) {
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_open));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // The cast assumes that playerView sits in a RelativeLayout; only its height changes
            // between the two modes.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = (int) getResources().getDimension(R.dimen._160sdp);
            playerView.setLayoutParams(params);
            fullscreen = false;
        } else {
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_close));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(params);
            fullscreen = true;
        }
    }

    /**
     * Lets other code show a snackbar anchored on this page's main layout.
     */
    public void showMessage(String message) {
        AppConstant.showSnackBar(message, linearMain);
    }
}
