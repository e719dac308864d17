/*
 * Sends a profile verification request: the generic request form is relabelled with a Verification
 * header and Name and Message hints, save validates both fields and connectivity, and callApi
 * posts them with the stored session and user id. The answer is shown in a snackbar on linearMain.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;

import org.json.JSONObject;

/**
 * Settings screen that asks for a verified profile: a name and a message.
 */
public class VerificationProfileFragment extends BaseFragment {

    View linearMain;
    EditText edtName;
    EditText edtMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_form, container, false);
        linearMain = rootView.findViewById(R.id.linearMain);
        // The shared form's edtFirst and edtSecond serve here as name and message.
        edtName = rootView.findViewById(R.id.edtFirst);
        edtMessage = rootView.findViewById(R.id.edtSecond);
        ((TextView) rootView.findViewById(R.id.txtHeader)).setText("Verification");
        rootView.findViewById(R.id.linearBack).setOnClickListener(v -> onBack());
        rootView.findViewById(R.id.linearSave).setOnClickListener(v -> onSaveClick());
        initView();
        return rootView;
    }

    @Override
    public void initView() {
        edtName.setHint("Name");
        edtMessage.setHint("Message");
    }

    @Override
    public void onBack() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    void onSaveClick() {
        // Checks run in order and stop at the first failure, e.g. an empty name is reported even
        // when the message is empty too; whitespace-only input counts as empty.
        if (edtName.getText().toString().trim().isEmpty()) {
            AppConstant.showSnackBar("Please enter name", linearMain);
        } else if (edtMessage.getText().toString().trim().isEmpty()) {
            AppConstant.showSnackBar("Please enter message", linearMain);
        } else if (!AppConstant.isOnline(getActivity())) {
            AppConstant.showSnackBar("Please check internet connection", linearMain);
        } else {
            callApi();
        }
    }

    private void callApi() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            // Values are trimmed the same way as in onSaveClick, so what was validated is what is
            // sent.
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            jsonObject.put("name", edtName.getText().toString().trim());
            jsonObject.put("message", edtMessage.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.VERIFICATION_REQUEST, jsonObject, true, (result, status) -> {
            if (!status) {
                // A failed call shows the returned text as a toast, not a snackbar.
                showToast(1, result);
                return;
            }
            try {
                JSONObject mainObject = new JSONObject(result);
                // On success only the message is cleared; the name stays for another request.
                if (mainObject.getString("api_status").equals("200")) {
                    AppConstant.showSnackBar(mainObject.getString("message"), linearMain);
                    edtMessage.setText("");
                } else {
                    // Any other status expects errors.error_text; if it is absent, the exception
                    // below only logs and the user sees nothing.
                    AppConstant.showSnackBar(mainObject.getJSONObject("errors").getString("error_text"), linearMain);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
