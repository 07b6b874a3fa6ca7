/*
 * Runs the screen for withdrawing the available balance to a bank card. Each time the screen
 * resumes, getDefault fetches the user's login name, balance and default-card flag, and when a
 * default card exists getData loads its details and id. Sending an SMS code needs the login name
 * from that first request and starts a 60-second countdown: a Timer counts down and posts each
 * tick to a main-thread Handler that updates tv_send. The withdraw button runs checkData, which
 * reads the code and amount into fields, and upDrawing then builds the request from those fields
 * and from id.
 */
package com.zj.yhb.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.TitleBarView;

import java.util.Timer;
import java.util.TimerTask;

public class ExtractingActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.bg_img)
    ImageView bg_img;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_type)
    TextView tv_bank_type;
    @BindView(R.id.tv_bank_coad)
    TextView tv_bank_coad;
    @BindView(R.id.ll_xy)
    LinearLayout ll_xy;
    @BindView(R.id.ll_bank_1)
    LinearLayout ll_bank_1;
    @BindView(R.id.et_value)
    EditText et_value;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Holds 60 when no countdown is running and a lower value while one is. onClick allows a new
     * SMS request only when the value equals 60, and the handler resets it to 60 once it drops
     * below zero.
     */
    private int countSeconds = 60;
    Timer timer;
    String loginName;
    /**
     * Bank card id from the default-card response. It stays 0 until getData succeeds, and
     * checkData refuses to continue while it is 0.
     */
    int id;
    String code;
    String money;
    /**
     * amount is parsed from money in checkData, and balance comes from the user response.
     * checkData compares the two, so an amount above the balance is rejected.
     */
    double amount;
    double balance;
    /**
     * Each callback is created on first use and reused by later requests of the same kind.
     */
    StringCallback callBack;
    StringCallback cardCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extracting);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
        // Limits the amount field to at most two decimals and to well-formed leading zeros.
        setPricePoint(et_value);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the card shown is reloaded after
        // returning from BankSelectActivity.
        getDefault();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick({R.id.ll_bank, R.id.bt_tx, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bank:
                startActivity(new Intent(this, BankSelectActivity.class));
                break;
            case R.id.bt_tx:
                upDrawing();
                break;
            case R.id.tv_send:
                // While a countdown runs the value is below 60, for example 42, and the toast
                // shows the seconds left instead of sending again.
                if (countSeconds == 60) {
                    getSMSData();
                } else {
                    Toast.makeText(this, countSeconds + "秒后再获取", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void getDefault() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject object = JSON.parseObject(body);
                    // When onResult returns true, the rest of the response is ignored and the
                    // views stay as they were.
                    if (onResult(object)) return;
                    JSONObject data = object.getJSONObject("data");
                    int flag = data.getIntValue("defaultCardFlag");
                    loginName = data.getString("loginName");
                    balance = data.getDouble("balance");
                    // A flag of 0 hides the card image and details and shows the alternative row.
                    // Any other value shows the card block and goes on to load the card.
                    if (flag == 0) {
                        bg_img.setVisibility(View.GONE);
                        ll_xy.setVisibility(View.GONE);
                        ll_bank_1.setVisibility(View.VISIBLE);
                    } else {
                        bg_img.setVisibility(View.VISIBLE);
                        ll_xy.setVisibility(View.VISIBLE);
                        ll_bank_1.setVisibility(View.GONE);
                        getData();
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
        // The token goes in the query string, and tag(this) groups the request under this
        // activity.
        OkGo.<String>post("http://203.0.113.1:8081/api/us/v1/getUser?token=" + UserManager.getInstance().getToken())
                .tag(this)
                .execute(callBack);
    }

    private void getData() {
        if (cardCallBack == null) {
            cardCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject object = JSON.parseObject(body);
                    if (onResult(object)) return;
                    JSONObject data = object.getJSONObject("data");
                    // getInteger returns a boxed Integer, which is unboxed into id.
                    id = data.getInteger("id");
                    String bankImg = data.getString("bankImg");
                    // The image path from the response is appended to a fixed base. The same
                    // PicassoUtil drawable is shown while loading and on failure.
                    Picasso.get()
                            .load("http://files.example:8080/FTP" + bankImg)
                            .placeholder(PicassoUtil.bankImg)
                            .error(PicassoUtil.bankImg)
                            .into(bg_img);
                    String bankName = data.getString("bankName");
                    tv_bank_name.setText(bankName);
                    String abbreviation = data.getString("abbreviation");
                    tv_bank_type.setText(abbreviation);
                    String bankNum = data.getString("bankNum");
                    tv_bank_coad.setText(bankNum);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("http://203.0.113.1:8081/api/bank/getDefaultCard?token=" + UserManager.getInstance().getToken())
                .tag(this)
                .execute(cardCallBack);

    }

    StringCallback smsCallBack;

    private void getSMSData() {
        // loginName is set only by a successful user response. Until then no SMS request is made
        // and no countdown starts.
        if (StringUtil.isEmpty(loginName)) {
            ToastUtil.shortshow(context, R.string.err_data_1);
            return;
        }
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject object = JSON.parseObject(body);
                    // On success the response is only passed to onResult. No other state changes.
                    if (onResult(object, true)) return;
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("http://203.0.113.1:8081/api/send/sendSms?phone=" + loginName)
                .tag(this)
                .execute(smsCallBack);
        // The countdown starts as soon as the request is queued, not when it succeeds.
        startTimer();
    }


    /**
     * The handler is created with the activity on the main thread, so handleMessage can update
     * tv_send for the Timer thread. A what of 1 marks a tick and 2 marks the end.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_send.setText("(" + countSeconds + ")后再获取");
                    break;
                case 2:
                    // Resetting to 60 is what lets onClick accept a new SMS request.
                    countSeconds = 60;
                    tv_send.setText("发送验证码");
                    break;
            }
        }
    };

    /**
     * A single Timer is created and reused. Each call schedules a new task that runs immediately
     * and then every 1000 ms.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // 定义定时任务
        TimerTask timerTask = new TimerTask() {
            public void run() {
                // Trace: the first run takes 60 to 59 and shows "(59)". After 60 runs the text
                // shows "(0)". The next run reaches -1, sends message 2 and cancels this task.
                countSeconds--;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    // cancel() stops only this task. The Timer itself lives on until onDestroy.
                    cancel();
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    StringCallback cashCallBack;

    public void upDrawing() {
        if (cashCallBack == null) {
            cashCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "====提现===" + body);
                    JSONObject object = JSON.parseObject(body);
                    if (onResult(object)) return;
                    ToastUtil.shortshow(context, "可用余额提现成功");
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
        // checkData also fills amount and code, which the URL below reads, so it must run before
        // the URL is built.
        if (!checkData()) return;
        // 提现接口，入参：token、提现金额、银行卡id、手机号 loginName、验证码 code
        String url = "http://203.0.113.1:8081/api/us/v1/getCash?token=" + UserManager.getInstance().getToken() + "&money=" + amount + "&bankId=" + id + "&phone=" + loginName + "&code=" + Uri.encode(code);
        LogUtil.e(tag, "=====money=" + amount + "&bankId=" + id);
        OkGo.<String>post(url).tag(this).execute(cashCallBack);
    }


    /**
     * Checks run in a fixed order: card, then code, then balance, then amount. The first failure
     * shows a toast and returns false. For example, code "123" fails the length rule, while
     * "12345" passes. With a balance of 50.5, an amount of "abc" fails parsing, "0" fails the
     * positive check, and "60" exceeds the balance.
     */
    public boolean checkData() {
        if (id == 0) {
            ToastUtil.shortshow(context, "请选择银行卡");
            return false;
        }
        code = et_yzm.getText().toString();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.shortshow(context, "请输入验证码");
            return false;
        }
        if (code.length() < 4 || code.length() > 6) {
            ToastUtil.shortshow(context, "验证码为4-6位");
            return false;
        }
        // The balance is checked before the amount field is read, so any balance below 1 rejects
        // the request whatever amount is entered.
        if (balance < 1) {
            ToastUtil.shortshow(context, "提现失败:可提现余额少于1元");
            return false;
        }

        money = et_value.getText().toString();
        if (StringUtil.isEmpty(money)) {
            ToastUtil.shortshow(context, "请输入金额");
            return false;
        }
        try {
            amount = Double.parseDouble(money);
            if (amount <= 0) {
                LogUtil.e(tag, "金额错误:" + amount);
                ToastUtil.shortshow(context, "金额错误");
                return false;
            }
        } catch (Exception e) {
            LogUtil.e(tag, "转换异常");
            ToastUtil.shortshow(context, "金额错误");
            return false;
        }
        if (amount > balance) {
            ToastUtil.shortshow(context, "提现失败:可提现余额不足");
            return false;
        }

        // Parses the same string again. It has already parsed once above, so amount keeps the
        // value it already has.
        try {
            amount = Double.valueOf(money);
        } catch (Exception e) {
            amount = 0.00;
        }
        return true;
    }


    /**
     * Each setText call fires this listener again with the corrected text. That text passes every
     * check, so the nesting stops after one level.
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Cuts the text to two digits after the first dot. For "12.345" the dot is at
                    // 2 and 6-1-2 = 3 > 2, so the text becomes subSequence(0,5) = "12.34", with
                    // the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot, at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero must be followed by a dot. For "05" the text is cut back to "0"
                // with the cursor at 1.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer stops any running countdown task, so it no longer posts to the
        // handler after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
