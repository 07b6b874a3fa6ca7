package com.zj.yhb.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zj.yhb.AppTest;
import com.zj.yhb.R;
import com.zj.yhb.home.activity.ShopActivity;
import com.zj.yhb.me.activity.SCActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Favourites: the user's shops, a row opens the shop, long-press removes it. */
public class SCTest extends AppTest {

    @Test
    public void aRowOpensItsShopAndLongPressRemovesIt() {
        signIn();
        SCActivity sc = launch(SCActivity.class, null);
        RecyclerView xrv = sc.findViewById(R.id.xrv);
        waitFor(() -> xrv.getAdapter().getItemCount() == 3);
        assertEquals("九鼎轩脆毛肚火锅", text(xrv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));

        xrv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent shop = shadowOf(sc).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s61", shop.getStringExtra("sysid"));

        xrv.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "已取消收藏".equals(toast()));
        waitFor(() -> xrv.getAdapter().getItemCount() == 2);
        assertEquals("好味快餐", text(xrv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));
    }
}
