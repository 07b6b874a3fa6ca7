/*
 * Attaches the image and its container layout of a QualificationAdapter.ViewHolder to one inflated
 * row, and detaches them. Both lookups throw if the id is missing or the view has the wrong type.
 * unbind nulls both fields and the target, and a second unbind throws.
 */
package com.zj.yhb.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zj.yhb.R;

public class QualificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QualificationAdapter.ViewHolder target;

  @UiThread
  public QualificationAdapter$ViewHolder_ViewBinding(QualificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", RoundedImageView.class);
    // The adapter toggles this container's visibility, so every row layout must contain it.
    target.ll_Visibility = Utils.findRequiredViewAsType(source, R.id.ll_Visibility, "field 'll_Visibility'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_1 = null;
    target.ll_Visibility = null;
  }
}
