/*
 * Runs SplashActivity and MainActivity through start-up. The cases cover the timed hand-over to
 * the home tab, the version dialog and its download, the double-Back exit, the five-permission
 * request with its refusal dialogs, the bottom tabs, and restarts of BaiduLocationService. The
 * helpers at the end count location-service starts, find the newest MaterialDialog still showing,
 * click a tab and idle the looper, find the visible fragment, and send a full Back press. Dialogs
 * are found through ShadowDialog's list of every dialog shown, so checks rely on counts and
 * isShowing rather than on the latest dialog alone.
 */
package com.zj.yhb.home;

import static android.os.Looper.getMainLooper;
import static java.nio.file.StandardWatchEventKinds.ENTRY_CREATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.OkGo;
import com.zj.yhb.R;
import com.zj.yhb.baiduditu.BaiduLocationService;
import com.zj.yhb.baiduditu.LocationHelper;
import com.zj.yhb.config.ConfigInfo;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.home.fragment.HomeFragment;
import com.zj.yhb.me.activity.SplashActivity;
import com.zj.yhb.me.activity.VerificationCodeActivity;
import com.zj.yhb.me.fragment.MeFragment;
import com.zj.yhb.second.fragment.CouponsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.FileSystems;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs 1 and 2: the start, the version check and download, double Back, the permissions and the bottom tabs. */
public class MainTest extends Screens {

    @Test
    public void launcherFadesToHomeOffersTheNewVersionOnceAndStartsLocation() {
        // Every permission is granted up front so that the delayed, permission-driven location
        // start also fires.
        grantAll();
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = launch(SplashActivity.class, null);
        // the fade-in runs its 3 s on the looper's clock, then hands over
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        MainActivity main = follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(shown(main) instanceof HomeFragment);
        // The version dialog is recognised by holding a tv_explain view.
        waitFor(() -> dialogs(R.id.tv_explain).size() == 1);
        assertEquals("1.修复已知问题\n2.优化首页加载速度", text(dialogs(R.id.tv_explain).get(0).getWindow().getDecorView(), R.id.tv_explain));
        // the home tab starts location, and so do the granted permissions 500 ms after the start
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // Two starts are expected: one from the home tab and one from the granted permissions.
        // locationStarts drains the queue, so any later count starts from zero.
        assertEquals(2, locationStarts());

        // A second launch must not offer the version again. Once OkGo has no calls left, still
        // only one tv_explain dialog has ever been shown.
        launch(MainActivity.class, null);
        waitFor(() -> OkGo.getInstance().calls.isEmpty());
        assertEquals(1, dialogs(R.id.tv_explain).size());
    }

    @Test
    public void upgradeSavesTheApkAsDownloadPathAppApkAndFailsAsItIsNotSignedAsThisApp() throws Exception {
        grantAll();
        // Mounted storage plus a create watch on DOWNLOAD_PATH catch the apk being written, even
        // though the file is gone by the end.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(ConfigInfo.DOWNLOAD_PATH);
        dir.mkdirs();
        WatchService watch = FileSystems.getDefault().newWatchService();
        dir.toPath().register(watch, ENTRY_CREATE);
        launch(MainActivity.class, null);
        waitFor(() -> dialogs(R.id.bt_upgrade).size() == 1);
        dialogs(R.id.bt_upgrade).get(0).findViewById(R.id.bt_upgrade).performClick();
        waitFor(() -> "下载失败".equals(toast()));
        MaterialDialog fail = materialDialog();
        assertTrue(fail.isShowing());
        assertEquals("下载失败...", fail.getContentView().getText().toString());
        // Waits up to 5 s for the create event. A null key compares as null, so the assertion
        // fails instead of throwing.
        WatchKey key = watch.poll(5, TimeUnit.SECONDS);
        assertEquals("app.apk", key == null ? null : key.pollEvents().get(0).context().toString());
        assertFalse(new File(dir, "app.apk").exists());
    }

