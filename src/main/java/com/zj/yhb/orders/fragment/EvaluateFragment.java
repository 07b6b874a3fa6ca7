/*
 * Shows a paged list fetched from the comment endpoint, with pull-to-refresh and load-more. The
 * current page lives in pageNo: onResume and onRefresh reset it to 1, and onLoadMore raises it
 * before calling getData. The single shared callback reads pageNo when the reply arrives. It
 * clears the adapter for page 1 and appends otherwise. An empty or failed later page moves pageNo
 * back, so that page is requested again next time. rl_pj appears only when the first page comes
 * back empty.
 */
package com.zj.yhb.orders.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseFragment;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.orders.adapter.EvaluateFragmentAdapter;
import com.zj.yhb.orders.beans.EvaluateFragmentInfo;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.List;

public class EvaluateFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    EvaluateFragmentAdapter adapter;
    StringCallback callBack;
    private int pageNo = 1;
    private int pageSize = 15;


    /** onCreate后，开始创建视图 */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // As in the other tabs, inflating and binding happen once, while initXRecyclerView and
        // init run on every view creation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_evaluate_1, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        init();
        return rootView;
    }


    /** 当显示在界面上时，刷新数据 */
    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes each resume reload from the start, because a page-1 reply
        // clears the adapter.
        pageNo = 1;
        getData();
    }

    /** 初始化 */
    private void init() {
        adapter = new EvaluateFragmentAdapter(context);

        // 设置 点击监听
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {

            }
        });


        xrv.setAdapter(adapter);

        // These handlers hold all the paging logic: refresh restarts at page 1, and load-more asks
        // for the next page.
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // pageNo is raised before the request is sent, so the URL asks for the new page.
                // For example, 1 becomes 2 and currentPage=2 is posted.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    /** 获取数据 */
    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // This call comes before the onResult check, so it runs for every successful
                    // reply, including ones that onResult stops.
                    xrv.autoComplete(pageNo);
                    String result = response.body();
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    String data = jsonObject.getJSONArray("data").toJSONString();
                    // pageNo is read when the reply arrives, not when the request was sent. A
                    // page-1 reply replaces the list and later pages extend it.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    List<EvaluateFragmentInfo> dataList = JSON.parseArray(data, EvaluateFragmentInfo.class);
                    if (ListUtil.isEmpty(dataList)) {
                        // An empty later page only shows a toast and keeps the rows already shown.
                        // An empty first page shows rl_pj over a cleared list.
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        // Rolling back keeps pageNo at the last page that had rows. If load-more
                        // raises it from 2 to 3 and page 3 is empty, pageNo returns to 2, and the
                        // next load-more asks for 3 again. Page 1 never drops below 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // This point is reached only when there are rows, so a placeholder left by an
                    // earlier empty first page is hidden here.
                    if (rl_pj.getVisibility() == View.VISIBLE) {
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(dataList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(getContext(), R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // Same rollback as for an empty page, so a failed load-more is retried for the
                    // same page next time.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }

        // The page sent is the value of pageNo at the moment getData is called.
        String url = "http://203.0.113.1:8081/api/" +"us/v1/getComment"+"?token="+ UserManager.getInstance().getToken()+"&currentPage="+pageNo;
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }



}
