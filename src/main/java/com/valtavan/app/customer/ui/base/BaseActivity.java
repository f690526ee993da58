/*
 * Supplies a common activity base that implements the MvpView callbacks presenters use: loading
 * dialogs, error snackbars and toasts, call confirmation, chat and login navigation. onCreate
 * builds a per-activity dependency component from the application's component. Subclasses and
 * attached fragments read it through getComponent, so it is null until super.onCreate has run. A
 * ButterKnife unbinder handed in by the subclass is released in onDestroy. onResume and onPause
 * bracket each screen as a JAnalytics page keyed by the concrete subclass's canonical name.
 */
package com.valtavan.app.customer.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.im.android.api.JMessageClient;

import es.dmoral.toasty.Toasty;

import com.valtavan.app.customer.MvpApp;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.di.ActivityComponent;
import com.valtavan.app.customer.di.component.DaggerActivityComponent;
import com.valtavan.app.customer.di2.ActivityModule;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.ui.im.activity.ChatActivity;
import com.valtavan.app.customer.ui.sign.QuickLoginActivity;
import com.valtavan.app.customer.utils.AppUtils;
import com.valtavan.app.customer.utils.PhoneUtils;

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity implements MvpView {

    /**
     * Built in onCreate; callers of getComponent must run after super.onCreate or they get null.
     */
    private ActivityComponent component;
    /**
     * Holds the last dialog from showLoading so hideLoading can cancel it; each showLoading
     * replaces it.
     */
    private ProgressDialog progressDialog;

    private Unbinder unbinder;

    /**
     * Subclass setup hook; this base class never calls it, so each subclass decides when it runs.
     */
    protected abstract void setUp();

    public ActivityComponent getComponent() {
        return component;
    }

    @Override
    public void showLoading() {
        // Cancelling any dialog still showing first keeps repeated showLoading calls from stacking
        // dialogs, because the field would otherwise drop the only reference to the earlier one.
        hideLoading();
        hideKeyboard();
        progressDialog = AppUtils.showProgressDialog(this);
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog was ever shown or it has already closed.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }
    /**
     * Called from BaseFragment.onAttach each time a fragment attaches to this activity; empty here
     * so subclasses can override it.
     */
    public void onFragmentAttached() {}


    private void showSnackbar(String message) {
        // Anchored to the window's content root, so it works whatever layout the subclass sets;
        // the text is then forced white through the snackbar's own text view id.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
        snackbar.show();
    }

    public void hideKeyboard() {
        // Only a focused view supplies the window token the input method needs; with nothing
        // focused the keyboard is left as it is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module gets this activity, and the parent component comes from the application, so
        // the application class must be MvpApp or this cast throws.
        component = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((MvpApp) getApplication())
                        .getAppComponent())
                .build();
    }
    protected int getIntExtra(String key, int defaultValue) {
        return getIntent().getIntExtra(key, defaultValue);
    }
    /** 将以磅（pt）为单位的值转换为像素 */
    protected int ptToPx(int pt) {
        // The int cast truncates, so a result of 20.7 px becomes 20.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, pt,
                getResources().getDisplayMetrics());
    }
    /** 将以 dp 为单位的值转换为像素 */
    protected int dpToPx(int dp) {
        // With a display density of 2.0, 10 dp gives 20 px; any fraction is dropped by the cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
    protected String getStringExtra(String key) {
        return getIntent().getStringExtra(key);
    }
    protected Parcelable getParcelableExtra(String key) {
        return getIntent().getParcelableExtra(key);
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        // A null message falls back to the generic some_error string; an empty string is passed
        // through as is.
        showSnackbar(error == null ? getString(R.string.some_error) : error);
    }

    @Override
    public void showErrorDialog(String error) {
        // Shows a toast rather than a dialog; null falls back to some_error just as showError
        // does.
        Toasty.normal(this, error == null ? getString(R.string.some_error) : error).show();
    }

    public void showCallConfirm(String phone) {
        String phoneNumber ;
        // A null or empty number shows a placeholder label; otherwise PhoneUtils formats it, and
        // the same string is used for both display and the call.
        if (TextUtils.isEmpty(phone))
            phoneNumber = "未知号码";
        else phoneNumber = PhoneUtils.formatPhoneNumber(phone);
        // The call is placed from the dismiss listener, so it runs when the dialog is dismissed.
        ConfirmDialog.newInstance()
                .setTitle("确认呼叫")
                .setHint(phoneNumber)
                .setDismissListener(() -> AppUtils.callPhone(this, phoneNumber))
                .show(getSupportFragmentManager());

    }
    @Override
    public void showErrorRes(int res) {
        // Routing through showErrorDialog makes resource errors appear as toasts, not snackbars.
        showErrorDialog(getString(res));
    }
    @Override
    protected void onResume() {
        super.onResume();

        //下面添加极光分析统计时长
        JAnalyticsInterface.onPageStart(getApplicationContext(), getClass().getCanonicalName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume, so the analytics library can pair
        // the two and time how long the screen was visible.
        JAnalyticsInterface.onPageEnd(this, getClass().getCanonicalName());
    }
    /**
     * 打开聊天界面
     */
    public void openChat(String id, String name) {
        // Characters 8 through 23 of the md5 result, the same derivation BasePresenter.onLogin
        // uses for the IM username, so the chat target matches the name that user logged in with.
        id = AppUtils.md5(id).substring(8, 24);
        // A null getMyInfo means this device is not logged in to JMessage, so a toast is shown
        // instead of opening the chat.
        if (JMessageClient.getMyInfo() != null) {
            startActivity(ChatActivity.newIntent(this,
                    id, "YOUR_JMESSAGE_APP_KEY", name));
        } else
            Toasty.normal(this, "未登录").show();
    }
    @Override
    public void openQuickLogin() {
        startActivity(QuickLoginActivity.newIntent(this));
    }
}
