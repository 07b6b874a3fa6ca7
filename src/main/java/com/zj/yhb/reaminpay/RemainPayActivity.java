/*
 * Submits a payment as soon as it is created, using values passed in the intent extras, and closes
 * itself once the server answers. onCreate reads the extras in init, then getSignData checks them
 * with checkData and posts a JSON body holding the order json, payType, sign fixed at 2, sum,
 * password and token. Every server outcome shows a toast and finishes. If the check fails, no
 * request is sent and the activity stays open.
 */
package com.zj.yhb.reaminpay;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

public class RemainPayActivity extends BaseActivity {
    private Context context = this;
    private StringCallback signCallBack;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remain_pay);
        init();
        getSignData();
    }

    private void init() {
        bundle = getIntent().getExtras();
    }

    public void getSignData() {
        if (signCallBack == null)  signCallBack = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                LogUtil.e(tag, body);
                JSONObject jsonObject = JSON.parseObject(body);
                if (onResult(jsonObject)) {
                    finish();
                    return;
                }
                JSONObject data = jsonObject.getJSONObject("data");
                // poor equal to 1 means insufficient balance; any other value, including a missing
                // key (read as 0), is reported as success.
                if (data.getIntValue("poor") == 1)
                    ToastUtil.shortshow(context, "支付失败,余额不足");
                else ToastUtil.shortshow(context, "支付成功");
                finish();
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtil.e("enter onError=" + response.message());
                // Every network or HTTP error is reported with the same password message.
                ToastUtil.shortshow(context, "密码错误(或是否设置过交易密码)");
                finish();
            }
        };
        // The callback is built before the check, but it is only used when checkData passes.
        if (!checkData()) return;
        String json = bundle.getString("json",null);
        String pass = bundle.getString("password",null);
        int payType = bundle.getInt("payType",-1);
        sum = bundle.getDouble("sum",-1);
        JSONObject jsonObject = new JSONObject();
        // The json extra is parsed so it is nested as an object rather than sent as a quoted
        // string.
        jsonObject.put("json", JSON.parseObject(json));
        jsonObject.put("payType", payType);
        jsonObject.put("sign", 2);
        jsonObject.put("sum", sum);
        jsonObject.put("tranPassword", pass);
        jsonObject.put("token", UserManager.getInstance().getToken());
        String jsonStr = jsonObject.toJSONString();
        LogUtil.e(tag,"url=" + "http://203.0.113.1:8081/api/pay/saveOrderCoupon1");
        PostRequest request = OkGo.post("http://203.0.113.1:8081/api/pay/saveOrderCoupon1").upJson(jsonStr);
        request.tag(this).execute(signCallBack);
    }
    double sum;

    /**
     * Uses -1 as the "missing" marker, so a real payType or sum of -1 is rejected too. The
     * password must be non-empty and at least 6 characters: "12345" fails, while "123456" and
     * "1234567" pass.
     */
    public boolean checkData(){
        if (bundle == null ) {
            LogUtil.e(tag,"bundle==null");
            return false;
        }
        if(bundle.getInt("payType",-1) == -1){
            LogUtil.e(tag,"payType未获取到");
            return false;
        }
        if(bundle.getDouble("sum",-1) == -1){
            LogUtil.e(tag,"sum未获取到");
            return false;
        }
        String pass = bundle.getString("password",null);
        if(StringUtils.isEmpty(pass)){
            ToastUtil.shortshow(context, "密码不能为空");
            return false;
        }else if(pass.length() < 6){
            ToastUtil.shortshow(context, "请输入6位数密码");
            return false;
        }
        return true;
    }
}
