/*
 * Shows and sends the live chat for one video and lets the viewer donate to it by card. initView
 * sets up the list and fires a first fetch. From onResume, a Handler runnable polls the chat
 * endpoint every second until onPause removes it, and each reply is appended to commentList, the
 * one list CommentAdapter reads. Sending posts the text to the same endpoint and pauses polling
 * through is_send until the reply arrives. Donating runs as a chain: an amount dialog, a card
 * dialog, a token request, and then the donation request carrying the returned id.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardMultilineWidget;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.obnoto.brandnewtube.Model.LiveCommentsModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.ThemePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveCommentFragment extends BaseFragment {

    @BindView(R.id.rvComments)
    RecyclerView rvComments;

    @BindView(R.id.relativeProgressComment)
    RelativeLayout relativeProgressComment;

    @BindView(R.id.edtComment)
    EditText edtComment;

    @BindView(R.id.relativeMain)
    RelativeLayout relativeMain;

    /**
     * The text id goes out as group_name and the numeric id as video_id in every chat and donation
     * request.
     */
    String textVideoId;
    long digitVideoId;

    /**
     * Holds every comment fetched so far, in arrival order. The adapter reads this list directly,
     * so it must only grow through the append paths in callApiForGetComments, each followed by its
     * matching notify or a new adapter.
     */
    ArrayList<LiveCommentsModel> commentList;

    /**
     * Stays null until the first non-empty batch fetched with last_chat_id 0 arrives; the append
     * path for later batches relies on it already existing.
     */
    public CommentAdapter commentAdapter;

    /**
     * True while a fetch is in flight, so the poller does not start a second one carrying the same
     * last_chat_id.
     */
    boolean isApiCalling;

    /**
     * True while a send is in flight; polling skips its fetch for that time.
     */
    boolean is_send;

    /**
     * Bound to the Looper of the thread that constructs the fragment; the poll runnable runs
     * there.
     */
    private Handler myHandler = new Handler();

    private Runnable runnable;

    public LiveCommentFragment() {
    }

    /**
     * Stores the ids both in fields and in the arguments Bundle, because the framework recreates a
     * fragment through the no-argument constructor and only the arguments survive that.
     */
    public LiveCommentFragment(String textVideoId, long digitVideoId) {
        this.textVideoId= textVideoId;
        this.digitVideoId= digitVideoId;
        Bundle arguments = new Bundle();
        arguments.putString("textVideoId", textVideoId);
        arguments.putLong("digitVideoId", digitVideoId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields are reread from the arguments only when state is being restored; on a fresh
        // creation the constructor has already set them.
        if (savedInstanceState != null) {
            textVideoId = getArguments().getString("textVideoId");
            digitVideoId = getArguments().getLong("digitVideoId");
        }
        View root = inflater.inflate(R.layout.fragment_live_comment, container, false);
        // Binding must come before initView, which touches rvComments and the progress views.
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    /**
     * Bound to the close icon; it pops the back stack only while the fragment still has a manager.
     */
    @OnClick(R.id.imgClose)
    @Override
    public void onBack() {
        if(getFragmentManager() != null){
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initView() {

        // A new list each time the view is created, so a recreated view starts empty and its first
        // fetch passes last_chat_id 0.
        commentList = new ArrayList<>();
        rvComments.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The initial fetch shows the spinner and passes 0, which routes a non-empty reply into
        // the branch that creates the adapter.
        callApiForGetComments(true,0);


        // The poll step fetches newer rows unless a send or a fetch is outstanding. When comments
        // are held, the id of the last one in the list becomes last_chat_id; for example, with ids
        // 5, 6 and 7 held it asks with 7.
        runnable = () -> {

            if (!is_send && !isApiCalling) {
                if( commentList.size() > 0){
                    callApiForGetComments(false, commentList.get(commentList.size()-1).getId());
                }else {
                    callApiForGetComments(false, 0);
                }
            }

            // Rescheduling happens even when the fetch was skipped, so a busy poll just retries a
            // second later until onPause removes the callback.
            myHandler.postDelayed(runnable, 1000);
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts two seconds after resume. The runnable already exists because initView
        // runs from onCreateView, which comes before onResume.
        myHandler.postDelayed(runnable, 2000);
    }

    /**
     * is_show true swaps the list for the spinner, which happens on the first load only. Every
     * reply hides the spinner again, whether the call succeeded or not.
     */
    private void callApiForGetComments(boolean is_show, long last_chat_id) {
        if (is_show) {
            relativeProgressComment.setVisibility(View.VISIBLE);
            rvComments.setVisibility(View.GONE);
        }
        // Set before the request and cleared at the top of the callback, so the poller waits out
        // this request.
        isApiCalling =true;
        JSONObject params= new JSONObject();
        try {
            params.put("s", SecurePreferences.getStringPreference(getActivity(),"session_id"));
            params.put("user_id", SecurePreferences.getStringPreference(getActivity(),"user_id"));
            params.put("function","update");
            params.put("video_id",digitVideoId);
            params.put("group_name",textVideoId);
            params.put("last_chat_id",last_chat_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The data.chat array of the reply is parsed by Gson into LiveCommentsModel items.
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_LIVE_CHATS, params, false, new CallBack() {
            @Override
            public void onResponse(String response, boolean status) {

                isApiCalling =false;

                relativeProgressComment.setVisibility(View.GONE);
                rvComments.setVisibility(View.VISIBLE);

                if(status){
                    try{
                        JSONObject obj= new JSONObject(response);
                        JSONObject obj_data= obj.getJSONObject("data");
                        JSONArray jsonChatList= obj_data.getJSONArray("chat");

                        Gson gson= new Gson();
                        Type type= new TypeToken<List<LiveCommentsModel>>(){}.getType();

                        ArrayList<LiveCommentsModel> allcomments= gson.fromJson(jsonChatList.toString(),type);

                        // The path is chosen by last_chat_id. With 0 and some rows, a new adapter
                        // is built over commentList; with a non-zero id, the rows are appended and
                        // only the new range is notified. An empty batch changes nothing.
                        if( allcomments.size() > 0 && last_chat_id == 0){
                            commentList.addAll(allcomments);
                            commentAdapter = new CommentAdapter();
                            rvComments.setAdapter(commentAdapter);

                            // Scrolling is posted so it runs after the RecyclerView has handled
                            // the new adapter and rows.
                            rvComments.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Scroll to bottom on new messages
                                    rvComments.smoothScrollToPosition(commentList.size() - 1);
                                }
                            });
                        }else if( allcomments.size() > 0){
                            commentList.addAll(allcomments);
                            // The inserted range starts at the old size. For example, with 10 rows
                            // held and 3 arriving, the size becomes 13 and positions 10 to 12 are
                            // announced.
                            commentAdapter.notifyItemRangeInserted(commentList.size()-allcomments.size(), allcomments.size());

                            rvComments.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Scroll to bottom on new messages
                                    rvComments.smoothScrollToPosition(commentList.size() - 1);
                                }
                            });
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    // On a failed call, the response string itself is shown to the user.
                    showToast(1, response);
                }

            }
        });

    }

    @OnClick(R.id.linearSend)
    void onSendClick(){
        // Whitespace-only input counts as empty and is not sent.
        if (edtComment.getText().toString().trim().isEmpty()){
            showToast(1, "Please enter comment");
        }else{
            callApiForAddComment();
        }
    }

    private void callApiForAddComment() {
        is_send=true;
        JSONObject params= new JSONObject();
        try {
            params.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            params.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            params.put("function", "send");
            params.put("video_id", digitVideoId);
            params.put("group_name", textVideoId);
            params.put("message", edtComment.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The field is cleared after the trimmed text has been copied into params and before the
        // request goes out, so the text is not restored if the send fails.
        edtComment.setText("");
        // Same endpoint as polling, with function send. The list is not touched here: rows enter
        // commentList only through callApiForGetComments.
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_LIVE_CHATS, params, false, new CallBack() {
            @Override
            public void onResponse(String response, boolean status) {
                // Cleared first, so polling resumes whatever the outcome.
                is_send=false;
                if(status) {
                    try {
                        JSONObject obj= new JSONObject(response);
                        String api_status= obj.getString("api_status");
                        // Success is only logged; any other api_status shows a generic failure
                        // toast.
                        if (api_status.equals("200")) {
                            Log.d("BNT", "Comment add successfully");
                        } else {
                            showToast(1, "Fail");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    showToast(1, response);
                }
            }
        });
    }

    /**
     * Reads the enclosing fragment's commentList instead of holding its own copy. Its count stays
     * in step only because every append is followed by a notify or by a fresh adapter.
     */
    public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ItemViewHolder>{

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater= LayoutInflater.from(parent.getContext());
            View view= inflater.inflate(R.layout.row_item_live_comments,parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

            LiveCommentsModel comments= commentList.get(position);

            // The avatar is loaded with a placeholder only when getImage returns non-empty text.
            if(comments.getImage() != null && !comments.getImage().isEmpty()){
                Glide.with(holder.itemView).load(comments.getImage()).placeholder(R.drawable.profile_placeholder).centerCrop().into(holder.imgCommentUser);
            }

            if (comments.getName() != null && !comments.getName().isEmpty()) {
                holder.txtUserName.setText(comments.getName());
            }

            // An empty message hides its TextView instead of showing blank text.
            if(comments.getMessage() != null && !comments.getMessage().isEmpty()){
                holder.txtLiveMessage.setVisibility(View.VISIBLE);
                holder.txtLiveMessage.setText(comments.getMessage());
            }else{
                holder.txtLiveMessage.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return commentList.size();
        }

        /**
         * The fields are filled by ButterKnife.bind through the generated ItemViewHolder binding.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.imgCommentUser)
            ImageView imgCommentUser;

            @BindView(R.id.txtUserName)
            TextView txtUserName;

            @BindView(R.id.txtLiveMessage)
            TextView txtLiveMessage;

            public ItemViewHolder(@NonNull View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Kept as a field, unlike the amount dialog, because the donation callback dismisses it after
     * showPaymentDialog has returned.
     */
    Dialog donationDialog;

    @OnClick(R.id.imgDonate)
    void onDonateClick() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dg_get_donate_info);

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnPurchase = dialog.findViewById(R.id.btnDelete);
        EditText edtDonation = dialog.findViewById(R.id.edtDonation);
        EditText edtDescription = dialog.findViewById(R.id.edtDescription);

        com.warkiz.widget.IndicatorSeekBar indicatorSeekBar = dialog.findViewById(R.id.indicatorSeekBar);

        // Any stored theme other than light_theme gets the dark field backgrounds.
        if (ThemePreferences.getStringPreference(getActivity(), "current_theme").equals("light_theme")) {
            edtDonation.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
            edtDescription.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
        } else {
            edtDonation.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
            edtDescription.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
        }

        // Dragging the seek bar writes its progress into the amount field as text; for example,
        // progress 25 becomes "25".
        indicatorSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                edtDonation.setText(seekParams.progress + "");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnPurchase.setOnClickListener(v -> {

            String donation;
            // The amount rules: empty becomes 1, and anything 500 or more is capped to 500 and
            // written back. Otherwise the typed text passes through unchanged; for example, 750
            // becomes 500 and 42 stays 42.
            if( edtDonation.getText().toString().isEmpty()){
                donation="1";
            }else if( Integer.parseInt(edtDonation.getText().toString()) >=500){
                edtDonation.setText("500");
                donation= "500";
            }else{
                donation= edtDonation.getText().toString();
            }

            // The card dialog is opened before this amount dialog is dismissed.
            showPaymentDialog(donation
                    ,edtDescription.getText().toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    public void showPaymentDialog(String amount,String description) {
        donationDialog = new Dialog(getActivity());
        donationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (donationDialog.getWindow() != null) {
            donationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        donationDialog.setCancelable(false);
        donationDialog.setContentView(R.layout.dg_donate_payment);
        Button btnCancel = donationDialog.findViewById(R.id.btnCancel);
        Button btnPurchase = donationDialog.findViewById(R.id.btnPurchase);
        EditText edtName = donationDialog.findViewById(R.id.edtName);
        EditText edtEmail = donationDialog.findViewById(R.id.edtEmail);

        CardMultilineWidget cardInputWidget = donationDialog.findViewById(R.id.cardInputWidget);
        cardInputWidget.setShouldShowPostalCode(false);

        // The name is prefilled from user_name, falling back to user_short_name when that is
        // empty.
        if (!SecurePreferences.getStringPreference(getActivity(), "user_name").isEmpty()) {
            edtName.setText(SecurePreferences.getStringPreference(getActivity(), "user_name"));
        } else {
            edtName.setText(SecurePreferences.getStringPreference(getActivity(), "user_short_name"));
        }
        edtEmail.setText(SecurePreferences.getStringPreference(getActivity(), "user_email"));

        if (ThemePreferences.getStringPreference(getActivity(), "current_theme").equals("light_theme")) {
            edtName.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
            edtEmail.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
        } else {
            edtName.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
            edtEmail.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
        }

        btnCancel.setOnClickListener(v -> {
            donationDialog.dismiss();
        });

        btnPurchase.setOnClickListener(v -> {
            // A null card from the widget is treated as bad input, and nothing is sent.
            if (cardInputWidget.getCard() != null) {
                startPayment(cardInputWidget.getCard(),amount,description);
            } else {
                showToast(1, "Please check card details");
            }
        });

        donationDialog.show();
    }

    /**
     * First step of the charge: sends the card fields to the payment endpoint with function
     * stripe_generate_token. On api_status 200, the id from data is passed to callApiForDonation;
     * on 400, errors.error_text is shown. Any other status does nothing visible, and the card
     * dialog stays open until the donation step answers.
     */
    private void startPayment(Card card,String donation,String desc) {

        JSONObject params= new JSONObject();
        try {
            params.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            params.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            params.put("function", "stripe_generate_token");
            params.put("card_number", card.getNumber());
            params.put("exp_month", card.getExpMonth());
            params.put("exp_year", card.getExpYear());
            params.put("cvc", card.getCvc());

            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.MAKE_PAYMENT, params, true, new CallBack() {
                @Override
                public void onResponse(String response, boolean status) {
                    try{
                        if(status){
                            JSONObject obj = new JSONObject(response);
                            String api_status = obj.optString("api_status");

                            if (api_status.equals("200")) {
                                JSONObject data_obj = obj.getJSONObject("data");
                                String stripe_id= data_obj.optString("id");

                                callApiForDonation(stripe_id, donation,desc);
                            } else if (api_status.equals("400")) {
                                JSONObject error = obj.getJSONObject("errors");
                                String errorText = error.optString("error_text");
                                showToast(1,errorText);
                            }
                        }else{
                            showToast(1, response);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Second step: records the donation against this video, with the amount, the message and the
     * id returned by the first step.
     */
    private void callApiForDonation(String strip_transation_id, String donationAmount,String description) {
        JSONObject params= new JSONObject();
        try{
            params.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            params.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            params.put("function", "make_payment");
            params.put("video_id", digitVideoId);
            params.put("group_name",textVideoId);
            params.put("message",description);
            params.put("donation_amount", donationAmount);
            params.put("transaction_id", strip_transation_id);
        }catch (Exception e){
            e.printStackTrace();
        }

        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.MAKE_PAYMENT, params, true, new CallBack() {
            @Override
            public void onResponse(String response, boolean status) {
                try{
                    if(status){
                        // The card dialog closes on any transport success, before api_status is
                        // read. A 400 here therefore shows its error with the dialog already gone.
                        donationDialog.dismiss();
                        JSONObject obj = new JSONObject(response);
                        String api_status = obj.optString("api_status");

                        if (api_status.equals("200")) {
                            showToast(2,"Donation successfully");
                        } else if (api_status.equals("400")) {
                            JSONObject error = obj.getJSONObject("errors");
                            String errorText = error.optString("error_text");
                            showToast(1,errorText);
                        }
                    }else{
                        showToast(1, response);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Removing the callback stops the loop, because the runnable only ever reschedules itself;
        // onResume starts it again.
        myHandler.removeCallbacks(runnable);
        super.onPause();
    }
}
