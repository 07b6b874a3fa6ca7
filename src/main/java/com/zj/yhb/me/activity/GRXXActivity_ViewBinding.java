/*
 * Wires GRXXActivity's views for ButterKnife. The constructor finds each required view in the
 * source tree, assigns it to the activity's field with a checked cast, and gives the avatar and
 * address views a debouncing listener that calls the activity's onClick. unbind reverses this
 * once, clearing the fields and the listeners.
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

import com.zj.yhb.R;
import com.zj.yhb.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GRXXActivity_ViewBinding implements Unbinder {
    private GRXXActivity target;

    /**
     * Kept so unbind can detach the click listeners from the same two views.
     */
    private View view2131231030;
    private View view2131230936;

    @UiThread
    public GRXXActivity_ViewBinding(GRXXActivity target) {
        // Uses the window's decor view as the root, so every bound id must be inside the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GRXXActivity_ViewBinding(final GRXXActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted field description if the id is missing or the view has another
        // type.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.iv_grxx_head, "field 'iv_grxx_head' and method 'onClick'");
        target.iv_grxx_head = Utils.castView(view, R.id.iv_grxx_head, "field 'iv_grxx_head'", CircleImageView.class);
        view2131231030 = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap opens the dialog or the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_tx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", CircleImageView.class);
        target.et_nc = Utils.findRequiredViewAsType(source, R.id.et_nc, "field 'et_nc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_site, "field 'et_site' and method 'onClick'");
        target.et_site = Utils.castView(view, R.id.et_site, "field 'et_site'", TextView.class);
        view2131230936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_qm = Utils.findRequiredViewAsType(source, R.id.et_qm, "field 'et_qm'", EditText.class);
        target.et_birthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'et_birthday'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GRXXActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.iv_grxx_head = null;
        target.iv_tx = null;
        target.et_nc = null;
        target.et_site = null;
        target.et_qm = null;
        target.et_birthday = null;
        target.et_phone = null;

        view2131231030.setOnClickListener(null);
        view2131231030 = null;
        view2131230936.setOnClickListener(null);
        view2131230936 = null;
    }
}
