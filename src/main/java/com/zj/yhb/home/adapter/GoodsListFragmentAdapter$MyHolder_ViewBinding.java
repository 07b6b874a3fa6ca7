/*
 * Binds the single riv image view of a GoodsListFragmentAdapter.MyHolder, and releases it. The
 * constructor throws if the row lacks a RoundedRatioImageView with that id. unbind nulls the field
 * and the target, and throws if called again.
 */
package com.zj.yhb.home.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.yhb.R;
import com.zj.yhb.view.RoundedRatioImageView;

public class GoodsListFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoodsListFragmentAdapter.MyHolder target;

  @UiThread
  public GoodsListFragmentAdapter$MyHolder_ViewBinding(GoodsListFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedRatioImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
  }
}
