/*
 * Fills the seven view fields of a FirstFragmentAdapter.MyHolder from one inflated row, and clears
 * them again. The constructor resolves each field by id within source. unbind nulls the fields and
 * the stored target, so a second unbind throws IllegalStateException instead of repeating the
 * work.
 */
package com.zj.yhb.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zj.yhb.R;

public class FirstFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  private FirstFragmentAdapter.MyHolder target;

  @UiThread
  public FirstFragmentAdapter$MyHolder_ViewBinding(FirstFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a RoundedImageView, with the
    // quoted field name in the message. The same holds for every lookup below.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.show_hidden = Utils.findRequiredViewAsType(source, R.id.show_hidden, "field 'show_hidden'", ImageView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_dining_type = Utils.findRequiredViewAsType(source, R.id.tv_dining_type, "field 'tv_dining_type'", TextView.class);
    target.tv_pl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tv_pl'", TextView.class);
    target.srb = Utils.findRequiredViewAsType(source, R.id.srb, "field 'srb'", SimpleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_name = null;
    target.show_hidden = null;
    target.tv_size = null;
    target.tv_dining_type = null;
    target.tv_pl = null;
    target.srb = null;
  }
}
