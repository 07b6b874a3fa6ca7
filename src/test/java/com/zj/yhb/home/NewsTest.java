/*
 * Signs in, opens NewsActivity and pages the user's messages. The first page gives 11 adapter
 * items, one more page gives 13, and a further pull toasts that nothing is left. A long-press
 * delete then reloads the list to 11 items, with the next-older message at position 1.
 */
package com.zj.yhb.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zj.yhb.R;
import com.zj.yhb.home.activity.NewsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The messages screen: pages of the user's messages, long-press delete. */
public class NewsTest extends Screens {

    @Test
    public void pagingPastTheLastPageSaysSoAndLongPressDeletesAMessage() {
        signIn();
        NewsActivity news = launch(NewsActivity.class, null);
        RecyclerView xrv = news.findViewById(R.id.xrv);
        // These are raw adapter counts, so they include the extra slots that count() would
        // subtract.
        waitFor(() -> xrv.getAdapter().getItemCount() == 11);
        assertEquals("2024-05-12 10:00:00", text(xrv.findViewHolderForAdapterPosition(1).itemView, R.id.date_time));
        loadMore(xrv);
        waitFor(() -> xrv.getAdapter().getItemCount() == 13);
        loadMore(xrv);
        waitFor(() -> "没有更多数据了".equals(toast()));
        assertEquals(13, xrv.getAdapter().getItemCount());

        // the list starts again from its first page once the message is gone
        xrv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The long press opens a MaterialDialog, and its positive button confirms the delete.
        xrv.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        waitFor(() -> xrv.getAdapter().getItemCount() == 11);
        assertEquals("2024-05-11 10:00:00", text(xrv.findViewHolderForAdapterPosition(1).itemView, R.id.date_time));
    }
}
