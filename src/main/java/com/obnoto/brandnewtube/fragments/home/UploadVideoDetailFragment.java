/*
 * Collects the metadata for an uploaded video on one form: ButterKnife binds the fields in
 * onCreateView, initView fills the privacy and age spinners, and click handlers open the category
 * and geo-blocking pickers or turn typed tags into chips. Picked values come back through
 * setCategory and setGeoBlocking, which update the visible text and keep categoryId and
 * geoBlockingIds in fields. Tags live only as child TextViews of the flexbox.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.obnoto.brandnewtube.Model.CategoriesModel;
import com.obnoto.brandnewtube.Model.CountryModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.dialogfragment.SelectCategoryFragment;
import com.obnoto.brandnewtube.fragments.dialogfragment.SelectGeoBlockingFragment;
import com.obnoto.brandnewtube.helper.AppConstant;

import java.util.ArrayList;

/**
 * Details of an uploaded video: title, category, description, tags, privacy, age restriction and
 * geo blocking. The layout binds no submit view, so nothing is sent from here.
 */
public class UploadVideoDetailFragment extends BaseFragment {

    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.edtDescription)
    EditText edtDescription;
    @BindView(R.id.flexbox)
    FlexboxLayout flexbox;
    @BindView(R.id.edtTags)
    EditText edtTags;
    @BindView(R.id.relativePrivacySpinner)
    RelativeLayout relativePrivacySpinner;
    @BindView(R.id.spPrivacy)
    AppCompatSpinner spPrivacy;
    @BindView(R.id.relativeAgeSpinner)
    RelativeLayout relativeAgeSpinner;
    @BindView(R.id.spAgeRestriction)
    AppCompatSpinner spAgeRestriction;
    @BindView(R.id.txtGeoBlocking)
    TextView txtGeoBlocking;

    /**
     * filePath, fileName and uploadedId come only from the three-argument constructor; the
     * no-argument one leaves them null.
     */
    String filePath;
    String fileName;
    String uploadedId;
    /**
     * Empty until a category is picked; setCategory overwrites it with the picked id each time.
     */
    String categoryId = "";
    /**
     * Comma-separated ids of the blocked countries, e.g. "3,17".
     */
    String geoBlockingIds = "";

    public UploadVideoDetailFragment() {
    }

    public UploadVideoDetailFragment(String filePath, String fileName, String uploadedId) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.uploadedId = uploadedId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_video_detail, container, false);
        // Binding must come before initView, which dereferences spPrivacy and spAgeRestriction.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // Both spinners use fixed two-item labels, so with no further selection they show their
        // first entry, Public and All ages.
        ArrayAdapter<String> privacyAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_light, new String[]{"Public", "Private"});
        privacyAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_light);
        spPrivacy.setAdapter(privacyAdapter);
        ArrayAdapter<String> ageAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_light, new String[]{"All ages", "18+"});
        ageAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_light);
        spAgeRestriction.setAdapter(ageAdapter);
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // getFragmentManager returns null when the fragment is not attached, so back does nothing
        // then; otherwise it pops the top back-stack entry.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * The pickers open in the same full-screen container as this screen, so they show above it.
     */
    @OnClick(R.id.txtCategory)
    void onCategoryClick() {
        AppConstant.loadFragmentFullView(getFragmentManager(), new SelectCategoryFragment(), "SelectCategoryFragment");
    }

    @OnClick(R.id.txtGeoBlocking)
    void onGeoBlockingClick() {
        // Hands the picker the current comma-joined ids, e.g. "3,17", or an empty string if
        // nothing was picked yet.
        AppConstant.loadFragmentFullView(getFragmentManager(), new SelectGeoBlockingFragment(geoBlockingIds), "SelectGeoBlockingFragment");
    }

    @OnClick(R.id.btnAdd)
    void onAddTagClick() {
        // Trimmed, so blank or whitespace-only input adds no chip; the same tag can be added
        // twice, since nothing checks the existing chips.
        String tag = edtTags.getText().toString().trim();
        if (!tag.isEmpty()) {
            TextView chip = new TextView(getActivity());
            chip.setText(tag);
            // setPadding takes pixels, so chip spacing changes with screen density.
            chip.setPadding(16, 8, 16, 8);
            flexbox.addView(chip);
            edtTags.setText("");
        }
    }

    /**
     * Needs the view bound: txtCategory is null before onCreateView, so calling this earlier
     * throws.
     */
    public void setCategory(CategoriesModel categoriesModel) {
        txtCategory.setText(categoriesModel.getName());
        categoryId = categoriesModel.getId();
    }

    public void setGeoBlocking(ArrayList<CountryModel> countries) {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (CountryModel country : countries) {
            ids.add(country.getId());
            names.add(country.getName());
        }
        // Ids and names keep the same order, e.g. countries (3, Chile) and (17, Peru) give ids
        // "3,17" and text "Chile, Peru"; an empty list clears both to empty strings.
        geoBlockingIds = TextUtils.join(",", ids);
        txtGeoBlocking.setText(TextUtils.join(", ", names));
    }
}
