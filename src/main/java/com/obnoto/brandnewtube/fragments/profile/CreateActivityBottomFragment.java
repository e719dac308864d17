/*
 * A bottom sheet for writing a post with text and one square image, or for editing an existing
 * post passed in as an ActivityModel. Tapping the image checks storage and camera permissions and
 * then opens the picker. onActivityResult crops the picked file to 1:1, compresses it into
 * compressedImageFile and previews it. Publish runs isValid, then callUpdateApi uploads the text,
 * a create or edit type and any new image. On "200" the sheet dismisses and asks the fragment
 * tagged "ActivitiesFragment" to reload.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.theartofdev.edmodo.cropper.CropImage;
import com.obnoto.brandnewtube.Model.ActivityModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.channelinfo.ActivitiesFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.ThemePreferences;
import com.obnoto.brandnewtube.helper.ToastDialogFrag;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import id.zelory.compressor.Compressor;

import java.io.File;

import net.alhazmy13.mediapicker.Image.ImagePicker;

import org.json.JSONObject;

public class CreateActivityBottomFragment extends BottomSheetDialogFragment {

    @BindView(R.id.img_pick_image)
    ImageView img_pick_image;
    @BindView(R.id.edt_message)
    EditText edt_message;
    private static final int PICK_IMAGE = 1001;

    @BindView(R.id.txt_header_title)
    TextView txt_header_title;
    @BindView(R.id.btnPublish)
    Button btnPublish;
    @BindView(R.id.linearMain)
    LinearLayout linearMain;
    /**
     * Null until a crop has been compressed successfully. A later pick replaces it, and both
     * isValid and the upload read it.
     */
    File compressedImageFile = null;

    /**
     * Non-null means edit mode: prefilled fields, edit titles, an "edit" type with the post id,
     * and no new image required.
     */
    ActivityModel activityModel;

    /**
     * Fragments must keep a public no-argument constructor so the system can recreate them. The
     * model is then restored from arguments in onCreateView.
     */
    public CreateActivityBottomFragment() {
    }

    /** The post also goes in the arguments, so that a recreated sheet edits it again. */
    public CreateActivityBottomFragment(ActivityModel activityModel) {
        this.activityModel = activityModel;
        Bundle arguments = new Bundle();
        // The JSON string under "activityModel" is what onCreateView parses back after recreation.
        arguments.putString("activityModel", new Gson().toJson(activityModel));
        setArguments(arguments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clear the bottom sheet container's background
        View view = (View) getView().getParent();
        // A colour of 0 is fully transparent, so the rounded top corners drawn on linearMain show
        // through the sheet container.
        view.setBackgroundColor(0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The model is re-read only on recreation. On first creation the field set by the
        // constructor is used.
        if (savedInstanceState != null) {
            activityModel = new Gson().fromJson(getArguments().getString("activityModel"), ActivityModel.class);
        }
        View rootView = inflater.inflate(R.layout.fragment_create_activity, container, false);
        ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }


    private void initView() {
        // Only the exact value "light_theme" picks light backgrounds, and any other stored value
        // falls through to the dark ones.
        if (ThemePreferences.getStringPreference(getActivity(), "current_theme").equals("light_theme")) {
            linearMain.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_top_corner_round));
            edt_message.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
        } else {
            linearMain.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_top_corner_round));
            edt_message.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
        }
        // The existing image is only shown, not loaded into compressedImageFile, so an edit
        // uploads no image unless a new one is picked.
        if (activityModel != null) {
            edt_message.setText(activityModel.getText());
            Glide.with(getActivity()).load(activityModel.getImage()).into(img_pick_image);
            txt_header_title.setText("Edit Post");
            btnPublish.setText("Update Post");
        }
    }

    public boolean checkExternalStoragePermission() {
        // Both permissions must be granted. Missing either one counts as not granted and leads to
        // a request.
        return (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    @OnClick(R.id.img_pick_image)
    public void onImg() {

        // Below API 23 permissions are granted at install, so the picker opens directly. From API
        // 23 both permissions are requested with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkExternalStoragePermission()) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
        } else {
            openGallery();
        }

    }

    private void openGallery() {

        // The picker is set to a single JPG from camera or gallery with soft compression, and the
        // path list it returns is read in onActivityResult.
        new ImagePicker.Builder(getActivity())
                .mode(ImagePicker.Mode.CAMERA_AND_GALLERY)
                .compressLevel(ImagePicker.ComperesLevel.SOFT)
                .directory(ImagePicker.Directory.DEFAULT)
                .extension(ImagePicker.Extension.JPG)
                .allowMultipleImages(false)
                .enableDebuggingMode(true)
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for both request codes, so the previous image and
        // compressedImageFile stay in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 42141:
                    if (data != null) {
                        CropImage.activity(Uri.parse("file://" + data.getStringArrayListExtra("EXTRA_IMAGE_PATH").get(0)))
                                .setAspectRatio(1, 1)
                                .start(getContext(), this);
                    }
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // The cropped file is compressed, and only a successful compression replaces
                    // compressedImageFile and refreshes the preview. If compression throws, the
                    // assignment never happens and the old file stays.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();
                    try {
                        File imageFile = new File(resultUri.getPath());
                        compressedImageFile = new Compressor(getActivity()).compressToFile(imageFile);
                        Glide.with(getActivity()).load(Uri.fromFile(compressedImageFile)).into(img_pick_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

    }

    /**
     * Messages appear as a ToastDialogFrag tagged "TOAST", and none is shown while the fragment is
     * detached.
     */
    public void showToast(int toastType, String message) {
        if (getFragmentManager() != null) {
            new ToastDialogFrag(toastType, message).show(getFragmentManager(), "TOAST");
        }
    }

    /**
     * Rules: the trimmed message must be non-empty, and create mode also needs an image. Editing
     * with text "hi" and no new image is valid, and the request then carries no image part.
     */
    public boolean isValid() {
        if (edt_message.getText().toString().trim().equals("")) {
            showToast(1, "Please Enter Message!");
            return false;
        } else if (activityModel == null && compressedImageFile == null) {
            showToast(1, "Please select an Image!");
            return false;
        }
        return true;
    }

    @OnClick(R.id.btnPublish)
    public void publish() {
        if (isValid()) {
            callUpdateApi();
        }
    }

    public void callUpdateApi() {
        // When offline the method returns without a request or any message.
        if (AppConstant.isOnline(getActivity())) {
            JSONObject jsonObject = new JSONObject();
            // The JSON body carries the text fields, while RequestParams carries only the image
            // file. The upload helper receives both.
            RequestParams params = new RequestParams();
            try {
                jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                jsonObject.put("text", edt_message.getText().toString().trim());
                if (activityModel != null) {
                    jsonObject.put("type", "edit");
                    jsonObject.put("id", activityModel.getId());
                } else {
                    jsonObject.put("type", "create");
                }
                // The image is attached only if the compressed file still exists on disk.
                if (compressedImageFile != null && compressedImageFile.exists()) {
                    params.put("image", compressedImageFile, "image/jpeg");
                    // Turning off the JSON streamer keeps the params as a multipart form, so the
                    // file part is sent.
                    params.setUseJsonStreamer(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The same endpoint serves create and edit, and the "type" field tells them apart.
            WebApiHelper.callApiNewStyleForUploadFile(getActivity(), ApiHelper.GET_ACTIVITIES, jsonObject, params, true, new CallBack() {
                @Override
                public void onResponse(String response, boolean status) {
                    if (status) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A non-200 status shows nothing. On success the listing is refreshed
                            // only if a fragment tagged "ActivitiesFragment" is found, and it is
                            // cast to ActivitiesFragment to call callApi.
                            if (jsonObject.getString("api_status").equals("200")) {
                                dismiss();
                                Fragment fragment = getFragmentManager().findFragmentByTag("ActivitiesFragment");
                                if (fragment != null) {
                                    ((ActivitiesFragment) fragment).callApi();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A transport failure shows the response text as a toast.
                        showToast(1, response);
                    }
                }
            });
        }
    }
}
