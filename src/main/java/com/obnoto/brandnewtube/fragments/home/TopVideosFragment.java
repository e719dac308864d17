package com.obnoto.brandnewtube.fragments.home;

import android.view.View;

import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.dialogfragment.FilterBottomDialog;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.SecurePreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top videos for the time range saved under "filter_type" ("all_time" when none). The filter
 * opens FilterBottomDialog, which finds this screen by its tag "TopVideosFragment" and reloads it
 * with callApi(true, true).
 */
public class TopVideosFragment extends LiveVideoFragment {

    public TopVideosFragment() {
        url = ApiHelper.GET_TOP_VIDEOS;
        header = "Top Videos";
    }

    @Override
    public void initView() {
        View imgFilter = rootView.findViewById(R.id.imgFilter);
        imgFilter.setVisibility(View.VISIBLE);
        imgFilter.setOnClickListener(v -> new FilterBottomDialog().show(getFragmentManager(), "FilterBottomDialog"));
        super.initView();
    }

    @Override
    protected void putParams(JSONObject obj) throws JSONException {
        String filterType = SecurePreferences.getStringPreference(getActivity(), "filter_type");
        obj.put("filter_type", filterType.isEmpty() ? "all_time" : filterType);
    }
}
