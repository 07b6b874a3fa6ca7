/*
 * Generated ButterKnife binder for ThemPhoneActivity. The constructor finds the four annotated
 * views in the source view, assigns them to the activity's fields, and routes phone_captcha and
 * tv_them clicks to its onClick. unbind reverses all of this and may run only once.
 */
package com.zj.yhb.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.yhb.view.TitleBarView;
import com.zj.yhb.R;

public class ThemPhoneActivity_ViewBinding implements Unbinder {
  private ThemPhoneActivity target;

  private View phoneCaptchaView;

  private View tvThemView;

  @UiThread
  public ThemPhoneActivity_ViewBinding(ThemPhoneActivity target) {
    // Given only the activity, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemPhoneActivity_ViewBinding(final ThemPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, naming the field in
    // the message.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_phone_name = Utils.findRequiredViewAsType(source, R.id.et_phone_name, "field 'et_phone_name'", EditText.class);
    target.et_security_code = Utils.findRequiredViewAsType(source, R.id.et_security_code, "field 'et_security_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_captcha, "field 'phone_captcha' and method 'onClick'");
    target.phone_captcha = Utils.castView(view, R.id.phone_captcha, "field 'phone_captcha'", TextView.class);
    phoneCaptchaView = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_them binds only the click method, so the view is kept solely to detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.tv_them, "method 'onClick'");
    tvThemView = view;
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
    ThemPhoneActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_phone_name = null;
    target.et_security_code = null;
    target.phone_captcha = null;

    // Listeners are removed so the views no longer reference the activity.
    phoneCaptchaView.setOnClickListener(null);
    phoneCaptchaView = null;
    tvThemView.setOnClickListener(null);
    tvThemView = null;
  }
}
