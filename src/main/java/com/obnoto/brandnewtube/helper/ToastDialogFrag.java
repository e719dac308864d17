package com.obnoto.brandnewtube.helper;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A short message in a small dialog that closes itself after 2 seconds. toastType 1 is an
 * error (red), 2 a success (green).
 */
public class ToastDialogFrag extends DialogFragment {

    public ToastDialogFrag() {
    }

    /** The type and message go in the arguments, so that a recreated dialog shows them again. */
    public ToastDialogFrag(int toastType, String message) {
        Bundle arguments = new Bundle();
        arguments.putInt("toastType", toastType);
        arguments.putString("message", message);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(requireArguments().getInt("toastType") == 2 ? Color.parseColor("#2E7D32") : Color.parseColor("#C62828"));
        textView.setText(requireArguments().getString("message"));
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may have closed it already.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        }, 2000);
        return textView;
    }
}
