/*
 * Connects VerificationCodeActivity's fields to views in its layout and sends clicks on six views
 * to the activity's single onClick method. The constructor looks up each view and assigns it to
 * its activity field. For each clickable view, it also keeps its own reference and attaches a
 * listener. unbind later nulls those fields and detaches the listeners. A binding can be unbound
 * only once; a second call throws.
 */
package com.zj.yhb.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private VerificationCodeActivity target;
    /**
     * Each clickable view is kept here so that unbind can remove its listener, including the two
     * image views that have no activity field.
     */
    private View view7f0801ea;
    private View view7f0802be;
    private View view7f0802aa;
    private View view7f0802b4;
    private View view7f080147;
    private View view7f080148;

    @UiThread
    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
        // Uses the window's decor view as the search root, so views are found only after the
        // activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
        this.target = target;
        // A missing view, or one of another type, makes the lookup throw; the quoted text names
        // the field in the message.
        target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
        target.et_security_code = Utils.findRequiredViewAsType(source, R.id.et_security_code, "field 'et_security_code'", EditText.class);
        // One lookup serves both the field and the listener, so both refer to the same view
        // instance.
        View view = Utils.findRequiredView(source, R.id.phone_captcha, "field 'phone_captcha' and method 'onClick'");
        target.phone_captcha = Utils.castView(view, R.id.phone_captcha, "field 'phone_captcha'", TextView.class);
        this.view7f0801ea = view;
        // The debouncing listener drops a click that follows another too quickly. Every clickable
        // view calls the same onClick, so the activity tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tv_password_login' and method 'onClick'");
        target.tv_password_login = Utils.castView(view2, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
        this.view7f0802be = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'onClick'");
        target.tv_forget = Utils.castView(view3, R.id.tv_forget, "field 'tv_forget'", TextView.class);
        this.view7f0802aa = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
        target.tv_login = Utils.castView(view4, R.id.tv_login, "field 'tv_login'", TextView.class);
        this.view7f0802b4 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", TextView.class);
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        // Bound only for its click; no activity field receives this view.
        View view5 = Utils.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
        this.view7f080147 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_zfb, "method 'onClick'");
        this.view7f080148 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    public void unbind() {
        VerificationCodeActivity target = this.target;
        if (target != null) {
            // Cleared first so that a later call falls through to the exception below.
            this.target = null;
            target.et_phone_number = null;
            target.et_security_code = null;
            target.phone_captcha = null;
            target.tv_password_login = null;
            target.tv_forget = null;
            target.tv_login = null;
            target.tv_html = null;
            target.cb = null;
            // Removing each listener drops the anonymous listener's captured reference to the
            // activity.
            this.view7f0801ea.setOnClickListener(null);
            this.view7f0801ea = null;
            this.view7f0802be.setOnClickListener(null);
            this.view7f0802be = null;
            this.view7f0802aa.setOnClickListener(null);
            this.view7f0802aa = null;
            this.view7f0802b4.setOnClickListener(null);
            this.view7f0802b4 = null;
            this.view7f080147.setOnClickListener(null);
            this.view7f080147 = null;
            this.view7f080148.setOnClickListener(null);
            this.view7f080148 = null;
            return;
        }
        // Thrown on a second unbind, because the first one nulled target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
