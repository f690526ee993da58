// Stand-in for Getui's GTIntentService (com.igexin.sdk, Getui's push SDK, not served by Maven; its
// push server and native code can't be had): the Service the app extends to get Getui's callbacks.
// Nothing is pushed here. transmitIntent, the stand-in's own entry for tests and runs (not the
// SDK's), makes the Intent that delivers a transmitted message to the GTIntentService the manifest
// registers: started with it (startService, or Robolectric's buildService(...).startCommand), the
// service calls its onReceiveMessageData on the main thread.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    private static final String EXTRA_PAYLOAD = "com.igexin.sdk.payload";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    public abstract void onNotificationMessageArrived(Context context,
            GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context,
            GTNotificationMessage message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        byte[] payload = intent == null ? null : intent.getByteArrayExtra(EXTRA_PAYLOAD);
        if (payload != null) {
            // Only onReceiveMessageData is ever called here; the SDK also calls onReceiveClientId
            // once it has registered and onReceiveOnlineState as its connection changes.
            onReceiveMessageData(this, new GTTransmitMessage(payload));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** See the top of the file. */
    public static Intent transmitIntent(Context context, byte[] payload) {
        try {
            for (ServiceInfo service : context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SERVICES).services) {
                Class<?> type = Class.forName(service.name, false, context.getClassLoader());
                if (GTIntentService.class.isAssignableFrom(type)) {
                    return new Intent(context, type).putExtra(EXTRA_PAYLOAD, payload);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("the manifest registers no GTIntentService");
    }
}
