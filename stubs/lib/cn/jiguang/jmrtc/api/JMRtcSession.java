// Stand-in for JMRtc's JMRtcSession (cn.jiguang.jmrtc.api, not served by Maven): one call, made by
// JMRtcClient.receiveCall; it knows who called.
package cn.jiguang.jmrtc.api;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.UserInfo;

public class JMRtcSession {

    final UserInfo inviter;

    JMRtcSession(UserInfo inviter) {
        this.inviter = inviter;
    }

    /** Answers code 0 and the caller on the main thread. */
    public void getInviterUserInfo(RequestCallback<UserInfo> callback) {
        JMRtcClient.onMainThread(() -> callback.gotResult(0, "Success", inviter));
    }
}
