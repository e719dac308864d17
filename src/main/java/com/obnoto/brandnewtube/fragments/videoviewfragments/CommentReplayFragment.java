/*
 * Shows one comment with its like and dislike state, plus the list of its replies fetched from the
 * server. The user can like or dislike the comment or any reply, and can post a new reply.
 * onCreateView binds the views, then initView fills the header from commentsModel and starts the
 * first fetch. Each fetch replaces repliesList and attaches a fresh adapter, which renders rows
 * straight from that list. Like and dislike taps change the model in place first, redraw, and then
 * send the request. Posting a reply and fetching replies go to the same endpoint, told apart by
 * the "type" field. A successful post triggers a refetch.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

import android.graphics.Color;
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.skyhope.showmoretextview.ShowMoreTextView;
import com.obnoto.brandnewtube.Model.CommentReplyModel;
import com.obnoto.brandnewtube.Model.CommentsModel;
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

/**
 * initView and onBack override methods of BaseFragment, and showToast comes from there.
 */
public class CommentReplayFragment extends BaseFragment {


    @BindView(R.id.rvReplies)
    RecyclerView rvReplies;
    @BindView(R.id.edtCommentReply)
    EditText edtCommentReply;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.txtCommentMain)
    ShowMoreTextView txtCommentMain;
    @BindView(R.id.txtCommentLikeCount)
    TextView txtCommentLikeCount;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.imgCommentUser)
    ImageView imgCommentUser;
    @BindView(R.id.txtCommentDislikeCount)
    TextView txtCommentDislikeCount;
    @BindView(R.id.imgLike)
    ImageView imgLike;
    @BindView(R.id.linearLike)
    LinearLayout linearLike;
    @BindView(R.id.imgDislike)
    ImageView imgDislike;
    @BindView(R.id.linearDislike)
    LinearLayout linearDislike;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.relativeMain)
    RelativeLayout relativeMain;
    @BindView(R.id.relativeProgress)
    RelativeLayout relativeProgress;
    /**
     * Holds the comment whose replies are shown. Its id and video id go with every fetch and post,
     * and the like and dislike handlers change its flags and counts in place.
     */
    CommentsModel commentsModel;
    /**
     * Replaced as a whole by each successful fetch. The adapter reads it directly, so row
     * positions always index the current list.
     */
    ArrayList<CommentReplyModel> repliesList;
    /**
     * Stays null until a fetch returns at least one reply. Its rows are the only place the reply
     * like handlers can be reached from, so they never see it null.
     */
    CommentReplyAdapter commentReplyAdapter;

    /**
     * The framework uses this constructor when it recreates the fragment. In that case
     * commentsModel is filled from the JSON in the arguments, in onCreateView.
     */
    public CommentReplayFragment() {
    }

    /**
     * The model is kept by reference, not copied. The like and dislike handlers write into it, and
     * refreshBackground then redraws the comment list. A copy goes in the arguments, for a
     * recreated panel.
     */
    public CommentReplayFragment(CommentsModel commentsModel) {
        this.commentsModel = commentsModel;
        Bundle arguments = new Bundle();
        arguments.putString("commentsModel", new Gson().toJson(commentsModel));
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The model is read back only when there is saved state. Otherwise the instance passed to
        // the other constructor is used. A restored model is a new object, so later changes no
        // longer reach the one held elsewhere.
        if (savedInstanceState != null) {
            commentsModel = new Gson().fromJson(getArguments().getString("commentsModel"), CommentsModel.class);
        }
        View view = inflater.inflate(R.layout.fragment_comment_replay, container, false);
        // Must come before initView, which reads every bound field.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @OnClick(R.id.imgBack)
    @Override
    public void onBack() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {
        // The avatar and name are set only when the owner and that value exist. Otherwise the
        // views keep what the layout gives them.
        if (commentsModel.getCommentsOwnerModel() != null && commentsModel.getCommentsOwnerModel().getAvatar() != null) {
            Glide.with(getActivity()).load(commentsModel.getCommentsOwnerModel().getAvatar()).placeholder(R.drawable.profile_placeholder).centerCrop().into(imgCommentUser);
        }
        if (commentsModel.getCommentsOwnerModel() != null && commentsModel.getCommentsOwnerModel().getUsername() != null) {
            txtUserName.setText(commentsModel.getCommentsOwnerModel().getUsername());
        }
        txtTime.setText(commentsModel.getTime());
        // Collapses the comment to three lines, with "Read More" and "Less" toggles in blue.
        txtCommentMain.setShowingLine(3);
        txtCommentMain.addShowMoreText("Read More");
        txtCommentMain.addShowLessText("Less");
        txtCommentMain.setShowMoreColor(Color.BLUE);
        txtCommentMain.setShowLessTextColor(Color.BLUE);
        // The comment text is parsed as HTML, so markup in it is rendered rather than shown
        // literally.
        txtCommentMain.setText(Html.fromHtml(commentsModel.getText()));
        // Joining with "" turns the count into text, so setText never reads it as a string
        // resource id.
        txtCommentLikeCount.setText("" + commentsModel.getLikes());
        txtCommentDislikeCount.setText("" + commentsModel.getDislikes());
        // A flag of 1 colours the icon with the primary colour. Any other value leaves it grey.
        if (commentsModel.getIsLiked() == 1) {
            imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        if (commentsModel.getIsDisliked() == 1) {
            imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        repliesList = new ArrayList<>();
        rvReplies.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load hides the content behind a full-screen progress view (true).
        // Pull-to-refresh shows only the swipe spinner (false).
        callApiForGetCommentsReply(true);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callApiForGetCommentsReply(false);
            }
        });
    }

    @OnClick(R.id.linearLike)
    void onLikeClick() {
        if (commentsModel.getIsLiked() == 0) {
            if (commentsModel.getIsDisliked() == 1) {
                imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
                commentsModel.setIsLiked(1);
                commentsModel.setIsDisliked(0);
                commentsModel.setLikes(commentsModel.getLikes() + 1);
                commentsModel.setDislikes(commentsModel.getDislikes() - 1);
            } else {
                imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                commentsModel.setIsLiked(1);
                commentsModel.setLikes(commentsModel.getLikes() + 1);
            }
            AppConstant.showSnackBar("Added to like", relativeMain);
        } else {
            imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
            commentsModel.setIsLiked(0);
            commentsModel.setLikes(commentsModel.getLikes() - 1);
            AppConstant.showSnackBar("Remove from like", relativeMain);
        }
        // Both counts are rewritten, because switching away from a dislike changes both of them.
        txtCommentLikeCount.setText("" + commentsModel.getLikes());
        txtCommentDislikeCount.setText("" + commentsModel.getDislikes());
        // The comment list behind this screen is redrawn so that it shows the counts just changed.
        refreshBackground();
        callApiForLikeDislikeComment("up");
    }

    @OnClick(R.id.linearDislike)
    void onDislikeClick() {
        if (commentsModel.getIsDisliked() == 0) {
            if (commentsModel.getIsLiked() == 1) {
                imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
                imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                commentsModel.setIsLiked(0);
                commentsModel.setIsDisliked(1);
                commentsModel.setLikes(commentsModel.getLikes() - 1);
                commentsModel.setDislikes(commentsModel.getDislikes() + 1);
            } else {
                imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                commentsModel.setIsDisliked(1);
                commentsModel.setDislikes(commentsModel.getDislikes() + 1);
            }
            AppConstant.showSnackBar("Added to dislike", relativeMain);
        } else {
            imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
            commentsModel.setIsDisliked(0);
            commentsModel.setDislikes(commentsModel.getDislikes() - 1);
            AppConstant.showSnackBar("Remove from dislike", relativeMain);
        }
        txtCommentDislikeCount.setText("" + commentsModel.getDislikes());
        txtCommentLikeCount.setText("" + commentsModel.getLikes());
        refreshBackground();
        callApiForLikeDislikeComment("down");
    }

    private void refreshBackground() {
        // Finds the list by its tag. When no fragment has that tag, nothing is redrawn.
        Fragment fragment = getFragmentManager().findFragmentByTag("CommentFragment");
        if (fragment != null) {
            CommentFragment commentFragment = (CommentFragment) fragment;
            commentFragment.commentAdapter.notifyDataSetChanged();
        }
    }

    private void callApiForLikeDislikeComment(String likeType) {
        // Sends the comment id with the like type. A successful response is only logged, and a
        // failure shows its text as a toast. The local change made before the call is kept in both
        // cases.
        JSONObject object = new JSONObject();
        try {
            // Session id and user id come from SecurePreferences and go with every request in this
            // class.
            object.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            object.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            object.put("like_type", likeType);
            object.put("id", commentsModel.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.LIKE_DISLIKE_COMMENT, object, false, new CallBack() {
            @Override
            public void onResponse(String response, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.d("Response",response);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(1, response);
                }
            }
        });
    }

    private void callApiForGetCommentsReply(boolean isShowingProgress) {
        // The flag picks the loading indicator. True swaps the content for the full-screen
        // progress view, and false shows the swipe spinner.
        if (isShowingProgress) {
            relativeProgress.setVisibility(View.VISIBLE);
            nestedScroll.setVisibility(View.GONE);
        } else {
            swipeToRefresh.setRefreshing(true);
        }
        JSONObject object = new JSONObject();
        try {
            object.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            object.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            object.put("video_id",commentsModel.getVideoId());
            // Empty text with type "fetch_replies" asks for the list. callApiForAddCommentReply
            // sends type "reply" to the same endpoint.
            object.put("text","");
            object.put("comment_id",commentsModel.getId());
            object.put("type", "fetch_replies");
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_COMMENTS_REPLY, object, false, new CallBack() {
            @Override
            public void onResponse(String response, boolean isSuccess) {
                // Both indicators are reset and the content is shown again whichever one was used,
                // on failure as well as on success.
                relativeProgress.setVisibility(View.GONE);
                swipeToRefresh.setRefreshing(false);
                nestedScroll.setVisibility(View.VISIBLE);
                if (isSuccess) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A response without a "data" array throws here before repliesList is
                        // reassigned. The catch then keeps the earlier list and adapter.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        Gson gson = new Gson();
                        // The TypeToken keeps the element type, so Gson builds CommentReplyModel
                        // objects rather than plain maps.
                        Type type = new TypeToken<List<CommentReplyModel>>() {
                        }.getType();
                        repliesList = gson.fromJson(jsonArray.toString(), type);
                        // A new adapter is attached only when replies came back. No replies
                        // drop the rows of an earlier fetch.
                        if (repliesList.size() > 0) {
                            commentReplyAdapter = new CommentReplyAdapter();
                            rvReplies.setAdapter(commentReplyAdapter);
                        } else {
                            rvReplies.setAdapter(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(1, response);
                }
            }
        });
    }


    /**
     * Inner class, so it reads the enclosing fragment's repliesList. The row count follows that
     * list's size.
     */
    public class CommentReplyAdapter extends RecyclerView.Adapter<CommentReplyAdapter.ItemViewHolder> {
        @NonNull
        @Override
        public CommentReplyAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_comments, parent, false);
            return new CommentReplyAdapter.ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CommentReplyAdapter.ItemViewHolder holder, final int position) {
            // Rows use the same shape as main comments, with the reply's own fields: user, time,
            // HTML text, counts and flag colours.
            CommentReplyModel model = repliesList.get(position);
            if (model.getReplyUserModel() != null && model.getReplyUserModel().getAvatar() != null) {
                Glide.with(holder.itemView).load(model.getReplyUserModel().getAvatar()).placeholder(R.drawable.profile_placeholder).centerCrop().into(holder.imgCommentUser);
            }
            if (model.getReplyUserModel() != null && model.getReplyUserModel().getUsername() != null) {
                holder.txtUserName.setText(model.getReplyUserModel().getUsername());
            }
            holder.txtTime.setText(model.getTextTime());
            holder.txtComment.setText(Html.fromHtml(model.getText()));
            holder.txtCommentLikeCount.setText("" + model.getReplyLikes());
            holder.txtCommentDislikeCount.setText("" + model.getReplyDislikes());
            if (model.getIsLikedReply() == 1) {
                holder.imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                holder.imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
            }
            if (model.getIsDislikedReply() == 1) {
                holder.imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                holder.imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
            }
            // Listeners are set again on every bind, so a recycled row always acts on the position
            // it now shows. After notifyDataSetChanged every row is bound again, so the captured
            // position stays in step with the list.
            holder.linearLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeDataChange(position);
                }
            });
            holder.linearDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dislikeDataChange(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return repliesList.size();
        }

        /**
         * Its views are filled by the generated binding class when ButterKnife.bind runs in the
         * constructor.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtTime)
            TextView txtTime;
            @BindView(R.id.txtComment)
            TextView txtComment;
            @BindView(R.id.txtCommentLikeCount)
            TextView txtCommentLikeCount;
            @BindView(R.id.txtUserName)
            TextView txtUserName;
            @BindView(R.id.imgCommentUser)
            ImageView imgCommentUser;
            @BindView(R.id.txtCommentDislikeCount)
            TextView txtCommentDislikeCount;
            @BindView(R.id.imgLike)
            ImageView imgLike;
            @BindView(R.id.linearLike)
            LinearLayout linearLike;
            @BindView(R.id.imgDislike)
            ImageView imgDislike;
            @BindView(R.id.linearDislike)
            LinearLayout linearDislike;
            @BindView(R.id.linearReplay)
            LinearLayout linearReplay;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // row_item_comments carries a reply action. It is hidden here, so these rows offer
                // no way to reply to a reply.
                linearReplay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles the like on one reply in repliesList, in place. Not liked and disliked, with 3 likes
     * and 1 dislike, becomes liked with 4 and 0. A plain like goes from 3 to 4, and an unlike from
     * 4 to 3. The whole list is then redrawn and "up" is sent for that reply.
     */
    private void likeDataChange(int position) {
        CommentReplyModel model = repliesList.get(position);
        if (model.getIsLikedReply() == 0) {
            if (model.getIsDislikedReply() == 1) {
                model.setIsLikedReply(1);
                model.setIsDislikedReply(0);
                model.setReplyLikes(model.getReplyLikes() + 1);
                model.setReplyDislikes(model.getReplyDislikes() - 1);
                AppConstant.showSnackBar("Added to like", relativeMain);
            } else {
                model.setIsLikedReply(1);
                model.setReplyLikes(model.getReplyLikes() + 1);
                AppConstant.showSnackBar("Added to like", relativeMain);
            }
        } else {
            model.setIsLikedReply(0);
            model.setReplyLikes(model.getReplyLikes() - 1);
            AppConstant.showSnackBar("Remove from like", relativeMain);
        }
        commentReplyAdapter.notifyDataSetChanged();
        callApiForLikeDislike("up", position);
    }

    /**
     * Mirror of likeDataChange for dislikes. Disliking a liked reply with 4 likes and 0 dislikes
     * gives 3 and 1. A second tap takes the dislike back off, and "down" is sent in each case.
     */
    private void dislikeDataChange(int position) {
        CommentReplyModel model = repliesList.get(position);
        if (model.getIsDislikedReply() == 0) {
            if (model.getIsLikedReply() == 1) {
                model.setIsLikedReply(0);
                model.setIsDislikedReply(1);
                model.setReplyLikes(model.getReplyLikes() - 1);
                model.setReplyDislikes(model.getReplyDislikes() + 1);
            } else {
                model.setIsDislikedReply(1);
                model.setReplyDislikes(model.getReplyDislikes() + 1);
            }
            AppConstant.showSnackBar("Added to dislike", relativeMain);
        } else {
            model.setIsDislikedReply(0);
            model.setReplyDislikes(model.getReplyDislikes() - 1);
            AppConstant.showSnackBar("Removed from dislike", relativeMain);
        }
        commentReplyAdapter.notifyDataSetChanged();
        callApiForLikeDislike("down", position);
    }

    /**
     * Uses the same endpoint as the main comment's like call, but with the reply's id taken from
     * repliesList at that position. The response is handled the same way as in
     * callApiForLikeDislikeComment.
     */
    private void callApiForLikeDislike(String likeType, int position) {
        JSONObject object = new JSONObject();
        try {
            object.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            object.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            object.put("like_type", likeType);
            object.put("id", repliesList.get(position).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.LIKE_DISLIKE_COMMENT, object, false, new CallBack() {
            @Override
            public void onResponse(String response, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.d("Response", response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(1, response);
                }
            }
        });
    }

    @OnClick(R.id.imgClose)
    void onCloseClick() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
            getFragmentManager().popBackStack();
        }
    }

    @OnClick(R.id.imgSendComment)
    void onSendClick() {
        // The input is trimmed first, so text of only whitespace counts as empty and is not sent.
        if (edtCommentReply.getText().toString().trim().isEmpty()) {
            showToast(1, "Please enter comment reply");
        } else {
            callApiForAddCommentReply();
        }
    }

    private void callApiForAddCommentReply() {
        // Posts the trimmed text as a reply to commentsModel, using type "reply" on the replies
        // endpoint.
        JSONObject object = new JSONObject();
        try {
            object.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            object.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            object.put("video_id", commentsModel.getVideoId());
            object.put("text", edtCommentReply.getText().toString().trim());
            object.put("comment_id", commentsModel.getId());
            object.put("type", "reply");
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_COMMENTS_REPLY, object, true, new CallBack() {
            @Override
            public void onResponse(String response, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // An "api_status" of "200" counts as success. It clears the input and
                        // refetches with the swipe spinner, so the new reply appears in the list.
                        // Any other status shows "Fail", and the text stays in the box.
                        String apiStatus = jsonObject.getString("api_status");
                        if (apiStatus.equals("200")) {
                            AppConstant.showSnackBar("Comment add successfully", relativeMain);
                            edtCommentReply.setText("");
                            callApiForGetCommentsReply(false);
                        } else {
                            showToast(1, "Fail");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(1, response);
                }
            }
        });
    }
}
