/*
 * Attaches the fragment's coupon list, total label and buy button to CouponsFragment's fields by
 * id, and clears them again. The constructor must run on the UI thread with the fragment's
 * inflated root. unbind nulls the three fields and forgets the fragment, and a repeated unbind
 * throws.
 */
package com.zj.yhb.second.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.yhb.R;

public class CouponsFragment_ViewBinding implements Unbinder {
  private CouponsFragment target;

  @UiThread
  public CouponsFragment_ViewBinding(CouponsFragment target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks this id or holds another widget type, so a layout
    // change breaks binding here first.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_yhjsc_buy = Utils.findRequiredViewAsType(source, R.id.tv_yhjsc_buy, "field 'tv_yhjsc_buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_money = null;
    target.tv_yhjsc_buy = null;
  }
}
