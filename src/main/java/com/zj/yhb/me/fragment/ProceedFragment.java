/*
 * Shows a paged list of consumption records fetched with sign=0 in a pull-to-refresh
 * XRecyclerView. Refreshing sets pageNo to 1, and loading more increments it; both then call
 * getData, which posts the page request. A single shared callback reads pageNo when the response
 * arrives. It clears the adapter on page 1 and otherwise appends. It shows the rl_pj view when
 * page 1 comes back empty and hides it once rows arrive. On a network error it steps pageNo back.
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
import com.zj.yhb.orders.adapter.ProceedFragmentAdapter;
import com.zj.yhb.orders.beans.RecordFragmentInfo;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.List;

public class ProceedFragment extends BaseFragment {
    /**
     * One-based page number, sent as currentPage and shared by the listener and the callback.
     */
    private int pageNo = 1;
    private int pageSize = 15;

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    ProceedFragmentAdapter adapter;
    StringCallback callBack;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is cached on the fragment, so inflating, binding and the first fetch happen
        // only the first time a view is created; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all, container, false);
            // Binding must come before initXRecyclerView and init, because xrv and rl_pj are null
            // until then.
            ButterKnife.bind(this, rootView);
            initXRecyclerView(xrv);
            init();
            getData();
        }
        return rootView;
    }

    private void init() {
        adapter = new ProceedFragmentAdapter(context);
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() { // 刷新监听
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Example: on page 2, a load-more asks for page 3; if that request fails, onError
                // brings pageNo back to 2.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        // The callback is built once and reused for every request, so it reads pageNo when the
        // response arrives rather than when the request was sent.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    String ret = response.body();
                    LogUtil.e(tag, "===EvaluateFragment评价===" + ret);
                    JSONObject jsonObject = JSON.parseObject(ret);
                    // When onResult returns true, the response is not processed further and the
                    // list is left as it is.
                    if (onResult(jsonObject)) return;
                    String dataString = jsonObject.getJSONArray("data").toJSONString();
                    // Page 1 means a refresh or the first load, so the old rows are cleared before
                    // the new ones are added.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    List<RecordFragmentInfo> datas = JSON.parseArray(dataString, RecordFragmentInfo.class);
                    if (ListUtil.isEmpty(datas)) {
                        // An empty later page only shows a toast and keeps the existing rows; an
                        // empty first page shows rl_pj over a now-empty list.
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
                    // Rows arrived, so the empty-state view is hidden if a previous empty first
                    // page showed it.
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
                    // Rolls back the increment made by onLoadMore so the next load-more asks for
                    // the same page again; page 1 is never lowered.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }

        String token = UserManager.getInstance().getToken();
        // The token travels in the query string, which is why the log line below masks it; sign=0
        // is the only difference from the request in WithdrawalSuccessFragment.
        String url = "http://203.0.113.10:8081/api/us/v1/getRecordsConsumption?token="+token+"&currentPage="+pageNo+"&sign=0";

        // the token is masked in the log
        LogUtil.e(tag, "===EvaluateFragment评价===" + url.replace("token=" + token, "token=***"));
        // Tagging with this fragment lets OkGo cancel the request by tag.
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }
}
