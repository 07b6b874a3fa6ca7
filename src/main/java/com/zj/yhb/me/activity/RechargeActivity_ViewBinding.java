/*
 * Binds RechargeActivity's views and its pay click. The constructor finds each required view by id
 * and stores it in the activity's fields, and it fails when a view is missing or has the wrong
 * type. It also wraps tv_pay's click in a debouncing listener that forwards to onClick. unbind
 * clears those fields and the listener, and it can run only once.
 */
package com.zj.yhb.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.yhb.R;
import com.zj.yhb.view.TitleBarView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view7f0802bf;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The one-argument form searches the activity window's decor view for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.wx_cb = Utils.findRequiredViewAsType(source, R.id.wx_cb, "field 'wx_cb'", CheckBox.class);
    target.wx_zfb_cb = Utils.findRequiredViewAsType(source, R.id.wx_zfb_cb, "field 'wx_zfb_cb'", CheckBox.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view7f0802bf = view;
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
    RechargeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.wx_cb = null;
    target.wx_zfb_cb = null;
    target.et_money = null;

    view7f0802bf.setOnClickListener(null);
    view7f0802bf = null;
  }
}
