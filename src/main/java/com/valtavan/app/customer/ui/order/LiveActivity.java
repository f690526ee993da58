/*
 * An incoming video-call screen that rings until the call connects. The callee taps accept, the
 * presenter fetches the caller's order, and only then is the call accepted through JMRtcClient.
 * Call events arrive as CallEventMessage over EventBus on the main thread. The remote video
 * surfaces come from the application-wide map in MvpApp, and the ViewAnimator shows child 1 during
 * the call and child 2 as the result panel after a connected call ends. A Timer updates the
 * duration each second and hides the controls after five seconds without a touch; lastActiveTime
 * is the state that touches and the timer share. setUp registers for events and starts the
 * ringtone, and onDestroy must undo both.
 */
package com.valtavan.app.customer.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lib.toast.util.ToastHelper;

import cn.jiguang.jmrtc.api.JMRtcClient;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.valtavan.app.customer.MvpApp;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.complain.ComplainActivity;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.utils.screenshot.ScreenShotActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveActivity extends BaseActivity implements LiveView {

    /**
     * Created and started in setUp with looping on, stopped when a member joins, and released in
     * onDestroy.
     */
    private MediaPlayer ringtone;
    /**
     * Built from the JSON string in the launch intent's "username" extra; its user name is the key
     * passed to fetchLiveInfo.
     */
    private UserInfo remoteUser;

    @BindView(R.id.view_animator)
    ViewAnimator viewAnimator;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.table_row)
    TableRow tableRow;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_rlt_avatar)
    CircleImageView iv_rlt_avatar;
    @BindView(R.id.tv_rlt_username)
    TextView tv_rlt_username;
    @BindView(R.id.tv_rlt_duration)
    TextView tv_rlt_duration;
    @BindView(R.id.tv_live_name)
    TextView tv_live_name;

    /**
     * Scheduled only when the first remote surface is attached, and cancelled on a connected
     * disconnect and in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Runs on the Timer's own thread. It derives elapsed time from startTime and idle time from
     * lastActiveTime on every tick.
     */
    private TimerTask durationTask = new TimerTask() {
        @Override
        public void run() {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            long ms = currentTime - startTime;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(ms);
            Log.d("zzz", "seconds = " + seconds);
            // Example: 125000 ms gives 125 s, then 2 minutes and 125 - 120 = 5 seconds, shown as
            // "02:05".
            long minutesUsed = seconds / 60;
            Log.d("zzz", "minutesUsed = " + minutesUsed);
            long secondsUsed = seconds - 60 * minutesUsed;
            Log.d("zzz", "secondsUsed = " + secondsUsed);
            // seconds since the last touch on the screen
            long unActiveDuration = TimeUnit.MILLISECONDS.toSeconds(currentTime - lastActiveTime);

            // Views may only be touched on the UI thread, so the computed values are posted there;
            // they are captured as effectively final locals.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_duration.setText(String.format(Locale.getDefault(), "%02d:%02d", minutesUsed, secondsUsed));
                    if (unActiveDuration > 5) {// hide the controls after 5 seconds without a touch
                        // This runs on every tick after the idle limit, but the end action only
                        // changes visibility when the view is not already invisible.
                        fadeOut(fl_content);
                    }
                }
            });

        }
    };

    /**
     * Set once, at the first join, from the wall clock. lastActiveTime is volatile because the
     * main thread writes it and the timer thread reads it.
     */
    private long startTime;
    private volatile long lastActiveTime;
    /**
     * Set on a member join. It decides whether a disconnect leads to the result panel (true) or to
     * a message and finish (false).
     */
    private boolean connected;
    /**
     * Filled in by showLiveInfo before the call is accepted. The confirm and complain buttons on
     * the result panel read it.
     */
    private Business liveOrder;

    @Inject
    LivePresenter<LiveView> presenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, LiveActivity.class);
    }

    /**
     * Animates alpha to 0 over 200 ms and then marks the view INVISIBLE, so it keeps its layout
     * space.
     */
    private void fadeOut(final View view) {
        ViewCompat.animate(view)
                .alpha(0)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (view.getVisibility() != View.INVISIBLE) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .start();
    }

    /**
     * Visibility is set in the start action, not the end action, so the view is visible while its
     * alpha rises from its current value to 1.
     */
    private void fadeIn(final View view) {
        ViewCompat.animate(view)
                .alpha(1f)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        if (view.getVisibility() != View.VISIBLE) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        // Injection must come before attachView because it supplies the presenter. Binding must
        // come before setUp because setUp reads the bound views.
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        setUp();
    }

    @Override
    protected void setUp() {
        EventBus.getDefault().register(this);
        // Each child acts by its index: 0 toggles the microphone, 1 toggles the speakerphone, 2
        // opens the screenshot screen, and 3 only shows a toast. Every child starts selected,
        // which is the enabled state for the two toggles.
        for (int i = 0; i < tableRow.getChildCount(); i++) {
            final int index = i;
            final View child = tableRow.getChildAt(i);
            child.setSelected(true);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (index) {
                        case 0:
                            // The new selection state is passed straight to JMRtcClient, so the
                            // view's selected state and the audio setting stay in step.
                            boolean selected0 = !view.isSelected();
                            view.setSelected(selected0);
                            JMRtcClient.getInstance().enableAudio(selected0);
                            break;
                        case 1:
                            boolean selected1 = !view.isSelected();
                            view.setSelected(selected1);
                            JMRtcClient.getInstance().enableSpeakerphone(selected1);
                            break;
                        case 2:
                            // Sets the controls to alpha 0 before the screenshot screen opens.
                            // Request code 100 is matched in onActivityResult.
                            fl_content.setAlpha(0);
                            Intent intent = new Intent(LiveActivity.this, ScreenShotActivity.class);
                            startActivityForResult(intent, 100);
                            break;
                        case 3:
                            ToastHelper.show(LiveActivity.this, "\u653b\u57ce\u72ee\u71ac\u591c\u5f00\u53d1\u4e2d...");
                            break;
                    }
                }
            });
        }

        // ring until the call is connected
        ringtone = MediaPlayer.create(this, Settings.System.DEFAULT_RINGTONE_URI);
        // Looping is turned on after start, so the ringtone repeats until stop is called on a
        // member join.
        ringtone.start();
        ringtone.setLooping(true);

        remoteUser = UserInfo.fromJson(getStringExtra("username"));

        Log.d("zzz", remoteUser.getUserName());
        Log.d("zzz", remoteUser.toJson());

        // Only result code 0 sets the bitmap, and it is applied to both the calling avatar and the
        // result-panel avatar.
        remoteUser.getAvatarBitmap(new GetAvatarBitmapCallback() {
            @Override
            public void gotResult(int i, String s, Bitmap bitmap) {
                if (i == 0) {
                    iv_avatar.setImageBitmap(bitmap);
                    iv_rlt_avatar.setImageBitmap(bitmap);
                }
            }
        });

        // The nickname fills all three name labels, but only when it is non-empty; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(remoteUser.getNickname())) {
            tv_username.setText(remoteUser.getNickname());
            tv_live_name.setText(remoteUser.getNickname());
            tv_rlt_username.setText(remoteUser.getNickname());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP has an effect: it records the touch time, which resets the timer's idle
        // count, and fades the controls back in. Down and move events are only logged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Log.d("zzz", "ACTION_DOWN");
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                Log.d("zzz", "ACTION_MOVE");
                break;
            }
            case MotionEvent.ACTION_UP: {// a touch shows the controls again
                Log.d("zzz", "ACTION_UP");
                lastActiveTime = Calendar.getInstance().getTimeInMillis();
                fadeIn(fl_content);
                break;
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the screenshot request. A confirmation is shown for 500 ms and then set to GONE.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            tv_message.setText("\u622a\u56fe\u5df2\u4fdd\u5b58");
            if (tv_message.getVisibility() != View.VISIBLE) {
                tv_message.setVisibility(View.VISIBLE);
            }
            tv_message.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tv_message.getVisibility() == View.VISIBLE) {
                        tv_message.setVisibility(View.GONE);
                    }
                }
            }, 500);
        }
    }

    /**
     * Returns false, so onBackPressed returns early and the screen can only close through the
     * finish calls in the event and click handlers.
     */
    private boolean isExitAllowed() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!isExitAllowed())
            return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter and unregisters from EventBus before the views go away, then
        // stops the timer and frees the media player.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        timer.cancel();
        ringtone.release();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so every branch can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJMRtcListenerEvent(CallEventMessage message) {
        // Keyed by user ID, so the member's own surface can be told apart by comparing the key
        // with JMessageClient's current user.
        LongSparseArray<SurfaceView> remoteViews = ((MvpApp) getApplication()).getRemoteViews();
        if (message.eventType == CallEvent.onCallMemberJoin) {
            UserInfo myInfo = JMessageClient.getMyInfo();
            for (int i = 0; i < remoteViews.size(); i++) {
                SurfaceView remoteView = remoteViews.get(remoteViews.keyAt(i));
                // The member's own ID is skipped, so only other members' surfaces are added, each
                // once.
                if (remoteViews.keyAt(i) != myInfo.getUserID() && remoteView.getParent() == null) {
                    frameLayout.addView(remoteView);
                    // Only the first attached surface starts the timer and switches to child 1.
                    // Later joins find child 1 already shown, so the timer is not scheduled again.
                    if (viewAnimator.getDisplayedChild() != 1) {
                        startTime = Calendar.getInstance().getTimeInMillis();
                        lastActiveTime = startTime;
                        timer.scheduleAtFixedRate(durationTask, 0, 1000);
                        viewAnimator.setDisplayedChild(1);
                    }
                }
            }
            // Set for every join event, even one that adds no surface, and the ringtone stops at
            // the same point.
            connected = true;
            ringtone.stop();
        } else if (message.eventType == CallEvent.onCallMemberOffline) {
            // Records the message and hangs up. The screen itself changes only when an
            // onCallDisconnected event arrives.
            endMessage = "\u5bf9\u65b9\u5df2\u6302\u65ad";
            JMRtcClient.getInstance().hangup(new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    Log.d("zzz", "hangup call!. code = " + responseCode + " msg = " + responseMessage);
                    Log.d("zzz", "\u6211\u6709\u70b9\u6655 = " + Thread.currentThread().getName());
                }
            });
        } else if (message.eventType == CallEvent.onCallDisconnected) {
            Log.d("zzz", "MessageType.onCallDisconnected");
            // Empties the shared surface map so surfaces from this call are not attached again.
            remoteViews.clear();
            if (connected) {
                // On a connected call, the final duration text is copied into the result label
                // with a prefix and the result panel (child 2) is shown.
                timer.cancel();
                if (viewAnimator.getDisplayedChild() != 2) {
                    tv_rlt_duration.setText("\u76f4\u64ad\u65f6\u957f\uff1a" + tv_duration.getText().toString());
                    viewAnimator.setDisplayedChild(2);
                }
            } else {
                // When the call never connected, the message left by hangupCall or by a member
                // going offline is shown, and the screen closes after 1 s.
                tv_message.setText(endMessage);
                if (tv_message.getVisibility() != View.VISIBLE) {
                    tv_message.setVisibility(View.VISIBLE);
                }
                frameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

        } else if (message.eventType == CallEvent.onCallError) {
            // On an error, a fixed message is shown and the screen closes after 1 s whether or not
            // the call had connected.
            tv_message.setText("\u76f4\u64ad\u5df2\u53d6\u6d88");
            if (tv_message.getVisibility() != View.VISIBLE) {
                tv_rlt_duration.setText("\u76f4\u64ad\u65f6\u957f\uff1a" + tv_duration.getText().toString());
                tv_message.setVisibility(View.VISIBLE);
            }
            frameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }

    }

    /**
     * Written by hangupCall and by the member-offline branch; read only on a disconnect before the
     * call connected.
     */
    private String endMessage;


    /**
     * The event types that can be posted in a CallEventMessage. The handler above reacts to the
     * first four; getInviterUserInfo falls through all branches.
     */
    public enum CallEvent {
        onCallMemberJoin,
        onCallMemberOffline,
        onCallDisconnected,
        onCallError,
        getInviterUserInfo,
    }


    /**
     * The outer class reads eventType directly; Java lets an enclosing class reach a nested
     * class's private fields.
     */
    public static class CallEventMessage {

        private CallEvent eventType;

        public CallEventMessage(CallEvent eventType) {
            this.eventType = eventType;
        }
    }

    @OnClick(R.id.tv_refuse)
    void refuseClick() {
        hangupCall();
    }

    /**
     * Sets the message shown if the call ends before it connects, then asks JMRtcClient to hang
     * up. The callback's result is only logged.
     */
    private void hangupCall() {
        endMessage = "\u76f4\u64ad\u5df2\u53d6\u6d88";
        JMRtcClient.getInstance().hangup(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                Log.d("zzz", "hangup call!. code = " + responseCode + " msg = " + responseMessage);
            }
        });
    }

    /**
     * Loads the order of the caller; the call is accepted once it arrives.
     */
    @OnClick(R.id.tv_accept)
    void answerClick() {
        presenter.fetchLiveInfo(remoteUser.getUserName());
    }

    /**
     * Called only from showLiveInfo, so the call is accepted only after the order fetch has
     * succeeded.
     */
    private void acceptCall(){
        JMRtcClient.getInstance().accept(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                Log.d("zzz", "accept call!. code = " + responseCode + " msg = " + responseMessage);
            }
        });
    }

    @Override
    public void showLiveInfo(Business liveInfo) {
        // The order is stored before accepting, so it is present by the time the result panel's
        // buttons can be used.
        this.liveOrder = liveInfo;
        acceptCall();
    }

    @OnClick(R.id.ib_hang_up)
    void hangUpClick() {
        // hangupCall runs from the dialog's dismiss listener.
        ConfirmDialog.newInstance()
                .setTitle("\u786e\u8ba4\u6302\u65ad")
                .setHint("\u6302\u65ad\u540e\u9080\u8bf7\u623f\u6e90\u72b6\u6001\u5c06\u8f6c\u4e3a\u5df2\u5b8c\u6210\n\u786e\u8ba4\u6302\u65ad\uff1f")
                .setDismissListener(new ConfirmDialog.DismissListener() {
                    @Override
                    public void onDismissed() {
                        hangupCall();
                    }
                }).show(getSupportFragmentManager());
    }


    @OnClick(R.id.tv_confirm_the_agreement)
    void confirmTheAgreementClick(){
        // Sends the order ID, the current time in milliseconds, the order code, the business ID
        // and the value 1. The presenter's success reply, showOrderSuccess, closes the screen.
        presenter.completeOrder(liveOrder.getOrderId(),
                Calendar.getInstance().getTimeInMillis(),
                liveOrder.getOrderCode(),
                liveOrder.getBusinessId(), 1);
    }

    @Override
    public void showOrderSuccess() {
        finish();
    }


    @OnClick(R.id.tv_complain)
    void complainClick(){
        Intent intent = ComplainActivity.newIntent(LiveActivity.this);
        // The order ID goes to the complaint screen under "order_id", and this screen finishes, so
        // back does not return to the ended call.
        intent.putExtra("order_id", liveOrder.getOrderId());
        startActivity(intent);
        finish();
    }

}
