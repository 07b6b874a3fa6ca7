/*
 * Connects the three TextView fields of a ProceedFragmentAdapter row holder to their views in the
 * row, and detaches them later. ButterKnife.bind on the holder and its item view runs the
 * constructor; unbind throws once the reference is already cleared, so it can succeed only once.
 */
package com.zj.yhb.orders.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class ProceedFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private ProceedFragmentAdapter.MyHolder target;

  @UiThread
  public ProceedFragmentAdapter$MyHolder_ViewBinding(ProceedFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProceedFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    target.tv_sum = null;
    target.tv_time = null;
    target.tv_type = null;
  }
}
