/*
 * Checks how BaseActivity.onResult judges parsed server replies on one launched screen. A false
 * result lets the reply through. A true result means the reply was handled as a failure, either by
 * showing a toast or by signing the user out.
 */
package com.zj.yhb.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.zj.yhb.AppTest;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.activity.YHXYActivity;

import org.junit.Test;

/** BaseActivity's rule for the server's answers, as every screen applies it. */
public class ServerAnswerTest extends AppTest {

    @Test
    public void code200PassesOtherCodesShowTheMessageAnd502SignsOut() {
        BaseActivity screen = launch(YHXYActivity.class, null);
        // A token and a signed-in flag are set first. The 400 case can then show that the session
        // survives, and the 502 case has a session to end.
        UserManager.getInstance().setToken("t");
        UserManager.getInstance().setLogin(true);

        assertFalse(screen.onResult(JSON.parseObject("{\"code\":200}")));
        assertTrue(screen.onResult(JSON.parseObject("{\"code\":400,\"message\":\"手机号错误\"}")));
        assertEquals("手机号错误", toast());
        assertTrue(UserManager.getInstance().isLogin());
        // A code outside the expected ones shows the fixed server-error text, not the reply's own
        // message.
        assertTrue(screen.onResult(JSON.parseObject("{\"code\":100,\"message\":\"x\"}")));
        assertEquals("服务器异常", toast());
        // The three-argument overload gets code 1 and returns false; only that outcome is checked
        // here.
        assertFalse(screen.onResult(JSON.parseObject("{\"code\":1}"), true, 1));

        assertTrue(screen.onResult(JSON.parseObject("{\"code\":502,\"message\":\"请重新登录\"}")));
        assertFalse(UserManager.getInstance().isLogin());
        // A null reply also counts as a failure.
        assertTrue(screen.onResult(null));
    }
}
