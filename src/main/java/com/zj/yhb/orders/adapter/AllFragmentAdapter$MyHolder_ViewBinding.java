/*
 * Fills the six view fields of AllFragmentAdapter.MyHolder from an item's root view and clears
 * them again in unbind. A lookup that finds no view or a view of the wrong type throws. A second
 * unbind throws because the target reference is gone.
 */
package com.zj.yhb.orders.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class AllFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private AllFragmentAdapter.MyHolder target;

  @UiThread
  public AllFragmentAdapter$MyHolder_ViewBinding(AllFragmentAdapter.MyHolder target, View source) {
    this.target = target;

    // The source is the inflated item view that the holder wraps.
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    target.tv_type_item = Utils.findRequiredViewAsType(source, R.id.tv_type_item, "field 'tv_type_item'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.img_bj = Utils.findRequiredViewAsType(source, R.id.img_bj, "field 'img_bj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFragmentAdapter.MyHolder target = this.target;
    // target is nulled on the next line, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sum = null;
    target.tv_time = null;
    target.tv_yuan = null;
    target.tv_type_item = null;
    target.tv_type = null;
    target.img_bj = null;
  }
}
