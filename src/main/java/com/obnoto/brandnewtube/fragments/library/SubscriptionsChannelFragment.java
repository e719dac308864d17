/*
 * Lists subscribed channels and reloads them on pull-to-refresh. initView calls callApi once with
 * the loader shown, then registers a refresh listener that calls callApi without the loader. Each
 * response with api_status 200 replaces subscriptionList with the parsed SubscriptionsModel
 * objects and sets a new SubscriptionAdapter, which reads that field. SubscriptionsFragment places
 * it in its tab area as the Channels tab.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.SubscriptionsModel;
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

public class SubscriptionsChannelFragment extends BaseFragment {

    @BindView(R.id.rvSubscriptions)
    RecyclerView rvSubscriptions;
    @BindView(R.id.txtNoData)
    TextView txtNoData;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    SubscriptionAdapter subscriptionAdapter;
    /**
     * Null until the first response with api_status 200. The adapter is created only after this
     * list is assigned, so getItemCount never sees null.
     */
    ArrayList<SubscriptionsModel> subscriptionList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscriptions_channel, container, false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        rvSubscriptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing true shows the helper's loader for the first load, since no swipe spinner is
        // running yet.
        callApi(true);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callApi(false);
            }
        });
    }

    private void callApi(boolean isShowLoader) {
        if (AppConstant.isOnline(getActivity())){

            // On pull-to-refresh, the swipe spinner shows progress instead of the helper's loader.
            if (!isShowLoader){
                swipeToRefresh.setRefreshing(true);
            }

            JSONObject data = new JSONObject();
            try {
                data.put("s",SecurePreferences.getStringPreference(getActivity(),"session_id"));
                data.put("user_id",SecurePreferences.getStringPreference(getActivity(), "user_id"));
            }catch (Exception e){
                e.printStackTrace();
            }

            WebApiHelper.callApiNewStyle(getActivity(),ApiHelper.GET_SUBSCRIPTION+"1",data, isShowLoader, new CallBack() {
                @Override
                public void onResponse(String result, boolean status) {
                    // The spinner is stopped on both success and failure, before status is
                    // checked.
                    swipeToRefresh.setRefreshing(false);
                    if (status){
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.getString("api_status").equals("200")){
                                JSONArray json_array = object.getJSONArray("data");
                                Gson gson = new Gson();
                                Type listType = new TypeToken<List<SubscriptionsModel>>() {
                                }.getType();
                                // This replaces rather than appends, so a refresh never duplicates
                                // channels: 5 held and 5 returned still shows 5 rows.
                                subscriptionList = gson.fromJson(json_array.toString(), listType);
                                if (subscriptionList.size()>0){
                                    rvSubscriptions.setVisibility(View.VISIBLE);
                                    txtNoData.setVisibility(View.GONE);
                                    subscriptionAdapter = new SubscriptionAdapter();
                                    rvSubscriptions.setAdapter(subscriptionAdapter);
                                }else {
                                    rvSubscriptions.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                }
                            }else {
                                rvSubscriptions.setVisibility(View.GONE);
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
            // The swipe gesture has started the spinner itself, and no response will stop it.
            swipeToRefresh.setRefreshing(false);
            showToast(1,"Please check internet connection");
        }
    }

    /**
     * Does nothing. This fragment binds no back view, and the linearBack handler in
     * SubscriptionsFragment pops the back stack.
     */
    @Override
    public void onBack() {
    }

    public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ItemViewHolder>{
        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_subcripation,parent,false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            SubscriptionsModel model = subscriptionList.get(position);
            // Glide is tied to the activity, not to the row view, so image loads follow the
            // activity's lifecycle.
            Glide.with(getActivity()).load(model.getAvatar()).placeholder(R.drawable.place_holder).fitCenter().into(holder.imgSubscriptions);
            // Falls back to the username when the first name is null or empty. Otherwise the first
            // and last names are joined by a space, as in "Ann Lee".
            if (model.getFirstName()!=null && !model.getFirstName().isEmpty()){
                holder.txtChannelName.setText(model.getFirstName()+" "+model.getLastName());
            }else {
                holder.txtChannelName.setText(model.getUsername());
            }

            // The total is joined into the text, so 12 shows as "12 Subscribers".
            holder.txtSubscribers.setText(model.getTotalSubs()+" Subscribers");
        }

        @Override
        public int getItemCount() {
            return subscriptionList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.imgSubscriptions)
            ImageView imgSubscriptions;
            @BindView(R.id.txtChannelName)
            TextView txtChannelName;
            @BindView(R.id.txtSubscribers)
            TextView txtSubscribers;
            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
