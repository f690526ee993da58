/*
 * The settings screen for the current account. It shows the phone number with its middle masked, a
 * fixed version label, the cache size, and whether the login and pay passwords are set. Each row
 * opens another screen, an update check, a share sheet or a sign-out confirmation. Data comes in
 * two ways: onResume asks the presenter for the phone, and the presenter calls back
 * showSettingsInfo, while setUp runs an Rx chain through the presenter's data manager to fill the
 * two password labels. PasswordSetEvent posts on the EventBus flip a label to "set" without a
 * reload. finish always returns RESULT_OK, with a sign_out flag after a confirmed sign-out.
 */
package com.valtavan.app.customer.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.allen.library.SuperTextView;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.about.AboutActivity;
import com.valtavan.app.customer.ui.agreement.AgreementActivity;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.changephone.ChangePhoneActivity;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.ui.easydialog.NewVersionComingDialog;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdActivity;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.support.design.widget.BottomSheetDialog;
import es.dmoral.toasty.Toasty;

public class SettingsActivity extends BaseActivity implements SettingsView {
    /**
     * Injected in onCreate before any use. It must be a SettingsPresenterImpl, because setUp and
     * loadPasswordStatus cast it to reach the data manager and its CompositeDisposable; any other
     * implementation would throw ClassCastException.
     */
    @Inject
    SettingsPresenter<SettingsView> presenter;
    @BindView(R.id.stv_change_phone)
    SuperTextView stv_change_phone;
    @BindView(R.id.stv_version)
    SuperTextView stv_version;
    @BindView(R.id.stv_cache)
    SuperTextView stv_cache;
    @BindView(R.id.login_pwd)
    SuperTextView login_pwd;
    @BindView(R.id.pay_pwd)
    SuperTextView pay_pwd;
    /**
     * Built on the first share tap and reused on later taps. It stays null until then, so only
     * code that runs after shareClick may touch it.
     */
    private BottomSheetDialog shareDialog;
    /**
     * Becomes true only inside the sign-out confirmation, just before finish reads it to add the
     * sign_out extra.
     */
    private boolean signedOut;

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    /**
     * Every platform gets the same title, text, link and bundled image. Only the platform name
     * changes, and the result comes back through shareListener.
     */
    private void share(String platform) {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle("乐家租房");
        shareParams.setText("打破传统，坐等房源上门，租房上乐家，好房找到你");
        shareParams.setShareType(3);
        shareParams.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.valtavan.app.customer");
        shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.push));
        JShareInterface.share(platform, shareParams, shareListener);
    }

    /**
     * Share results are reported as toasts. Only a successful share closes the sheet; on error or
     * cancel the sheet stays open so the user can pick another platform.
     */
    private PlatActionListener shareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // shareDialog is non-null here, because share is only reached from the dialog's own
            // item listeners.
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
            Toasty.normal(SettingsActivity.this, "分享成功").show();
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable) {
            Toasty.normal(SettingsActivity.this, "分享失败").show();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Toasty.normal(SettingsActivity.this, "分享取消").show();
        }
    };

    @Override
    public void showSettingsInfo(String mobileNumber) {
        // A null or empty number leaves the phone row as it was, but the version and cache labels
        // below are still refreshed.
        if (!TextUtils.isEmpty(mobileNumber)) {
            // The first three characters are kept, the middle is replaced by four stars and
            // everything from index 7 on is kept, so "12345678901" becomes "123****8901". The
            // input needs at least seven characters for substring to succeed.
            String frist = mobileNumber.substring(0, 3);
            String end = mobileNumber.substring(7, mobileNumber.length());
            StringBuilder builder = new StringBuilder();
            builder.append(frist);
            builder.append("****");
            builder.append(end);
            stv_change_phone.setRightString(builder.toString());
        }
        // The version label is a fixed string here, not read from the package, so it has to be
        // edited by hand on each release.
        stv_version.setRightString("2.1.0");
        long size = 0;
        // Adds up File.length of each direct entry in the app's cache directory; subdirectory
        // contents are not walked.
        for (File file : getCacheDir().listFiles()) {
            size += file.length();
        }
        // Bytes are shown as kilobytes with one decimal in the device locale; for example 3072
        // bytes gives 3072 / 1024 = 3.0, shown as "3.0 KB".
        stv_cache.setRightString(String.format(Locale.getDefault(), "%.1f KB", size * 1.0f / 1024));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, or the required views are not found
        // and binding throws.
        setContentView(R.layout.activity_settings);
        // Injection has to come before attachView and setUp, because both use presenter.
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        // The view is attached before any presenter call, since loadUserPhone calls back into this
        // view.
        presenter.attachView(this);
        // Registered here and unregistered in onDestroy, so password events are received for the
        // whole life of the activity, including while another screen is on top.
        EventBus.getDefault().register(this);
        // setUp runs once per creation and loads the password labels.
        setUp();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events reaching a destroyed activity and lets
        // the EventBus drop its reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the labels can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(PasswordSetEvent event) {
        // Only the exact string "1" marks the login password; any other type, null included, marks
        // the pay password.
        if ("1".equals(event.getType())) {
            login_pwd.setRightString("已设置");
        } else {
            pay_pwd.setRightString("已设置");
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so a phone number changed in ChangePhoneActivity is
        // shown when the user comes back.
        super.onResume();
        presenter.loadUserPhone();
    }

    @Override
    public void finish() {
        // A fresh intent is returned even without the flag, so the caller always gets RESULT_OK
        // with a non-null data intent.
        Intent intent = new Intent();
        if (signedOut) {
            intent.putExtra("sign_out", true);
        }
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * 查询服务器查询是否设置了密码
     */
    public void loadPasswordStatus(String userId) {

        // The disposable is stored in the presenter's CompositeDisposable, which ties its lifetime
        // to the presenter rather than to this activity.
        CompositeDisposable compositeDisposable = ((SettingsPresenterImpl<SettingsView>) presenter).getCompositeDisposable();

        // The connectivity check runs first. When offline, an error is shown and the filter drops
        // the value, so no request is made. When online, flatMap fetches the current user on the
        // io scheduler and delivers the response on the main thread.
        compositeDisposable.add(((SettingsPresenterImpl<SettingsView>) presenter).getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (!aBoolean) {
                            // The error is shown only for a false value; the filter below then
                            // stops the chain, so neither the request nor the subscriber runs.
                            showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {

                    }
                }).flatMap(new Function<Boolean, Observable<ApiResponse<User>>>() {
                    @Override
                    public Observable<ApiResponse<User>> apply(Boolean aBoolean) {
                        // The current user's record is fetched from the server, and its password
                        // fields drive the two labels.
                        return ((SettingsPresenterImpl<SettingsView>) presenter).getDataManager().getPersonalInfo(((SettingsPresenterImpl<SettingsView>) presenter).getDataManager().getCurrentUser().getUserId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                }).subscribe(new Consumer<ApiResponse<User>>() {
                    @Override
                    public void accept(ApiResponse<User> userApiResponse) {
                        System.out.println(userApiResponse);
                        // The body's code field decides the branch: 200 updates both labels and
                        // 400 opens quick login. Any other code is ignored and the labels keep
                        // their previous text.
                        switch (userApiResponse.getCode()) {
                            case 200:
                                User user = userApiResponse.getData();
                                String password = user.getPassword();
                                String payPassword = user.getPayPassword();
                                Log.e("zqshow", "password" + (password != null ? " set" : " not set"));
                                // A null field means not set, and the label shows the prompt to
                                // set it; any non-null value, an empty string included, counts as
                                // set.
                                if (password == null) {
                                    login_pwd.setRightString("设置");
                                } else {
                                    login_pwd.setRightString("已设置");
                                }

                                if (payPassword == null) {
                                    pay_pwd.setRightString("设置");
                                } else {
                                    pay_pwd.setRightString("已设置");
                                }
                                break;
                            case 400:
                                // A 400 code sends the user to log in again instead of updating
                                // the labels.
                                openQuickLogin();
                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        System.out.println("error message = " + throwable.getMessage());
                        showError(throwable.getMessage());
                    }
                }));
    }

    @Override
    protected void setUp() {
        Log.e("userid", ((SettingsPresenterImpl<SettingsView>) presenter).getDataManager().getCurrentUser().getUserId());
        loadPasswordStatus(((SettingsPresenterImpl<SettingsView>) presenter).getDataManager().getCurrentUser().getUserId());
    }

    @OnClick
    void onAboutUsClick() {
        startActivity(AboutActivity.newIntent(this));
    }

    @OnClick
    void onBackClick() {
        onBackPressed();
    }

    @OnClick
    void onCacheClick() {

        // Only the label is reset to "0.0 KB"; showSettingsInfo recomputes it from the cache
        // directory on the next onResume.
        stv_cache.setRightString(String.format(Locale.getDefault(), "%.1f KB", 0f));

        Toasty.normal(SettingsActivity.this, "清除缓存成功").show();
    }

    @OnClick
    void onChangeCellphoneNumberClick() {
        startActivity(ChangePhoneActivity.newIntent(this));
    }

    @OnClick
    void onCheckForUpdateClick() {
        // Each of the two listener callbacks below hides this indicator, so the indicator never
        // stays on screen after the check finishes.
        showLoading();
        new com.github.javiersantos.appupdater.AppUpdaterUtils(this)
                .setUpdateFrom(com.github.javiersantos.appupdater.enums.UpdateFrom.JSON)
                .setUpdateJSON(com.valtavan.app.customer.utils.AppUtils.server("http://appc.rental.example/consumer/version/versionUpdate"))
                .withListener(new com.github.javiersantos.appupdater.AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onFailed(com.github.javiersantos.appupdater.enums.AppUpdaterError throwable) {
                        hideLoading();
                        // The toast is posted with runOnUiThread so it appears on the main thread
                        // whichever thread the library calls onFailed on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toasty.normal(SettingsActivity.this, "服务器错误，请稍后再试").show();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(com.github.javiersantos.appupdater.objects.Update versionInfo, Boolean aBoolean) {
                        hideLoading();
                        // The dialog is shown only when an update is available and the activity is
                        // not finishing; both other cases fall through to the "no new version"
                        // toast.
                        if (!isFinishing() && aBoolean) {
                            NewVersionComingDialog.newInstance(versionInfo.getLatestVersion(), versionInfo.getLatestVersionCode(), versionInfo.getReleaseNotes(), versionInfo.getUrlToDownload(), versionInfo.getTitle()).show(getSupportFragmentManager());
                        } else {
                            Toasty.normal(SettingsActivity.this, "没有发现最新版本").show();
                        }
                    }
                }).start();
    }

    @OnClick
    void onServiceAgreementClick() {
        startActivity(AgreementActivity.newIntent(this));
    }

    @OnClick
    void onSignOutClick() {
        ConfirmDialog
                .newInstance()
                .setHint("确定退出登录？")
                .setDismissListener(new ConfirmDialog.DismissListener() {
                    @Override
                    public void onDismissed() {
                        // This runs on dismissal of the confirmation. signedOut has to be set
                        // before finish, because finish reads it to add the sign_out extra.
                        presenter.logout();
                        signedOut = true;
                        finish();
                    }
                })
                .show(getSupportFragmentManager());
    }

    @OnClick
    void setLogin_pwd() {
        Intent intent = new Intent(this, SetLoginPwdActivity.class);
        // Both password screens get pwdpattern 1. The labels here change through onMainEventBus,
        // not through an activity result.
        intent.putExtra("pwdpattern", 1);
        startActivity(intent);
    }

    @OnClick
    void setPay_pwd() {
        Intent intent = new Intent(this, SetPayPwdActivity.class);
        intent.putExtra("pwdpattern", 1);
        startActivity(intent);
    }

    @OnClick
    void shareClick() {
        // The sheet and its listeners are built only once; later taps reuse the same dialog and
        // the same click handlers.
        if (shareDialog == null) {
            shareDialog = new BottomSheetDialog(this);
            shareDialog.setContentView(R.layout.dialog_share);
            // The item views are looked up from the window's root, because the content was set on
            // the dialog and not on this activity.
            View mRootView = shareDialog.getWindow().getDecorView().getRootView();
            TextView mTvWeChat = mRootView.findViewById(R.id.tv_wechat);
            TextView mTvMoments = mRootView.findViewById(R.id.tv_moments);
            TextView mTvQQ = mRootView.findViewById(R.id.tv_qq);
            TextView mTvQzone = mRootView.findViewById(R.id.tv_qq_zone);
            TextView mTvWeibo = mRootView.findViewById(R.id.tv_weibo);
            Button mBtnCancel = mRootView.findViewById(R.id.btn_cancel);
            mTvWeChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(Wechat.Name);
                }
            });
            mTvMoments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(WechatMoments.Name);
                }
            });
            mTvQQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(QQ.Name);
                }
            });
            mTvQzone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(QZone.Name);
                }
            });
            mTvWeibo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(SinaWeibo.Name);
                }
            });
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareDialog.isShowing()) {
                        shareDialog.dismiss();
                    }
                }
            });
        }
        // The isShowing check keeps a repeated tap from calling show on a sheet that is already
        // visible.
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }
}
