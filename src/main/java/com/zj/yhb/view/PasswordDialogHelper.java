/*
 * Builds a password dialog from a layout in the constructor and hands out the dialog, the code
 * field and the confirm text through getters. The caller reads the entered code, sets the confirm
 * listener and shows the dialog. Unlike BalancePaid, it sets no window size, so the theme's
 * default dialog width applies.
 */
package com.zj.yhb.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lwjfork.code.CodeEditText;
import com.zj.yhb.R;

/**
 * 6位数密码框 with a confirm button. The caller wires the actions.
 */
public class PasswordDialogHelper {

    private Dialog dialog;
    private CodeEditText code_edit_text;
    private TextView tv_confirm;

    public PasswordDialogHelper(Activity activity) {
        View view = View.inflate(activity, R.layout.dialog_password, null);
        code_edit_text = view.findViewById(R.id.code_edit_text);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setContentView(view);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public CodeEditText getCode_edit_text() {
        return code_edit_text;
    }

    public TextView getTv_confirm() {
        return tv_confirm;
    }
}
