/*
 * Lets the user pick, crop and upload a new avatar and cover image. The screen first shows the
 * current images from the channel model. A tap on the avatar or the cover area records the wanted
 * slot in pickSlot and opens the picker; the picker's result goes to the cropper, and the cropped
 * result is compressed into avatarFile or coverFile and previewed. Update sends whichever files
 * are set in one multipart request. On success it leaves the screen and asks the profile fragment
 * to reload its about data.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.theartofdev.edmodo.cropper.CropImage;
import com.obnoto.brandnewtube.Model.ChannelAboutModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.main_fragments.ProfileFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;
import com.obnoto.brandnewtube.utils.FilePath;

import id.zelory.compressor.Compressor;

import java.io.File;

import net.alhazmy13.mediapicker.Image.ImagePicker;

import org.json.JSONObject;

public class ChangeAvatarAndCoverImageFragment extends BaseFragment {

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.linearCover)
    LinearLayout linearCover;
    @BindView(R.id.relativeCoverImage)
    RelativeLayout relativeCoverImage;
    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.linearMain)
    LinearLayout linearMain;

    /**
     * Set by the one-argument constructor, or read back from the arguments after recreation;
     * initView needs it set.
     */
    ChannelAboutModel channelAboutModel;
    /**
     * Each stays null until a crop succeeds for that slot, and update sends only the non-null
     * ones.
     */
    File avatarFile, coverFile;

    /**
     * 0 before any tap, 1 for the avatar, 2 for the cover; the crop handler treats any value other
     * than 1 as the cover.
     */
    int pickSlot = 0;

    /**
     * Used when the framework recreates the fragment; the model then comes back from the arguments
     * in onCreateView.
     */
    public ChangeAvatarAndCoverImageFragment() {
    }

    /** The model also goes in the arguments, so that a recreated screen shows it again. */
    public ChangeAvatarAndCoverImageFragment(ChannelAboutModel channelAboutModel) {
        this.channelAboutModel = channelAboutModel;
        Bundle arguments = new Bundle();
        arguments.putString("channelAboutModel", new Gson().toJson(channelAboutModel));
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The model is read back from the JSON arguments only on recreation; on first creation the
        // constructor has already set it.
        if (savedInstanceState != null) {
            channelAboutModel = new Gson().fromJson(getArguments().getString("channelAboutModel"), ChannelAboutModel.class);
        }
        View view = inflater.inflate(R.layout.fragment_change_avtar_and_cover, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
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
        if (channelAboutModel.getAvatar() != null) {
            Glide.with(getActivity()).load(channelAboutModel.getAvatar()).centerCrop().into(imgAvatar);
        }
        // The empty cover placeholder stays visible unless the model has a cover, in which case
        // the image frame replaces it.
        if (channelAboutModel.getCover() != null) {
            linearCover.setVisibility(View.GONE);
            relativeCoverImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(channelAboutModel.getCover()).centerCrop().into(imgCover);
        }
    }

    @OnClick({R.id.imgAvatar})
    void onAvatarClick() {
        pickSlot = 1;
        openGallery();
    }

    @OnClick({R.id.linearCover,R.id.imgEdit})
    void onCoverImageClick() {
        pickSlot = 2;
        openGallery();
    }

    /**
     * Asks for one JPG from the camera or gallery. The result comes back through onActivityResult
     * under the picker's request code, and only its first path is read.
     */
    private void openGallery() {
        new ImagePicker.Builder(activity)
                .mode(ImagePicker.Mode.CAMERA_AND_GALLERY)
                .compressLevel(ImagePicker.ComperesLevel.SOFT)
                .directory(ImagePicker.Directory.DEFAULT)
                .extension(ImagePicker.Extension.JPG)
                .allowMultipleImages(false)
                .enableDebuggingMode(true)
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 42141: image picker result
        if (requestCode == 42141) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The picker returns plain file paths, so the first one becomes a file URI for the
                // cropper. The cropper uses a fixed 1:1 aspect ratio for both slots.
                Uri uri = Uri.parse("file://" + data.getStringArrayListExtra("EXTRA_IMAGE_PATH").get(0));

                CropImage.activity(uri)
                        .setAspectRatio(1, 1).start(getContext(), ChangeAvatarAndCoverImageFragment.this);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Second step: the cropped image is compressed and previewed, and pickSlot decides
            // which slot it fills.
            if (resultCode == Activity.RESULT_OK && data != null) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();
                try {
                    // FilePath turns the cropper's URI back into a path, so that Compressor can
                    // work on a File. Any failure here is logged and leaves the previous file and
                    // preview in place.
                    File file = new File(FilePath.getPath(activity, resultUri));
                    if (pickSlot == 1) {
                        avatarFile = new Compressor(activity).compressToFile(file);
                        Glide.with(activity).load(avatarFile).into(imgAvatar);
                    } else {
                        // Swaps the placeholder for the image frame, in case no cover was shown
                        // yet.
                        linearCover.setVisibility(View.GONE);
                        relativeCoverImage.setVisibility(View.VISIBLE);
                        coverFile = new Compressor(activity).compressToFile(file);
                        Glide.with(activity).load(coverFile).into(imgCover);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.btnUpdate)
    void onUpdateClick(){
        // At least one new image is needed; with none, only a snackbar is shown.
        if (avatarFile == null && coverFile == null){
            AppConstant.showSnackBar("Please select image",linearMain);
        }else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                // settings_type stays "avatar" even when only a cover is sent.
                jsonObject.put("settings_type", "avatar");

                RequestParams requestParams = new RequestParams();
                if (avatarFile != null){
                    // Each file goes under its own part name with a JPEG type, so one request can
                    // carry both.
                    requestParams.put("avatar", avatarFile, "image/jpeg");
                }
                if (coverFile != null){
                    requestParams.put("cover", coverFile, "image/jpeg");
                }
                requestParams.setUseJsonStreamer(false);
                WebApiHelper.callApiNewStyleForUploadFile(getActivity(), ApiHelper.UPDATE_USER_DATA, jsonObject, requestParams, true, new CallBack() {
                    @Override
                    public void onResponse(String response, boolean isSuccess) {
                        if (isSuccess) {
                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.getString("api_status").equals("200")) {
                                    AppConstant.showSnackBar(object.getString("message"),linearMain);
                                    // Pops this screen first, then finds the profile fragment by
                                    // its tag and has it reload its about data. The cast assumes
                                    // that this tag belongs to a ProfileFragment.
                                    getFragmentManager().popBackStack();
                                    Fragment fragment = getFragmentManager().findFragmentByTag("ProfileFragment");
                                    if (fragment != null) {
                                        ((ProfileFragment) fragment).callApiForAbout(false);
                                    }
                                }else if (object.getString("api_status").equals("400")) {
                                    JSONObject errorObj = object.getJSONObject("errors");
                                    AppConstant.showSnackBar(errorObj.getString("error_text"),linearMain);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            AppConstant.showSnackBar(response,linearMain);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
