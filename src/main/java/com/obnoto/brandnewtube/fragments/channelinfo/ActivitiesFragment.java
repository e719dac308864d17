/*
 * Shows a profile's activity posts in a list and lets the user create, edit or delete posts. The
 * fragment receives the profile model, inflates its layout and binds its views. initView then sets
 * up an empty list and adapter before callApi fetches the posts. On success, the parsed data array
 * replaces activity_list and the adapter redraws. The adapter reads activity_list and
 * channelAboutModel straight from the fragment, so these are shared state. Deleting goes through a
 * confirmation dialog and then callApiForDeletePost, which reloads the whole list through callApi
 * when it succeeds.
 */
package com.obnoto.brandnewtube.fragments.channelinfo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.ActivityModel;
import com.obnoto.brandnewtube.Model.ChannelAboutModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.profile.CreateActivityBottomFragment;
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

public class ActivitiesFragment extends BaseFragment {

    @BindView(R.id.linearMain)
    RelativeLayout linearMain;
    @BindView(R.id.relativeProgress)
    RelativeLayout relativeProgress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Created in initView. It reads activity_list at bind time, so assigning a new list to the
     * field and then calling notifyDataSetChanged is enough to refresh the rows.
     */
    ActivityAdapter activityAdapter;
    @BindView(R.id.txtNoData)
    TextView txtNoData;
    @BindView(R.id.floating_action_button)
    FloatingActionButton floating_action_button;
    /**
     * The profile whose activities are shown. It is set by the one-argument constructor, or
     * rebuilt from the JSON in the arguments when the fragment is recreated.
     */
    ChannelAboutModel channelAboutModel;
    /**
     * Starts as an empty list in initView, so getItemCount returns 0 before the response arrives.
     * callApi later assigns a new list object instead of filling this one.
     */
    List<ActivityModel> activity_list;

    /**
     * This constructor leaves channelAboutModel null. onCreateView restores it from the arguments
     * only when there is saved state.
     */
    public ActivitiesFragment() {
    }

