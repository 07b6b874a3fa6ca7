/*
 * Runs one Alipay action, chosen by the launching intent's extras, and then closes itself. With
 * alipayType 2 it fetches an auth string over HTTP, runs AuthTask.authV2 on a worker thread and
 * hands an AuthResult back through setResult. Any other value builds an order string from payType,
 * sum and json and runs PayTask.payV2 on a worker thread. Both SDK calls block, so they run off
 * the main thread, and their wrapped results are handled inside runOnUiThread, where toasts and
 * finish() belong. Each handled outcome closes the screen.
 */
package com.zj.yhb.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.Map;

/**
 * 支付宝: alipayType 1 pays the extras json/payType/sum; alipayType 2 is the sign-in, which returns
 * result 9000 with the AuthResult in the extra "authResult". The screen closes when done.
 */
public class AlipayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The launcher must put extras on the intent; an absent alipayType reads as 0 and so falls
        // to the payment branch.
        if (bundle.getInt("alipayType") == 2) {
            getAuthInfo();
        } else {
            // Example: payType 1, sum 12.5 and json {} give "payType=1&sum=12.5&json={}"; a
            // missing json extra appears as the text null.
            pay("payType=" + bundle.getInt("payType") + "&sum=" + bundle.getDouble("sum") + "&json=" + bundle.getString("json"));
        }
    }

    private void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on this worker
                // thread and not the main one.
                final PayResult payResult = new PayResult(new PayTask(AlipayActivity.this).payV2(orderInfo, true));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = payResult.getResultStatus();
                        LogUtil.e(tag, "resultStatus=" + resultStatus);
                        // Status 9000 shows the success toast and 6001 the cancel toast; any other
                        // value, including a null status from a null result map, shows the failure
                        // toast.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtil.shortshow(context, "支付成功");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.shortshow(context, "用户取消");
                        } else {
                            ToastUtil.shortshow(context, "支付失败");
                        }
                        // No result is set on this path, so the caller gets RESULT_CANCELED
                        // whatever the payment outcome.
                        finish();
                    }
                });
            }
        }).start();
    }

    private void getAuthInfo() {
        // The auth string comes from the server and is not built on the device; tag(this) groups
        // the request under this activity so it can be cancelled by tag.
        OkGo.<String>get("http://192.168.31.114:9001/alipayAuth")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // When the base class's onResult check returns true, the response is not
                        // used and the screen closes without starting authorisation.
                        if (onResult(jsonObject, true, 1)) {
                            finish();
                            return;
                        }
                        // The sign string is read from data.authInfo and passed unchanged to the
                        // SDK.
                        auth(jsonObject.getJSONObject("data").getString("authInfo"));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtil.e("response=" + response + "=Exception=" + response.message());
                        ToastUtil.shortshow(context, R.string.net_fail);
                        // A network failure also closes the screen, so the caller sees no 9000
                        // result.
                        finish();
                    }
                });
    }

    private void auth(final String authInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new AuthTask(AlipayActivity.this).authV2(authInfo, true);
                // Passing true makes AuthResult strip surrounding quotes from result_code and
                // auth_code, so the check below can compare them with an unquoted "200".
                final AuthResult authResult = new AuthResult(result, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // resultStatus为9000且result_code为200代表授权成功
                        if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            Intent intent = new Intent();
                            intent.putExtra("authResult", authResult);
                            // Result code 9000 is the one the caller checks for; the AuthResult
                            // travels as a Serializable extra.
                            setResult(9000, intent);
                        } else {
                            ToastUtil.shortshow(context, "授权失败");
                        }
                        finish();
                    }
                });
            }
        }).start();
    }
}
