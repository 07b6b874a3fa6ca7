/*
 * Shows one merchant's page: a header filled from a network request and a three-tab pager of
 * fragments, all keyed by the "sysid" intent extra. onCreate binds the views, then init builds the
 * fragments with that id and links the pager to the tab strip. getData then posts the request
 * whose callback fills the header and the favourite checkbox. The checkbox, a back button and a
 * coupon button share onClick, and the checkbox sends a favourite request through
 * collectionMerchants. Both request callbacks are built on first use and reused for later calls.
 */
package com.zj.yhb.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.home.adapter.ShopActivityAdapter;
import com.zj.yhb.home.beans.FirstFragmentTopInfo;
import com.zj.yhb.home.fragment.CommentFragment;
import com.zj.yhb.home.fragment.GoodsFragment;
import com.zj.yhb.home.fragment.StoreFragment;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.second.activity.TicketActivity;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;

//店铺信息
public class ShopActivity extends BaseActivity{
    @BindView(R.id.iv_logo)
    RoundedImageView iv_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_business_hours)
    TextView tv_business_hours;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_sale)
    TextView tv_sale;
    @BindView(R.id.tv_bulletins)
    TextView tv_bulletins;
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.wx_cb)
    CheckBox wx_cb;

    /**
     * Merchant id from the intent, or null if the extra is absent. It goes to every fragment and,
     * URI-encoded, to both requests.
     */
    String sysid;

    private GoodsFragment goodsFragment;
    private CommentFragment commentFragment;
    private StoreFragment storeFragment;
    ShopActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        initSystemBar(true,false);
        init();
        initView();
        getData();
    }

    @OnClick({R.id.img_fh,R.id.img_coupon_mall,R.id.wx_cb})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.img_fh:
                this.finish();
                break;
            case R.id.img_coupon_mall:
                startActivity(new Intent(context,TicketActivity.class));
                break;

            case R.id.wx_cb:
                // The checkbox has already flipped its state when this runs; the request result is
                // only reported by a toast and never resets the box.
                collectionMerchants();
                break;
        }
    }

    private void init() {
        sysid = getIntent().getStringExtra("sysid");
    //tab
        goodsFragment = new GoodsFragment();
        // Each fragment gets its own Bundle carrying the same sysid, so all three pages load data
        // for one merchant.
        Bundle goodsArguments = new Bundle();
        goodsArguments.putString("sysid", sysid);
        goodsFragment.setArguments(goodsArguments);

        commentFragment = new CommentFragment();
        Bundle commentArguments = new Bundle();
        commentArguments.putString("sysid", sysid);
        commentFragment.setArguments(commentArguments);

        storeFragment = new StoreFragment();
        Bundle storeArguments = new Bundle();
        storeArguments.putString("sysid", sysid);
        storeFragment.setArguments(storeArguments);


        FragmentManager fm = getSupportFragmentManager();
        adapter = new ShopActivityAdapter(fm);
        adapter.addFragment(goodsFragment, "店铺");
        adapter.addFragment(commentFragment, "评价");
        adapter.addFragment(storeFragment, "商家");
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the page is changed by swiping.
                ctl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ctl.setViewPager(vp);

        // A limit of 3 exceeds the two neighbours any of the three pages can have, so every
        // fragment stays alive once created instead of being rebuilt on tab switches.
        vp.setOffscreenPageLimit(3);
    }

    private void initView() {
        String logo = sp.getString("logo",null);
        if(!StringUtil.isEmpty(logo)){
        }
    }

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String data = response.body();
                    LogUtil.e(tag, "=====ShopActivity店铺===" + data);
                    JSONObject jsonObject = JSON.parseObject(data);
                    // onResult comes from BaseActivity; when it returns true the response counts
                    // as handled and the header is left unchanged.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // The header fields are taken only from the "business" object of the response.
                    FirstFragmentTopInfo firstFragmentTopInfo = JSON.parseObject(jsonObject.getJSONObject("business").toJSONString(), FirstFragmentTopInfo.class);
                    // The logo value is a file name appended to a fixed image path. Inside the
                    // anonymous callback, this is the callback itself, so the Picasso tag is that
                    // object and not the activity.
                    Picasso.get().load("http://203.0.113.10:8080/FTP/business/"+firstFragmentTopInfo.getLogo())
                            .tag(this)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.head)
                            .into(iv_logo);
                    // Appending "" passes setText a String, so a numeric sales value is shown as
                    // text rather than taken as a resource id.
                    tv_sale.setText(firstFragmentTopInfo.getSales()+"");
                    tv_type.setText(firstFragmentTopInfo.getKindname());
                    tv_name.setText(firstFragmentTopInfo.getBusinessname());
                    tv_bulletins.setText(firstFragmentTopInfo.getBusinessType());
                    tv_business_hours.setText(firstFragmentTopInfo.getBusinessHours());
                    tv_score.setText(firstFragmentTopInfo.getGrade());
                    //0表示收藏，1表示取消
                    if(firstFragmentTopInfo.getCollect()==0){
                        wx_cb.setChecked(true);
                    }else{
                        wx_cb.setChecked(false);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                }
            };
        }

        // The token is read at call time. sysid and token are URI-encoded, and sign is always sent
        // as 0.
        String token = UserManager.getInstance().getToken();
        String urlNoToken = "http://203.0.113.10:8081/api/us/v1/getBus"+"?sysid="+Uri.encode(sysid)+"&sign=0";
        String url = urlNoToken+"&token="+Uri.encode(token);
        // The log uses the URL built before the token is appended, so the token does not appear in
        // the log.
        LogUtil.e(tag, "=====ShopActivity店铺===" + urlNoToken);
        // The request is tagged with the activity, and its response arrives in callBack.
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }

    /**
     * Created on the first getData call and reused afterwards.
     */
    StringCallback callBack;
    private void collectionMerchants() {
        if(collectionCallBack == null){
            collectionCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if(onResult(jsonObject)) return;
                    String message = jsonObject.getString("message");
                    // Shows the "message" text returned by the server.
                    ToastUtil.shortshow(context, message);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    // A network failure is both logged and shown to the user as the net_fail
                    // string.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        // Sends the same token as getData, but the merchant id goes out as busid instead of sysid.
        String url = "http://203.0.113.10:8081/api/us/v1/collect"+"?token="+Uri.encode(token)+"&busid="+Uri.encode(sysid);
        OkGo.<String>post(url)
                .tag(this)
                .execute(collectionCallBack);
    }

    StringCallback collectionCallBack;
}
