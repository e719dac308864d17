/*
 * Shows the comments of one video in a list panel. The user can refresh them, like or dislike a
 * comment, open its replies and post a new comment. Each request goes through
 * WebApiHelper.callApiNewStyle with the stored session id and user id, and its callback updates
 * the views. The fetched rows live in the commentList field, which the inner adapter reads
 * directly, so a fetch swaps the data by replacing that field and attaching a new adapter. Like
 * and dislike taps change the row counts locally first and then tell the server. A successful post
 * triggers a refetch.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.CommentsModel;
import com.obnoto.brandnewtube.Model.VideoDetailModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentFragment extends BaseFragment {

    @BindView(R.id.swipeToRefreshComment)
    SwipeRefreshLayout swipeToRefreshComment;
    @BindView(R.id.rvComments)
    RecyclerView rvComments;
    @BindView(R.id.relativeProgressComment)
    RelativeLayout relativeProgressComment;
    @BindView(R.id.txtNoDataComment)
    TextView txtNoDataComment;
    @BindView(R.id.txtCommentCount)
    TextView txtCommentCount;
    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.relativeMain)
    RelativeLayout relativeMain;

    /**
     * Supplies the video id used by every fetch and post. After recreation it is restored from the
     * arguments.
     */
    VideoDetailModel videoDetailModel;
    /**
     * Holds the current comments in the order the server returned them. Each successful fetch
     * replaces the whole list, and the adapter and the like and dislike handlers index it by row
     * position.
     */
    ArrayList<CommentsModel> commentList;
    public CommentAdapter commentAdapter;

    /**
     * The framework uses this no-argument constructor when it recreates the fragment.
     * videoDetailModel then starts null until onCreateView restores it.
     */
    public CommentFragment() {
    }

    /**
     * videoDetailModel must be non-null. Its id is appended to the fetch endpoint and sent as
     * video_id when posting. It also goes in the arguments, for a recreated panel.
     */
    public CommentFragment(VideoDetailModel videoDetailModel) {
        this.videoDetailModel = videoDetailModel;
        Bundle arguments = new Bundle();
        // Stored as a Gson JSON string because the arguments Bundle outlives this instance, while
        // the field does not.
        arguments.putString("videoDetailModel", new Gson().toJson(videoDetailModel));
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a recreated fragment needs this restore; a new one already has the field from its
        // constructor.
        if (savedInstanceState != null) {
            videoDetailModel = new Gson().fromJson(getArguments().getString("videoDetailModel"), VideoDetailModel.class);
        }
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        // Binding must come before initView, which uses rvComments and the other bound views.
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    @OnClick({R.id.imgClose})
    public void onBack() {
        // getFragmentManager returns null once the fragment is detached, hence the check.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {
        // Starts empty until the first fetch replaces it.
        commentList = new ArrayList<>();
        rvComments.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The first load uses the full-screen progress view, and later pulls use the swipe
        // indicator.
        callApiForGetComments(true);

        swipeToRefreshComment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callApiForGetComments(false);
            }
        });
    }

    // isProgress: full-screen progress on first load, swipe indicator on refresh
    private void callApiForGetComments(boolean isProgress) {

        if(isProgress){
            relativeProgressComment.setVisibility(View.VISIBLE);
            rvComments.setVisibility(View.GONE);
        }else{
            swipeToRefreshComment.setRefreshing(true);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // Both ids come from stored preferences. A put failure is only printed, and the
            // request still goes out with whatever keys were added.
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The video id is appended to the endpoint path rather than sent in the body.
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_COMMENTS + videoDetailModel.getId(), jsonObject, false, new CallBack() {
            @Override
            public void onResponse(String jsonString, boolean isSuc) {
                // Both indicators are cleared on every response, so whichever one this call turned
                // on goes away.
                relativeProgressComment.setVisibility(View.GONE);
                swipeToRefreshComment.setRefreshing(false);
                if (isSuc) {
                    try {

                        JSONObject response = new JSONObject(jsonString);
                        JSONArray jsonArray = response.getJSONArray("data");

                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<CommentsModel>>() {
                        }.getType();

                        // TypeToken keeps the generic List<CommentsModel> type for Gson, which a
                        // plain class literal would lose to erasure.
                        commentList = gson.fromJson(jsonArray.toString(), listType);

                        // A new adapter is attached only when the response holds at least one
                        // comment. An empty one drops the rows of an earlier fetch and shows the
                        // no-data label.
                        if (commentList.size() > 0) {
                            rvComments.setVisibility(View.VISIBLE);
                            txtNoDataComment.setVisibility(View.GONE);
                            // The new adapter reads the replaced commentList. The old adapter is
                            // dropped rather than notified.
                            commentAdapter = new CommentAdapter();
                            rvComments.setAdapter(commentAdapter);
                        } else {
                            rvComments.setAdapter(null);
                            rvComments.setVisibility(View.GONE);
                            txtNoDataComment.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        // A parse error leaves the list visible. If the error came before the
                        // assignment above, the earlier rows remain.
                        rvComments.setVisibility(View.VISIBLE);
                        txtNoDataComment.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                } else {
                    rvComments.setVisibility(View.VISIBLE);
                    txtNoDataComment.setVisibility(View.GONE);
                    // On failure, the response text itself becomes the toast message.
                    showToast(1, jsonString);
                }
            }
        });

    }

    /**
     * Reads the outer commentList field on every call instead of keeping its own copy. It
     * therefore reflects the latest fetch and every local like change.
     */
    public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_item_comments, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

            // position is final so the click listeners below can capture it. notifyDataSetChanged
            // rebinds every row, which refreshes the captured values.
            final CommentsModel model = commentList.get(position);

            // The avatar and the name are set only when the owner and that value are present;
            // otherwise the view keeps what it showed before.
            if (model.getCommentsOwnerModel() != null && model.getCommentsOwnerModel().getAvatar() != null) {
                Glide.with(holder.itemView)
                        .load(model.getCommentsOwnerModel().getAvatar())
                        .placeholder(R.drawable.profile_placeholder)
                        .centerCrop().into(holder.imgCommentUser);
            }

            if (model.getCommentsOwnerModel() != null && model.getCommentsOwnerModel().getUsername() != null) {
                holder.txtUserName.setText(model.getCommentsOwnerModel().getUsername());
            }

            holder.txtTime.setText(model.getTime());
            // Html.fromHtml renders markup in the comment text instead of showing the tags
            // literally.
            holder.txtComment.setText(Html.fromHtml(model.getText()));
            // Prefixing "" turns each count into a String, so setText shows the number. A bare int
            // would go to the setText(int) overload, which takes a string resource id.
            holder.txtCommentLikeCount.setText("" + model.getLikes());
            holder.txtCommentDislikeCount.setText("" + model.getDislikes());
            holder.txtReplayCount.setText("" + model.getRepliesList().size());

            // A flag of exactly 1 tints the icon with the primary color, and any other value gives
            // gray. SRC_IN recolors the icon while keeping its shape.
            if (model.getIsLiked() == 1) {
                holder.imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            } else {
                holder.imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_IN);
            }

            if (model.getIsDisliked() == 1) {
                holder.imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            } else {
                holder.imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_IN);
            }

            holder.linearReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getFragmentManager() != null) {
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
                        transaction.addToBackStack(null);
                        // Using add instead of replace keeps this panel underneath the reply
                        // panel. The back-stack entry lets a back press or popBackStack remove the
                        // reply panel again.
                        transaction.add(R.id.frameVideo, new CommentReplayFragment(model), "CommentReplayFragment").commit();
                    }
                }
            });

            holder.linearLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    likeDataChange(position);
                }
            });

            holder.linearDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dislikeDataChange(position);
                }
            });

        }

        @Override
        public int getItemCount() {
            return commentList.size();
        }

        /**
         * ButterKnife.bind in the constructor fills these fields through the generated
         * _ViewBinding class.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imgCommentUser)
            ImageView imgCommentUser;
            @BindView(R.id.txtUserName)
            TextView txtUserName;
            @BindView(R.id.txtTime)
            TextView txtTime;
            @BindView(R.id.txtComment)
            TextView txtComment;
            @BindView(R.id.linearLike)
            LinearLayout linearLike;
            @BindView(R.id.imgLike)
            ImageView imgLike;
            @BindView(R.id.txtCommentLikeCount)
            TextView txtCommentLikeCount;
            @BindView(R.id.linearDislike)
            LinearLayout linearDislike;
            @BindView(R.id.imgDislike)
            ImageView imgDislike;
            @BindView(R.id.txtCommentDislikeCount)
            TextView txtCommentDislikeCount;
            @BindView(R.id.linearReplay)
            LinearLayout linearReplay;
            @BindView(R.id.txtReplayCount)
            TextView txtReplayCount;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Toggles the like on the row at position, changing flags and counts locally before the server
     * call. For example, isLiked 0, isDisliked 1, likes 5, dislikes 3 becomes isLiked 1,
     * isDisliked 0, likes 6, dislikes 2. A second tap then gives isLiked 0 and likes 5.
     */
    private void likeDataChange(int position) {
        CommentsModel commentsModel = commentList.get(position);
        if (commentsModel.getIsLiked() == 0) {
            if (commentsModel.getIsDisliked() == 1) {
                commentsModel.setIsLiked(1);
                commentsModel.setIsDisliked(0);
                commentsModel.setLikes(commentsModel.getLikes() + 1);
                commentsModel.setDislikes(commentsModel.getDislikes() - 1);
                AppConstant.showSnackBar("Added to like", relativeMain);
            } else {
                commentsModel.setIsLiked(1);
                commentsModel.setLikes(commentsModel.getLikes() + 1);
                AppConstant.showSnackBar("Added to like", relativeMain);
            }
        } else {
            commentsModel.setIsLiked(0);
            commentsModel.setLikes(commentsModel.getLikes() - 1);
            AppConstant.showSnackBar("Remove from like", relativeMain);
        }
        // Rebinds all rows so the new counts and tints show at once.
        commentAdapter.notifyDataSetChanged();

        // like_type "up" is sent both when adding and when removing a like. The local change stays
        // even if the call fails.
        callApiForLikeDislike("up", position);
    }

    /**
     * Works like likeDataChange, but for dislikes. For example, isLiked 1, isDisliked 0, likes 6,
     * dislikes 2 becomes isLiked 0, isDisliked 1, likes 5, dislikes 3.
     */
    private void dislikeDataChange(int position) {
        CommentsModel commentsModel = commentList.get(position);
        if (commentsModel.getIsDisliked() == 0) {
            if (commentsModel.getIsLiked() == 1) {
                commentsModel.setIsLiked(0);
                commentsModel.setIsDisliked(1);
                commentsModel.setLikes(commentsModel.getLikes() - 1);
                commentsModel.setDislikes(commentsModel.getDislikes() + 1);
            } else {
                commentsModel.setIsDisliked(1);
                commentsModel.setDislikes(commentsModel.getDislikes() + 1);
            }
            AppConstant.showSnackBar("Added to dislike", relativeMain);
        } else {
            commentsModel.setIsDisliked(0);
            commentsModel.setDislikes(commentsModel.getDislikes() - 1);
            AppConstant.showSnackBar("Removed from dislike", relativeMain);
        }
        commentAdapter.notifyDataSetChanged();

        // Sends "down" both when adding and when removing a dislike.
        callApiForLikeDislike("down", position);
    }

    /**
     * Posts the vote for the comment id at position, so position must still be valid in
     * commentList when this runs.
     */
    private void callApiForLikeDislike(String likeType, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            jsonObject.put("like_type", likeType);
            jsonObject.put("id", commentList.get(position).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.LIKE_DISLIKE_COMMENT, jsonObject, false, new CallBack() {
            @Override
            public void onResponse(String jsonString, boolean isSuc) {
                // On success, the body is parsed and logged only; no view changes here.
                if (isSuc) {
                    try {
                        JSONObject response = new JSONObject(jsonString);
                        Log.d("Response", jsonString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(1, jsonString);
                }
            }
        });
    }

    @OnClick({R.id.linearSend})
    void onSendClick() {
        // The trimmed text must be non-empty. Input of only spaces shows a toast and sends
        // nothing.
        if (edtComment.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter comment");
        } else {
            callApiForAddComment();
        }
    }

    private void callApiForAddComment() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            jsonObject.put("video_id", videoDetailModel.getId());
            // Sends the same trimmed text that passed the check in onSendClick.
            jsonObject.put("text", edtComment.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.ADD_COMMENT_VIDEO, jsonObject, true, new CallBack() {
            @Override
            public void onResponse(String jsonString, boolean isSuc) {
                if (isSuc) {
                    try {
                        JSONObject response = new JSONObject(jsonString);
                        // api_status is compared as a string, so it must be exactly "200". A
                        // missing key throws into the catch, which only prints.
                        if (response.getString("api_status").equals("200")) {
                            AppConstant.showSnackBar("Comment add successfully", relativeMain);
                            edtComment.setText("");
                            // Reloads with the swipe indicator, so the new comment appears without
                            // hiding the list.
                            callApiForGetComments(false);
                        } else {
                            showToast(1, "Fail");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(1, jsonString);
                }
            }
        });
    }
}
