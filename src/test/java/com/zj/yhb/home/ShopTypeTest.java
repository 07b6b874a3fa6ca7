/*
 * Opens ShopTypeActivity from the home list's kind cells. It checks the kind's shop list, counted
 * with one header, and the new order after sorting by sales. It also covers the category dialog
 * that reloads another kind, the recommended slots and their sign-in rule, and the nothing-more
 * toast. The second test enters through the red-packet cell and picks a kind with only two shops
 * to show that an empty slot starts no shop page.
 */
package com.zj.yhb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.yhb.R;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.home.activity.ShopActivity;
import com.zj.yhb.home.activity.ShopTypeActivity;
import com.zj.yhb.me.activity.VerificationCodeActivity;

import org.junit.Test;

/** Job 4: the shops of a kind, their sort, the category dialog, the recommended shops and the paging. */
public class ShopTypeTest extends Screens {

    @Test
    public void aKindListsItsShopsSortsBySalesChangesCategoryAndOpensARecommendedShop() {
        MainActivity main = launch(MainActivity.class, null);
        // Waits for the home list before clicking, so the kind cell is used once the home page has
        // loaded.
        waitFor(() -> count(main.findViewById(R.id.xrv), 1) > 0);
        main.findViewById(R.id.ll_fast_food).performClick();
        ShopTypeActivity type = follow(main, ShopTypeActivity.class);
        View root = type.getWindow().getDecorView();
        XRecyclerView xrv = type.findViewById(R.id.xrv);
        waitFor(() -> count(xrv, 1) == 8);
        assertEquals("好味快餐", text(row(xrv, 2), R.id.tv_name));

        root.findViewById(R.id.tv_sale).performClick();
        // Sorting by sales reloads the list, and the new best seller also becomes the first
        // recommended name.
        waitFor(() -> text(row(xrv, 2), R.id.tv_name).equals("麻辣烫"));
        assertEquals("牛肉面馆", text(row(xrv, 3), R.id.tv_name));
        assertEquals("麻辣烫", text(root, R.id.tv_dp_1));

        // the category dialog: cancel closes it, a choice reloads with that kind
        root.findViewById(R.id.ll_all_food).performClick();
        // The dialog is found by its cancel view. The second ll_all_food click must show this same
        // Dialog again, since its hotpot cell is clicked through it.
        Dialog categories = dialogs(R.id.tv_quxiao).get(0);
        assertTrue(categories.isShowing());
        categories.findViewById(R.id.tv_quxiao).performClick();
        assertFalse(categories.isShowing());
        root.findViewById(R.id.ll_all_food).performClick();
        categories.findViewById(R.id.ll_hotpot).performClick();
        assertFalse(categories.isShowing());
        assertEquals("火锅串串", text(root, R.id.tv_all_food));
        waitFor(() -> text(row(xrv, 2), R.id.tv_name).equals("九鼎轩脆毛肚火锅"));
        assertEquals(8, count(xrv, 1));
        assertEquals("麻辣串串", text(root, R.id.tv_dp_1));

        // the best seller of the kind is recommended first; opening it needs a signed-in user
        root.findViewById(R.id.iv_dp_1).performClick();
        assertEquals("您还没有登录,请先登录", toast());
        follow(type, VerificationCodeActivity.class);
        signIn();
        root.findViewById(R.id.iv_dp_1).performClick();
        assertEquals("s67", follow(type, ShopActivity.class).getIntent().getStringExtra("sysid"));

        // The kind's eight shops fit in one page, so paging only shows tip_nothing.
        loadMore(xrv);
        waitFor(() -> type.getString(R.string.tip_nothing).equals(toast()));
        assertEquals(8, count(xrv, 1));
    }

    @Test
    public void aRecommendedSlotWithNoShopOpensNothing() {
        // Signed in first so that a filled slot actually starts ShopActivity.
        signIn();
        MainActivity main = launch(MainActivity.class, null);
        waitFor(() -> count(main.findViewById(R.id.xrv), 1) > 0);
        main.findViewById(R.id.red_merchants).performClick();
        ShopTypeActivity type = follow(main, ShopTypeActivity.class);
        // 快餐简餐 has two red-packet shops, so the third slot has no shop
        type.findViewById(R.id.ll_all_food).performClick();
        dialogs(R.id.ll_fast).get(0).findViewById(R.id.ll_fast).performClick();
        waitFor(() -> count(type.findViewById(R.id.xrv), 1) == 2);
        type.findViewById(R.id.iv_dp_3).performClick();
        // Drains every started screen and checks that none of them is a shop page.
        for (Intent next; (next = shadowOf(type).getNextStartedActivity()) != null; )
            assertNotEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        type.findViewById(R.id.iv_dp_2).performClick();
        assertEquals(ShopActivity.class.getName(), shadowOf(type).getNextStartedActivity().getComponent().getClassName());
    }
}
