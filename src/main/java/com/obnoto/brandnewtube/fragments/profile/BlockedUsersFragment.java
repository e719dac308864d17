/*
 * Shows the signed-in user's blocked accounts in a two-column grid and lets each one be unblocked.
 * Creating the view binds the fields, builds an empty list and the adapter, then requests the
 * list. The reply replaces the fragment's list field, which the inner adapter reads directly, so
 * the adapter keeps no list of its own. An unblock click on a row posts a second request to the
 * same endpoint and, on success, removes that model from the shared list and from the grid. Server
 * and connection messages go to toasts or snackbars.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.BlockedModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.ThemePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlockedUsersFragment extends BaseFragment {

    @BindView(R.id.rvBlockedUsers)
    RecyclerView rvBlockedUsers;
    @BindView(R.id.txtNoData)
    TextView txtNoData;
    @BindView(R.id.linearMain)
    LinearLayout linearMain;

    /**
     * Shared with the adapter, which reads this field on every count, bind and removal; each list
     * reply replaces it as a whole.
     */
    ArrayList<BlockedModel> blockedList;

    BlockedUsersAdapter blockedUsersAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blocked_users, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {
        blockedList = new ArrayList<>();
        rvBlockedUsers.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        blockedUsersAdapter = new BlockedUsersAdapter();
        rvBlockedUsers.setAdapter(blockedUsersAdapter);
        // Runs after the adapter is attached, so that the reply's notify reaches it.
        callApi();
    }

    /**
     * Requests the list with the session, the user id and type "get". A "200" reply with at least
     * one user shows the grid and refreshes it. A "200" with an empty array, or any other status,
     * shows the no-data text instead. A failed call toasts the response, and an offline device
     * gets a connection toast.
     */
    private void callApi(){
        if (AppConstant.isOnline(getActivity())) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                jsonObject.put("type", "get");
            } catch (Exception e) {
                // A failure while building the body is only logged, and the request still goes out
                // with whatever fields were set.
                e.printStackTrace();
            }

            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_BLOCKED_USERS, jsonObject, true, new CallBack() {
                @Override
                public void onResponse(String response, boolean isSuccess) {
                    if (isSuccess) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("api_status").equals("200")) {
                                JSONArray usersArray = object.getJSONArray("users");
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the generic element type,
                                // so Gson builds BlockedModel objects rather than generic maps.
                                Type type = new TypeToken<List<BlockedModel>>(){}.getType();
                                // Replacing the field, rather than filling the old list, still
                                // reaches the grid because the adapter looks up blockedList on
                                // every call.
                                blockedList = gson.fromJson(usersArray.toString(),type);
                                if (blockedList.size() > 0){
                                    rvBlockedUsers.setVisibility(View.VISIBLE);
                                    txtNoData.setVisibility(View.GONE);
                                    blockedUsersAdapter.notifyDataSetChanged();
                                }else {
                                    rvBlockedUsers.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                }
                            }else {
                                rvBlockedUsers.setVisibility(View.GONE);
                                txtNoData.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // Parse errors, such as a missing key, are only logged and leave the
                            // views as they were.
                            e.printStackTrace();
                        }
                    } else {
                        showToast(1, response);
                    }
                }
            });
        } else {
            showToast(1, "Please check internet connection");
        }
    }

    /**
     * Sends the unblock request for the row's model and, on success, removes that model's row,
     * wherever earlier answers have moved it. The server message goes to a snackbar on both
     * success and failure. When offline nothing happens, not even a toast.
     */
    private void callApiForUnblockUser(BlockedModel model){
        if (AppConstant.isOnline(getActivity())) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                // Uses the list endpoint with type "block" and sends this row model's id as
                // block_id.
                jsonObject.put("type", "block");
                jsonObject.put("block_id", model.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_BLOCKED_USERS, jsonObject, true, new CallBack() {
                @Override
                public void onResponse(String response, boolean isSuccess) {
                    if (isSuccess) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("api_status").equals("200")) {
                               // removeAt takes the item out of both the shared list and the grid.
                               blockedUsersAdapter.removeAt(blockedList.indexOf(model));
                               AppConstant.showSnackBar(object.getString("message"),linearMain);
                            }else {
                                AppConstant.showSnackBar(object.getString("message"),linearMain);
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

    /**
     * Holds no data of its own: its count, bind and removal all act on the fragment's blockedList.
     */
    public class BlockedUsersAdapter extends RecyclerView.Adapter<BlockedUsersAdapter.ItemViewHolder>{

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_blocked_users,parent,false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
            // The model is captured at each bind, so a recycled holder's button acts on the row it
            // currently shows.
            final BlockedModel model = blockedList.get(position);

            // User profile image set
            Glide.with(getActivity()).load(model.getAvatar()).centerCrop().placeholder(R.drawable.profile_placeholder).into(holder.imgProfile);

            // User name set
            if (model.getFirstName().isEmpty() && model.getLastName().isEmpty()) {
                holder.txtBlockedUserName.setText(model.getUsername());
            } else {
                holder.txtBlockedUserName.setText(model.getFirstName() + " " + model.getLastName());
            }

            // Replaces the listener on every bind, so a reused holder never keeps the previous
            // row's click.
            holder.btnUnblock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's model so the success callback removes that row.
                    callApiForUnblockUser(model);
                }
            });
        }

        @Override
        public int getItemCount() {
            return blockedList.size();
        }

        /**
         * Removes the item from the list before notifying, so the adapter's count already matches.
         * It then marks the rows from that position onward as changed, so their rebinds see their
         * new positions.
         */
        public void removeAt(int position) {
            blockedList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, blockedList.size());
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imgProfile)
            ImageView imgProfile;
            @BindView(R.id.txtBlockedUserName)
            TextView txtBlockedUserName;
            @BindView(R.id.btnUnblock)
            Button btnUnblock;

            /**
             * Binds the row views, then picks the unblock button background from the saved theme:
             * the light drawable for "light_theme", the dark one for any other value.
             */
            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                if (ThemePreferences.getStringPreference(getActivity(), "current_theme").equals("light_theme")) {
                    btnUnblock.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_gray_rounded_15_bg));
                } else {
                    btnUnblock.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_gray_rounded_15_bg));
                }
            }
        }
    }

}
