/*
 * Fetches up to 50 of the user's notifications in a single request when the view is built, with no
 * further paging. callApi appends the parsed items to notificationList and refreshes the adapter
 * made in initView. The adapter reads the same list to draw each row with the notifier's avatar,
 * bold name, text and time. Tapping a row hands its video, when it has one, to
 * LiveVideoFragment.playVideo.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.os.Bundle;
import android.text.Html;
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
import com.obnoto.brandnewtube.Model.NotificationModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The user's latest 50 notifications in one request, like MyArticlesFragment. A row that carries
 * a video plays it.
 */
public class NotificationFragment extends BaseFragment {

    RecyclerView rvNotifications;
    TextView txtNoData;
    /**
     * Filled only by callApi and read by the adapter. It is created with the fragment, not with
     * the view.
     */
    ArrayList<NotificationModel> notificationList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        rvNotifications = view.findViewById(R.id.rvList);
        txtNoData = view.findViewById(R.id.txtNoData);
        ((TextView) view.findViewById(R.id.txtHeader)).setText("Notifications");
        view.findViewById(R.id.linearBack).setOnClickListener(v -> onBack());
        initView();
        return view;
    }

    @Override
    public void onBack() {
        // When detached there is no fragment manager, and back does nothing.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {
        rvNotifications.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is not kept in a field; callApi reaches it again through the RecyclerView.
        rvNotifications.setAdapter(new NotificationAdapter());
        callApi();
    }

    private void callApi() {
        // Offline, only a toast is shown; no request is made and the list stays empty.
        if (!AppConstant.isOnline(getActivity())) {
            showToast(1, "Please check internet connection");
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            obj.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            obj.put("limit", 50);
            // The offset is fixed at 0, so only the first 50 notifications are ever requested.
            obj.put("offset", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_NOTIFICATIONS, obj, true, (result, status) -> {
            if (!status) {
                // Transport failures show the error toast and leave the empty-state text
                // untouched.
                showToast(1, result);
                return;
            }
            try {
                JSONObject object = new JSONObject(result);
                if (object.getString("api_status").equals("200")) {
                    // A 200 answer without a data array throws here, and the exception is only
                    // printed.
                    List<NotificationModel> list = new Gson().fromJson(object.getJSONArray("data").toString(),
                            new TypeToken<List<NotificationModel>>() {
                            }.getType());
                    // Appends rather than replaces, so items already in the list stay.
                    notificationList.addAll(list);
                    rvNotifications.getAdapter().notifyDataSetChanged();
                }
                // Runs for any parsed answer. A non-200 status with nothing loaded shows the empty
                // text, and the list itself is never hidden.
                txtNoData.setVisibility(notificationList.size() > 0 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            final NotificationModel model = notificationList.get(position);
            // Glide is bound to the row view, so the load follows that view's lifecycle.
            Glide.with(holder.itemView).load(model.getNotifier().getAvatar()).placeholder(R.drawable.profile_placeholder).into(holder.imgUser);
            // The username is wrapped in a bold tag and the whole line is parsed as HTML, so the
            // name shows bold and any HTML in the text is rendered too.
            holder.txtText.setText(Html.fromHtml("<b>" + model.getNotifier().getUsername() + "</b> " + model.getText()));
            holder.txtTime.setText(model.getTimeText());
            holder.itemView.setOnClickListener(v -> {
                // Rows without a video ignore the tap.
                if (model.getVideo() != null) {
                    LiveVideoFragment.playVideo(NotificationFragment.this, model.getVideo());
                }
            });
        }

        @Override
        public int getItemCount() {
            return notificationList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView imgUser;
            TextView txtText;
            TextView txtTime;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                imgUser = itemView.findViewById(R.id.imgUser);
                txtText = itemView.findViewById(R.id.txtText);
                txtTime = itemView.findViewById(R.id.txtTime);
            }
        }
    }
}
