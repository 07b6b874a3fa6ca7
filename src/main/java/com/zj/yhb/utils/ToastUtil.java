/*
 * Shows short toasts from either plain text or a string resource id, and both overloads build and
 * show the toast at once with LENGTH_SHORT.
 */
package com.zj.yhb.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 短提示
 */
public class ToastUtil {

    public static void shortshow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void shortshow(Context context, @StringRes int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
