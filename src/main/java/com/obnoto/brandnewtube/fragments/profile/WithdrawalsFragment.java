package com.obnoto.brandnewtube.fragments.profile;

import android.os.Bundle;
import android.text.InputType;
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
 * Settings screen that sends a withdrawal request: an amount and the e-mail to pay it to.
 */
public class WithdrawalsFragment extends BaseFragment {

    View linearMain;
    EditText edtAmount;
    EditText edtEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_form, container, false);
        linearMain = rootView.findViewById(R.id.linearMain);
        edtAmount = rootView.findViewById(R.id.edtFirst);
        edtEmail = rootView.findViewById(R.id.edtSecond);
        ((TextView) rootView.findViewById(R.id.txtHeader)).setText("Withdrawals");
        rootView.findViewById(R.id.linearBack).setOnClickListener(v -> onBack());
        rootView.findViewById(R.id.linearSave).setOnClickListener(v -> onSaveClick());
        initView();
        return rootView;
    }

    @Override
    public void initView() {
        edtAmount.setHint("Amount");
        edtAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtEmail.setHint("Payout e-mail");
        edtEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    public void onBack() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    void onSaveClick() {
        if (edtAmount.getText().toString().trim().isEmpty()) {
            AppConstant.showSnackBar("Please enter amount", linearMain);
        } else if (edtEmail.getText().toString().trim().isEmpty()) {
            AppConstant.showSnackBar("Please enter email", linearMain);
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
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            jsonObject.put("amount", edtAmount.getText().toString().trim());
            jsonObject.put("email", edtEmail.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.WITHDRAWAL_REQUEST, jsonObject, true, (result, status) -> {
            if (!status) {
                showToast(1, result);
                return;
            }
            try {
                JSONObject mainObject = new JSONObject(result);
                if (mainObject.getString("api_status").equals("200")) {
                    AppConstant.showSnackBar(mainObject.getString("message"), linearMain);
                    edtAmount.setText("");
                } else {
                    AppConstant.showSnackBar(mainObject.getJSONObject("errors").getString("error_text"), linearMain);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
