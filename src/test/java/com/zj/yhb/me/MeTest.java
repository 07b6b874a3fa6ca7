/*
 * Robolectric tests cover the "me" tab of MainActivity, the personal info screen, customer
 * service, the manual, the version check and signing out. meTab opens MainActivity and switches to
 * the fourth tab; answered waits until no OkGo call tagged with a given object is in flight, so a
 * test can let the MeFragment's and the activity's requests finish before it inspects or dismisses
 * dialogs. upgradeDialogs counts the showing dialogs that hold an upgrade button, and user reads
 * the signed-in user back from the backend to check what the screens saved.
 */
package com.zj.yhb.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.zj.yhb.R;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.activity.GRXXActivity;
import com.zj.yhb.me.activity.KHGWActivity;
import com.zj.yhb.me.activity.VerificationCodeActivity;
import com.zj.yhb.me.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Jobs 20, 21 and 26: the "me" tab, personal info, customer service and the manual. */
public class MeTest extends UserTestBase {

    /**
     * The "me" tab sits behind ll_fourth; the activity is returned so tests can reach its views
     * and its MeFragment.
     */
    private static MainActivity meTab() {
        MainActivity main = launch(MainActivity.class, null);
        click(main.getWindow().getDecorView(), R.id.ll_fourth);
        return main;
    }

    /** Waits until the screen's or fragment's HTTP calls are answered. */
    private static void answered(Object tag) {
        // Tags are compared by identity, so the caller must pass the very object the requests were
        // tagged with; with no such call in flight the wait ends at once.
        waitFor(() -> OkGo.getInstance().calls.stream().noneMatch(c -> c.request().tag() == tag));
    }

    private static long upgradeDialogs() {
        // distinct stops a dialog that is listed twice from being counted twice, and isShowing
        // leaves out dismissed ones.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.bt_upgrade) != null).distinct().count();
    }

    /** The signed-in user as the backend tells it. */
    private static JSONObject user() throws Exception {
        return api("/api/us/v1/getUser").getJSONObject("data");
    }

