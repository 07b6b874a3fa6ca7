/*
 * Shows the user's coupons in a paged pull-to-refresh list and turns a tapped coupon into a
 * payment. getSearchData fetches pages with one shared callback. Refresh and onResume reset the
 * list to page 1, load-more advances the page, and a failed load steps it back. Tapping an item
 * records its position and opens the QR scanner, and the scan result is sent to
 * UserPaymentActivity with that coupon's id, condition and discounts.
 */
package com.zj.yhb.me.activity;

import android.content.Intent;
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
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.adapter.UserYHJAdapter;
import com.zj.yhb.me.beans.UserYHJActivityInfo;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.TitleBarView;

import java.util.List;

public class UserYHJActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    UserYHJAdapter adapter;

    /**
     * Index of the last tapped coupon; the click listener writes it and onActivityResult reads it
     * after the scan returns.
     */
    int position = 0;

    /**
     * Created on the first load and reused for every page; it reads pageNo when the response
     * arrives, not when the request was sent.
     */
    StringCallback callBack;

    /**
     * 页码
     */
    private int pageNo = 1;
    /**
     * 每页记录数
     */
    private int pageSize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhj);
        ButterKnife.bind(this);
        initSystemBar(true, false);

        initXRecyclerView(xrv);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen returns, including after a payment.
        pageNo = 1;
        getSearchData();
    }

    private void init() {

        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new UserYHJAdapter(context);
        xrv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {

                LogUtil.e(tag, "posi=" + position);
                UserYHJActivity.this.position = position;
                startScan();
            }
        });

        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getSearchData();
            }

            @Override
            public void onLoadMore() {
                // Advances the page before fetching; onError steps it back if the request fails.
                pageNo++;
                getSearchData();
            }
        };

        xrv.setLoadingListener(loadingListener);
    }

    private void getSearchData() {

        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Ends the list's loading state for this page before the body is parsed.
                    xrv.autoComplete(pageNo);
                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject object = JSON.parseObject(body);
                    // Stops here when onResult(object) returns true, leaving the list as it was.
                    if (onResult(object)) return;
                    String data = object.getJSONArray("data").toJSONString();


                    // Page 1 replaces the list contents; later pages append to them.
                    if (pageNo == 1) {
                        adapter.clear();
                    }

                    List<UserYHJActivityInfo> coupons = JSON.parseArray(data, UserYHJActivityInfo.class);
                    // An empty page after the first only shows a nothing-more toast; an empty
                    // first page shows the rl_pj view over the cleared list.
                    if (ListUtil.isEmpty(coupons)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        } else {//第一页
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }

                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }

                    // Hides the empty view once a page brings coupons.
                    if (rl_pj.getVisibility() == View.VISIBLE) {
                        rl_pj.setVisibility(View.GONE);
                    }

                    adapter.addDataList(coupons);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    // Undoing the increment from onLoadMore lets the next load-more retry the same
                    // page; page 1 is never decremented.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }

        String token = UserManager.getInstance().getToken();
        // The page number and the user's token go in the query string of a POST tagged with this
        // activity.
        String query = "http://203.0.113.10:8081/api/us/v1/getUserConpons?currentPage=" + pageNo;
        String url = query + "&token=" + token;
        LogUtil.e(tag, "=====utl=====" + query);

        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }


    /**
     * Uses request code 0, which is the only code onActivityResult handles.
     */
    public void startScan() {
        Intent intent = new Intent(context, CaptureActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {      // 获取扫描结果Bundle
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(tag, "onActivityResult");
        // Only a successful scan for request code 0 is handled; a cancelled scan or null data
        // returns silently.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            if (data.getExtras() == null) {
                ToastUtil.shortshow(context, R.string.err_data);
                return;
            }
            try {
                // The scanned text becomes the result extra, which UserPaymentActivity sends as
                // busid.
                String result = data.getStringExtra("codedContent");
                LogUtil.e(tag, "扫描结果=" + result);

                Bundle bundle = new Bundle();
                bundle.putString("result", result);

                //下面数据用与提交支付
                UserYHJActivityInfo item = adapter.getItem(position);
                // The coupon at the remembered position supplies the id, condition and discounts
                // that UserPaymentActivity's checkData requires; this list stays open beneath the
                // payment screen.
                bundle.putString("id", item.getId());
                bundle.putDouble("condition", item.getCondition());
                bundle.putDouble("discounts", item.getDiscounts());


                Intent intent = new Intent(UserYHJActivity.this, UserPaymentActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);


            } catch (Exception e) {
                // Any failure while building the extras is only logged, and no payment screen
                // opens.
                LogUtil.e(tag, e.getMessage());
            }
        }
    }


}
