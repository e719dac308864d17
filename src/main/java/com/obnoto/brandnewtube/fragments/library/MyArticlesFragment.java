/*
 * Shows a list of articles fetched from the server once, when the view is created. onCreateView
 * binds the views, and initView prepares the list and calls callApi. callApi posts the session id,
 * the user id, a page size and an offset. Its callback parses the data array into ArticlesModel
 * objects, appends them to articlesList and switches between the list and the empty-state text.
 * The inner adapter reads articlesList directly, so the fragment and adapter share one source of
 * items, and tapping a row opens ArticlesDetailFragment for that article.
 */
package com.obnoto.brandnewtube.fragments.library;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.ArticlesModel;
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

public class MyArticlesFragment extends BaseFragment {

    @BindView(R.id.rvMyArticles)
    RecyclerView rvMyArticles;
    @BindView(R.id.txtNoData)
    TextView txtNoData;
    @BindView(R.id.fabAddArticles)
    FloatingActionButton fabAddArticles;
    MyArticlesAdapter myArticlesAdapter;
    /**
     * Holds every article loaded so far. callApi only appends to it, and the adapter indexes into
     * it by position, so it must exist before the first response arrives.
     */
    ArrayList<ArticlesModel> articlesList;
    long offset=0;
    boolean isApiCalling = false;
    boolean isDataFound = true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_articles, container, false);
        // Binding must come before initView, which uses rvMyArticles and fabAddArticles.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // getFragmentManager returns null while the fragment is not attached, and then the back
        // click does nothing.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {
        fabAddArticles.hide();
        // Created before callApi so the response handler has a list to append to.
        articlesList = new ArrayList<>();
        rvMyArticles.setLayoutManager(new LinearLayoutManager(getActivity()));
        callApi();
    }

    private void callApi() {
        // When offline, no request is made and only a toast is shown, so the list and txtNoData
        // keep the visibility set by the layout.
        if (AppConstant.isOnline(getActivity())){
            isApiCalling=true;
            JSONObject data = new JSONObject();
            // A failed put is only logged, and the request still goes out with whatever fields
            // were added before it.
            try {
                data.put("s",SecurePreferences.getStringPreference(getActivity(),"session_id"));
                data.put("user_id",SecurePreferences.getStringPreference(getActivity(), "user_id"));
                data.put("limit", 50);
                data.put("offset", offset);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The true flag is the loader argument, the same value SubscriptionsChannelFragment
            // passes on its first load. When the call fails, onResponse gets status false and
            // result is shown as toast text.
            WebApiHelper.callApiNewStyle(getActivity(),ApiHelper.GET_ARTICLES,data, true, new CallBack() {
                @Override
                public void onResponse(String result, boolean status) {
                    isApiCalling=false;
                    if (status){
                        try {
                            JSONObject object = new JSONObject(result);
                            // api_status is compared as a string, and any value other than "200"
                            // shows the empty state while nothing is loaded.
                            if (object.getString("api_status").equals("200")){
                                JSONArray json_array = object.getJSONArray("data");
                                Gson gson = new Gson();
                                Type listType = new TypeToken<List<ArticlesModel>>() {
                                }.getType();
                                ArrayList<ArticlesModel> articles = gson.fromJson(json_array.toString(), listType);

                                // An empty page sets isDataFound to false but still falls through,
                                // so an empty first page ends in the txtNoData branch below.
                                if (articles.size()==0){
                                    isDataFound = false;
                                }

                                // This appends rather than replaces: with 50 articles held and 20
                                // in the response, the adapter then reports 70 rows.
                                articlesList.addAll(articles);
                                if (articlesList.size()>0){
                                    rvMyArticles.setVisibility(View.VISIBLE);
                                    txtNoData.setVisibility(View.GONE);
                                    // A new adapter is set after each successful response, so the
                                    // list is redrawn from articlesList rather than notified of
                                    // single changes.
                                    myArticlesAdapter = new MyArticlesAdapter();
                                    rvMyArticles.setAdapter(myArticlesAdapter);
                                }else {
                                    rvMyArticles.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                }
                            }else if (articlesList.size() == 0) {
                                rvMyArticles.setVisibility(View.GONE);
                                txtNoData.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        showToast(1, result);
                    }
                }
            });
        }else {
            showToast(1,"Please check internet connection");
        }
    }

    @OnClick(R.id.fabAddArticles)
    void onAddArticlesClick(){
        AppConstant.loadFragmentFullMain(getFragmentManager(), new CreateArticlesFragment(), "CreateArticlesFragment");
    }

    /**
     * This is an inner, non-static class, so it can read articlesList and call getActivity and
     * getFragmentManager on the enclosing fragment.
     */
    public class MyArticlesAdapter extends RecyclerView.Adapter<MyArticlesAdapter.ItemViewHolder>{
        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_my_articles,parent,false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // The model is final so the click listener below can capture the article for this
            // position.
            final ArticlesModel model = articlesList.get(position);
            Glide.with(holder.itemView).load(model.getImage()).placeholder(R.drawable.place_holder).into(holder.imgArticle);
            // getArticlesUserModel must not be null for any article, or binding that row throws.
            Glide.with(holder.itemView).load(model.getArticlesUserModel().getAvatar())
                    .placeholder(R.drawable.place_holder).into(holder.imgUserProfile);
            holder.txtUserName.setText(model.getArticlesUserModel().getUsername());
            holder.txtTimeAgo.setText(model.getTextTime());
            holder.txtTitle.setText(model.getTitle());
            holder.txtCategory.setText(AppConstant.getCategory(model.getCategory(),getActivity()));
            // The listener is set on every bind, so a recycled holder drops the listener from its
            // previous position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConstant.loadFragmentFullMain(getFragmentManager(), new ArticlesDetailFragment(model), "ArticlesDetailFragment");
                }
            });
        }

        @Override
        public int getItemCount() {
            return articlesList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.imgArticle)
            ImageView imgArticle;
            @BindView(R.id.imgUserProfile)
            ImageView imgUserProfile;
            @BindView(R.id.txtUserName)
            TextView txtUserName;
            @BindView(R.id.txtTimeAgo)
            TextView txtTimeAgo;
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtCategory)
            TextView txtCategory;
            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the six row fields through
                // MyArticlesFragment$MyArticlesAdapter$ItemViewHolder_ViewBinding.
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
