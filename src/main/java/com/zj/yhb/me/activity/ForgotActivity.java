/*
 * Lets a user reset a password by phone. The captcha button sends the number to an SMS endpoint
 * and starts a 60-second countdown that blocks repeat requests. The submit button checks the
 * phone, code and two matching passwords, then posts them to a password-reset endpoint. The
 * countdown runs on a Timer thread that posts messages to a main-thread Handler, which rewrites
 * the button label. A successful reset opens LoginActivity and closes this screen, while a network
 * error shows a toast and clears the submitting flag.
 */
package com.zj.yhb.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.yhb.view.TitleBarView;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ForgotActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_phone_name)
    EditText et_phone_name;
    @BindView(R.id.phone_captcha)
    TextView phone_captcha;
    @BindView(R.id.et_security_code)
    EditText et_security_code;
    @BindView(R.id.et_phone_password)
    EditText et_phone_password;
    @BindView(R.id.et_phone_password_1)
    EditText et_phone_password_1;

    @BindView(R.id.bt_pasword_login)
    TextView bt_pasword_login;

    Timer timer;
    /**
     * Doubles as the gate for new SMS requests: only the value 60 means no countdown is running.
     * It is decremented on the Timer thread and set back to 60 by message 2.
     */
    private int countSeconds = 60;//倒计时60秒
    /**
     * Built with no Looper argument, so it handles messages on the thread that creates the
     * activity. Message 1 shows the remaining seconds and message 2 ends the countdown.
     */
    private Handler handler=new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			switch (msg.what) 
			{
            case 1:
                phone_captcha.setText("(" + countSeconds + ")后再获取");
                break;
			case 2:
                // Resetting here lets the next captcha click pass the countSeconds == 60 check.
                countSeconds = 60;
                phone_captcha.setText("立即获取");
                break;
			}
		}
	};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white, true);
        init();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.phone_captcha,R.id.bt_pasword_login})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.phone_captcha:
                // Any other value means a countdown is in progress, so a click only shows the
                // wait, e.g. 42 gives "42秒后再获取".
                if (countSeconds == 60) {
                    LogUtil.e("tag", "mobile==" + et_phone_name.getText().toString());
                    getSMSData();
                } else {
                    Toast.makeText(this, countSeconds + "秒后再获取", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_pasword_login:
                changePassword();
                break;
              
        }

    }
    private void startTimer()
    {
    	// One Timer is kept and reused: each call schedules a fresh task on it, and onDestroy
    	// cancels it.
    	if (timer == null) {
            timer = new Timer();
        }
    	TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// The task fires at once with zero delay, so the first label shown is 59. On the
				// tick that takes the counter to -1, message 2 is sent and the task cancels
				// itself, roughly 60 seconds after the click.
				countSeconds--;
				if (countSeconds >= 0) {
					handler.sendEmptyMessage(1);
				} else {
					handler.sendEmptyMessage(2);
					cancel();
				}
			}
		};
		timer.schedule(task, 0, 1000);
    }

    /**
     * Returns false at the first failing rule after toasting it: empty, containing a space, or not
     * exactly 11 characters. For example, "1381234567" (10 characters) fails.
     */
    private boolean checkPhoneData() {
        String mobile = et_phone_name.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            LogUtil.e(tag, "mobile=" + mobile);
            ToastUtil.shortshow(context, "手机号码不能为空");
            return false;
        }
        if (mobile.contains(" ")) {
            ToastUtil.shortshow(context, "手机号中不能有空格");
            return false;
        }
        if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }
    
    StringCallback smsCallBack;
    private void getSMSData() {
        if (!checkPhoneData()) return;
        // The callback is built once and reused for every request.
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject json = JSON.parseObject(body);

                    // When onResult returns true the rest is skipped; otherwise the message field
                    // is only logged.
                    if (onResult(json, true)) return;
                    json.getString("success");
                    String message = json.getString("message");
                    LogUtil.e(tag, "获取验证码==" + message);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Uri.encode escapes the number so characters such as '+' or '&' cannot change the query.
        String url = "http://203.0.113.10:8081/api/send/sendSms?phone=" + Uri.encode(et_phone_name.getText().toString());
        LogUtil.e(tag, "url="+url);
        OkGo.<String>post(url).tag(this).execute(smsCallBack);
        // The timer starts right after the request is queued, not when it succeeds, so the button
        // stays locked for the countdown whichever way the request ends.
        startTimer();
    }


    /**
     * Repeats the phone rules of checkPhoneData, then requires a 4 to 6 character code ("12345"
     * passes, "123" fails). It also requires non-empty, space-free new and confirm passwords that
     * are equal.
     */
    private boolean checkData() {
        String mobile = et_phone_name.getText().toString();
        String verCode = et_security_code.getText().toString();
        String newPssw = et_phone_password.getText().toString();
        String surePssw = et_phone_password_1.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            LogUtil.e(tag, "mobile=" + mobile);
            ToastUtil.shortshow(context, "手机号码不能为空");
            return false;
        }
        if (mobile.contains(" ")) {
            ToastUtil.shortshow(context, "手机号中不能有空格");
            return false;
        }
        if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "请输入正确的手机号");
            return false;
        }

        //验证码
        if (StringUtil.isEmpty(verCode)) {
            ToastUtil.shortshow(context, "验证码不能为空");
            return false;
        }
        if (verCode.length() < 4 || verCode.length() > 6) {
            ToastUtil.shortshow(context, "验证码为4-6位");
            return false;
        }

        if (StringUtil.isEmpty(newPssw)) {
            ToastUtil.shortshow(context, "新密码不能为空");
            return false;
        }
        if (newPssw.contains(" ")) {
            ToastUtil.shortshow(context, "新密码中不能有空格");
            return false;
        }

        if (StringUtil.isEmpty(surePssw)) {
            ToastUtil.shortshow(context, "确认密码不能为空");
            return false;
        }
        if (surePssw.contains(" ")) {
            ToastUtil.shortshow(context, "确认密码中不能有空格");
            return false;
        }

        if (!newPssw.equals(surePssw)) {
            ToastUtil.shortshow(context, "两次输入的新密码不一致");
            return false;
        }
        return true;
    }
    StringCallback callBack;
    /**
     * Set once a reset request is queued and cleared in either callback, so taps during a request
     * only show "修改中...".
     */
    boolean isSubmitting = false;
    private void changePassword() {
        if (isSubmitting) {
            ToastUtil.shortshow(context, "修改中...");
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isSubmitting = false;
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json, true)) return;
                    ToastUtil.shortshow(context, "修改成功");
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isSubmitting = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // Validation runs after the callback is prepared and before the flag is set, so a rejected
        // form leaves isSubmitting false.
        if (!checkData()) return;

        // All four fields are URL-encoded into the query string of the POST.
        String url = "http://203.0.113.10:8081/api/us/login/forgetPassword" +
                "?phone=" + Uri.encode(et_phone_name.getText().toString()) +
                "&code=" + Uri.encode(et_security_code.getText().toString()) +
                "&onePassword=" + Uri.encode(et_phone_password.getText().toString()) +
                "&twoPassword=" + Uri.encode(et_phone_password_1.getText().toString());
        OkGo.<String>post(url).tag(this).execute(callBack);
        isSubmitting = true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer discards any countdown task, so it stops posting to the handler
        // once the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
