/*
 * Screen for setting the transaction password. A six-character code from CodeEditText is posted
 * with type 2 and the user token, and a successful reply shows a toast and closes the screen. The
 * confirm text view calls savePassword, which builds the shared callback once and runs checkData
 * before any request. MeWalletActivity refetches the user on resume, so its stored password is
 * refreshed once this screen closes.
 */
package com.zj.yhb.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lwjfork.code.CodeEditText;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.TitleBarView;

/**
 * Description: 设置交易密码
 */
public class PasswordActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.code_edit_text)
    CodeEditText codeEditText;//密码数字
    @BindView(R.id.tv_qd)
    TextView tv_qd;//确定

    /**
     * Created on the first save and reused for later taps.
     */
    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white, true);
        init();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePassword();
            }
        });


    }

    private void savePassword() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // A true result from the inherited onResult stops here, so the screen stays
                    // open with no success toast.
                    if (onResult(object)) return;
                    ToastUtil.shortshow(context, "新增交易密码成功！");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // No request is sent unless checkData passes.
        if (!checkData()) return;
        // The entered code is sent as password together with a fixed type of 2.
        OkGo.<String>post("http://203.0.113.10:8081/api/bank/updateDealPassword" + "?token=" + UserManager.getInstance().getToken())
                .params("password", codeEditText.getText().toString())
                .params("type", 2)
                .tag(this).execute(callBack);
    }

    /**
     * Empty input fails first with its own message; any other length than exactly 6, e.g. 5 or 7
     * characters, fails the second check. The characters themselves are not checked here.
     */
    public boolean checkData() {
        if (StringUtil.isEmpty(codeEditText.getText().toString())) {
            ToastUtil.shortshow(context, "设置密码不能为空");
            return false;
        }
        if (codeEditText.getText().toString().length() != 6) {
            ToastUtil.shortshow(context, "请输入正确的密码");
            return false;
        }
        return true;
    }
}
