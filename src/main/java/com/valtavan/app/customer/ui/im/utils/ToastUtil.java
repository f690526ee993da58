package com.valtavan.app.customer.ui.im.utils;

import com.valtavan.app.customer.utils.ToastUtils;

/** The name the password screens use for ToastUtils. */
public class ToastUtil extends ToastUtils {
}
