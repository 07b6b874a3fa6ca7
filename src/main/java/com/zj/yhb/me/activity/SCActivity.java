/*
 * Shows the user's favourited shops as a paged list, opens a shop on tap, and removes a favourite
 * after a long press and a confirm. getData posts the current pageNo with the user token and fills
 * the adapter, clearing it on page 1. Pull-to-refresh resets pageNo and load-more raises it. A
 * long press stores the item's sysid and shows the dialog; confirming calls collectionMerchants,
 * which posts that sysid and reloads from page 1 on success. Both callbacks are built once and
 * reused for every request.
 */
package com.zj.yhb.me.activity;

import android.content.Intent;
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
import com.zj.yhb.home.activity.ShopActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.adapter.SCAdapter;
import com.zj.yhb.me.beans.SCInfo;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.TitleBarView;

import java.util.List;

/**
 * 我的收藏
 */
public class SCActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    SCAdapter adapter;

    /**
     * Page to request next. getData, its callback and the loading listener all share it.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    /**
     * sysid of the last tapped or long-pressed item. collectionMerchants sends it as busid.
     */
    String sysid;
     StringCallback callBack;
     StringCallback collectionCallBack;  //删除收藏

    MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc);
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white,true);
        initXRecyclerView(xrv);
        init();
        initDialog();
        // getData runs last, because its callback fills the adapter that init creates.
        getData();
    }


    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        adapter = new SCAdapter(context);

        adapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                dialog.show();
                // List positions are one ahead of the adapter's list, so position-1 indexes it.
                // The sysid is saved here because the dialog callback has no item of its own.
                SCInfo scInfo = adapter.getList().get(position-1);
                sysid = scInfo.getSysid();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SCInfo scInfo = adapter.getList().get(position-1);
                sysid = scInfo.getSysid();
                Intent intent = new Intent(context, ShopActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sysid", scInfo.getSysid());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xrv.setAdapter(adapter);

        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    public void initDialog() {
        // autoDismiss is off, so the onAny callback closes the dialog itself. Only the positive
        // button deletes.
        dialog = new MaterialDialog.Builder(context)
                .autoDismiss(false)
                .title("确定要删除该收藏?")
                .positiveText("删除")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            //删除收藏
                            collectionMerchants();
                        }
                    }
                }).build();
    }

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // autoComplete gets pageNo before any parsing, so the list's loading state
                    // ends even when onResult stops further handling.
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true, the response counts as handled and nothing is
                    // shown.
                    if (onResult(json)) {
                        return;
                    }

                    String data = json.getJSONArray("data").toJSONString();
                    // Page 1 replaces the list; later pages are appended to it.
                    if (pageNo == 1) {
                        adapter.clear();
                    }

                    List<SCInfo> list = JSON.parseArray(data, SCInfo.class);

                    // An empty page 1 shows rl_pj. An empty later page only shows a toast and
                    // keeps what is already listed.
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
                    // Any non-empty page hides rl_pj again.
                    if(rl_pj.getVisibility() == View.VISIBLE){
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);

                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    xrv.autoComplete(pageNo);
                    // A failed load-more steps pageNo back, so the next load-more asks for the
                    // same page. For example, if page 3 fails, pageNo returns to 2 and the next
                    // load-more requests 3 again.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }
        // The request is tagged with this activity. pageNo is read when the request is sent and
        // goes out as currentPage.
        OkGo.<String>post("http://203.0.113.10:8081/api/us/v1/getUserBusiness?token=" + UserManager.getInstance().getToken() + "&currentPage=" + pageNo).tag(this).execute(callBack);
    }

    /**
     * 取消收藏
     */
    private void collectionMerchants() {
        if (collectionCallBack == null) {
            collectionCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }
                    String message = json.getString("message");
                    ToastUtil.shortshow(context,message);
                    // After a removal, the list reloads from page 1 so the removed item
                    // disappears.
                    pageNo = 1;
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("http://203.0.113.10:8081/api/us/v1/collect?token=" + UserManager.getInstance().getToken() + "&busid=" + sysid).tag(this).execute(collectionCallBack);
    }

}
