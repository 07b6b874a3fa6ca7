/*
 * Searches by typing into SearchingActivity's et_search and pressing tv_seek, then checks the
 * stored history and the ResultsActivity list. Three searches with two keywords leave three
 * history entries, with the repeated keyword at row 1. The eight results all come on one page,
 * opening one needs a signed-in user, and a keyword without matches shows rl_pj over an empty
 * list.
 */
package com.zj.yhb.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zj.yhb.R;
import com.zj.yhb.home.activity.ResultsActivity;
import com.zj.yhb.home.activity.SearchingActivity;
import com.zj.yhb.home.activity.ShopActivity;
import com.zj.yhb.me.activity.VerificationCodeActivity;

import org.junit.Test;

/** Job 7: searching keeps a history, lists the results page by page and opens a shop. */
public class SearchTest extends Screens {

    @Test
    public void searchKeepsTheNewestKeywordFirstListsResultsOrSaysThereAreNoneAndOpensAShop() {
        search("火锅");
        search("烧烤");
        ResultsActivity results = search("火锅");
        RecyclerView history = launch(SearchingActivity.class, null).findViewById(R.id.xrv_search_history);
        assertEquals(3, count(history, 0));
        assertEquals("火锅", text(row(history, 1), R.id.tv_search));
        assertEquals("烧烤", text(row(history, 2), R.id.tv_search));

        RecyclerView xrv = results.findViewById(R.id.xrv);
        // All eight results fit in one page, so the next load-more only shows tip_nothing.
        waitFor(() -> count(xrv, 0) == 8);
        View first = row(xrv, 1);
        assertEquals("九鼎轩脆毛肚火锅", text(first, R.id.tv_name));
        loadMore(xrv);
        waitFor(() -> results.getString(R.string.tip_nothing).equals(toast()));
        assertEquals(8, count(xrv, 0));

        // first was bound before signing in and is clicked again after signIn(), so both clicks
        // target the same shop.
        first.performClick();
        assertEquals("您还没有登录,请先登录", toast());
        follow(results, VerificationCodeActivity.class);
        signIn();
        first.performClick();
        assertEquals("s61", follow(results, ShopActivity.class).getIntent().getStringExtra("sysid"));

        ResultsActivity none = search("没有这家店");
        // For a search with no matches, the wait is on rl_pj becoming visible rather than on a row
        // count.
        waitFor(() -> none.findViewById(R.id.rl_pj).getVisibility() == View.VISIBLE);
        assertEquals(0, count(none.findViewById(R.id.xrv), 0));
    }

    /**
     * Each search opens a fresh SearchingActivity and returns the results screen it starts.
     */
    private static ResultsActivity search(String keyword) {
        SearchingActivity searching = launch(SearchingActivity.class, null);
        type(searching.getWindow().getDecorView(), R.id.et_search, keyword);
        searching.findViewById(R.id.tv_seek).performClick();
        return follow(searching, ResultsActivity.class);
    }
}
