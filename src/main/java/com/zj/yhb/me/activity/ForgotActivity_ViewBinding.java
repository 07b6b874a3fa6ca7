/*
 * Connects ForgotActivity's annotated fields to views found by id under a source view. Clicks on
 * the captcha and submit views go to target.OnClick through debouncing listeners. The two
 * clickable views are kept in their own fields so unbind can detach their listeners, and unbind
 * nulls every bound field and the target reference.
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

public class ForgotActivity_ViewBinding implements Unbinder {
  private ForgotActivity target;

  private View view7f0801ea;

  private View view7f080085;

  @UiThread
  public ForgotActivity_ViewBinding(ForgotActivity target) {
    // Uses the window's decor view as the source, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_phone_name = Utils.findRequiredViewAsType(source, R.id.et_phone_name, "field 'et_phone_name'", EditText.class);
    // findRequiredView and castView are separate steps here because the same view also needs a
    // click listener. The description string names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.phone_captcha, "field 'phone_captcha' and method 'OnClick'");
    target.phone_captcha = Utils.castView(view, R.id.phone_captcha, "field 'phone_captcha'", TextView.class);
    view7f0801ea = view;
    // DebouncingOnClickListener passes the click to doClick, which forwards it to the single
    // OnClick handler that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_security_code = Utils.findRequiredViewAsType(source, R.id.et_security_code, "field 'et_security_code'", EditText.class);
    target.et_phone_password = Utils.findRequiredViewAsType(source, R.id.et_phone_password, "field 'et_phone_password'", EditText.class);
    target.et_phone_password_1 = Utils.findRequiredViewAsType(source, R.id.et_phone_password_1, "field 'et_phone_password_1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_pasword_login, "field 'bt_pasword_login' and method 'OnClick'");
    target.bt_pasword_login = Utils.castView(view, R.id.bt_pasword_login, "field 'bt_pasword_login'", TextView.class);
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_phone_name = null;
    target.phone_captcha = null;
    target.et_security_code = null;
    target.et_phone_password = null;
    target.et_phone_password_1 = null;
    target.bt_pasword_login = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view7f0801ea.setOnClickListener(null);
    view7f0801ea = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
  }
}
