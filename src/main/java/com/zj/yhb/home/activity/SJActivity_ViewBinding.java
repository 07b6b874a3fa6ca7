/*
 * Connects SJActivity's annotated fields and click method to the views in its layout;
 * ButterKnife.bind in the activity's onCreate creates this object. The constructor looks up the
 * back icon and the eight cell containers, images and labels in layout order, and routes clicks on
 * the center cell to the activity's onClick. unbind clears those fields and removes that listener.
 */
package com.zj.yhb.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class SJActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the views; set to null by unbind, which is how a second call is
   * detected.
   */
  private SJActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View llCenterView;

  @UiThread
  public SJActivity_ViewBinding(SJActivity target) {
    // This form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SJActivity_ViewBinding(final SJActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.tv_fh = Utils.findRequiredViewAsType(source, R.id.tv_fh, "field 'tv_fh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_center, "method 'onClick'");
    llCenterView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // reset it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // arrayFilteringNull drops null entries, but each lookup is required, so all eight come back
    // in ll_0 to ll_7 order, the cell order the handler and list rely on.
    target.ll_lucky_array = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_0, "field 'll_lucky_array'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_lucky_array'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_lucky_array'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_lucky_array'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_lucky_array'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll_lucky_array'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll_lucky_array'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_7, "field 'll_lucky_array'", LinearLayout.class));
    target.iv_lucky_array = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.img_0, "field 'iv_lucky_array'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_1, "field 'iv_lucky_array'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_2, "field 'iv_lucky_array'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_3, "field 'iv_lucky_array'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_4, "field 'iv_lucky_array'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_5, "field 'iv_lucky_array'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_6, "field 'iv_lucky_array'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_7, "field 'iv_lucky_array'", ImageView.class));
    target.tv_lucky_array = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv_lucky_array'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_lucky_array'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_lucky_array'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_lucky_array'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_lucky_array'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_lucky_array'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_lucky_array'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_lucky_array'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SJActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fh = null;
    target.ll_lucky_array = null;
    target.iv_lucky_array = null;
    target.tv_lucky_array = null;

    // Removing the listener keeps a late click from reaching an activity whose view fields are now
    // null.
    llCenterView.setOnClickListener(null);
    llCenterView = null;
  }
}
