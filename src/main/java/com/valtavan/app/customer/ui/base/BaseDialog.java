/*
 * Base for the app's dialog fragments: it holds the BaseActivity it is attached to and forwards
 * errors, loading and quick-login calls to it, builds a titleless full-width transparent dialog
 * window, and calls the subclass's initViews once the view exists. The lifecycle drives it:
 * onAttach stores the activity, onViewCreated runs initViews, onDestroy releases any ButterKnife
 * binding, and onDetach drops the activity. show() replaces any fragment already shown under the
 * same tag.
 */
package com.valtavan.app.customer.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.valtavan.app.customer.di.ActivityComponent;

public abstract class BaseDialog extends android.support.v4.app.DialogFragment implements DialogMvpView {

    /**
     * Set only when the host context is a BaseActivity and cleared in onDetach; while it is null
     * every forwarding call below does nothing.
     */
    private BaseActivity activity;
    private Unbinder unbinder;

    /**
     * Null when the dialog is not attached or its host is not a BaseActivity, so callers must
     * check before injecting.
     */
    public ActivityComponent getComponent() {
        if (activity != null) return activity.getComponent();
        else return null;
    }

    protected abstract void initViews(View view);

    /**
     * A subclass that binds views with ButterKnife passes the Unbinder here so onDestroy can
     * release it.
     */
    public void setUnbinder(Unbinder unbinder) {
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
    public void openQuickLogin() {
        if (activity != null) activity.openQuickLogin();
    }

    @Override
    public void showLoading() {
        if (activity != null) activity.showLoading();
    }

    @Override
    public void hideLoading() {
        if (activity != null) activity.hideLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            // Lets the activity know a fragment has attached.
            activity.onFragmentAttached();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No title, a transparent background and a width of MATCH_PARENT leave the look of the
        // dialog to the subclass's own layout.
        RelativeLayout rl = new RelativeLayout(getActivity());
        rl.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rl);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Only outside touches are blocked; back still closes the dialog unless the subclass also
        // calls setCancelable(false).
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the subclass's onCreateView view exists, so initViews can look up its
        // children directly.
        initViews(view);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The old fragment is removed and the new one added in one transaction, so a second show()
        // under the same tag replaces the first rather than stacking two copies.
        FragmentTransaction ft = manager.beginTransaction();
        android.support.v4.app.Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        // A back-stack entry makes back undo this transaction, which removes the dialog.
        ft.addToBackStack(null);
        show(ft, tag);
    }

    /** 以类名为 tag 显示 */
    public void show(FragmentManager manager) {
        // Every instance of a class shares one tag, for example "ConfirmDialog", so showing a
        // second one replaces the first.
        show(manager, getClass().getSimpleName());
    }

    public void dismissDialog() {
        dismiss();
    }
}
