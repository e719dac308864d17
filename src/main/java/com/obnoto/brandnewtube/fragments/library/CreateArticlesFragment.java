/*
 * Form for writing a new article: title, category, description, content and a thumbnail image.
 * initView picks light or dark backgrounds for the inputs from the saved theme. Tapping the
 * category opens SelectCategoryFragment, and setCategory stores the chosen name and id. A cropped
 * image that comes back through onActivityResult is compressed into imageFile and shown as a
 * preview. Submitting runs validation, which checks the fields in order and stops at the first
 * failure with a toast.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;
import com.obnoto.brandnewtube.Model.CategoriesModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.dialogfragment.SelectCategoryFragment;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.ThemePreferences;

import id.zelory.compressor.Compressor;

import java.io.File;

public class CreateArticlesFragment extends BaseFragment {
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.edtDescription)
    EditText edtDescription;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.imgThumbnail)
    ImageView imgThumbnail;
    @BindView(R.id.linearThumbnail)
    LinearLayout linearThumbnail;

    /**
     * Stays empty until setCategory runs; validation checks the category text, not this id.
     */
    String categoryId = "";
    /**
     * Stays null until a crop result has been compressed; validation does not require it.
     */
    File imageFile = null;

    /**
     * Request code that onActivityResult compares with requestCode.
     */
    private static final int PICK_IMAGE = 1001;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_articles, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        String theme = ThemePreferences.getStringPreference(getActivity(), "current_theme");
        // Only the exact value "light_theme" selects the light backgrounds; any other value gets
        // the dark ones.
        if (theme.equals("light_theme")) {
            edtTitle.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
            edtContent.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
            edtDescription.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
            txtCategory.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
        } else {
            edtTitle.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
            edtContent.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
            edtDescription.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
            txtCategory.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
        }
    }

    @OnClick(R.id.txtCategory)
    void onCategoryClick() {
        AppConstant.loadFragmentFullMain(getFragmentManager(), new SelectCategoryFragment(), "SelectCategoryFragment");
    }

    @Override
    public void onBack() {

    }

    /**
     * Fills the category text, which is what validation checks, and keeps the matching id beside
     * it.
     */
    public void setCategory(CategoriesModel categoriesModel) {
        txtCategory.setText(categoriesModel.getName());
        categoryId = categoriesModel.getId();
    }

    /**
     * The preview image and the placeholder layout both lead to the same picker, so either one can
     * be tapped, before or after an image is chosen.
     */
    @OnClick({R.id.imgThumbnail, R.id.linearThumbnail})
    void onImagePickClick() {
        openGallery();
    }


    private void openGallery() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE) {
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // A cancelled crop comes back with no data and leaves the picture as it was.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri resultUri = result.getUri();
            try {
                // The placeholder is swapped for the preview before compressing. If compression
                // throws, the preview stays visible with whatever it showed before.
                linearThumbnail.setVisibility(View.GONE);
                imgThumbnail.setVisibility(View.VISIBLE);
                File actualImage = new File(resultUri.getPath());
                // Compressor writes a smaller copy of the cropped file, and imageFile points at
                // that copy.
                imageFile = new Compressor(getActivity()).compressToFile(actualImage);

                Glide.with(getActivity()).load(imageFile).into(imgThumbnail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.btnSubmit)
    void onSubmitClick() {
        if (validation()) {
            showToast(1, "Done");
        }
    }

    private boolean validation() {
        // Checks run in screen order and stop at the first failure: with an empty title and no
        // category, only the title message appears. trim makes a field of only spaces count as
        // empty. The network check comes last, so the offline message appears only once every
        // field is filled.
        if (edtTitle.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter title!");
        } else if (txtCategory.getText().toString().trim().isEmpty()) {
            showToast(1, "Please select category!");
        } else if (edtDescription.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter description!");
        } else if (edtContent.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter content!");
        } else if (!AppConstant.isOnline(getActivity())) {
            showToast(1, "Please check internet connection!");
        } else {
            return true;
        }
        return false;
    }
}
