/*
 * Receives JPush's operation results in a single eager instance and writes each message to logcat
 * at info level under one tag. The Context argument is not used, and nothing is kept.
 */
package com.dortatra.yanglao.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of JPush tag, alias and mobile-number operations; the app sets none of
 * them itself, so the results are only logged.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    /**
     * Always returns the same object, made when the class loads, so callers need no setup.
     */
    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        // Only the message's toString is logged, so what appears depends on JPushMessage.
        Log.i(TAG, "[onTagOperatorResult] " + message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "[onCheckTagOperatorResult] " + message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "[onAliasOperatorResult] " + message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "[onMobileNumberOperatorResult] " + message);
    }
}
