/*
 * Connects the four TextView fields of a WithdrawalFragmentAdapter row holder to their views in
 * the row, and detaches them later. The constructor runs from ButterKnife.bind with the holder and
 * its item view; every lookup throws if the id is missing or the view is not a TextView. unbind
 * throws once the reference is cleared, so only the first call nulls the fields.
 */
package com.zj.yhb.orders.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class WithdrawalFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private WithdrawalFragmentAdapter.MyHolder target;

  @UiThread
  public WithdrawalFragmentAdapter$MyHolder_ViewBinding(WithdrawalFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.order_rate = Utils.findRequiredViewAsType(source, R.id.order_rate, "field 'order_rate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bank_name = null;
    target.tv_sum = null;
    target.tv_time = null;
    target.order_rate = null;
  }
}
