/*
 * Receives callbacks from the push SDK's intent service and only logs that each one fired. The
 * client id is the only value it reads, and it logs that under the "GTIntentService" tag. None of
 * the message, command or state arguments is read or stored, so no push data reaches the rest of
 * the app from here.
 */
package com.valtavan.app.customer.service;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class DemoIntentService extends GTIntentService {
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        System.out.println("透传 = onReceiveMessageData");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        System.out.println("通知透传 = onNotificationMessageArrived");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        System.out.println("我接收到推送了!!!! = onNotificationMessageClicked");
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        // Logged at error level, so the client id shows in logcat even when lower log levels are
        // filtered.
        Log.e("GTIntentService", "onReceiveClientId -> clientid = " + s);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        System.out.println("我接收到推送了!!!! = onReceiveOnlineState");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        System.out.println("我接收到推送了!!!! = onReceiveCommandResult");
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
        System.out.println("我接收到推送了!!!! = onReceiveServicePid");
    }
}
