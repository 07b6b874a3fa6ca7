/*
 * Shows the rows the order endpoint returns for sign=1 and reloads them on each resume.
 * onCreateView binds the layout once, and init sets up the adapter; tapping an item's order_rate
 * view opens PjActivity with that item's ids. getData posts the request, and one reused callback
 * replaces the adapter's contents with the parsed list. Paging and pull-to-refresh are off, and
 * rl_pj is shown only for an empty reply. The flow matches AllFragment except for the sign value,
 * the log label and the tapped view id.
 */
package com.zj.yhb.orders.fragment;

import android.content.Intent;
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
import com.zj.yhb.orders.activity.PjActivity;
import com.zj.yhb.orders.adapter.EvaluationFragmentAdapter;
import com.zj.yhb.orders.beans.EvaluationFragmentInfo;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.List;

public class EvaluationFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    EvaluationFragmentAdapter adapter;
    StringCallback callBack;
    int adapterPosition;

    /** onCreate后，开始创建视图 */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives view recreation, so only the first call inflates and binds.
        // initXRecyclerView and init run every time and install a new adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_evaluation, container, false);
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
                    // Here super.onResume runs before the fetch. Either way, every resume posts a
                    // new request.
                    getData();
                }

                /** 初始化 */
                private void init() {
                    adapter = new EvaluationFragmentAdapter(context);

                    // 设置 点击监听
                    adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
                        @Override
                        public void onViewClick(View v, int position, int type) {
                            // The tapped position indexes the adapter's items. Only the order_rate
                            // view reacts; other ids are ignored.
                            EvaluationFragmentInfo info = adapter.getItem(position);
                            adapterPosition = position;
                            switch (v.getId()) {
                                case R.id.order_rate:

                                    Bundle data = new Bundle();
                                    // The item's ids go in under the keys orderid and busid, and
                                    // the same Bundle becomes the intent's extras.
                                    data.putString("orderid",info.getOrderId());
                                    data.putString("busid" ,info.getBusid());

                                    Intent intent = new Intent(context, PjActivity.class);
                                    intent.putExtras(data);
                                    startActivity(intent, data);
                                    break;
                            }
                        }
                    });

                    xrv.setAdapter(adapter);
                    // With both gestures off, only onResume reloads this list.
                    xrv.setLoadingMoreEnabled(false);  // 上拉加载
                    xrv.setPullRefreshEnabled(false);   // 下拉刷新
                }

                /** 获取数据 */
                private void getData() {
                    // The callback is created on first use and reused for every later request.
                    if (callBack == null) {
                        callBack = new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String result = response.body();
                                LogUtil.e(tag, "=====待评价====" + result);
                                JSONObject jsonObject = JSON.parseObject(result);
                                // If onResult returns true, handling ends here and the list stays
                                // as it was.
                                if (onResult(jsonObject)) {
                                    return;
                                }
                                String data = jsonObject.getJSONArray("data").toJSONString();
                                // Clearing first makes each reply replace the list. With zero
                                // rows, the cleared list sits behind a visible rl_pj.
                                adapter.clear();
                                List<EvaluationFragmentInfo> dataList = JSON.parseArray(data, EvaluationFragmentInfo.class);
                                if (ListUtil.isEmpty(dataList)){
                                    rl_pj.setVisibility(View.VISIBLE);
                                }else{
                                    rl_pj.setVisibility(View.GONE);
                                }
                                adapter.addDataList(dataList);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // A failure only logs and shows the network toast; the rows
                                // already shown stay.
                                super.onError(response);
                                LogUtil.e("response=" + response + "=Exception=" + response.message());
                                ToastUtil.shortshow(getContext(), R.string.net_fail);
                            }
                        };
                    }

                    // This request is the same as AllFragment's apart from sign=1 instead of
                    // sign=0.
                    String url = "http://203.0.113.1:8081/api/" +"us/v1/order"+"?token="+ UserManager.getInstance().getToken()+"&sign=1";
                    // The fragment is the OkGo tag, so the request can be cancelled by that tag.
                    OkGo.<String>post(url)
                            .tag(this)
                            .execute(callBack);
                }

                }
