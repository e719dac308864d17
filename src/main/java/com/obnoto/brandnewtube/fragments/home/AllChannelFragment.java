/*
 * Shows channels from the GET_RHODIUM_CHANNELS endpoint in a two-column grid, loaded 20 at a time.
 * initView starts with an empty list and requests the first page; callApi appends each returned
 * page to rhodiumList, which the adapter reads directly. While rows are bound, the adapter asks
 * for the next page once the row five from the end appears, guarded by isApiCalling and
 * isDataFound so that requests do not overlap and stop after an empty page. Tapping a channel
 * image opens that channel's screen.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.RhodiumChannelModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.channelinfo.ChannelFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;
import com.obnoto.brandnewtube.utils.NpaGridLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllChannelFragment extends BaseFragment {

    @BindView(R.id.rvRhodiumChannels)
    RecyclerView rvRhodiumChannels;

    @BindView(R.id.txtNoData)
    TextView txtNoData;
    /**
     * Every loaded channel in display order; the adapter has no list of its own and indexes this
     * field directly.
     */
    ArrayList<RhodiumChannelModel> rhodiumList;
    LatestVideoAdapter latestVideoAdapter;
    /**
     * True while a page request is in flight; it is set only when a request is actually sent and
     * is cleared as soon as any response arrives.
     */
    boolean isApiCalling = false;
    /**
     * Becomes false after a page comes back empty and is never reset here, which ends paging for
     * this screen.
     */
    boolean isDataFound = true;
    /**
     * Number of channels already loaded, sent as the offset of the next request; the first request
     * uses 0.
     */
    long offset = 0;

    public AllChannelFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_channel, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void initView() {
        rhodiumList = new ArrayList<>();
        rvRhodiumChannels.setLayoutManager(new NpaGridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        latestVideoAdapter = new LatestVideoAdapter();
        rvRhodiumChannels.setAdapter(latestVideoAdapter);
        // The first page passes true for isProgress; later pages requested while scrolling pass
        // false.
        callApi(true);
    }

    private void callApi(boolean isProgress) {
        if (AppConstant.isOnline(getActivity())) {
            isApiCalling = true;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                jsonObject.put("limit", 20);
                jsonObject.put("offset", offset);
            } catch (Exception e) {
                e.printStackTrace();
            }
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_RHODIUM_CHANNELS, jsonObject, isProgress, new CallBack() {
                @Override
                public void onResponse(String res, boolean isValid) {
                    // Cleared before the validity check so that a failed or invalid response does
                    // not block the next page request.
                    isApiCalling = false;
                    if (isValid) {
                        try {
                            // Channels are read from data.rhodium_channels; a parse failure before
                            // addAll is printed and leaves the list unchanged.
                            JSONArray jsonArray = new JSONObject(res).getJSONObject("data").getJSONArray("rhodium_channels");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<RhodiumChannelModel>>() {
                            }.getType();
                            ArrayList<RhodiumChannelModel> page = gson.fromJson(jsonArray.toString(), type);

                            // An empty page marks the end of the data; the code continues past it
                            // so the visibility logic below still runs.
                            if (page.size() == 0) {
                                isDataFound = false;
                            }
                            rhodiumList.addAll(page);

                            if (rhodiumList.size() > 0) {
                                rvRhodiumChannels.setVisibility(View.VISIBLE);
                                txtNoData.setVisibility(View.GONE);
                                latestVideoAdapter.notifyDataSetChanged();
                            } else {
                                rvRhodiumChannels.setVisibility(View.GONE);
                                txtNoData.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // For an invalid response, the response text itself is shown as the toast
                        // message.
                        showToast(1, res);
                    }
                }
            });
        } else {
            showToast(1, "Please check internet connection");
        }
    }

    /**
     * Replaces one entry in place and redraws; position must be a valid index into rhodiumList or
     * set throws.
     */
    public void updateChannelList(int position, RhodiumChannelModel model) {
        rhodiumList.set(position, model);
        latestVideoAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    public class LatestVideoAdapter extends RecyclerView.Adapter<LatestVideoAdapter.ItemViewHolder> {
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.layout_row)
            LinearLayout layout_row;
            @BindView(R.id.txt_header)
            TextView txt_header;
            @BindView(R.id.txt_sub_header)
            TextView txt_sub_header;
            @BindView(R.id.txt_sub_counter)
            TextView txt_sub_counter;
            @BindView(R.id.imgChannel)
            ImageView imgChannel;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_home_channel, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            final RhodiumChannelModel model = rhodiumList.get(position);
            Glide.with(holder.itemView)
                    .load(model.getChannelAboutModel().getPopularPoster())
                    .placeholder(R.drawable.place_holder)
                    .centerCrop()
                    .into(holder.imgChannel);

            holder.txt_header.setText(model.getChannelName());
            holder.txt_sub_header.setText(model.getVIEWS() + " Views");
            holder.txt_sub_counter.setText(model.getSUB() + " Subscribers");

            holder.imgChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The channel id is turned into a string, and the channel screen is opened
                    // under the tag "ChannelFragment".
                    AppConstant.loadFragmentFullMain(getFragmentManager(), new ChannelFragment("" + model.getId()), "ChannelFragment");
                }
            });

            // Load the next page when the list nears its end
            if (!isApiCalling && isDataFound) {
                // Only the row exactly five from the end triggers loading: with 20 channels
                // loaded, binding position 15 sets offset to 20 and requests the next page without
                // progress. With fewer than five channels no position matches, so no further page
                // is requested.
                if (position == rhodiumList.size() - 5) {
                    offset = rhodiumList.size();
                    callApi(false);
                }
            }
        }

        @Override
        public int getItemCount() {
            return rhodiumList.size();
        }
    }
}
