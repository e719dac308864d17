/*
 * Shows the profile settings screen. On creation it fetches site settings from the server and uses
 * two flags in them to show or hide the delete-account and verification rows. Its clickable rows
 * open other profile screens, open web pages, or run server calls. Each server call sends the
 * stored session id and user id through WebApiHelper.callApiNewStyle, then parses api_status in a
 * callback and shows messages or errors as snackbars on linerMain. Three dialogs handle theme,
 * two-factor and account deletion, and logout and successful deletion both end in logoutFromApp,
 * which wipes secure preferences and opens the login screen.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnoto.brandnewtube.Model.ChannelAboutModel;
import com.obnoto.brandnewtube.Model.SettingsModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.activity.LoginActivity;
import com.obnoto.brandnewtube.activity.SplashActivity;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.ThemePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import me.mutasem.booleanselection.BooleanSelectionView;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFragment extends BaseFragment {

    /**
     * Anchor view for the snackbars shown from the server callbacks and the two-factor dialog.
     */
    @BindView(R.id.linerMain)
    LinearLayout linerMain;
    /**
     * Theme picked in the theme dialog, "light_theme" or "dark_theme". It stays "" until a row is
     * tapped, and because it is a field it keeps its last value when the dialog is opened again.
     */
    String currentTheme = "";
    /**
     * Either "enable" or "disable". It is set from channelAboutModel each time the two-factor
     * dialog opens and changed by the dialog's switch. Later it is read both when building the
     * update request and in that request's reply callback.
     */
    String twoFactor = "";
    ChannelAboutModel channelAboutModel;
    @BindView(R.id.txtVerficaiton)
    TextView txtVerficaiton;
    @BindView(R.id.txtDeleteAccount)
    TextView txtDeleteAccount;
    /**
     * Filled from data.site_settings by callApi's callback and read only by setSettingsData.
     */
    SettingsModel settingsModel;

    /**
     * The edit-channel screen and the two-factor dialog read channelAboutModel, so those paths
     * need this constructor. The model also goes in the arguments, so that a recreated screen
     * has it again.
     */
    public SettingsFragment(ChannelAboutModel channelAboutModel) {
        this.channelAboutModel = channelAboutModel;
        Bundle arguments = new Bundle();
        arguments.putString("channelAboutModel", new Gson().toJson(channelAboutModel));
        setArguments(arguments);
    }

    public SettingsFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // On restore, the model is rebuilt from the Gson JSON that the constructor put in the
            // arguments. On first creation the field set by the constructor is used as it is.
            channelAboutModel = new Gson().fromJson(getArguments().getString("channelAboutModel"), ChannelAboutModel.class);
        }
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Views must be bound before initView, because a failed call shows its snackbar on
        // linerMain.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // getFragmentManager() gives null while the fragment is detached, so the pop is skipped
        // then.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    public void initView() {
        if (AppConstant.isOnline(getActivity())) {
            callApi(true);
        } else {
            // linerMain is not attached yet while the view is being created, so the snackbar
            // goes to the activity's content view.
            AppConstant.showSnackBar("Please check internet connection", getActivity().findViewById(android.R.id.content));
        }
    }

    /**
     * isProgress is passed on to callApiNewStyle as its progress flag; initView passes true.
     */
    public void callApi(boolean isProgress) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The same session id and user id pair is sent by every server call in this screen.
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.GET_SETTINGS, jsonObject, isProgress, new CallBack() {
            @Override
            public void onResponse(String response, boolean status) {
                if (status) {
                    try {
                        JSONObject mainObject = new JSONObject(response);
                        // api_status is compared as a string. Only "200" and "400" are handled, so
                        // any other status leaves the screen unchanged with no message.
                        if (mainObject.getString("api_status").equals("200")) {
                            JSONObject data = mainObject.getJSONObject("data");
                            // Only the site_settings object inside data is mapped, and other keys
                            // in data are ignored. The settings fill the model before
                            // setSettingsData reads it.
                            settingsModel = new Gson().fromJson(data.getJSONObject("site_settings").toString(), SettingsModel.class);
                            setSettingsData();
                        } else if (mainObject.getString("api_status").equals("400")) {
                            AppConstant.showSnackBar(mainObject.getJSONObject("errors").getString("error_text"), linerMain);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // When status is false, the response string itself is the text shown to the
                    // user.
                    AppConstant.showSnackBar(response, linerMain);
                }
            }
        });
    }


    private void setSettingsData() {
        // equals is case-sensitive, so only an exact "on" shows the delete-account row. For
        // example "ON" or "1" hides it.
        if (settingsModel.getDeleteAccount().equals("on")) {
            txtDeleteAccount.setVisibility(View.VISIBLE);
        } else {
            txtDeleteAccount.setVisibility(View.GONE);
        }
        // This check has the opposite default: only an exact "off" hides the verification row, and
        // any other value, such as "on" or "1", shows it.
        if (settingsModel.getVerificationBadge().equals("off")) {
            txtVerficaiton.setVisibility(View.GONE);
        } else {
            txtVerficaiton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.linerEditChannel)
    void editChannel() {
        // Hands the model held by this screen to the edit screen, so both screens work on the same
        // channel data.
        AppConstant.loadFragmentFullMain(getFragmentManager(), new EditProfileFragment(channelAboutModel), "EditProfileFragment");
    }

    @OnClick(R.id.linerWithdrawals)
    void onWithdrawalsClick() {
        AppConstant.loadFragmentFullMain(getFragmentManager(), new WithdrawalsFragment(), "WithdrawalsFragment");
    }

    @OnClick(R.id.linerVerification)
    void onVerificationClick() {
        AppConstant.loadFragmentFullMain(getFragmentManager(), new VerificationProfileFragment(), "VerificationProfileFragment ");
    }

    @OnClick(R.id.linerBlockUser)
    void onBlockedUsersClick() {
        AppConstant.loadFragmentFullMain(getFragmentManager(), new BlockedUsersFragment(), "BlockedUsersFragment");
    }

    @OnClick(R.id.linerChangePassword)
    void changePassword() {
        AppConstant.loadFragmentFullMain(getFragmentManager(), new ChangePasswordFragment(), "ChangePasswordFragment");
    }

    @OnClick(R.id.linerMangeSessions)
    void onMangeSessionsClick() {
        AppConstant.loadFragmentFullMain(getFragmentManager(), new MangeSessionsFragment(), "MangeSessionsFragment");
    }

    @OnClick(R.id.linerTwoFectirCode)
    void onTwoFactorAuthentication() {
        showDialogTwoFactorAuthentication();
    }

    @OnClick(R.id.linerChangeTheme)
    void onThemeClick() {
        showDialogChangeTheme();
    }

    @OnClick(R.id.linerClearCache)
    void onClearCache() {
        // Connectivity is checked before building the request. Offline, this path uses a toast
        // rather than the snackbar used elsewhere.
        if (AppConstant.isOnline(getActivity())) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
                // Sends the fixed id "0" with the DELETE_HISTORY request.
                jsonObject.put("id", "0");
            } catch (Exception e) {
                e.printStackTrace();
            }
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.DELETE_HISTORY, jsonObject, true, new CallBack() {
                @Override
                public void onResponse(String response, boolean status) {
                    if (status) {
                        try {
                            JSONObject mainObject = new JSONObject(response);
                            // Unlike the other callbacks, every status other than "200" falls to
                            // the errors branch. A reply without errors.error_text then throws and
                            // is only logged.
                            if (mainObject.getString("api_status").equals("200")) {
                                AppConstant.showSnackBar(mainObject.getString("message"), linerMain);
                            } else {
                                AppConstant.showSnackBar(mainObject.getJSONObject("errors").getString("error_text"), linerMain);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A failed call here goes to showToast(1, ...) instead of a snackbar on
                        // linerMain.
                        showToast(1, response);
                    }
                }
            });
        } else {
            showToast(1, "Please check internet connection");
        }

    }

    @OnClick(R.id.linerHelp)
    void onHelpClick() {
        AppConstant.loadFragmentFullMain(getFragmentManager(), new HelpFragment(), "HelpFragment");
    }

    @OnClick(R.id.linerTermsOfUse)
    void onTermsOfUseClick() {
        // An implicit ACTION_VIEW intent with an https Uri lets the system choose an app, such as
        // a browser, to open the page.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://videoportal.example/terms/terms"));
        getActivity().startActivity(i);
    }

    @OnClick(R.id.linerAboutUs)
    void onAboutUsClick() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://videoportal.example/terms/about-us"));
        getActivity().startActivity(i);
    }

    @OnClick(R.id.txtDeleteAccount)
    void onDeleteAccountClick() {
        showDialogDeleteAccount();
    }

    @OnClick(R.id.linerLogout)
    void dologout() {
        // Logout asks the server first. The local session is kept unless the server answers "200".
        callApiForLogout();
    }

    private void callApiForLogout() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.LOGOUT, jsonObject, true, new CallBack() {
            @Override
            public void onResponse(String response, boolean status) {
                if (status) {
                    try {
                        JSONObject mainObject = new JSONObject(response);
                        if (mainObject.getString("api_status").equals("200")) {
                            logoutFromApp();
                        } else if (mainObject.getString("api_status").equals("400")) {
                            AppConstant.showSnackBar(mainObject.getJSONObject("errors").getString("error_text"), linerMain);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppConstant.showSnackBar(response, linerMain);
                }
            }
        });
    }

    private void logoutFromApp() {
        // Stored secure preferences are cleared before the login screen starts. Finishing the
        // current activity removes it, so Back from the login screen does not return here.
        SecurePreferences.clearSecurePreferences(getActivity());
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    private void showDialogChangeTheme() {
        Dialog dialog = new Dialog(getActivity());
        // The three dialogs share this setup: no title bar and a transparent window background, so
        // only the inflated layout is drawn.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancellable, so only Cancel or Submit closes the theme dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dg_change_theme);
        LinearLayout linearLight = dialog.findViewById(R.id.linearLight);
        LinearLayout linearDark = dialog.findViewById(R.id.linearDark);
        View viewLight = dialog.findViewById(R.id.viewLight);
        View viewDark = dialog.findViewById(R.id.viewDark);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

        // The marker shows the saved theme. Light is marked only when the saved value equals
        // "light_theme" ignoring case, and any other value, including an empty one, marks dark.
        if (ThemePreferences.getStringPreference(getActivity(), "current_theme").equalsIgnoreCase("light_theme")) {
            viewLight.setVisibility(View.VISIBLE);
            viewDark.setVisibility(View.GONE);
        } else {
            viewLight.setVisibility(View.GONE);
            viewDark.setVisibility(View.VISIBLE);
        }
        linearLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewLight.setVisibility(View.VISIBLE);
                viewDark.setVisibility(View.GONE);
                // Only records the choice; nothing is saved until Submit.
                currentTheme = "light_theme";
            }
        });
        linearDark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewLight.setVisibility(View.GONE);
                viewDark.setVisibility(View.VISIBLE);
                currentTheme = "dark_theme";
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
                // Submit only dismisses when no row was tapped or the choice matches the saved
                // theme. For example, with "light_theme" saved, tapping Light then Submit changes
                // nothing. A real change saves the theme, starts SplashActivity and finishes this
                // activity, so the app comes up again through the splash screen.
                if (!currentTheme.equals("")) {
                    if (!currentTheme.equalsIgnoreCase(ThemePreferences.getStringPreference(getActivity(), "current_theme"))) {
                        ThemePreferences.savePreferences(getActivity(), "current_theme", currentTheme);
                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showDialogTwoFactorAuthentication() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancellable, so the Back key closes the dialog without saving.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dg_two_factor_authentication);
        BooleanSelectionView switchEnableDisable = dialog.findViewById(R.id.switchEnableDisable);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        // Model value 1 means two-factor is on. Switch selection 2 stands for enable and 1 for
        // disable, matching the listener below.
        if (channelAboutModel.getTwoFactor().intValue() == 1) {
            switchEnableDisable.setSelection(2);
            twoFactor = "enable";
        } else {
            switchEnableDisable.setSelection(1);
            twoFactor = "disable";
        }
        switchEnableDisable.setSelectionListener(new BooleanSelectionView.SelectionListener() {
            @Override
            public void onSelectionChanged(int selectionType, String selectedOptionText) {
                // Any selectionType other than 1 is taken as enable.
                if (selectionType == 1) {
                    twoFactor = "disable";
                } else {
                    twoFactor = "enable";
                }
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The server is called only when the choice differs from the model: value 0 with
                // "enable", or value 1 with "disable". The model is not changed until the reply,
                // so at most one of these two checks passes per Save. Saving the current state
                // just closes the dialog.
                if (channelAboutModel.getTwoFactor().intValue() == 0 && twoFactor.equals("enable")) {
                    if (AppConstant.isOnline(getActivity())) {
                        callApiForEnableDisableTwoFactor();
                    } else {
                        AppConstant.showSnackBar("Please check internet connection", linerMain);
                    }
                }
                if (channelAboutModel.getTwoFactor().intValue() == 1 && twoFactor.equals("disable")) {
                    if (AppConstant.isOnline(getActivity())) {
                        callApiForEnableDisableTwoFactor();
                    } else {
                        AppConstant.showSnackBar("Please check internet connection", linerMain);
                    }
                }
                // The dialog closes at once, before any reply arrives; the result appears later as
                // a snackbar.
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    private void callApiForEnableDisableTwoFactor() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            jsonObject.put("settings_type", "two_factor");
            // The request sends twoFactor as a number, 1 for "enable" and 0 for "disable".
            if (twoFactor.equals("enable")) {
                jsonObject.put("two_factor", 1);
            } else {
                jsonObject.put("two_factor", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.UPDATE_USER_DATA, jsonObject, true, new CallBack() {
            @Override
            public void onResponse(String response, boolean status) {
                if (status) {
                    try {
                        JSONObject mainObject = new JSONObject(response);
                        if (mainObject.getString("api_status").equals("200")) {
                            AppConstant.showSnackBar(mainObject.getString("message"), linerMain);
                            // The model changes only after "200", so the next opening of the
                            // dialog starts from the confirmed state. On any other reply the old
                            // value stays.
                            if (twoFactor.equals("enable")) {
                                channelAboutModel.setTwoFactor(1);
                            } else {
                                channelAboutModel.setTwoFactor(0);
                            }
                        } else if (mainObject.getString("api_status").equals("400")) {
                            AppConstant.showSnackBar(mainObject.getJSONObject("errors").getString("error_text"), linerMain);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppConstant.showSnackBar(response, linerMain);
                }
            }
        });
    }

    private void showDialogDeleteAccount() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancellable, so Back closes the dialog without deleting.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dg_delete_account);
        EditText edtCurrentPassword = dialog.findViewById(R.id.edtCurrentPassword);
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
                // Emptiness is checked on the trimmed text, but the untrimmed text is sent. For
                // example "   " is rejected, while " abc " is sent with its spaces.
                if (edtCurrentPassword.getText().toString().trim().isEmpty()) {
                    showToast(1, "Please enter current password");
                } else if (!AppConstant.isOnline(getActivity())) {
                    showToast(1, "Please check internet connection");
                } else {
                    callApiForDeleteAccount(edtCurrentPassword.getText().toString());
                    // The dialog closes as soon as the request starts. Errors come back as
                    // snackbars on linerMain, and success leads to logout.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void callApiForDeleteAccount(String current_password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
            jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            // Both id and user_id carry the stored user id, so the request names the logged-in
            // user's own account.
            jsonObject.put("id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            jsonObject.put("current_password", current_password);

        } catch (Exception e) {
            e.printStackTrace();
        }
        WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.DELETE_ACCOUNT, jsonObject, true, new CallBack() {
            @Override
            public void onResponse(String response, boolean status) {
                if (status) {
                    try {
                        JSONObject mainObject = new JSONObject(response);
                        if (mainObject.getString("api_status").equals("200")) {
                            // logoutFromApp runs straight after this snackbar, so the message is
                            // shown just before the activity finishes and the login screen opens.
                            AppConstant.showSnackBar(mainObject.getString("message"), linerMain);
                            logoutFromApp();
                        } else if (mainObject.getString("api_status").equals("400")) {
                            // A "400" reply keeps the user logged in and shows the server's error
                            // text, such as a rejected password.
                            AppConstant.showSnackBar(mainObject.getJSONObject("errors").getString("error_text"), linerMain);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppConstant.showSnackBar(response, linerMain);
                }
            }
        });

    }
}
