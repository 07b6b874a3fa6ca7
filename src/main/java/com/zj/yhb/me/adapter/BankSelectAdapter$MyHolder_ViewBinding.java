/*
 * Fills the four views of a BankSelectAdapter row holder by id when constructed and drops them on
 * unbind; the row layout must contain every id with the matching widget type.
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

public class BankSelectAdapter$MyHolder_ViewBinding implements Unbinder {
  private BankSelectAdapter.MyHolder target;

  @UiThread
  public BankSelectAdapter$MyHolder_ViewBinding(BankSelectAdapter.MyHolder target, View source) {
    // Stored so unbind can reach the same holder; there is no one-argument constructor, so callers
    // must supply the row view.
    this.target = target;

    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    target.tv_bank_coad = Utils.findRequiredViewAsType(source, R.id.tv_bank_coad, "field 'tv_bank_coad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankSelectAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, calling unbind again throws.
    this.target = null;

    target.bg_img = null;
    target.tv_bank_name = null;
    target.tv_bank_type = null;
    target.tv_bank_coad = null;
  }
}
