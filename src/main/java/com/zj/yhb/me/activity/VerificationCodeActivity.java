/*
 * Runs the SMS-code login screen, and also starts WeChat and Alipay logins from it. Typing a phone
 * number and tapping the code button posts an SMS request and starts a 60-second countdown. A
 * background Timer lowers the shared countSeconds field and sends messages to a main-thread
 * Handler, which redraws the button. Each login route ends at the server and then the same steps
 * run: store the token, set it as a global OkGo header, fill in UserManager, open MainActivity
 * with code 2 and finish. The agreement links are rebuilt as custom spans, and runtime permissions
 * are requested every time the screen starts.
 */
package com.zj.yhb.me.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zj.yhb.R;
import com.zj.yhb.alipay.AlipayActivity;
import com.zj.yhb.alipay.AuthResult;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.EasyPermissions;

@RuntimePermissions
public class VerificationCodeActivity extends BaseActivity {
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.phone_captcha)
    TextView phone_captcha;
    @BindView(R.id.et_security_code)
    EditText et_security_code;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_html)
    TextView tv_html;
    /**
     * Shared by the timer thread, the Handler and onClick, and it doubles as the "idle" flag:
     * exactly 60 means no countdown is running, so a new code may be requested.
     */
    private int countSeconds = 60;//倒计时60秒
    /**
     * Built with no Looper argument while the activity is constructed, so it is bound to the main
     * thread; only there may the timer's ticks touch phone_captcha.
     */
    private Handler handler = new Handler() {

        // 更新获取验证码按钮上的倒计时
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 1 means is "still counting", so the button shows the current value. What 2
            // means is "finished", so the counter goes back to 60, which unlocks the button in
            // onClick.
            switch (msg.what) {
                case 1:
                    phone_captcha.setText("(" + countSeconds + ")后再获取");
                    break;
                case 2:
                    //倒计时完毕
                    countSeconds = 60;
                    phone_captcha.setText("立即获取");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        setHtml();
    }

    @OnClick({R.id.tv_login, R.id.tv_password_login, R.id.iv_wx, R.id.phone_captcha, R.id.tv_forget, R.id.iv_zfb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_captcha:
                // Any value other than 60 means a countdown is in progress, so only a toast with
                // the remaining seconds is shown.
                if (countSeconds == 60) {
                    getSMSData();
                } else {
                    Toast.makeText(this, countSeconds + "秒后再获取", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgotActivity.class));
                break;
            case R.id.tv_password_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.tv_login:
                loginData();
                break;
            case R.id.iv_wx:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_zfb:
                Intent intent = new Intent(this, AlipayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("alipayType", 2);
                intent.putExtras(bundle);
                // Request code 9000 is what onActivityResult checks to send the Alipay result to
                // alipayLoginData rather than to the UMeng SDK.
                startActivityForResult(intent, 9000);
                break;
        }
    }

    /**
     * 获取短信
     */
    StringCallback smsCallBack;

    /**
     * Stops before any request or timer starts if the phone check fails. The callback is made once
     * and reused on later taps.
     */
    private void getSMSData() {
        if (!checkPhoneData()) return;
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult (a BaseActivity method) returns true, the callback stops; a
                    // successful send needs no further handling here.
                    if (onResult(jsonObject, true)) {
                        return;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }

            };
        }
        // Tagged with the activity so OkGo can match requests to it; the phone number goes
        // unencoded in the query string.
        OkGo.<String>post("http://203.0.113.1:8081/api/send/sendSms?phone=" + et_phone_number.getText().toString())
                .tag(this)
                .execute(smsCallBack);
        // Starts right after the request is queued, without waiting for the server, so the button
        // locks even if the send fails.
        startTimer();
    }

    /**
     * Accepts only a non-empty number of exactly 11 characters; its content is not checked, so
     * "12345678901" passes.
     */
    private boolean checkPhoneData() {
        String phone = et_phone_number.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.shortshow(context, "手机号码不能为空");
            return false;
        } else if (phone.length() != 11) {
            ToastUtil.shortshow(context, "输入了正确的手机号");
            return false;
        }
        return true;
    }

    Timer timer;

    /**
     * One Timer is kept for the activity's life. Each call schedules a fresh task that fires at
     * once and then every second. onClick only lets this run when countSeconds is 60, so one task
     * is counting at a time.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                // Trace: first tick 60→59 shows "(59)後"; tick 60 reaches 0 and still shows "(0)";
                // tick 61 drops to -1, sends message 2 (which resets to 60) and cancels this task.
                // Only the task is cancelled; the Timer stays for the next countdown.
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
     * 登录接口
     */
    StringCallback callBack;

    /**
     * Blocks a second login request while one is in flight. It is set only after execute and
     * cleared in both callback branches.
     */
    boolean isSubmitting = false;

    /**
     * Order matters: the duplicate guard comes first, then field validation, then the
     * READ_PHONE_STATE check, because PhoneUtils.getIMEI needs that permission to read the device
     * id sent as "identification".
     */
    private void loginData() {
        if (isSubmitting) {
            ToastUtil.shortshow(context, "登录中...");
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared before parsing, so a later tap can retry even if this response turns
                    // out to be an error.
                    isSubmitting = false;
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, true)) return;

                    // Expects data.token and data.useUser; the phone from useUser and the token
                    // are written to the shared preferences sp with a synchronous commit.
                    JSONObject data = jsonObject.getJSONObject("data");
                    String token = data.getString("token");
                    addHeader(token);
                    JSONObject useUser = data.getJSONObject("useUser");
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("phone", useUser.getString("phone"));
                    edit.putString("token", token);
                    edit.commit();

                    String sysId = useUser.getString("sysid");
                    UserManager userManager = UserManager.getInstance();
                    userManager.setLogin(true);
                    userManager.setUserIdStr(sysId);
                    userManager.setToken(token);
                    // The login name is the typed phone number, not a value from the server
                    // response.
                    userManager.setLoginName(et_phone_number.getText().toString());
                    Bundle bundle = new Bundle();
                    // MainActivity receives code 2; the same extra is sent by loginSuccess for the
                    // third-party routes.
                    bundle.putInt("code", 2);
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    isSubmitting = false;
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        if (!checkData()) return;
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            ToastUtil.shortshow(context, "权限不足,请授予读取手机状态权限");
            return;
        }
        String imei = PhoneUtils.getIMEI();
        OkGo.<String>post("http://203.0.113.1:8081/api/us/login/usSmsLogin?code=" + et_security_code.getText().toString() + "&phone=" + et_phone_number.getText().toString() + "&identification=" + imei)
                .tag(this)
                .execute(callBack);
        isSubmitting = true;
    }

    /**
     * Rules, in order: phone non-empty and exactly 11 characters; code non-empty and 4 to 6
     * characters inclusive (so "12345" passes, "123" and "1234567" fail); the agreement checkbox
     * must be ticked. Only the first failing rule is reported.
     */
    public boolean checkData() {
        String phone = et_phone_number.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        } else if (phone.length() != 11) {
            ToastUtil.shortshow(context, "请输入正确的手机号");
            return false;
        }
        String code = et_security_code.getText().toString();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.shortshow(context, "验证码不能为空");
            return false;
        } else if (code.length() < 4 || code.length() > 6) {
            ToastUtil.shortshow(context, "验证码为4-6位");
            return false;
        }
        if (!cb.isChecked()) {
            ToastUtil.shortshow(context, "请阅读并同意协议");
            return false;
        }
        return true;
    }

    /**
     * Filled by the WeChat authorization callback and read by wxLoginData and by the extras sent
     * to ThemPhoneActivity, so they must be set before wxLoginData runs.
     */
    String openid, name, iconurl;

    /**
     * Asks UMShareAPI for the user's profile on the given platform; results come back through
     * onActivityResult forwarding to UMShareAPI and then this listener.
     */
    private void authorization(SHARE_MEDIA platform) {
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.e(tag, "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtil.e(tag, "onComplete 授权完成");

                // Only WeChat results start a server login; any other platform is only logged.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    openid = map.get("openid");
                    name = map.get("name");
                    iconurl = map.get("iconurl");
                    wxLoginData();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtil.e(tag, "onError 授权失败");
                ToastUtil.shortshow(context, "授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtil.e(tag, "onCancel 授权取消");
                ToastUtil.shortshow(context, "授权取消");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 9000 for Alipay handling; any other
        // pair, including request 9000 with another result, is passed to UMShareAPI.
        if (requestCode == 9000 && resultCode == 9000) {
            if (data == null || data.getExtras() == null) {
                LogUtil.e(tag, "授权失败");
                ToastUtil.shortshow(context, "授权失败");
                return;
            }
            Bundle bundle = data.getExtras();
            AuthResult authResult = (AuthResult) bundle.getSerializable("authResult");
            // The extras must hold an AuthResult under "authResult"; its auth code is exchanged
            // with the server by alipayLoginData.
            alipayLoginData(authResult.getAuthCode());
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    StringCallback wxCallBack;

    public void wxLoginData() {
        if (wxCallBack == null) {
            wxCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // Here onResult is called without the extra flag. When it returns true, code
                    // 204 means the WeChat account has no phone yet: the openId, name and iconUrl
                    // go to ThemPhoneActivity and this screen closes. Other codes simply stop.
                    if (onResult(jsonObject)) {
                        int code = jsonObject.getIntValue("code");
                        if (code == 204) {
                            //绑定手机号
                            ToastUtil.shortshow(context, "请绑定手机号");
                            Intent intent = new Intent(context, ThemPhoneActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("openId", openid);
                            bundle.putString("name", name);
                            bundle.putString("iconUrl", iconurl);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                        return;
                    }
                    loginSuccess(jsonObject.getJSONObject("data"));
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }

            };
        }
        // Nickname and photo URL are passed through Uri.encode because they may hold spaces,
        // non-ASCII text or URL characters; openId and the IMEI are added as they are.
        OkGo.<String>post("http://203.0.113.1:8081/api/us/login/usWechatLogin?identification=" + PhoneUtils.getIMEI() + "&nickname=" + Uri.encode(name) + "&openId=" + openid + "&photo=" + Uri.encode(iconurl))
                .tag(this)
                .execute(wxCallBack);
    }

    // 第三方登录成功:保存token与用户信息,回到首页
    private void loginSuccess(JSONObject data) {
        JSONObject useUser = data.getJSONObject("useUser");
        String sysId = useUser.getString("sysid");
        String nickname = useUser.getString("nickname");
        String token = data.getString("token");
        // Must run before MainActivity opens so later OkGo requests carry the token header.
        addHeader(token);

        SharedPreferences.Editor edit = sp.edit();
        edit.putString("token", token);
        edit.commit();

        UserManager userManager = UserManager.getInstance();
        userManager.setLogin(true);
        userManager.setUserIdStr(sysId);
        userManager.setLoginName(nickname);
        userManager.setToken(token);
        Bundle bundle = new Bundle();
        bundle.putInt("code", 2);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    StringCallback alipayLoginCallBack;

    private void alipayLoginData(String authCode) {
        if (alipayLoginCallBack == null) {
            alipayLoginCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    LogUtil.e(tag, json);
                    JSONObject jsonObject = JSON.parseObject(json);
                    // Here onResult gets a third argument, 1; when it returns true, no login
                    // happens.
                    if (onResult(jsonObject, true, 1)) return;
                    loginSuccess(jsonObject.getJSONObject("data"));
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }

            };
        }
        // The auth code and IMEI are added unencoded; the shared callback is built once and reused
        // for later attempts.
        OkGo.<String>post("http://203.0.113.1:8081/api/us/login/usApliLogin?authCode=" + authCode + "&identification=" + PhoneUtils.getIMEI())
                .tag(this)
                .execute(alipayLoginCallBack);
    }

    public void setHtml() {
        String html = "<a href=\"http://1\">&lt;&lt;U惠家用户协议&gt;&gt;</a> &nbsp;&nbsp;<a href=\"http://2\">&lt;&lt;隐私协议&gt;&gt;</font></a> ";
        tv_html.setText(Html.fromHtml(html));
        // LinkMovementMethod stays on the TextView after the later setText, and it is what sends
        // taps to the ClickableSpans.
        tv_html.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        CharSequence text = tv_html.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) tv_html.getText();

            URLSpan[] urls = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Clears every span copied from the parsed text, not only the links, so the rebuilt
            // text keeps only the MyClickSpans added below.
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                MyClickSpan myURLSpan = new MyClickSpan(url.getURL());
                // Start and end are read from the original spannable, since the builder has the
                // same characters and so the same offsets.
                style.setSpan(myURLSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_html.setText(style);
        }
    }

    /**
     * Draws the agreement links in a fixed highlight color on white with no underline. On tap it
     * picks the target screen by the placeholder href it was given.
     */
    private class MyClickSpan extends ClickableSpan {

        String url;

        public MyClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#f8c339"));    //设置文字颜色
            ds.setUnderlineText(false);      //去掉下划线
            ds.bgColor = Color.WHITE;    //设置背景
        }

        @Override
        public void onClick(View widget) {

            if (url.equals("http://1")) {
                Intent intent = new Intent(context, YHXYActivity.class);
                startActivity(intent);
            }
            if (url.equals("http://2")) {
                Intent intent = new Intent(context, YSXYActivity.class);
                startActivity(intent);
            }
        }

    }

    /**
     * Adds the token to OkGo's global common headers, so every later request from the app includes
     * it. An empty or null token leaves the header set empty, so no token header is added.
     */
    public void addHeader(String token) {
        HttpHeaders headers = new HttpHeaders();
        if (!StringUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /**
     * 权限
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to the screen asks again for any of the five
        // permissions still missing.
        VerificationCodeActivityPermissionsDispatcher.onRequestPermissionsWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's answer to the dispatcher, which then calls onRequestPermissions,
        // OnPermissionDenied or OnNeverAskAgain.
        VerificationCodeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Needs all five permissions. READ_PHONE_STATE is what loginData later checks before reading
     * the IMEI; granting only some still leaves login blocked.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onRequestPermissions() {
        //权限允许
        LogUtil.e(tag, "授权成功");
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void OnPermissionDenied() {//拒绝授权
        // Only informs the user; it does not ask again, and the next onStart will request the
        // permissions anew.
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_title)
                .content(R.string.permission_denied_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})//不再询问授权
    void OnNeverAskAgain() {
        // After "don't ask again" the system no longer shows a prompt, so this dialog is the only
        // feedback; enabling the permission is then up to the user.
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_never_ask_title)
                .content(R.string.permission_never_ask_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})//如果拒绝授权 再申请一次数据 弹出提示权限对话框，引导用户开启
    void showRationaleForPermission(PermissionRequest request) {
        showRationaleDialog(request);
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, and buttons do not close it on
     * their own, so the user must choose. "同意" resumes the system request through proceed; "拒绝"
     * calls cancel, which leads to the denied path.
     */
    public void showRationaleDialog(final PermissionRequest request) {
        new MaterialDialog.Builder(context)
                .title(R.string.permission_request_title)
                .content(R.string.permission_request_content)
                .autoDismiss(false)
                .cancelable(false)
                .positiveText("同意")
                .negativeText("拒绝")
                .onAny(
                        new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (DialogAction.POSITIVE == which) {
                                    dialog.dismiss();
                                    request.proceed();
                                } else {
                                    dialog.dismiss();
                                    request.cancel();
                                }
                            }

                        }).show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any pending ticks, so none post to the Handler after the activity's
        // views are gone; nulling it lets startTimer create a new Timer if needed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
