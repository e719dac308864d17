/*
 * Handles the code-entry step of a password reset. The text of four EditText boxes is joined into
 * one code, and callApi sends it with the user name to the FORGOT_PASSWORD endpoint; the same
 * request without a code is used to ask for a new one. Resend and submit differ only in the verify
 * flag they pass to callApi. When a code is accepted, the callback pops two back-stack entries and
 * loads NewPasswordFragment with the user name and that code.
 */
package com.obnoto.brandnewtube.fragments.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;

import org.json.JSONObject;

public class VerifyOtpFragment extends BaseFragment {

  @BindView(R.id.txtVerifyContent)
  TextView txtVerifyContent;
  @BindView(R.id.edt1)
  EditText edt1;
  @BindView(R.id.edt2)
  EditText edt2;
  @BindView(R.id.edt3)
  EditText edt3;
  @BindView(R.id.edt4)
  EditText edt4;
  /**
   * The user name the code was sent for.
   */
  String username;

  /**
   * Leaves username null; only the one-argument constructor sets it.
   */
  public VerifyOtpFragment() {
  }

  public VerifyOtpFragment(String username) {
    this.username = username;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_verify_otp, container, false);
    ButterKnife.bind(this, view);
    initView();
    return view;
  }

  @Override
  @OnClick(R.id.imgBack)
  public void onBack() {
    if (getFragmentManager() != null) {
      getFragmentManager().popBackStack();
    }
  }

  @OnClick(R.id.linearResend)
  void onResendClick() {
    callApi(false);
  }

  /**
   * Once the server accepts the code, leaves the code-entry screens and opens
   * NewPasswordFragment under the tag "NewPasswordFragment".
   */
  @OnClick(R.id.btnSubmitCode)
  void onSubmitCodeClick() {
    callApi(true);
  }

  /**
   * Sends FORGOT_PASSWORD for username: with the typed code when verify is true, otherwise it asks
   * for a new code.
   */
  private void callApi(final boolean verify) {
    // The boxes are read in order from edt1 to edt4, so boxes holding 1, 2, 3 and 4 give "1234".
    // The code is built even on resend, where it is not sent, and an empty box simply makes it
    // shorter.
    final String code = edt1.getText().toString() + edt2.getText().toString()
        + edt3.getText().toString() + edt4.getText().toString();
    JSONObject obj = new JSONObject();
    try {
      obj.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
      obj.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
      obj.put("username", username);
      if (verify) {
        obj.put("code", code);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // verify is captured by the callback, so one reply handler serves both resend and submit.
    WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.FORGOT_PASSWORD, obj, true, (result, status) -> {
      if (!status) {
        showToast(1, result);
        return;
      }
      try {
        JSONObject mainObject = new JSONObject(result);
        // A non-200 reply shows errors.error_text in both modes. A reply that is not JSON or lacks
        // those keys ends in the catch, with nothing shown.
        if (!mainObject.getString("api_status").equals("200")) {
          showToast(1, mainObject.getJSONObject("errors").getString("error_text"));
        } else if (!verify) {
          showToast(2, "Code sent");
        } else {
          // Each onBack pops one back-stack entry, so two entries are removed before the new
          // fragment is added. The code passed on is the one captured before the request, so
          // editing the boxes while the request is pending does not change it.
          onBack();
          onBack();
          AppConstant.loadLoginFragment(getFragmentManager(),
              new NewPasswordFragment(username, code), "NewPasswordFragment");
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
  }

  @Override
  public void initView() {

  }
}
