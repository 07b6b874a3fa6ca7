/*
 * Connects each TextView field of a FailureFragmentAdapter row holder to its view in the row, and
 * detaches them later. The constructor runs when ButterKnife.bind receives the holder and its item
 * view; unbind nulls the held reference first, so only one call succeeds, and then nulls every
 * field.
 */
package com.zj.yhb.orders.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class FailureFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private FailureFragmentAdapter.MyHolder target;

  @UiThread
  public FailureFragmentAdapter$MyHolder_ViewBinding(FailureFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws here; the quoted text names the field
    // in that error.
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.order_rate = Utils.findRequiredViewAsType(source, R.id.order_rate, "field 'order_rate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailureFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bank = null;
    target.tv_bank_name = null;
    target.tv_time = null;
    target.tv_sum = null;
    target.order_rate = null;
  }
}
