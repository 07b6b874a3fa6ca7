/*
 * Attaches the five views of one coupon row to a CouponsFragmentAdapter.ViewHolder and later
 * detaches them. The constructor finds each view by id inside the row's root view, checks it has
 * the expected widget type, and stores it in the matching holder field. unbind nulls those same
 * fields and drops the holder reference, so each binding can be cleared only once.
 */
package com.zj.yhb.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class CouponsFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponsFragmentAdapter.ViewHolder target;

  @UiThread
  public CouponsFragmentAdapter$ViewHolder_ViewBinding(CouponsFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, naming the field in the message.
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    target.tv_type_item = Utils.findRequiredViewAsType(source, R.id.tv_type_item, "field 'tv_type_item'", TextView.class);
    target.iv_lose = Utils.findRequiredViewAsType(source, R.id.iv_lose, "field 'iv_lose'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.iv_adding = Utils.findRequiredViewAsType(source, R.id.iv_adding, "field 'iv_adding'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsFragmentAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding fails, because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yuan = null;
    target.tv_type_item = null;
    target.iv_lose = null;
    target.tv_number = null;
    target.iv_adding = null;
  }
}
