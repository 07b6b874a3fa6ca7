/*
 * Robolectric tests of the wallet: the balance, recharge by WeChat and Alipay, account details,
 * setting a trade password, the record tabs, withdrawing to a chosen card and marking the default
 * bank card. Screens are opened from the wallet or built with ActivityController when a test needs
 * pause and resume to make them reload. The helpers at the end find the first fragment of a given
 * type in an activity, its xrv list, that list's row count and one row's view, and mark reads
 * which drawable resource a card's status image was made from. Backend state such as balance,
 * records and the default card is checked through the API after each flow.
 */
package com.zj.yhb.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zj.yhb.R;
import com.zj.yhb.alipay.AlipayActivity;
import com.zj.yhb.home.Screens;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.me.activity.AccountActivity;
import com.zj.yhb.me.activity.BDYHKActivity;
import com.zj.yhb.me.activity.BankSelectActivity;
import com.zj.yhb.me.activity.ExtractingActivity;
import com.zj.yhb.me.activity.MeWalletActivity;
import com.zj.yhb.me.activity.PasswordActivity;
import com.zj.yhb.me.activity.RechargeActivity;
import com.zj.yhb.me.activity.WithdrawActivity;
import com.zj.yhb.me.fragment.FailureFragment;
import com.zj.yhb.me.fragment.ProceedFragment;
import com.zj.yhb.me.fragment.WithdrawalSuccessFragment;
import com.zj.yhb.wxapi.WXPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** The wallet: balance, recharge, account details and the trade password, records, withdrawing and bank cards. */
public class WalletTest extends Screens {

