/*
 * Drives the orders screens through a MainActivity built by Robolectric: it signs in, taps the
 * bottom tab and reads rows from each page's RecyclerView. The field main is the shared handle.
 * ordersTab or the sign-out test must build it before fragment, list, rows or row are used, since
 * all of them look up views through it. Work that depends on the server is awaited with waitFor,
 * and toasts and the balance are read back through the AppTest helpers.
 */
package com.zj.yhb.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zj.yhb.AppTest;
import com.zj.yhb.R;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.activity.VerificationCodeActivity;
import com.zj.yhb.orders.activity.PjActivity;
import com.zj.yhb.orders.fragment.AllFragment;
import com.zj.yhb.orders.fragment.EvaluateFragment;
import com.zj.yhb.orders.fragment.EvaluationFragment;
import com.zj.yhb.orders.fragment.OrdersFragment;
import com.zj.yhb.orders.fragment.ReadFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Objects;


/** The orders tab (its four pages, red packets) and writing a review, reached from the bottom tab as a user does. */
public class OrdersTest extends AppTest {
    /**
     * Assigned by ordersTab, or directly in a test; the lookup helpers read the activity's
     * fragments from it.
     */
    ActivityController<MainActivity> main;

    @Test
    public void ordersTabListsFourPagesAndARedPacketPaysIntoTheBalanceOnce() throws Exception {
        ordersTab();
        // Positions start at 1, matching rows(), which leaves one adapter item out of its count;
        // the first order can still be reviewed and the second already has been.
        assertEquals("评价", text(row(AllFragment.class, 1), R.id.tv_type));
        assertEquals("已评价", text(row(AllFragment.class, 2), R.id.tv_type));
        assertEquals(3, rows(AllFragment.class));
        page(1);
        // A page loads its rows after the switch, so the count is waited for rather than checked
        // at once.
        waitFor(() -> rows(EvaluateFragment.class) == 2);
        assertEquals("毛肚很新鲜，排队有点久", text(row(EvaluateFragment.class, 1), R.id.tv_comment));
        page(2);
        waitFor(() -> rows(EvaluationFragment.class) == 1);
        page(3);
        waitFor(() -> rows(ReadFragment.class) == 2);
        assertEquals("九鼎轩脆毛肚火锅", text(row(ReadFragment.class, 1), R.id.tv_name));

        Dialog amount = openRedPacket(1);
        assertEquals("4.7", text(amount.getWindow().getDecorView(), R.id.tv_money));
        // The 4.7 is credited as soon as the claim is answered, before the amount dialog is
        // dismissed: 1000 + 4.7 = 1004.7.
        assertEquals(1004.7, balance(), 0.001);
        // back out of the amount instead of taking it: the row is still there, a second open is refused and shows no amount
        amount.onBackPressed();
        // Reopening the same row brings no new dialog, so openRedPacket returns null and the
        // refusal comes as a toast.
        assertEquals(null, openRedPacket(1));
        assertEquals("红包不存在或已领取", toast());
        assertFalse(amount.isShowing());
        assertEquals(1004.7, balance(), 0.001);
        openRedPacket(2).findViewById(R.id.tv_get).performClick();
        assertEquals("领取成功", toast());
        // Both rows leave the list, including the first, whose claim was already answered on the
        // earlier open.
        waitFor(() -> rows(ReadFragment.class) == 0);
        // 1004.7 plus the second packet's 2.4; the first packet is not credited again.
        assertEquals(1007.1, balance(), 0.001);
    }

