/*
 * Connects bt_1 to Test1Activity.onClick through a debouncing listener and removes that link again
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.zj.yhb.test.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class Test1Activity_ViewBinding implements Unbinder {
  private Test1Activity target;

  private View btn1View;

  @UiThread
  public Test1Activity_ViewBinding(Test1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Test1Activity_ViewBinding(final Test1Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no bt_1, so a missing button fails at bind time, not on the first
    // click.
    view = Utils.findRequiredView(source, R.id.bt_1, "method 'onClick'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Test1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
  }
}
