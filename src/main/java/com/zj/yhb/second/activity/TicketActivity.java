/*
 * Coupon shop screen: it loads the coupon list from the server each time it resumes and lets the
 * user raise or lower a count on each row with plus and minus buttons. It keeps the running total
 * as text in tv_money. The buy button turns the chosen counts into a JSON object of coupon id to
 * count and starts PaymentActivity with it and the total, under the goodsInfo and totalPrice keys
 * that PaymentActivity reads. The adapter's list, with its per-item counts, is the state that
 * getTotalMoney, the buy handler and the network callback all read or reset.
 */
package com.zj.yhb.second.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zj.yhb.home.activity.NewsActivity;
import com.zj.yhb.second.adapter.CouponsFragmentAdapter;
import com.zj.yhb.second.beans.CouponsFragmentInfo;
import com.zj.yhb.utils.CalcUtil;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.List;

/**
 * 优惠券商城
 */
public class TicketActivity extends BaseActivity {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_yhjsc_buy)
    TextView tv_yhjsc_buy;

    private LayoutInflater inflater;
    CouponsFragmentAdapter adapter;
    ImageView img_xx, img_jt;
    private View headView;
    /**
     * Created on the first getData call and reused by later requests.
     */
    StringCallback callBack;
    /**
     * Stays 1 in this class, so every successful load is treated as a first page.
     */
    private int pageNo = 1;
    private int pageSize = 15;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        initSystemBar(true, false);
        ButterKnife.bind(this);
        initXRecyclerView(xrv);
        init();
        // initHeadView must follow init, which sets the inflater it uses.
        initHeadView();//初始化头部
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also drops any counts and resets the total, since each load is
        // page 1.
        getData();
    }

    private void init() {
        tv_yhjsc_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total is read back from tv_money's text, so that text must always be a plain
                // number: "0" or getTotalMoney as CalcUtil.toString writes it.
                Double totalMoney = Double.parseDouble(tv_money.getText().toString());
                // A zero total means no coupon has a count, so nothing is sent to payment.
                if (totalMoney == 0) {
                    ToastUtil.shortshow(context, "未选择优惠券");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                List<CouponsFragmentInfo> list = adapter.getList();
                // Only coupons with a positive count go into goodsInfo; for example, id A with
                // count 2 and id B with count 0 give {A:2}.
                for (CouponsFragmentInfo info : list) {
                    if (info.getCounts() > 0) {
                        jsonObject.put(info.getId(), info.getCounts());
                    }
                }
                Intent intent = new Intent(context, PaymentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("totalPrice", totalMoney);
                bundle.putString("goodsInfo", jsonObject.toJSONString());
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                // Only the label resets here; the per-item counts stay in the adapter until the
                // next load, which onResume starts on return.
                tv_money.setText("0");
            }
        });

        sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        inflater = LayoutInflater.from(context);
        adapter = new CouponsFragmentAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                // The row's info object is changed in place, so getTotalMoney sees the new count
                // at once.
                final CouponsFragmentInfo info = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_adding://加号
                        info.setCounts(info.getCounts() + 1);
                        adapter.notifyDataSetChanged();
                        // Written without exponent so the buy handler can parse it. A total of 25.5
                        // shows as 25.5, 25.0 as 25.
                        tv_money.setText(CalcUtil.toString(getTotalMoney()));
                        break;
                    case R.id.iv_lose://减号
                        // Counts never go below zero: minus on a zero row returns without touching
                        // the total.
                        if (info.getCounts() < 1) {
                            return;
                        }
                        info.setCounts(info.getCounts() - 1);
                        adapter.notifyDataSetChanged();
                        tv_money.setText(CalcUtil.toString(getTotalMoney()));
                        break;
                }
            }
        });
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setAdapter(adapter);
    }

    private void initHeadView() {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_jt:
                        finish();
                        break;
                    case R.id.img_xx:
                        startActivity(new Intent(context, NewsActivity.class));
                        break;
                }
            }
        };
        // Inflated without a parent and added as the XRecyclerView header, so the back and message
        // icons scroll with the list.
        headView = inflater.inflate(R.layout.coupons_head, null);
        img_jt = headView.findViewById(R.id.img_jt);
        img_jt.setOnClickListener(click);
        img_xx = headView.findViewById(R.id.img_xx);
        img_xx.setOnClickListener(click);
        xrv.addHeaderView(headView);
    }

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult comes from BaseActivity; when it returns true, this response is not
                    // parsed further.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // Expects a data array in the body. Each element maps to a
                    // CouponsFragmentInfo, whose id, price and count the screen uses.
                    List<CouponsFragmentInfo> list = JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), CouponsFragmentInfo.class);
                    if (pageNo == 1) {
                        // Clearing the old rows also resets the total text, so it matches the
                        // fresh counts.
                        adapter.clear();
                        tv_money.setText("0");
                    }
                    // An empty list still refreshes the cleared adapter, so the old rows
                    // disappear.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    xrv.autoComplete(pageNo);
                }
            };
        }
        // The request is tagged with this activity so that OkGo can cancel it by tag.
        OkGo.<String>post("http://203.0.113.1:8081/api/us/login/getCoupon")
                .tag(this)
                .execute(callBack);
    }

    /*计算总金额*/
    public double getTotalMoney() {
        // Adds CalcUtil.mul of price and count for each row with a positive count, folding the
        // results with CalcUtil.add. For example, a 10 coupon taken twice and a 5.5 coupon taken
        // once give 25.5. An empty list gives 0.
        List<CouponsFragmentInfo> list = adapter.getList();
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            CouponsFragmentInfo info = list.get(i);
            if (info.getCounts() > 0) {
                total = CalcUtil.add(total, CalcUtil.mul(info.getCouponPrice(), info.getCounts()));
            }
        }
        return total;
    }
}
