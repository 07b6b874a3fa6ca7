/*
 * Connects a CommentFragmentAdapter.MyHolder to the views of one inflated row, and later
 * disconnects it. The constructor looks up six views by id inside source and stores each in the
 * matching holder field. unbind clears those fields and the stored target, so it can succeed only
 * once per binding.
 */
package com.zj.yhb.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zj.yhb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private CommentFragmentAdapter.MyHolder target;

  @UiThread
  public CommentFragmentAdapter$MyHolder_ViewBinding(CommentFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the requested
    // type, and the quoted field name goes into the message.
    target.image_tx = Utils.findRequiredViewAsType(source, R.id.image_tx, "field 'image_tx'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.srb = Utils.findRequiredViewAsType(source, R.id.srb, "field 'srb'", SimpleRatingBar.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_tx = null;
    target.tv_name = null;
    target.tv_time = null;
    target.srb = null;
    target.tv_size = null;
    target.tv_comment = null;
  }
}
