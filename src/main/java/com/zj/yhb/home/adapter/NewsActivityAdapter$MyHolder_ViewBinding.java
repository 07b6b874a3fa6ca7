/*
 * Links the three text views of a NewsActivityAdapter.MyHolder to one inflated news row, and
 * unlinks them. Each lookup fails fast, naming the field, if the id is missing or the view is not
 * a TextView. unbind clears the fields and the target, so only the first call succeeds.
 */
package com.zj.yhb.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class NewsActivityAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private NewsActivityAdapter.MyHolder target;

  @UiThread
  public NewsActivityAdapter$MyHolder_ViewBinding(NewsActivityAdapter.MyHolder target, View source) {
    this.target = target;

    target.date_time = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'date_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_new_news = Utils.findRequiredViewAsType(source, R.id.tv_new_news, "field 'tv_new_news'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivityAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_time = null;
    target.tv_title = null;
    target.tv_new_news = null;
  }
}
