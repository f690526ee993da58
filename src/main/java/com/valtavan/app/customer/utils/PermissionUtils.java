/*
 * Checks through the PackageManager whether this app holds every permission in an array.
 */
package com.valtavan.app.customer.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 授权管理类
 */

public class PermissionUtils {

    public static final String TAG="a";

    /**
     * 判断某些权限是否全都允许了
     */
    public static boolean hasPermissions(Context context,String[] permissions) {
        PackageManager pm=context.getPackageManager();
        String packageName=context.getPackageName();
        int length=permissions.length;
        for(int i=0;i< length;i++){
            String permission=permissions[i];
            // The check stops at the first denied permission, so only that one is logged. An empty
            // array returns true.
            if(PackageManager.PERMISSION_DENIED==pm.checkPermission(permission,packageName)){
                Log.w(TAG,"required permission not granted . permission = " + permission);
                return false;
            }
        }
        return true;
    }
}
