/*
 * Validates the sign-in, sign-up and forgot-password forms, each stopping at the first empty or
 * mismatched field with a snackbar, and checks the connection before building a JSON request.
 * Every request goes through callApi, which adds the stored session fields and routes the server's
 * answer. Errors become a toast or snackbar, forgot-password moves to code entry with the typed
 * user name, and sign-in or sign-up saves the returned user and replaces this activity with
 * MainActivity. The gender field is fed by the selection view and read only at sign-up.
 */
package com.obnoto.brandnewtube.fragments.authentication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.activity.MainActivity;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.dialogfragment.SelectAgeFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;

import me.mutasem.booleanselection.BooleanSelectionView;

import org.json.JSONObject;

/**
 * Sign in and sign up (two tabs), the way to a forgotten password, and the terms. A successful
 * sign-in or sign-up stores the session and opens MainActivity.
 */
public class LoginFragment extends BaseFragment {

    @BindView(R.id.relativeMain)
    RelativeLayout relativeMain;
    @BindView(R.id.txtSignIn)
    TextView txtSignIn;
    @BindView(R.id.viewSignIn)
    View viewSignIn;
    @BindView(R.id.txtSignUp)
    TextView txtSignUp;
    @BindView(R.id.viewSignUp)
    View viewSignUp;
    @BindView(R.id.linearMainSignIn)
    LinearLayout linearMainSignIn;
    @BindView(R.id.textILUserName)
    TextInputLayout textILUserName;
    @BindView(R.id.edtUserName)
    EditText edtUserName;
    @BindView(R.id.textILPassword)
    TextInputLayout textILPassword;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.linearMainSignUp)
    LinearLayout linearMainSignUp;
    @BindView(R.id.textILUserNameSignUp)
    TextInputLayout textILUserNameSignUp;
    @BindView(R.id.edtUserNameSignUp)
    EditText edtUserNameSignUp;
    @BindView(R.id.textILPasswordSignUp)
    TextInputLayout textILPasswordSignUp;
    @BindView(R.id.textILConfirmPasswordSignUp)
    TextInputLayout textILConfirmPasswordSignUp;
    @BindView(R.id.edtPasswordSignUp)
    EditText edtPasswordSignUp;
    @BindView(R.id.edtConfirmPasswordSignUp)
    EditText edtConfirmPasswordSignUp;
    @BindView(R.id.textILAge)
    TextInputLayout textILAge;
    @BindView(R.id.edtAge)
    EditText edtAge;
    @BindView(R.id.textILEmail)
    TextInputLayout textILEmail;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.genderSelection)
    BooleanSelectionView genderSelection;

    /**
     * Selection 1 of genderSelection is male, 2 is female.
     */
    String gender = "male";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // Any selection type other than 1 gives "female". The setSelection(1) below keeps the view
        // in step with the field's starting value "male".
        genderSelection.setSelectionListener((selectionType, selectedOptionText) ->
                gender = selectionType == 1 ? "male" : "female");
        genderSelection.setSelection(1);
        // Starts on the sign-in tab, with the sign-up form hidden.
        onSignInViewClick();
    }

    @Override
    @OnClick(R.id.imgBack)
    public void onBack() {
        getActivity().finish();
    }

    @OnClick(R.id.linearSignIn)
    void onSignInViewClick() {
        showTab(true);
    }

    @OnClick(R.id.linearSignUp)
    void onSignUpViewClick() {
        showTab(false);
    }

    /**
     * Swaps the two forms. The tab underlines go INVISIBLE rather than GONE, so they keep their
     * space in the tab row.
     */
    private void showTab(boolean signIn) {
        linearMainSignIn.setVisibility(signIn ? View.VISIBLE : View.GONE);
        viewSignIn.setVisibility(signIn ? View.VISIBLE : View.INVISIBLE);
        linearMainSignUp.setVisibility(signIn ? View.GONE : View.VISIBLE);
        viewSignUp.setVisibility(signIn ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick(R.id.edtAge)
    void onAgeSelectClick() {
        // Opens the age picker with the login screen's fragment loader.
        AppConstant.loadLoginFragment(getFragmentManager(), new SelectAgeFragment(), "SelectAgeFragment");
    }

    /**
     * SelectAgeFragment hands the chosen age back here.
     */
    public void setAge(String age) {
        edtAge.setText(age);
    }

    @OnClick(R.id.btnSignIn)
    void onSignInClick() {
        // Emptiness is checked on trimmed text, so a name or password of only spaces is refused.
        // The password itself is sent untrimmed, as typed.
        if (edtUserName.getText().toString().trim().isEmpty()) {
            AppConstant.showSnackBar("Please enter user name", relativeMain);
        } else if (editPassword.getText().toString().trim().isEmpty()) {
            AppConstant.showSnackBar("Please enter password", relativeMain);
        } else if (isOnline()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("username", edtUserName.getText().toString().trim());
                obj.put("password", editPassword.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            callApi(ApiHelper.LOGIN, obj);
        }
    }

    @OnClick(R.id.btnSignUp)
    void onSignUp() {
        // Checks run in screen order and stop at the first failure, so only one message shows per
        // tap.
        if (edtUserNameSignUp.getText().toString().trim().isEmpty()) {
            AppConstant.showSnackBar("Please enter user name", relativeMain);
        } else if (edtPasswordSignUp.getText().toString().trim().isEmpty()) {
            AppConstant.showSnackBar("Please enter password", relativeMain);
        } else if (edtConfirmPasswordSignUp.getText().toString().trim().isEmpty()) {
            AppConstant.showSnackBar("Please enter confirm password", relativeMain);
        } else if (!edtPasswordSignUp.getText().toString().equals(edtConfirmPasswordSignUp.getText().toString())) {
            // The raw texts are compared, so passwords that differ only in surrounding spaces
            // count as a mismatch.
            AppConstant.showSnackBar("Password does not match", relativeMain);
        } else if (edtAge.getText().toString().isEmpty()) {
            // Age is not trimmed; setAge fills it from the picker.
            AppConstant.showSnackBar("Please select age", relativeMain);
        } else if (edtEmail.getText().toString().trim().isEmpty()) {
            AppConstant.showSnackBar("Please enter email", relativeMain);
        } else if (isOnline()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("username", edtUserNameSignUp.getText().toString().trim());
                obj.put("password", edtPasswordSignUp.getText().toString());
                obj.put("confirm_password", edtConfirmPasswordSignUp.getText().toString());
                obj.put("email", edtEmail.getText().toString().trim());
                obj.put("age", edtAge.getText().toString());
                obj.put("gender", gender);
            } catch (Exception e) {
                e.printStackTrace();
            }
            callApi(ApiHelper.SIGNUP, obj);
        }
    }

    /**
     * Asks the server to send a code for the typed user name, then opens the code screen.
     */
    @OnClick(R.id.txtForgotPassword)
    void onForgotPasswordClick() {
        // Reads the sign-in tab's user name field, so the name must be typed there before the link
        // is tapped.
        if (edtUserName.getText().toString().trim().isEmpty()) {
            AppConstant.showSnackBar("Please enter user name", relativeMain);
        } else if (isOnline()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("username", edtUserName.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            callApi(ApiHelper.FORGOT_PASSWORD, obj);
        }
    }

    @OnClick(R.id.txt_terms)
    void openTerms() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://videoportal.example/terms/terms"));
        getActivity().startActivity(i);
    }

    /**
     * Shows the connection snackbar itself, so callers only skip the request on false.
     */
    private boolean isOnline() {
        if (!AppConstant.isOnline(getActivity())) {
            AppConstant.showSnackBar("Please check internet connection", relativeMain);
            return false;
        }
        return true;
    }

    /**
     * Sends obj (with the stored "s" and "user_id") to url. On 200, FORGOT_PASSWORD opens
     * VerifyOtpFragment; LOGIN and SIGNUP store the user and open MainActivity.
     */
    private void callApi(final String url, final JSONObject obj) {
        try {
            // The stored session id goes under "s" and the stored user id beside it on every
            // request, so a sign-in also carries whatever session is saved.
            obj.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            obj.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loader is shown for every call. On failure, result is the message shown in the
        // toast.
        WebApiHelper.callApiNewStyle(getActivity(), url, obj, true, (result, status) -> {
            if (!status) {
                // Transport failures become an error toast, while server refusals below become a
                // snackbar.
                showToast(1, result);
                return;
            }
            try {
                JSONObject mainObject = new JSONObject(result);
                if (!mainObject.getString("api_status").equals("200")) {
                    // A non-200 api_status shows errors.error_text. If that field is missing, the
                    // JSON exception is printed and nothing is shown.
                    AppConstant.showSnackBar(mainObject.getJSONObject("errors").getString("error_text"), relativeMain);
                } else if (url.equals(ApiHelper.FORGOT_PASSWORD)) {
                    // The request object still holds the trimmed user name sent to the server, and
                    // that name is handed to the code screen.
                    AppConstant.loadLoginFragment(getFragmentManager(),
                            new VerifyOtpFragment(obj.getString("username")), "VerifyOtpFragment");
                } else {
                    JSONObject data = mainObject.getJSONObject("data");
                    String userName = data.getString("username");
                    String firstName = data.optString("first_name");
                    SecurePreferences.savePreferences(getActivity(), "user_id", data.getString("user_id"));
                    SecurePreferences.savePreferences(getActivity(), "session_id", data.getString("session_id"));
                    // first_name "Ann" with last_name "Lee" gives "Ann Lee". With no first_name
                    // the username is used, and a missing last_name leaves "Ann " with a trailing
                    // space.
                    SecurePreferences.savePreferences(getActivity(), "user_name",
                            firstName.isEmpty() ? userName : firstName + " " + data.optString("last_name"));
                    // The username is always kept separately as the short name.
                    SecurePreferences.savePreferences(getActivity(), "user_short_name", userName);
                    SecurePreferences.savePreferences(getActivity(), "user_email", data.optString("email"));
                    // The session values are saved before MainActivity starts, so SplashActivity
                    // finds a session on the next launch. Finishing removes the login screen from
                    // the back stack.
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                }
            } catch (Exception e) {
                // A missing data, username, user_id or session_id field throws before MainActivity
                // opens. Values saved before the throw stay saved.
                e.printStackTrace();
            }
        });
    }
}
