package com.zj.yhb.wxapi;

import android.os.Bundle;

import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.utils.ToastUtil;

import wxpay.WXPayStandIn;

/**
 * 微信支付: hands the extras json/payType/sum to WeChat pay, tells the result and closes.
 */
public class WXPayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        boolean paid = WXPayStandIn.pay(bundle.getString("json"), bundle.getInt("payType"), bundle.getDouble("sum"));
        ToastUtil.shortshow(context, paid ? "支付成功" : "支付失败");
        finish();
    }
}
