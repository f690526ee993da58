/*
 * Feedback form where the user picks one type from the rows of ll_type, fills in the feedback,
 * email and other text fields, and submits them through the presenter. onCreate injects the
 * presenter, binds views and attaches this view, and only then sets up the type rows. On a 200
 * response the presenter calls showResult, which flips vs_result to its second child. The back and
 * done buttons both just call onBackPressed.
 */
package com.valtavan.app.customer.ui.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;

public class FeedActivity extends BaseActivity implements FeedView {

    FeedPresenter<FeedView> presenter;

    @BindView(R.id.vs_result)
    ViewSwitcher vs_result;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.et_feed)
    EditText et_feed;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_other)
    EditText et_other;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    public static Intent createIntent(Context context) {
        return new Intent(context, FeedActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feed);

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
        // Each child of ll_type is cast to TextView, so any other kind of child view there would
        // throw ClassCastException.
        for (int i = 0; i < ll_type.getChildCount(); i++) {
            TextView button = (TextView) ll_type.getChildAt(i);
            final int index = i;
            // Only the tapped type stays selected
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int j = 0; j < ll_type.getChildCount(); j++) {
                        TextView textView = (TextView) ll_type.getChildAt(j);
                        if (index != j) {
                            if (textView.isSelected()) {
                                textView.setSelected(false);
                            }
                        }
                    }
                    // Other rows are deselected before the tapped row is selected, so after any
                    // tap only that row is selected; tapping a row that is already selected keeps
                    // it selected.
                    if (!button.isSelected()) {
                        button.setSelected(true);
                    }
                }
            });
        }
    }

    @Override
    public void showResult() {
        // Advances only while the first child is showing, so a repeated call does not cycle
        // ViewSwitcher back to the form.
        if (vs_result.getCurrentView() != vs_result.getChildAt(1)) {
            vs_result.showNext();
        }
    }

    @OnClick
    void onSubmitClick() {
        // Arguments map in order to the presenter's subject, content, linkman and phone
        // parameters: the email text goes in as linkman and the other field's text as phone.
        presenter.submitFeedback(getFeedType(), et_feed.getText().toString(), et_email.getText().toString(), et_other.getText().toString());
    }

    @OnClick
    void onBackClick() {
        onBackPressed();
    }

    @OnClick
    void onDoneClick() {
        onBackPressed();
    }

    /**
     * Returns the text of the first selected row, or an empty string when none is selected; that
     * value is sent as the subject as is.
     */
    private String getFeedType() {
        for (int i = 0; i < ll_type.getChildCount(); i++) {
            TextView button = (TextView) ll_type.getChildAt(i);
            if (button.isSelected()) {
                return button.getText().toString();
            }
        }
        return "";
    }
}
