/*
 * Fills the seven view fields of a ShotTypeAdapter.MyHolder from an inflated row and clears them
 * again on unbind. The constructor looks up each id under the source view and casts the view to
 * the field's type. unbind drops the holder reference first and then nulls every field, so a
 * second unbind call fails fast.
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

public class ShotTypeAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private ShotTypeAdapter.MyHolder target;

  @UiThread
  public ShotTypeAdapter$MyHolder_ViewBinding(ShotTypeAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another type, so the layout and these field types must agree.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.show_hidden = Utils.findRequiredViewAsType(source, R.id.show_hidden, "field 'show_hidden'", ImageView.class);
    target.srb = Utils.findRequiredViewAsType(source, R.id.srb, "field 'srb'", SimpleRatingBar.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_store_address = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tv_store_address'", TextView.class);
    target.tv_pl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tv_pl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShotTypeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tv_name = null;
    target.show_hidden = null;
    target.srb = null;
    target.tv_size = null;
    target.tv_store_address = null;
    target.tv_pl = null;
  }
}
