/*
 * Lists coupons that the user can pick in quantities, keeps a running total, and hands the
 * selection to the payment screen. onCreateView inflates and wires everything only once, and each
 * onResume posts to the coupon endpoint. A first-page response replaces the list and resets the
 * total label to "0". The plus and minus buttons change counts on the adapter's own items,
 * recompute the total with getTotalMoney and write it into tv_money. The buy button reads that
 * label back as the total, so the item counts and the label are the shared state that must stay in
 * step.
 */
package com.zj.yhb.second.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseFragment;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.home.activity.NewsActivity;
import com.zj.yhb.second.activity.PaymentActivity;
import com.zj.yhb.second.adapter.CouponsFragmentAdapter;
import com.zj.yhb.second.beans.CouponsFragmentInfo;
import com.zj.yhb.utils.CalcUtil;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.List;

public class CouponsFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_yhjsc_buy)
    TextView tv_yhjsc_buy;
    private LayoutInflater inflater;
    CouponsFragmentAdapter adapter;
    ImageView img_jt,img_xx;
    private View headView;
    StringCallback callBack;
    private int pageNo = 1; //页码
    private int pageSize = 15;  //每页大小

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView outlives view recreation, so binding, list setup and header creation happen
        // only the first time, and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coupons, container, false);
            ButterKnife.bind(this, rootView);
            initXRecyclerView(xrv);

            init();
            // This must follow init, which sets the inflater field that the header inflation uses.
            initHeadView();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is refetched on every resume, for example after returning from payment, and
        // since pageNo is always 1 here, the list and the total reset each time.
        getData();
    }

    private void init() {

        tv_yhjsc_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The total comes from the label text, not from a fresh sum, so it is only as
                // current as the last update made to tv_money.
                final Double money = Double.parseDouble(tv_money.getText().toString());

                // With a zero total, only a short toast is shown and nothing is sent.
                if (money==0){
                    ToastUtil.shortshow(context, "未选择优惠券");
                    return;
                }

                JSONObject jsonObject = new JSONObject();
                // Only items with positive counts are sent, keyed by coupon id; for example, item
                // a with count 2 and item b with count 0 give {"a":2}.
                for (CouponsFragmentInfo item: adapter.getList()) {
                    if (item.getCounts()>0){
                        jsonObject.put(item.getId(),item.getCounts());
                    }
                }

                Intent intent = new Intent(context, PaymentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("totalPrice",money);
                bundle.putString("goodsInfo",jsonObject.toJSONString());
                bundle.putInt("type",1);
                intent.putExtras(bundle);
                startActivity(intent);
                // Only the label is reset here; the counts go back to zero when onResume reloads
                // the list.
                tv_money.setText("0");
            }
        });



        // The inflater stored here is needed later by initHeadView.
        sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        inflater = LayoutInflater.from(context);





        adapter = new CouponsFragmentAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {

                final CouponsFragmentInfo info = adapter.getItem(position);
                switch (view.getId()) {

                    case R.id.iv_lose:
                        // A count never drops below zero; a minus tap at 0 returns without
                        // redrawing.
                        if (info.getCounts()<1){
                            return;
                        }

                        info.setCounts(info.getCounts()-1);
                        // Redrawing every row updates the count text, and the total is summed
                        // again over the whole list rather than adjusted by one price.
                        adapter.notifyDataSetChanged();
                        tv_money.setText(CalcUtil.toString(getTotalMoney()));
                        break;

                    case R.id.iv_adding:
                        info.setCounts(info.getCounts()+1);
                        adapter.notifyDataSetChanged();
                        tv_money.setText(CalcUtil.toString(getTotalMoney()));
                        break;

                }
            }
        });

        // Pull-to-refresh and load-more are both off, so pageNo never moves past 1 and every
        // response replaces the list.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setAdapter(adapter);

    }

    private void initHeadView() {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_jt:
                        startActivity(new Intent(context, NewsActivity.class));
                        break;
                    case R.id.img_xx:
                        startActivity(new Intent(context, NewsActivity.class));
                        break;
                }
            }
        };
        headView = inflater.inflate(R.layout.coupons_head, null);
        img_xx = (ImageView) headView.findViewById(R.id.img_xx);
        img_xx.setOnClickListener(onClickListener);
        img_jt = (ImageView) headView.findViewById(R.id.img_jt);
        // img_jt is hidden and never gets the listener; only img_xx opens NewsActivity.
        img_jt.setVisibility(View.INVISIBLE);
        xrv.addHeaderView(headView);
    }

    private void getData() {
        // A single callback is created lazily and reused by every request made on resume.
        if (callBack==null){
            callBack=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When the base class's onResult returns true, the response is not handled any
                    // further and the list stays as it was.
                    if (onResult(jsonObject))
                        return;

                    JSONArray ja = jsonObject.getJSONArray("data");

                    List<CouponsFragmentInfo> dataList = JSON.parseArray(ja.toJSONString(), CouponsFragmentInfo.class);
                    // On the first page, the old items and their counts disappear, so the total
                    // label is reset with them.
                    if (pageNo == 1) {
                        adapter.clear();
                        tv_money.setText("0");
                    }
                    if (ListUtil.isEmpty(dataList)) {

                        // The empty-result toast appears only for later pages; an empty first page
                        // just shows an empty list.
                        if (pageNo > 1)
                            ToastUtil.shortshow(context, R.string.tip_nothing);

                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();

                    } else {
                        adapter.addDataList(dataList);
                        adapter.notifyDataSetChanged();
                    }



                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);

                    LogUtil.e("response="+response+"=Exception="+response.message());
                    xrv.autoComplete(pageNo);

                }
            };
        }

        // Requests are tagged with the fragment, which lets OkGo find or cancel them by that tag.
        OkGo.<String>post("http://203.0.113.10:8081/api/us/login/getCoupon")
                .tag(this)
                .execute(callBack);

    }

    //得到总金额
    public double getTotalMoney(){


        List<CouponsFragmentInfo> list = adapter.getList();
        // Sums price × count for each item with a positive count, using CalcUtil's mul and add;
        // for example, 10 × 3 plus 5 × 2 gives 40.
        double totalMoney = 0;
        for (int i = 0; i < list.size() ; i++) {

            CouponsFragmentInfo info = list.get(i);
            if (info.getCounts()>0){
                totalMoney = CalcUtil.add(totalMoney,CalcUtil.mul(info.getCouponPrice(),info.getCounts()));
            }
        }

        return totalMoney;
    }

}
