/*
 * Connects SearchingActivity's view fields to the views in its layout and routes tv_seek clicks to
 * its onClick. It keeps a reference to tv_seek so that unbind can detach the listener. unbind
 * clears every field, removes that listener and throws IllegalStateException if it is called a
 * second time.
 */
package com.zj.yhb.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.yhb.R;

public class SearchingActivity_ViewBinding implements Unbinder {
  private SearchingActivity target;

  private View view7f0802d1;

  @UiThread
  public SearchingActivity_ViewBinding(SearchingActivity target) {
    // With no root given, views are looked up under the activity's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchingActivity_ViewBinding(final SearchingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, so a layout change
    // shows up at bind time.
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // tv_seek is fetched once and serves as both a field and the click source; the description
    // string names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_seek, "field 'tv_seek' and method 'onClick'");
    target.tv_seek = Utils.castView(view, R.id.tv_seek, "field 'tv_seek'", TextView.class);
    view7f0802d1 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrv_search_hot = Utils.findRequiredViewAsType(source, R.id.xrv_search_hot, "field 'xrv_search_hot'", XRecyclerView.class);
    target.xrv_search_history = Utils.findRequiredViewAsType(source, R.id.xrv_search_history, "field 'xrv_search_history'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_left = null;
    target.et_search = null;
    target.tv_seek = null;
    target.xrv_search_hot = null;
    target.xrv_search_history = null;

    view7f0802d1.setOnClickListener(null);
    view7f0802d1 = null;
  }
}
