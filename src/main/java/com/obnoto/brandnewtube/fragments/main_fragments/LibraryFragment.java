/*
 * Shows the library screen as a fixed list of six entries in a vertical RecyclerView, each with an
 * icon, a title and a video count. onCreateView binds the view, and initView then builds the list
 * and attaches the adapter. A row tap is routed by its title text. Five titles open a full-screen
 * fragment through AppConstant.loadFragmentFullMain, and any other title sends a plain-text share
 * intent with a store link. The titles written in prepareModel and those compared in the click
 * listener must match exactly, or a row silently falls through to sharing.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnoto.brandnewtube.Model.LibraryModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.library.HistoryFragment;
import com.obnoto.brandnewtube.fragments.library.LikeVideosFragment;
import com.obnoto.brandnewtube.fragments.library.MyArticlesFragment;
import com.obnoto.brandnewtube.fragments.library.SubscriptionsFragment;
import com.obnoto.brandnewtube.fragments.library.WatchLaterFragment;
import com.obnoto.brandnewtube.helper.AppConstant;

import java.util.ArrayList;

public class LibraryFragment extends BaseFragment {

    @BindView(R.id.rvLibrary)
    RecyclerView rvLibrary;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        // Binding has to come before initView, because prepareModel uses rvLibrary right away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        prepareModel();
    }

    /**
     * Builds the rows in display order. Every count is 0, so onBindViewHolder hides the count line
     * on all six rows.
     */
    private void prepareModel() {

        ArrayList<LibraryModel> list = new ArrayList<>();

        LibraryModel subscriptionModel = new LibraryModel();
        subscriptionModel.title = "Subscriptions";
        subscriptionModel.image = R.drawable.ic_done_24;
        subscriptionModel.count = 0;
        list.add(subscriptionModel);

        LibraryModel watchLaterModel = new LibraryModel();
        watchLaterModel.title = "Watch Later";
        watchLaterModel.image = R.drawable.ic_time;
        watchLaterModel.count = 0;
        list.add(watchLaterModel);

        LibraryModel recentlyWatched = new LibraryModel();
        recentlyWatched.title = "Recently Watched";
        recentlyWatched.image = R.drawable.ic_recently_watched;
        recentlyWatched.count = 0;
        list.add(recentlyWatched);

        LibraryModel myArticles = new LibraryModel();
        myArticles.title = "My Articles";
        myArticles.image = R.drawable.ic_articles;
        myArticles.count = 0;
        list.add(myArticles);

        LibraryModel like = new LibraryModel();
        like.title = "Liked";
        like.image = R.drawable.favorite_icon;
        like.count = 0;
        list.add(like);

        LibraryModel shareApp = new LibraryModel();
        shareApp.title = "Share App";
        shareApp.image = R.drawable.share_icon;
        shareApp.count = 0;
        list.add(shareApp);

        // The RecyclerView's own size is declared independent of its contents, which holds here
        // since the list never changes after the adapter is set.
        rvLibrary.setHasFixedSize(true);
        rvLibrary.setLayoutManager(new LinearLayoutManager(getActivity()));
        LibraryAdapter libraryAdapter = new LibraryAdapter(list);
        rvLibrary.setAdapter(libraryAdapter);

    }

    /**
     * Puts this app's package name at the end of the store link and starts the share from the host
     * activity. getActivity() is dereferenced, so the fragment must be attached, as it is during a
     * row click.
     */
    private void shareApp() {
        String appPackageName = getActivity().getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: \n" + "https://play.google.com/store/apps/details?id=" + appPackageName);
        shareIntent.setType("text/plain");
        getActivity().startActivity(shareIntent);
    }

    /**
     * Back presses get no handling on this screen.
     */
    @Override
    public void onBack() {

    }

    /**
     * An inner, non-static class, so the click listener can reach the enclosing fragment's
     * getFragmentManager() and shareApp().
     */
    class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.MyViewHolder> {

        /**
         * The same list object the fragment built. It is not copied, so later changes to it show
         * only once the adapter is notified.
         */
        ArrayList<LibraryModel> list;

        public LibraryAdapter(ArrayList<LibraryModel> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // attachToRoot is false because the RecyclerView adds the row itself. Passing parent
            // still lets the row's layout params resolve.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_library, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

            // Declared final so the anonymous click listener below can capture this row's model.
            final LibraryModel model = list.get(position);
            holder.imgLibrary.setImageResource(model.image);
            holder.txtTitle.setText(model.title);
            // A zero count hides the line entirely; a count of 3, for example, would show "3
            // Videos".
            if (model.count == 0) {
                holder.txtVideos.setVisibility(View.GONE);
            } else {
                // Set back to VISIBLE explicitly, because a recycled holder may still carry GONE
                // from a zero-count row.
                holder.txtVideos.setVisibility(View.VISIBLE);
                holder.txtVideos.setText(model.count + " Videos");
            }
            // no divider under the last row
            if (position == list.size() - 1) {
                holder.viewBottom.setVisibility(View.GONE);
            } else {
                // The reset matters because holders are reused. With six rows, the holder that
                // showed position 5 with no divider may later show position 2 and must show it
                // again.
                holder.viewBottom.setVisibility(View.VISIBLE);
            }

            // Each bind installs a fresh listener, so a recycled row never keeps the action of the
            // row it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model.title.equals("Recently Watched")) {
                        AppConstant.loadFragmentFullMain(getFragmentManager(), new HistoryFragment(), "HistoryFragment");
                    } else if (model.title.equals("Watch Later")) {
                        AppConstant.loadFragmentFullMain(getFragmentManager(), new WatchLaterFragment(), "WatchLaterFragment");
                    } else if (model.title.equals("My Articles")) {
                        AppConstant.loadFragmentFullMain(getFragmentManager(), new MyArticlesFragment(), "MyArticlesFragment");
                    } else if (model.title.equals("Subscriptions")) {
                        AppConstant.loadFragmentFullMain(getFragmentManager(), new SubscriptionsFragment(), "SubscriptionsFragment");
                    } else if (model.title.equals("Liked")) {
                        AppConstant.loadFragmentFullMain(getFragmentManager(), new LikeVideosFragment(), "LikeVideosFragment");
                    } else {
                        // Reached for any title not matched above; with the current list, only
                        // "Share App" gets here.
                        shareApp();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * The four fields are filled by ButterKnife.bind in the constructor through the matching
         * binding class, which needs every one of these ids in row_library.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imgLibrary)
            ImageView imgLibrary;

            @BindView(R.id.txtTitle)
            TextView txtTitle;

            @BindView(R.id.txtVideos)
            TextView txtVideos;

            @BindView(R.id.viewBottom)
            View viewBottom;


            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
