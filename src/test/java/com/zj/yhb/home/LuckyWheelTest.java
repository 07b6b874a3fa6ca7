/*
 * Spins the two lucky wheels. SJActivity lays eight kinds on cells ll_0 to ll_7, and a centre
 * click lights one cell red and starts SJSJActivity with that kind's id. SJSJActivity's wheel then
 * opens a shop whose kind label must match the drawn kind. A kind id of 0 checks the wheel's
 * refusal when fewer than eight shops are returned.
 */
package com.zj.yhb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zj.yhb.R;
import com.zj.yhb.home.activity.SJActivity;
import com.zj.yhb.home.activity.SJSJActivity;
import com.zj.yhb.home.activity.ShopActivity;

import org.junit.Test;

/** Job 9: the wheel of kinds draws a kind, the wheel of that kind's shops draws a shop. */
public class LuckyWheelTest extends Screens {
    /**
     * Cells and name labels share an index, so the lit cell's index picks its name from NAMES.
     */
    private static final int[] CELLS = {R.id.ll_0, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7};
    private static final int[] NAMES = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7};

    @Test
    public void theDrawnKindsWheelShowsThatKindsShopsAndOpensOne() {
        Intent drawn;
        String kind;
        // drawn until the kind is not 快餐简餐 (2), so that the shop's kind tells the drawn kind from a fixed one
        do {
            SJActivity sj = launch(SJActivity.class, null);
            View root = sj.getWindow().getDecorView();
            waitFor(() -> !text(root, R.id.tv_7).isEmpty());
            assertEquals("包子粥店", text(root, R.id.tv_0));
            sj.findViewById(R.id.ll_center).performClick();
            // Waits until the draw has started a screen; peek leaves the intent queued for
            // getNextStartedActivity below.
            waitFor(() -> shadowOf(sj).peekNextStartedActivity() != null);
            // The red background marks the drawn cell, and lit stays 0 if none is red. Cell index
            // i carries kind id i + 1: a lit ll_2 must start id 3.
            int lit = 0;
            for (int i = 0; i < 8; i++)
                if (shadowOf(root.findViewById(CELLS[i]).getBackground()).getCreatedFromResId() == R.drawable.shape_corner_lucky_red) lit = i;
            kind = text(root, NAMES[lit]);
            drawn = shadowOf(sj).getNextStartedActivity();
            assertEquals(SJSJActivity.class.getName(), drawn.getComponent().getClassName());
            assertEquals(lit + 1, drawn.getIntExtra("id", 0));
        } while (drawn.getIntExtra("id", 0) == 2);

        // The drawn intent, with its kind id, is reused to launch the shop wheel directly.
        SJSJActivity sjsj = launch(SJSJActivity.class, drawn);
        sjsj.findViewById(R.id.ll_center_1).performClick();
        // tv_xyb is clicked again on every poll until a screen has been started, so the test does
        // not rely on when the wheel first accepts the click.
        waitFor(() -> {
            sjsj.findViewById(R.id.tv_xyb).performClick();
            return shadowOf(sjsj).peekNextStartedActivity() != null;
        });
        // No toast, such as the fewer-than-eight refusal, was shown along the way.
        assertNull(toast());
        ShopActivity shop = follow(sjsj, ShopActivity.class);
        // A final copy of kind for the lambda, because kind is reassigned inside the loop.
        String expected = kind;
        waitFor(() -> expected.equals(text(shop.getWindow().getDecorView(), R.id.tv_type)));
    }

    @Test
    public void aKindWithFewerThanEightShopsCannotFillTheWheel() {
        launch(SJSJActivity.class, new Intent().putExtra("id", 0));
        waitFor(() -> "抽奖数据少于8个".equals(toast()));
    }
}
