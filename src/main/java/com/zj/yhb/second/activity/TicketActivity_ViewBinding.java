/*
 * ButterKnife binder for TicketActivity. It finds the recycler view, the total text and the buy
 * button in the given view and stores them in the activity's fields; unbind nulls them again and
 * may run only once. No click handlers are bound here, because TicketActivity sets its own
 * listeners in code.
 */
package com.zj.yhb.second.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.yhb.R;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    // Searches the activity's whole window, so setContentView must already have run, as
    // TicketActivity.onCreate ensures before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_yhjsc_buy = Utils.findRequiredViewAsType(source, R.id.tv_yhjsc_buy, "field 'tv_yhjsc_buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_money = null;
    target.tv_yhjsc_buy = null;
  }
}
