/*
 * Connects WithdrawActivity's title bar, tab strip and pager fields to views in its layout, and
 * clears them again on unbind; no click listeners are attached.
 */
package com.zj.yhb.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zj.yhb.R;
import com.zj.yhb.view.TitleBarView;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
        this.target = target;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.titleBarView = null;
            target.ctl = null;
            target.vp = null;
            return;
        }
        // Reached when unbind is called a second time, after the first call cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
