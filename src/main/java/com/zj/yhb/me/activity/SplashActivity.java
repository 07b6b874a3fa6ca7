/*
 * Opening screen. For a logged-in user, it first adds the saved token as a common header on the
 * OkGo instance. It then fades its layout in over three seconds and moves on to MainActivity. It
 * closes itself, so pressing back does not return to it.
 */
package com.zj.yhb.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.manager.UserManager;

/**
 * 开屏页
 */
public class SplashActivity extends BaseActivity {

    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initSystemBar(true);
        init();
        test();
    }

    private void init() {
        if (UserManager.getInstance().isLogin()) {
            // The token is read from sp only when UserManager reports a login.
            token = sp.getString("token", null);
            addHeader(token);
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.activity_splash);
        AlphaAnimation alphaAnimation ;
        // Fades alpha from 0.1 to 1.0 over 3000 ms; the listener below acts when the fade ends.
        alphaAnimation  = new AlphaAnimation(0.1f,1.0f);
        // 设置动画显示时间
        alphaAnimation.setDuration(3000);
        // 启动动画
        linearLayout.startAnimation(alphaAnimation );
        // 设置动画监听事件
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // finish removes the splash from the back stack once MainActivity has started.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 设置请求的默认头部
     *
     */
    public void addHeader(String token) {
        HttpHeaders headers = new HttpHeaders();
        // A null or empty token adds an empty header set, so no token key is added.
        if (!StringUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        OkGo.getInstance().addCommonHeaders(headers);
    }

    private void test() {
    }


}
