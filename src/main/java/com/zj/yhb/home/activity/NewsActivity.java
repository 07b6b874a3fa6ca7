/*
 * Shows the user's messages in a paged pull-to-refresh list, where a long press deletes one.
 * getData posts the current pageNo and the user's token to the message endpoint. One reused
 * callback clears the adapter on page 1, appends later pages, and shows or hides the rl_pj
 * empty-state layout. A long press stores the pressed item in info and opens a confirm dialog; its
 * positive button calls deleteMessage, whose success reloads from page 1. pageNo is shared by the
 * list listeners and the callbacks: it is changed before each request and stepped back after a
 * failed load-more.
 */
package com.zj.yhb.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.home.adapter.NewsActivityAdapter;
import com.zj.yhb.home.beans.NewsInfo;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.TitleBarView;

import java.util.List;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    /**
     * Page to request next; a value of 1 also makes the success handler drop the old rows.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    NewsActivityAdapter adapter;
    StringCallback callBack;
    StringCallback deleteCallBack;
    MaterialDialog dialog;
    //删除消息使用
    NewsInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Must run before init and initXRecyclerView, which use the bound titleBarView and xrv.
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
        initXRecyclerView(xrv);
        // Built before the first load, so the dialog exists before any long press can show it.
        initDialog();
        getData();

    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new NewsActivityAdapter(context);
        adapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, int position) {
                // Only opens the dialog. Deletion happens later in the dialog callback, which
                // reads info.
                dialog.show();
                //删除使用
                info = adapter.getItem(position - 1);
            }
        });
        xrv.setAdapter(adapter);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page; the success handler then clears the list
                // before adding rows.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; onError steps it back if the load fails.
                pageNo++;
                getData();
            }
        });
    }

    //初始化对话框
    public void initDialog() {
        // autoDismiss(false) keeps the buttons from closing the dialog by themselves. onAny
        // dismisses it for either button, then deletes only on the positive one.
        dialog = new MaterialDialog.Builder(context).autoDismiss(false)
                .title("确定删除该消息?")
                .positiveText("删除")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            //删除消息
                            deleteMessage(info.getId());
                        }
                    }
                })
                .build();
    }

    private void getData() {
        // Created once and reused for every page. Because it reads pageNo when the response
        // arrives, it sees the latest value.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    //执行完成
                    xrv.autoComplete(pageNo);
                    final String stringBody = response.body();
                    JSONObject jsonObject = JSON.parseObject(stringBody);
                    // When onResult returns true, the body is not processed further and the list
                    // is left as it is.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    final String entriesStr = jsonObject.getJSONArray("data").toJSONString();
                    // Cleared only after a usable reply for page 1, so a failed refresh keeps the
                    // old rows on screen.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    final List<NewsInfo> list = JSON.parseArray(entriesStr, NewsInfo.class);
                    // An empty page 1 shows the empty-state layout; an empty later page only shows
                    // a "nothing more" toast.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        } else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Hides the empty-state layout once rows arrive, for example on a refresh
                    // after an earlier empty result.
                    if (rl_pj.getVisibility() == View.VISIBLE) {
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    // Stops the spinner, then undoes the load-more step. For example, a load-more
                    // moves pageNo from 3 to 4; on failure it goes back to 3, so the next
                    // load-more asks for 4 again.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }
        final String token = UserManager.getInstance().getToken();
        // Sends pageNo as currentPage together with the current token; tag(this) groups the
        // request under this activity.
        final String url = "http://203.0.113.1:8081/api/us/v1/getMessage?currentPage=" + pageNo + "&token=" + token;
        OkGo.<String>post(url).tag(this).execute(callBack);
    }

    /**
     * 删除消息
     */
    private void deleteMessage(int msId) {
        // Created once, like callBack, and reused for every delete.
        if (deleteCallBack == null) {
            deleteCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final String stringBody = response.body();
                    JSONObject jsonObject = JSON.parseObject(stringBody);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
                    // Reloads from the first page so the removed message disappears and the
                    // remaining rows are fetched again.
                    pageNo = 1;
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    // Only a toast is shown; the list is unchanged after a failed delete.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Sends the message id and token as query parameters.
        OkGo.<String>post("http://203.0.113.1:8081/api/us/v1/deleteMessage?msId=" + msId + "&token=" + UserManager.getInstance().getToken())
                .tag(this).execute(deleteCallBack);
    }


}
