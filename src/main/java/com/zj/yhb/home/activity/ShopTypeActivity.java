/*
 * Shows a paged list of shops for one category under a head view that holds a banner, four sort
 * and filter tabs and three recommended shops. onCreate reads the category id and redpack value
 * from the launching intent, sets up the list, sends the first shop request, then builds the head
 * view, the category dialog and a separate banner request. getData posts the page number,
 * category, location, redpack and sort sign. Its one shared callback either replaces the list on
 * page 1 or appends to it, and also refreshes the banner and recommendations from the same
 * response. Tabs and dialog rows change sign or id, go back to page 1 and call getData again, and
 * changeBottomColor marks the tapped tab.
 */
package com.zj.yhb.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.home.adapter.ShotTypeAdapter;
import com.zj.yhb.home.beans.BannerInfo;
import com.zj.yhb.home.beans.ShouTypeInfo;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.activity.VerificationCodeActivity;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    /**
     * Page asked for by the next getData call. A value of 1 makes the response replace the list
     * and anything higher makes it append; refresh, every sort tab and every dialog row set it
     * back to 1.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    private TextView tv_all_food, tv_nearby, tv_sale, tv_praise, tv_dp_1, tv_dp_2, tv_dp_3;
    private View headView;
    private LayoutInflater inflater;
    private RoundedImageView iv_dp_1, iv_dp_2, iv_dp_3;
    /**
     * These are static, so every instance of this screen shares them. init fills them from the
     * intent extras, and the dialog rows overwrite id with 1 to 9, or 0 for the all row; both go
     * straight into the kind and redpack query parameters.
     */
    public static int id, redpack;//页面传递的分类id和redpack
    /**
     * Recommended shops from the latest successful shop response. The three head slots read
     * indexes 0 to 2 from it when tapped, matching the order setHeadData drew them in.
     */
    List<ShouTypeInfo.RecommendListBean> recommendList;
    private LinearLayout ll_all_food;
    private ImageView iv_all_food;
    private Dialog dialog;
    View dialogView;
    private LinearLayout ll_bun, ll_fast, ll_cooking, ll_hb, ll_sweet, ll_hotpot, ll_barbecue, ll_meal, ll_dinner, ll_all;
    ShotTypeAdapter adapter;
    private Banner banner;
    StringCallback bannerCallBack;
    List<BannerInfo> bannerInfoList;
    /**
     * Sort value sent as the sign parameter. It starts at 3, the same value every dialog row
     * resets it to, while the nearby, sales and praise tabs set 0, 1 and 2.
     */
    private int sign = 3;
    @BindView(R.id.et_search)
    RelativeLayout et_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_type);
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white, true);
        init();
        initXRecyclerView(xrv);
        getData();
        initHeadView();
        initDialog();
        getBannerData();
        // Starts with the all-shops tab highlighted. ll_all_food exists only after initHeadView
        // has inflated the head view, so this call has to come last.
        changeBottomColor(ll_all_food);
    }

    /**
     * Wires the title bar, reads the launch extras and creates the adapter and paging listener. It
     * must run before the head view is built or getData's response is handled, since both depend
     * on the adapter and these fields.
     */
    private void init() {
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SearchingActivity.class));
            }
        });
        // getExtras is read with no null check, so this screen expects an intent carrying extras.
        // A missing id or redpack key reads as 0.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getInt("id");
        redpack = bundle.getInt("redpack");
        sp = context.getSharedPreferences("UserInfo", MODE_PRIVATE);
        inflater = LayoutInflater.from(context);
        adapter = new ShotTypeAdapter(context);
        // Opening a shop needs a logged-in user. Otherwise the tap shows a toast, opens the
        // verification code screen and stops there.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtil.shortshow(context, "您还没有登录,请先登录");
                    startActivity(VerificationCodeActivity.class);
                    return;
                }
                // The click position is shifted by 2 before the adapter lookup, so position 2
                // opens the adapter's first shop and position 3 its second.
                ShouTypeInfo.BusListBean homeInfo = adapter.getItem(position - 2);
                Intent intent = new Intent(context, ShopActivity.class);
                String businessid = homeInfo.getSysid();
                Bundle bundle = new Bundle();
                bundle.putString("sysid", businessid);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xrv.setAdapter(adapter);
        // Pull-to-refresh goes back to page 1, which makes onSuccess clear the adapter; load-more
        // asks for the next page, which gets appended. Example: after two load-mores pageNo is 3,
        // and a refresh sets it back to 1.
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    /**
     * Built once and reused for every shop request. It therefore reads pageNo when the response
     * arrives, not the value that went into that request's URL.
     */
    StringCallback callBack;

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Ends the refresh or load-more indicator before any parsing, so the indicator
                    // also stops when the body turns out to be an error result.
                    xrv.autoComplete(pageNo);
                    String body = response.body();
                    LogUtil.e(tag, "====店铺分类====" + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    // onResult gets the whole response object. When it returns true, the list,
                    // banner and head slots all stay as they were.
                    boolean haveError = onResult(jsonObject);
                    if (haveError) return;
                    // Only the data object is re-serialised and mapped onto ShouTypeInfo, which
                    // carries the banner images, the recommendations and the shop page together.
                    ShouTypeInfo typeInfo = JSON.parseObject(jsonObject.getJSONObject("data").toJSONString(), ShouTypeInfo.class);
                    List<String> bannerList = typeInfo.getBannerList();
                    // Every shop response also refreshes the banner, and getBannerData writes to
                    // the same Banner, so the view ends up showing whichever of the two responses
                    // arrives last.
                    setBannerData(bannerList);
                    recommendList = typeInfo.getRecommendList();
                    setHeadData(recommendList);
                    List<ShouTypeInfo.BusListBean> busList = typeInfo.getBusList();
                    // The clear comes before the empty check. An empty page 1 therefore leaves an
                    // empty list rather than the shops of the previous category or sort.
                    if (pageNo == 1)
                        adapter.clear();
                    // An empty later page means there is nothing more to load: the user gets the
                    // nothing-more toast and the list stays as it was. An empty first page shows
                    // no toast.
                    if (ListUtil.isEmpty(busList)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        adapter.notifyDataSetChanged();
                        xrv.autoComplete(pageNo);
                        return;
                    }
                    adapter.addDataList(busList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    xrv.autoComplete(pageNo);
                    // A failed load-more takes the page number back, so the next one asks for it again.
                    if (pageNo > 1)
                        pageNo--;
                }
            };
        }
        // The user's current location from UserManager is sent with every page, so the server
        // receives the same lat and lng for refreshes and load-mores.
        BDLocation location = UserManager.getInstance().getLocation();
        double mylat = location.getLatitude();
        double mylng = location.getLongitude();
        // The query string is built by hand with no encoding, and every value in it is a number.
        // Example: page 2 of category 3 sorted by sales sends currentPage=2, kind=3 and sign=1,
        // along with lat, lng and redpack.
        String url = "http://203.0.113.1:8081/api/us/login/getBusinessList" + "?currentPage=" + pageNo
                + "&kind=" + id
                + "&lat=" + mylat
                + "&lng=" + mylng
                + "&redpack=" + redpack
                + "&sign=" + sign;
        LogUtil.e(tag, "====店铺分类====" + url);
        // The request is tagged with this activity so that cancelTag in onDestroy can find it.
        OkGo.<String>post(url)
                .tag(this).
                execute(callBack);
    }

    private void initHeadView() {
        // One listener serves every head control and switches on the view id. Each of the three
        // sort tabs sets its sign, goes back to page 1, reloads and highlights itself.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_sale: //销量
                        sign = 1;
                        pageNo = 1;
                        getData();
                        changeBottomColor(tv_sale);
                        break;
                    case R.id.tv_praise:  //好评
                        sign = 2;
                        pageNo = 1;
                        getData();
                        changeBottomColor(tv_praise);

                        break;
                    case R.id.tv_nearby:  //附近
                        sign = 0;
                        pageNo = 1;
                        getData();
                        changeBottomColor(tv_nearby);
                        break;
                    // This tab does not reload anything by itself. It opens the category dialog,
                    // and the dialog rows do the reload.
                    case R.id.ll_all_food: //分类选择
                        dialog.show();
                        changeBottomColor(ll_all_food);
                        break;
                    case R.id.iv_dp_1:
                        if (!UserManager.getInstance().isLogin()) {
                            ToastUtil.shortshow(context, "您还没有登录,请先登录");
                            startActivity(VerificationCodeActivity.class);
                            return;
                        }
                        // Each slot opens the recommendation at the index that setHeadData drew
                        // into it: slot 1 is index 0, slot 2 is index 1, slot 3 is index 2. A slot
                        // with no recommendation in the last response opens nothing.
                        if (ListUtil.isEmpty(recommendList)) break;
                        String firstSysid = recommendList.get(0).getSysid();
                        Intent firstIntent = new Intent(context, ShopActivity.class);
                        Bundle firstBundle = new Bundle();
                        firstBundle.putString("sysid", firstSysid);
                        firstIntent.putExtras(firstBundle);
                        startActivity(firstIntent);
                        break;
                    case R.id.iv_dp_2:
                        if (!UserManager.getInstance().isLogin()) {
                            ToastUtil.shortshow(context, "您还没有登录,请先登录");
                            startActivity(VerificationCodeActivity.class);
                            return;
                        }
                        // Index 1 needs at least two recommendations, and index 2 below needs
                        // three; with fewer, the tap does nothing.
                        if (recommendList == null || recommendList.size() < 2) break;
                        String secondSysid = recommendList.get(1).getSysid();
                        Intent secondIntent = new Intent(context, ShopActivity.class);
                        Bundle secondBundle = new Bundle();
                        secondBundle.putString("sysid", secondSysid);
                        secondIntent.putExtras(secondBundle);
                        startActivity(secondIntent);
                        break;
                    case R.id.iv_dp_3:
                        if (!UserManager.getInstance().isLogin()) {
                            ToastUtil.shortshow(context, "您还没有登录,请先登录");
                            startActivity(VerificationCodeActivity.class);
                            return;
                        }
                        if (recommendList == null || recommendList.size() < 3) break;
                        String thirdSysid = recommendList.get(2).getSysid();
                        Intent thirdIntent = new Intent(context, ShopActivity.class);
                        Bundle thirdBundle = new Bundle();
                        thirdBundle.putString("sysid", thirdSysid);
                        thirdIntent.putExtras(thirdBundle);
                        startActivity(thirdIntent);
                        break;
                    default:
                        break;
                }
            }
        };
        // Inflated with no parent, so its layout params are set by hand below before it is handed
        // to the recycler as a header.
        headView = inflater.inflate(R.layout.activity_shop_type_headview, null);
        ll_all_food = headView.findViewById(R.id.ll_all_food);
        ll_all_food.setOnClickListener(clickListener);
        tv_all_food = headView.findViewById(R.id.tv_all_food);
        tv_all_food.setText("全部店铺");
        iv_all_food = headView.findViewById(R.id.iv_all_food);
        tv_nearby = headView.findViewById(R.id.tv_nearby);
        tv_nearby.setOnClickListener(clickListener);
        tv_sale = headView.findViewById(R.id.tv_sale);
        tv_sale.setOnClickListener(clickListener);
        tv_praise = headView.findViewById(R.id.tv_praise);
        tv_praise.setOnClickListener(clickListener);
        iv_dp_1 = headView.findViewById(R.id.iv_dp_1);
        iv_dp_2 = headView.findViewById(R.id.iv_dp_2);
        iv_dp_3 = headView.findViewById(R.id.iv_dp_3);
        iv_dp_1.setOnClickListener(clickListener);
        iv_dp_2.setOnClickListener(clickListener);
        iv_dp_3.setOnClickListener(clickListener);
        tv_dp_1 = headView.findViewById(R.id.tv_dp_1);
        tv_dp_2 = headView.findViewById(R.id.tv_dp_2);
        tv_dp_3 = headView.findViewById(R.id.tv_dp_3);
        banner = headView.findViewById(R.id.banner);
        // The banner is 15.5% of the screen height, truncated to whole pixels: a 1920 px tall
        // screen gives 297 px.
        int bannerHeight = (int) (ScreenUtils.getScreenHeight() * 0.155);
        banner.getLayoutParams().height = bannerHeight;
        headView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // initBanner installs the image loader that turns each BannerInfo into an image. It has to
        // be in place before either banner response calls banner.update.
        initBanner();
        xrv.addHeaderView(headView);
    }

    //获取banner
    private void getBannerData() {
        // Built once and reused. The data field is parsed as an array of BannerInfo and handed
        // straight to the banner, and an error result leaves the banner unchanged.
        if (bannerCallBack == null) {
            bannerCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    boolean haveError = onResult(jsonObject);
                    if (haveError) return;
                    String stringData = jsonObject.getString("data");
                    bannerInfoList = JSON.parseArray(stringData, BannerInfo.class);
                    banner.update(bannerInfoList);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                }
            };
        }
        OkGo.<String>get("http://banner.example:20891/duomi/slideShow/listSlideShow")
                .tag(this)
                .execute(bannerCallBack);
    }

    /**
     * Wraps each image URL from the shop response in a BannerInfo, because the banner's image
     * loader only draws BannerInfo items. Two URLs give two pages in the same order, and an empty
     * or missing list keeps whatever the banner already shows.
     */
    private void setBannerData(List<String> bannerList) {
        if (ListUtil.isEmpty(bannerList)) return;
        List<BannerInfo> list = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            String url = bannerList.get(i);
            BannerInfo bannerInfo = new BannerInfo();
            bannerInfo.setImgUrl(url);
            list.add(bannerInfo);
        }
        banner.update(list);
    }

    private void initBanner() {
        //设置图片加载器
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Items of any other type are skipped and leave the image view blank.
                if (path instanceof BannerInfo) {
                    BannerInfo bannerInfo = (BannerInfo) path;
                    // Tagged with the activity's tag, and the same placeholder is shown both while
                    // the image loads and when it fails.
                    Picasso.get()
                            .load(bannerInfo.getImgUrl())
                            .tag(tag)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.placeholder)
                            .into(imageView);
                }
            }

            //提供RoundedImageView
            @Override
            public ImageView createImageView(Context context) {
                RoundedImageView roundedImageView = new RoundedImageView(context);
                roundedImageView.setCornerRadius(30);
                return roundedImageView;

            }
        };
        banner.setImageLoader(imageLoader);
    }

    @Override
    public void onDestroy() {
        // Cancels every pending request tagged with this activity, covering both the shop and
        // banner requests, before the banner stops and the activity is torn down.
        OkGo.getInstance().cancelTag(this);
        if (banner != null) {
            banner.stopAutoPlay();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Autoplay stops while the screen is hidden and starts again in onResume. The null checks
        // matter only when banner has not yet been assigned by initHeadView.
        if (banner != null) {
            banner.stopAutoPlay();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (banner != null) {
            banner.startAutoPlay();
        }
        super.onResume();
    }

    /**
     * Draws up to three recommendations into the fixed slots. A list of two fills slots 1 and 2
     * and leaves slot 3 showing whatever it showed before; each logo URL is the business image
     * path followed by the logo value returned for that shop.
     */
    public void setHeadData(List<ShouTypeInfo.RecommendListBean> recommendList) {
        if (ListUtil.isEmpty(recommendList)) return;
        if (recommendList.size() > 0) {
            ShouTypeInfo.RecommendListBean recommendListBean = recommendList.get(0);
            Picasso.get()
                    .load("http://203.0.113.1:8080/FTP/business/" + recommendListBean.getLogo())
                    .placeholder(PicassoUtil.placeholder)
                    .error(PicassoUtil.error)
                    .into(iv_dp_1);
            tv_dp_1.setText(recommendListBean.getBusinessname());
        }
        if (recommendList.size() > 1) {
            ShouTypeInfo.RecommendListBean recommendListBean = recommendList.get(1);
            Picasso.get()
                    .load("http://203.0.113.1:8080/FTP/business/" + recommendListBean.getLogo())
                    .placeholder(PicassoUtil.placeholder)
                    .error(PicassoUtil.error)
                    .into(iv_dp_2);
            tv_dp_2.setText(recommendListBean.getBusinessname());
        }
        if (recommendList.size() > 2) {
            ShouTypeInfo.RecommendListBean recommendListBean = recommendList.get(2);
            Picasso.get()
                    .load("http://203.0.113.1:8080/FTP/business/" + recommendListBean.getLogo())
                    .placeholder(PicassoUtil.placeholder)
                    .error(PicassoUtil.error)
                    .into(iv_dp_3);
            tv_dp_3.setText(recommendListBean.getBusinessname());
        }
    }

    /**
     * Builds the category picker once. onCreate must call it before the all-shops tab can be
     * tapped, because that tab only calls show.
     */
    public void initDialog() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each category row sets id to its number (1 to 9, or 0 for the all row), resets
                // sign to 3 and the page to 1, writes its name on the all-shops tab, reloads and
                // closes. The cancel row only closes the dialog.
                switch (v.getId()) {
                    case R.id.ll_bun:
                        pageNo = 1;
                        id = 1;
                        sign = 3;
                        tv_all_food.setText("包子粥店");
                        getData();
                        dialog.dismiss();
                        break;
                    case R.id.ll_fast: // 快餐简餐
                        pageNo = 1;
                        id = 2;
                        sign = 3;
                        tv_all_food.setText("快餐简餐");
                        getData();
                        dialog.dismiss();
                        break;
                    case R.id.ll_cooking: //家常菜
                        pageNo = 1;
                        id = 3;
                        sign = 3;
                        tv_all_food.setText("家常菜");
                        getData();
                        dialog.dismiss();
                        break;
                    case R.id.ll_hb://汉堡披萨
                        pageNo = 1;
                        id = 4;
                        sign = 3;
                        tv_all_food.setText("汉堡披萨");
                        getData();
                        dialog.dismiss();
                        break;
                    case R.id.ll_sweet://甜品饮品
                        pageNo = 1;
                        id = 5;
                        sign = 3;
                        tv_all_food.setText("甜品饮品");
                        getData();
                        dialog.dismiss();
                        break;
                    case R.id.ll_hotpot://火锅串串
                        pageNo = 1;
                        id = 6;
                        sign = 3;
                        tv_all_food.setText("火锅串串");
                        getData();
                        dialog.dismiss();
                        break;
                    case R.id.ll_barbecue: //龙虾烧烤
                        pageNo = 1;
                        id = 7;
                        sign = 3;
                        tv_all_food.setText("龙虾烧烤");
                        getData();
                        dialog.dismiss();
                        break;
                    case R.id.ll_meal:  //日韩简餐
                        pageNo = 1;
                        id = 8;
                        sign = 3;
                        tv_all_food.setText("日韩简餐");
                        getData();
                        dialog.dismiss();
                        break;
                    case R.id.ll_dinner:   //品质晚餐
                        pageNo = 1;
                        id = 9;
                        sign = 3;
                        tv_all_food.setText("品质晚餐");
                        getData();
                        dialog.dismiss();
                        break;
                    case R.id.ll_all: //全部
                        pageNo = 1;
                        id = 0;
                        sign = 3;
                        tv_all_food.setText("全部商店");
                        getData();
                        dialog.dismiss();
                        break;
                    case R.id.tv_quxiao: //取消
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_shop_type_activity, null);
        ll_bun = dialogView.findViewById(R.id.ll_bun);
        ll_bun.setOnClickListener(clickListener);
        ll_fast = dialogView.findViewById(R.id.ll_fast);
        ll_fast.setOnClickListener(clickListener);
        ll_cooking = dialogView.findViewById(R.id.ll_cooking);
        ll_cooking.setOnClickListener(clickListener);
        ll_hb = dialogView.findViewById(R.id.ll_hb);
        ll_hb.setOnClickListener(clickListener);
        ll_sweet = dialogView.findViewById(R.id.ll_sweet);
        ll_sweet.setOnClickListener(clickListener);
        ll_hotpot = dialogView.findViewById(R.id.ll_hotpot);
        ll_hotpot.setOnClickListener(clickListener);
        ll_barbecue = dialogView.findViewById(R.id.ll_barbecue);
        ll_barbecue.setOnClickListener(clickListener);
        ll_meal = dialogView.findViewById(R.id.ll_meal);
        ll_meal.setOnClickListener(clickListener);
        ll_dinner = dialogView.findViewById(R.id.ll_dinner);
        ll_dinner.setOnClickListener(clickListener);
        ll_all = dialogView.findViewById(R.id.ll_all);
        ll_all.setOnClickListener(clickListener);
        dialogView.findViewById(R.id.tv_quxiao).setOnClickListener(clickListener);
        // The dialog sits at the top of the window at full width, pushed down by 44 dp; on a
        // screen with a density of 3 that is 132 px.
        dialog = new Dialog(context, R.style.dialog_transparent_close_true);
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        attr.gravity = Gravity.TOP;
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.y = SizeUtils.dp2px(44);
        dialog.getWindow().setAttributes(attr);

    }

    /**
     * Highlights the tab whose id matches the view and greys the other three, and the arrow image
     * shows its lit version only for the all-shops tab. Ids outside these four tabs change
     * nothing.
     */
    public void changeBottomColor(View view) {
        switch (view.getId()) {
            case R.id.ll_all_food:
                iv_all_food.setImageResource(R.mipmap.btn_cbb_liang);
                tv_all_food.setTextColor(getResources().getColor(R.color.text_color_yellow_10));
                tv_nearby.setTextColor(getResources().getColor(R.color.text_color_gray_3));
                tv_sale.setTextColor(getResources().getColor(R.color.text_color_gray_3));
                tv_praise.setTextColor(getResources().getColor(R.color.text_color_gray_3));
                break;
            case R.id.tv_nearby:
                iv_all_food.setImageResource(R.mipmap.btn_cbb_an);
                tv_all_food.setTextColor(getResources().getColor(R.color.text_color_gray_3));
                tv_nearby.setTextColor(getResources().getColor(R.color.text_color_yellow_10));
                tv_sale.setTextColor(getResources().getColor(R.color.text_color_gray_3));
                tv_praise.setTextColor(getResources().getColor(R.color.text_color_gray_3));
                break;
            case R.id.tv_sale:
                iv_all_food.setImageResource(R.mipmap.btn_cbb_an);
                tv_all_food.setTextColor(getResources().getColor(R.color.text_color_gray_3));
                tv_nearby.setTextColor(getResources().getColor(R.color.text_color_gray_3));
                tv_sale.setTextColor(getResources().getColor(R.color.text_color_yellow_10));
                tv_praise.setTextColor(getResources().getColor(R.color.text_color_gray_3));
                break;
            case R.id.tv_praise:
                iv_all_food.setImageResource(R.mipmap.btn_cbb_an);
                tv_all_food.setTextColor(getResources().getColor(R.color.text_color_gray_3));
                tv_nearby.setTextColor(getResources().getColor(R.color.text_color_gray_3));
                tv_sale.setTextColor(getResources().getColor(R.color.text_color_gray_3));
                tv_praise.setTextColor(getResources().getColor(R.color.text_color_yellow_10));
                break;
            default:
                break;
        }
    }
}
