/*
 * Formats a phone number for display, using the device locale's country on Lollipop and later, and
 * the single-argument formatter on older versions.
 */
package com.valtavan.app.customer.utils;

import android.os.Build;
import android.telephony.PhoneNumberUtils;

import java.util.Locale;

/**
 * 处理手机号码的工具类
 */
public final class PhoneUtils {

    public static String formatPhoneNumber(String phoneNumber) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
        } else {
            return PhoneNumberUtils.formatNumber(phoneNumber);
        }
    }

}
