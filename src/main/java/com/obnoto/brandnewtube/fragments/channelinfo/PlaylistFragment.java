/*
 * Shows a channel's playlists in a vertical list and lets the channel owner edit or delete them.
 * initView attaches an adapter that reads the playlist_list field and starts callApi. callApi
 * posts the session and user id to the playlists endpoint for channelId, parses my_all_playlists
 * with Gson and switches between the list, the empty-state text and a progress overlay. Each row's
 * overflow menu opens an edit or delete dialog, and a successful edit or delete request reloads
 * the list through callApi. Tapping a row opens PlaylistDetailFragment for that playlist.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.PlayListModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.profile.PlaylistDetailFragment;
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

@SuppressWarnings("unused")
public class PlaylistFragment extends BaseFragment {
    @BindView(R.id.rvPlaylist)
    RecyclerView rvPlaylist;
    @BindView(R.id.txtNoData)
    TextView txtNoData;
    @BindView(R.id.linearMain)
    LinearLayout linearMain;
    @BindView(R.id.relativeProgress)
    RelativeLayout relativeProgress;
    /**
     * Replaced as a whole by each successful load; the adapter reads this field on every call, so
     * the new list shows after notifyDataSetChanged without being handed to the adapter.
     */
    List<PlayListModel> playlist_list;
    PlaylistAdapter playlistAdapter;
    /**
     * Privacy value sent with an edit, written by the spinner listener in showDialog; "0" goes out
     * for the first two choices and "1" for the last.
     */
    String privacy = "0";
    /**
     * Appended to the playlists request path, compared with the stored user id to decide row
     * ownership, and passed on to the detail screen.
     */
    String channelId;

    public PlaylistFragment() {
    }

    public PlaylistFragment(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        // Binding must come before initView, which uses rvPlaylist and the other bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // Row changes do not alter the RecyclerView's own size, so it can skip re-measuring itself
        // when items change.
        rvPlaylist.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(layoutManager);
        // The list is created before the adapter is attached because getItemCount reads its size
        // as soon as the RecyclerView lays out.
        playlist_list = new ArrayList<>();
        playlistAdapter = new PlaylistAdapter();
        rvPlaylist.setAdapter(playlistAdapter);
        callApi();
    }

    /**
     * Loads the channel's playlists. When offline it returns without touching the views. When
     * online it shows only the progress overlay, and the callback then hides the overlay and shows
     * exactly one of the list or the no-data text.
     */
    private void callApi() {
        if (AppConstant.isOnline(getActivity())) {
            relativeProgress.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
            rvPlaylist.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject();
            // A failure while building the body is logged, and the request still goes out with the
            // fields set so far.
            try {
                jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                jsonObject.put("user_id",SecurePreferences.getStringPreference(getActivity(),"user_id"));
            } catch (Exception e) {
                e.printStackTrace();

            }
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_PLAYLISTS + channelId,
                    jsonObject, false, new CallBack() {
                        @Override
                        public void onResponse(String response, boolean status) {
                            relativeProgress.setVisibility(View.GONE);
                            if (status) {
                                try {
                                    // A body that is not JSON, lacks api_status, or has no
                                    // my_all_playlists array throws here and falls into the catch,
                                    // which shows the no-data text.
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.getString("api_status").equals("200")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("my_all_playlists");
                                        Gson gson = new Gson();
                                        // The anonymous TypeToken subclass keeps the
                                        // List<PlayListModel> element type, which Gson needs to
                                        // build PlayListModel objects rather than generic maps.
                                        Type type = new TypeToken<List<PlayListModel>>() {
                                        }.getType();
                                        playlist_list = gson.fromJson(jsonArray.toString(), type);
                                        // For example, an array of three playlists shows the list
                                        // and rebinds three rows, while an empty array shows the
                                        // no-data text.
                                        if (playlist_list.size() > 0) {
                                            rvPlaylist.setVisibility(View.VISIBLE);
                                            txtNoData.setVisibility(View.GONE);
                                            playlistAdapter.notifyDataSetChanged();
                                        } else {
                                            rvPlaylist.setVisibility(View.GONE);
                                            txtNoData.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // Any api_status other than "200" is treated as an empty
                                        // result and shows no message.
                                        rvPlaylist.setVisibility(View.GONE);
                                        txtNoData.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    rvPlaylist.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // On a failed request, the response text is shown through
                                // AppConstant.showSnackBar on the root layout.
                                rvPlaylist.setVisibility(View.GONE);
                                txtNoData.setVisibility(View.VISIBLE);
                                AppConstant.showSnackBar(response, linearMain);
                            }
                        }
                    });
        }
    }

    /**
     * Asks for confirmation before deleting one playlist. The dialog is not cancelable, so back
     * presses and outside taps do not close it; only its two buttons do.
     */
    private void showDeleteDialog(PlayListModel playlist) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is made transparent so the layout's own shape shows, and the null
        // check covers a dialog that has no window.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dg_delete_playlist);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnDelete = dialog.findViewById(R.id.btnDelete);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts; the result arrives later through
                // the callback.
                dialog.dismiss();
                callApiForDeletePlaylist(playlist.getListId());
            }
        });
        dialog.show();
    }

    /**
     * Sends the delete request for list_id along with the session and user id. On api_status "200"
     * the list is reloaded and the server's message is shown; any other status shows the message
     * only. A transport failure shows the response as a toast, and a parse error is only logged.
     */
    private void callApiForDeletePlaylist(String list_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            jsonObject.put("list_id", list_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.DELETE_PLAYLIST,
                jsonObject, true, new CallBack() {
                    @Override
                    public void onResponse(String response, boolean status) {
                        if (status) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("api_status").equals("200")) {
                                    callApi();
                                    AppConstant.showSnackBar(jsonObject.getString("message"), linearMain);
                                } else {
                                    AppConstant.showSnackBar(jsonObject.getString("message"), linearMain);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else
                            showToast(1, response);
                    }
                });
    }

    /**
     * Edit dialog that reuses the create-playlist layout, prefilled with the playlist's name,
     * description and privacy. Submit closes it only once the name is non-empty and the device is
     * online, so the user can correct the input in place.
     */
    private void showDialog(PlayListModel playlist) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dg_create_playlist);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSubmit = dialog.findViewById(R.id.btnCreate);
        EditText edtPlaylist = dialog.findViewById(R.id.edtPlaylist);
        EditText edtDescription = dialog.findViewById(R.id.edtDescription);
        AppCompatSpinner spinnerPrivacy = dialog.findViewById(R.id.spPrivacy);
        edtPlaylist.setText(playlist.getName());
        // Index 0 is a "Privacy" header, index 1 is Private and index 2 is Public.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_light, new String[]{"Privacy", "Private", "Public"});
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_light);
        spinnerPrivacy.setAdapter(spinnerAdapter);
        // Privacy 1 preselects Public (index 2); any other value preselects Private (index 1).
        if (playlist.getPrivacy() == 1) {
            spinnerPrivacy.setSelection(2);
        } else
            spinnerPrivacy.setSelection(1);
        edtDescription.setText(playlist.getDescription());
        spinnerPrivacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 both store "0" and position 2 stores "1", so choosing the
                // header sends the same value as Private.
                if (position == 0)
                    privacy = "0";
                else if (position == 1)
                    privacy = "0";
                else
                    privacy = "1";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked first, so an empty name is reported even when the device is
                // offline.
                if (edtPlaylist.getText().toString().isEmpty()) {
                    showToast(1, "Please enter playlist name");
                } else if (!AppConstant.isOnline(getActivity())) {
                    showToast(1, "Please check internet connection");
                } else {
                    dialog.dismiss();
                    // The shared privacy field holds the spinner's last selection at the moment of
                    // submit.
                    callApiForEditPlaylist(edtPlaylist.getText().toString(), privacy,
                            edtDescription.getText().toString(), playlist.getListId());
                }
            }
        });
        dialog.show();
    }

    /**
     * Posts the edited name, the privacy as pr, the description as desc and the list id, with the
     * session and user id. Responses are handled as in callApiForDeletePlaylist, and status "200"
     * reloads the list.
     */
    private void callApiForEditPlaylist(String name, String privacy, String description, String list_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            jsonObject.put("name", name);
            jsonObject.put("pr", privacy);
            jsonObject.put("desc", description);
            jsonObject.put("list_id", list_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.EDIT_PLAYLIST,
                jsonObject, true, new CallBack() {
                    @Override
                    public void onResponse(String response, boolean status) {
                        if (status) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("api_status").equals("200")) {
                                    callApi();
                                    AppConstant.showSnackBar(jsonObject.getString("message"), linearMain);
                                } else {
                                    AppConstant.showSnackBar(jsonObject.getString("message"), linearMain);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else
                            showToast(1, response);
                    }
                });
    }

    @Override
    public void onBack() {

    }

    /**
     * Adapter over the fragment's playlist_list field; it keeps no list of its own, so replacing
     * the field and calling notifyDataSetChanged is enough to refresh it.
     */
    class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist,
                    parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Listeners are set again on every bind, so a recycled holder acts on the playlist now
            // at this position and not the one it showed before.
            PlayListModel playlist = playlist_list.get(position);
            Glide.with(getActivity()).load(playlist.getThumbnail())
                    .placeholder(R.drawable.place_holder).fitCenter().into(holder.imgPlayListThumb);
            holder.txtPlaylistName.setText(playlist.getName());
            // For example, a count of 4 gives "4 Videos".
            String videoCount = playlist.getCount() + " Videos";
            holder.txtVideos.setText(videoCount);
            holder.linearMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is anchored to the overflow view, and its items are restyled with
                    // the app font before it shows.
                    PopupMenu popupMenu = new PopupMenu(getActivity(), holder.linearMore);
                    popupMenu.getMenuInflater().inflate(R.menu.playlist_menu, popupMenu.getMenu());
                    AppConstant.applyFontToMenu(popupMenu.getMenu(), getActivity());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.ic_edit:
                                    showDialog(playlist);
                                    break;
                                case R.id.ic_delete:
                                    showDeleteDialog(playlist);
                                    break;
                            }
                            // Returns true for every item, so the click counts as handled even for
                            // ids other than edit and delete.
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with this playlist's id and the same channel id.
                    AppConstant.loadFragmentFullMain(getFragmentManager(),
                            new PlaylistDetailFragment(playlist.getListId(), channelId),
                            "PlaylistDetailFragment");
                }
            });
        }

        @Override
        public int getItemCount() {
            return playlist_list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtPlaylistName)
            TextView txtPlaylistName;
            @BindView(R.id.txtVideos)
            TextView txtVideos;
            @BindView(R.id.linearMore)
            LinearLayout linearMore;
            @BindView(R.id.imgPlayListThumb)
            ImageView imgPlayListThumb;

            /**
             * Binding comes first because the check below sets linearMore's visibility. The choice
             * is made once per holder, since channelId stays the same for the fragment, and the
             * comparison ignores case.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Only the channel owner can edit or delete playlists
                if (channelId.equalsIgnoreCase(SecurePreferences.getStringPreference(getActivity(),
                        "user_id"))) {
                    linearMore.setVisibility(View.VISIBLE);
                } else
                    linearMore.setVisibility(View.GONE);
            }
        }
    }

}
