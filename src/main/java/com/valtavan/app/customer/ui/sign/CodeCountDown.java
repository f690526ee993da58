/*
 * A 60-second CountDownTimer that ticks once a second, writing the seconds left onto the given
 * TextView and, at the end, a resend label.
 */
package com.valtavan.app.customer.ui.sign;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60 seconds after an SMS code is sent, counted down on the resend view, which is enabled
 * again when they end.
 */
class CodeCountDown extends CountDownTimer {

    private final TextView tv_count_down;

    CodeCountDown(TextView tv_count_down) {
        super(60000L, 1000L);
        this.tv_count_down = tv_count_down;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59 999 ms left shows as 59秒.
        tv_count_down.setText(String.valueOf(millisUntilFinished / 1000L) + "秒");
    }

    @Override
    public void onFinish() {
        tv_count_down.setText("重新发送");
        tv_count_down.setEnabled(true);
    }
}
