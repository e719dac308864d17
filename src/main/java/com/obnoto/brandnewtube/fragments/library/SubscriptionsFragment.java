/*
 * Shows a subscriptions screen with Channels and Videos tabs, swapping a child fragment into
 * frameTabSub as tabs are picked. setUpTab adds both tabs, loads the Channels fragment at once,
 * then listens for selections. The back view pops the parent fragment manager's back stack.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;

public class SubscriptionsFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscriptions, container, false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {
        setUpTab();
    }

    private void setUpTab(){
        tabLayout.addTab(tabLayout.newTab().setText("Channels"));
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        // Loaded directly because addTab selects the first tab before the listener below is
        // attached, so onTabSelected never fires for it.
        loadFragmentTab(new SubscriptionsChannelFragment(), "SubscriptionsChannelFragment");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is Channels and any other position loads Videos. Each selection
                // builds a new fragment, so returning to Channels fetches from the server again.
                if (tab.getPosition()==0)
                    loadFragmentTab(new SubscriptionsChannelFragment(), "SubscriptionsChannelFragment");
                else
                    loadFragmentTab(new SubscriptionsVideoFragment(), "SubscriptionsVideoFragment");
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void loadFragmentTab(Fragment fragment, String tag) {
        // getFragmentManager is null while this fragment is detached, and then no tab fragment is
        // loaded.
        if (getFragmentManager() != null) {
            // replace leaves a single tab fragment in frameTabSub. The swap is not on the back
            // stack, so back leaves the screen rather than the tab. The child manager keeps the tab
            // with this screen, so it goes (and is restored) with it.
            getChildFragmentManager().beginTransaction().replace(R.id.frameTabSub, fragment, tag).commit();
        }
    }
}