    @Test
    public void aReviewFromToReviewMovesTheOrderToMyReviews() {
        ordersTab();
        page(2);
        waitFor(() -> rows(EvaluationFragment.class) == 1);
        row(EvaluationFragment.class, 1).findViewById(R.id.order_rate).performClick();
        PjActivity pj = follow(main.get(), PjActivity.class);
        View root = pj.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_name).equals("老街包子铺"));
        View srb = root.findViewById(R.id.srb);
        // Down and up share one spot and time, so the bar sees a tap rather than a drag; a tap at
        // 70% of its width reads back as a rating of 4 on the new review row.
        long t = SystemClock.uptimeMillis();
        float x = srb.getWidth() * 0.7f;
        srb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        srb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
        type(root, R.id.et_pj, "包子皮薄馅大");
        root.findViewById(R.id.tv_tb_right).performClick();
        // The review screen finishing is taken as the sign that the review was accepted.
        waitFor(pj::isFinishing);

        // The test relies on this pause and resume to make the pages load the changed orders
        // again.
        main.pause().resume();
        // The order leaves the to-review page and joins the two earlier reviews: 2 + 1 = 3.
        waitFor(() -> rows(EvaluationFragment.class) == 0 && rows(EvaluateFragment.class) == 3);
        // With no rows left, the page shows its rl_pj view.
        assertEquals(View.VISIBLE, fragment(EvaluationFragment.class).getView().findViewById(R.id.rl_pj).getVisibility());
        View review = row(EvaluateFragment.class, 1);
        assertEquals("包子皮薄馅大", text(review, R.id.tv_comment));
        assertEquals(4f, ((SimpleRatingBar) review.findViewById(R.id.srb)).getRating(), 0);
        // Waited for, since the all-orders list may still be reloading when the label is read.
        waitFor(() -> text(row(AllFragment.class, 1), R.id.tv_type).equals("已评价"));
    }

    @Test
    public void reviewTextIsRequiredAndCutAtFiftyCharacters() {
        signIn();
        // Opened directly with the order and shop ids as extras, without going through the orders
        // list.
        PjActivity pj = launch(PjActivity.class, new Intent().putExtra("orderid", "o3").putExtra("busid", "s11"));
        View root = pj.getWindow().getDecorView();
        // Submitting empty text is refused by a toast, and the screen stays open.
        root.findViewById(R.id.tv_tb_right).performClick();
        assertEquals("留言不能为空", toast());
        assertFalse(pj.isFinishing());
        // Of 60 characters typed, 50 are kept, and the counter shows the kept length against the
        // limit.
        type(root, R.id.et_pj, "好".repeat(60));
        assertEquals(50, text(root, R.id.et_pj).length());
        assertEquals("50/50", text(root, R.id.tv_sl));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsSignsOut() {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // After the reset the server no longer knows the token the app still holds.
        server.reset();
        // The new intent with code 1 reaches the running activity; the wait then expects the
        // signed-in state to clear.
        main.newIntent(new Intent().putExtra("code", 1));
        waitFor(() -> !UserManager.getInstance().isLogin());
        assertTrue(fragment(OrdersFragment.class).isVisible());
        // Tapping the orders tab while signed out shows the sign-in toast and opens the
        // verification-code screen.
        main.get().findViewById(R.id.ll_orders).performClick();
        assertEquals("您还没有登录,请先登录", toast());
        follow(main.get(), VerificationCodeActivity.class);
    }

    void ordersTab() {
        signIn();
        // setup takes the activity through create, start and resume before the tab is clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.ll_orders).performClick();
        // Waits until the all-orders page exists and has at least one order row.
        waitFor(() -> fragment(AllFragment.class) != null && rows(AllFragment.class) > 0);
    }

    void page(int n) {
        ((ViewPager) main.get().findViewById(R.id.vp)).setCurrentItem(n);
        // The condition holds at once, so this only gives waitFor a single pass; callers then wait
        // for the page's own rows.
        waitFor(() -> true);
    }

    /** The amount dialog the red packet of this row opens once the claim is answered, or null when it opens none. */
    Dialog openRedPacket(int position) {
        // tv_red opens a first dialog; ll_red inside it sends the claim and closes that dialog.
        row(ReadFragment.class, position).findViewById(R.id.tv_red).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The earlier toast is kept so that a newly arrived toast can be told apart from it.
        String before = toast();
        dialog.findViewById(R.id.ll_red).performClick();
        assertFalse(dialog.isShowing());
        // Finishes when another dialog is showing (the amount) or when the toast text has changed
        // (the refusal).
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing() || !Objects.equals(toast(), before));
        // If the latest dialog is still the one just closed, no amount dialog opened and null is
        // returned.
        return ShadowDialog.getLatestDialog() == dialog ? null : ShadowDialog.getLatestDialog();
    }

    <T extends Fragment> T fragment(Class<T> type) {
        // Checks each top-level fragment and, one level down, its child fragments, which is where
        // the pager's pages are; returns the first instance of the type, or null.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment page : f.getChildFragmentManager().getFragments())
                if (type.isInstance(page)) return type.cast(page);
        }
        return null;
    }

    RecyclerView list(Class<? extends Fragment> type) {
        return fragment(type).getView().findViewById(R.id.xrv);
    }

    int rows(Class<? extends Fragment> type) {
        // One adapter item is not an order, so it is left out of the count.
        return list(type).getAdapter().getItemCount() - 1;
    }

    View row(Class<? extends Fragment> type, int position) {
        // Only rows that have been laid out have a view holder; any other position gives null
        // here.
        return list(type).findViewHolderForAdapterPosition(position).itemView;
    }
}
