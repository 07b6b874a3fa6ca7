/*
 * Opens ShopActivity for shop ids served by the test server. It checks the header texts and that
 * the favourite checkbox's state round-trips through the server. It also checks that the goods tab
 * still loads its pictures after the page is recreated. The three tabs are checked in turn:
 * pictures filtered by type, two reviews, and the store's address, licences, dial intent and
 * map-choice dialog.
 */
package com.zj.yhb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zj.yhb.R;
import com.zj.yhb.home.activity.ShopActivity;
import com.zj.yhb.home.fragment.CommentFragment;
import com.zj.yhb.home.fragment.GoodsFragment;
import com.zj.yhb.home.fragment.StoreFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/** Job 5: the shop page's header, its favourite toggle and its three tabs. */
public class ShopTest extends Screens {

    @Test
    public void shopShowsItsHeaderAndTheServerKeepsTheFavouriteToggle() {
        // Signed in first so that the favourite toggle's requests are made for a signed-in user.
        signIn();
        View root = shop("s11").getWindow().getDecorView();
        assertEquals("老街包子铺", text(root, R.id.tv_name));
        assertEquals("包子粥店", text(root, R.id.tv_type));
        assertEquals("54", text(root, R.id.tv_sale));
        assertEquals("3.6", text(root, R.id.tv_score));
        CheckBox favourite = root.findViewById(R.id.wx_cb);
        assertFalse(favourite.isChecked());
        favourite.performClick();
        waitFor(() -> "收藏成功".equals(toast()));
        // A newly opened page reads the favourite state back from the server, so its box shows
        // what the server kept, not the old page's local state.
        assertTrue(((CheckBox) shop("s11").findViewById(R.id.wx_cb)).isChecked());
        favourite.performClick();
        waitFor(() -> "已取消收藏".equals(toast()));
        assertFalse(((CheckBox) shop("s11").findViewById(R.id.wx_cb)).isChecked());
    }

    @Test
    public void picturesStayTheShopsWhenTheSystemRebuildsThePage() {
        // Built by hand instead of with launch so that the controller can recreate the page and
        // tear it down in finally.
        ActivityController<ShopActivity> screen = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("sysid", "s21")).setup();
        try {
            // recreate rebuilds the activity as a configuration change would; the rebuilt goods
            // tab must still load s21's three pictures.
            screen.recreate();
            GoodsFragment goods = tab(screen.get(), GoodsFragment.class);
            waitFor(() -> count(pictures(goods), 0) == 3);
        } finally {
            // The page is torn down even when the wait above fails.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void tabsShowThePicturesByTypeTheReviewsAndTheStore() {
        ShopActivity shop = shop("s21");
        GoodsFragment goods = tab(shop, GoodsFragment.class);
        // All three pictures show at first; type tab 2 narrows the list to two and tab 3 to one.
        waitFor(() -> count(pictures(goods), 0) == 3);
        VerticalTabLayout types = goods.getView().findViewById(R.id.tablayout);
        types.getTabAt(2).performClick();
        waitFor(() -> count(pictures(goods), 0) == 2);
        types.getTabAt(3).performClick();
        waitFor(() -> count(pictures(goods), 0) == 1);

        RecyclerView reviews = tab(shop, CommentFragment.class).getView().findViewById(R.id.xrv);
        waitFor(() -> count(reviews, 0) == 2);
        assertEquals("吃货小王", text(row(reviews, 1), R.id.tv_name));
        assertEquals("出餐快，适合午饭", text(row(reviews, 1), R.id.tv_comment));

        View store = tab(shop, StoreFragment.class).getView();
        RecyclerView licences = store.findViewById(R.id.xrv);
        // The store tab's licence list has one header and xrv1 has none. Both the address and the
        // licence row are awaited in one condition.
        waitFor(() -> text(store, R.id.tv_dz).equals("徐州市云龙区建国路33号") && count(licences, 1) == 1);
        assertEquals(1, count(store.findViewById(R.id.xrv1), 0));
        store.findViewById(R.id.img_phone).performClick();
        // The dial intent is read from the application's queue of started activities.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:051683000000", dial.getDataString());
        store.findViewById(R.id.tv_dz).performClick();
        Dialog maps = dialogs(R.id.tv_baidu).get(0);
        assertTrue(maps.isShowing());
        // No Baidu Maps app is installed under Robolectric, so choosing it closes the dialog and
        // toasts that it is missing.
        maps.findViewById(R.id.tv_baidu).performClick();
        assertFalse(maps.isShowing());
        assertEquals("您尚未安装百度地图或地图版本过低", toast());
    }
}
