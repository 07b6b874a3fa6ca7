/*
 * Resolves the five views of a bank card row into BankCardAdapter.MyHolder by id and nulls them on
 * unbind. Each lookup is required, so the row layout must contain all five ids with the declared
 * widget types or construction fails.
 */
package com.zj.yhb.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class BankCardAdapter$MyHolder_ViewBinding implements Unbinder {
  private BankCardAdapter.MyHolder target;

  @UiThread
  public BankCardAdapter$MyHolder_ViewBinding(BankCardAdapter.MyHolder target, View source) {
    // The holder is kept so unbind can find it later; it is the only state this binding owns.
    this.target = target;

    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    target.tv_bank_coad = Utils.findRequiredViewAsType(source, R.id.tv_bank_coad, "field 'tv_bank_coad'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than touch the holder again.
    this.target = null;

    target.bg_img = null;
    target.tv_bank_name = null;
    target.tv_bank_type = null;
    target.tv_bank_coad = null;
    target.iv_status = null;
  }
}
