/*
 * Looks up UserYHJAdapter.MyHolder's three TextViews by id in the row view and clears them on
 * unbind; the holder's fields are usable only between those two calls.
 */
package com.zj.yhb.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class UserYHJAdapter$MyHolder_ViewBinding implements Unbinder {
  private UserYHJAdapter.MyHolder target;

  @UiThread
  public UserYHJAdapter$MyHolder_ViewBinding(UserYHJAdapter.MyHolder target, View source) {
    // Keeping the holder lets unbind reach it; a null target later marks the bindings as already
    // cleared.
    this.target = target;

    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    target.tv_type_item = Utils.findRequiredViewAsType(source, R.id.tv_type_item, "field 'tv_type_item'", TextView.class);
    // order_rate is a TextView here, and UserYHJAdapter uses it as a click target.
    target.order_rate = Utils.findRequiredViewAsType(source, R.id.order_rate, "field 'order_rate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserYHJAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yuan = null;
    target.tv_type_item = null;
    target.order_rate = null;
  }
}
