/*
 * Connects a FeedActivity to its layout. The constructor finds each required view in source and
 * stores vs_result, btn_submit, the three text fields and ll_type on the activity. Clicks on
 * submit, back and done go to onSubmitClick, onBackClick and onDoneClick through debouncing
 * listeners. The three clicked views are kept so that unbind can remove their listeners after
 * nulling every field, and unbind can run only once.
 */
package com.valtavan.app.customer.ui.feed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class FeedActivity_ViewBinding implements Unbinder {
  private FeedActivity target;

  private View submitView;

  private View backView;

  private View doneView;

  public FeedActivity_ViewBinding(final FeedActivity target, View source) {
    this.target = target;

    View view;
    target.vs_result = Utils.findRequiredViewAsType(source, R.id.vs_result, "field 'vs_result'", ViewSwitcher.class);
    // One view serves both as the btn_submit field and as the submit click target, so it is looked
    // up once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmitClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    target.et_feed = Utils.findRequiredViewAsType(source, R.id.et_feed, "field 'et_feed'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_other = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'et_other'", EditText.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedActivity target = this.target;
    // Clearing target first makes any later unbind throw here rather than call setOnClickListener
    // on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vs_result = null;
    target.btn_submit = null;
    target.et_feed = null;
    target.et_email = null;
    target.et_other = null;
    target.ll_type = null;

    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
