/*
 * Robolectric tests of the favourites screen: its list of the user's shops, opening a shop from a
 * row and removing a favourite with a long press. The second test adds favourites through the
 * backend first so the list spans two pages, then checks that a removal after paging lists each
 * favourite once.
 */
package com.zj.yhb.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zj.yhb.R;
import com.zj.yhb.home.Screens;
import com.zj.yhb.home.activity.ShopActivity;
import com.zj.yhb.me.activity.SCActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Favourites: the user's shops, a row opens the shop, long-press removes it. */
public class SCTest extends Screens {

    @Test
    public void aRowOpensItsShopAndLongPressRemovesIt() {
        signIn();
        SCActivity sc = launch(SCActivity.class, null);
        RecyclerView xrv = sc.findViewById(R.id.xrv);
        // The list fills asynchronously; position 1 only has a view holder once three items are
        // there.
        waitFor(() -> xrv.getAdapter().getItemCount() == 3);
        assertEquals("九鼎轩脆毛肚火锅", text(xrv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));

        xrv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent shop = shadowOf(sc).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        // The shop screen is started with the row's shop id as sysid.
        assertEquals("s61", shop.getStringExtra("sysid"));

        xrv.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "已取消收藏".equals(toast()));
        // The count drops from 3 to 2 and the next shop moves up into position 1.
        waitFor(() -> xrv.getAdapter().getItemCount() == 2);
        assertEquals("好味快餐", text(xrv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));
    }

    @Test
    public void aRemovalAfterTheSecondPageListsEachFavouriteOnce() throws Exception {
        signIn();
        // Nine more favourites make the list span two pages: 10 rows at first and 11 after the
        // second page.
        for (String shop : new String[] {"s11", "s12", "s13", "s14", "s15", "s16", "s17", "s18", "s22"})
            api("/api/us/v1/collect?busid=" + shop);
        SCActivity sc = launch(SCActivity.class, null);
        RecyclerView xrv = sc.findViewById(R.id.xrv);
        waitFor(() -> count(xrv, 0) == 10);
        loadMore(xrv);
        waitFor(() -> count(xrv, 0) == 11);

        // Scrolls back so that position 1 has a view holder to long-press.
        xrv.scrollToPosition(0);
        waitFor(() -> xrv.findViewHolderForAdapterPosition(1) != null);
        xrv.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "已取消收藏".equals(toast()));
        // One removal from the 11 rows must leave 10, so the reload after it did not list a row
        // twice.
        waitFor(() -> count(xrv, 0) == 10);
    }
}
