/*
 * Robolectric tests of the sign-in routes: SMS code, password, WeChat, Alipay and a token stored
 * for a cold start. Each test checks the refusals a screen makes in order before the valid
 * attempt, then relies on UserTestBase's assertSignedIn, which waits for the session and checks
 * the jump to MainActivity. The WeChat and Alipay tests steer their results through system
 * properties that UserTestBase clears after each test. The alipay helper runs the Alipay screen
 * the sign-in starts and hands its result back to the sign-in screen.
 */
package com.zj.yhb.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zj.yhb.R;
import com.zj.yhb.alipay.AlipayActivity;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.activity.LoginActivity;
import com.zj.yhb.me.activity.SplashActivity;
import com.zj.yhb.me.activity.ThemPhoneActivity;
import com.zj.yhb.me.activity.VerificationCodeActivity;
import com.zj.yhb.me.activity.YHXYActivity;
import com.zj.yhb.me.activity.YSXYActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs 15-18: SMS, password, WeChat and Alipay sign-in, and the stored session at a cold start. */
public class SignInTest extends UserTestBase {

    @Test
    public void smsSignInNeedsPhoneCodeAndAgreementAndOpensTheAgreements() {
        grantAll();
        VerificationCodeActivity screen = launch(VerificationCodeActivity.class, null);
        View root = screen.getWindow().getDecorView();
        TextView links = root.findViewById(R.id.tv_html);
        // The agreement text carries clickable spans; the first opens the user agreement and the
        // second the privacy policy.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links);
        follow(screen, YHXYActivity.class);
        spans[1].onClick(links);
        follow(screen, YSXYActivity.class);

        // With no phone typed, the code button and the login button each refuse with their own
        // message.
        click(root, R.id.phone_captcha);
        assertEquals("手机号码不能为空", toast());
        click(root, R.id.tv_login);
        assertEquals("手机号不能为空", toast());
        String code = sms(root, R.id.et_phone_number, "13800000001");
        // After the code is requested the button counts down, and a second click is refused with a
        // toast until the wait ends.
        waitFor(() -> text(root, R.id.phone_captcha).endsWith("后再获取"));
        click(root, R.id.phone_captcha);
        assertTrue(toast().endsWith("秒后再获取"));
        type(root, R.id.et_security_code, "12");
        click(root, R.id.tv_login);
        // "12" is shorter than the 4 to 6 digits the screen accepts.
        assertEquals("验证码为4-6位", toast());
        type(root, R.id.et_security_code, code);
        click(root, R.id.tv_login);
        // The right code is refused while the agreement box is unchecked.
        assertEquals("请阅读并同意协议", toast());
        click(root, R.id.cb);
        // With the agreement checked, a wrong code reaches the backend and is refused there.
        type(root, R.id.et_security_code, "0000");
        click(root, R.id.tv_login);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(UserManager.getInstance().isLogin());

        type(root, R.id.et_security_code, code);
        click(root, R.id.tv_login);
        assertSignedIn(screen);
        // u1 is the backend's user for 13800000001.
        assertEquals("u1", UserManager.getInstance().getUserIdStr());
    }

