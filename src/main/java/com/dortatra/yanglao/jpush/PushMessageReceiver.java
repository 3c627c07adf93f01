/*
 * Receives JPush SDK callbacks. Most events are only logged. A tapped notification launches
 * DortatraPushActivity, which then routes by user role. Tag, alias and mobile-number results go
 * first to the TagAliasOperatorHelper singleton and then to the SDK's default handling. Clicks on
 * notification buttons are matched by their action extra and logged.
 */
package com.dortatra.yanglao.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dortatra.yanglao.util.Logger;

public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onRegister(Context context, String registrationId) {
        Logger.log("PushMessageReceiver", "[onRegister] " + registrationId);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.log("PushMessageReceiver", "[onMessage] " + customMessage);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Logger.log("PushMessageReceiver", "[onNotifyMessageOpened] " + notificationMessage);
        // Any failure while building or starting the intent is swallowed, so a tap may open
        // nothing and leave no trace beyond the log line above.
        try {

            //打开自定义的Activity
            Intent intent = new Intent(context, DortatraPushActivity.class);
            Bundle bundle = new Bundle();
            // The title and content are passed on under JPush's own extra key names.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
            intent.putExtras(bundle);
            // NEW_TASK is needed because a receiver Context is not an Activity. CLEAR_TOP removes
            // any activities above an existing DortatraPushActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        } catch (Throwable throwable) {

        }

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Logger.log("PushMessageReceiver", "[onNotifyMessageArrived] " + message);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Logger.log("PushMessageReceiver", "[onNotifyMessageDismiss] " + message);

    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.log("PushMessageReceiver", "[onCommandResult] " + cmdMessage);

    }

    @Override
    public void onConnected(Context context, boolean connected) {
        Logger.log("PushMessageReceiver", "[onConnected] " + connected);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage message) {
        // The helper sees the result first; the superclass default then still runs.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, message);
        super.onTagOperatorResult(context, message);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, message);
        super.onCheckTagOperatorResult(context, message);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, message);
        super.onAliasOperatorResult(context, message);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, message);
        super.onMobileNumberOperatorResult(context, message);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Logger.log("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        String actionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        //开发者根据 Action Extra 值,加入自己的处理代码
        if (actionExtra == null) {
            // Without an action extra the click is only logged at debug level and otherwise
            // ignored.
            Log.d("PushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Stays empty for my_extra2 or an unrecognized extra, so those clicks log an empty message
        // at error level.
        String logMessage = "";
        // Calling equals on actionExtra is possible because the null check above has already
        // returned on null.
        if (actionExtra.equals("my_extra1")) {
            //开发者可以在该分支添加业务相关代码
            logMessage = "[onMultiActionClicked] 用户点击通知栏按钮一";
        } else if (actionExtra.equals("my_extra2")) {
            //开发者可以在该分支添加业务相关代码
        } else if (actionExtra.equals("my_extra3")) {
            //开发者可以在该分支添加业务相关代码
            logMessage = "[onMultiActionClicked] 用户点击通知栏按钮三";
        }
        Log.e("PushMessageReceiver", logMessage);
    }
}
