/*
 * Builds a balance-payment dialog from a layout once, in the constructor, and exposes the dialog
 * and its four views through getters. The caller sets the texts and listeners, shows or dismisses
 * the dialog and reads the entered code. Nothing here reacts to clicks or to input.
 */
package com.zj.yhb.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lwjfork.code.CodeEditText;
import com.zj.yhb.R;

/**
 * 余额支付密码框: close icon, amount, payee and a six-digit code field. The caller wires the
 * actions.
 */
public class BalancePaid {

    private Dialog dialog;
    private ImageView iv_close;
    private TextView tv_money;
    private TextView tv_proceeds;
    private CodeEditText code_edit_text;

    public BalancePaid(Activity activity) {
        View view = View.inflate(activity, R.layout.dialog_balance_paid, null);
        iv_close = view.findViewById(R.id.iv_close);
        tv_money = view.findViewById(R.id.tv_money);
        tv_proceeds = view.findViewById(R.id.tv_proceeds);
        code_edit_text = view.findViewById(R.id.code_edit_text);
        dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is 70% of the screen width, with the cast truncating any fraction: a 1080 px
        // screen gives 756 px. Height wraps the content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ImageView getIv_close() {
        return iv_close;
    }

    public TextView getTv_money() {
        return tv_money;
    }

    public TextView getTv_proceeds() {
        return tv_proceeds;
    }

    public CodeEditText getCode_edit_text() {
        return code_edit_text;
    }
}
