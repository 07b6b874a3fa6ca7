/*
 * Fills ShopActivity's view fields from its layout and sends clicks on wx_cb, img_fh and
 * img_coupon_mall to the activity's single onClick. Only wx_cb is also stored in an activity
 * field. All three clicked views are kept in this binding so that unbind can remove their
 * listeners. unbind nulls each field and listener reference and throws IllegalStateException on a
 * second call.
 */
package com.zj.yhb.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zj.yhb.R;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  private View wxCbView;
  private View imgFhView;
  private View imgCouponMallView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Views are looked up under the decor view, so setContentView must run first, as
    // ShopActivity.onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the given type, so a
    // mismatched layout fails at bind time.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_business_hours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tv_business_hours'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
    target.tv_bulletins = Utils.findRequiredViewAsType(source, R.id.tv_bulletins, "field 'tv_bulletins'", TextView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The description names both the field and the method, for the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.wx_cb, "field 'wx_cb' and method 'onClick'");
    target.wx_cb = Utils.castView(view, R.id.wx_cb, "field 'wx_cb'", CheckBox.class);
    wxCbView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap sends one favourite request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_fh has no field in the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.img_fh, "method 'onClick'");
    imgFhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_coupon_mall, "method 'onClick'");
    imgCouponMallView = view;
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
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call hits the guard above.
    this.target = null;

    target.iv_logo = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_business_hours = null;
    target.tv_score = null;
    target.tv_sale = null;
    target.tv_bulletins = null;
    target.ctl = null;
    target.vp = null;
    target.wx_cb = null;

    // The stored views let the listeners be removed after the activity's fields are already null.
    wxCbView.setOnClickListener(null);
    wxCbView = null;
    imgFhView.setOnClickListener(null);
    imgFhView = null;
    imgCouponMallView.setOnClickListener(null);
    imgCouponMallView = null;
  }
}
