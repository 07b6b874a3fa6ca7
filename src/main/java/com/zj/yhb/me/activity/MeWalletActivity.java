/*
 * Wallet screen showing the balance. Each onResume posts the token to the user endpoint; on
 * success it writes the balance into tv_sum and stores transactionPassword. onCreate reads the
 * bound card count from the intent. Clicks use both values: withdrawal needs a card count above
 * zero, and account details need a stored password that is neither empty nor "暂无", otherwise
 * PasswordActivity opens to set one.
 */
package com.zj.yhb.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;

public class MeWalletActivity extends BaseActivity {
    @BindView(R.id.tv_sum)
    TextView tv_sum;//金额
    /**
     * Read once in init from the launch intent; getData does not refresh it.
     */
    int cardNum;//绑定的银行卡数量
    StringCallback callBack;
    /**
     * Null until the first successful getData reply, so a details click before then opens
     * PasswordActivity.
     */
    String transactionPassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_wallet);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }
    public void init() {
        // getExtras() returns null when the intent carries no extras, which makes this line throw;
        // a bundle without cardNum gives 0.
        cardNum = getIntent().getExtras().getInt("cardNum");
    }
    @Override
    protected void onResume() {
        //后台切换过来刷新
        getData();

        super.onResume();
    }

    @OnClick({R.id.iv_fh, R.id.ll_tx, R.id.ll_cz, R.id.ll_zm,R.id.ll_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fh:
                finish();
                break;
            case R.id.ll_tx:
                //提现
                if(cardNum==0){
                    ToastUtil.shortshow(context,"您还没有添加银行卡,请添加...");
                }else {
                    startActivity(new Intent(context, ExtractingActivity.class));
                }

                break;
            case R.id.ll_cz:
                //充值
                startActivity(new Intent(context, RechargeActivity.class));
                break;
            case R.id.ll_zm:
                //账目明细，未设置交易密码时先设置
                if(!StringUtil.isEmpty(transactionPassword)&&!transactionPassword.equals("暂无")){
                    startActivity(new Intent(context, AccountActivity.class));
                }else{
                    startActivity(new Intent(context, PasswordActivity.class));
                }

                break;
            case R.id.ll_record:
                //记录
                startActivity(new Intent(context, WithdrawActivity.class));
                break;
            default:
                break;
        }
    }
    public void getData() {
        // When not logged in no request is sent, so tv_sum keeps whatever text it already has.
        if (!UserManager.getInstance().isLogin()) return;
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject object = JSON.parseObject(body);
                    if (onResult(object)) return;
                    JSONObject data = object.getJSONObject("data");
                    // fastjson's getDouble returns a boxed Double, so a missing balance throws on
                    // unboxing. Otherwise 12.5 shows as "12.5" and 100 shows as "100.0" through
                    // double-to-string conversion.
                    double balance = data.getDouble("balance");
                    tv_sum.setText(""+balance);
                    transactionPassword =data.getString("transactionPassword");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The token travels in the query string; tag(this) tags the request with this activity.
        OkGo.<String>post("http://203.0.113.10:8081/api/us/v1/getUser" + "?token=" + UserManager.getInstance().getToken()).tag(this).execute(callBack);

    }
}
