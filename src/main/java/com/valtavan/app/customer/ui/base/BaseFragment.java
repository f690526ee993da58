/*
 * Gives fragments the same MvpView surface as BaseActivity by forwarding errors and login
 * navigation to the hosting BaseActivity. The host is captured in onAttach and cleared in
 * onDetach. Outside that span, or under a host that is not a BaseActivity, getComponent returns
 * null and the forwarded calls do nothing. Loading dialogs are kept per fragment rather than
 * forwarded, and onViewCreated hands the inflated view to the subclass's initView.
 */
package com.valtavan.app.customer.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.Unbinder;

import com.valtavan.app.customer.di.ActivityComponent;
import com.valtavan.app.customer.utils.AppUtils;

public abstract class BaseFragment extends android.support.v4.app.Fragment implements MvpView {

    /**
     * Set only when the host context is a BaseActivity; any other host leaves it null.
     */
    private BaseActivity activity;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    public ActivityComponent getComponent() {
        if (activity != null) return activity.getComponent();
        else return null;
    }

    protected abstract void initView(View view);

    public void setUnBinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    @Override
    public void showError(String error) {
        if (activity != null) activity.showError(error);
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void showErrorDialog(String error) {
        if (activity != null) activity.showErrorDialog(error);

    }

    @Override
    public void showErrorRes(int res) {
        if (activity != null) activity.showErrorRes(res);
    }

    @Override
    public void showLoading() {
        hideLoading();
        // Unlike BaseActivity.showLoading, this does not hide the keyboard.
        progressDialog = AppUtils.showProgressDialog(getContext());
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }
    @Override
    public void openQuickLogin() {
        if (activity != null) activity.openQuickLogin();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onDestroy() {
        // Unbinding happens in onDestroy rather than onDestroyView, so bound views stay referenced
        // until the fragment itself is destroyed.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }
}
