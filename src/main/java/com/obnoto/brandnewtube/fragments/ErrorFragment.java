/*
 * Builds the view once in onCreateView from the text given to the constructor. The back row and
 * onBack both pop the fragment back stack while the fragment is attached.
 */
package com.obnoto.brandnewtube.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnoto.brandnewtube.R;

/**
 * Shows an error text from the server, with back. It uses the content-page layout of
 * CmsPagesFragment.
 */
public class ErrorFragment extends BaseFragment {

    String errorText;

    /**
     * Used when the framework recreates the fragment; errorText then stays null and the content
     * line shows no text.
     */
    public ErrorFragment() {
    }

    public ErrorFragment(String errorText) {
        this.errorText = errorText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cms_page, container, false);
        ((TextView) rootView.findViewById(R.id.txtHeader)).setText("Error");
        ((TextView) rootView.findViewById(R.id.txtContent)).setText(errorText);
        rootView.findViewById(R.id.linearBack).setOnClickListener(v -> onBack());
        initView();
        return rootView;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onBack() {
        // When detached there is no fragment manager, and the press does nothing.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