    @Test
    public void deniedPermissionsShowTheDialogAndStopTheSignIn() {
        VerificationCodeActivity screen = launch(VerificationCodeActivity.class, null);
        // Reports a denied permission for request code 1, which brings up the dialog for
        // permissions that will not be asked again.
        screen.onRequestPermissionsResult(1, new String[1], new int[] {PackageManager.PERMISSION_DENIED});
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.permission_never_ask_content), dialog.getContentView().getText().toString());

        View root = screen.getWindow().getDecorView();
        type(root, R.id.et_phone_number, "13800000001");
        type(root, R.id.et_security_code, "123456");
        click(root, R.id.cb);
        click(root, R.id.tv_login);
        // Sign-in stops on the screen because the phone state permission is missing.
        assertEquals("权限不足,请授予读取手机状态权限", toast());
    }

    @Test
    public void passwordSignInRefusesAWrongPassword() {
        grantAll();
        LoginActivity screen = launch(LoginActivity.class, null);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.et_phone_name, "13800000001");
        // A password with a space is refused before any request.
        type(root, R.id.et_phone_password, "12 34");
        click(root, R.id.bt_pasword_login);
        assertEquals("密码中不能有空格", toast());
        type(root, R.id.et_phone_password, "654321");
        click(root, R.id.bt_pasword_login);
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(UserManager.getInstance().isLogin());

        type(root, R.id.et_phone_password, "123456");
        click(root, R.id.bt_pasword_login);
        assertSignedIn(screen);
    }

    @Test
    public void weChatSignInBindsAPhoneForANewIdentity() throws Exception {
        grantAll();
        // An openid the backend does not know leads to the phone-binding screen; the nickname with
        // & and # must be stored unchanged.
        System.setProperty("umeng.wechat.openid", "wx-new");
        System.setProperty("umeng.wechat.name", "小优 & 朋友#1");
        VerificationCodeActivity screen = launch(VerificationCodeActivity.class, null);
        click(screen.getWindow().getDecorView(), R.id.iv_wx);
        // Waits until the screen has started the binding screen.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("请绑定手机号", toast());
        assertFalse(UserManager.getInstance().isLogin());

        ThemPhoneActivity bind = follow(screen, ThemPhoneActivity.class);
        View root = bind.getWindow().getDecorView();
        type(root, R.id.et_security_code, sms(root, R.id.et_phone_name, "13900000009"));
        click(root, R.id.tv_them);
        assertSignedIn(bind);
        assertEquals("手机号码绑定成功", toast());
        assertEquals("小优 & 朋友#1", api("/api/us/v1/getUser").getJSONObject("data").getString("nickname"));
    }

    @Test
    public void weChatSignInWithABoundIdentityAndWithoutOne() {
        grantAll();
        VerificationCodeActivity screen = launch(VerificationCodeActivity.class, null);
        click(screen.getWindow().getDecorView(), R.id.iv_wx);
        // No openid is set, so authorization fails; idling the main looper lets that answer run
        // before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("授权失败", toast());
        assertFalse(UserManager.getInstance().isLogin());

        // A known openid signs in straight away as u1.
        System.setProperty("umeng.wechat.openid", "wx-openid-1");
        click(screen.getWindow().getDecorView(), R.id.iv_wx);
        assertSignedIn(screen);
        assertEquals("u1", UserManager.getInstance().getUserIdStr());
    }

    @Test
    public void alipaySignInTakesTheAuthResultBack() {
        grantAll();
        VerificationCodeActivity screen = launch(VerificationCodeActivity.class, null);
        // Without an auth code the Alipay screen returns 0 and the sign-in reports 授权失败; with one
        // it returns 9000 and signs in.
        assertEquals(0, alipay(screen));
        assertEquals("授权失败", toast());

        System.setProperty("alipay.authCode", "alipay-auth-1");
        assertEquals(9000, alipay(screen));
        assertSignedIn(screen);
        assertEquals("u1", UserManager.getInstance().getUserIdStr());
    }

    /** Runs the Alipay screen the sign-in starts and hands its result back; returns the result code. */
    private static int alipay(VerificationCodeActivity screen) {
        click(screen.getWindow().getDecorView(), R.id.iv_zfb);
        Intent asked = shadowOf(screen).getNextStartedActivity();
        // The sign-in starts the Alipay screen with alipayType 2.
        assertEquals(2, asked.getIntExtra("alipayType", 0));
        AlipayActivity alipay = launch(AlipayActivity.class, asked);
        waitFor(alipay::isFinishing);
        // The Alipay screen's result code and intent are fed back to the sign-in screen by hand.
        shadowOf(screen).receiveResult(asked, shadowOf(alipay).getResultCode(), shadowOf(alipay).getResultIntent());
        return shadowOf(alipay).getResultCode();
    }

    @Test
    public void aStoredTokenCountsAsSignedInAtColdStart() {
        grantAll();
        signIn();
        String token = UserManager.getInstance().getToken();
        UserManager.getInstance().clear();
        // Puts the saved token into the UserInfo preferences after clearing the session, as a
        // stored session would be found at a cold start.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();

        SplashActivity splash = launch(SplashActivity.class, null);
        // Advances the main looper four seconds so the splash screen moves on to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        MainActivity main = follow(splash, MainActivity.class);
        View root = main.getWindow().getDecorView();
        click(root, R.id.ll_fourth);
        waitFor(() -> "小优".equals(text(root, R.id.tv_me_name)));
    }
}
