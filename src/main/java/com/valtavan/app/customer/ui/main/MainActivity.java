/*
 * Main screen that has its presenter injected, attaches itself as the presenter's view and starts
 * it, then detaches it when the activity is destroyed.
 */
package com.valtavan.app.customer.ui.main;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;

public class MainActivity extends BaseActivity implements MainView {

    MainPresenter<MainView> mPresenter;

    @Override
    protected void setUp() {
        mPresenter.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Injection must run before attachView, because mPresenter stays null until the component
        // fills it.
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));

        mPresenter.attachView(this);

        setUp();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

}
