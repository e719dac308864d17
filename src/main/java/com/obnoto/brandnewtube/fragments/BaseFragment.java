package com.obnoto.brandnewtube.fragments;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obnoto.brandnewtube.helper.ToastDialogFrag;

/**
 * Parent of the app's screens: each handles its own back press and sets up its views.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The hosting activity, set when the fragment is attached.
     */
    public Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public abstract void onBack();

    public abstract void initView();

    /**
     * toastType 1 shows an error, 2 a success. When detached there is no fragment manager, and
     * the message is dropped.
     */
    public void showToast(int toastType, String message) {
        if (getFragmentManager() != null) {
            new ToastDialogFrag(toastType, message).show(getFragmentManager(), "TOAST");
        }
    }
}
