/*
 * Lists red-pack entries from the server page by page in an XRecyclerView and lets the user claim
 * one through two dialogs. onResume and pull-to-refresh reset pageNo to 1, load-more increments
 * it, and getData posts that page with the user token. The shared callback clears the adapter on
 * page 1, appends each result, and steps pageNo back when a later page comes back empty or fails.
 * Tapping an item's tv_red view stores its ids and opens redDialog. Confirming there calls getRed,
 * whose result fills tv_money and opens moneyDialog, and that dialog's button reloads from page 1.
 */
package com.zj.yhb.orders.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseFragment;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.orders.adapter.ReadFragmentAdapter;
import com.zj.yhb.orders.beans.ReadFragmentInfo;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.List;

public class ReadFragment extends BaseFragment {


    /**
     * Both dialogs are built in onCreateView: redDialog asks to claim the selected entry, and
     * moneyDialog shows the amount the server returned.
     */
    private Dialog redDialog, moneyDialog;
    RelativeLayout ll_red;
    TextView tv_get, tv_money;
    ReadFragmentAdapter adapter;
    StringCallback callBack;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    /**
     * One-based page number sent as currentPage; every list callback reads the current value when
     * the response arrives.
     */
    private int pageNo = 1;
    private int pageSize = 15;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives view recreation, so inflating and binding happen only once, but the
        // adapter and both dialogs are rebuilt on every call below.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_evaluate, container, false);
            ButterKnife.bind(this, rootView);
        }
        // Order matters: init needs xrv already bound, and both dialogs must exist before any item
        // click can show them.
        initXRecyclerView(xrv);
        init();
        initDialog();
        initDialogGet();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload from the first page each time the fragment becomes visible, so entries claimed
        // elsewhere disappear.
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new ReadFragmentAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                // These fields are read later by getRed, so each click overwrites them before
                // redDialog is shown, even when the tapped view is not tv_red.
                ReadFragmentInfo info = adapter.getItem(position);
                couponId = info.getCouponId();
                useId = info.getUseId();
                packId = info.getId();
                adapterPosition = position;
                if (view.getId() == R.id.tv_red) {
                    redDialog.show();
                }
            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; the callbacks decrement it on an empty page or
                // an error, so for example a failed page 3 leaves pageNo at 2 and the next
                // load-more asks for 3 again.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        // One callback is created lazily and reused for every page request.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Ends the refresh or load-more indicator for the current page.
                    xrv.autoComplete(pageNo);
                    String jsonData = response.body();
                    LogUtil.e(tag, "===红包===" + jsonData);
                    JSONObject jsonObject = JSON.parseObject(jsonData);
                    // When onResult returns true, the response is not processed further and the
                    // list stays as it was.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    String data = jsonObject.getJSONArray("data").toJSONString();
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNo == 1)
                        adapter.clear();
                    List<ReadFragmentInfo> list = JSON.parseArray(data, ReadFragmentInfo.class);
                    // An empty later page only shows a toast, while an empty first page shows the
                    // rl_pj placeholder over the cleared list.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        } else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        if (pageNo > 1)
                            pageNo--;
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Hides the placeholder again once any page brings data.
                    if (rl_pj.getVisibility() == View.VISIBLE) {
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
                    if (pageNo > 1)
                        pageNo--;
                }
            };
        }
        // The request carries token and currentPage as query parameters; tag(this) groups it under
        // this fragment for OkGo's cancel-by-tag.
        OkGo.<String>post("http://203.0.113.1:8081/api/us/v1/getRedPackList" + "?token=" + UserManager.getInstance().getToken() + "&currentPage=" + pageNo)
                .tag(this)
                .execute(callBack);
    }


    /**
     * Confirming in redDialog closes it, starts the claim request and blanks tv_money. tv_money is
     * only assigned in initDialogGet, which runs right after this method, so it is set before any
     * click can reach the listener.
     */
    public void initDialog() {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.ll_red) {
                    redDialog.dismiss();
                    getRed();
                    tv_money.setText("");
                }
            }
        };


        View contentView = getLayoutInflater().inflate(R.layout.layout_dialog_red, null);
        ll_red = contentView.findViewById(R.id.ll_red);
        ll_red.setOnClickListener(listener);
        redDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        redDialog.setContentView(contentView);
        Window window = redDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 70% of the screen width, so a 1080 px wide screen gives 756 px; the height
        // wraps the content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Selection from the last item click; getRed sends couponId, packId and useId as query
     * parameters.
     */
    String couponId, useId;
    int packId, adapterPosition;
    StringCallback redCallBack;

    public void initDialogGet() {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the amount is acknowledged, the list is cleared at once and reloaded from
                // page 1, so the claimed entry drops out.
                if (v.getId() == R.id.tv_get) {
                    ToastUtil.shortshow(context, "领取成功");
                    moneyDialog.dismiss();
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    pageNo = 1;
                    getData();
                }
            }
        };


        View contentView = getLayoutInflater().inflate(R.layout.layout_dialog_red_bag, null);
        tv_get = contentView.findViewById(R.id.tv_get);
        tv_get.setOnClickListener(listener);
        tv_money = contentView.findViewById(R.id.tv_money);
        moneyDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        moneyDialog.setContentView(contentView);
        Window window = moneyDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }


    /**
     * Posts the claim for the stored selection. On success the data field is read as a number,
     * shown in tv_money and moneyDialog opens; errors only show a toast.
     */
    private void getRed() {
        if (redCallBack == null) {
            redCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    double money = jsonObject.getDouble("data");
                    // Concatenation uses Java's double formatting, so an amount of 5 shows as
                    // "5.0".
                    tv_money.setText(money + "");
                    moneyDialog.show();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        OkGo.<String>post("http://203.0.113.1:8081/api/us/v1/getRedPack" + "?token=" + UserManager.getInstance().getToken() + "&couponId=" + couponId + "&packId=" + packId + "&useId=" + useId)
                .tag(this)
                .execute(redCallBack);
    }
}
