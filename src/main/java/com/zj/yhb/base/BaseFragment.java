/*
 * Fragment base class mirroring BaseActivity. onCreateView captures the context and lazily opens
 * the shared "UserInfo" preferences. It also provides the same onResult check for server JSON
 * replies, RecyclerView layout-manager helpers, startActivity overloads, and isListEmpty, which
 * toasts when a list has no items. onDestroy cancels OkGo requests tagged with this fragment. The
 * helpers that use context expect onCreateView to have run first, because context is set only
 * there.
 */
package com.zj.yhb.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.zj.yhb.R;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.List;

public class BaseFragment extends Fragment {

    protected String tag = getClass().getSimpleName();
    /**
     * Null until onCreateView runs.
     */
    protected Context context;
    protected View rootView;
    /**
     * This is a separate static field from BaseActivity.sp, but both open the "UserInfo" file in
     * private mode.
     */
    protected static SharedPreferences sp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        if (sp == null)
            sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // Subclasses that override this must call super, or context and sp stay unset.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        LogUtil.e(tag, "onResume");
        super.onResume();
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
        // Same rules as BaseActivity.onResult: false means the "code" field matched the expected
        // code (200 when code is null), and a null reply is a failure.
        if (json == null) {
            if (haveToast)
                ToastUtil.shortshow(context, R.string.err_data_1);
            return true;
        }
        Integer httpCode = json.getInteger("code");
        if (code == null) {
            if (httpCode != null && httpCode.intValue() == 200) {
                return false;
            }
        } else {
            if (httpCode != null && httpCode.equals(code)) {
                return false;
            }

        }
        // Code 502 clears UserManager regardless of haveToast.
        if (httpCode != null && httpCode.intValue() == 502) {
            UserManager.getInstance().clear();
        }
        String err_msg = StringUtil.ifNUll(json.getString("message"), "服务器异常:消息为空");
        LogUtil.e(tag, err_msg);
        if (haveToast) {
            // Code 100, or a message containing "Exception", gets a generic server-error toast;
            // any other message is shown as is.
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
        // Any reply without a matching code ends here and reports a failure.
        return true;
    }



    /*******************************************
     * 常用初始化
     *******************************************/
    public void initXRecyclerView(XRecyclerView mXRecyclerView) {
        // Vertical single-column list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);
    }

    // 初始化带格式的Gridrecyclerview
    public void initXRecyclerViewWithGrid(XRecyclerView mXRecyclerView, int count) {
        // count is the span count, so 2 gives two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(context, count);
        mXRecyclerView.setLayoutManager(layoutManager);
    }

    /*******************************************
     * List判空
     *******************************************/
    public boolean isListEmpty(List list) {
        // Null and empty count the same, and every true result also shows the tip_nothing toast,
        // so callers need no toast of their own.
        if (list == null || list.size() == 0) {
            ToastUtil.shortshow(context, R.string.tip_nothing);
            return true;
        }
        return false;
    }

    /*******************************************
     * Intent跳转
     *******************************************/
    public void startActivity(Class<?> activity, Bundle bundle, Uri data) {
        // Uses the context field, so it relies on onCreateView having run.
        Intent intent = new Intent(context, activity);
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
        // The Uri parameter named action becomes the intent's data.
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
        // This is an implicit intent resolved by the action string; null extras and null data are
        // skipped.
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (data != null) {
            intent.setData(data);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Cancels OkGo requests tagged with this fragment before it is torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
