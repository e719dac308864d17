/*
 * Lets a signed-in user change their password. Tapping save runs validation, and only when every
 * check passes does callApiForChangePassword send the stored session and user id plus the three
 * typed passwords to the CHANGE_PASSWORD endpoint. The callback shows the server's message in a
 * snackbar on linearMain either way, but clears the three fields only when api_status is "200". A
 * transport failure is shown as a toast instead. The back control pops the fragment back stack.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import org.json.JSONObject;

public class ChangePasswordFragment extends BaseFragment {

    @BindView(R.id.edtCurrentPassword)
    EditText edtCurrentPassword;
    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;
    @BindView(R.id.edtRepeatPassword)
    EditText edtRepeatPassword;
    @BindView(R.id.linearMain)
    LinearLayout linearMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        // The bound fields stay null until this call, so it must run before initView and before
        // any click handler reads them.
        ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    @Override
    public void initView() {

    }


    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // getFragmentManager returns null while the fragment is not attached, so a late back tap
        // does nothing instead of throwing.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @OnClick(R.id.linearSave)
    void onSaveClick() {
        // validation already shows its own toast for the first failing check, so nothing else is
        // needed on failure.
        if (validation()) {
            callApiForChangePassword();
        }
    }


    private void callApiForChangePassword() {

        JSONObject jsonObject = new JSONObject();
        try {
            // Session and user id are read fresh from SecurePreferences on each save, and "s"
            // carries the session id.
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            // The passwords are sent exactly as typed. Validation trims them only to test for
            // emptiness, so " abc" is sent with its leading space.
            jsonObject.put("current_password", edtCurrentPassword.getText().toString());
            jsonObject.put("new_password", edtNewPassword.getText().toString());
            jsonObject.put("confirm_new_password", edtRepeatPassword.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.CHANGE_PASSWORD, jsonObject, true, new CallBack() {
            @Override
            public void onResponse(String result, boolean status) {

                // A false status means the call itself failed, and result then holds text fit for
                // a toast.
                if (status) {

                    try {

                        JSONObject jsonObject = new JSONObject(result);
                        // Any api_status other than "200" keeps the typed passwords so the user
                        // can correct them. A response without api_status or message throws, and
                        // the catch below only logs it.
                        if (jsonObject.getString("api_status").equals("200")) {

                            AppConstant.showSnackBar(jsonObject.getString("message"), linearMain);
                            edtCurrentPassword.setText("");
                            edtNewPassword.setText("");
                            edtRepeatPassword.setText("");
                        } else {

                            AppConstant.showSnackBar(jsonObject.getString("message"), linearMain);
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


    /**
     * Checks run in order and the first failure wins, with one toast. For example, all fields
     * filled with new "abc" and repeat "abd" gives "password does not match!", because the
     * comparison is exact and untrimmed. Connectivity is tested last, so field errors show even
     * offline.
     */
    private boolean validation() {

        if (edtCurrentPassword.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter current password");
        } else if (edtNewPassword.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter new password");
        } else if (edtRepeatPassword.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter repeat password");
        } else if (!edtNewPassword.getText().toString().equals(edtRepeatPassword.getText().toString())) {
            showToast(1, "password does not match!");
        } else if (!AppConstant.isOnline(getActivity())) {
            showToast(1, "Please check internet connection");
        } else {
            return true;
        }
        return false;
    }


}
