/*
 * ButterKnife binder for SettingsActivity. The constructor looks up ten views by id, each
 * required, so a missing id throws while binding. It stores the five label rows into the
 * activity's fields and gives all ten views a debouncing click listener that calls the matching
 * activity method. Each view reference is kept so that unbind can clear its listener. unbind nulls
 * the activity fields and listeners, and a second call throws IllegalStateException.
 */
package com.valtavan.app.customer.ui.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.valtavan.app.customer.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null here means the bindings were already
     * released.
     */
    private SettingsActivity target;
    private View changePhoneView;
    private View versionView;
    private View cacheView;
    private View loginPwdView;
    private View payPwdView;
    private View aboutUsView;
    private View serviceAgreementView;
    private View shareView;
    private View signOutView;
    private View backView;

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the view or its type
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.stv_change_phone, "field 'stv_change_phone' and method 'onChangeCellphoneNumberClick'");
        target.stv_change_phone = Utils.castView(view, R.id.stv_change_phone, "field 'stv_change_phone'", SuperTextView.class);
        changePhoneView = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before the first click has
        // been handled, so rapid taps do not open screens twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeCellphoneNumberClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_version, "field 'stv_version' and method 'onCheckForUpdateClick'");
        target.stv_version = Utils.castView(view, R.id.stv_version, "field 'stv_version'", SuperTextView.class);
        versionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckForUpdateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_cache, "field 'stv_cache' and method 'onCacheClick'");
        target.stv_cache = Utils.castView(view, R.id.stv_cache, "field 'stv_cache'", SuperTextView.class);
        cacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCacheClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_pwd, "field 'login_pwd' and method 'setLogin_pwd'");
        target.login_pwd = Utils.castView(view, R.id.login_pwd, "field 'login_pwd'", SuperTextView.class);
        loginPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLogin_pwd();
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_pwd, "field 'pay_pwd' and method 'setPay_pwd'");
        target.pay_pwd = Utils.castView(view, R.id.pay_pwd, "field 'pay_pwd'", SuperTextView.class);
        payPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setPay_pwd();
            }
        });
        // The next five views are click targets only; the activity holds no field for them, so
        // only their listeners need releasing.
        view = Utils.findRequiredView(source, R.id.stv_about_us, "method 'onAboutUsClick'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAboutUsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_service_agreement, "method 'onServiceAgreementClick'");
        serviceAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onServiceAgreementClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_share, "method 'shareClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_out, "method 'onSignOutClick'");
        signOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignOutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // The target is nulled before the work below, so a second unbind hits this check and
        // throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops it from keeping the view tree reachable after
        // unbinding.
        target.stv_change_phone = null;
        target.stv_version = null;
        target.stv_cache = null;
        target.login_pwd = null;
        target.pay_pwd = null;

        // Removing each listener breaks the link from the view back to the activity, because the
        // anonymous listeners capture target.
        changePhoneView.setOnClickListener(null);
        changePhoneView = null;
        versionView.setOnClickListener(null);
        versionView = null;
        cacheView.setOnClickListener(null);
        cacheView = null;
        loginPwdView.setOnClickListener(null);
        loginPwdView = null;
        payPwdView.setOnClickListener(null);
        payPwdView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        serviceAgreementView.setOnClickListener(null);
        serviceAgreementView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        signOutView.setOnClickListener(null);
        signOutView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
