/*
 * Builds a password dialog from PasswordDialogHelper once in onCreate and keeps it for reuse.
 * test2 shows the dialog and test1 opens MainActivity. Confirm checks the typed password, shows it
 * in a toast, then closes the dialog and clears the field.
 */
package com.zj.yhb.test.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.PasswordDialogHelper;

public class Test3Activity extends BaseActivity {
    Dialog pswDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test3);
        initPasswordDialog();
    }

    /**
     * Takes a View so it can act as a click handler.
     */
    public void test1(View view) {
        startActivity(MainActivity.class);
    }
    public void initPasswordDialog(){
        PasswordDialogHelper passwordDialogHelper=new PasswordDialogHelper(this);
        pswDialog=passwordDialogHelper.getDialog();
        View.OnClickListener pswClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password= passwordDialogHelper.getCode_edit_text().getText().toString();
                if(StringUtils.isEmpty(password)){
                    ToastUtil.shortshow(context,"密码不能为空");
                    return;
                }
                // Only rejects input that is too short: "12345" is refused, while "1234567"
                // passes.
                if(password.length()<6){
                    ToastUtil.shortshow(context,"请输入6位数密码");
                    return;
                }
                ToastUtil.shortshow(context,password);
                pswDialog.dismiss();
                // Cleared after dismiss so that the next test2 call opens an empty field.
                passwordDialogHelper.getCode_edit_text().setText("");
            }
        };
        passwordDialogHelper.getTv_confirm().setOnClickListener(pswClickListener);

    }
    public void test2(View view) {
        pswDialog.show();
    }

}
