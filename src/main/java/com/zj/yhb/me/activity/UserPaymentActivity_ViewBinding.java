/*
 * Wires the UserPaymentActivity fields to their views by id and routes taps on the pay button to
 * onClick; unbind undoes both. The one-argument constructor searches the activity's decor view,
 * and unbind may run only once.
 */
package com.zj.yhb.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.yhb.R;
import com.zj.yhb.view.TitleBarView;

public class UserPaymentActivity_ViewBinding implements Unbinder {
  private UserPaymentActivity target;

  /**
   * Kept so unbind can detach the click listener set on the pay button.
   */
  private View tvZfView;

  @UiThread
  public UserPaymentActivity_ViewBinding(UserPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPaymentActivity_ViewBinding(final UserPaymentActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.wx_cb = Utils.findRequiredViewAsType(source, R.id.wx_cb, "field 'wx_cb'", CheckBox.class);
    target.wx_zfb_cb = Utils.findRequiredViewAsType(source, R.id.wx_zfb_cb, "field 'wx_zfb_cb'", CheckBox.class);
    target.wx_lq_cb = Utils.findRequiredViewAsType(source, R.id.wx_lq_cb, "field 'wx_lq_cb'", CheckBox.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    View view;
    // The pay button is looked up once and serves both as the tv_zf field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_zf, "field 'tv_zf' and method 'onClick'");
    target.tv_zf = Utils.castView(view, R.id.tv_zf, "field 'tv_zf'", TextView.class);
    tvZfView = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap does not
    // run pay() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPaymentActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.wx_cb = null;
    target.wx_zfb_cb = null;
    target.wx_lq_cb = null;
    target.et_money = null;
    target.tv_zf = null;
    target.tv_my = null;

    // Detaching the listener stops the view from holding this binding and, through it, the
    // activity.
    tvZfView.setOnClickListener(null);
    tvZfView = null;
  }
}
