/*
 * Opens the second of shop s21's three pictures from the goods tab and checks the preview's
 * position label as the pager moves. It then saves the shown picture by long press. The first
 * save, without the storage right, is refused with a toast. After grantAll the second save writes
 * dish3.png under PIC_PATH and passes its path to the media scanner.
 */
package com.zj.yhb.imagepreview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zj.yhb.R;
import com.zj.yhb.config.ConfigInfo;
import com.zj.yhb.home.Screens;
import com.zj.yhb.home.activity.ShopActivity;
import com.zj.yhb.home.fragment.GoodsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

/** Job 6: the preview of a shop's pictures, its paging and saving the long-pressed picture. */
public class ImagePreviewTest extends Screens {

    @Test
    public void previewPagesThroughTheDishesAndSavesTheLongPressedOneOnceAllowed() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShopActivity shop = shop("s21");
        GoodsFragment goods = tab(shop, GoodsFragment.class);
        waitFor(() -> count(pictures(goods), 0) == 3);
        // Row 2 of the picture list is the second picture, so the label reads 2/3.
        row(pictures(goods), 2).performClick();
        ImagePreviewActivity preview = follow(shop, ImagePreviewActivity.class);
        View root = preview.getWindow().getDecorView();
        assertEquals("2/3", text(root, R.id.tv_number));
        NoScrollViewPager vp = root.findViewById(R.id.vp);
        // Item index 2 is the third picture. Passing false jumps there at once, so the label is
        // already updated when it is read.
        vp.setCurrentItem(2, false);
        assertEquals("3/3", text(root, R.id.tv_number));

        save(vp);
        assertEquals("权限不足,请授予读写权限", toast());
        grantAll();
        save(vp);
        waitFor(() -> ("保存成功,路径:" + ConfigInfo.PIC_PATH).equals(toast()));
        File saved = new File(ConfigInfo.PIC_PATH, "dish3.png");
        assertTrue(saved.length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
    }

    /** A long press on the picture shown, then 保存, the first choice of the dialog it opens. */
    private static void save(NoScrollViewPager vp) {
        // The page on screen is the child whose left edge equals the pager's scroll offset; only
        // that child's pv view is long-pressed.
        for (int i = 0; i < vp.getChildCount(); i++)
            if (vp.getChildAt(i).getLeft() == vp.getScrollX()) vp.getChildAt(i).findViewById(R.id.pv).performLongClick();
        // Idles so the dialog opened by the long press is shown before it is read as the latest
        // dialog.
        shadowOf(getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildAt(0).performClick();
    }
}
