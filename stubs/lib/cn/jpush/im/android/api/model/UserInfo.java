// Stand-in for JMessage's UserInfo (cn.jpush.im.android.api.model, not served by Maven): a user of
// the in-memory IM of JMessageClient. Its JSON is {"username": ..., "uid": ..., "nickname": ...}.
// No user has an avatar here (nothing uploads one), so getAvatarBitmap answers code 1 and no
// bitmap.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final long userID;
    private final String userName;
    private final String nickname;

    /** The stand-in's own: JMessageClient makes its users with it. */
    public UserInfo(long userID, String userName, String nickname) {
        this.userID = userID;
        this.userName = userName;
        this.nickname = nickname;
    }

    /** Returns null for text that is not such JSON. */
    public static UserInfo fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new UserInfo(object.getLong("uid"), object.getString("username"),
                    object.optString("nickname", null));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String toJson() {
        try {
            return new JSONObject().put("username", userName).put("uid", userID)
                    .putOpt("nickname", nickname).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getUserName() {
        return userName;
    }

    public long getUserID() {
        return userID;
    }

    public String getNickname() {
        return nickname;
    }

    public void getAvatarBitmap(GetAvatarBitmapCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(1, "no avatar", null));
    }
}
