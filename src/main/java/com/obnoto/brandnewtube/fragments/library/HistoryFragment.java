/*
 * Lists a user's watch history by reusing LiveVideoFragment's screen, setting its url and header
 * and overriding parse to unwrap each row's video; LikeVideosFragment inherits this parse with
 * another url.
 */
package com.obnoto.brandnewtube.fragments.library;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.VideosModel;
import com.obnoto.brandnewtube.Model.WatchLaterModel;
import com.obnoto.brandnewtube.fragments.home.LiveVideoFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The recently watched videos, in pages of 50 like WatchLaterFragment. The rows of the answer wrap
 * their video as WatchLaterModel does.
 */
public class HistoryFragment extends LiveVideoFragment {

    public HistoryFragment() {
        url = ApiHelper.GET_HISTORY;
        header = "Recently Watched";
    }

    @Override
    protected ArrayList<VideosModel> parse(JSONArray data) {
        // Gson reads each row as WatchLaterModel and getVideosModel takes the nested video, so an
        // empty array yields an empty list.
        List<WatchLaterModel> rows = new Gson().fromJson(data.toString(), new TypeToken<List<WatchLaterModel>>() {
        }.getType());
        ArrayList<VideosModel> list = new ArrayList<>();
        for (WatchLaterModel row : rows) {
            list.add(row.getVideosModel());
        }
        return list;
    }
}
