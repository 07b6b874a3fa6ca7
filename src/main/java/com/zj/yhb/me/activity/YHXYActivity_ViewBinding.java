/*
 * Assigns YHXYActivity's titleBarView from the inflated hierarchy and clears it on unbind, so the
 * activity's field is only valid between construction and unbind.
 */
package com.zj.yhb.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.yhb.R;
import com.zj.yhb.view.TitleBarView;

public class YHXYActivity_ViewBinding implements Unbinder {
  private YHXYActivity target;

  @UiThread
  public YHXYActivity_ViewBinding(YHXYActivity target) {
    // With no explicit root, the window's decor view is searched, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YHXYActivity_ViewBinding(YHXYActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHXYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
  }
}
