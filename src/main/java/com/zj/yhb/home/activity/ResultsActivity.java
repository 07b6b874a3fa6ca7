/*
 * Shows paged search results for the keyword passed in the starting intent's "searchStr" extra,
 * and opens ShopActivity for a tapped result. getData posts the encoded keyword and pageNo to the
 * search endpoint. One reused callback clears the adapter on page 1, appends later pages, and
 * toggles the rl_pj empty layout. Refresh and load-more change pageNo before each request, and a
 * failed load-more steps it back. Opening a result requires login; without it the tap leads to the
 * verification-code screen.
 */
package com.zj.yhb.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.activity.VerificationCodeActivity;
import com.zj.yhb.me.adapter.SCAdapter;
import com.zj.yhb.me.beans.SCInfo;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.TitleBarView;

import java.util.List;

public class ResultsActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    /**
     * Page to request next; a value of 1 also makes the success handler clear the old rows.
     */
    private int pageNo = 1;
    private int pageSize = 15;

    String searchStr;
    SCAdapter adapter;
    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white, true);
        initXRecyclerView(xrv);
        // init must run before getData, which reads searchStr and whose callback fills the
        // adapter.
        init();
        getData();
    }

    private void init() {
        final Bundle bundle = getIntent().getExtras();
        // Read once; the same keyword is used for every page and refresh.
        searchStr = bundle.getString("searchStr");
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new SCAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Without login the result is not opened; the user gets a toast and the
                // verification-code screen instead.
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtil.shortshow(context, "您还没有登录,请先登录");
                    //跳转到登录页面
                    startActivity(VerificationCodeActivity.class);
                    return;
                }
                // Subtracts 1 from the reported position to get the adapter index, so a tap
                // reported as 1 reads item 0.
                SCInfo sCInfo = adapter.getItem(position - 1);
                Intent intent = new Intent(context, ShopActivity.class);
                String sysid = sCInfo.getSysid();
                Bundle bundle = new Bundle();
                // Only the result's sysid is passed to ShopActivity, under the key "sysid".
                bundle.putString("sysid", sysid);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xrv.setAdapter(adapter);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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

    private void getData() {
        if (callBack == null) {
            // Created once and reused for every page; it reads pageNo when the response arrives.
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    //执行完成
                    xrv.autoComplete(pageNo);
                    final String stringBody = response.body();
                    LogUtil.e(tag, "===搜索===" + stringBody);
                    JSONObject jsonObject = JSON.parseObject(stringBody);
                    // When onResult returns true, the body is not processed further.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    final String entriesStr = jsonObject.getJSONArray("data").toJSONString();
                    // Cleared only after a usable reply for page 1, so a failed refresh keeps the
                    // old results.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    final List<SCInfo> list = JSON.parseArray(entriesStr, SCInfo.class);
                    // An empty page 1 shows the empty layout; an empty later page only shows a
                    // "nothing more" toast.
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
                    // Hides the empty layout once results arrive.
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
                    // Stops the spinner, then undoes the load-more step. For example, 3 became 4
                    // for the request, and after the failure it is 3 again.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }
        // Uri.encode percent-escapes the keyword so spaces, ampersands or non-ASCII text do not
        // break the query; for example, "a b" is sent as "a%20b". No token is sent with this
        // request.
        final String url = "http://203.0.113.1:8081/api/us/login/getSearch?keywords=" + Uri.encode(searchStr) + "&currentPage=" + pageNo;
        LogUtil.e(tag, "===搜索===" + url);
        OkGo.<String>post(url).tag(this).execute(callBack);
    }

}
