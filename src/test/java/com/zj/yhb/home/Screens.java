package com.zj.yhb.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zj.yhb.AppTest;
import com.zj.yhb.R;
import com.zj.yhb.home.activity.ShopActivity;
import com.zj.yhb.home.fragment.GoodsFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the home part's tests read from and do to lists and dialogs. */
public abstract class Screens extends AppTest {

    /** Rows of the list, less the refresh slot and the header views. */
    protected static int count(RecyclerView list, int headers) {
        return list.getAdapter().getItemCount() - 1 - headers;
    }

    /** The row at this adapter position as the list draws it; a click on it is a click on that row. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The user drags the list up to its end and lets go, which asks for the next page. */
    protected static void loadMore(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 10, -100000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, 10, -100000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, -100000, 0));
    }

    /** The shop page of this shop, once its header is shown. */
    protected static ShopActivity shop(String sysid) {
        ShopActivity shop = launch(ShopActivity.class, new Intent().putExtra("sysid", sysid));
        waitFor(() -> !text(shop.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        return shop;
    }

    /** The shop page's tab of this type. */
    protected static <T extends Fragment> T tab(ShopActivity shop, Class<T> type) {
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The picture list the goods tab shows now. */
    protected static RecyclerView pictures(GoodsFragment goods) {
        for (Fragment f : goods.getChildFragmentManager().getFragments())
            if (f.isVisible()) return f.getView().findViewById(R.id.xrv);
        return null;
    }

    /** The dialogs shown so far that hold a view with this id. */
    protected static List<Dialog> dialogs(int id) {
        List<Dialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(id) != null) found.add(d);
        return found;
    }
}
