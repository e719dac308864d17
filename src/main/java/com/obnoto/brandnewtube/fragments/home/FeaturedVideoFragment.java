/*
 * Shows a fixed list of featured videos in a vertical RecyclerView and opens a tapped video in the
 * player area. The list comes in through the constructor, which also stores it as JSON in the
 * arguments. When the system recreates the fragment through the empty constructor, onCreateView
 * restores the list from that JSON, then binds the views and calls initView to attach the adapter.
 * The adapter reads the fragment's videoList directly and holds no copy of its own. A tap either
 * reloads a visible FullVideoViewFragment or puts a new one in the player container.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.VideosModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.videoviewfragments.FullVideoViewFragment;

import java.util.List;

public class FeaturedVideoFragment extends BaseFragment {
    @BindView(R.id.rvLatestVideos)
    RecyclerView rvLatestVideos;
    @BindView(R.id.txtNoData)
    TextView txtNoData;

    FeaturedVideoAdapter featuredVideoAdapter;
    List<VideosModel> videoList;

    public FeaturedVideoFragment() {
    }

    /**
     * The JSON copy in the arguments lets the list survive recreation, because only the arguments
     * Bundle is brought back and the empty constructor runs.
     */
    public FeaturedVideoFragment(List<VideosModel> featuredVideos) {
        videoList=featuredVideos;
        Bundle arguments = new Bundle();
        arguments.putString("videoList", new Gson().toJson(featuredVideos));
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (videoList == null) {
            // Restored by the system through the no-argument constructor.
            videoList = new Gson().fromJson(getArguments().getString("videoList"), new TypeToken<List<VideosModel>>() {
            }.getType());
        }
        View rootView = inflater.inflate(R.layout.fragment_featured_videos, container, false);

        // Binding must come before initView, which uses rvLatestVideos.
        ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // getFragmentManager returns null once the fragment is detached, so the pop is skipped in
        // that case.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {


        rvLatestVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        featuredVideoAdapter = new FeaturedVideoAdapter();
        rvLatestVideos.setAdapter(featuredVideoAdapter);


    }

    public class FeaturedVideoAdapter extends RecyclerView.Adapter<FeaturedVideoAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_categories_video, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

            // The position indexes straight into the fragment's videoList, so this lookup and
            // getItemCount always read the same list.
            final VideosModel videosModel = videoList.get(position);



            Glide.with(getActivity())
                    .load(videosModel.getThumbnail())
                    .placeholder(R.drawable.place_holder)
                    .fitCenter()
                    .into(holder.imgPlayListThumb);

            // Titles are passed through Html.fromHtml, so markup or entities in a title are
            // rendered rather than shown as raw text.
            holder.txtTitle.setText(Html.fromHtml(videosModel.getTitle()));
            holder.txtTime.setText(videosModel.getDuration());
            holder.txtUserName.setText(videosModel.getOwner().getUsername());
            // For example, 1200 views and a time-ago of "2 days ago" gives the label "1200 Views -
            // 2 days ago".
            holder.txtViews.setText(videosModel.getViews()+" Views - "+videosModel.getTimeAgo());



            // The listener is set again on every bind because recycled rows are rebound to other
            // videos. videosModel is final, so each listener keeps the video of its own row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // reuse the visible player if there is one, otherwise open a new one
                    Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_player_holder);

                    // isVisible rules out a player fragment that is attached but hidden; that case
                    // takes the replace branch instead.
                    if (fragment instanceof FullVideoViewFragment && fragment.isVisible()) {
                                             ((FullVideoViewFragment) fragment).initializePlayers(videosModel);
                    } else {

                        // The new player is tagged "FullVideoViewFragment" and is not added to the
                        // back stack, so the back action does not return to the previous player.
                        getFragmentManager().beginTransaction()
                                .replace(R.id.fragment_player_holder, new FullVideoViewFragment(videosModel),"FullVideoViewFragment")
                                .commit();
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imgPlayListThumb)
            ImageView imgPlayListThumb;

            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtUserName)
            TextView txtUserName;
            @BindView(R.id.txtViews)
            TextView txtViews;
            @BindView(R.id.txtTime)
            TextView txtTime;




            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