    /**
     * initView calls getId on this model, so it must not be null once the view is created. It
     * also goes in the arguments, for a recreated tab.
     */
    public ActivitiesFragment(ChannelAboutModel channelAboutModel) {
        this.channelAboutModel = channelAboutModel;
        Bundle arguments = new Bundle();
        arguments.putString("channelAboutModel", new Gson().toJson(channelAboutModel));
        setArguments(arguments);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation the field is rebuilt from the Gson string stored by the one-argument
        // constructor. On a first creation, the value set by that constructor is used as it is.
        if (savedInstanceState != null) {
            channelAboutModel = new Gson().fromJson(getArguments().getString("channelAboutModel"), ChannelAboutModel.class);
        }
        View view = inflater.inflate(R.layout.fragment_activites, container, false);
        // Binding must come before initView, which uses the bound recycler view and button.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        activity_list = new ArrayList<>();
        activityAdapter = new ActivityAdapter();
        recyclerView.setAdapter(activityAdapter);
        // Only the owner of the profile may create new activities
        if (("" + channelAboutModel.getId()).equals(SecurePreferences.getStringPreference(activity, "user_id"))) {
            floating_action_button.show();
        } else {
            floating_action_button.hide();
        }
        // The list starts loading as soon as the view is set up. The button listener below is
        // attached right after, while the request runs.
        callApi();
        floating_action_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null opens the sheet for a new post. The row menu passes an existing
                // model instead, for editing.
                CreateActivityBottomFragment createActivityBottomFragment = new CreateActivityBottomFragment(null);
                createActivityBottomFragment.show(getFragmentManager(), "CreateActivityBottomFragment");
            }
        });
    }

    /**
     * Fetches the profile's activities. When offline nothing happens: no request is sent and the
     * views keep their current visibility. While loading, the progress overlay is shown and both
     * the list and the empty text are hidden, so only one state is visible.
     */
    public void callApi() {
        if (AppConstant.isOnline(getActivity())) {
            relativeProgress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            txtNoData.setVisibility(View.GONE);
            JSONObject obj = new JSONObject();
            // If a put fails, the error is printed and the request is still sent with the keys
            // added so far.
            try {
                obj.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                obj.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                obj.put("type", "user_activity");
                obj.put("profile_id", channelAboutModel.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_ACTIVITIES, obj, false, new CallBack() {
                @Override
                public void onResponse(String responseData, boolean success) {
                    // The overlay is hidden on every outcome, before the branches choose between
                    // the list and the empty text.
                    relativeProgress.setVisibility(View.GONE);
                    if (success) {
                        try {
                            JSONObject response = new JSONObject(responseData);
                            // api_status is compared as a string, so only "200" counts as success.
                            // Any other status shows the empty text, and the list stays hidden as
                            // callApi left it.
                            if (response.getString("api_status").equals("200")) {
                                JSONArray dataArray = response.getJSONArray("data");
                                Gson gson = new Gson();
                                Type listType = new TypeToken<List<ActivityModel>>() {
                                }.getType();
                                // The whole data array is parsed into a new list of ActivityModel
                                // through the generic TypeToken type. An empty array gives size 0,
                                // which leads to the empty-state branch.
                                activity_list = gson.fromJson(dataArray.toString(), listType);
                                if (activity_list.size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    txtNoData.setVisibility(View.GONE);
                                    activityAdapter.notifyDataSetChanged();
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                txtNoData.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            recyclerView.setVisibility(View.GONE);
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        txtNoData.setVisibility(View.VISIBLE);
                        // On failure, responseData is shown as the toast message.
                        showToast(1, responseData);
                    }

                }
            });
        }
    }


    /**
     * Asks for confirmation before deleting the post with the given id. The dialog is not
     * cancelable, so it closes only through its two buttons. Delete dismisses the dialog first and
     * then sends the request.
     */
    private void showDeleteDialog(long id) {
        final Dialog deleteDialog = new Dialog(getActivity());
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (deleteDialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        deleteDialog.setCancelable(false);
        deleteDialog.setContentView(R.layout.dg_delete_playlist);
        Button btnCancel = deleteDialog.findViewById(R.id.btnCancel);
        Button btnDelete = deleteDialog.findViewById(R.id.btnDelete);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                // The long id is sent as text, so 17 becomes "17".
                callApiForDeletePost("" + id);

            }
        });
        deleteDialog.show();
    }

    /**
     * Sends a delete request for one post. It uses the same endpoint as the list fetch and is told
     * apart by type "delete".
     */
    private void callApiForDeletePost(String deleteId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            obj.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            obj.put("id", deleteId);
            obj.put("type", "delete");
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_ACTIVITIES, obj, true, new CallBack() {
            @Override
            public void onResponse(String responseData, boolean success) {
                if (success) {
                    try {
                        JSONObject response = new JSONObject(responseData);
                        if (response.getString("api_status").equals("200")) {
                            // On success the entire list is fetched again from the server instead
                            // of the row being removed locally, so the rows match the server's
                            // data.
                            callApi();
                            // The server's message appears in a snackbar anchored to linearMain,
                            // for success and failure alike.
                            AppConstant.showSnackBar(response.getString("message"), linearMain);
                        } else {
                            AppConstant.showSnackBar(response.getString("message"), linearMain);
                        }
                    } catch (Exception e) {
                        // If the response has no api_status or message, the error is only printed
                        // and no message is shown.
                        e.printStackTrace();
                    }
                } else {
                    showToast(1, responseData);
                }
            }
        });
    }

    /**
     * Back presses need no handling in this fragment.
     */
    @Override
    public void onBack() {

    }

    /**
     * Adapter over the fragment's activity_list. As an inner class, it reads the fragment's fields
     * at the moment each row is bound.
     */
    class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_activities, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

            final ActivityModel activityModel = activity_list.get(position);
            // With a profile model, every row shows that profile's avatar and name, and the more
            // button is hidden, so no menu is offered. Without one, the row keeps the more button
            // and gets the edit and delete popup.
            if (channelAboutModel != null) {
                holder.linearMore.setVisibility(View.GONE);
                Glide.with(getActivity()).load(channelAboutModel.getAvatar()).placeholder(R.drawable.place_holder).fitCenter().into(holder.img_profile);
                holder.txt_name.setText(channelAboutModel.getName());
            } else {
                holder.txt_time_text.setText(activityModel.getTimeText());
                // The listener is set on every bind and replaces any earlier one on a recycled
                // holder, so the menu always acts on the current row's model.
                holder.linearMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popup = new PopupMenu(getActivity(), holder.linearMore);
                        popup.getMenuInflater().inflate(R.menu.playlist_menu, popup.getMenu());
                        AppConstant.applyFontToMenu(popup.getMenu(), getActivity());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // Menu items other than delete and edit do nothing. The click is
                                // still reported as handled, because the method returns true.
                                switch (item.getItemId()) {
                                    case R.id.ic_delete:
                                        showDeleteDialog(activityModel.getId());
                                        break;
                                    case R.id.ic_edit:
                                        CreateActivityBottomFragment createActivityBottomFragment = new CreateActivityBottomFragment(activityModel);
                                        createActivityBottomFragment.show(getFragmentManager(), "CreateActivityBottomFragment");
                                        break;
                                }
                                return true;
                            }
                        });
                        popup.show();
                    }
                });
            }
            // These views are set on every bind in both branches, so a recycled row never keeps a
            // previous post's image, time or counts.
            Glide.with(getActivity()).load(activityModel.getImage()).placeholder(R.drawable.place_holder).fitCenter().into(holder.img_activity_thumb);
            holder.txt_time_text.setText(activityModel.getTimeText());
            // Counts are prefixed with "" to make text, so a count of 5 shows as "5".
            holder.txt_like_counter.setText("" + activityModel.getLikes());
            holder.txt_dislike_counter.setText("" + activityModel.getDislikes());
            holder.txt_comment_counter.setText("" + activityModel.getCommentsCount());
        }

        @Override
        public int getItemCount() {
            // Returns 0 until the first successful response, because initView starts with an empty
            // list.
            return activity_list.size();
        }

        /**
         * Holds one row's views, filled by ButterKnife.bind in the constructor.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_profile)
            ImageView img_profile;
            @BindView(R.id.img_activity_thumb)
            ImageView img_activity_thumb;
            @BindView(R.id.txt_time_text)
            TextView txt_time_text;
            @BindView(R.id.txt_like_counter)
            TextView txt_like_counter;
            @BindView(R.id.txt_dislike_counter)
            TextView txt_dislike_counter;
            @BindView(R.id.txt_comment_counter)
            TextView txt_comment_counter;
            @BindView(R.id.txt_name)
            TextView txt_name;
            @BindView(R.id.linearMore)
            LinearLayout linearMore;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
