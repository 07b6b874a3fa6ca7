/*
 * Payment screen: it shows the total from its extras, lets the user pick one of three payment
 * check boxes, and on the pay button passes the goods JSON and the total to the WeChat, Alipay or
 * balance payment screen. onCreate binds the views and wires the boxes so that checking one clears
 * the others. It then reads the extras into bundle and builds the six-digit password dialog that
 * balance payment needs. pay() first requires a login and valid extras through checkData; for
 * balance payment the dialog collects the password and remainPay forwards it. The extras bundle is
 * state shared by init, pay, remainPay and checkData.
 */
package com.zj.yhb.second.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lwjfork.code.CodeEditText;
import com.zj.yhb.R;
import com.zj.yhb.alipay.AlipayActivity;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.activity.VerificationCodeActivity;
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

/**
 * 支付页面
 */

public class PaymentActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.wx_cb)
    CheckBox wx_cb;
    @BindView(R.id.wx_zfb_cb)
    CheckBox wx_zfb_cb;
    @BindView(R.id.wx_lq_cb)
    CheckBox wx_lq_cb;
    @BindView(R.id.tv_money)
    TextView tv_money;

    /**
     * Holds the three payment boxes in the order WeChat, Alipay, balance; onCheckedChanged walks
     * this list to clear them all.
     */
    private List<CheckBox> boxList;
    /**
     * Extras of the starting intent, set in init; the code reads totalPrice as a double and
     * goodsInfo as a JSON string from it.
     */
    Bundle bundle;
    BalancePaid balancePaid;//自定义弹出密码框
    Dialog pswDialog;//密码框


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        initSystemBar(true, false);

        // Order matters: ButterKnife.bind must fill the box fields before setCheckBox lists them,
        // and initPasswordDialog must have run before pay() can show pswDialog.
        setCheckBox();
        init();
        initPasswordDialog();
    }

    private void init() {
        bundle = getIntent().getExtras();
        // The total is shown as it is: 12.9 shows as "12.9", 12.0 as "12".
        tv_money.setText(CalcUtil.toString(bundle.getDouble("totalPrice")));
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_pay)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pay) {
            pay();
        }
    }

    private void pay() {
        // Without a login the user is sent to the verification screen and nothing is paid; after
        // logging in they must tap pay again.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(VerificationCodeActivity.class);
            return;
        }
        if (!checkData()) {
            return;
        }
        String json = bundle.getString("goodsInfo", null);
        // The WeChat and Alipay screens receive the whole total, 12.9 for a 12.9 total, as
        // remainPay sends it.
        double sum = bundle.getDouble("totalPrice", -1);
        // These are independent ifs, not else-ifs. Because onCheckedChanged clears the other boxes
        // whenever one is checked, normally only one branch runs. With no box checked, the tap
        // ends here with no action.
        if (wx_cb.isChecked()) {//微信支付
            Bundle wxBundle = new Bundle();
            wxBundle.putString("json", json);
            wxBundle.putInt("payType", 0);
            wxBundle.putDouble("sum", sum);//商品总价
            Intent wxIntent = new Intent(this, WXPayActivity.class);
            wxIntent.putExtras(wxBundle);
            startActivity(wxIntent);
        }
        if (wx_zfb_cb.isChecked()) {//支付宝支付
            Bundle zfbBundle = new Bundle();
            zfbBundle.putString("json", json);
            zfbBundle.putInt("payType", 0);
            zfbBundle.putDouble("sum", sum);//商品总价
            // Only the Alipay route adds alipayType; the json, payType 0 and sum keys are the same
            // as on the other routes.
            zfbBundle.putInt("alipayType", 1);
            Intent zfbIntent = new Intent(this, AlipayActivity.class);
            zfbIntent.putExtras(zfbBundle);
            startActivity(zfbIntent);
        }
        if (wx_lq_cb.isChecked()) {//余额支付
            // Balance payment does not leave the screen yet: it copies the total into the dialog
            // and shows it, and remainPay runs only once six digits are entered.
            balancePaid.getTv_money().setText(CalcUtil.toString(sum));
            ToastUtil.shortshow(context, "请输入6位数密码");
            pswDialog.show();
        }

    }

    //余额支付
    private void remainPay(String psw) {
        // totalPrice is read again from the extras. The entered password travels to
        // RemainPayActivity in the extras.
        String json = bundle.getString("goodsInfo", null);
        Double sum = bundle.getDouble("totalPrice", -1);
        Bundle remainBundle = new Bundle();
        remainBundle.putString("json", json);
        remainBundle.putInt("payType", 0);
        remainBundle.putDouble("sum", sum);//商品总价
        remainBundle.putString("password", psw);//余额支付密码
        Intent remainIntent = new Intent(this, RemainPayActivity.class);
        remainIntent.putExtras(remainBundle);
        startActivity(remainIntent);
    }


    //******************************************************* 自定义6位数密码框部分 *****************************************************//
    public void initPasswordDialog() {
        // BalancePaid owns the dialog and pswDialog is its Dialog, so the close, text-watcher and
        // click handlers below are all hooked onto that one widget.
        balancePaid = new BalancePaid(this);
        pswDialog = balancePaid.getDialog();
        //关闭可视化密码键盘框
        balancePaid.getIv_close().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pswDialog.dismiss();
            }
        });
        //监听输入密码，输入完要去做的操作
        CodeEditText code_edit_text = balancePaid.getCode_edit_text();
        code_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = s.toString();
                // Fires as soon as the sixth digit arrives. Clearing the field below re-enters
                // this watcher with empty text, which this test skips, so remainPay runs once per
                // six-digit entry.
                if (!StringUtil.isEmpty(pwd) && pwd.length() == 6) {
                    //输入完6位密码就在这里实现相应的处理
                    remainPay(pwd);
                    //清空上次输入的密码
                    balancePaid.getCode_edit_text().setText("");
                    //关闭输入密码对话框
                    pswDialog.dismiss();
                }
            }

        });

        // Second route for the same entry: tapping the code field submits only when it already
        // holds at least six characters. Shorter input is ignored and the dialog stays open.
        View.OnClickListener pwdClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = code_edit_text.getText().toString();
                if (StringUtils.isEmpty(pwd) || pwd.length() < 6) {
                    return;
                }
                //输入完6位密码后就在这里实现相应的处理
                //清空上次输入的密码
                balancePaid.getCode_edit_text().setText("");
                remainPay(pwd);
                //关闭输入密码对话框
                pswDialog.dismiss();
            }
        };
        balancePaid.getCode_edit_text().setOnClickListener(pwdClickListener);//6位数密码框输入结果
    }

    /**
     * Checks the extras before any payment starts and returns false, after a log or toast, on the
     * first problem. -1 is the default passed to getDouble, so a missing totalPrice, or a stored
     * -1, shows the empty toast. Any other negative total shows the less-than-0 toast, and a total
     * of 0 passes. goodsInfo must be a non-empty string.
     */
    public boolean checkData() {
        if (bundle == null) {
            LogUtil.e(tag, "bundel参数为空");
            return false;
        }

        double sum = bundle.getDouble("totalPrice", -1);
        if (sum == -1) {
            ToastUtil.shortshow(context, "totalPrice为空");
            return false;
        }
        if (sum < 0) {
            ToastUtil.shortshow(context, "totalPrice小于0");
            return false;
        }
        String json = bundle.getString("goodsInfo", null);
        if (StringUtil.isEmpty(json)) {
            ToastUtil.shortshow(context, "goodsInfo为空");
            return false;
        }
        return true;
    }

    /**
     * Registers this activity as the listener of each box; through onCheckedChanged the boxes then
     * behave like a radio group.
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
        // Checking a box clears all three and then re-checks the tapped one, leaving it as the
        // only checked box. Unchecking does nothing further, so the user can end up with no method
        // selected.
        if (isChecked) {//选中
            for (int i = 0; i < boxList.size(); i++) {
                boxList.get(i).setChecked(false);
            }
            buttonView.setChecked(isChecked);
        }
    }
}