    @Test
    public void walletShowsTheBalanceRechargeStaysUnpaidAndRecordsListThreeKinds() throws Exception {
        signIn();
        // Builds and sets up MainActivity directly instead of through the launch helper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_fourth).performClick();
        waitFor(() -> true);
        // The "me" tab shows the starting balance of 1000.0 once the backend answers.
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.balance_money).equals("1000.0"));
        main.findViewById(R.id.ll_wallet).performClick();
        MeWalletActivity wallet = follow(main, MeWalletActivity.class);
        waitFor(() -> text(wallet.getWindow().getDecorView(), R.id.tv_sum).equals("1000.0"));
        wallet.findViewById(R.id.ll_tx).performClick();
        // This user has a card, so withdrawing opens the withdrawal screen.
        follow(wallet, ExtractingActivity.class);

        wallet.findViewById(R.id.ll_cz).performClick();
        RechargeActivity recharge = follow(wallet, RechargeActivity.class);
        View root = recharge.getWindow().getDecorView();
        root.findViewById(R.id.wx_cb).performClick();
        root.findViewById(R.id.tv_pay).performClick();
        assertEquals("请输入金额", toast());
        waitFor(() -> true);
        type(root, R.id.et_money, "100");
        root.findViewById(R.id.tv_pay).performClick();
        // The WeChat screen finishes at once and reports failure.
        assertTrue(follow(recharge, WXPayActivity.class).isFinishing());
        assertEquals("支付失败", toast());
        root.findViewById(R.id.wx_zfb_cb).performClick();
        root.findViewById(R.id.tv_pay).performClick();
        AlipayActivity alipay = follow(recharge, AlipayActivity.class);
        waitFor(alipay::isFinishing);
        assertEquals("用户取消", toast());
        // Neither recharge attempt completed, so the balance is unchanged.
        assertEquals(1000, balance(), 0);

        wallet.findViewById(R.id.ll_zm).performClick();
        AccountActivity account = follow(wallet, AccountActivity.class);
        waitFor(() -> text(account.getWindow().getDecorView(), R.id.tv_sum).equals("1000.0"));
        waitFor(() -> rows(account, ProceedFragment.class) == 3);

        wallet.findViewById(R.id.ll_record).performClick();
        WithdrawActivity records = follow(wallet, WithdrawActivity.class);
        // The three record tabs list 3, 2 and 1 rows.
        waitFor(() -> rows(records, ProceedFragment.class) == 3 && rows(records, WithdrawalSuccessFragment.class) == 2
                && rows(records, FailureFragment.class) == 1);
        assertEquals("微信充值", text(row(records, WithdrawalSuccessFragment.class, 2), R.id.tv_type));
        assertEquals("中国工商银行", text(row(records, FailureFragment.class, 1), R.id.tv_bank));
    }

    @Test
    public void withoutATradePasswordAccountDetailsAskToSetOneFirst() {
        // The second user has a balance of 5.0, no trade password and, with cardNum 0, no bank
        // card.
        signIn("13800000002", "654321");
        ActivityController<MeWalletActivity> controller = Robolectric.buildActivity(MeWalletActivity.class,
                new Intent().putExtra("cardNum", 0)).setup();
        MeWalletActivity wallet = controller.get();
        View root = wallet.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_sum).equals("5.0"));
        wallet.findViewById(R.id.ll_tx).performClick();
        assertEquals("您还没有添加银行卡,请添加...", toast());
        waitFor(() -> true);

        wallet.findViewById(R.id.ll_zm).performClick();
        PasswordActivity password = follow(wallet, PasswordActivity.class);
        // Five digits are refused by the screen before anything is sent.
        type(password.getWindow().getDecorView(), R.id.code_edit_text, "12345");
        password.findViewById(R.id.tv_qd).performClick();
        assertEquals("请输入正确的密码", toast());
        type(password.getWindow().getDecorView(), R.id.code_edit_text, "654321");
        password.findViewById(R.id.tv_qd).performClick();
        waitFor(password::isFinishing);
        assertEquals("新增交易密码成功！", toast());

        // Clears the shown balance so the wait below only passes once the resume has reloaded it.
        type(root, R.id.tv_sum, "");
        controller.pause().resume();
        waitFor(() -> text(root, R.id.tv_sum).equals("5.0"));
        wallet.findViewById(R.id.ll_zm).performClick();
        // With a trade password set, account details open directly.
        follow(wallet, AccountActivity.class);
    }

    @Test
    public void withdrawingToAChosenCardNeedsTheSmsCodeAndReducesTheBalance() throws Exception {
        signIn();
        ActivityController<ExtractingActivity> controller = Robolectric.buildActivity(ExtractingActivity.class).setup();
        ExtractingActivity extracting = controller.get();
        View root = extracting.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_bank_name).equals("中国工商银行"));
        extracting.findViewById(R.id.ll_bank).performClick();
        BankSelectActivity select = follow(extracting, BankSelectActivity.class);
        RecyclerView cards = select.findViewById(R.id.rv);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(select::isFinishing);
        // The pause and resume make the withdrawal screen show the card picked in the list.
        controller.pause().resume();
        waitFor(() -> text(root, R.id.tv_bank_name).equals("中国建设银行"));

        extracting.findViewById(R.id.tv_send).performClick();
        waitFor(() -> BackendServer.smsCode("13800000001") != null);
        String code = BackendServer.smsCode("13800000001");
        // The first attempt fails on the code length; with "1234" the 2000 is refused as more than
        // the 1000 balance; with 100 the wrong code is refused by the backend.
        type(root, R.id.et_value, "2000");
        type(root, R.id.et_yzm, "12");
        extracting.findViewById(R.id.bt_tx).performClick();
        assertEquals("验证码为4-6位", toast());
        waitFor(() -> true);
        type(root, R.id.et_yzm, "1234");
        extracting.findViewById(R.id.bt_tx).performClick();
        assertEquals("提现失败:可提现余额不足", toast());
        waitFor(() -> true);
        type(root, R.id.et_value, "100");
        extracting.findViewById(R.id.bt_tx).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(extracting.isFinishing());
        assertEquals(1000, balance(), 0);

        type(root, R.id.et_yzm, code);
        extracting.findViewById(R.id.bt_tx).performClick();
        waitFor(extracting::isFinishing);
        assertEquals("可用余额提现成功", toast());
        // 1000 - 100 = 900.
        assertEquals(900, balance(), 0);
        JSONObject record = api("/api/us/v1/getRecordsConsumption?sign=2").getJSONArray("data").getJSONObject(0);
        // The newest record names the chosen card by its last digits.
        assertEquals("5678", record.getString("lastNumber"));
    }

    @Test
    public void markingAnotherCardMakesItTheDefault() throws Exception {
        signIn();
        BDYHKActivity cards = launch(BDYHKActivity.class, null);
        RecyclerView list = cards.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("中国建设银行", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_bank_name));
        // btn_xuan_an is the unmarked image and btn_xuan_liang the marked one; after the click the
        // mark moves from row 0 to row 1 and the backend's default card becomes id 2.
        assertEquals(R.mipmap.btn_xuan_an, mark(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_status).performClick();
        waitFor(() -> mark(list, 1) == R.mipmap.btn_xuan_liang);
        assertEquals(R.mipmap.btn_xuan_an, mark(list, 0));
        assertEquals(2, api("/api/bank/getDefaultCard").getJSONObject("data").getIntValue("id"));
    }

    @Test
    public void aFailedLoadMoreOfTheRecordsLoadsTheSamePageAgain() throws Exception {
        signIn();
        // Ten added orders fill the first page of records with 10 rows.
        for (int i = 0; i < 10; i++)
            api("/api/pay/saveOrderCoupon1?payType=0&tranPassword=123456&json=%7B%22c1%22:1%7D");
        AccountActivity account = launch(AccountActivity.class, null);
        RecyclerView xrv = list(account, ProceedFragment.class);
        waitFor(() -> rows(account, ProceedFragment.class) == 10);
        server.down = true;
        loadMore(xrv);
        // While the server is down the load-more fails with a network toast.
        waitFor(() -> "网络连接失败，请检查网络".equals(toast()));
        server.down = false;
        loadMore(xrv);
        // The retry brings the remaining three rows, 10 to 13, so the failed attempt did not skip
        // a page.
        waitFor(() -> rows(account, ProceedFragment.class) == 13);
    }

    static int mark(RecyclerView list, int position) {
        ImageView status = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_status);
        // Returns the resource id the status image's drawable was created from, as recorded by
        // Robolectric.
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    static Fragment fragment(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f;
        // Fails the test when no fragment of that type is attached.
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> type) {
        return fragment(screen, type).getView().findViewById(R.id.xrv);
    }

    static int rows(FragmentActivity screen, Class<? extends Fragment> type) {
        // Counts one fewer than the adapter reports, so the row counts asserted above are the
        // adapter's items minus one.
        return list(screen, type).getAdapter().getItemCount() - 1;
    }

    static View row(FragmentActivity screen, Class<? extends Fragment> type, int position) {
        return list(screen, type).findViewHolderForAdapterPosition(position).itemView;
    }
}
