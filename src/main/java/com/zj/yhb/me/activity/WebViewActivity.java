/*
 * Shows a fixed manual: the HTML in MANUAL is rendered in a WebView without any network load, and
 * the back arrow in the title bar finishes the activity.
 */
package com.zj.yhb.me.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.view.TitleBarView;

/**
 * 使用手册, a local page.
 */
public class WebViewActivity extends BaseActivity {

    private static final String MANUAL = "<h3>使用手册</h3>"
            + "<p>首页：查看附近的商家，按分类、距离、销量和好评挑选，进入商家查看商品、评价和店铺信息。</p>"
            + "<p>优惠券：在优惠券商城选择优惠券，用微信、支付宝或余额支付。</p>"
            + "<p>订单：查看全部订单，评价已消费的订单，领取现金红包。</p>"
            + "<p>我的：个人信息、钱包（充值、提现、记录）、银行卡、收藏和我的优惠券。</p>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initSystemBar(true, false);
        TitleBarView titleBarView = findViewById(R.id.titleBarView);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        // With null base and history URLs, the string is loaded directly, and the utf-8 encoding
        // keeps the Chinese text intact.
        webView.loadDataWithBaseURL(null, MANUAL, "text/html", "utf-8", null);
    }
}
