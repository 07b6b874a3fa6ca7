/*
 * Binds SJSJActivity's back icon, eight cell containers and eight logo images to its layout, in
 * layout order. Clicks on the center cell and on tv_xyb both go to the activity's single onClick,
 * which tells them apart by view id. unbind clears the fields and removes both listeners.
 */
package com.zj.yhb.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class SJSJActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private SJSJActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View llCenter1View;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvXybView;

  @UiThread
  public SJSJActivity_ViewBinding(SJSJActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SJSJActivity_ViewBinding(final SJSJActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not an ImageView, naming the field.
    target.tv_fhj = Utils.findRequiredViewAsType(source, R.id.tv_fhj, "field 'tv_fhj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_center_1, "method 'onClick'");
    llCenter1View = view;
    // Debouncing drops a click that follows another before the main thread resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xyb, "method 'onClick'");
    tvXybView = view;
    // Shares the same onClick as the center cell; the view id chooses the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All eight lookups are required, so the array always has eight entries in ll_0 to ll_7 order.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SJSJActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fhj = null;
    target.ll_lucky_array = null;
    target.iv_lucky_array = null;

    // Removing both listeners stops late clicks from reaching an activity whose fields are
    // cleared.
    llCenter1View.setOnClickListener(null);
    llCenter1View = null;
    tvXybView.setOnClickListener(null);
    tvXybView = null;
  }
}
