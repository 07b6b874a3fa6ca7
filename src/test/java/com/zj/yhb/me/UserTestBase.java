package com.zj.yhb.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zj.yhb.AppTest;
import com.zj.yhb.home.activity.MainActivity;
import com.zj.yhb.manager.UserManager;

import org.junit.After;

import backend.BackendServer;

/** Helpers of the sign-in, password and "me" tests. */
public abstract class UserTestBase extends AppTest {

    @After
    public void clearSignInServices() {
        System.clearProperty("umeng.wechat.openid");
        System.clearProperty("umeng.wechat.name");
        System.clearProperty("alipay.authCode");
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the phone, asks for an SMS code with the screen's own button and returns the code "sent". */
    protected static String sms(View root, int field, String phone) {
        type(root, field, phone);
        click(root, com.zj.yhb.R.id.phone_captcha);
        waitFor(() -> BackendServer.smsCode(phone) != null);
        return BackendServer.smsCode(phone);
    }

    /** The screen signed the user in and went to MainActivity's home tab. */
    protected static void assertSignedIn(Activity screen) {
        waitFor(() -> UserManager.getInstance().isLogin());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("code", 0));
        assertTrue(screen.isFinishing());
    }
}
