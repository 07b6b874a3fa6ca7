/*
 * Shows the account screen. The title bar's back button finishes it, ProceedFragment is placed in
 * fl_account, and one POST fetches the user, whose data.balance is written into tv_sum. getData is
 * public, so other code can call it again to refresh the balance.
 */
package com.zj.yhb.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.fragment.ProceedFragment;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.TitleBarView;

/**
 * 账目明细: the balance and the consumption records (ProceedFragment).
 */
public class AccountActivity extends BaseActivity {

    TextView tv_sum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        initSystemBar(true, false);
        TitleBarView titleBarView = findViewById(R.id.titleBarView);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_sum = findViewById(R.id.tv_sum);
        switchFragment(R.id.fl_account, new ProceedFragment());
        getData();
    }

    public void getData() {
        // The stored token goes in the query string; with no token saved, it is sent as the text
        // null.
        OkGo.<String>post("http://203.0.113.10:8081/api/us/v1/getUser?token=" + UserManager.getInstance().getToken()).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSON.parseObject(response.body());
                // When the base class's onResult returns true, the balance text is left unchanged.
                if (onResult(object)) return;
                // Prefixing "" turns the Double into text. Example: a balance of 12.5 shows as
                // 12.5, and a missing balance shows as null.
                tv_sum.setText("" + object.getJSONObject("data").getDouble("balance"));
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtil.e("response=" + response + "=Exception=" + response.message());
                // A failed request only shows a toast; the screen stays open with its old text.
                ToastUtil.shortshow(context, R.string.net_fail);
            }
        });
    }
}
