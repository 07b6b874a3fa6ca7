/*
 * Base FragmentActivity that gives screens common plumbing. It lazily opens the shared "UserInfo"
 * preferences and sets up the status bar through ImmersionBar. It also provides onResult, which
 * decides whether a server JSON reply is a failure and reports it, plus RecyclerView
 * layout-manager helpers, startActivity overloads by class or by action string, and hide/show
 * fragment switching. Its lifecycle hooks report resume and pause to MobclickAgent. On destroy it
 * cancels OkGo requests tagged with this activity and releases ImmersionBar state.
 */
package com.zj.yhb.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.zj.yhb.R;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;

public class BaseActivity extends FragmentActivity {

    /**
     * getClass() is the runtime class, so each subclass logs under its own simple name.
     */
    protected String tag = getClass().getSimpleName();
    protected Context context = this;
    /**
     * Static, so it is opened once on the first onCreate and then shared by every activity.
     * BaseFragment opens the same "UserInfo" file, also in private mode.
     */
    protected static SharedPreferences sp;
    /**
     * The fragment last passed to switchFragment; null until the first switch.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(tag, "onCreate");
        if (sp == null)
            sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

    }

    /*******************************************
     * ImmersionBar第三方工具条设置（沉浸式头部效果）
     *******************************************/
    public void initSystemBar(@ColorRes int color, boolean isFontClolor) {

        // True gives dark status-bar text, false light text; both branches fit system windows and
        // paint the given color resource.
        if (isFontClolor) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(color)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .statusBarColor(color)
                    .init();
        }
    }
    /**
     * Only the true case does anything; with false the status bar is left untouched.
     */
    public void initSystemBar(boolean isFontClolor) {
        if (isFontClolor) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .transparentStatusBar()
                    .init();
        }
    }

    /**
     * The first flag only gates whether anything is applied, and the second picks the text color:
     * (true, false) gives a transparent bar with light text, while (false, true) does nothing.
     */
    public void initSystemBar(boolean isFontClolor,boolean isColor) {
        if (isFontClolor) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(isColor)
                    .transparentStatusBar()
                    .init();
        }
    }

    // 返回true代表需要处理错误信息 1
    public boolean onResult(JSONObject json) {
        // Shows a toast on failure and expects code 200.
        return onResult(json, true, null);
    }

    // 返回true代表需要处理错误信息 2
    public boolean onResult(JSONObject json, boolean haveToast) {
        return onResult(json, haveToast, null);
    }

    // code:null,200,...
    // 返回true代表需要处理错误信息 3
    public boolean onResult(JSONObject json, boolean haveToast, Integer code) {
        // A null reply counts as a failure; it toasts err_data_1 only when haveToast is set.
        if (json == null) {
            if (haveToast)
                ToastUtil.shortshow(context, R.string.err_data_1);
            return true;
        }
        // If the "code" key is absent, httpCode is null, so neither success test can match and the
        // reply is treated as a failure.
        Integer httpCode = json.getInteger("code");
        if (code == null) {
            if (httpCode != null && httpCode.intValue() == 200) {
                return false;
            }
        } else {
            // A caller-supplied code replaces 200 as the success value. With code 0, a reply with
            // code 0 returns false, while a reply with code 200 returns true.
            if (httpCode != null && httpCode.equals(code)) {
                return false;
            }

        }
        // Code 502 clears UserManager whether or not a toast is shown, before the message is
        // handled.
        if (httpCode != null && httpCode.intValue() == 502) {
            UserManager.getInstance().clear();
        }
        // The message goes through StringUtil.ifNUll with a fallback text, and the result is
        // logged even when no toast follows.
        String err_msg = StringUtil.ifNUll(json.getString("message"), "服务器异常:消息为空");
        LogUtil.e(tag, err_msg);
        if (haveToast) {
            // Code 100, or a message containing "Exception", shows a generic server-error toast
            // instead of the raw text. For example, code 400 with the message "phone exists"
            // toasts "phone exists".
            if (httpCode != null && httpCode.intValue() == 100) {
                LogUtil.e(tag, "服务器异常=" + err_msg);
                ToastUtil.shortshow(context, "服务器异常");
            } else {
                if (err_msg.contains("Exception")) {
                    LogUtil.e(tag, "服务器异常=" + err_msg);
                    ToastUtil.shortshow(context, "服务器异常");
                } else {
                    ToastUtil.shortshow(context, err_msg);
                }
            }
        }
        // Every path other than a matching code returns true, so callers use the result to stop
        // processing the reply.
        return true;
    }

    /*******************************************
     * 常用初始化
     *******************************************/
    public void initXRecyclerView(RecyclerView mXRecyclerView) {
        // Vertical single-column list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);
    }

    // 初始化带格式的Gridrecyclerview
    public void initXRecyclerViewWithGrid(XRecyclerView mXRecyclerView, int count) {
        // count is the span count, so 3 lays items out in three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(context, count);
        mXRecyclerView.setLayoutManager(layoutManager);
    }

    public void initXRecyclerView(XRecyclerView mXRecyclerView, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // orientation is passed straight to LinearLayoutManager, which takes its HORIZONTAL or
        // VERTICAL value.
        layoutManager.setOrientation(orientation);
        mXRecyclerView.setLayoutManager(layoutManager);
    }


    /*******************************************
     * Intent跳转
     *******************************************/

    public void startActivity(Class<?> activity, Bundle bundle, Uri data) {
        // This is an explicit intent to the given class; a null bundle or null data is skipped
        // rather than set.
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (data != null) {
            intent.setData(data);
        }
        startActivity(intent);
    }

    public void startActivity(Class<?> activity) {
        startActivity(activity, null, null);
    }

    public void startActivity(Class<?> activity, Bundle bundle) {
        startActivity(activity, bundle, null);
    }

    public void startActivity(Class<?> activity, Uri action) {
        // The Uri parameter named action is used as the intent's data, not as an action.
        startActivity(activity, null, action);
    }

    public void startActivity(String action) {
        startActivity(action, null, null);
    }

    public void startActivity(String action, Bundle bundle) {
        startActivity(action, bundle, null);
    }

    public void startActivity(String action, Uri data) {
        startActivity(action, null, data);
    }

    public void startActivity(String action, Bundle bundle, Uri data) {
        // This is an implicit intent resolved by the action string, with the same optional extras
        // and data.
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (data != null) {
            intent.setData(data);
        }
        startActivity(intent);
    }


    /*******************************************
     * Fragment跳转
     *******************************************/
    public void switchFragment(int view, Fragment fragment) {
        // Compares identity, so a new instance of the same fragment class goes through to the
        // lookup below.
        if (currentFragment == fragment)// 如果要切换的Fragment为当前的，直接返回
            return;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Fragments are only hidden, never removed, so switching back keeps their state and views.
        if (currentFragment != null)
            transaction.hide(currentFragment);
        // 先根据TAG去查询应该找已经添加显示过的,如果新的Fragment已经添加过显示过，直接显示，否则直接添加
        String name = fragment.getClass().getSimpleName();
        // The lookup uses the simple class name, which is the same tag that add() uses below. When
        // something already sits under that tag, the passed instance is shown; otherwise it is
        // added into the container unless it was already added.
        Fragment f = manager.findFragmentByTag(name);
        if (f != null) {
            transaction.show(fragment);
        } else if (!fragment.isAdded()) {
            transaction.add(view, fragment, name);
            if (name.equals("MeFragment")) {
            }
        }
        transaction.commit();
        // commit() only schedules the transaction, but currentFragment is updated right away, so a
        // call made straight after sees the new fragment.
        currentFragment = fragment;
    }

    /*******************************************
     * 友盟统计
     *******************************************/
    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent onResume and onPause are paired in every activity, for the analytics
        // session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        LogUtil.e(tag, "onDestroy");
        // Cancels OkGo requests that were tagged with this activity, so their callbacks do not run
        // on a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        ImmersionBar.with(this).destroy();  //不调用该方法，如果界面bar发生改变，在不关闭app的情况下，退出此界面再进入将记忆最后一次bar改变的状态
        super.onDestroy();
    }
}
