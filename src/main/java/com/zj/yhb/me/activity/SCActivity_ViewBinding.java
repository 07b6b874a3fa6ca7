/*
 * Finds SCActivity's title bar, rl_pj and xrv by id in a view tree and stores them in its fields,
 * and it fails when a required view is missing or has the wrong type. unbind sets those fields to
 * null and may be called only once; a second call throws.
 */
package com.zj.yhb.me.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.yhb.R;
import com.zj.yhb.view.TitleBarView;

public class SCActivity_ViewBinding implements Unbinder {
  private SCActivity target;

  @UiThread
  public SCActivity_ViewBinding(SCActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCActivity_ViewBinding(SCActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.rl_pj = null;
    target.xrv = null;
  }
}
