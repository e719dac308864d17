/*
 * Shows the user's logged-in sessions in a list and lets them end one. onCreateView binds the
 * views and calls initView, which attaches the adapter to an empty list and fetches sessions from
 * the manage-session endpoint with type "get". The response replaces sessionList, which the inner
 * adapter reads on every count and bind, so swapping the reference and then notifying is enough to
 * redraw. Tapping a row's delete icon posts type "delete" with that row's id. On success the row
 * is removed, or, if it was this device's own session, stored preferences are cleared and the
 * login screen replaces this one.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.SessionModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.activity.LoginActivity;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MangeSessionsFragment extends BaseFragment {


    @BindView(R.id.linearMain)
    LinearLayout linearMain;
    @BindView(R.id.rvSessions)
    RecyclerView rvSessions;
    @BindView(R.id.txtNoData)
    TextView txtNoData;
    /**
     * Read by the adapter for every count and bind; callApi replaces the reference and removeAt
     * edits it in place, and the adapter sees either change because it reads this field each time.
     */
    ArrayList<SessionModel> sessionList;
    MangeSessionsAdapter mangeSessionsAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_sessions, container, false);
        // Binding has to come before initView, which uses rvSessions and would otherwise hit a
        // null field.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // getFragmentManager returns null once the fragment is detached, and in that case the pop
        // is skipped.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {
        rvSessions.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty so getItemCount returns 0 until the request answers.
        sessionList = new ArrayList<>();
        mangeSessionsAdapter = new MangeSessionsAdapter();
        rvSessions.setAdapter(mangeSessionsAdapter);
        callApi();
    }

    private void callApi() {
        if (AppConstant.isOnline(getActivity())) {
            JSONObject object = new JSONObject();
            // A failure while building the body is only logged, and the request still goes out
            // with whatever keys were already put.
            try {
                object.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                object.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                object.put("type", "get");

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The callback runs later, and the list and the no-data text are updated only from
            // inside it.
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.MANAGE_SESSION, object, true, new CallBack() {
                @Override
                public void onResponse(String response, boolean isSuccess) {
                    if (isSuccess) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any api_status other than "200" is handled like an empty result and
                            // shows the no-data text.
                            if (jsonObject.getString("api_status").equals("200")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the List<SessionModel>
                                // element type that erasure would drop, so Gson builds
                                // SessionModel objects rather than generic maps.
                                Type listType = new TypeToken<List<SessionModel>>() {
                                }.getType();
                                sessionList = gson.fromJson(jsonArray.toString(), listType);
                                // Reverses the server's order in place. For example, sessions A,
                                // B, C arrive and are shown as C, B, A.
                                Collections.reverse(sessionList);
                                if (sessionList.size() > 0) {
                                    rvSessions.setVisibility(View.VISIBLE);
                                    txtNoData.setVisibility(View.GONE);
                                    // Only this branch notifies the adapter; the empty branch just
                                    // hides the list.
                                    mangeSessionsAdapter.notifyDataSetChanged();
                                } else {
                                    rvSessions.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                rvSessions.setVisibility(View.GONE);
                                txtNoData.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // When the request does not succeed, the response string is shown
                        // unchanged in a toast.
                        showToast(1, response);
                    }
                }
            });
        } else {
            showToast(1, "Please check internet connection");
        }
    }


    private void callApiForDeleteSession(SessionModel model) {
        if (AppConstant.isOnline(getActivity())) {
            JSONObject object = new JSONObject();
            try {
                object.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                object.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                object.put("type", "delete");
                // id comes from the tapped row's model, while the stored session_id is sent as s
                // on every call.
                object.put("id", model.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.MANAGE_SESSION, object, true, new CallBack() {
                @Override
                public void onResponse(String response, boolean isSuccess) {
                    if (isSuccess) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("api_status").equals("200")) {
                                // Deleting the current session logs the user out
                                if (model.getSessionId().equals(SecurePreferences.getStringPreference(getActivity(), "session_id"))) {
                                    // Clearing preferences before starting login drops the stored
                                    // session_id and user_id, and finish closes this screen so
                                    // back does not return to it.
                                    SecurePreferences.clearSecurePreferences(getActivity());
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                } else {
                                    // indexOf finds the model captured at bind time in the current
                                    // list, so the tapped row is removed even if earlier deletes
                                    // shifted positions.
                                    mangeSessionsAdapter.removeAt(sessionList.indexOf(model));
                                    AppConstant.showSnackBar(jsonObject.getString("message"), linearMain);
                                }
                            } else {
                                AppConstant.showSnackBar(jsonObject.getString("message"), linearMain);
                            }
                        } catch (Exception e) {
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
     * Draws rows from the fragment's sessionList; it keeps no list of its own.
     */
    public class MangeSessionsAdapter extends RecyclerView.Adapter<MangeSessionsAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public MangeSessionsAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_manage_sessions, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MangeSessionsAdapter.ItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The row's data is read from the outer list at bind time, not cached in the holder.
            SessionModel model = sessionList.get(position);
            holder.txtDeviceName.setText(model.getPlatform());
            holder.txtBrowser.setText(model.getBrowser());
            holder.txtLastSeen.setText(model.getTime());
            // The round badge shows the first character of the browser name. For example,
            // "Firefox" gives "F".
            holder.txtNameImage.setText(String.format("%s", model.getBrowser().charAt(0)));
            // A new listener is set on each bind, so a recycled holder deletes the model it
            // currently shows.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row's model so the response handler removes that row.
                    callApiForDeleteSession(model);
                }
            });
        }

        @Override
        public int getItemCount() {
            return sessionList.size();
        }


        /**
         * Holds one row's views, which ButterKnife binds in the constructor.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtNameImage)
            TextView txtNameImage;
            @BindView(R.id.txtDeviceName)
            TextView txtDeviceName;
            @BindView(R.id.txtBrowser)
            TextView txtBrowser;
            @BindView(R.id.txtLastSeen)
            TextView txtLastSeen;
            @BindView(R.id.imgDelete)
            ImageView imgDelete;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Removes the item, then notifies. For example, removing position 1 of 4 leaves 3 items
         * and rebinds from position 1 with itemCount 3, so the rows after it redraw at their new
         * positions.
         */
        public void removeAt(int position) {
            sessionList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, sessionList.size());
        }
    }
}
