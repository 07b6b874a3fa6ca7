package com.zj.yhb.config;

import android.os.Environment;

/**
 * 设备上的文件夹
 */
public class ConfigInfo {

    // 下载的安装包
    public static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory() + "/yhb/download";
    // 保存的图片
    public static final String PIC_PATH = Environment.getExternalStorageDirectory() + "/yhb/pic";
}
