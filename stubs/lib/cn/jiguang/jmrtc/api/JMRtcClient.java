// Stand-in for JMRtc (cn.jiguang.jmrtc.api, JiGuang's video call SDK, not served by Maven; its
// media engine, camera, microphone and the JMessage server can't be had): the call engine as the
// app drives it, raising the listener given to initEngine on the main thread.
// - initEngine / reinitEngine: onEngineInitComplete(0, ...).
// - receiveCall (the stand-in's own entry for tests and runs, not the SDK's): a call from a user
//   comes in: onCallInviteReceived.
// - accept: BasicCallback code 0, then onCallConnected with a plain SurfaceView for this side and
//   onCallMemberJoin of the caller with a plain SurfaceView for the other side.
// - hangup: BasicCallback code 0, then onCallDisconnected (refuse before accept, hangup after).
// - memberJoin (the stand-in's own entry, not the SDK's): another user joins the connected call:
//   onCallMemberJoin with a plain SurfaceView for that user.
// - remoteHangup (the stand-in's own entry, not the SDK's): the caller leaves: onCallMemberOffline.
// - enableAudio / enableSpeakerphone keep the setting; there is no sound to change.
// accept and hangup without a call answer code 1.
package cn.jiguang.jmrtc.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.function.Consumer;

public class JMRtcClient {

    public enum DisconnectReason {
        hangup,
        refuse,
    }

    private static final JMRtcClient instance = new JMRtcClient();

    private JMRtcListener listener;
    /** The call that came in, until it ends. */
    private JMRtcSession session;
    private boolean connected;
    /** Where the calls' SurfaceViews live. */
    private Context context;
    private boolean audio = true;
    private boolean speakerphone = true;

    public static JMRtcClient getInstance() {
        return instance;
    }

    public synchronized void initEngine(JMRtcListener listener) {
        this.listener = listener;
        raise(l -> l.onEngineInitComplete(0, "Success"));
    }

    public synchronized void reinitEngine() {
        raise(l -> l.onEngineInitComplete(0, "Success"));
    }

    public synchronized void enableAudio(boolean enable) {
        audio = enable;
    }

    public synchronized void enableSpeakerphone(boolean enable) {
        speakerphone = enable;
    }

    public synchronized void accept(BasicCallback callback) {
        JMRtcSession call = session;
        if (call == null || connected) {
            onMainThread(() -> callback.gotResult(1, "no call to accept"));
            return;
        }
        connected = true;
        onMainThread(() -> callback.gotResult(0, "Success"));
        raise(l -> l.onCallConnected(call, new SurfaceView(context)));
        raise(l -> l.onCallMemberJoin(call.inviter, new SurfaceView(context)));
    }

    public synchronized void hangup(BasicCallback callback) {
        if (session == null) {
            onMainThread(() -> callback.gotResult(1, "no call to hang up"));
            return;
        }
        DisconnectReason reason = connected ? DisconnectReason.hangup : DisconnectReason.refuse;
        session = null;
        connected = false;
        onMainThread(() -> callback.gotResult(0, "Success"));
        raise(l -> l.onCallDisconnected(reason));
    }

    /**
     * The stand-in's own entry for tests and runs (not the SDK's): a call from caller (e.g. a user
     * of JMessageClient.addUser) comes in; context (the application) makes its SurfaceViews.
     */
    public static void receiveCall(Context context, UserInfo caller) {
        synchronized (instance) {
            JMRtcSession call = new JMRtcSession(caller);
            instance.context = context;
            instance.session = call;
            instance.connected = false;
            instance.raise(l -> l.onCallInviteReceived(call));
        }
    }

    /** The stand-in's own entry for tests and runs (not the SDK's): member joins the connected call. */
    public static void memberJoin(UserInfo member) {
        synchronized (instance) {
            if (instance.session != null && instance.connected) {
                instance.raise(l -> l.onCallMemberJoin(member, new SurfaceView(instance.context)));
            }
        }
    }

    /** The stand-in's own entry for tests and runs (not the SDK's): the caller leaves the call. */
    public static void remoteHangup() {
        synchronized (instance) {
            JMRtcSession call = instance.session;
            if (call != null) {
                instance.raise(l -> l.onCallMemberOffline(call.inviter, DisconnectReason.hangup));
            }
        }
    }

    private void raise(Consumer<JMRtcListener> callback) {
        JMRtcListener target = listener;
        if (target != null) {
            onMainThread(() -> callback.accept(target));
        }
    }

    static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
