// Stand-in for Umeng share's SHARE_MEDIA: the sign-in platforms the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
