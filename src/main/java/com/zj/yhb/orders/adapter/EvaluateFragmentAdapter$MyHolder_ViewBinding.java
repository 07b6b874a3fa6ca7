/*
 * Fills the seven view fields of EvaluateFragmentAdapter.MyHolder from an item's root view and
 * clears them in unbind. Each lookup checks the view's type and throws if the view is missing or
 * of another type. unbind can run only once per binding.
 */
package com.zj.yhb.orders.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zj.yhb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private EvaluateFragmentAdapter.MyHolder target;

  @UiThread
  public EvaluateFragmentAdapter$MyHolder_ViewBinding(EvaluateFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The avatar is looked up as a CircleImageView, so the layout must use that class for
    // image_tx.
    target.image_tx = Utils.findRequiredViewAsType(source, R.id.image_tx, "field 'image_tx'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rv_charter = Utils.findRequiredViewAsType(source, R.id.rv_charter, "field 'rv_charter'", RoundedImageView.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    target.srb = Utils.findRequiredViewAsType(source, R.id.srb, "field 'srb'", SimpleRatingBar.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateFragmentAdapter.MyHolder target = this.target;
    // A second unbind fails here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_tx = null;
    target.tv_name = null;
    target.tv_time = null;
    target.rv_charter = null;
    target.tv_sj = null;
    target.srb = null;
    target.tv_comment = null;
  }
}
