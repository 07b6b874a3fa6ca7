/*
 * Robolectric tests drive the coupon list, the scanner hand-off and the shop payment screen, then
 * check the outcome through the backend's API. Each test signs in, launches a screen, clicks and
 * types into its views, and waits on asynchronous answers before asserting on texts, toasts,
 * balance and backend lists. The first test follows one coupon from its list row through the scan
 * result into a paid order. The second checks that WeChat and Alipay attempts that do not complete
 * leave the balance and coupons as they were. The third covers paging of the coupon list when the
 * server fails and after the screen resumes.
 */
package com.zj.yhb.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.zj.yhb.R;
import com.zj.yhb.alipay.AlipayActivity;
import com.zj.yhb.home.Screens;
import com.zj.yhb.me.activity.UserPaymentActivity;
import com.zj.yhb.me.activity.UserYHJActivity;
import com.zj.yhb.reaminpay.RemainPayActivity;
import com.zj.yhb.wxapi.WXPayActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** My coupons: scanning a shop's code and paying there with a coupon. */
public class CouponUseTest extends Screens {

    @Test
    public void aScannedShopIsPaidByBalanceLessTheCouponOnceTheAmountMeetsItsCondition() throws Exception {
        signIn();
        UserYHJActivity coupons = launch(UserYHJActivity.class, null);
        RecyclerView list = coupons.findViewById(R.id.xrv);
        // The list fills asynchronously, so the row at position 2 only has a view holder once the
        // adapter reports three items.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("满50减12", text(row, R.id.tv_type_item));
        // This click starts the scanner for a result rather than as a plain start, which is why
        // the next line reads the next activity started for a result.
        row.findViewById(R.id.order_rate).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(coupons).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan result is handed back by hand with codedContent "s72", the shop id that the
        // last assertion expects as the order's busid.
        shadowOf(coupons).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "s72"));

        UserPaymentActivity payment = follow(coupons, UserPaymentActivity.class);
        View root = payment.getWindow().getDecorView();
        // tv_my shows the coupon's discount, 12 from the 满50减12 row.
        assertEquals("12", text(root, R.id.tv_my));
        // Chooses the payment that the test later follows into RemainPayActivity.
        root.findViewById(R.id.wx_lq_cb).performClick();
        type(root, R.id.et_money, "40");
        root.findViewById(R.id.tv_zf).performClick();
        // 40 is below the coupon's condition of 50, so the pay button refuses with a toast and
        // opens nothing.
        assertEquals("输入金额不满足优惠券使用条件", toast());
        waitFor(() -> true);
        type(root, R.id.et_money, "60");
        root.findViewById(R.id.tv_zf).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 60 meets the condition, so the dialog asks for 60 - 12 = 48.0.
        assertEquals("48.0", text(dialog.getWindow().getDecorView(), R.id.tv_money));
        // Typing the six digits is all it takes to submit; the next line expects the screen to be
        // finishing without another click.
        type(dialog.getWindow().getDecorView(), R.id.code_edit_text, "123456");
        assertTrue(payment.isFinishing());
        RemainPayActivity remain = follow(payment, RemainPayActivity.class);
        waitFor(remain::isFinishing);
        assertEquals("支付成功", toast());
        // The balance went from 1000 to 1000 - 48 = 952.
        assertEquals(952, balance(), 0);
        // The used coupon is gone from the user's coupons, leaving one.
        assertEquals(1, api("/api/us/v1/getUserConpons").getJSONArray("data").size());
        assertEquals("s72", api("/api/us/v1/order?sign=1").getJSONArray("data").getJSONObject(0).getString("busid"));
    }

    @Test
    public void noAmountIsRefusedAndWeChatOrAlipayLeaveTheCouponUnused() throws Exception {
        signIn();
        // A coupon built by hand with condition 0 and discount 2, so any amount qualifies; the
        // same intent is used for both launches.
        Intent coupon = new Intent().putExtra("result", "s72").putExtra("id", "uc2").putExtra("condition", 0d).putExtra("discounts", 2d);
        UserPaymentActivity payment = launch(UserPaymentActivity.class, coupon);
        payment.findViewById(R.id.wx_cb).performClick();
        payment.findViewById(R.id.tv_zf).performClick();
        // With no amount typed, the pay button refuses before any coupon check.
        assertEquals("请输入金额", toast());
        waitFor(() -> true);
        type(payment.getWindow().getDecorView(), R.id.et_money, "30");
        payment.findViewById(R.id.tv_zf).performClick();
        assertTrue(payment.isFinishing());
        // The WeChat screen finishes at once and reports failure with a toast.
        assertTrue(follow(payment, WXPayActivity.class).isFinishing());
        assertEquals("支付失败", toast());

        // The first payment screen has finished, so a fresh one is launched for the Alipay
        // attempt.
        payment = launch(UserPaymentActivity.class, coupon);
        payment.findViewById(R.id.wx_zfb_cb).performClick();
        type(payment.getWindow().getDecorView(), R.id.et_money, "30");
        payment.findViewById(R.id.tv_zf).performClick();
        AlipayActivity alipay = follow(payment, AlipayActivity.class);
        waitFor(alipay::isFinishing);
        assertEquals("用户取消", toast());
        // Neither attempt charged the balance or used the coupon, and no order with shop s72 was
        // made.
        assertEquals(1000, balance(), 0);
        assertEquals(2, api("/api/us/v1/getUserConpons").getJSONArray("data").size());
        assertFalse(api("/api/us/v1/order?sign=1").getJSONArray("data").toString().contains("s72"));
    }

    @Test
    public void aFailedLoadMoreIsAskedAgainAndReturningListsEachCouponOnce() throws Exception {
        signIn();
        // Prepares the backend through its API before the list opens, so the coupons fill more
        // than one page: 10 rows at first, 12 after the second page.
        api("/api/pay/saveOrderCoupon1?payType=0&tranPassword=123456&json=%7B%22c4%22%3A10%7D");
        ActivityController<UserYHJActivity> controller = Robolectric.buildActivity(UserYHJActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.xrv);
        waitFor(() -> count(list, 0) == 10);
        // While server.down is set, the load-more request fails.
        server.down = true;
        loadMore(list);
        // Waits until OkGo has no calls in flight, so the failed request has ended before the
        // server is back.
        waitFor(() -> OkGo.getInstance().calls.isEmpty());
        server.down = false;
        loadMore(list);
        // The retry adds the remaining two rows, 10 to 12, so the failed attempt did not skip a
        // page.
        waitFor(() -> count(list, 0) == 12);

        // After a pause and resume the list reloads and, once calls are answered, holds the first
        // page's 10 rows again instead of adding them to the 12 already shown.
        controller.pause().resume();
        waitFor(() -> OkGo.getInstance().calls.isEmpty());
        assertEquals(10, count(list, 0));
    }
}
