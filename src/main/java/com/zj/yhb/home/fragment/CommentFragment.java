/*
 * Shows a shop's reviews in a paged, pull-to-refresh XRecyclerView, keyed by the sysid passed in
 * the arguments. onCreateView binds views, then runs init and getData. init builds the adapter and
 * a refresh/load-more listener, and each listener callback sets pageNo and then calls getData.
 * getData posts one request per page through a single reused callback. That callback clears the
 * list on page 1, appends later pages, shows rl_pj when the first page is empty and steps pageNo
 * back on failure or on an empty later page.
 */
package com.zj.yhb.home.fragment;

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
import com.zj.yhb.home.adapter.CommentFragmentAdapter;
import com.zj.yhb.home.beans.CommentFragmentInfo;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.List;

/**
 * 商铺里面的评价fragment
 * @类名 CommentFragment
 */

public class CommentFragment extends BaseFragment {
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    CommentFragmentAdapter adapter;
    /**
     * Page numbers start at 1. Refresh resets to 1 and load-more adds 1 before each request; a
     * failed or empty load-more takes that 1 back.
     */
    private int pageNo = 1;
    private int pageSize = 15;

    /**
     * Built on the first getData call and shared by every later request, so its pageNo checks read
     * the field as it stands when the response arrives.
     */
    StringCallback callBack;
    String sysid;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives a view recreation and is inflated and bound only the first time, but
        // the three calls below run on every onCreateView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_comment, container, false);
            ButterKnife.bind(this, rootView);
        }
        initXRecyclerView(xrv);
        init();
        getData();
        return rootView;
    }

    private void init() {
        // The fragment must be created with arguments holding sysid; getArguments() returns null
        // otherwise and this line throws.
        sysid = getArguments().getString("sysid");

        adapter = new CommentFragmentAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore()
            {
                pageNo = pageNo + 1;
                getData();
            }
        };
        xrv.setLoadingListener(listener);

    }
    private void getData() {
        if (callBack==null){
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Ends the refresh or load-more indicator for the current page before the body
                    // is parsed.
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult comes from BaseFragment. A true result ends handling here, leaving
                    // the list and pageNo as they were.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // The body's data array is serialised back to text so fastjson can map it onto
                    // CommentFragmentInfo objects.
                    String record = jsonObject.getJSONArray("data").toJSONString();
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    List<CommentFragmentInfo> list = JSON.parseArray(record, CommentFragmentInfo.class);

                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        } else {
                            // An empty first page shows rl_pj over a list that was just cleared; a
                            // later non-empty first page hides it again below.
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        // An empty later page goes back a page too, so the next load-more asks for it again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    if (rl_pj.getVisibility()==View.VISIBLE){
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(getContext(), R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // A failed load-more goes back a page, so the next one asks for it again.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }
        // The page number is pageNo as it stands when getData runs. For example, the second
        // load-more after a refresh asks for currentPage 3.
        String url = "http://203.0.113.10:8081/api/Bs/getEvaluate?sysid="+sysid+"&currentPage="+pageNo;
        LogUtil.e(tag,"====商铺名称url==="+url);
        // Tagging with this fragment lets OkGo cancel its requests by that tag.
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }
}
