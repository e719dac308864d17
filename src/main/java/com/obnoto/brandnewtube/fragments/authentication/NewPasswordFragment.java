/*
 * Handles the last step of a password reset. The user types a new password twice, and the fragment
 * posts it to the RESET_PASSWORD endpoint together with the user name and code it was given and
 * the stored session and user ids. onCreateView inflates the layout and binds the fields through
 * ButterKnife before calling initView, which is empty here. The reply is parsed in a callback that
 * shows the server's message and pops this screen off the back stack on success.
 */
package com.obnoto.brandnewtube.fragments.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;

import org.json.JSONObject;

public class NewPasswordFragment extends BaseFragment {

  @BindView(R.id.textILPassword)
  TextInputLayout textILPassword;
  @BindView(R.id.edtPassword)
  EditText edtPassword;
  @BindView(R.id.textILConfirmPassword)
  TextInputLayout textILConfirmPassword;
  @BindView(R.id.edtConfirmPassword)
  EditText edtConfirmPassword;
  /**
   * The user name and the code VerifyOtpFragment had accepted.
   */
  String username;
  String code;

  public NewPasswordFragment() {
  }

  /**
   * username and code exist only in these fields, so they are set only when an instance is built
   * with this constructor; the no-argument constructor leaves both null.
   */
  public NewPasswordFragment(String username, String code) {
    this.username = username;
    this.code = code;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_new_password, container, false);
    ButterKnife.bind(this, view);
    initView();
    return view;
  }

  @Override
  @OnClick(R.id.imgBack)
  public void onBack() {
    // getFragmentManager returns null once the fragment is not attached, and the pop is skipped
    // then.
    if (getFragmentManager() != null) {
      getFragmentManager().popBackStack();
    }

  }

  @OnClick(R.id.btnChangePassword)
  void onChangePasswordClick() {
    // The checks run in order and stop at the first failure. Emptiness is tested on trimmed text,
    // but the match test and the value sent use the raw text, so " a" and "a" do not match.
    if (edtPassword.getText().toString().trim().isEmpty()) {
      showToast(1, "Please enter password");
    } else if (edtConfirmPassword.getText().toString().trim().isEmpty()) {
      showToast(1, "Please enter confirm password");
    } else if (!edtPassword.getText().toString().equals(edtConfirmPassword.getText().toString())) {
      showToast(1, "Password does not match");
    } else if (!AppConstant.isOnline(getActivity())) {
      showToast(1, "Please check internet connection");
    } else {
      // A failing put is only logged, so the request still goes out with whichever keys were added
      // before the failure.
      JSONObject obj = new JSONObject();
      try {
        obj.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
        obj.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
        obj.put("username", username);
        obj.put("code", code);
        obj.put("new_password", edtPassword.getText().toString());
      } catch (Exception e) {
        e.printStackTrace();
      }
      // On 200 the message is shown and this screen pops back to the sign-in screen.
      WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.RESET_PASSWORD, obj, true, (result, status) -> {
        // When status is false, result is shown to the user as it is and nothing is parsed.
        if (!status) {
          showToast(1, result);
          return;
        }
        try {
          JSONObject mainObject = new JSONObject(result);
          // Any other api_status shows errors.error_text. A reply that is not JSON or lacks either
          // key throws into the catch, where it is only logged and nothing is shown.
          if (mainObject.getString("api_status").equals("200")) {
            showToast(2, mainObject.getString("message"));
            onBack();
          } else {
            showToast(1, mainObject.getJSONObject("errors").getString("error_text"));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      });
    }
  }

  @Override
  public void initView() {

  }
}
