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
import com.obnoto.brandnewtube.helper.AppConstant;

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
  String phoneNo;

  public VerifyOtpFragment(String phoneNo) {
    this.phoneNo = phoneNo;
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
  }

  /**
   * Leaves the code-entry screens and opens NewPasswordFragment under the tag
   * "NewPasswordFragment".
   */
  @OnClick(R.id.btnSubmitCode)
  void onSubmitCodeClick() {
    // Each pop is queued and removes the most recent back-stack entry, so two calls remove two
    // entries. Either pop is skipped if the fragment is already detached.
    onBack();
    onBack();
    AppConstant.loadLoginFragment(getFragmentManager(),
        new NewPasswordFragment(), "NewPasswordFragment");
  }

  @Override
  public void initView() {

  }
}
