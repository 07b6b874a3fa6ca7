/*
 * Drives MainActivity's home list against the test server. It waits for the first ten shop rows
 * and checks their order. It then follows the fast-food kind cell, opens a shop row before and
 * after signing in, and pages on until the server runs out. Row counts use count(xrv, 1), which
 * takes the refresh slot and one header off the adapter count.
 */
package com.zj.yhb.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.yhb.R;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.home.activity.ShopActivity;
import com.zj.yhb.home.activity.ShopTypeActivity;
import com.zj.yhb.me.activity.VerificationCodeActivity;

import org.junit.Test;

/** Job 3: the home list from getHomePage, its paging, the kind cells and the shop rows. */
public class HomeTest extends Screens {

    @Test
    public void homeListsTheNearestShopsPagesOnAndOpensAKindAndAShopOnceSignedIn() {
        MainActivity main = launch(MainActivity.class, null);
        XRecyclerView xrv = main.findViewById(R.id.xrv);
        waitFor(() -> count(xrv, 1) == 10);
        assertEquals("麻辣烫", text(row(xrv, 2), R.id.tv_name));
        assertEquals("好味快餐", text(row(xrv, 3), R.id.tv_name));

        main.findViewById(R.id.ll_fast_food).performClick();
        // The started intent is only read here, not launched, so the home list stays in place for
        // the paging below.
        Intent kind = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopTypeActivity.class.getName(), kind.getComponent().getClassName());
        assertEquals(2, kind.getIntExtra("id", -1));
        assertEquals(1, kind.getIntExtra("redpack", -1));
        loadMore(xrv);
        waitFor(() -> count(xrv, 1) == 20);

        // The row is bound once and clicked twice, before and after signIn(), so both clicks
        // target the same shop.
        View shop = row(xrv, 3);
        shop.performClick();
        assertEquals("您还没有登录,请先登录", toast());
        follow(main, VerificationCodeActivity.class);
        signIn();
        shop.performClick();
        assertEquals("s21", follow(main, ShopActivity.class).getIntent().getStringExtra("sysid"));
    }

    @Test
    public void pagingPastTheLastPageSaysThereIsNothingMore() {
        MainActivity main = launch(MainActivity.class, null);
        XRecyclerView xrv = main.findViewById(R.id.xrv);
        waitFor(() -> count(xrv, 1) == 10);
        // a load-more that fails is asked for again by the next one
        server.down = true;
        loadMore(xrv);
        waitFor(() -> main.getString(R.string.net_fail).equals(toast()));
        server.down = false;
        // Pages one at a time and waits for the count to grow each time. Ten rows arrive per page
        // until the last: 72 = 7 × 10 + 2, so the counts run 10, 20 … 70, then 72.
        while (count(xrv, 1) < 72) {
            int rows = count(xrv, 1);
            loadMore(xrv);
            waitFor(() -> count(xrv, 1) > rows);
        }
        // One more pull past the last page shows tip_nothing and leaves the count at 72.
        loadMore(xrv);
        waitFor(() -> main.getString(R.string.tip_nothing).equals(toast()));
        assertEquals(72, count(xrv, 1));
    }
}
