/*
 * Shows a channel's About tab, where the description, gender, email, social-link icons and a
 * block/unblock row are each shown or hidden from a ChannelAboutModel. The model and a type string
 * come through the constructor and are also stored in the fragment arguments, so onCreateView can
 * rebuild them when the fragment is recreated with saved state. initView sets the visibility of
 * every row from the model. It runs again after a block request succeeds, so the row's label
 * follows the new state. Each social icon opens its link through an ACTION_VIEW intent, and the
 * block row sends a request whose result is also passed to the ChannelFragment found by tag.
 */
package com.obnoto.brandnewtube.fragments.channelinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnoto.brandnewtube.Model.ChannelAboutModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import org.json.JSONObject;

public class ChannelAboutFragment extends BaseFragment {

    /**
     * Set by the constructor or, after recreation, parsed back from the arguments. initView reads
     * it at once, so it must be set before the view is created. In a fresh fragment it is the same
     * object the parent page holds, so setIsBlocked here also changes the parent's copy.
     */
    ChannelAboutModel channelAboutModel;
    /**
     * Decides only whether the email row may appear. initView calls equals on it, so it must not
     * be null.
     */
    String type;
    @BindView(R.id.linearMain)
    RelativeLayout linearMain;
    @BindView(R.id.linearInfo)
    LinearLayout linearInfo;
    @BindView(R.id.linearGender)
    LinearLayout linearGender;
    @BindView(R.id.linearEmail)
    LinearLayout linearEmail;
    @BindView(R.id.txtSocialLinks)
    TextView txtSocialLinks;
    @BindView(R.id.linearSocialLinks)
    LinearLayout linearSocialLinks;
    @BindView(R.id.imgFacebook)
    ImageView imgFacebook;
    @BindView(R.id.imgTwitter)
    ImageView imgTwitter;
    @BindView(R.id.imgGoogle)
    ImageView imgGoogle;
    @BindView(R.id.imgInstagram)
    ImageView imgInstagram;
    @BindView(R.id.viewBlockUp)
    View viewBlockUp;
    @BindView(R.id.linearBlockUser)
    LinearLayout linearBlockUser;
    @BindView(R.id.txtBlockUser)
    TextView txtBlockUser;
    @BindView(R.id.txtGender)
    TextView txtGender;
    @BindView(R.id.txtEmail)
    TextView txtEmail;
    @BindView(R.id.txtAbout)
    TextView txtAbout;

    /**
     * Used when the fragment manager recreates the fragment. Both fields stay null until
     * onCreateView reads them back from the arguments, which it does only when savedInstanceState
     * is non-null.
     */
    public ChannelAboutFragment() {
    }

    /**
     * Passing "PROFILE" as type allows the email row; any other value, such as "OTHER" from
     * ChannelFragment, always hides it. Both arguments must be non-null, because initView
     * dereferences them. They also go in the arguments, for a recreated tab.
     */
    public ChannelAboutFragment(ChannelAboutModel channelAboutModel, String type) {
        this.channelAboutModel = channelAboutModel;
        this.type = type;
        Bundle arguments = new Bundle();
        // The model is kept as a Gson JSON string, which onCreateView parses back into a new
        // ChannelAboutModel object. That object is no longer shared with the parent page.
        arguments.putString("channelAboutModel", new Gson().toJson(channelAboutModel));
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh fragment keeps the fields the constructor set. Only a recreated one reads the
        // arguments.
        if (savedInstanceState != null) {
            channelAboutModel = new Gson().fromJson(getArguments().getString("channelAboutModel"), ChannelAboutModel.class);
            type = getArguments().getString("type");
        }
        View viewContainer = inflater.inflate(R.layout.fragment_channel_about, container, false);
        // Binding must come before initView, because initView writes to every bound view.
        ButterKnife.bind(this, viewContainer);
        initView();

        return viewContainer;
    }

    @Override
    public void onBack() {

    }

