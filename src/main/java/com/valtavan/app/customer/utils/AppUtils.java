/*
 * Static helpers for the customer app that keep no state between calls. They cover pointing server
 * URLs at a host taken from a system property, a loading dialog, date and time text, saving a
 * bitmap as a private JPEG, labels for house-type codes, activity launching, toasts, calling or
 * dialing a number, a gender icon and MD5 hex strings.
 */
package com.valtavan.app.customer.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.valtavan.app.customer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * app 全局工具类
 */

public final class AppUtils {

    /**
     * 服务器地址: the system property server.host (host:port) points url at this machine
     */
    public static String server(String url) {
        // The property is read on every call, so changing it takes effect at once; when it is
        // unset the URL is returned unchanged.
        String host = System.getProperty("server.host");
        // Only a leading http, https, ws or wss scheme plus its authority is replaced, and the
        // path and query are kept. The optional "s" lies outside group 1, so an https URL comes
        // back as http and wss as ws, pointed at the given host:port. Other schemes do not match
        // and are left alone.
        return host == null ? url : url.replaceFirst("^(http|ws)s?://[^/]*", "$1://" + host);
    }


    /**
     * 全局显示进度等待dialog
     */
    public static ProgressDialog showProgressDialog(Context context) {
        // show() runs before the window is adjusted and before setContentView, so the custom
        // layout replaces the content the dialog sets up when it is first created.
        ProgressDialog loadingDialog = new ProgressDialog(context);
        loadingDialog.show();
        // getWindow() can be null, so the transparent background, undimmed backdrop and animation
        // style are applied only when a window exists.
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            loadingDialog.getWindow().getAttributes().windowAnimations = R.style.ProgressDialogAnimation;
        }
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setIndeterminate(true);
        // The dialog cannot be closed by the back key or an outside touch, so the caller must keep
        // the returned dialog and dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    /*日期格式化*/
    public static String formatDate(long time) {

        //格式化时间,将绝对时间转换为”00：00:00“时间
        Calendar cd = Calendar.getInstance();
        // The time is moved to midnight of its local day in the default time zone before
        // formatting.
        cd.setTimeInMillis(time);
        cd.set(Calendar.HOUR_OF_DAY, 0);
        cd.set(Calendar.MINUTE, 0);
        cd.set(Calendar.SECOND, 0);
        cd.set(Calendar.MILLISECOND, 0);
        Date date=cd.getTime();

        // The pattern gives month/day/year, then the day-of-week name in the default locale, all
        // separated by slashes.
        String fromat = "MM/dd/yyyy/E";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fromat, Locale.getDefault());
        String showTime = simpleDateFormat.format(date);

