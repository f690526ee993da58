/*
 * Shows short toasts in one of two ways. One reuses a single static Toast, so a new message
 * replaces the one on screen. The other creates a new Toast on each call, so messages queue.
 */
package com.valtavan.app.customer.utils;

import android.content.Context;
import android.widget.Toast;

/*
* 全局的显示toast操作
* */
public class ToastUtils {
    private static Toast toast;
    private static Context appContext;

    public static void showReusableToast(Context activity, String message){
        //不增长排队显示
        if (toast == null) {
            // The first call's context stays in the static Toast, which later calls reuse.
            toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void show(Context activity, String message){
        showReusableToast(activity, message);
    }

    public static void showNewToast(Context activity, String message){
        //增长排队显示
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

}
