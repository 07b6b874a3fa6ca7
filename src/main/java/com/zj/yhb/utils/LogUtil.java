package com.zj.yhb.utils;

import android.content.Context;
import android.util.Log;

/**
 * 日志工具: android.util.Log.e with a tag, the default tag or the context's class name.
 */
public class LogUtil {

    private static final String TAG = "yhb";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, int msg) {
        e(tag, String.valueOf(msg));
    }

    public static void e(Context context, String msg) {
        e(context.getClass().getSimpleName(), msg);
    }
}
