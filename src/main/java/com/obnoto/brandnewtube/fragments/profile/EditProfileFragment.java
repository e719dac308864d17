/*
 * Shows the signed-in user's profile in an editable form, lets them pick categories and gender,
 * and sends the changes to the server. initView fills the fields from the ChannelAboutModel given
 * to the constructor and builds categoriesIds, a comma-joined id string that the category picker
 * receives and setCategory replaces. onSaveClick runs validation and posts the fields as JSON.
 * When the server answers with an api_status of "200", it writes the same values back into that
 * shared model, pops this screen and asks the tagged ProfileFragment to reload its about data.
 * ButterKnife.bind must run before initView, because initView writes into the bound EditTexts.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnoto.brandnewtube.Model.CategoriesModel;
import com.obnoto.brandnewtube.Model.ChannelAboutModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.dialogfragment.SelectMultipleCategoryFragment;
import com.obnoto.brandnewtube.fragments.main_fragments.ProfileFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EditProfileFragment extends BaseFragment {

    @BindView(R.id.linearMain)
    LinearLayout linearMain;
    @BindView(R.id.edtUserName)
    EditText edtUserName;
    @BindView(R.id.edtFirstName)
    EditText edtFirstName;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.edtAboutMe)
    EditText edtAboutMe;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtCategory)
    EditText edtCategory;
    @BindView(R.id.edtGender)
    EditText edtGender;
    @BindView(R.id.edtAge)
    EditText edtAge;
    @BindView(R.id.edtFbLink)
    EditText edtFbLink;
    @BindView(R.id.edtTwitterLink)
    EditText edtTwitterLink;
    @BindView(R.id.edtGoogle)
    EditText edtGoogle;
    @BindView(R.id.edtInstagram)
    EditText edtInstagram;

    /**
     * Comma-separated category ids with no trailing comma, e.g. "3,7". It stays empty until
     * initView or setCategory fills it and is sent unchanged as fav_category.
     */
    String categoriesIds = "";
    /**
     * Gender last tapped in the dialog; it is copied into edtGender only when the dialog's submit
     * button is pressed.
     */
    String gender = "Male";
    /**
     * Profile data shown in the form; the save callback updates this same object in place, so any
     * other holder of the reference sees the new values. It is null when the no-argument
     * constructor was used, and initView then leaves every field empty.
     */
    ChannelAboutModel channelAboutModel;

    public EditProfileFragment() {
    }

    public EditProfileFragment(ChannelAboutModel channelAboutModel) {
        this.channelAboutModel = channelAboutModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // Binding has to come before initView, which writes into the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    @OnClick({R.id.linearBack})
    public void onBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void initView() {
        if (channelAboutModel != null) {
            edtUserName.setText(channelAboutModel.getUsername());
            edtFirstName.setText(channelAboutModel.getFirstName());
            edtLastName.setText(channelAboutModel.getLastName());
            edtAboutMe.setText(channelAboutModel.getAbout());
            edtEmail.setText(channelAboutModel.getEmail());
            edtGender.setText(channelAboutModel.getGenderText());
            edtAge.setText(String.valueOf(channelAboutModel.getAge()));
            edtFbLink.setText(channelAboutModel.getFacebook());
            edtTwitterLink.setText(channelAboutModel.getTwitter());
            edtGoogle.setText(channelAboutModel.getGoogle());
            edtInstagram.setText(channelAboutModel.getInstagram());
            // Names and ids are built with a trailing comma and then trimmed by one character: for
            // favorite ids "3" and "7" this gives categoriesIds "3,7" and the two names from
            // AppConstant.getCategory joined by a comma. The trim runs only when the list has
            // entries, so an empty list leaves both values untouched.
            String categoryString = "";
            if (channelAboutModel.getFavCategoryList().size() > 0) {
                for (int j = 0; j < channelAboutModel.getFavCategoryList().size(); j++) {
                    categoryString = categoryString + AppConstant.getCategory(channelAboutModel.getFavCategoryList().get(j), getActivity()) + ",";
                    categoriesIds = categoriesIds + channelAboutModel.getFavCategoryList().get(j) + ",";
                }
                edtCategory.setText(categoryString.substring(0, categoryString.length() - 1));
                categoriesIds = categoriesIds.substring(0, categoriesIds.length() - 1);
            }
        }
    }

    @OnClick(R.id.edtCategory)
    void onCategoryClick() {
        // Hands the current id string to the picker screen, which is opened through
        // AppConstant.loadFragmentFullMain.
        SelectMultipleCategoryFragment fragment = new SelectMultipleCategoryFragment(categoriesIds);
        AppConstant.loadFragmentFullMain(getFragmentManager(), fragment, "SelectMultipleCategoryFragment");
    }

    @OnClick(R.id.edtGender)
    void onGenderClick() {
        showDialogGender();
    }

    /**
     * Builds a title-less dialog with Male and Female rows. Tapping a row updates the gender field
     * and toggles the dot markers, but only submit writes the choice into edtGender. Cancel or a
     * tap outside (the dialog is cancelable) closes it without touching the form.
     */
    private void showDialogGender() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dg_select_gender);

        final LinearLayout linearMale = dialog.findViewById(R.id.linearMale);
        final LinearLayout linearMaleDot = dialog.findViewById(R.id.linearMaleDot);

        final LinearLayout linearFemale = dialog.findViewById(R.id.linearFemale);
        final LinearLayout linearFemaleDot = dialog.findViewById(R.id.linearFemaleDot);

        final Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

        linearMale.setOnClickListener(view -> {
            gender = "Male";
            linearMaleDot.setVisibility(View.VISIBLE);
            linearFemaleDot.setVisibility(View.INVISIBLE);
        });

        linearFemale.setOnClickListener(view -> {
            gender = "Female";
            linearMaleDot.setVisibility(View.GONE);
            linearFemaleDot.setVisibility(View.VISIBLE);
        });

        // Submit copies whichever gender was last tapped; if no row was tapped it copies the
        // current value of gender, which is "Male" the first time.
        btnSubmit.setOnClickListener(view -> {
            edtGender.setText(gender);
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Replaces both the shown category names and categoriesIds with the given selection, e.g. ids
     * 2 and 5 named Music and News give "Music,News" and "2,5". It expects at least one entry,
     * because the last character is dropped to remove the trailing comma.
     */
    public void setCategory(ArrayList<CategoriesModel> list) {
        StringBuilder builder = new StringBuilder();
        StringBuilder builderCategory = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i).getId());
            builder.append(",");
            builderCategory.append(list.get(i).getName());
            builderCategory.append(",");
        }
        edtCategory.setText(builderCategory.substring(0, builderCategory.length() - 1));
        categoriesIds = builder.substring(0, builder.length() - 1);
    }

    @OnClick(R.id.linearChangeAvatarAndCover)
    void onChangeAvatarClick() {
        // Passes the same model on, so that screen works with the profile data shown here.
        ChangeAvatarAndCoverImageFragment fragment = new ChangeAvatarAndCoverImageFragment(channelAboutModel);
        AppConstant.loadFragmentFullMain(getFragmentManager(),
                fragment, "ChangeAvatarAndCoverImageFragment");
    }

    @OnClick(R.id.linearSave)
    void onSaveClick() {
        // Nothing is sent when validation fails, because it has already shown the reason.
        if (validation()) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The session id and user id from SecurePreferences identify the caller to the
                // update endpoint, and settings_type "general" is sent with them.
                jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                jsonObject.put("settings_type", "general");
                jsonObject.put("username", edtUserName.getText().toString());
                jsonObject.put("email", edtEmail.getText().toString());
                jsonObject.put("gender", edtGender.getText().toString());
                jsonObject.put("age", edtAge.getText().toString());
                jsonObject.put("fav_category", categoriesIds);
                jsonObject.put("first_name", edtFirstName.getText().toString());
                jsonObject.put("last_name", edtLastName.getText().toString());
                jsonObject.put("about", edtAboutMe.getText().toString());
                jsonObject.put("facebook", edtFbLink.getText().toString());
                jsonObject.put("google", edtGoogle.getText().toString());
                jsonObject.put("twitter", edtTwitterLink.getText().toString());
                jsonObject.put("instagram", edtInstagram.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The response is handled in this callback. When isSuccess is false the call itself
            // failed, and result is shown as a toast.
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.UPDATE_USER_DATA, jsonObject, true, new CallBack() {
                @Override
                public void onResponse(String result, boolean isSuccess) {
                    if (isSuccess) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The server reports its own status inside the body: "200" means saved
                            // and "400" carries a message under errors.error_text. Any other value
                            // is ignored.
                            if (jsonObject.getString("api_status").equals("200")) {
                                AppConstant.showSnackBar(jsonObject.getString("message"), linearMain);
                                // Form values are copied into the model only after the server has
                                // accepted them, so a rejected save leaves the model as it was.
                                channelAboutModel.setUsername(edtUserName.getText().toString());
                                channelAboutModel.setFirstName(edtFirstName.getText().toString());
                                channelAboutModel.setLastName(edtLastName.getText().toString());
                                channelAboutModel.setAbout(edtAboutMe.getText().toString());
                                channelAboutModel.setEmail(edtEmail.getText().toString());
                                channelAboutModel.setGenderText(edtGender.getText().toString());
                                // Integer.valueOf throws on an empty or non-numeric age. The catch
                                // below then logs the exception, and the remaining updates, the
                                // pop and the refresh are skipped.
                                channelAboutModel.setAge(Integer.valueOf(edtAge.getText().toString()));
                                // Splits the id string back into a list, e.g. "3,7" becomes ["3",
                                // "7"].
                                List<String> items = Arrays.asList(categoriesIds.split(","));
                                ArrayList<String> favList = new ArrayList<>(items);
                                channelAboutModel.setFavCategoryList(favList);
                                channelAboutModel.setFacebook(edtFbLink.getText().toString());
                                channelAboutModel.setTwitter(edtTwitterLink.getText().toString());
                                channelAboutModel.setGoogle(edtGoogle.getText().toString());
                                channelAboutModel.setInstagram(edtInstagram.getText().toString());
                                // Pops this screen first, then looks up the fragment registered
                                // under the tag "ProfileFragment" and calls callApiForAbout(false)
                                // so it reloads the saved profile. Nothing is refreshed if no
                                // fragment has that tag.
                                getFragmentManager().popBackStack();
                                Fragment fragment = getFragmentManager().findFragmentByTag("ProfileFragment");
                                if (fragment != null) {
                                    ((ProfileFragment) fragment).callApiForAbout(false);
                                }
                            } else if (jsonObject.getString("api_status").equals("400")) {
                                JSONObject errorObj = jsonObject.getJSONObject("errors");
                                AppConstant.showSnackBar(errorObj.getString("error_text"), linearMain);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showToast(1, result);
                    }
                }
            });
        }
    }

    /**
     * Checks the fields in a fixed order (username, first name, last name, about, email, then
     * network connectivity) and stops at the first problem, showing one toast for it.
     * Whitespace-only input counts as empty. Age, gender, categories and the social links are not
     * checked.
     */
    private boolean validation() {
        if (edtUserName.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter username!");
        } else if (edtFirstName.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter first name!");
        } else if (edtLastName.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter last name!");
        } else if (edtAboutMe.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter About!");
        } else if (edtEmail.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter email!");
        } else if (!AppConstant.isOnline(getActivity())) {
            showToast(1, "Please check internet connection!");
        } else {
            return true;
        }
        return false;
    }
}
