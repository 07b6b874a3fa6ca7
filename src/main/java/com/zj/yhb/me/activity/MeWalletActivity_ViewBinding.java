/*
 * Binds MeWalletActivity's balance text and wires five clickable views to its single onClick
 * through debouncing listeners, keeping each view in its own field. unbind clears the text field,
 * detaches every listener and nulls the view fields; a second unbind throws. The one-argument
 * constructor takes the window decor view as the lookup root.
 */
package com.zj.yhb.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class MeWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; that null marks the binding as cleared.
   */
  private MeWalletActivity target;

  /**
   * Each of these five fields holds one clicked view only so unbind can remove its listener; the
   * constructor pairs them with views by assignment, not by declaration order.
   */
  private View view2131231024;

  private View view2131231128;

  private View view2131231135;

  private View view2131231101;

  private View view2131231141;

  @UiThread
  public MeWalletActivity_ViewBinding(MeWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeWalletActivity_ViewBinding(final MeWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    // Only a method is bound for these views, so the message names just 'onClick' and no activity
    // field is set.
    view = Utils.findRequiredView(source, R.id.iv_fh, "method 'onClick'");
    view2131231024 = view;
    // All five listeners call the same onClick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tx, "method 'onClick'");
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cz, "method 'onClick'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "method 'onClick'");
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    view2131231128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sum = null;

    // Each listener is removed from the exact view it was set on, then the field is cleared so the
    // view is no longer held.
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231128.setOnClickListener(null);
    view2131231128 = null;
  }
}