    @Override
    public void initView() {

        // The getters for about, gender, email and the four links must return non-null strings,
        // since isEmpty is called on each. A row is shown only when its text is non-empty.
        if (!channelAboutModel.getAbout().isEmpty()) {
            linearInfo.setVisibility(View.VISIBLE);
            txtAbout.setText(channelAboutModel.getAbout());
        } else {
            linearInfo.setVisibility(View.GONE);
        }

        if (!channelAboutModel.getGenderText().isEmpty()) {
            linearGender.setVisibility(View.VISIBLE);
            txtGender.setText(channelAboutModel.getGenderText());
        } else {
            linearGender.setVisibility(View.GONE);
        }

        if (type.equals("PROFILE")) {
            if (!channelAboutModel.getEmail().isEmpty()) {
                linearEmail.setVisibility(View.VISIBLE);
                txtEmail.setText(channelAboutModel.getEmail());
            } else {
                linearEmail.setVisibility(View.GONE);
            }
        } else {
            linearEmail.setVisibility(View.GONE);
        }

        // The heading and icon row appear when at least one of the four links is non-empty, and
        // then each icon shows only for its own link. For example, with only a Twitter link, the
        // heading, the row and the Twitter icon are visible and the other three icons are gone.
        if (!channelAboutModel.getFacebook().isEmpty() || !channelAboutModel.getTwitter().isEmpty() || !channelAboutModel.getGoogle().isEmpty() || !channelAboutModel.getInstagram().isEmpty()) {
            if (!channelAboutModel.getFacebook().isEmpty()) {
                imgFacebook.setVisibility(View.VISIBLE);
            } else {
                imgFacebook.setVisibility(View.GONE);
            }
            if (!channelAboutModel.getTwitter().isEmpty()) {
                imgTwitter.setVisibility(View.VISIBLE);
            } else {
                imgTwitter.setVisibility(View.GONE);
            }
            if (!channelAboutModel.getGoogle().isEmpty()) {
                imgGoogle.setVisibility(View.VISIBLE);
            } else {
                imgGoogle.setVisibility(View.GONE);
            }
            if (!channelAboutModel.getInstagram().isEmpty()) {
                imgInstagram.setVisibility(View.VISIBLE);
            } else {
                imgInstagram.setVisibility(View.GONE);
            }
            txtSocialLinks.setVisibility(View.VISIBLE);
            linearSocialLinks.setVisibility(View.VISIBLE);
        } else {
            txtSocialLinks.setVisibility(View.GONE);
            linearSocialLinks.setVisibility(View.GONE);
        }
        // The block row is hidden on the signed-in user's own channel. The stored user_id string
        // is parsed as a long and compared with the model id narrowed to int. parseLong throws
        // NumberFormatException when the stored value is not a decimal number.
        if (Long.parseLong(SecurePreferences.getStringPreference(getActivity(), "user_id")) == channelAboutModel.getId().intValue()) {
            viewBlockUp.setVisibility(View.GONE);
            linearBlockUser.setVisibility(View.GONE);
        }else{
            viewBlockUp.setVisibility(View.VISIBLE);
            linearBlockUser.setVisibility(View.VISIBLE);
            // An isBlocked of 0 offers blocking. Any other value, such as a code stored after a
            // block request, offers unblocking.
            if (channelAboutModel.getIsBlocked() == 0) {
                txtBlockUser.setText("Block User");
            } else {
                txtBlockUser.setText("Unblock User");
            }
        }

    }

    @OnClick(R.id.imgFacebook)
    void onFacebookClick() {
        String url = "";
        if (channelAboutModel.getFacebook().startsWith("http://") || channelAboutModel.getFacebook().startsWith("https://")) {
            url = channelAboutModel.getFacebook();
        } else {
            url = "https://" + channelAboutModel.getFacebook();
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @OnClick(R.id.imgTwitter)
    void onTwitterClick() {
        // Same prefix rule as onFacebookClick, applied to the Twitter link.
        String url = "";
        if (channelAboutModel.getTwitter().startsWith("http://") || channelAboutModel.getTwitter().startsWith("https://")) {
            url = channelAboutModel.getTwitter();
        } else {
            url = "https://" + channelAboutModel.getTwitter();
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @OnClick(R.id.imgGoogle)
    void onGoogleClick() {

        // Same prefix rule as onFacebookClick, applied to the Google link.
        String url = "";
        if (channelAboutModel.getGoogle().startsWith("http://") || channelAboutModel.getGoogle().startsWith("https://")) {
            url = channelAboutModel.getGoogle();
        } else {
            url = "https://" + channelAboutModel.getGoogle();
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @OnClick(R.id.imgInstagram)
    void onInstagramClick() {

        // Same prefix rule as onFacebookClick, applied to the Instagram link.
        String url = "";
        if (channelAboutModel.getInstagram().startsWith("http://") || channelAboutModel.getInstagram().startsWith("https://")) {
            url = channelAboutModel.getInstagram();
        } else {
            url = "https://" + channelAboutModel.getInstagram();
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @OnClick(R.id.linearBlockUser)
    void onBlockUserClick() {

        callApiForBlockUser();
    }

    /**
     * Sends a request for this channel's id, always with type "block". The code in the reply gives
     * the new state, which is stored in the model and redrawn.
     */
    private void callApiForBlockUser() {
        JSONObject params = new JSONObject();
        try {
            params.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            params.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            params.put("type", "block");
            params.put("block_id", channelAboutModel.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_BLOCKED_USERS, params, true, new CallBack() {
            @Override
            public void onResponse(String result, boolean status) {
                if (status) {
                    try {
                        JSONObject root = new JSONObject(result);
                        // getString turns a numeric api_status into text, so both 200 and "200" in
                        // the reply match.
                        if (root.getString("api_status").equals("200")) {
                            AppConstant.showSnackBar(root.getString("message"), linearMain);
                            // The reply's code becomes the new isBlocked value, and initView
                            // redraws the label from it: 0 gives "Block User" and anything else
                            // gives "Unblock User".
                            channelAboutModel.setIsBlocked(root.getInt("code"));
                            initView();

                            // The parent page is looked up by the tag "ChannelFragment" in this
                            // fragment's manager. When it is found, its subscribe area is shown
                            // for code 0 and hidden for any other code.
                            Fragment f = getFragmentManager().findFragmentByTag("ChannelFragment");
                            if(f != null){
                                ((ChannelFragment) f).showHideSubscribe(root.getInt("code"));
                            }
                        } else {
                            // Any other api_status only shows the server's message, and the model
                            // and views stay unchanged.
                            AppConstant.showSnackBar(root.getString("message"), linearMain);
                        }
                    } catch (Exception e) {
                        // Parse errors, such as a missing message or code key, are only logged.
                        e.printStackTrace();
                    }
                } else {
                    // When status is false, result is shown as the toast text.
                    showToast(1, result);
                }
            }
        });
    }
}
