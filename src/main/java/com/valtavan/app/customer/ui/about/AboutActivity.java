/*
 * Shows an About screen. On creation it injects its presenter, binds views, attaches the presenter
 * and writes a fixed version string into tv_version. The back view calls onBackPressed, and the
 * service view passes a fixed number to AppUtils.dialPhone. The presenter is detached in onDestroy
 * before the base class tears down.
 */
package com.valtavan.app.customer.ui.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.utils.AppUtils;

public class AboutActivity extends BaseActivity implements AboutMvpView {

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    AboutMvpPresenter<AboutMvpView> presenter;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void setUp() {
        tv_version.setText("2.1.0");
    }

    @OnClick
    void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Injection must run before attachView, because only the injector sets presenter. Binding
        // must come before setUp, which writes to tv_version.
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setUp();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick
    void onServiceClick() {
        AppUtils.dialPhone(this, "4000000000");
    }
}
