/*
 * Wires KHGWActivity's two images for ButterKnife. The constructor finds each one, casts it into
 * the activity's field and attaches a debouncing listener that forwards to the activity's onClick.
 * unbind clears both fields and listeners and may run only once.
 */
package com.zj.yhb.me.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.yhb.R;

public class KHGWActivity_ViewBinding implements Unbinder {
    private KHGWActivity target;

    /**
     * Both views are kept so unbind can remove the listeners it attached.
     */
    private View view2131230997;
    private View view2131231000;

    @UiThread
    public KHGWActivity_ViewBinding(KHGWActivity target) {
        // Uses the window's decor view as the root, so both ids must be inside the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KHGWActivity_ViewBinding(final KHGWActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_fh, "field 'img_fh' and method 'onClick'");
        target.img_fh = Utils.castView(view, R.id.img_fh, "field 'img_fh'", ImageView.class);
        view2131230997 = view;
        // The debouncing listener ignores a click arriving right after another, so a double tap
        // dials or closes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_phone, "field 'img_phone' and method 'onClick'");
        target.img_phone = Utils.castView(view, R.id.img_phone, "field 'img_phone'", ImageView.class);
        view2131231000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        KHGWActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_fh = null;
        target.img_phone = null;

        view2131230997.setOnClickListener(null);
        view2131230997 = null;
        view2131231000.setOnClickListener(null);
        view2131231000 = null;
    }
}
