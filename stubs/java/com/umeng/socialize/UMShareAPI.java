// Stand-in for Umeng share's UMShareAPI, a sign-in service: getPlatformInfo answers, on the main thread,
// with the WeChat identity named by the system properties umeng.wechat.openid (required),
// umeng.wechat.name and umeng.wechat.iconurl, and with an error when no openid is set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String openid = System.getProperty("umeng.wechat.openid");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (openid == null || openid.isEmpty()) {
                listener.onError(platform, 2, new IllegalStateException("umeng.wechat.openid is not set"));
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("openid", openid);
            map.put("name", System.getProperty("umeng.wechat.name", ""));
            map.put("iconurl", System.getProperty("umeng.wechat.iconurl", ""));
            listener.onComplete(platform, 2, map);
        });
    }

    // The sign-in above starts no activity, so no result belongs to it.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
