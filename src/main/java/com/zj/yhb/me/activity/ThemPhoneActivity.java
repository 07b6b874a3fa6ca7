/*
 * Binds a phone number to an account identified by openId and then signs the user in. The
 * launching intent supplies openId, name and iconUrl. The user types a number and requests an SMS
 * code, which starts a 60-second countdown that blocks repeat requests, then submits the number
 * and code. A successful binding response triggers a second request that logs in with the openId;
 * the returned token is then installed as a common OkGo header, saved to preferences and copied
 * into UserManager before MainActivity opens. The countdown shares countSeconds between a Timer
 * thread and a main-thread Handler.
 */
package com.zj.yhb.me.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.zj.yhb.view.TitleBarView;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class ThemPhoneActivity extends BaseActivity{
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_phone_name)
    EditText et_phone_name ;
    @BindView(R.id.et_security_code)
    EditText et_security_code ;
    @BindView(R.id.phone_captcha)
    TextView phone_captcha ; //获取验证码

    String openid,name,iconurl;
    /**
     * Countdown state: 60 means idle, and only then may a new code be requested. Any other value
     * is the seconds left, decremented by the timer task and reset by the handler.
     */
    private int countSeconds = 60;
    /**
     * Created on the main thread, so its messages run there and may touch phone_captcha. Message 1
     * shows the remaining seconds; message 2 resets the count to 60 and restores the prompt.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    phone_captcha.setText("(" + countSeconds + ")后再获取");
                    break;
                case 2: // 停止计时
                    countSeconds = 60;
                    phone_captcha.setText("立即获取");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_them_phone);
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white,true);
        init();
    }

    private void init() {
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a Bundle. Missing keys leave the fields null.
        Bundle extras = getIntent().getExtras();
        openid = extras.getString("openId");
        name = extras.getString("name");
        iconurl = extras.getString("iconUrl");

        // The title bar's back action opens VerificationCodeActivity and closes this screen
        // instead of only popping back.
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VerificationCodeActivity.class);
                finish();
            }
        });
    }

    @OnClick({R.id.tv_them,R.id.phone_captcha})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_them:
                loginData();
                break;
            case R.id.phone_captcha:
                // Only an idle countdown (60) allows a new request; otherwise the toast shows how
                // many seconds are left.
                if (countSeconds == 60){
                    LogUtil.e("tag","mobile=="+et_phone_name.getText().toString());
                    getSMSData();
                }else {
                    Toast.makeText(this, countSeconds+"秒后再获取", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Created on the first countdown and then reused. Each request schedules a new task on it, and
     * onDestroy cancels it.
     */
    Timer timer ;
    // 验证码倒计时
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        // With a zero delay the first tick runs at once, so 60 becomes 59 and shows "(59)". The
        // tick at t=59 reaches 0, and the one at t=60 drops to -1. That tick posts message 2 to
        // reset the count to 60 and cancels only this task, so the button unlocks after 61 ticks.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                countSeconds--;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    cancel();
                }
            }
        };

        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Checks only that the number is non-empty and exactly 11 characters; the characters
     * themselves are not checked.
     */
    private boolean checkPhoneData() {
        String mobile = et_phone_name.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            LogUtil.e(tag,"mobile="+mobile);
            ToastUtil.shortshow(context,"手机号码不能为空");
            return false;
        }

        if (mobile.length() != 11) {
            ToastUtil.shortshow(context,"输入了正确的手机号");
            return false;
        }
        return true;
    }

    private void getSMSData() {
        if (!checkPhoneData()) {
            return;
        }
        // Built once and reused by later requests. Beyond passing the parsed body to onResult, a
        // successful response does nothing more here.
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    if (onResult(jsonObject, true)) {
                        return;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        // The phone number is read from the field again and appended to the query without
        // encoding.
        String url = "http://203.0.113.10:8081/api/send/sendSms?phone=" + et_phone_name.getText().toString();
        LogUtil.e(tag, "url=" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(smsCallBack);

        // The countdown starts once the request is sent, not when it succeeds, so a failed request
        // still locks the button until the count resets.
        startTimer();
    }

    StringCallback smsCallBack; // 获取验证码

    /**
     * Validates both fields before binding: an 11-character number and a code of 3 to 7
     * characters. The first rule that fails shows its toast and returns false.
     */
    public boolean checkData() {
        String mobile = et_phone_name.getText().toString();
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.shortshow(context,"手机号不能为空");
            return false;
        }

        if (mobile.length() != 11) {
            ToastUtil.shortshow(context,"请输入正确的手机号");
            return false;
        }

        String smscode = et_security_code.getText().toString();
        if (StringUtil.isEmpty(smscode)) {
            ToastUtil.shortshow(context,"验证码不能为空");
            return false;
        }
        if (smscode.length() < 3 || smscode.length() > 7) {
            ToastUtil.shortshow(context,"验证码为4-6位");
            return false;
        }

        return true;
    }

    StringCallback callBack;
    /**
     * Set once a bind request is sent and cleared in both callback branches, so taps in between
     * only show a busy toast.
     */
    boolean isSubmitting = false;

    private void loginData() {
        if(isSubmitting){
            ToastUtil.shortshow(context,"绑定中...");
            return;
        }

        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isSubmitting = false;
                    String resp = response.body();
                    LogUtil.e(tag, "====url绑定手机号码===" + resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    // onResult decides whether the response counts as handled. Only when it
                    // returns false does the flow go on to the login request.
                    if (onResult(jsonObject, true)) {
                        return;
                    }else {
                        ToastUtil.shortshow(context,"手机号码绑定成功");
                        wxLoginData();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    isSubmitting = false;
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        if(!checkData()){
            return;
        }

        // Reading the device identifier needs READ_PHONE_STATE. Without it the bind stops with a
        // toast and isSubmitting stays false.
        boolean hasPermissions = EasyPermissions.hasPermissions(context, "android.permission.READ_PHONE_STATE");
        if(!hasPermissions){
            ToastUtil.shortshow(context,"权限不足,请授予读取手机状态权限");
            return;
        }
        // The IMEI is sent as the identification parameter in both the bind and the login
        // requests.
        String imei = PhoneUtils.getIMEI();
        String url = "http://203.0.113.10:8081/api/us/login/bindingPhone?code="+et_security_code.getText().toString()
                +"&phone="+et_phone_name.getText().toString()+"&identification="+imei+"&openId="+openid;
        LogUtil.e(tag, "====url绑定手机号码===" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
        // Set only after execute, so the validation and permission exits above never leave the
        // flag stuck on true.
        isSubmitting = true;
    }

    StringCallback wxCallBack;

    /**
     * Called after a successful bind. It sends the openId with the URL-encoded name and icon URL,
     * and on success expects data.token plus data.useUser with sysid and nickname.
     */
    public void wxLoginData() {
        if (wxCallBack == null) {
            wxCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    // 响应中含有token，不写入日志
                    LogUtil.e(tag, "===== 11111111===");
                    JSONObject jsonObj = JSON.parseObject(resp);
                    if (onResult(jsonObj)) {
                        return;
                    }
                    JSONObject data = jsonObj.getJSONObject("data");
                    JSONObject useUser = data.getJSONObject("useUser") ;
                    String userIdStr =  useUser.getString("sysid"); // 用户id
                    String loginName = useUser.getString("nickname"); // 用户名
                    String token =  data.getString("token");

                    // Registers the token as a common header so later OkGo requests carry it.
                    ThemPhoneActivity.this.addHeader(token);

                    // The token is persisted under the key "token" with a synchronous commit.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("token",token);
                    editor.commit();

                    UserManager userManager = UserManager.getInstance();
                    userManager.setLogin(true);
                    userManager.setUserIdStr(userIdStr);
                    userManager.setLoginName(loginName);
                    userManager.setToken(token);


                    // MainActivity receives code 2 in its extras. This screen then finishes, so
                    // Back does not return to it.
                    Bundle bundle = new Bundle();
                    bundle.putInt("code",2);
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtras(bundle);
                    ThemPhoneActivity.this.startActivity(intent);
                    finish();

                }

                @Override
                public void onError(Response<String> response) {
                    LogUtil.e(tag,2222222);
                    super.onError(response);
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        String imei = PhoneUtils.getIMEI();
        // Only name and iconurl are URL-encoded; openid and imei go into the query as they are.
        String url = "http://203.0.113.10:8081/api/us/login/usWechatLogin" +
                "?identification="+imei+
                "&nickname="+Uri.encode(name)+
                "&openId="+openid+
                "&photo="+Uri.encode(iconurl);
        LogUtil.e(tag, "===== url微信登录===" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(wxCallBack);
    }

    /**
     * The token header is added only when the token is non-empty; otherwise the call registers an
     * empty header set.
     */
    public void addHeader(String token){
        HttpHeaders headers = new HttpHeaders();
        /*进行添加**/
        if (!StringUtils.isEmpty(token)) {
            headers.put("token", token);
        }

        OkGo.getInstance().addCommonHeaders(headers);
    }

    /**
     * Cancelling the Timer stops further ticks, so no countdown messages are sent after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
