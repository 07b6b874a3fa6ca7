/*
 * Binds and releases the views of PjActivity. Each bound field is assigned by looking up its id in
 * a root view and checking the view's type; Utils.findRequiredViewAsType throws if the view is
 * missing or of another type. unbind nulls every field and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.zj.yhb.orders.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zj.yhb.R;
import com.zj.yhb.view.TitleBarView;

public class PjActivity_ViewBinding implements Unbinder {
  private PjActivity target;

  @UiThread
  public PjActivity_ViewBinding(PjActivity target) {
    // With no root given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PjActivity_ViewBinding(PjActivity target, View source) {
    this.target = target;

    // The field description string appears in the exception message when the lookup fails.
    target.srb = Utils.findRequiredViewAsType(source, R.id.srb, "field 'srb'", SimpleRatingBar.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_pj = Utils.findRequiredViewAsType(source, R.id.et_pj, "field 'et_pj'", EditText.class);
    target.tv_sl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tv_sl'", TextView.class);
    target.rv_charter = Utils.findRequiredViewAsType(source, R.id.rv_charter, "field 'rv_charter'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PjActivity target = this.target;
    // Guards against a double unbind, because target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first lets the activity be released even though the fields are nulled
    // next.
    this.target = null;

    target.srb = null;
    target.titleBarView = null;
    target.et_pj = null;
    target.tv_sl = null;
    target.rv_charter = null;
    target.tv_name = null;
    target.tv_type = null;
  }
}
