/*
 * Password login screen. A tap on the login button runs checkData, then a READ_PHONE_STATE
 * permission check, then posts the name and password with the device IMEI as a query parameter. On
 * success the callback installs the returned token as a common OkGo header, saves the phone to the
 * UserInfo preferences, fills UserManager and opens MainActivity with code 2 before closing
 * itself. The sp field is set in init, which must run before any reply arrives.
 */
package com.zj.yhb.me.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description: 登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_phone_name)
    EditText et_phone_name;//手机号
    @BindView(R.id.et_phone_password)
    EditText et_phone_password;//密码
    @BindView(R.id.bt_pasword_login)
    TextView bt_pasword_login;

    /**
     * Built on the first login() and reused for every later request, so repeated taps share one
     * callback.
     */
    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white, true);
        init();
    }

    @OnClick({ R.id.bt_pasword_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_pasword_login:
                //密码登录
                login();
                break;
        }
    }

    private void init() {
        //这里也是获取SharedPreferences数据 方法一
        sp = context.getSharedPreferences("UserInfo", MODE_PRIVATE);
        // sp and context come from BaseActivity; the success handler writes to sp, so it has to be
        // assigned here before a login can complete.
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The callback is created first, then validation or the permission check can return early, in
     * which case no request is sent.
     */
    private void login() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // onResult is BaseActivity's; when it returns true handling ends here, so no
                    // token, preference write, UserManager change or navigation happens.
                    if (onResult(object)) return;
                    JSONObject data = object.getJSONObject("data");
                    String token = data.getString("token");
                    // From here on every OkGo request carries the token header, before the user
                    // data below is read.
                    addHeader(token);
                    JSONObject user = data.getJSONObject("useUser");
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("phone", user.getString("phone"));
                    editor.commit();
                    String sysid = user.getString("sysid");
                    UserManager userManager = UserManager.getInstance();
                    userManager.setLogin(true);
                    userManager.setUserIdStr(sysid);
                    // The login name is taken from the input field, not from the reply.
                    userManager.setLoginName(et_phone_name.getText().toString());
                    userManager.setToken(token);
                    Bundle bundle = new Bundle();
                    bundle.putInt("code", 2);
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        if (!checkData()) return;
        // Checked after validation, so empty fields are reported first; PhoneUtils.getIMEI below
        // needs this permission.
        if(!EasyPermissions.hasPermissions(context, "android.permission.READ_PHONE_STATE")){
            ToastUtil.shortshow(context,"权限不足,请授予读取手机状态权限");
            return;
        }
        // Uri.encode escapes the IMEI for the query string; name and password go as form params,
        // and tag(this) ties the request to this activity.
        OkGo.<String>post("http://203.0.113.10:8081/api/us/login/usPassLogin" + "?identification=" + Uri.encode(PhoneUtils.getIMEI()))
                .params("loginName", et_phone_name.getText().toString())
                .params("passWord", et_phone_password.getText().toString())
                .tag(this).execute(callBack);
    }
    /**
     * Rules run in order: phone not empty, password not empty, password without spaces; the first
     * failure shows a toast and returns false. E.g. "ab c" passes the first two and fails only the
     * space check.
     */
    public boolean checkData() {
        if (StringUtil.isEmpty(et_phone_name.getText().toString())) {
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        }
        String strPassword = et_phone_password.getText().toString();
        if (StringUtil.isEmpty(strPassword)) {
            ToastUtil.shortshow(context, "密码不能为空");
            return false;
        }

        //返回字符串是否包含此串 串的值
        if (strPassword.contains(" ")) {
            ToastUtil.shortshow(context, "密码中不能有空格");
            return false;
        }
        return true;
    }
    /**
     * A null or empty token leaves the header set empty, so addCommonHeaders adds nothing;
     * otherwise the token header is added for all later calls.
     */
    public  void addHeader(String token){
        HttpHeaders headers = new HttpHeaders();
        if(!StringUtils.isEmpty(token)){
            headers.put("token",token);
        }
        OkGo.getInstance().addCommonHeaders(headers);
    }

}
