// Stand-in for JMRtc's JMRtcListener (cn.jiguang.jmrtc.api, not served by Maven): the call engine's
// callbacks, each a no-op the app overrides; JMRtcClient raises them on the main thread.
package cn.jiguang.jmrtc.api;

import android.view.SurfaceView;

import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

public abstract class JMRtcListener {

    public void onEngineInitComplete(int errorCode, String errorDesc) {
    }

    public void onCallOutgoing(JMRtcSession session) {
    }

    public void onCallInviteReceived(JMRtcSession session) {
    }

    public void onCallOtherUserInvited(UserInfo fromUserInfo, List<UserInfo> invitedUserInfos,
            JMRtcSession session) {
    }

    public void onCallConnected(JMRtcSession session, SurfaceView localSurfaceView) {
    }

    public void onCallMemberJoin(UserInfo user, SurfaceView remoteSurfaceView) {
    }

    public void onCallMemberOffline(UserInfo user, JMRtcClient.DisconnectReason reason) {
    }

    public void onCallDisconnected(JMRtcClient.DisconnectReason reason) {
    }

    public void onCallError(int errorCode, String errorDesc) {
    }

    public void onRemoteVideoMuted(UserInfo user, boolean muted) {
    }

    public void onPermissionNotGranted(String[] permissions) {
    }
}
