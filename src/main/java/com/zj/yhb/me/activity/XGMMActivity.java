/*
 * Resets a password by phone: the user requests an SMS code, then submits phone, code and the new
 * password typed twice. A code request is allowed only while countSeconds is 60. A Timer task then
 * counts down once per second on its own thread and posts messages to the main-thread handler,
 * which updates the button text and finally restores 60. The submit path validates input, sends a
 * POST with the values in the query string, and uses isSubmitting to refuse a second submit until
 * a success or error callback arrives. onDestroy cancels the timer.
 */
package com.zj.yhb.me.activity;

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
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.TitleBarView;

import java.util.Timer;
import java.util.TimerTask;

public class XGMMActivity extends BaseActivity {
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

    /**
     * A value of 60 means no countdown is running. It is written by the timer thread while
     * counting and by the handler when resetting.
     */
    private int countSeconds = 60;
    StringCallback callBack;
    StringCallback smsCallBack;

    Timer timer;
    /**
     * Created with the no-argument constructor, so it runs on the thread that built the activity,
     * the main thread, which lets the timer task change the label indirectly. Message 1 shows the
     * remaining seconds; message 2 ends the countdown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    phone_captcha.setText("(" + countSeconds + ")后再获取");
                    break;
                case 2:
                    countSeconds = 60;
                    phone_captcha.setText("立即获取");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgmm);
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
    @OnClick({R.id.phone_captcha, R.id.bt_pasword_login})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.phone_captcha:
                // A click during a countdown only shows the remaining seconds, so at most one code
                // request is sent per countdown.
                if (countSeconds == 60) {
                    LogUtil.e("tag", "mobile==" + et_phone_name.getText().toString());
                    getSMSData();
                } else {
                    Toast.makeText(this, countSeconds + "秒后获取验证码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_pasword_login:
                changePassword();
                break;
            default:
                break;
        }
    }

    private void startTimer() {
        // One Timer is reused across countdowns; each countdown schedules a new task on it.
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // Trace from 60: the first tick, run at once, gives 59. The tick at 59 seconds
                // gives 0 and still shows a count. The tick at 60 seconds gives -1, which resets
                // the value to 60 and allows requests again.
                countSeconds--;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    // Cancels only this task, leaving the Timer thread free for the next
                    // countdown.
                    cancel();
                }

            }
        };
        timer.schedule(task, 0, 1000);
    }

    /*获取验证码之前的,验证手机号*/
    private boolean checkPhoneData() {
        // Rejects an empty number, one containing a space, or one whose length is not 11
        // characters; each failure shows its own toast.
        String phone = et_phone_name.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            LogUtil.e(tag, "mobile=" + phone);
            ToastUtil.shortshow(context, "手机号码不能为空");
            return false;
        }
        if (phone.contains(" ")) {
            ToastUtil.shortshow(context, "手机号中不能有空格");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtil.shortshow(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /*获取验证码接口*/
    private void getSMSData() {
        // On invalid input, neither the request nor the countdown starts.
        if (!checkPhoneData()) {
            return;
        }
        // Built once on first use and reused for later requests.
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject object = JSON.parseObject(body);
                    // When onResult returns true, the response is taken as handled and the rest is
                    // skipped.
                    if (onResult(object, true)) {
                        return;
                    }
                    object.getString("success");
                    String message = object.getString("message");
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
        final String url = "http://203.0.113.1:8081/api/send/sendSms?phone=" + et_phone_name.getText().toString();
        LogUtil.e(tag, "url=" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(smsCallBack);
        // The countdown starts as soon as the request is sent, without waiting for the reply, so
        // it also runs when the request fails.
        startTimer();
    }

    /*修改密码之前的，验证数据*/
    private boolean checkData() {
        // Checks run in order and stop at the first failure, which shows its toast. For example, a
        // code of 3 or 7 characters fails the 4-to-6 length check, and the two passwords must
        // match exactly.
        String phone = et_phone_name.getText().toString();
        String code = et_security_code.getText().toString();
        String newPassword = et_phone_password.getText().toString();
        String confirmPassword = et_phone_password_1.getText().toString();

        if (StringUtils.isEmpty(phone)) {
            LogUtil.e(tag, "mobile=" + phone);
            ToastUtil.shortshow(context, "手机号码不能为空");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtil.shortshow(context, "输入了正确的手机号");
            return false;
        }

        if (StringUtil.isEmpty(code)) {
            ToastUtil.shortshow(context, "验证码不能为空");
            return false;
        }
        if (code.length() < 4 || code.length() > 6) {
            ToastUtil.shortshow(context, "验证码为4-6位");
            return false;
        }

        if (StringUtil.isEmpty(newPassword)) {
            ToastUtil.shortshow(context, "新密码不能为空");
            return false;
        }
        if (newPassword.contains(" ")) {
            ToastUtil.shortshow(context, "新密码中不能有空格");
            return false;
        }

        if (StringUtil.isEmpty(confirmPassword)) {
            ToastUtil.shortshow(context, "确认密码不能为空");
            return false;
        }
        if (confirmPassword.contains(" ")) {
            ToastUtil.shortshow(context, "确认密码中不能有空格");
            return false;
        }
        if (!newPassword.equals(confirmPassword)) {
            ToastUtil.shortshow(context, "两次输入的新密码不一致");
            return false;
        }
        return true;
    }

    /*修改密码接口*/
    boolean isSubmitting = false;

    /**
     * isSubmitting guards against duplicate submits. Validation runs after this in-progress check,
     * so invalid input leaves the flag false and the user can correct the input and resend.
     */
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
                    String json = response.body();
                    LogUtil.e(tag, json);
                    JSONObject object = JSON.parseObject(json);
                    if (onResult(object, true)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "修改成功");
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
        if (!checkData()) {
            return;
        }
        // Each value is URI-encoded so that characters such as & or = in a password cannot split
        // the query.
        String url = "http://203.0.113.1:8081/api/us/login/forgetPassword?phone=" + Uri.encode(et_phone_name.getText().toString()) +
                "&code=" + Uri.encode(et_security_code.getText().toString()) + "&onePassword=" + Uri.encode(et_phone_password.getText().toString()) +
                "&twoPassword=" + Uri.encode(et_phone_password_1.getText().toString());
        // log only the path, the query carries the code and passwords
        LogUtil.e(tag, "url=" + url.substring(0, url.indexOf('?')));
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
        // Set after the request is queued. Both onSuccess and onError set it back to false, and
        // only then is a new submit accepted.
        isSubmitting = true;

    }

    @Override
    protected void onDestroy() {
        // Timer is null if no code was ever requested; cancelling it stops further ticks from
        // changing views after destroy.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
