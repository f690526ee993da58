/*
 * Binds the progress screen's two text views and its completion button by id. One debouncing
 * listener on the button runs close and then txComplete, and unbind clears the fields and the
 * listener and throws if it is called twice.
 */
package com.valtavan.app.customer.ui.tixian;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class TixianProgressActivity_ViewBinding implements Unbinder {
  private TixianProgressActivity target;

  private View btTxCompleteView;

  public TixianProgressActivity_ViewBinding(final TixianProgressActivity target, View source) {
    this.target = target;

    View view;
    target.tv_aliname = Utils.findRequiredViewAsType(source, R.id.tv_aliname, "field 'tv_aliname'", TextView.class);
    target.tv_txamount = Utils.findRequiredViewAsType(source, R.id.tv_txamount, "field 'tv_txamount'", TextView.class);
    // Both click methods are tied to this one required button, so a single click invokes both of
    // them in order.
    view = Utils.findRequiredView(source, R.id.bt_txcomplete, "field 'bt_txcomplete', method 'close', and method 'txComplete'");
    target.bt_txcomplete = Utils.castView(view, R.id.bt_txcomplete, "field 'bt_txcomplete'", Button.class);
    btTxCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
        target.txComplete();
      }
    });
  }

  @Override
  public void unbind() {
    TixianProgressActivity target = this.target;
    // target is nulled first, so a repeated unbind fails at once instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_aliname = null;
    target.tv_txamount = null;
    target.bt_txcomplete = null;

    btTxCompleteView.setOnClickListener(null);
    btTxCompleteView = null;
  }
}
