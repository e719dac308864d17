package com.obnoto.brandnewtube.fragments.library;

import com.obnoto.brandnewtube.helper.ApiHelper;

/**
 * The videos the user liked; rows as in HistoryFragment.
 */
public class LikeVideosFragment extends HistoryFragment {

    public LikeVideosFragment() {
        url = ApiHelper.GET_LIKED_VIDEOS;
        header = "Liked Videos";
    }
}
