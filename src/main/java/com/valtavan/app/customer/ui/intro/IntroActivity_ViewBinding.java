/*
 * Connects IntroActivity's pager and start button to the inflated layout and routes the button's
 * clicks to onStartClick through a debouncing listener. Utils fails if either view is missing or
 * has the wrong type. unbind clears both fields and the click listener, and may run only once.
 */
package com.valtavan.app.customer.ui.intro;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  /**
   * Kept so that unbind can remove the click listener from the start button.
   */
  private View startButtonView;

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'onStartClick'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", Button.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClick();
      }
    });
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.btn_start = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
