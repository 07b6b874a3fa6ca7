/*
 * Connects ExtractingActivity's annotated fields to views found under a root view, and sends
 * clicks on tv_send, ll_bank and bt_tx to target.onClick. The one-argument constructor uses the
 * activity window's decor view as that root. unbind clears the target, sets each bound field to
 * null and removes the three click listeners. Calling it a second time throws
 * IllegalStateException.
 */
package com.zj.yhb.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.yhb.R;
import com.zj.yhb.view.TitleBarView;

public class ExtractingActivity_ViewBinding implements Unbinder {
  private ExtractingActivity target;

  /**
   * These three fields keep the views that received listeners, so unbind can detach the listeners
   * later.
   */
  private View view2131231442;

  private View view2131231086;

  private View view2131230855;

  @UiThread
  public ExtractingActivity_ViewBinding(ExtractingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractingActivity_ViewBinding(final ExtractingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type. The
    // text argument names the field in that failure.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    target.tv_bank_coad = Utils.findRequiredViewAsType(source, R.id.tv_bank_coad, "field 'tv_bank_coad'", TextView.class);
    target.ll_xy = Utils.findRequiredViewAsType(source, R.id.ll_xy, "field 'll_xy'", LinearLayout.class);
    target.ll_bank_1 = Utils.findRequiredViewAsType(source, R.id.ll_bank_1, "field 'll_bank_1'", LinearLayout.class);
    target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    // tv_send is looked up once and serves both as a field and as a click source. castView checks
    // its type before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view2131231442 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing them to doClick, and
    // doClick hands the view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_bank and bt_tx have no field in the activity. They are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onClick'");
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tx, "method 'onClick'");
    view2131230855 = view;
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
    ExtractingActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind fails here instead
    // of reaching the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.bg_img = null;
    target.tv_bank_name = null;
    target.tv_bank_type = null;
    target.tv_bank_coad = null;
    target.ll_xy = null;
    target.ll_bank_1 = null;
    target.et_value = null;
    target.et_yzm = null;
    target.tv_send = null;

    view2131231442.setOnClickListener(null);
    view2131231442 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
