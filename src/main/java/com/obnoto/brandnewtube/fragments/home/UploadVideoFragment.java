/*
 * Lets the user pick a video, preview it in an ExoPlayer and upload it, then opens
 * UploadVideoDetailFragment with the server's answer. Creating the view binds the layout and
 * requests a country list, which is cached in preferences. Picking a video releases any old
 * player; the picker's result stores the chosen file and builds a new player for it. The upload
 * button posts the file. On success it writes a local thumbnail, stores the returned path, name
 * and id, and opens the detail screen. The shared fields videoFile, player and isUploaded carry
 * this state between the picker result, the player and the upload callback.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.Util;
import com.loopj.android.http.RequestParams;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import net.alhazmy13.mediapicker.Video.VideoPicker;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadVideoFragment extends BaseFragment {
    @BindView(R.id.linearSelectVideo)
    LinearLayout linearSelectVideo;
    @BindView(R.id.linearPlayer)
    LinearLayout linearPlayer;
    @BindView(R.id.player_view)
    PlayerView playerView;
    /**
     * Null until the picker returns a path; the upload, the thumbnail and the player all read it.
     */
    File videoFile;
    /**
     * Null whenever no preview exists; releasePlayer() resets it so the next pick builds a fresh
     * instance.
     */
    SimpleExoPlayer player;
    /**
     * Decides what the upload button does: false sends the file, true reopens the detail screen
     * without uploading again.
     */
    boolean isUploaded;
    /**
     * Filled only by a successful upload response and passed unchanged to
     * UploadVideoDetailFragment.
     */
    String filepath, fileName, uploadedId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_upload_video, container, false);
        // Binding fills the @BindView fields and wires the click handlers; it has to happen before
        // any of them are touched.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
       // When the fragment is not attached there is no manager, and the click does nothing.
       if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {
        callApiForGetCountries();
    }

    private void callApiForGetCountries() {
        // When offline no request is made and nothing is shown, so any cached country list stays
        // as it was.
        if (AppConstant.isOnline(getActivity())) {
            JSONObject params = new JSONObject();
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_COUNTRIES, params, true, new CallBack() {
                @Override
                public void onResponse(String response, boolean isSuccess) {

                    if (isSuccess) {
                        try {
                            JSONObject responseobj = new JSONObject(response);
                            // api_status is compared as the string "200"; any other status leaves
                            // the cache unchanged without a message.
                            if (responseobj.getString("api_status").equals("200")) {
                                JSONArray countries = responseobj.getJSONArray("countries");
                                // The whole array is stored as JSON text under "countries",
                                // replacing any earlier value.
                                SecurePreferences.savePreferences(getActivity(), "countries", countries.toString());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // On a failed call, the response text itself is shown to the user.
                        showToast(1, response);
                    }

                }
            });


        }
    }

    @OnClick({R.id.btnSelectVideo, R.id.btnChangeVideo})
    void onSelectVideoClick() {
        // The old preview is released before picking, so it stops at once and onActivityResult can
        // build a new player for the new file.
        releasePlayer();
        // build() opens the picker, limited to MP4, with camera and gallery both offered; the
        // chosen path comes back through onActivityResult.
        new VideoPicker.Builder(activity)
                .mode(VideoPicker.Mode.CAMERA_AND_GALLERY)
                .directory(VideoPicker.Directory.DEFAULT)
                .extension(VideoPicker.Extension.MP4)
                .enableDebuggingMode(true)
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 53213: request code of the video picker
        if (requestCode == 53213 && resultCode == Activity.RESULT_OK) {
            try {
                // Reset so that a newly picked file is uploaded again, even after an earlier file
                // was uploaded.
                isUploaded = false;
                // Only the first path is used. A missing extra or an empty list throws here and is
                // caught, so the layout does not switch to the player.
                List<String> paths = data.getStringArrayListExtra("EXTRA_VIDEO_PATH");
                videoFile = new File(paths.get(0));
                linearSelectVideo.setVisibility(View.GONE);
                linearPlayer.setVisibility(View.VISIBLE);
                initializePlayer();


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    private void initializePlayer() {

        playerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
        playerView.requestFocus();
        // These two controls are inside the player's own layout and are hidden for this preview.
        playerView.findViewById(R.id.exo_fullscreen_icon).setVisibility(View.GONE);
        playerView.findViewById(R.id.relativePlayerTop).setVisibility(View.GONE);

        String userAgent = Util.getUserAgent(getActivity(), getActivity().getResources().getString(R.string.app_name));

        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(getActivity(),userAgent);

        MediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory)
                .setAdViewProvider(playerView);

        player = new SimpleExoPlayer.Builder(getActivity())
                .setMediaSourceFactory(mediaSourceFactory)
                .build();
        player.addListener(new PlayerEventListener());
        // Passing true lets the player handle audio focus for the app.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);

        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        playerView.setPlayer(player);
        // With playWhenReady set and a seek to position 0 of the first item, playback starts from
        // the beginning as soon as prepare() completes.
        player.setPlayWhenReady(true);
        player.seekTo(0, 0);
        // The absolute path of the picked local file becomes the media URI.
        MediaItem mediaItem = MediaItem.fromUri(videoFile.getAbsolutePath());
        player.setMediaItem(mediaItem);
        player.prepare();

    }


    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // The player is only paused, not released, so it keeps its position; nothing in this
            // class starts playback again.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's codecs when the fragment is destroyed.
        releasePlayer();
    }

    private void releasePlayer() {
        // The null check makes repeated calls harmless, for example from the picker button and
        // then from onDestroy.
        if (player != null) {
            player.release();
           player = null;
        }
    }

    @OnClick(R.id.btnUploadVideo)
    void onUploadVideoClick() {
        // After a successful upload, pressing again reopens the detail screen with the stored
        // server values instead of sending the file twice.
        if (!isUploaded){
            callApiForUploadVideo();
        }
        else {
            AppConstant.loadFragmentFullView(getFragmentManager(),
                    new UploadVideoDetailFragment(filepath,fileName,uploadedId),"UploadVideoDetailFragment");
        }


    }

    private void callApiForUploadVideo() {

        // The preview is paused so that it does not keep playing while the upload runs.
        if (player != null && player.isPlaying()) {
            player.setPlayWhenReady(false);
        }
        JSONObject params = new JSONObject();
        RequestParams requestParams = new RequestParams();
        // If any step here throws, the exception is printed and the request is still sent with the
        // entries added so far.
        try {
            params.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            params.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            params.put("filename",videoFile.getName());
            // The file goes as a multipart part named "video" with type video/mp4; session, user
            // and filename travel in the JSON params.
            requestParams.put("video",videoFile, "video/mp4");

        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyleForUploadFile(getActivity(), ApiHelper.UPLOAD_VIDEO,
                params,requestParams, true, new CallBack() {
            @Override
            public void onResponse(String response, boolean isSuccess) {

                if (isSuccess) {
                    try {
                        JSONObject responseobj = new JSONObject(response);
                        if (responseobj.getString("api_status").equals("200")) {
                            // The thumbnail is written from the local file before the server
                            // fields are read and the detail screen is opened.
                            isUploaded = true;
                            generateThumb();
                            showToast(1,responseobj.getString("message"));
                            filepath =  responseobj.getString("file_path");
                            fileName =  responseobj.getString("file_name");
                            uploadedId =  responseobj.getString("uploaded_id");
                            AppConstant.loadFragmentFullView(getFragmentManager(),
                                    new UploadVideoDetailFragment(filepath,fileName,uploadedId),"UploadVideoDetailFragment");

                        } else {
                            // On a non-200 status the server's message is shown and isUploaded
                            // stays false, so the next press uploads again.
                            showToast(1, responseobj.getString("message"));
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

    private void generateThumb() {
        // MINI_KIND asks for a small thumbnail; the result is null when no frame can be extracted.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(videoFile.getAbsolutePath(),
                MediaStore.Video.Thumbnails.MINI_KIND);
      // The thumbnail name is the download path plus the video name plus ".jpg", so "clip.mp4"
      // becomes "clip.mp4.jpg". An existing file with that name is left untouched, and nothing is
      // written when no thumbnail could be made.
      final  File file = new File(AppConstant.getDownloadPath(getActivity())+videoFile.getName() + ".jpg");

        if (!file.exists() && thumb != null) {
            try {
                FileOutputStream out = new FileOutputStream(file);
                // The JPEG is written at quality 90 on the 0 to 100 scale.
                thumb.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
                Log.i("test",""+file);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
    // Listeners
    private class PlayerEventListener implements Player.EventListener {
        /**
         * All three callbacks are empty, so player events cause no action beyond what PlayerView
         * shows on its own.
         */
        @Override
        public void onTracksChanged(TrackGroupArray trackGroups,
                                    TrackSelectionArray trackSelections) {

        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }
    }
    /**
     * Installed on playerView to turn a playback exception into the text shown to the user.
     */
    private class PlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            // Kept for every non-renderer error and for renderer errors that are not decoder
            // initialization failures.
            String errorString = "Playback failed";
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) cause;
                    // A null codecInfo means no decoder was chosen. For example, a missing decoder
                    // for video/hevc gives "This device does not provide a decoder for
                    // video/hevc".
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = "Unable to query device decoders";
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = "This device does not provide a secure decoder for " + decoderInitializationException.mimeType;
                        } else {
                            errorString = "This device does not provide a decoder for " + decoderInitializationException.mimeType;
                        }
                    } else {
                        // A decoder was found but could not be created, so its codec name is
                        // reported.
                        errorString = "Unable to instantiate decoder " + decoderInitializationException.codecInfo.name;
                    }
                }
            }
            // The integer half of the pair is always 0; only the string varies.
            return Pair.create(0, errorString);
        }

    }
}