    @Test
    public void upgradeWithoutTheStorageRightClosesTheProgressAndSaysWhy() {
        // Nothing is granted here, so the download runs without the storage right.
        launch(MainActivity.class, null);
        waitFor(() -> dialogs(R.id.bt_upgrade).size() == 1);
        dialogs(R.id.bt_upgrade).get(0).findViewById(R.id.bt_upgrade).performClick();
        assertEquals("下载失败,请授予读写权限", materialDialog().getContentView().getText().toString());
        // Every MaterialDialog titled as the update dialog must have been closed again.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof MaterialDialog && "更新".equals(((MaterialDialog) d).getTitleView().getText().toString()))
                assertFalse(d.isShowing());
    }

    @Test
    public void backOnceWarnsAndBackAgainExits() {
        MainActivity main = launch(MainActivity.class, null);
        back(main);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutPermissionsItAsksThenExplainsARefusal() {
        MainActivity main = launch(MainActivity.class, null);
        // Idles past the 500 ms delay, after which the permissions are requested.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(5, asked.length);
        // The first of the five is refused and the other four are granted, since 0 is
        // PERMISSION_GRANTED. With no rationale set this shows the never-ask title, and location
        // still starts once.
        main.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0, 0});
        assertEquals(main.getString(R.string.permission_denied_never_ask_title), title());
        assertEquals(1, locationStarts());

        // when the system says to explain, the next start asks first; a refusal there is told
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        launch(MainActivity.class, null);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(main.getString(R.string.permission_request_title), title());
        // Refusing from the rationale dialog with its negative button leads to the denied title.
        materialDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(main.getString(R.string.permission_denied_title), title());
    }

    @Test
    public void tabsSwitchAndOrdersAndMeAskToSignInWhenSignedOut() {
        MainActivity main = launch(MainActivity.class, null);
        // Coupons opens without signing in.
        tab(main, R.id.ll_coupons);
        assertTrue(shown(main) instanceof CouponsFragment);
        // Orders refuses while signed out, and the coupons tab stays the visible one.
        tab(main, R.id.ll_orders);
        assertEquals("您还没有登录,请先登录", toast());
        assertTrue(shown(main) instanceof CouponsFragment);
        // Each refused tab starts the sign-in screen, which is followed before the next tab is
        // tried.
        follow(main, VerificationCodeActivity.class);
        tab(main, R.id.ll_fourth);
        assertTrue(shown(main) instanceof MeFragment);
        follow(main, VerificationCodeActivity.class);
        tab(main, R.id.ll_first);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void locationStartsAgainWhenItsServiceIsStartedAfterAFix() throws Exception {
        grantAll();
        // The static helper is cleared by reflection so that getInstance builds a fresh one from
        // this test's service.
        Field helper = LocationHelper.class.getDeclaredField("helper");
        helper.setAccessible(true);
        helper.set(null, null); // the app keeps it in a static, which outlives earlier tests' applications
        // Two rounds: the second service starts after the first was destroyed, and isLocation must
        // be true again.
        for (int i = 0; i < 2; i++) {
            ServiceController<BaiduLocationService> service = Robolectric.buildService(BaiduLocationService.class).create().startCommand(0, 1);
            shadowOf(getMainLooper()).idle();
            assertTrue(LocationHelper.getInstance(service.get()).isLocation());
            service.destroy();
        }
    }

    /** How often BaiduLocationService was started since the last look. */
    private static int locationStarts() {
        // getNextStartedService removes each intent it returns, so counting drains the queue;
        // starts of other services are skipped.
        int n = 0;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(BaiduLocationService.class.getName())) n++;
        return n;
    }

    /** The app's dialog shown last (the home tab's own dialogs may come after it). */
    private static MaterialDialog materialDialog() {
        // Scans from the newest shown dialog backwards and returns the first MaterialDialog still
        // showing. The loop has no lower bound, so one must be showing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; ; i--)
            if (shown.get(i) instanceof MaterialDialog && shown.get(i).isShowing()) return (MaterialDialog) shown.get(i);
    }

    private static String title() {
        return materialDialog().getTitleView().getText().toString();
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Idles the main looper so that any fragment transaction committed by the click has run
        // before shown() looks.
        shadowOf(getMainLooper()).idle();
    }

    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        // If several fragments are visible, the last one in the manager's list wins; null is
        // returned when none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown = f;
        return shown;
    }

    private static void back(MainActivity main) {
        // A whole press, down then up, goes through dispatchKeyEvent like a real key.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
