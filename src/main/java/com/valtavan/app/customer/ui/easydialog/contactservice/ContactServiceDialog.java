/*
 * Dialog that reuses the shared common dialog layout, binds its views through the generated
 * binding class, sets its own title and confirm labels, and closes itself when the cancel view is
 * clicked.
 */
package com.valtavan.app.customer.ui.easydialog.contactservice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseDialog;

/**
 * 联系客服
 */
public class ContactServiceDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The generic dialog_common layout is reused, so its title and button labels come from
        // initViews rather than from the layout.
        View bindView = inflater.inflate(R.layout.dialog_common, container, false);
        // Views are bound only while a base activity is present; the unbinder is handed to the
        // base class to release later.
        if (getBaseActivity() != null) {
            Unbinder unbinder = ButterKnife.bind(this, bindView);
            setUnbinder(unbinder);
        }
        return bindView;
    }


    @Override
    protected void initViews(View bindView) {

        tv_title.setText("联系客服");
        tv_confirm.setText("拨打电话");

    }


    /**
     * The annotation carries no ids here; the binding class wires the tv_cancel view to this
     * method.
     */
    @OnClick
    void onCancelClick() {
        dismissDialog();
    }

    @OnClick
    void onConfirmClick() {

    }

}
