/*
 * Checks the guide pager and three standalone test screens, each launched with no intent through
 * the UserTestBase helpers, and reads the results from toasts, dialogs and started activities.
 */
package com.zj.yhb.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.zj.yhb.R;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.me.UserTestBase;
import com.zj.yhb.me.activity.LeadActivity;
import com.zj.yhb.test.activity.Test1Activity;
import com.zj.yhb.test.activity.Test2Activity;
import com.zj.yhb.test.activity.Test3Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 27: the guide pages and the three test screens. */
public class TestScreensTest extends UserTestBase {

    @Test
    public void guidePagesShowTheButtonOnTheLastPage() {
        View root = launch(LeadActivity.class, null).getWindow().getDecorView();
        ViewPager pager = root.findViewById(R.id.viewpager);
        RadioGroup dots = root.findViewById(R.id.radiogroup);
        // Four pages; the dot of the page shown is checked, and the button stays hidden until the
        // last page.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals(dots.getChildAt(2).getId(), dots.getCheckedRadioButtonId());
        assertEquals(View.GONE, root.findViewById(R.id.button).getVisibility());
        pager.setCurrentItem(3);
        click(root, R.id.button);
        assertEquals("跳转了！", toast());
    }

    @Test
    public void alipayTestScreenSignsInWithTheAuthCode() {
        grantAll();
        // Set before launch so that the value is in place when bt_1 starts the sign-in; the toast
        // is waited for because the answer comes later.
        System.setProperty("alipay.authCode", "nobody");
        click(launch(Test1Activity.class, null).getWindow().getDecorView(), R.id.bt_1);
        waitFor(() -> "该支付宝账号未注册".equals(toast()));
    }

    @Test
    public void bannerDialogShowsTheImages() {
        launch(Test2Activity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewPager banner = dialog.findViewById(R.id.banner_dialog);
        assertEquals(3, banner.getAdapter().getCount());
        // Clicking the first image toasts its position, 0.
        banner.getChildAt(0).performClick();
        assertEquals("点击图片位置:0", toast());
        click(dialog.getWindow().getDecorView(), R.id.iv_dialog_close);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void passwordScreenOpensHomeAndItsDialogWantsSixDigits() {
        Test3Activity screen = launch(Test3Activity.class, null);
        // The two buttons have no ids, so they are taken as children of the content view's first
        // child; the first opens MainActivity and the second opens the password dialog.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        buttons.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View box = dialog.getWindow().getDecorView();
        // Confirm checks for empty input first and then for length; only a six-digit entry is
        // echoed back by a toast and closes the dialog.
        click(box, R.id.tv_confirm);
        assertEquals("密码不能为空", toast());
        type(box, R.id.code_edit_text, "123");
        click(box, R.id.tv_confirm);
        assertEquals("请输入6位数密码", toast());
        type(box, R.id.code_edit_text, "123456");
        click(box, R.id.tv_confirm);
        assertEquals("123456", toast());
        assertFalse(dialog.isShowing());
    }
}
