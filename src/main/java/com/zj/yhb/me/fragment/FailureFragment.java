/*
 * Shows a paged list of records fetched from a server endpoint in an XRecyclerView, with the rl_pj
 * view shown when the first page comes back empty. onCreateView inflates and binds the layout
 * once, sets up the adapter and the refresh and load-more listener, then requests page 1.
 * Pull-to-refresh resets pageNo to 1 and load-more raises it before each request. The shared
 * pageNo drives both the request URL and how a response is applied: page 1 clears the adapter,
 * later pages append, and a failed later page steps pageNo back. One StringCallback is made on
 * first use and reused for every request.
 */
package com.zj.yhb.me.fragment;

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
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.orders.adapter.FailureFragmentAdapter;
import com.zj.yhb.orders.beans.SumFragmentInfo;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.List;

public class FailureFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    /**
     * Pages are counted from 1 and sent to the server as currentPage.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    FailureFragmentAdapter adapter;
    /**
     * The callback reads pageNo when the response arrives, not when the request was sent.
     */
    StringCallback callBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, binding and the first request run only while rootView is still null, so a
        // recreated view reuses the earlier layout and does not fetch again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all, container, false);
            // Binding must come before initXRecyclerView and init, since both use xrv, which stays
            // null until bound.
            ButterKnife.bind(this, rootView);
            initXRecyclerView(xrv);
            init();
            getData();
        }
        return rootView;
    }

    private void init() {
        adapter = new FailureFragmentAdapter(context);
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the success handler clear the adapter, so a refresh
                // replaces the list rather than appending to it.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // pageNo rises before the request; if it fails, onError lowers it again, for
                // example 2 becomes 3 and falls back to 2.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    String body = response.body();
                    LogUtil.e(tag, "===EvaluateFragment评价===" + body);

                    JSONObject jsonObject = JSON.parseObject(body);
                    // When onResult returns true nothing below runs, so the list and the empty
                    // view stay as they were.
                    if (onResult(jsonObject)) return;

                    String dataString = jsonObject.getJSONArray("data").toJSONString();
                    // Only page 1 clears the adapter, so later pages add to what is already shown.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    List<SumFragmentInfo> datas = JSON.parseArray(dataString, SumFragmentInfo.class);
                    // An empty later page only shows a toast and leaves the list alone, while an
                    // empty first page shows rl_pj over the now-cleared list.
                    if (ListUtil.isEmpty(datas)) {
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
                    // Rows have arrived, so the empty view is hidden again if an earlier empty
                    // first page showed it.
                    if (rl_pj.getVisibility() == View.VISIBLE) {
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(datas);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(getContext(), R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // Page 1 is never stepped below 1; a later page steps back so the next
                    // load-more asks for the same page again.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }
        // The token, the page number and a fixed sign of 2 all go in the query string, even though
        // the request is sent as a POST.
        String url = "http://203.0.113.10:8081/api/us/v1/getRecordsConsumption?" +
                "token=" + UserManager.getInstance().getToken() +
                "&currentPage=" +
                pageNo +
                "&sign=" +
                2;
        // the token is left out of the log
        LogUtil.e(tag, "===EvaluateFragment评价===" + "currentPage=" + pageNo + "&sign=" + 2);
        // Tagging the request with this fragment lets OkGo cancel it by that tag.
        OkGo.<String>post(url).tag(this).execute(callBack);
    }
}
