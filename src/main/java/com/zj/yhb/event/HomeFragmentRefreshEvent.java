package com.zj.yhb.event;

/**
 * Description 主页刷新事件
 */
public class HomeFragmentRefreshEvent {
}
