/*
 * Runs an Alipay authorization-login flow behind a single button. A click requests an auth string
 * from a server with OkGo. The string goes to the Alipay SDK's AuthTask on a worker thread, and
 * the result map is posted to mHandler on the main thread. When both the status and result code
 * match the success values, the auth code and the device IMEI are sent to a login endpoint. The
 * two network callbacks are created lazily and reused on later clicks. The handler also has a
 * branch that reports payment results through toasts.
 */
package com.zj.yhb.test.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.PhoneUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.alipay.AuthResult;
import com.zj.yhb.alipay.PayResult;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.Map;

public class Test1Activity extends BaseActivity {

    /**
     * Captured at construction so the handler and the callbacks can show toasts without naming the
     * outer class.
     */
    private Context context = this;
    /**
     * Values for Message.what; mHandler switches on them to pick how to read msg.obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    StringCallback alipayAuthCallBack;
    StringCallback alipayLoginCallBack;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must be the Map<String, String> returned by the SDK; any other type
                    // fails the cast with ClassCastException.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtil.e("resultStatus=" + resultStatus);
                    LogUtil.e("resultInfo=" + resultInfo);
                    // Only the exact string "9000" counts as success; TextUtils.equals also treats
                    // a null status as a failure here, not as an error.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        LogUtil.e("支付成功");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.shortshow(context, "用户取消");
                        LogUtil.e(context, "用户取消");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        LogUtil.e("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    LogUtil.e(tag, "支付宝授权登录结果=" + msg.toString());
                    // Passing true here builds AuthResult from the raw map in the way its class
                    // defines; the status, result code and auth code below are all read from that
                    // object.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String result = authResult.getResultCode();
                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取授权码用于后续接口调用
                        String authCode = authResult.getAuthCode();//授权码
                        Log.e("ALiLoginActivity", "授权成功");
                        authCode = authResult.getAuthCode();
                        // Starts the second request, so a login is only attempted after a
                        // successful authorization.
                        alipayLoginData(authCode);
                    } else {
                        // 其他状态值则为授权失败
                        Log.e("ALiLoginActivity", "授权失败\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }


        }

        ;
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);
        ButterKnife.bind(this);
    }

    /**
     * ButterKnife wires this method to bt_1 through Test1Activity_ViewBinding when bind(this) runs
     * in onCreate.
     */
    @OnClick(R.id.bt_1)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_1:
                LogUtil.e(tag, "开始测试");
                getAlipayAuthData();
                break;
        }

    }


    public void authV2(final String authInfo) {
        // AuthTask.authV2 is a blocking call, so it runs inside this Runnable on a new thread
        // rather than on the UI thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(Test1Activity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                // Tagging with SDK_AUTH_FLAG sends the result to the authorization branch of
                // mHandler, not the payment branch.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private void getAlipayAuthData() {
        // Built only on the first call; later clicks reuse the same callback instance.
        if (alipayAuthCallBack == null)
            alipayAuthCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult comes from BaseActivity; when it returns true the response is
                    // treated as handled and no authorization starts.
                    if (onResult(jsonObject, true, 1)) return;
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The authInfo string is passed unchanged to the SDK as the authorization
                    // request.
                    String authInfo = data.getString("authInfo");
                    authV2(authInfo);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };

        // tag(this) groups the request under this activity so OkGo can cancel it by tag.
        OkGo.<String>get("http://192.168.31.114:9001/alipayAuth")
                .tag(this)
                .execute(alipayAuthCallBack);
    }

    private void alipayLoginData(String authCode) {
        if (alipayLoginCallBack == null)
            alipayLoginCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (onResult(jsonObject, true, 1)) return;
                    JSONObject data = jsonObject.getJSONObject("data");

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };

        // The auth code and PhoneUtils.getIMEI() are appended to the query string as they are; the
        // response is read by alipayLoginCallBack.
        OkGo.<String>get("http://203.0.113.91:8081/api/us/login/usApliLogin?authCode=" + authCode
                + "&identification=" + PhoneUtils.getIMEI())
                .tag(this)
                .execute(alipayLoginCallBack);
    }
}
