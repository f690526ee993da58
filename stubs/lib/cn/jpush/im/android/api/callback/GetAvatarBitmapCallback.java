// Stand-in for JMessage's GetAvatarBitmapCallback (cn.jpush.im.android.api.callback, not served by
// Maven): the answer to UserInfo.getAvatarBitmap, on the main thread.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

public abstract class GetAvatarBitmapCallback {

    public abstract void gotResult(int responseCode, String responseMessage, Bitmap avatar);
}
