package com.obnoto.brandnewtube.helper.transformation;

/**
 * Answer of a WebApiHelper call. success true: result is the raw body the server sent.
 * success false: the request never got an answer and result is a message for the user.
 */
public interface CallBack {
    void onResponse(String result, boolean success);
}
