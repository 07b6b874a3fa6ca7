/*
 * Lets a logged-in user enter a top-up amount, pick WeChat or Alipay, and passes the amount to the
 * matching payment screen. onCreate turns the two check boxes into a one-of-two group, sets the
 * back action and attaches a watcher that keeps the amount to two decimals with no stray leading
 * zero. Tapping pay checks login, then checks the amount, then starts a payment activity for the
 * checked box.
 */
package com.zj.yhb.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zj.yhb.R;
import com.zj.yhb.alipay.AlipayActivity;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.TitleBarView;
import com.zj.yhb.wxapi.WXPayActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.wx_cb)
    CheckBox wx_cb;
    @BindView(R.id.wx_zfb_cb)
    CheckBox wx_zfb_cb;
    @BindView(R.id.et_money)
    EditText et_money;

    /**
     * Both payment check boxes, filled by setCheckBox; onCheckedChanged walks this list to keep at
     * most one box checked.
     */
    private List<CheckBox> boxList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        // setCheckBox must come after ButterKnife.bind, because it reads the bound check boxes.
        setCheckBox();
        init();
        setPricePoint(et_money);
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_pay)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                pay();
                break;
        }
    }

    private void pay() {
        // A user who is not logged in goes to VerificationCodeActivity, and no payment starts.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(VerificationCodeActivity.class);
            return;
        }
        if (!checkData()) {
            return;
        }
        // checkData has already shown that this text parses to a positive double, so this parse
        // does not throw.
        Double sum = Double.parseDouble(et_money.getText().toString());
        //wx支付
        if (wx_cb.isChecked()) {
            Bundle bundle = new Bundle();
            bundle.putString("json", null);
            bundle.putInt("payType", 2);
            bundle.putDouble("sum", sum);
            Intent intent = new Intent(this, WXPayActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        //支付宝
        if (wx_zfb_cb.isChecked()) {
            Bundle bundle = new Bundle();
            bundle.putString("json", null);
            bundle.putInt("payType", 2);
            bundle.putDouble("sum", sum);
            // Alipay gets the same extras as WeChat, plus alipayType.
            bundle.putInt("alipayType", 1);
            Intent intent = new Intent(this, AlipayActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 检查输入的金额
     */
    public boolean checkData() {
        String value = et_money.getText().toString();
        if (StringUtil.isEmpty(value)) {
            ToastUtil.shortshow(context, "请输入金额");
            return false;
        }

        try {
            // Text that is not a number, such as "1.2.", goes to the catch. Zero or negative
            // values, such as "0.00", are rejected. Any other parsed value passes.
            double amount = Double.parseDouble(value);
            if (amount <= 0) {
                LogUtil.e(tag, "金额错误:" + amount);
                ToastUtil.shortshow(context, "金额错误");
                return false;
            }
            return true;
        } catch (Exception e) {
            LogUtil.e(tag, "转换异常");
            ToastUtil.shortshow(context, "金额错误");
            return false;
        }
    }

    /**
     * 微信，支付宝多选一
     */
    public void setCheckBox() {
        boxList = new ArrayList<>();
        boxList.add(wx_cb);
        boxList.add(wx_zfb_cb);
        for (int i = 0; i < boxList.size(); i++) {
            boxList.get(i).setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only a box turning on does anything. All boxes are cleared, which fires this listener
        // with false, and that call is ignored. Then the tapped box is set back on. Unchecking a
        // box does nothing here, so both boxes can end up unchecked.
        if (isChecked) {
            for (int i = 0; i < boxList.size(); i++) {
                boxList.get(i).setChecked(false);
            }
            compoundButton.setChecked(isChecked);
        }
    }

    /**
     * 小数点后两位
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Digits after the point equal length - 1 - indexOf('.'). For "1.234" that is
                    // 5 - 1 - 1 = 3, which is more than 2, so the text is cut to "1.23" and the
                    // cursor moves to its end. setText runs this watcher again with the shorter
                    // text, which then passes.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
