/*
 * Connects the three TextView fields of a ReadFragmentAdapter row holder to their views in the
 * row, and detaches them later. Each required lookup throws if its id is missing or the view is
 * not a TextView, naming the field in the message.
 */
package com.zj.yhb.orders.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class ReadFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private ReadFragmentAdapter.MyHolder target;

  @UiThread
  public ReadFragmentAdapter$MyHolder_ViewBinding(ReadFragmentAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tv_red'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes a second unbind fail at the check above instead of clearing the
    // fields again.
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_red = null;
  }
}
