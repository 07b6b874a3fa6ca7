/*
 * Collects a payment amount for a scanned coupon and hands the payment to a WeChat, Alipay or
 * balance-payment screen. The launching intent must carry the id, result, condition and discounts
 * extras. checkData validates those extras and the typed amount, and then pay() picks a channel
 * from whichever of the three mutually exclusive check boxes is checked. The WeChat and Alipay
 * paths start their activity at once, while the balance path opens a six-digit password dialog
 * whose input triggers remainPay. Each handoff passes json, payType and sum extras and then
 * finishes this screen.
 */
package com.zj.yhb.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lwjfork.code.CodeEditText;
import com.lzy.okgo.callback.StringCallback;
import com.zj.yhb.R;
import com.zj.yhb.alipay.AlipayActivity;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.reaminpay.RemainPayActivity;
import com.zj.yhb.utils.CalcUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.BalancePaid;
import com.zj.yhb.view.TitleBarView;
import com.zj.yhb.wxapi.WXPayActivity;

import java.util.ArrayList;
import java.util.List;

public class UserPaymentActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.wx_cb)
    CheckBox wx_cb;

    @BindView(R.id.wx_zfb_cb)
    CheckBox wx_zfb_cb;

    @BindView(R.id.wx_lq_cb)
    CheckBox wx_lq_cb;

    @BindView(R.id.et_money)
    EditText et_money;

    @BindView(R.id.tv_zf)
    TextView tv_zf;

    @BindView(R.id.tv_my)
    TextView tv_my;

    /**
     * Password dialog taken from balancePaid in initPasswordDialog; pay() shows it for the balance
     * option and each password handler dismisses it.
     */
    Dialog pswDialog;

    BalancePaid balancePaid;

    /**
     * The three payment check boxes, kept so onCheckedChanged can uncheck them all together.
     */
    private List<CheckBox> boxList;

    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_user);
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white, true);

        // setCheckBox and setPricePoint attach listeners to bound views, so they must follow
        // ButterKnife.bind; the dialog is built here so it exists before any tap reaches pay().
        setCheckBox();

        init();

        initPasswordDialog();

        setPricePoint(et_money);
    }

    private void init() {

        // Reads the extras without a null check, so this screen expects a bundle; the int cast
        // drops the fraction, e.g. a discount of 20.5 is shown as 20.
        double discounts = getIntent().getExtras().getDouble("discounts");

        tv_my.setText((int) discounts + "");

        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_zf})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_zf) {
            pay();
        }
    }

    private void pay() {
        // Each failure has already been logged or toasted inside checkData, so this just stops.
        if (!checkData()) {
            return;
        }

        String jsonString = getJsonString();
        Double price = getPrice();

        if (price == null) {
            LogUtil.e(tag, "价格错误:");
            return;
        }

        // onCheckedChanged keeps at most one box checked, so at most one of these three branches
        // runs; with none checked, nothing happens.
        if (wx_cb.isChecked()) {
            Bundle bundle = new Bundle();
            bundle.putString("json", jsonString);
            // payType 1 and the entered amount as sum are shared with the Alipay and balance
            // handoffs; json carries busid and couponid.
            bundle.putInt("payType", 1);
            bundle.putDouble("sum", price);


            Intent intent = new Intent(this, WXPayActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }

        if (wx_zfb_cb.isChecked()) {
            Bundle bundle = new Bundle();
            bundle.putString("json", jsonString);
            bundle.putInt("payType", 1);
            bundle.putDouble("sum", price);
            // Alipay also gets alipayType 1 on top of the common extras.
            bundle.putInt("alipayType", 1);


            Intent intent = new Intent(this, AlipayActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }

        if (wx_lq_cb.isChecked()) {

            // The discount is only used to fill the dialog's amount text: for an input of 100 and
            // a discount of 20 it shows CalcUtil.add(100, -20). The sum sent later is still the
            // raw input.
            double discount = getIntent().getExtras().getDouble("discounts", -1d);

            String money = et_money.getText().toString();

            try {
                double amount = Double.parseDouble(money);
                balancePaid.getTv_money().setText(CalcUtil.add(amount, -discount) + "");
            } catch (Exception e) {
                LogUtil.e(tag, "转换异常");
            }

            // The payment itself waits for the password; see the listeners in initPasswordDialog.
            pswDialog.show();
        }
    }


    /**
     * Called from the password dialog with six characters; it rebuilds json and sum from the
     * current intent and amount field, adds the password, starts the balance payment screen and
     * finishes this one.
     */
    private void remainPay(String password) {

        String jsonString = getJsonString();
        Double price = getPrice();
        Bundle bundle = new Bundle();
        bundle.putString("json", jsonString);
        bundle.putInt("payType", 1);
        bundle.putDouble("sum", price);
        bundle.putString("password", password);

        Intent intent = new Intent(this, RemainPayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }


    public void initPasswordDialog() {
        // The dialog and its views come from BalancePaid; this method only wires the close button
        // and the password field.
        balancePaid = new BalancePaid(this);
        pswDialog = balancePaid.getDialog();

        balancePaid.getIv_close().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pswDialog.dismiss();
            }
        });

        balancePaid.getTv_proceeds();

        final CodeEditText code_edit_text = balancePaid.getCode_edit_text();
        code_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                if (!StringUtil.isEmpty(password) && password.length() == 6) {
                    remainPay(password);
                    balancePaid.getCode_edit_text().setText("");
                    pswDialog.dismiss();
                }
            }
        });
        // Tapping the field when six characters are already entered takes the same route, but
        // clears the field first; the watcher's resulting empty-text call does nothing.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = code_edit_text.getText().toString();
                if (password.length() == 6) {
                    balancePaid.getCode_edit_text().setText("");
                    remainPay(password);
                    pswDialog.dismiss();
                }
            }
        };
        balancePaid.getCode_edit_text().setOnClickListener(clickListener);
    }

    /**
     * Returns the typed amount, or null when it does not parse; no discount is subtracted, so 100
     * with a 20 discount yields 100.
     */
    public Double getPrice() {

        double discount = getIntent().getExtras().getDouble("discounts", -1d);

        String money = et_money.getText().toString();

        try {
            return Double.parseDouble(money);
        } catch (Exception e) {
            LogUtil.e(tag, "转换异常");
            return null;
        }

    }


    /**
     * Checks the extras bundle, the condition and discounts values, the typed amount, and then the
     * id and result strings, in that order, returning false at the first failure. -1 marks a
     * missing number, so an extra that really holds -1 is rejected too. Only amount problems raise
     * a toast; missing extras are just logged.
     */
    public boolean checkData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            LogUtil.e(tag, "bundel参数为空");
            return false;
        }

        double condition = bundle.getDouble("condition", -1d);
        if (condition == -1) {
            LogUtil.e(tag, "condition参数为空");
            return false;
        }

        double discounts = bundle.getDouble("discounts", -1d);
        if (discounts == -1) {
            LogUtil.e(tag, "discounts参数为空");
            return false;
        }

        String money = et_money.getText().toString();

        if (StringUtil.isEmpty(money)) {
            ToastUtil.shortshow(context, "请输入金额");
            return false;
        }

        try {
            double amount = Double.parseDouble(money);
            if (amount <= 0) {
                ToastUtil.shortshow(context, "金额错误");
                return false;
            } else {
                // The amount must reach the coupon's condition: with a condition of 50, an entry
                // of 49.99 is refused and 50 passes.
                if (amount < condition) {
                    ToastUtil.shortshow(context, "输入金额不满足优惠券使用条件");
                    return false;
                }
            }
        } catch (Exception e) {
            LogUtil.e(tag, "转换异常");
            ToastUtil.shortshow(context, "金额错误");
            return false;
        }

        String id = bundle.getString("id", null);
        if (StringUtil.isEmpty(id)) {
            LogUtil.e(tag, "id参数为空");
            return false;
        }

        String busid = bundle.getString("result", null);
        if (StringUtil.isEmpty(busid)) {
            LogUtil.e(tag, "result参数为空");
            return false;
        }

        return true;
    }

    /**
     * Builds the body {"busid": result, "couponid": id} from the extras, or returns null if any of
     * them is missing. Every space is stripped from the serialized text, including spaces inside
     * the values.
     */
    public String getJsonString() {

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            LogUtil.e(tag, "bundel参数为空");
            return null;
        }

        String id = bundle.getString("id", null);
        if (StringUtil.isEmpty(id)) {
            LogUtil.e(tag, "id参数为空");
            return null;
        }

        String busid = bundle.getString("result", null);
        if (StringUtil.isEmpty(busid)) {
            LogUtil.e(tag, "result参数为空");
            return null;
        }

        JSONObject object = new JSONObject();
        object.put("busid", busid);
        object.put("couponid", id);

        return object.toJSONString().replaceAll(" ", "");

    }

    /**
     * Registers this activity as the checked-change listener of all three boxes; needs the bound
     * views.
     */
    public void setCheckBox() {
        boxList = new ArrayList<>();
        boxList.add(wx_cb);
        boxList.add(wx_zfb_cb);
        boxList.add(wx_lq_cb);

        for (int i = 0; i < boxList.size(); i++) {
            boxList.get(i).setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking every box, including the one just checked, and then checking it again leaves
        // exactly that box checked; callbacks caused by the loop arrive with isChecked false and
        // do nothing.
        if (isChecked) {
            for (int i = 0; i < boxList.size(); i++) {
                boxList.get(i).setChecked(false);
            }
            buttonView.setChecked(isChecked);
        }
    }


    /**
     * 设置价格输入框 小数点问题
     *
     * @param editText
     */
    public static void setPricePoint(final EditText editText) {
        // Keeps the field a valid price while typing by rewriting the text in place; each setText
        // re-runs this watcher on the corrected text, which then passes through unchanged.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // More than two digits after the point are cut off: "12.345" has three digits
                    // past index 2, so it becomes subSequence(0, 5), "12.34", with the cursor at
                    // the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone point becomes "0." and the cursor goes after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is reset to "0", while
                // "0.5" is kept.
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

}