        //将绝对时间转换为”00：00:00“时间
        Date now=new Date();      //现在时间
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(now);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);

        return showTime;
    }

    //生成保存路径
    public static String saveBitmap(Context context,Bitmap bitmap) {
        // The application context ties the directory to the app rather than to the calling
        // activity; getDir creates the private directory if it does not exist.
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // share a name and the later one overwrites the earlier.
        File mypatj = new File(directory, System.currentTimeMillis() + ".jpg");
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(mypatj);
            // Quality 100 keeps full detail; null is returned if compressing or writing failed.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (outputStream != null) {
                    // A failure on close is only logged, and the path is still returned.
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mypatj.getAbsolutePath();
    }


    public static String getHouseTypeLabel(String houseType) {
        // A null or unknown code falls through to the same label as "no". Keep these codes and
        // labels in step with splitHouseTypeLabels.
        String houseTypeStr = "类型不限·户型不限";
        if ("no".equals(houseType)) {
            houseTypeStr = "类型不限·户型不限";
        } else if ("e0".equals(houseType)) {
            houseTypeStr = "整租·户型不限";
        } else if ("e1".equals(houseType)) {
            houseTypeStr = "整租·一室";
        } else if ("e2".equals(houseType)) {
            houseTypeStr = "整租·二室";
        } else if ("e3".equals(houseType)) {
            houseTypeStr = "整租·三室";
        } else if ("e4".equals(houseType)) {
            houseTypeStr = "整租·四室";
        } else if ("e5".equals(houseType)) {
            houseTypeStr = "整租·五室及以上";
        } else if ("j0".equals(houseType)) {
            houseTypeStr = "合租·卧室不限";
        } else if ("j1".equals(houseType)) {
            houseTypeStr = "合租·主卧";
        } else if ("j2".equals(houseType)) {
            houseTypeStr = "合租·次卧";
        } else if ("apt".equals(houseType)) {
            houseTypeStr = "公寓·不限";
        }
        return houseTypeStr;
    }

    public static void startActivityClearTop(Activity activity, Class<? extends Activity> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        // If the target activity is already in the task, the activities above it are finished, and
        // SINGLE_TOP hands the intent to that existing instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void showSuccessToast(Activity activity, String message) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The message goes into a custom success layout instead of the standard toast view.
        View layout = inflater.inflate(R.layout.toast_success,
                (ViewGroup) activity.findViewById(R.id.toast_success_root));
        TextView tvMessage = (TextView) layout.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        // The toast is built on the application context so it can outlast the activity.
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    //拨打电话
    public static void callPhone(final Context context, final String phone) {
        // The context is cast to Activity for RxPermissions, so callers must pass an Activity or
        // the cast throws.
        new com.tbruyelle.rxpermissions2.RxPermissions((Activity) context).request(
                new String[]{Manifest.permission.CALL_PHONE}
        ).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if(granted){
                    Intent intent=new Intent(Intent.ACTION_CALL);
                    // The number is appended to "tel:" as given, with no encoding.
                    Uri data=Uri.parse("tel:".concat(phone));
                    intent.setData(data);
                    // Permission is checked again before ACTION_CALL; if it is missing, nothing
                    // happens.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                        return;
                    }
                    context.startActivity(intent);
                }
                else{
                    // When the permission is refused, the user is told to enable it in app
                    // management.
                    Toast.makeText(context,
                            "请在应用管理中打开“拨打电话”访问权限！",
                            Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
    }


    //拨号
    public static void dialPhone(Context context,String phone) {
        //跳转到拨号界面，同时将电话号码拷贝到拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no CALL_PHONE
        // permission. Uri.fromParts encodes the number.
        context.startActivity(intent);
    }

    public static void setGenderIcon(TextView tvGender, String gender) {
        // A null or empty gender is treated as male.
        if (TextUtils.isEmpty(gender)) {
            gender = "男";
        }
        // Any value other than the two known ones also gets the male icon.
        int res = R.drawable.ic_male;
        if (gender.equals("男")) {
            res = R.drawable.ic_male;
        } else if (gender.equals("女")) {
            res = R.drawable.ic_female;
        }
        // The icon goes in the right-hand slot at its intrinsic size, and the other three slots
        // are cleared.
        tvGender.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
    }

    public static String formatDateTime(long timestamp) {
        // The output starts with the weekday name, then the date and a 24-hour time, in the
        // default locale and time zone.
        return new SimpleDateFormat("E yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                new Date(timestamp));
    }

    //拆分houseType获得出租类型和户型
    public static String[] splitHouseTypeLabels(String houseType) {
        // The array always has two non-null entries: index 0 is the rental type and index 1 is the
        // layout. Together they match the two halves of the getHouseTypeLabel text for the same
        // code.
        String[] houseTypeLabels = new String[2];
        if ("no".equals(houseType)) {
            houseTypeLabels[0] = "类型不限";
            houseTypeLabels[1] = "户型不限";
        } else if ("e0".equals(houseType)) {
            houseTypeLabels[0] = "整租";
            houseTypeLabels[1] = "户型不限";
        } else if ("e1".equals(houseType)) {
            houseTypeLabels[0] = "整租";
            houseTypeLabels[1] = "一室";
        } else if ("e2".equals(houseType)) {
            houseTypeLabels[0] = "整租";
            houseTypeLabels[1] = "二室";
        } else if ("e3".equals(houseType)) {
            houseTypeLabels[0] = "整租";
            houseTypeLabels[1] = "三室";
        } else if ("e4".equals(houseType)) {
            houseTypeLabels[0] = "整租";
            houseTypeLabels[1] = "四室";
        } else if ("e5".equals(houseType)) {
            houseTypeLabels[0] = "整租";
            houseTypeLabels[1] = "五室及以上";
        } else if ("j0".equals(houseType)) {
            houseTypeLabels[0] = "合租";
            houseTypeLabels[1] = "卧室不限";
        } else if ("j1".equals(houseType)) {
            houseTypeLabels[0] = "合租";
            houseTypeLabels[1] = "主卧";
        } else if ("j2".equals(houseType)) {
            houseTypeLabels[0] = "合租";
            houseTypeLabels[1] = "次卧";
        } else if ("apt".equals(houseType)) {
            houseTypeLabels[0] = "公寓";
            houseTypeLabels[1] = "不限";
        } else {
            houseTypeLabels[0] = "类型不限";
            houseTypeLabels[1] = "户型不限";
        }
        return houseTypeLabels;
    }



    public static String md5(String string) {
        byte[] hash;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which is UTF-8 on Android. A null
            // argument throws here.
            messageDigest.update(string.getBytes());   //得到要转换的字节数据
            hash = messageDigest.digest();           //得到转换的结果，hash是一个字节数组
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // If MD5 is unavailable, an empty string is returned instead of a hash.
            return "";
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // Bytes below 0x10 get a leading zero, so every byte gives two digits: 0x0A becomes
            // "0a", not "a".
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            // Masking with 0xFF turns the signed byte into 0..255, so -1 prints as "ff" instead of
            // "ffffffff".
            hex.append(Integer.toHexString(b & 0xFF));
        }
        // The 16-byte digest gives 32 lowercase hex characters.
        return hex.toString();
    }




}
