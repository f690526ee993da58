/*
 * Screen where the user picks one cancellation reason from the rows of ll_reasons and confirms
 * cancelling the demand whose id arrives as the "demand_id" intent extra. onCreate injects the
 * presenter, binds views and attaches this view before setUp wires the row listeners, so both the
 * presenter and ll_reasons exist by then. Confirm passes the id and the selected reason text to
 * the presenter. On success the presenter calls showCancelSuccess, which sets cancelSuccess so
 * that onBackPressed returns RESULT_OK before closing.
 */
package com.valtavan.app.customer.ui.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.utils.AppUtils;

public class CancelActivity extends BaseActivity implements CancelView {

    /**
     * Assigned by CancelActivityMembersInjector during getComponent().inject; it is
     * package-private so the injector can write it.
     */
    CancelPresenter<CancelView> presenter;
    @BindView(R.id.ll_reasons)
    LinearLayout ll_reasons;

    /**
     * Set only by showCancelSuccess and read by onBackPressed; while it is false the caller gets
     * the activity's default result.
     */
    private boolean cancelSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cancel);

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

    @Override
    protected void setUp() {
        // Each child of ll_reasons is cast to TextView, so any other kind of child view in that
        // layout would throw ClassCastException here.
        for (int i = 0; i < ll_reasons.getChildCount(); i++) {
            final int index = i;
            TextView textView = (TextView) ll_reasons.getChildAt(i);
            // Only the tapped reason stays selected
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int j = 0; j < ll_reasons.getChildCount(); j++) {
                        TextView textView = (TextView) ll_reasons.getChildAt(j);
                        if (index == j) {
                            if (!textView.isSelected()) {
                                textView.setSelected(true);
                            }
                        } else {
                            if (textView.isSelected()) {
                                textView.setSelected(false);
                            }
                        }
                    }
                }
            });
        }
    }

    @OnClick
    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Report a successful cancellation to the caller
        if (cancelSuccess) {
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @OnClick
    void onConfirmClick() {
        // If the extra is missing, id falls back to 0 and is still sent to the presenter.
        int id = getIntent().getIntExtra("demand_id", 0);
        presenter.cancelDemand(id, getSelectedReason());
    }

    @Override
    public void showCancelSuccess() {
        cancelSuccess = true;
        AppUtils.showSuccessToast(CancelActivity.this, "取消成功");
        onBackPressed();
    }

    /**
     * Returns the text of the first selected row, or null when none is selected; the presenter's
     * empty-reason check then stops the request and shows a dialog.
     */
    private String getSelectedReason() {
        for (int i = 0; i < ll_reasons.getChildCount(); i++) {
            TextView textView = (TextView) ll_reasons.getChildAt(i);
            if (textView.isSelected()) {
                return textView.getText().toString();
            }
        }
        return null;
    }
}
