/*
 * Shows one article passed in as an ArticlesModel, lets the user like or dislike it and sends each
 * vote to the server. onCreateView inflates the layout, binds the annotated views through
 * ButterKnife and then calls initView, which copies the model into the views and tints the like
 * and dislike icons. The views must be bound before initView runs. The two vote handlers change
 * the shared model in place, refresh both counters and only then send the request, so the screen
 * does not wait on the network. The nested CommentAdapter supplies the rows of the comment list.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obnoto.brandnewtube.Model.ArticlesModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import org.json.JSONObject;

public class ArticlesDetailFragment extends BaseFragment {
    @BindView(R.id.txtHeader)
    TextView txtHeader;
    @BindView(R.id.imgThumbnail)
    ImageView imgThumbnail;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtTimeAgo)
    TextView txtTimeAgo;
    @BindView(R.id.txtLikeCount)
    TextView txtLikeCount;
    @BindView(R.id.imgLike)
    ImageView imgLike;
    @BindView(R.id.imgDislike)
    ImageView imgDislike;
    @BindView(R.id.txtDislikeCount)
    TextView txtDislikeCount;
    @BindView(R.id.txtCommentCounter)
    TextView txtCommentCounter;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.rvComments)
    RecyclerView rvComments;
    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.linearMain)
    LinearLayout linearMain;

    /**
     * Created in initView and set on rvComments there, so it exists only after the view has been
     * created.
     */
    CommentAdapter commentAdapter;

    /**
     * Set only by the one-argument constructor. initView and both vote handlers read it without a
     * null check, so the fragment needs a model before its view is created.
     */
    ArticlesModel model;

    public ArticlesDetailFragment() {
    }

    public ArticlesDetailFragment(ArticlesModel model) {
        this.model = model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_detail, container, false);
        // Binding has to come before initView, because initView writes straight into the bound
        // views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // getFragmentManager can return null once the fragment is detached; the check skips the
        // pop in that case.
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }


    @Override
    public void initView() {
        rvComments.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAdapter = new CommentAdapter();
        rvComments.setAdapter(commentAdapter);

        Glide.with(getActivity()).load(model.getImage()).placeholder(R.drawable.place_holder).centerCrop().into(imgThumbnail);
        txtHeader.setText(model.getTitle());
        txtTitle.setText(model.getTitle());
        txtTimeAgo.setText(model.getTextTime());
        // Appending an empty string turns the count into text. If the count is an int, passing it
        // to setText directly would pick the overload that takes a string resource id.
        txtLikeCount.setText(model.getLikes() + "");
        txtDislikeCount.setText(model.getDislikes() + "");
        txtCommentCounter.setText(model.getCommentsCount() + "");
        txtCategory.setText(AppConstant.getCategory(model.getCategory(), getActivity()));
        txtDescription.setText(model.getDescription());


        // The flags are compared with 1, so any other value, 0 included, leaves the icon gray.
        if (model.getLiked() == 1) {
            imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } else {
            imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_IN);
        }

        if (model.getDisliked() == 1) {
            imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } else {
            imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_IN);
        }
    }


    @OnClick(R.id.linearLike)
    void onLikeClick() {
        // Three cases. From disliked, one vote moves across: likes 5 and dislikes 3 become 6 and
        // 2. From neither, likes only go up: 5 becomes 6. From liked, the like is taken back: 5
        // becomes 4. Only the exact value 0 counts as not liked here; any other value takes the
        // removal branch.
        if (model.getLiked() == 0) {
            if (model.getDisliked() == 1) {
                imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_IN);
                model.setLiked(1);
                model.setDisliked(0);
                model.setLikes(model.getLikes() + 1);
                model.setDislikes(model.getDislikes() - 1);
                showMessage("Added to like");
            } else {
                imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                model.setLiked(1);
                model.setLikes(model.getLikes() + 1);
                showMessage("Added to like");
            }
        } else {
            imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_IN);
            model.setLiked(0);
            model.setLikes(model.getLikes() - 1);
            showMessage("Removed from like");
        }
        // Both counters are refreshed because the first case changes both counts.
        txtLikeCount.setText(model.getLikes() + "");
        txtDislikeCount.setText(model.getDislikes() + "");
        // The type sent is "like" in all three cases, removal included. The request carries only
        // the type, not whether the vote was added or removed.
        callApiForLikeDislike("like");
    }

    /**
     * The snackbar is anchored to the bound linearMain layout, so it needs the view to be bound.
     */
    public void showMessage(String message) {
        AppConstant.showSnackBar(message, linearMain);
    }


    @OnClick(R.id.linearDislike)
    void onDisLikeClick() {
        // Mirrors onLikeClick with the roles swapped. Liked with likes 5 and dislikes 3 becomes
        // disliked with 4 and 4. Neither: dislikes go from 3 to 4. Already disliked: dislikes go
        // from 3 to 2.
        if (model.getDisliked() == 0) {
            if (model.getLiked() == 1) {
                imgLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_IN);
                imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                model.setLiked(0);
                model.setDisliked(1);
                model.setLikes(model.getLikes() - 1);
                model.setDislikes(model.getDislikes() + 1);
                showMessage("Added to dislike");
            } else {
                imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                model.setDisliked(1);
                model.setDislikes(model.getDislikes() + 1);
                showMessage("Added to dislike");
            }
        } else {
            imgDislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_IN);
            model.setDisliked(0);
            model.setDislikes(model.getDislikes() - 1);
            showMessage("Removed from dislike");
        }
        txtDislikeCount.setText(model.getDislikes() + "");
        txtLikeCount.setText(model.getLikes() + "");
        callApiForLikeDislike("dislike");
    }


    /**
     * Builds the request body from the stored session id and user id, the article id and the vote
     * type. It then posts the body through WebApiHelper, and the result comes back through the
     * CallBack.
     */
    private void callApiForLikeDislike(String type){
        JSONObject object = new JSONObject();
        try{
            object.put("s", SecurePreferences.getStringPreference(getActivity(),"session_id"));
            object.put("user_id", SecurePreferences.getStringPreference(getActivity(),"user_id"));
            object.put("post_id",model.getId());
            object.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }

        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.LIKE_DISLIKE_ARTICLES, object, false, new CallBack() {
            @Override
            public void onResponse(String response, boolean isSuccess) {
                // On success the body is only parsed and logged, and the model, already changed,
                // stays as it is. On failure the response text is shown as a toast, and the local
                // change is not reverted.
                if (isSuccess){
                    try{
                        new JSONObject(response);
                        Log.d("Response",response);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else {
                    showToast(1,response);
                }
            }
        });
    }


    @OnClick(R.id.imgEmoji)
    void onEmojiClick() {
    }


    @OnClick(R.id.linearCopy)
    void onLinearCopy() {
    }

    @OnClick(R.id.linearUpload)
    void onLinearUpload() {
    }

    /**
     * Inflates row_item_comments for each row; each holder binds its own annotated fields against
     * the row view.
     */
    public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_comments, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 2;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
