/*
 * Lists the user's bank cards and lets a tap change the default card. onResume calls getData, so
 * the list reloads on every return to the screen. A card click posts setDefaultCard with that
 * card's id and, on success, calls getData again so the marks match the server. Both request
 * callbacks are created once, kept in fields and reused for later requests.
 */
package com.zj.yhb.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.adapter.BankCardAdapter;
import com.zj.yhb.me.beans.BankCardInfo;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.TitleBarView;

import java.util.List;

/**
 * 我的银行卡: the user's cards, the default one marked; tapping a card's mark makes it the default.
 */
public class BDYHKActivity extends BaseActivity {

    BankCardAdapter adapter;
    /**
     * Created on first use in getData and reused by each later load.
     */
    StringCallback callBack;
    /**
     * Created on first use in setDefault and reused by each later change.
     */
    StringCallback defaultCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdyhk);
        initSystemBar(true, false);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also refreshes the list after returning from
        // another screen; the first load happens on the first onResume.
        getData();
    }

    private void init() {
        TitleBarView titleBarView = findViewById(R.id.titleBarView);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv = findViewById(R.id.rv);
        initXRecyclerView(rv);
        adapter = new BankCardAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int type) {
                // Any click the adapter reports goes to setDefault, whatever its view or type; the
                // id sent is the card's own, not its position.
                setDefault(adapter.getItem(position).getId());
            }
        });
        rv.setAdapter(adapter);
    }

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // If onResult reports true, the adapter keeps its old rows.
                    if (onResult(object)) return;
                    List<BankCardInfo> cards = object.getJSONArray("data").toJavaList(BankCardInfo.class);
                    for (BankCardInfo card : cards) {
                        // setVisible(1) is applied to each card from the server before it is
                        // shown.
                        card.setVisible(1);
                    }
                    // 底部"没有更多了", the cards go in front of it
                    BankCardInfo footer = new BankCardInfo();
                    footer.setItemType(BankCardAdapter.ITEM_TYPE_FOOTER);
                    // Clearing first keeps repeated loads from adding up. Example: two resumes
                    // with three cards leave four items, not eight.
                    adapter.clear();
                    adapter.addData(footer);
                    adapter.addDataList(cards);
                    // The whole list is replaced, so everything is redrawn.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    // On failure the previous list stays on screen.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The token goes in the query string, and tag(this) groups the request under this
        // activity.
        OkGo.<String>post("http://203.0.113.1:8081/api/bank/getCards?token=" + UserManager.getInstance().getToken()).tag(this).execute(callBack);
    }

    // 设为默认卡
    private void setDefault(int bankId) {
        if (defaultCallBack == null) {
            defaultCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (onResult(JSON.parseObject(response.body()))) return;
                    // A successful change reloads from the server instead of moving the mark
                    // locally.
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
        // Example: bankId 7 appends &bankId=7 after the token.
        OkGo.<String>post("http://203.0.113.1:8081/api/bank/setDefaultCard?token=" + UserManager.getInstance().getToken() + "&bankId=" + bankId).tag(this).execute(defaultCallBack);
    }
}