    @Test
    public void meTabShowsTheUserAndTheNewVersionWhenAskedAndSignsOut() {
        signIn();
        MainActivity main = meTab();
        View root = main.getWindow().getDecorView();
        // The name arrives asynchronously from the backend, so the test waits for it before
        // checking the balance.
        waitFor(() -> "小优".equals(text(root, R.id.tv_me_name)));
        assertEquals("1000.0", text(root, R.id.balance_money));
        // The dot turns visible once the version check has answered.
        waitFor(() -> root.findViewById(R.id.ll_dot).getVisibility() == View.VISIBLE);
        Object me = main.getSupportFragmentManager().findFragmentByTag("MeFragment");
        // Both the fragment and the activity send requests; waiting for both keeps a late answer
        // from opening a dialog after the dismissal below.
        answered(me);
        answered(main);
        // the start's upgrade dialog was shown and closed: 版本更新 shows it again
        assertTrue(upgradeDialogs() > 0);
        // Dismissing every shown dialog leaves only the one that 版本更新 opens for the count that
        // follows.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);

        click(root, R.id.rl_update);
        answered(me);
        assertEquals(1, upgradeDialogs());

        click(root, R.id.rl_me_logout);
        assertFalse(UserManager.getInstance().isLogin());
        // Signing out clears the session, starts the SMS sign-in screen and finishes MainActivity.
        follow(main, VerificationCodeActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void customerServiceDialsAndTheManualOpens() {
        MainActivity main = meTab();
        View root = main.getWindow().getDecorView();
        // Without a sign-in, opening the tab starts the SMS sign-in screen while the tab shows
        // 未登录.
        follow(main, VerificationCodeActivity.class);
        assertEquals("未登录", text(root, R.id.tv_me_name));

        click(root, R.id.ll_me_customer);
        KHGWActivity service = follow(main, KHGWActivity.class);
        click(service.getWindow().getDecorView(), R.id.img_phone);
        // The dial intent is read from the application's shadow, not the activity's.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:055501234567", dial.getDataString());

        click(root, R.id.ll_me_manual);
        WebView page = follow(main, WebViewActivity.class).findViewById(R.id.web_view);
        // The manual is loaded as data with a base URL, so the check looks at that data rather
        // than at a URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("使用手册"));
    }

    @Test
    public void personalInfoSavesAndUploadsTheAvatar() throws Exception {
        signIn();
        MainActivity main = meTab();
        click(main.getWindow().getDecorView(), R.id.ll_personal_information);
        GRXXActivity screen = follow(main, GRXXActivity.class);
        View root = screen.getWindow().getDecorView();
        waitFor(() -> "小优".equals(text(root, R.id.et_nc)));
        assertEquals("爱吃爱生活", text(root, R.id.et_qm));
        assertEquals("1990-01-01", text(root, R.id.et_birthday));
        assertEquals("江苏省 徐州市 鼓楼区", text(root, R.id.et_site));

        // Runs the avatar flow once per choice in the picture dialog, camera and gallery; each
        // must change the stored photo.
        for (int pick : new int[] {R.id.camera, R.id.select}) {
            String before = user().getString("photo");
            click(root, R.id.iv_grxx_head);
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pick);
            // Waits on the request whose path ends in updatePhoto rather than on a tag.
            waitFor(() -> OkGo.getInstance().calls.stream().noneMatch(c -> c.request().url().encodedPath().endsWith("updatePhoto")));
            assertNotEquals(before, user().getString("photo"));
        }
        // Fetches the uploaded file from the backend's FTP path; its first byte must be 0xFF, the
        // first byte of a JPEG stream.
        Request image = new Request.Builder().url("http://203.0.113.1:8080/FTP/user/" + user().getString("photo")).build();
        try (Response r = new OkHttpClient().newCall(image).execute()) {
            assertEquals(0xFF, r.body().bytes()[0] & 0xFF);
        }

        click(root, R.id.et_site);
        // The three picks are province, city and district; each pick opens the next list, so the
        // loop waits for a showing dialog and finds the entry's position by its text.
        for (String place : new String[] {"上海市", "上海市", "徐汇区"}) {
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            int i = 0;
            while (!place.equals(dialog.getListView().getItemAtPosition(i))) i++;
            shadowOf(dialog).clickOnItem(i);
        }
        assertEquals("上海市 上海市 徐汇区", text(root, R.id.et_site));
        // An empty nickname is refused before anything is sent.
        type(root, R.id.et_nc, "");
        click(root, R.id.tv_tb_right);
        assertEquals("请添加您的昵称", toast());
        type(root, R.id.et_nc, "大胃王");
        type(root, R.id.et_qm, "吃遍徐州");
        type(root, R.id.et_birthday, "1992-02-02");
        click(root, R.id.tv_tb_right);
        waitFor(screen::isFinishing);
        assertEquals("提交成功", toast());

        // A fresh screen must read the saved values back from the backend.
        View again = launch(GRXXActivity.class, null).getWindow().getDecorView();
        waitFor(() -> "大胃王".equals(text(again, R.id.et_nc)));
        assertEquals("吃遍徐州", text(again, R.id.et_qm));
        assertEquals("1992-02-02", text(again, R.id.et_birthday));
        assertEquals("上海市 上海市 徐汇区", text(again, R.id.et_site));
    }

    @Test
    public void anUpdateWithoutTheStorageRightClosesTheProgressAndSaysWhy() {
        signIn();
        // Storage permission is denied before the tab opens, so the download started from the
        // upgrade dialog cannot write.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = meTab();
        Object me = main.getSupportFragmentManager().findFragmentByTag("MeFragment");
        answered(me);
        answered(main);
        // Clears the dialogs from the start so the latest dialog below is the one rl_update opens.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        click(main.getWindow().getDecorView(), R.id.rl_update);
        answered(me);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_upgrade).performClick();
        // After the upgrade click exactly one dialog is still showing, the message saying why the
        // download failed.
        Object[] open = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).distinct().toArray();
        assertEquals(1, open.length);
        assertEquals("下载失败,请授予读写权限", ((MaterialDialog) open[0]).getContentView().getText().toString());
    }
}
