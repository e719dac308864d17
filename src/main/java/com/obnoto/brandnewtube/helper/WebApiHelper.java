package com.obnoto.brandnewtube.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import org.json.JSONObject;

import java.util.Iterator;

import cz.msebera.android.httpclient.Header;

/**
 * Sends every API request as a POST form. The answer comes back on the calling thread's Looper.
 */
public class WebApiHelper {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * The fields of body go as form fields.
     */
    public static void callApiNewStyle(Context context, String url, JSONObject body, boolean showLoader, CallBack callBack) {
        post(context, url, addFields(body, new RequestParams()), showLoader, callBack);
    }

    /**
     * The fields of fields are added to files, which is sent as is (multipart when it holds
     * files).
     */
    public static void callApiNewStyleForUploadFile(Context context, String url, JSONObject fields, RequestParams files, boolean showLoader, CallBack callBack) {
        post(context, url, addFields(fields, files), showLoader, callBack);
    }

    /**
     * Same as callApiNewStyleForUploadFile; params carries fcm_token and mobile_platform.
     */
    public static void callApiForHome(Context context, String url, JSONObject body, RequestParams params, boolean showLoader, CallBack callBack) {
        post(context, url, addFields(body, params), showLoader, callBack);
    }

    private static RequestParams addFields(JSONObject json, RequestParams params) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, String.valueOf(json.opt(key)));
        }
        return params;
    }

    private static void post(Context context, String url, RequestParams params, boolean showLoader, final CallBack callBack) {
        ProgressDialog dialog = null;
        if (showLoader && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }
        final ProgressDialog loader = dialog;
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismiss(loader);
                callBack.onResponse(responseString, true);
            }

            /**
             * An error status with a body is still the server's answer; only a request that got
             * no answer counts as failed.
             */
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismiss(loader);
                if (statusCode != 0 && responseString != null) {
                    callBack.onResponse(responseString, true);
                } else if (throwable != null && throwable.getMessage() != null) {
                    callBack.onResponse(throwable.getMessage(), false);
                } else {
                    callBack.onResponse("Something went wrong please try again", false);
                }
            }
        });
    }

    private static void dismiss(ProgressDialog loader) {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }
}
