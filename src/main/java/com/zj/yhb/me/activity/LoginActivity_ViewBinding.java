/*
 * Binds LoginActivity's title bar, two input fields and login button from a root view. It routes
 * the button's clicks to LoginActivity.onClick through a DebouncingOnClickListener. The button
 * view is kept in view2131230853 so unbind can remove that listener. The one-argument constructor
 * uses the window decor view as the root.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view it was set on.
   */
  private View view2131230853;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_phone_name = Utils.findRequiredViewAsType(source, R.id.et_phone_name, "field 'et_phone_name'", EditText.class);
    target.et_phone_password = Utils.findRequiredViewAsType(source, R.id.et_phone_password, "field 'et_phone_password'", EditText.class);
    // The button is fetched once as a plain View and then cast for the field, so one instance
    // carries both the field and the listener.
    view = Utils.findRequiredView(source, R.id.bt_pasword_login, "field 'bt_pasword_login' and method 'onClick'");
    target.bt_pasword_login = Utils.castView(view, R.id.bt_pasword_login, "field 'bt_pasword_login'", TextView.class);
    view2131230853 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // gives one onClick and thus one login request.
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_phone_name = null;
    target.et_phone_password = null;
    target.bt_pasword_login = null;

    // Removing the listener drops its reference to the activity captured through the final target
    // parameter.
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
  }
}
