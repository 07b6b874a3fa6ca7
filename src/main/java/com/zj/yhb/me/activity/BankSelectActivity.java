/*
 * Lists the user's bank cards and, when one is tapped, asks the server to make it the default
 * card, then closes. onCreate runs init before getData, so the adapter exists when the card list
 * arrives. Both requests put the UserManager token in the query string and tag the call with this
 * activity. Each reply goes through onResult first, and handling stops when it returns true. Each
 * callback is built on first use and kept in a field, so later requests reuse the same object.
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
import com.zj.yhb.me.adapter.BankSelectAdapter;
import com.zj.yhb.me.beans.BankCardInfo;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.TitleBarView;

/**
 * 选择提现银行卡: the chosen card becomes the default card, which ExtractingActivity reads again
 * when it resumes.
 */
public class BankSelectActivity extends BaseActivity {

    /**
     * Created in init; getData's callback fills it, and item clicks read card ids from it.
     */
    BankSelectAdapter adapter;
    /**
     * Built lazily in getData and reused for every card-list request.
     */
    StringCallback callBack;
    /**
     * Built lazily in setDefault and reused for every set-default request.
     */
    StringCallback defaultCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_select);
        initSystemBar(true, false);
        init();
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
        adapter = new BankSelectAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends the tapped card's id as bankId; the screen stays open until the answer
                // arrives.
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
                    if (onResult(object)) return;
                    // Clearing before adding makes a repeated getData replace the rows instead of
                    // appending duplicates.
                    adapter.clear();
                    // Each element of the data array becomes one BankCardInfo, with JSON keys
                    // matched to its properties.
                    adapter.addDataList(object.getJSONArray("data").toJavaList(BankCardInfo.class));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    // After a network failure the list stays as it was, and the user only sees the
                    // toast.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("http://203.0.113.1:8081/api/bank/getCards?token=" + UserManager.getInstance().getToken()).tag(this).execute(callBack);
    }

    private void setDefault(int bankId) {
        if (defaultCallBack == null) {
            defaultCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (onResult(JSON.parseObject(response.body()))) return;
                    // Closes only when onResult returns false, so after an error the list stays up
                    // and another card can be picked.
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("http://203.0.113.1:8081/api/bank/setDefaultCard?token=" + UserManager.getInstance().getToken() + "&bankId=" + bankId).tag(this).execute(defaultCallBack);
    }
}
