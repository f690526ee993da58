/*
 * Application class that, only in the process whose name equals the package name, builds the
 * dependency graph, injects dataManager, starts the messaging, share, analytics, push and RTC
 * SDKs, and registers activity lifecycle callbacks. On every activity resume it checks a fixed set
 * of runtime permissions and requests them when missing. It then routes a splash screen to the
 * intro or home screen according to the first_run preference. The rtcListener tracks the current
 * call session and the remote video views per user, and relays call events to LiveActivity
 * subscribers over the default EventBus.
 */
package com.valtavan.app.customer;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.SurfaceView;
import android.view.View;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.jmrtc.api.JMRtcClient;
import cn.jiguang.jmrtc.api.JMRtcListener;
import cn.jiguang.jmrtc.api.JMRtcSession;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.facebook.stetho.Stetho;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.di.AppComponent;
import com.valtavan.app.customer.di.DaggerAppComponent;
import com.valtavan.app.customer.di2.AppModule;
import com.valtavan.app.customer.ui.home.HomeActivity;
import com.valtavan.app.customer.ui.im.handler.ImEventReceiver;
import com.valtavan.app.customer.ui.im.pickerimage.util.PickerImageUtil;
import com.valtavan.app.customer.ui.intro.IntroActivity;
import com.valtavan.app.customer.ui.order.LiveActivity;
import com.valtavan.app.customer.ui.splash.SplashActivity;
import com.valtavan.app.customer.utils.AppUtils;
import com.valtavan.app.customer.utils.LogUtils;
import com.valtavan.app.customer.utils.PermissionUtils;
import com.mob.MobSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extending MultiDexApplication lets the app load classes from more than one dex file on older
 * platform versions before onCreate runs.
 */
public class MvpApp extends MultiDexApplication {

    /**
     * Package-private rather than private so MvpAppMembersInjector, in the same package, can
     * assign it during appComponent.inject(this); it stays null in any process other than the main
     * one.
     */
    DataManager dataManager;

    /**
     * Static handle set only in the main process, partway through onCreate; it is null in other
     * processes and before that point.
     */
    public static Context appContext;

    /**
     * Built in onCreate for the main process only, so getAppComponent returns null in any other
     * process.
     */
    private AppComponent appComponent;

    /**
     * Scans the running app processes for the given pid and returns that entry's name. Returns
     * null when the platform gives no list or no entry matches, and that null makes onCreate skip
     * all setup.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * Acts only when the resumed activity's simple class name equals SplashActivity's; because
     * only simple names are compared, a class with that name in another package also matches. A
     * missing first_run key counts as true and leads to the intro screen. finish() removes the
     * splash so that a later resume does not route again.
     */
    private void launchStartPage(Activity activity) {
        if (activity.getClass().getSimpleName().equals(SplashActivity.class.getSimpleName())) {
            Log.d("zzz", "just do it in here");
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            activity.startActivity(prefs.getBoolean("first_run", true) ?
                    IntroActivity.createIntent(activity) : HomeActivity.newIntent(activity));
            activity.finish();
        }
    }

