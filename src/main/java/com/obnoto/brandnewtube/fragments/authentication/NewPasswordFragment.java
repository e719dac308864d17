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

public class NewPasswordFragment extends BaseFragment {

  @BindView(R.id.textILPassword)
  TextInputLayout textILPassword;
  @BindView(R.id.edtPassword)
  EditText edtPassword;
  @BindView(R.id.textILConfirmPassword)
  TextInputLayout textILConfirmPassword;
  @BindView(R.id.edtConfirmPassword)
  EditText edtConfirmPassword;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_new_password, container, false);
    // This call fills the fields, so initView and any click handler must not run before it.
    ButterKnife.bind(this, view);
    initView();
    return view;
  }

  @Override
  @OnClick(R.id.imgBack)
  public void onBack() {
    // getFragmentManager returns null once the fragment is detached. The check stops a late back
    // tap from throwing.
    if (getFragmentManager() != null) {
      getFragmentManager().popBackStack();
    }

  }

  @OnClick(R.id.btnChangePassword)
  void onChangePasswordCLick() {
  }

  @Override
  public void initView() {

  }
}
