/*
 * ButterKnife binder for PaymentActivity. Its constructor looks up the title bar, the three
 * payment boxes, the amount text and the pay button in the given view, stores them in the
 * activity's fields, and routes pay-button clicks to PaymentActivity.onClick. unbind reverses this
 * and may be called only once, because the first call clears the target.
 */
package com.zj.yhb.second.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.yhb.R;
import com.zj.yhb.view.TitleBarView;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View tvPayView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The one-argument form searches the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // name only labels that error.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.wx_cb = Utils.findRequiredViewAsType(source, R.id.wx_cb, "field 'wx_cb'", CheckBox.class);
    target.wx_zfb_cb = Utils.findRequiredViewAsType(source, R.id.wx_zfb_cb, "field 'wx_zfb_cb'", CheckBox.class);
    target.wx_lq_cb = Utils.findRequiredViewAsType(source, R.id.wx_lq_cb, "field 'wx_lq_cb'", CheckBox.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, which limits
    // repeated pay() calls from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.wx_cb = null;
    target.wx_zfb_cb = null;
    target.wx_lq_cb = null;
    target.tv_money = null;

    // Removing the listener stops the kept button from calling back into the released activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
