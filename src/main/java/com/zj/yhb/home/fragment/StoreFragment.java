/*
 * Shows a merchant's details: an address and phone header above one image grid, a second image
 * grid, and a bottom sheet for starting navigation in one of two map apps. init reads the merchant
 * id from the arguments, and onCreateView runs the whole setup only while rootView is still null:
 * adapters, map dialog, three POST requests, then the header. getMessage fills in the address and
 * phone, getData fills in the coordinates, the destination name and the first grid from img2, and
 * getQtData fills the second grid from img3 of the same endpoint. Header taps either dial the
 * phone or open the dialog, whose buttons read the coordinates that getData stored. An image tap
 * opens ImagePreviewActivity with only the items that have an image.
 */
package com.zj.yhb.home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseFragment;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.home.adapter.QualificationAdapter;
import com.zj.yhb.home.beans.TPSHXQInfo;
import com.zj.yhb.imagepreview.ImagePreviewActivity;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家资质
 * sysid 商家ID
 */
public class StoreFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.xrv1)
    XRecyclerView xrv1;
    /**
     * Built from the fragment's context in init and used by initHeadView to inflate the header.
     */
    protected LayoutInflater inflater;
    QualificationAdapter adapter;
    QualificationAdapter QtAdapter;
    /**
     * Each request keeps its own handler, which is created the first time that request runs.
     */
    StringCallback callBack,qtCallBack,messageCallBack;

    /**
     * mobile stays null until getMessage succeeds with data, and callPhone treats null the same as
     * empty.
     */
    String sysid,mobile;
    private View headView;
    TextView tv_dz;
    ImageView img_phone;

    public StoreFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // All setup sits inside this check, so a view kept from an earlier creation is returned as
        // it is, with no new adapters and no new requests.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store, container, false);
            ButterKnife.bind(this, rootView);
            initXRecyclerViewWithGrid(xrv,3);
            initXRecyclerViewWithGrid(xrv1,3);
            init();
            // Runs before initHeadView, whose address tap handler shows customDialog.
            initDialog();
            getMessage();
            getData();
            getQtData();
            // The header is built after the three requests go out; tv_dz, which the getMessage
            // handler fills in, is created here.
            initHeadView();
        }
        return rootView;
    }

    private void init() {
        Bundle arguments = getArguments();
        // Without arguments, sysid stays null and goes into every request URL as the text null.
        if (arguments!=null){
            sysid=arguments.getString("sysid");
        }
        inflater = LayoutInflater.from(context);
        adapter=new QualificationAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For xrv the click position is reduced by 2, one more than for xrv1; xrv also
                // carries the header view that initHeadView adds. pos then drops by one for each
                // earlier item without an image, because those items are left out of the preview
                // list. Example: four items where item 1 has no img1, and a tap on item 2
                // (position 4). pos starts at 2 and drops to 1, the list holds items 0, 2 and 3,
                // and pos + 1 = 2 is sent.
                int pos=position-2;
                ArrayList<String> list=new ArrayList<>();
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (!StringUtil.isEmpty(adapter.getList().get(i).getImg1())){
                        list.add("http://203.0.113.1:8080/FTP/business/"+ adapter.getList().get(i).getImg1());
                    }else if (i<position-2){
                        //前面没有图片的项不在预览列表里
                        pos--;
                    }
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

        QtAdapter=new QualificationAdapter(context);
        QtAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same mapping as the first grid but with an offset of 1. If the tapped item has
                // no image of its own, pos ends on the next item that does, because only earlier
                // items lower it.
                int pos=position-1;
                ArrayList<String> list=new ArrayList<>();
                for (int i = 0; i < QtAdapter.getList().size(); i++) {
                    if (!StringUtil.isEmpty(QtAdapter.getList().get(i).getImg1())){
                        list.add("http://203.0.113.1:8080/FTP/business/"+ QtAdapter.getList().get(i).getImg1());
                    }else if (i<position-1){
                        //前面没有图片的项不在预览列表里
                        pos--;
                    }
                }
                Bundle bundle=new Bundle();
                bundle.putStringArrayList("list",list);
                bundle.putInt("position",pos+1);
                Intent intent=new Intent(context,ImagePreviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xrv1.setAdapter(QtAdapter);
        xrv1.setPullRefreshEnabled(false);
        xrv1.setLoadingMoreEnabled(false);
    }

    /**
     * Fetches the merchant's audit record: businessadd becomes the header address, and linkphone
     * is kept for callPhone.
     */
    private void getMessage(){
        if (messageCallBack==null){
            messageCallBack=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject))return;
                    JSONObject data = jsonObject.getJSONObject("data");
                    // A missing data object leaves the address blank and mobile null, so the phone
                    // button later shows the 暂无 toast.
                    if (data==null){
                        LogUtil.e(tag,"暂无商家信息");
                        return;
                    }else {
                        String businessadd = data.getString("businessadd");
                        tv_dz.setText(businessadd);
                        mobile = data.getString("linkphone");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url= "http://203.0.113.1:8081/api/us/login/getAudit?busid="+sysid;

        OkGo.<String>post(url).tag(this).execute(messageCallBack);
    }

    private void initHeadView(){
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.img_phone:
                        callPhone(mobile);
                        break;
                    case R.id.tv_dz:
                        customDialog.show();
                        break;
                }
            }
        };
        // Inflated with no parent, so MATCH_PARENT by WRAP_CONTENT params are set below before it
        // is added as a header.
        headView = inflater.inflate(R.layout.fragment_store_head, null);
        tv_dz = (TextView) headView.findViewById(R.id.tv_dz);
        tv_dz.setOnClickListener(onClickListener);
        img_phone = (ImageView) headView.findViewById(R.id.img_phone);
        img_phone.setOnClickListener(onClickListener);

        AbsListView.LayoutParams params=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(params);
        xrv.addHeaderView(headView);
    }

    /**
     * A null or empty number shows a short toast instead of reaching PhoneUtils.dial.
     */
    public void callPhone(String mobile) {
        if (!StringUtil.isEmpty(mobile)){
            PhoneUtils.dial(mobile);
        }else {
            ToastUtil.shortshow(context,"暂无");
        }
    }

    private void getData() {
        if (callBack==null){
            callBack=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag,"====商家资质===="+body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (onResult(jsonObject))return;
                    // lat, lng and destinationName are shared with the map dialog, and they stay
                    // 0.0 and null until this reply arrives.
                    JSONObject business = jsonObject.getJSONObject("business");
                    lat = business.getDoubleValue("lat");
                    lng = business.getDoubleValue("lng");
                    destinationName= business.getString("nativePlace");
                    // An empty nativePlace falls back to the fixed label 目的地, so the navigation
                    // URI always carries a name.
                    if (StringUtil.isEmpty(destinationName)){
                        destinationName="目的地";
                    }
                    String imgJson = jsonObject.getJSONArray("img2").toJSONString();
                    // Clearing first means a repeated reply replaces the grid's contents instead
                    // of adding to them.
                    adapter.clear();
                    List<TPSHXQInfo> list = JSON.parseArray(imgJson, TPSHXQInfo.class);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url= "http://203.0.113.1:8081/api/staff/aptiDetail?busid="+sysid;
        LogUtil.e(tag,"====商家资质===="+url);
        OkGo.<String>post(url).tag(this).execute(callBack);
    }

    /**
     * Posts to the same endpoint and busid as getData but reads only img3, which fills the second
     * grid.
     */
    private void getQtData() {
        if (qtCallBack==null){
            qtCallBack=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject))return;
                    String imgJson = jsonObject.getJSONArray("img3").toJSONString();
                    QtAdapter.clear();
                    List<TPSHXQInfo> list = JSON.parseArray(imgJson, TPSHXQInfo.class);
                    QtAdapter.addDataList(list);
                    QtAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url= "http://203.0.113.1:8081/api/staff/aptiDetail?busid="+sysid;
        OkGo.<String>post(url).tag(this).execute(qtCallBack);
    }



    // ==================打开地图 start==================
    Dialog customDialog;
    /**
     * Bottom-sheet dialog with the two navigation choices and a cancel button; initDialog builds
     * it once and the address tap shows it.
     */
    View customDialogView;
    private void initDialog() {
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_baidu:
                        // Each choice first dismisses the sheet, then passes on the coordinates
                        // and name that getData stored.
                        customDialog.dismiss();
                        startNaviBaiDu(lat,lng,destinationName);
                        break;
                    case R.id.tv_gaode:
                        customDialog.dismiss();
                        startNaviGaoDe(lat,lng,destinationName);
                        break;
                    case R.id.tv_quxiao:
                        customDialog.dismiss();
                        break;
                }
            }
        };
        customDialogView = getLayoutInflater().inflate(R.layout.layout_dialog_map, null);
        tv_baidu = (TextView) customDialogView.findViewById(R.id.tv_baidu);
        tv_quxiao = (TextView) customDialogView.findViewById(R.id.tv_quxiao);
        tv_gaode = (TextView) customDialogView.findViewById(R.id.tv_gaode);
        tv_baidu.setOnClickListener(onClickListener);
        tv_gaode.setOnClickListener(onClickListener);
        tv_quxiao.setOnClickListener(onClickListener);

        customDialog = new Dialog(context,R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        Window dialogWindow = customDialog.getWindow();
        // The window is pinned to the bottom of the screen and made as wide as the default
        // display.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width =getActivity().getWindowManager().getDefaultDisplay().getWidth();
        lp.y = -2;
        dialogWindow.setAttributes(lp);
    }
    /**
     * Filled from the business object in getData and read by the dialog buttons.
     */
    double lat,lng;
    String destinationName;
    TextView tv_baidu,tv_quxiao,tv_gaode;
    /**
     * 启动高德App进行导航
     *
     * @param lat     纬度
     * @param lon     经度
     * @param poiname 目的地名称
     */
    public void startNaviGaoDe(double lat, double lon, String poiname) {
        // The route URI leaves the start coordinates empty and labels the start 我的位置. The
        // destination name is URI-encoded, and dev and t are sent as the fixed values 0 and 2.
        if (isInstalled(context, "com.autonavi.minimap")) {
            String uriString = "androidamap://route?" +
                    "sourceApplication=" + "appName" +
                    "&slat=&slon=" +
                    "&sname=我的位置" +
                    "&dlat=" + lat +
                    "&dlon=" + lon +
                    "&dname=" + Uri.encode(poiname) +
                    "&dev=" + 0 +
                    "&t=" + 2;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            context.startActivity(intent);
        } else {
                ToastUtil.shortshow(context,"您尚未安装高德地图或地图版本过低");
        }
    }

    /**
     * 启动百度App进行导航
     *  @param poiname     目的地名称
     *
     */
    public void startNaviBaiDu(double lat,double lon,String poiname){
        // The destination is written as latlng:lat,lon, then |name: with the encoded name, and the
        // route uses mode=driving.
        if (isInstalled(context,"com.baidu.BaiduMap")) {
            String uriString = "baidumap://map/direction?destination=latlng:"
                    + lat +","+ lon + "|name:"+Uri.encode(poiname)+"&mode=driving";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            context.startActivity(intent);
        } else {
            ToastUtil.shortshow(context, "您尚未安装百度地图或地图版本过低");
        }
    }

    /**
     * 判断应用是否安装
     */
    public static boolean isInstalled(Context context, String packageName) {
        // Fetches all installed packages and compares their names one at a time; a null or empty
        // list counts as not installed.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> info = pm.getInstalledPackages(0);
        if(info == null || info.isEmpty())
            return false;
        for ( int i = 0; i < info.size(); i++ ) {
            // The match on the package name is exact and case-sensitive, and the first hit returns
            // true.
            if(info.get(i).packageName.equals(packageName))
                return true;
        }
        return false;
    }

    // ==================打开地图 end====================
}
