/*
 * Bottom sheet for choosing the time range of the top videos list. On creation it themes its
 * background and shows the indicator matching the saved filter_type preference. Each of the five
 * row handlers saves its own value to that preference and then calls callApi, which closes the
 * sheet and asks the fragment tagged TopVideosFragment to reload.
 */
package com.obnoto.brandnewtube.fragments.dialogfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.home.TopVideosFragment;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.ThemePreferences;

public class FilterBottomDialog extends BottomSheetDialogFragment {

    /**
     * Indicators, one per filter row; exactly one is made visible when the preference holds a
     * recognized value.
     */
    @BindView(R.id.imgAllTime)
    ImageView imgAllTime;
    @BindView(R.id.imgToday)
    ImageView imgToday;
    @BindView(R.id.imgThisWeek)
    ImageView imgThisWeek;
    @BindView(R.id.imgThisMonth)
    ImageView imgThisMonth;
    @BindView(R.id.imgThisYear)
    ImageView imgThisYear;
    /**
     * Root container whose background follows the current theme.
     */
    @BindView(R.id.linearMain)
    LinearLayout linearMain;

    /**
     * Returns a fresh sheet with no arguments; all of its state comes from preferences.
     */
    public static FilterBottomDialog getInstance() {
        return new FilterBottomDialog();
    }

    /**
     * Clears the color of the inflated view's parent, so only linearMain's own background is seen.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_dialog_filter, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Only the exact value "light_theme" picks the light background; any other stored value
        // picks the dark one.
        if (ThemePreferences.getStringPreference(getActivity(), "current_theme").equals("light_theme"))
            linearMain.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_top_corner_round));
        else
            linearMain.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_top_corner_round));
        // Shows the indicator of the saved filter and hides the other four; a value matching none
        // of the five cases leaves each indicator as the layout declares it.
        switch (SecurePreferences.getStringPreference(getActivity(), "filter_type")) {
            case "all_time":
                imgAllTime.setVisibility(View.VISIBLE);
                imgToday.setVisibility(View.GONE);
                imgThisWeek.setVisibility(View.GONE);
                imgThisMonth.setVisibility(View.GONE);
                imgThisYear.setVisibility(View.GONE);
                break;
            case "today":
                imgAllTime.setVisibility(View.GONE);
                imgToday.setVisibility(View.VISIBLE);
                imgThisWeek.setVisibility(View.GONE);
                imgThisMonth.setVisibility(View.GONE);
                imgThisYear.setVisibility(View.GONE);
                break;
            case "this_week":
                imgAllTime.setVisibility(View.GONE);
                imgToday.setVisibility(View.GONE);
                imgThisWeek.setVisibility(View.VISIBLE);
                imgThisMonth.setVisibility(View.GONE);
                imgThisYear.setVisibility(View.GONE);
                break;
            case "this_month":
                imgAllTime.setVisibility(View.GONE);
                imgToday.setVisibility(View.GONE);
                imgThisWeek.setVisibility(View.GONE);
                imgThisMonth.setVisibility(View.VISIBLE);
                imgThisYear.setVisibility(View.GONE);
                break;
            case "this_year":
                imgAllTime.setVisibility(View.GONE);
                imgToday.setVisibility(View.GONE);
                imgThisWeek.setVisibility(View.GONE);
                imgThisMonth.setVisibility(View.GONE);
                imgThisYear.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Each of the five handlers stores its value before calling callApi, so the preference already
     * holds the new filter when the list fragment reloads.
     */
    @OnClick(R.id.relativeAllTime)
    void onAllTimeClick() {
        SecurePreferences.savePreferences(getActivity(), "filter_type", "all_time");
        callApi();
    }

    @OnClick(R.id.relativeToday)
    void onTodayClick() {
        SecurePreferences.savePreferences(getActivity(), "filter_type", "today");
        callApi();
    }

    @OnClick(R.id.relativeThisWeek)
    void onThisWeekClick() {
        SecurePreferences.savePreferences(getActivity(), "filter_type", "this_week");
        callApi();
    }

    @OnClick(R.id.relativeThisMonth)
    void onThisMonthClick() {
        SecurePreferences.savePreferences(getActivity(), "filter_type", "this_month");
        callApi();
    }

    @OnClick(R.id.relativeThisYear)
    void onThisYearClick() {
        SecurePreferences.savePreferences(getActivity(), "filter_type", "this_year");
        callApi();
    }

    /**
     * Dismisses first, then looks up the list fragment by tag; if none is found, the new filter
     * stays saved but nothing reloads.
     */
    private void callApi() {
        dismiss();
        Fragment fragment = getFragmentManager().findFragmentByTag("TopVideosFragment");
        if (fragment != null) {
            ((TopVideosFragment) fragment).callApi(true, true);
        }
    }
}
