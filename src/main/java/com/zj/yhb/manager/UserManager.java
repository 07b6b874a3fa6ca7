/*
 * Process-wide holder of the user session, reached through a lazily created singleton. Login flag,
 * token and user id are read from the preferences on every call, and each write is committed
 * synchronously. Login name, transaction password and the last location stay in fields and are
 * lost when the process ends.
 */
package com.zj.yhb.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.Utils;
import com.zj.yhb.utils.StringUtil;

/**
 * 用户会话. Login flag, token and user id live in the "UserInfo" SharedPreferences, so a restart
 * keeps the session (a stored token alone counts as logged in); the rest is kept in memory.
 */
public class UserManager {

    private static UserManager instance;

    private String loginName;
    private String transactionPassword;
    private BDLocation location;

    private UserManager() {
    }

    /**
     * synchronized, so two threads calling for the first time at once still share one instance.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null)
            instance = new UserManager();
        return instance;
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        // When no login flag has been written, the default is whether a token exists; a flag
        // stored by setLogin wins over the token either way.
        return sp().getBoolean("login", !StringUtil.isEmpty(getToken()));
    }

    public void setLogin(boolean login) {
        // commit() writes before returning, so a following read in another component sees the new
        // value.
        sp().edit().putBoolean("login", login).commit();
    }

    public String getToken() {
        return sp().getString("token", null);
    }

    public void setToken(String token) {
        sp().edit().putString("token", token).commit();
    }

    public String getUserIdStr() {
        return sp().getString("userIdStr", null);
    }

    public void setUserIdStr(String userIdStr) {
        sp().edit().putString("userIdStr", userIdStr).commit();
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setTransactionPassword(String transactionPassword) {
        this.transactionPassword = transactionPassword;
    }

    public BDLocation getLocation() {
        return location;
    }

    public void setLocation(BDLocation location) {
        this.location = location;
    }

    // 退出登录
    public void clear() {
        // Removing the keys brings isLogin back to its token-based default; location is not reset
        // here and so survives a logout.
        sp().edit().remove("login").remove("token").remove("userIdStr").commit();
        loginName = null;
        transactionPassword = null;
    }
}
