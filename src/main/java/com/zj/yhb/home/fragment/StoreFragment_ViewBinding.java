/*
 * Fills StoreFragment's two list fields, xrv and xrv1, from the views with those ids under the
 * root, and fails if either view is missing. unbind clears both fields and the stored target, and
 * the null check on target makes a second unbind throw IllegalStateException instead of running
 * again.
 */
package com.zj.yhb.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.yhb.R;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  @UiThread
  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.xrv1 = Utils.findRequiredViewAsType(source, R.id.xrv1, "field 'xrv1'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.xrv1 = null;
  }
}
