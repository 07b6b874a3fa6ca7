/*
 * Fills the five view fields of EvaluationFragmentAdapter.MyHolder from an item's root view and
 * nulls them in unbind. A missing view or a view of the wrong type makes the lookup throw. Calling
 * unbind twice throws IllegalStateException.
 */
package com.zj.yhb.orders.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class EvaluationFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private EvaluationFragmentAdapter.MyHolder target;

  @UiThread
  public EvaluationFragmentAdapter$MyHolder_ViewBinding(EvaluationFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    // source is the row view passed to the holder's constructor.
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    target.tv_type_item = Utils.findRequiredViewAsType(source, R.id.tv_type_item, "field 'tv_type_item'", TextView.class);
    target.order_rate = Utils.findRequiredViewAsType(source, R.id.order_rate, "field 'order_rate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationFragmentAdapter.MyHolder target = this.target;
    // This check depends on target being nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sum = null;
    target.tv_time = null;
    target.tv_yuan = null;
    target.tv_type_item = null;
    target.order_rate = null;
  }
}
