/*
 * Shows one page of articles in a plain list: onCreateView finds the views by id and hides the
 * back control, initView attaches the adapter and calls callApi, and the response callback fills
 * articlesList, which the inner adapter reads directly. A tapped row opens ArticlesDetailFragment
 * with that row's model.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.ArticlesModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.library.ArticlesDetailFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The articles tab: the latest 50 articles of all users in one request; a row opens its detail
 * screen.
 */
public class ArticleFragment extends BaseFragment {

    RecyclerView rvArticles;
    TextView txtNoData;
    /**
     * Shared between the API callback, which appends to it, and ArticlesAdapter, which reads size
     * and items from it; every change must be followed by a notify call so the list view stays in
     * step.
     */
    ArrayList<ArticlesModel> articlesList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        rvArticles = view.findViewById(R.id.rvList);
        txtNoData = view.findViewById(R.id.txtNoData);
        ((TextView) view.findViewById(R.id.txtHeader)).setText("Articles");
        // A tab has no back control; MainActivity handles the back key.
        view.findViewById(R.id.linearBack).setVisibility(View.GONE);
        initView();
        return view;
    }

    /**
     * Does nothing; the back view it would serve is hidden in onCreateView.
     */
    @Override
    public void onBack() {
    }

    @Override
    public void initView() {
        rvArticles.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is set before the request, so results only need notifyDataSetChanged.
        rvArticles.setAdapter(new ArticlesAdapter());
        callApi();
    }

    private void callApi() {
        // Offline means a toast and no request, so txtNoData keeps whatever visibility the layout
        // gives it.
        if (!AppConstant.isOnline(getActivity())) {
            showToast(1, "Please check internet connection");
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            // Asks for 50 articles from offset 0; this class requests no other page.
            data.put("limit", 50);
            data.put("offset", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_ARTICLES, data, true, (result, status) -> {
            // When the call fails, result holds the text that is shown as a toast.
            if (!status) {
                showToast(1, result);
                return;
            }
            try {
                JSONObject object = new JSONObject(result);
                // api_status is compared as text; org.json's getString also turns a numeric 200
                // into "200". On any other status the list is left as it was.
                if (object.getString("api_status").equals("200")) {
                    List<ArticlesModel> list = new Gson().fromJson(object.getJSONArray("data").toString(),
                            new TypeToken<List<ArticlesModel>>() {
                            }.getType());
                    // Appends rather than replaces, so each run of callApi adds its articles after
                    // those already held.
                    articlesList.addAll(list);
                    rvArticles.getAdapter().notifyDataSetChanged();
                }
                // Runs for every parsed response, e.g. a non-200 status with an empty list shows
                // the no-data text.
                txtNoData.setVisibility(articlesList.size() > 0 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
                // Malformed JSON or a missing field only logs, leaving the list and the no-data
                // text unchanged.
                e.printStackTrace();
            }
        });
    }

    public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_my_articles, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // final so the click lambda below captures this row's model.
            final ArticlesModel model = articlesList.get(position);
            Glide.with(holder.itemView).load(model.getImage()).placeholder(R.drawable.place_holder).into(holder.imgArticle);
            // Each article carries its author in a nested user model that supplies avatar and
            // username.
            Glide.with(holder.itemView).load(model.getArticlesUserModel().getAvatar())
                    .placeholder(R.drawable.place_holder).into(holder.imgUserProfile);
            holder.txtUserName.setText(model.getArticlesUserModel().getUsername());
            holder.txtTimeAgo.setText(model.getTextTime());
            holder.txtTitle.setText(model.getTitle());
            holder.txtCategory.setText(AppConstant.getCategory(model.getCategory(), getActivity()));
            holder.itemView.setOnClickListener(v ->
                    AppConstant.loadFragmentFullMain(getFragmentManager(), new ArticlesDetailFragment(model), "ArticlesDetailFragment"));
        }

        @Override
        public int getItemCount() {
            return articlesList.size();
        }

        /**
         * Looks up the six row views once per holder so onBindViewHolder can reuse them on
         * recycling.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView imgArticle;
            ImageView imgUserProfile;
            TextView txtUserName;
            TextView txtTimeAgo;
            TextView txtTitle;
            TextView txtCategory;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                imgArticle = itemView.findViewById(R.id.imgArticle);
                imgUserProfile = itemView.findViewById(R.id.imgUserProfile);
                txtUserName = itemView.findViewById(R.id.txtUserName);
                txtTimeAgo = itemView.findViewById(R.id.txtTimeAgo);
                txtTitle = itemView.findViewById(R.id.txtTitle);
                txtCategory = itemView.findViewById(R.id.txtCategory);
            }
        }
    }
}
