/*
 * Hands one file's absolute path to the media scanner; with no completion callback, the call
 * returns before scanning finishes.
 */
package com.zj.yhb.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * 图片工具
 */
public class ImageUtils {

    // 通知媒体库扫描新保存的文件, so the gallery shows it
    public static void refreshMediaStore(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
