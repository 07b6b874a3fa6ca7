/*
 * Tests buying coupons from two screens that share one list layout: MainActivity's coupons tab and
 * the TicketActivity mall page. Each test sets counts with plus and minus taps and checks the
 * running total. It then follows PaymentActivity into a WeChat, Alipay or balance payment and
 * checks the toast, the balance and the coupon count returned by the API. payByBalance carries the
 * shared balance path: pay, type six digits into the password dialog, then wait for
 * RemainPayActivity to finish.
 */
package com.zj.yhb.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zj.yhb.AppTest;
import com.zj.yhb.R;
import com.zj.yhb.alipay.AlipayActivity;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.home.activity.NewsActivity;
import com.zj.yhb.me.activity.VerificationCodeActivity;
import com.zj.yhb.reaminpay.RemainPayActivity;
import com.zj.yhb.second.activity.PaymentActivity;
import com.zj.yhb.second.activity.TicketActivity;
import com.zj.yhb.wxapi.WXPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;



/** The coupon mall (the coupons tab and the shop's mall page) and paying for the chosen coupons. */
public class CouponMallTest extends AppTest {

    @Test
    public void tabCountsMakeTheTotalAndWeChatOrAlipayStayUnpaid() throws Exception {
        signIn();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        main.findViewById(R.id.ll_coupons).performClick();
        // Lets the tab switch settle before the fragment is looked up by its tag.
        waitFor(() -> true);
        View tab = main.getSupportFragmentManager().findFragmentByTag("CouponsFragment").getView();
        RecyclerView list = tab.findViewById(R.id.xrv);
        // Six items means the coupon rows have loaded.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // Cleared so that the check below sees only what the buy button starts.
        shadowOf(main).clearNextStartedActivities();
        tab.findViewById(R.id.tv_yhjsc_buy).performClick();
        assertEquals("未选择优惠券", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // rows after the refresh slot and the header: 5.5, 10, 20 and 1 yuan
        tap(list, 3, R.id.iv_adding);
        tap(list, 3, R.id.iv_adding);
        tap(list, 2, R.id.iv_adding);
        // Two of the 10-yuan coupon and one of the 5.5: 2 × 10 + 5.5 = 25.5.
        assertEquals("25.5", text(tab, R.id.tv_money));
        // Two minus taps on a count of 1: the first brings it to 0 and the second leaves it at 0,
        // so the total drops by 5.5 only once, to 20.
        tap(list, 2, R.id.iv_lose);
        tap(list, 2, R.id.iv_lose);
        assertEquals("0", text(row(list, 2), R.id.tv_number));
        assertEquals("20", text(tab, R.id.tv_money));
        // the messages from the header and back: the list comes again with no counts, and so does the total
        tab.findViewById(R.id.img_xx).performClick();
        follow(main, NewsActivity.class);
        home.pause().resume();
        // Waits for the reload after the resume on a row that had held a count.
        waitFor(() -> text(row(list, 3), R.id.tv_number).equals("0"));
        assertEquals("0", text(tab, R.id.tv_money));
        // 5.5 + 10 = 15.5, the amount the payment screen shows.
        tap(list, 2, R.id.iv_adding);
        tap(list, 3, R.id.iv_adding);

        tab.findViewById(R.id.tv_yhjsc_buy).performClick();
        // The tab's total returns to 0 once the payment screen starts.
        assertEquals("0", text(tab, R.id.tv_money));
        PaymentActivity payment = follow(main, PaymentActivity.class);
        // goodsInfo maps each chosen coupon id to its count, here 1 of each.
        assertEquals("{\"c1\":1,\"c2\":1}", payment.getIntent().getStringExtra("goodsInfo"));
        View root = payment.getWindow().getDecorView();
        assertEquals("15.5", text(root, R.id.tv_money));
        root.findViewById(R.id.wx_cb).performClick();
        root.findViewById(R.id.tv_pay).performClick();
        // The WeChat screen receives the 15.5 total but is already finishing when followed, with a
        // payment-failed toast.
        WXPayActivity wx = follow(payment, WXPayActivity.class);
        assertEquals(15.5, wx.getIntent().getDoubleExtra("sum", 0), 0);
        assertTrue(wx.isFinishing());
        assertEquals("支付失败", toast());
        waitFor(() -> true);
        root.findViewById(R.id.wx_zfb_cb).performClick();
        // Ticking Alipay clears WeChat, so only one method is ticked at a time.
        assertFalse(((CheckBox) root.findViewById(R.id.wx_cb)).isChecked());
        root.findViewById(R.id.tv_pay).performClick();
        AlipayActivity alipay = follow(payment, AlipayActivity.class);
        waitFor(alipay::isFinishing);
        assertEquals("用户取消", toast());
        // Neither route charged anything: the balance stays at 1000 and the account holds 2
        // coupons.
        assertEquals(1000, balance(), 0);
        assertEquals(2, api("/api/us/v1/getUserConpons").getJSONArray("data").size());
    }

    @Test
    public void mallPageBuysWithTheBalanceAfterTheTradePassword() throws Exception {
        signIn();
        ActivityController<TicketActivity> mall = Robolectric.buildActivity(TicketActivity.class).setup();
        TicketActivity ticket = mall.get();
        View page = ticket.getWindow().getDecorView();
        RecyclerView list = page.findViewById(R.id.xrv);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // A count set before leaving for the messages screen, which the resume below has to clear.
        tap(list, 2, R.id.iv_adding);
        // the messages from the header and back: the list comes again with no counts, and so does the total
        page.findViewById(R.id.img_xx).performClick();
        follow(ticket, NewsActivity.class);
        mall.pause().resume();
        waitFor(() -> text(row(list, 2), R.id.tv_number).equals("0"));
        assertEquals("0", text(page, R.id.tv_money));
        tap(list, 2, R.id.iv_adding);
        // Positions 2 and 4 are the 5.5 and 20 coupons: 5.5 + 20 = 25.5.
        tap(list, 4, R.id.iv_adding);
        assertEquals("25.5", text(page, R.id.tv_money));
        page.findViewById(R.id.tv_yhjsc_buy).performClick();
        PaymentActivity payment = follow(ticket, PaymentActivity.class);
        assertEquals("25.5", text(payment.getWindow().getDecorView(), R.id.tv_money));
        // wx_lq_cb ticks payment from the balance, which payByBalance expects to be ticked.
        payment.findViewById(R.id.wx_lq_cb).performClick();
        assertEquals("支付成功", payByBalance(payment, "123456"));
        // 1000 − 25.5 = 974.5, and the two coupons bought bring the account's list to 4.
        assertEquals(974.5, balance(), 0);
        assertEquals(4, api("/api/us/v1/getUserConpons").getJSONArray("data").size());
    }

    @Test
    public void balancePaymentRefusedWhenSignedOutShortOrWithAWrongTradePassword() throws Exception {
        // One intent used for both launches: three of coupon c3 for 60, more than the 50 the
        // second account holds.
        Intent sixty = new Intent().putExtra("totalPrice", 60d).putExtra("goodsInfo", "{\"c3\":3}").putExtra("type", 1);
        PaymentActivity payment = launch(PaymentActivity.class, sixty);
        payment.findViewById(R.id.tv_pay).performClick();
        // When not signed in, paying sends the user to the verification-code screen.
        follow(payment, VerificationCodeActivity.class);

        signIn("13800000003", "111111");
        payment = launch(PaymentActivity.class, sixty);
        payment.findViewById(R.id.wx_lq_cb).performClick();
        shadowOf(payment).clearNextStartedActivities();
        payment.findViewById(R.id.tv_pay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Five digits neither close the dialog nor start the payment screen.
        type(dialog.getWindow().getDecorView(), R.id.code_edit_text, "11111");
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(payment).getNextStartedActivity());
        // iv_close dismisses the dialog without paying, so payByBalance can open a new one.
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> true);
        // With 111111 the refusal is for the balance; with 222222 it is for the password.
        assertEquals("支付失败,余额不足", payByBalance(payment, "111111"));
        waitFor(() -> true);
        assertEquals("交易密码错误", payByBalance(payment, "222222"));
        // Neither attempt charged the balance or added a coupon.
        assertEquals(50, balance(), 0);
        assertEquals(0, api("/api/us/v1/getUserConpons").getJSONArray("data").size());
    }

    /** Pays by the ticked balance on the payment screen and answers what the user is told when the payment screen closed. */
    static String payByBalance(PaymentActivity payment, String password) {
        View root = payment.getWindow().getDecorView();
        // Tapping pay shows the six-digit prompt as a toast and opens the password dialog, whose
        // amount must match the screen's.
        root.findViewById(R.id.tv_pay).performClick();
        assertEquals("请输入6位数密码", toast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text(root, R.id.tv_money), text(dialog.getWindow().getDecorView(), R.id.tv_money));
        // Typing the sixth digit closes the dialog and starts RemainPayActivity on its own; no
        // confirm tap is needed.
        type(dialog.getWindow().getDecorView(), R.id.code_edit_text, password);
        assertFalse(dialog.isShowing());
        RemainPayActivity remain = follow(payment, RemainPayActivity.class);
        waitFor(remain::isFinishing);
        // The result is the latest toast, read once RemainPayActivity has finished.
        return toast();
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView list, int position, int id) {
        // Each tap is followed by a wait so that the count and the total update before the next
        // check.
        row(list, position).findViewById(id).performClick();
        waitFor(() -> true);
    }
}
