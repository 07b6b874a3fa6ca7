/*
 * Robolectric tests set a new password through the forgot-password screen and the change-password
 * screen, and prove it by signing in with it. fill types the SMS code and the password twice, then
 * presses the submit button; both screens share these view ids. Each test first triggers the
 * checks in order (mismatch or empty phone, wrong code), then submits correctly.
 */
package com.zj.yhb.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.zj.yhb.R;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.activity.ForgotActivity;
import com.zj.yhb.me.activity.LoginActivity;
import com.zj.yhb.me.activity.XGMMActivity;

import org.junit.Test;

/** Job 19: a new password through the forgot-password and change-password screens. */
public class PasswordTest extends UserTestBase {

    /**
     * Works for both screens because they use the same field and button ids.
     */
    private static void fill(View root, String code, String password, String again) {
        type(root, R.id.et_security_code, code);
        type(root, R.id.et_phone_password, password);
        type(root, R.id.et_phone_password_1, again);
        click(root, R.id.bt_pasword_login);
    }

    @Test
    public void forgotPasswordSetsANewOneAndTheOldOneNoLongerSignsIn() {
        grantAll();
        ForgotActivity screen = launch(ForgotActivity.class, null);
        View root = screen.getWindow().getDecorView();
        String code = sms(root, R.id.et_phone_name, "13800000001");
        // The mismatch is caught on the screen itself, so the toast is there at once.
        fill(root, code, "abc123", "abc124");
        assertEquals("两次输入的新密码不一致", toast());
        // "0000" is not the code that was sent, so the backend refuses it and the toast comes
        // asynchronously.
        fill(root, "0000", "abc123", "abc123");
        waitFor(() -> "验证码错误".equals(toast()));
        fill(root, code, "abc123", "abc123");
        waitFor(() -> "修改成功".equals(toast()));

        LoginActivity login = follow(screen, LoginActivity.class);
        View form = login.getWindow().getDecorView();
        type(form, R.id.et_phone_name, "13800000001");
        // 123456 is the password the other tests sign in with, and it must fail now.
        type(form, R.id.et_phone_password, "123456");
        click(form, R.id.bt_pasword_login);
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(UserManager.getInstance().isLogin());
        type(form, R.id.et_phone_password, "abc123");
        click(form, R.id.bt_pasword_login);
        assertSignedIn(login);
    }

    @Test
    public void changePasswordSetsANewOne() {
        signIn();
        XGMMActivity screen = launch(XGMMActivity.class, null);
        View root = screen.getWindow().getDecorView();
        click(root, R.id.bt_pasword_login);
        assertEquals("手机号码不能为空", toast());
        // The new password holds & and +, characters with a meaning in URL forms; the sign-in at
        // the end proves they reached the backend unchanged.
        fill(root, sms(root, R.id.et_phone_name, "13800000001"), "x&y+z9", "x&y+z9");
        waitFor(screen::isFinishing);
        assertEquals("修改成功", toast());

        // The local session is cleared so the sign-in below has to use the new password.
        UserManager.getInstance().clear();
        signIn("13800000001", "x&y+z9");
    }
}