    /**
     * Callbacks from the RTC engine, registered through initEngine in onCreate. Call-setup
     * callbacks store the session in currentSession, and disconnect and error clear it. Join,
     * member offline, disconnect and error are posted as CallEventMessage so LiveActivity can
     * react without holding a reference to this class.
     */
    private JMRtcListener rtcListener = new JMRtcListener() {
        @Override
        public void onCallOutgoing(JMRtcSession session) {
            super.onCallOutgoing(session);
            Log.d("zzz", "onCallOutgoing invoked!. session = " + session);
            currentSession = session;
        }

        @Override
        public void onPermissionNotGranted(String[] permissions) {
            Log.d("zzz", "[onPermissionNotGranted] permission = " + permissions.length);
        }

        @Override
        public void onEngineInitComplete(int errorCode, String errDesc) {
            super.onEngineInitComplete(errorCode, errDesc);
            Log.d("zzz", errorCode + " err Desc = " + errDesc);
        }

        @Override
        public void onCallInviteReceived(JMRtcSession session) {
            super.onCallInviteReceived(session);
            Log.d("zzz", "onCallInviteReceived invoked!. session = " + session);
            // Inviter details arrive later through gotResult; currentSession below is set right
            // away, before that callback runs.
            session.getInviterUserInfo(new RequestCallback() {
                // Plain helper, not an override, called from gotResult with the result already
                // cast. Code 0 means success, and only then is the call screen opened with the
                // inviter's JSON under the username extra.
                public void onInviterInfo(int i, String s, UserInfo userInfo) {
                    Log.d("zzz", "" + i + s + " = " + s);
                    Log.d("zzz", Thread.currentThread().getName());
                    if (i == 0) {
                        Intent intent = LiveActivity.newIntent(getApplicationContext());
                        intent.putExtra("username", userInfo.toJson());
                        // Needed because the start comes from the application context rather than
                        // from an activity; without a new-task flag the platform refuses the
                        // start.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                }

                @Override
                public void gotResult(int i, String s, Object o) {
                    onInviterInfo(i, s, (UserInfo) o);
                }
            });
            currentSession = session;
        }

        @Override
        public void onCallOtherUserInvited(UserInfo fromUserInfo, List<UserInfo> invitedUsrInfos, JMRtcSession session) {
            super.onCallOtherUserInvited(fromUserInfo, invitedUsrInfos, session);
            Log.d("zzz", "onCallOtherUserInvited invoked!. session = " + session
                    + " from user = " + fromUserInfo + " invited user = " + invitedUsrInfos);
            currentSession = session;
        }

        @Override
        public void onCallConnected(JMRtcSession session, SurfaceView localSerfaceView) {
            super.onCallConnected(session, localSerfaceView);
            Log.d("zzz", "onCallConnected invoked!. session = " + session + " localSerfaceView = " + localSerfaceView);
            currentSession = session;
        }

        @Override
        public void onCallDisconnected(JMRtcClient.DisconnectReason reason) {
            super.onCallDisconnected(reason);
            Log.d("zzz", "onCallDisconnected invoked!. reason = " + reason);
            EventBus.getDefault().post(new LiveActivity.CallEventMessage(LiveActivity.CallEvent.onCallDisconnected));
            currentSession = null;
        }

        @Override
        public void onRemoteVideoMuted(UserInfo user, boolean muted) {
            super.onRemoteVideoMuted(user, muted);
            Log.d("zzz", "onRemoteVideoMuted invoked!. remote user = " + user + " isMuted = " + muted);
            // Looks up the view stored by onCallMemberJoin; a user whose join was never seen has
            // no entry and is ignored. GONE hides the view and frees its layout space while the
            // remote video is muted.
            SurfaceView remoteSerfaceView = remoteViews.get(user.getUserID());
            if (remoteSerfaceView != null) {
                remoteSerfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onCallError(int errCode, String errDesc) {
            super.onCallError(errCode, errDesc);
            Log.d("zzz", "onCallError invoked!. errCode = " + errCode + " desc = " + errDesc);
            EventBus.getDefault().post(new LiveActivity.CallEventMessage(LiveActivity.CallEvent.onCallError));
            currentSession = null;
        }

        @Override
        public void onCallMemberOffline(UserInfo user, JMRtcClient.DisconnectReason reason) {
            super.onCallMemberOffline(user, reason);
            Log.d("zzz", "onCallMemberOffline invoked!. leave user = " + user + " reason = " + reason);
            EventBus.getDefault().post(new LiveActivity.CallEventMessage(LiveActivity.CallEvent.onCallMemberOffline));
        }

        @Override
        public void onCallMemberJoin(UserInfo user, SurfaceView remoteSerfaceView) {
            super.onCallMemberJoin(user, remoteSerfaceView);
            Log.d("zzz", "onCallMemberJoin invoked!. joined user  = " + user + " remoteSerfaceView = " + remoteSerfaceView);
            // The view is stored before the event is posted, so a subscriber that reads
            // getRemoteViews when it handles this event finds it. append replaces any earlier
            // entry for the same user id.
            remoteViews.append(user.getUserID(), remoteSerfaceView);
            LiveActivity.CallEventMessage msg = new LiveActivity.CallEventMessage(LiveActivity.CallEvent.onCallMemberJoin);
            EventBus.getDefault().post(msg);
        }
    };

    /**
     * Remote video views keyed by user id, filled by onCallMemberJoin and read by
     * onRemoteVideoMuted and by callers of getRemoteViews.
     */
    private LongSparseArray<SurfaceView> remoteViews = new LongSparseArray<SurfaceView>();
    /**
     * Session of the call in progress, set by the call-setup callbacks and reset to null after a
     * disconnect or an error.
     */
    private JMRtcSession currentSession;

    /**
     * Returns the map held by this object, so entries added later by the listener are visible to
     * the caller.
     */
    public LongSparseArray<SurfaceView> getRemoteViews() {
        return remoteViews;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The process name is compared with the package name. When getProcessName returns null the
        // equals check fails and nothing below runs, so a secondary process such as
        // <package>:worker gets no SDK setup.
        String processName = getProcessName(this, Process.myPid());
        // Initialise only in the main process
        if (getPackageName().equals(processName)) {
            // AppModule receives this application; build throws IllegalStateException if no module
            // were given.
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();

            // Must run before anything reads dataManager, because this call is where
            // MvpAppMembersInjector assigns it.
            appComponent.inject(this);

            LogUtils.init();

            MobSDK.init(this);

            new com.bulong.rudeness.RudenessScreenHelper(this, 750.0F).activate();
            JMessageClient.setDebugMode(false);
            JMessageClient.init(this);

            JShareInterface.setDebugMode(false);
            JShareInterface.init(this);

            JAnalyticsInterface.setDebugMode(false);
            JAnalyticsInterface.init(this);
            JAnalyticsInterface.initCrashHandler(this);

            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);

            new ImEventReceiver(this);


            // Assigned before PickerImageUtil.init, which receives it; moving this line below that
            // call would pass null.
            appContext = getApplicationContext();


            PickerImageUtil.init(appContext, null);

            Stetho.initializeWithDefaults(this);

            // Registers rtcListener with the engine. Once runtime permissions are granted, the
            // resume callback reinitialises the engine.
            JMRtcClient.getInstance().initEngine(rtcListener);
            // Only onActivityResumed does work; every other callback here is empty.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    Log.d("zzz", "onActivityResumed = " + activity.getLocalClassName());
                    // Runs on every resume of any activity. The same seven permissions are listed
                    // again in the request below, so a change to one list must also be made in the
                    // other.
                    if (!PermissionUtils.hasPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA})) {
                        // RxPermissions emits one Boolean that is true only when every requested
                        // permission is granted. On false nothing further happens, so a splash
                        // screen stays open.
                        new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                                .request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.CAMERA})
                                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean accept) {
                                        Log.d("zzz", "accept = " + accept);
                                        if (accept) {
                                            // Reinitialises the RTC engine now that camera and
                                            // audio permissions are held, then routes a splash
                                            // screen.
                                            JMRtcClient.getInstance().reinitEngine();
                                            launchStartPage(activity);
                                        }
                                    }
                                });
                    } else {
                        // All permissions are already held, so routing happens at once; for any
                        // activity other than the splash this call does nothing.
                        launchStartPage(activity);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

}
