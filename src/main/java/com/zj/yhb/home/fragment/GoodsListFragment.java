/*
 * Shows one category of a shop's images in a grid and opens a full-screen preview when one is
 * tapped. The category number and shop id come in through the two-argument constructor and are
 * kept in the arguments Bundle, and init reads them back from there, so a re-created fragment ends
 * up with the same values. onCreateView builds the adapter in init and sends one POST in getData,
 * and the reply's imgList array is parsed into item beans and appended to the adapter. A tap turns
 * every loaded item's image name into a full URL and passes that list and the tapped index to
 * ImagePreviewActivity.
 */
package com.zj.yhb.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zj.yhb.home.adapter.GoodsListFragmentAdapter;
import com.zj.yhb.home.beans.GoodsFragmentRecvclerViewInfo;
import com.zj.yhb.imagepreview.ImagePreviewActivity;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺图片列表，type 作为 sign 参数区分图片类别
 */
public class GoodsListFragment extends BaseFragment{
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Sent to the server as the sign query parameter and also passed to the adapter.
     */
    int type;
    String sysid;
    GoodsListFragmentAdapter adapter;
    /**
     * Built once and then reused, so later getData calls share one handler, which writes into
     * whatever adapter the field holds at that moment.
     */
    StringCallback callBack;

    public GoodsListFragment() {
    }

    @SuppressLint("ValidFragment")
    public GoodsListFragment(int type, String sysid) {
        this.type = type;
        this.sysid = sysid;
        //系统重建时用空构造方法,type和sysid从arguments中恢复
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("sysid", sysid);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_goods_list, container, false);
            ButterKnife.bind(this, rootView);
        }
        // Unlike the inflate-and-bind step, these three calls run on every view creation, so each
        // one builds a new adapter and sends a new request.
        initXRecyclerViewWithGrid(xrv,3);
        init();
        getData();
        return rootView;
    }

    private void init() {
        // The arguments are read even when the two-argument constructor already set the fields,
        // which keeps both ways of creating the fragment on the same values.
        type = getArguments().getInt("type");
        sysid = getArguments().getString("sysid");
        adapter = new GoodsListFragmentAdapter(context,type);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The index is reduced by 1 here and raised by 1 when it is stored, so the extra
                // equals the raw click position; a click reported as 3 sends 3.
                int pos=position-1;
                ArrayList<String> list=new ArrayList<>();
                for (int i = 0; i < adapter.getList().size(); i++) {
                    // Every loaded item goes into the preview list with no check for an empty
                    // name, so list index and adapter index stay aligned.
                    list.add("http://203.0.113.1:8080/FTP/business/"+ adapter.getItem(i).getImg());
                }
                Bundle bundle=new Bundle();
                bundle.putStringArrayList("list",list);
                bundle.putInt("position",pos+1);
                Intent intent=new Intent(context,ImagePreviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xrv.setAdapter(adapter);
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
    }

    private void getData() {
        if (callBack==null){
            callBack=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag,"===s店铺图片列表==="+body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (onResult(jsonObject))return;
                    // New items are added after whatever the adapter already holds, because
                    // nothing is cleared first.
                    List<GoodsFragmentRecvclerViewInfo> list = JSON.parseArray(jsonObject.getJSONArray("imgList").toJSONString(), GoodsFragmentRecvclerViewInfo.class);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(getContext(), R.string.net_fail);
                }
            };
        }
        String url= "http://203.0.113.1:8081/api/us/v1/getBus?sign="+type+"&sysid="+sysid;
        LogUtil.e(tag,"===s店铺图片列表==="+url);
        // The request is tagged with this fragment, so OkGo can cancel it by that tag.
        OkGo.<String>post(url).tag(this).execute(callBack);
    }
}
