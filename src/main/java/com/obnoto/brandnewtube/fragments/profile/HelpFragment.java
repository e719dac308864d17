/*
 * Shows a contact form with first name, last name, email and message fields and a send button.
 * Sending only runs validation. When every field is filled and the device is online, it shows a
 * "saved" toast, and nothing is sent or stored by this code.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.AppConstant;

public class HelpFragment extends BaseFragment {

    @BindView(R.id.edtFirstName)
    EditText edtFirstName;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtMessage)
    EditText edtMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // getFragmentManager can be null once the fragment is detached, and the pop is skipped in
        // that case.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.linearSend)
    void onSendClick() {
        if (validation()) {
            showToast(1, "saved");
        }
    }

    /**
     * Checks in order and reports only the first problem: each text field must have non-whitespace
     * content, and then the network must be available.
     */
    private boolean validation() {
        if (edtFirstName.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter First Name");
        } else if (edtLastName.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter Last Name");
        } else if (edtEmail.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter Email");
        } else if (edtMessage.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter Message");
        } else if (!AppConstant.isOnline(getActivity())) {
            showToast(1, "Please check internet connection");
        } else {
            return true;
        }
        return false;
    }

}
