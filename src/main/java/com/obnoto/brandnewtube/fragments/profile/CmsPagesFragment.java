/*
 * Shows a static page, with header and content TextViews bound from the fragment_cms_page layout.
 * initView sets nothing, so nothing in this class sets their text. The back control pops the
 * fragment back stack.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;

public class CmsPagesFragment extends BaseFragment {

    @BindView(R.id.txtContent)
    TextView txtContent;
    @BindView(R.id.txtHeader)
    TextView txtHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cms_page, container, false);
        ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    @Override
    public void initView() {

    }


    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // The null check covers a detached fragment, where there is no manager to pop.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
