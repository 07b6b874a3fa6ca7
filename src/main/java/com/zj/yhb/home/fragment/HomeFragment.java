/*
 * Builds and drives the app's home screen: a pull-to-refresh, two-column list of shops under a
 * header that holds a search button, a message button, category tiles, coupon and red-packet
 * shortcuts and an auto-playing image carousel, plus three pop-up dialogs. One request routine
 * posts the stored location (and the user id once it is known) with the current page number, then
 * spreads the JSON reply over the carousel, the category tiles, a recommended-shop dialog carousel
 * and the shop list. Refresh, load-more, location events and refresh events all go through that
 * routine, and the page counter is shared by all of them. Click handlers read back the category
 * and recommended-shop lists that the last reply stored. Lifecycle callbacks start and stop
 * carousel auto-play, gate event handling on whether the fragment is resumed, and cancel pending
 * requests and dialogs on destroy.
 */
package com.zj.yhb.home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zj.yhb.R;
import com.zj.yhb.baiduditu.BaiduLocationEvent;
import com.zj.yhb.baiduditu.BaiduLocationService;
import com.zj.yhb.base.BaseFragment;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.event.HomeFragmentRefreshEvent;
import com.zj.yhb.home.activity.NewsActivity;
import com.zj.yhb.home.activity.SJActivity;
import com.zj.yhb.home.activity.SearchingActivity;
import com.zj.yhb.home.activity.ShopActivity;
import com.zj.yhb.home.activity.ShopTypeActivity;
import com.zj.yhb.home.adapter.FirstFragmentAdapter;
import com.zj.yhb.home.beans.BannerInfo;
import com.zj.yhb.home.beans.HomePageInfo;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.activity.VerificationCodeActivity;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.second.activity.TicketActivity;
import com.zj.yhb.utils.CalcUtil;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 *
 */

public class HomeFragment extends BaseFragment {
    /**
     * Injected by ButterKnife.bind in onCreateView, so it stays null until the layout is inflated;
     * getData checks for null and does nothing before then.
     */
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Holds the shop rows shown below the header; page 1 replaces its contents and later pages
     * append to them.
     */
    private FirstFragmentAdapter adapter;
    /**
     * Taken from the context in init(); initHeadView inflates the header with it, so init() has to
     * run first.
     */
    private LayoutInflater inflater;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built only once and kept in rootView. When the view is asked for again, it
        // is returned unchanged, and event registration, dialogs and the first request are not
        // repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_first, container, false);
            ButterKnife.bind(this, rootView);
            // Registration lets the two @Subscribe methods below receive location and refresh
            // events. onDestroy unregisters it.
            EventBus.getDefault().register(this);
            // The order matters. init() creates the inflater and adapter that initHeadView uses,
            // and the grid is set up before the header is added. Each dialog has to exist before
            // its banner gets a loader or data. setDefaultLocation comes last because it fires the
            // first request, and that request's reply touches every banner and dialog.
            init();
            initXRecyclerViewWithGrid(xrv, 2);
            initHeadView();
            initDialog();
            initGuideBannerDialog();
            initGuideBanner();
            setGuideBannerData();
            initHotelBannerDialog();
            initHotelBanner();
            setDefaultLocation();
        }
        return rootView;
    }

    //头部控件
    TextView tv_city, tv_quer;
    //搜索
    ImageView et_search;
    //消息
    ImageView new_message;
    //包子粥店
    LinearLayout ll_bzzp;
    ImageView iv_bzzp;
    TextView tv_bzzp;
    //快餐简餐
    LinearLayout ll_fast_food;
    ImageView iv_fast_food;
    TextView tv_fast_food;
    //家常菜
    LinearLayout ll_homely_dish;
    ImageView iv_homely_dish;
    TextView tv_homely_dish;
    //汉堡披萨
    LinearLayout ll_pizza_burgers;
    ImageView iv_pizza_burgers;
    TextView tv_pizza_burgers;
    //甜品饮品
    LinearLayout ll_sweet_drinks;
    ImageView iv_sweet_drinks;
    TextView tv_sweet_drinks;
    //火锅串串
    LinearLayout ll_pot_series;
    ImageView iv_pot_series;
    TextView tv_pot_series;
    //龙虾烧烤
    LinearLayout ll_barbecue;
    ImageView iv_barbecue;
    TextView tv_barbecue;
    //日韩简餐
    LinearLayout ll_foods;
    ImageView iv_foods;
    TextView tv_foods;
    //品质晚餐
    LinearLayout ll_quality_dinner;
    ImageView iv_quality_dinner;
    TextView tv_quality_dinner;
    //随机
    LinearLayout ll_random_selection;
    ImageView iv_random_selection;
    TextView tv_random_selection;
    //商家卡劵
    ImageView coupon_mall;
    //红包商家
    ImageView red_merchants;
    //首页轮播
    private Banner banner_1;
    /**
     * Inflates the list header, looks up every widget, wires them all to one shared click handler
     * that switches on the view id, sizes the carousel and attaches the header to the list. It
     * needs init() to have set the inflater and xrv to be bound.
     */
    private void initHeadView() {
        View.OnClickListener mOnClickListener = v -> {
            int vid = v.getId();
            switch (vid) {
                case R.id.et_search:
                    startActivity(new Intent(context, SearchingActivity.class));
                    break;
                case R.id.new_message:
                    startActivity(new Intent(context, NewsActivity.class));
                    break;
                case R.id.ll_bzzp:
                    // Each category tile passes itself so startShopActivity can read the kind-list
                    // index stored in its tag by setHeadData. Every category opens with redpack 1.
                    startShopActivity(ll_bzzp, 1);
                    break;
                case R.id.ll_fast_food:
                    startShopActivity(ll_fast_food, 1);
                    break;
                case R.id.ll_homely_dish:
                    startShopActivity(ll_homely_dish, 1);
                    break;
                case R.id.ll_pizza_burgers:
                    startShopActivity(ll_pizza_burgers, 1);
                    break;
                case R.id.ll_sweet_drinks:
                    startShopActivity(ll_sweet_drinks, 1);
                    break;
                case R.id.ll_pot_series:
                    startShopActivity(ll_pot_series, 1);
                    break;
                case R.id.ll_barbecue:
                    startShopActivity(ll_barbecue, 1);
                    break;
                case R.id.ll_foods:
                    startShopActivity(ll_foods, 1);
                    break;
                case R.id.ll_quality_dinner:
                    startShopActivity(ll_quality_dinner, 1);
                    break;
                case R.id.ll_random_selection:
                    startActivity(new Intent(context, SJActivity.class));
                    break;
                case R.id.coupon_mall:
                    startActivity(new Intent(context, TicketActivity.class));
                    break;
                case R.id.red_merchants:
                    //红包商家
                    Intent intent = new Intent(context, ShopTypeActivity.class);
                    Bundle bundle = new Bundle();
                    // The red-packet shortcut opens the same shop-type screen as the categories,
                    // but with redpack 0, id 0 and a fixed title, instead of an index from the
                    // kind list.
                    bundle.putInt("redpack", 0);
                    bundle.putInt("id", 0);
                    bundle.putString("name", "红包商家");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }
        };

        // Inflated with a null parent, so the layout params are set by hand further down.
        headView = inflater.inflate(R.layout.layout_first_fragment_head_view, null);
        tv_city = headView.findViewById(R.id.tv_city);

        et_search = headView.findViewById(R.id.et_search);
        et_search.setOnClickListener(mOnClickListener);
        new_message = headView.findViewById(R.id.new_message);
        new_message.setOnClickListener(mOnClickListener);
        ll_bzzp = headView.findViewById(R.id.ll_bzzp);
        ll_bzzp.setOnClickListener(mOnClickListener);
        iv_bzzp = headView.findViewById(R.id.iv_bzzp);
        tv_bzzp = headView.findViewById(R.id.tv_bzzp);
        ll_fast_food = headView.findViewById(R.id.ll_fast_food);
        ll_fast_food.setOnClickListener(mOnClickListener);
        iv_fast_food = headView.findViewById(R.id.iv_fast_food);
        tv_fast_food = headView.findViewById(R.id.tv_fast_food);
        ll_homely_dish = headView.findViewById(R.id.ll_homely_dish);
        ll_homely_dish.setOnClickListener(mOnClickListener);
        iv_homely_dish = headView.findViewById(R.id.iv_homely_dish);
        tv_homely_dish = headView.findViewById(R.id.tv_homely_dish);
        ll_pizza_burgers = headView.findViewById(R.id.ll_pizza_burgers);
        ll_pizza_burgers.setOnClickListener(mOnClickListener);
        iv_pizza_burgers = headView.findViewById(R.id.iv_pizza_burgers);
        tv_pizza_burgers = headView.findViewById(R.id.tv_pizza_burgers);
        ll_sweet_drinks = headView.findViewById(R.id.ll_sweet_drinks);
        ll_sweet_drinks.setOnClickListener(mOnClickListener);
        iv_sweet_drinks = headView.findViewById(R.id.iv_sweet_drinks);
        tv_sweet_drinks = headView.findViewById(R.id.tv_sweet_drinks);
        ll_pot_series = headView.findViewById(R.id.ll_pot_series);
        ll_pot_series.setOnClickListener(mOnClickListener);
        iv_pot_series = headView.findViewById(R.id.iv_pot_series);
        tv_pot_series = headView.findViewById(R.id.tv_pot_series);
        ll_barbecue = headView.findViewById(R.id.ll_barbecue);
        ll_barbecue.setOnClickListener(mOnClickListener);
        iv_barbecue = headView.findViewById(R.id.iv_barbecue);
        tv_barbecue = headView.findViewById(R.id.tv_barbecue);
        ll_foods = headView.findViewById(R.id.ll_foods);
        ll_foods.setOnClickListener(mOnClickListener);
        iv_foods = headView.findViewById(R.id.iv_foods);
        tv_foods = headView.findViewById(R.id.tv_foods);
        ll_quality_dinner = headView.findViewById(R.id.ll_quality_dinner);
        ll_quality_dinner.setOnClickListener(mOnClickListener);
        iv_quality_dinner = headView.findViewById(R.id.iv_quality_dinner);
        tv_quality_dinner = headView.findViewById(R.id.tv_quality_dinner);
        ll_random_selection = headView.findViewById(R.id.ll_random_selection);
        ll_random_selection.setOnClickListener(mOnClickListener);
        iv_random_selection = headView.findViewById(R.id.iv_random_selection);
        tv_random_selection = headView.findViewById(R.id.tv_random_selection);
        coupon_mall = headView.findViewById(R.id.coupon_mall);
        coupon_mall.setOnClickListener(mOnClickListener);
        red_merchants = headView.findViewById(R.id.red_merchants);
        red_merchants.setOnClickListener(mOnClickListener);
        banner_1 = headView.findViewById(R.id.banner_1);
        // The carousel height is a fixed share of the screen height. For example, on a
        // 1920-pixel-tall screen it is (int)(1920 × 0.155) = (int)297.6 = 297 pixels.
        banner_1.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight() * 0.155);
        // Full width and wrap-content height for the header row, because it was inflated without a
        // parent.
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        initBanner();
        // The header sits in the list ahead of the shop rows, which is why item clicks in init()
        // subtract from the position.
        xrv.addHeaderView(headView);
    }

    //是否已弹出对话框
    private boolean isDialogShow = false;

    /**
     * Stored by each successful reply. startShopActivity indexes it with the tile tags that
     * setHeadData wrote from the same list.
     */
    List<HomePageInfo.KindListBean> kindList;
    /**
     * Stored by each successful reply. setHotelData turns it into banner slides in the same order,
     * so a slide position is also an index into this list.
     */
    List<HomePageInfo.GoodBusBean> hotelList;

    /**
     * True only between onResume and onPause. The two event handlers ignore events while it is
     * false, so no request is made while the screen is in the background.
     */
    private boolean isForeground = false;
    private View headView;
    private Dialog dialog;
    private Banner banner_dialog;
    private Dialog guideBannerDialog;
    private Dialog hotelDialog;
    private Banner hotelBanner;
    /**
     * Opened in init() on the "UserInfo" preferences file.
     */
    SharedPreferences sp;

    private void init() {
        // Starts the location service, whose results come back through onBaiduLocationEvent.
        context.startService(new Intent(context, BaiduLocationService.class));
        sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        inflater = LayoutInflater.from(context);
        adapter = new FirstFragmentAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Subtracting 2 turns the list position, which counts two rows ahead of the first
                // shop, into an index in the adapter's list. For example, a click at position 2
                // gives the first shop, at index 0.
                HomePageInfo.BusListBean data = adapter.getList().get(position - 2);
                //未登录情况进入登录页面
                boolean isLogin = UserManager.getInstance().isLogin();
                // Guests are sent to the verification-code login screen instead of the shop page.
                // Logged-in users get the shop's sysid passed in the bundle.
                if (!isLogin) {
                    ToastUtil.shortshow(context, "您还没有登录,请先登录");
                    startActivity(VerificationCodeActivity.class);
                } else {
                    Intent intent = new Intent(context, ShopActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("sysid", data.getSysid());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // The adapter is attached here, before initHeadView adds the header.
        xrv.setAdapter(adapter);

        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always asks for page 1. The success handler then clears the
                // adapter before adding rows.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more moves the counter ahead before the request. onError moves it back if
                // the request fails.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void initBanner() {
        // 设置图片加载器
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Slides for this carousel are BannerInfo objects built by setBannerData. Anything
                // else is skipped, and the image view is left blank.
                if (path instanceof BannerInfo) {
                    BannerInfo data = (BannerInfo) path;
                    Picasso.get()
                            .load(data.getImgUrl())
                            .tag(tag)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.placeholder)
                            .into(imageView);
                }
            }

            @Override
            public ImageView createImageView(Context context) {
                RoundedImageView imageView = new RoundedImageView(context);
                // Each slide uses a rounded image view with a corner radius of 30.
                imageView.setCornerRadius(30);
                return imageView;
            }
        };
        banner_1.setImageLoader(imageLoader);
    }

    private void setBannerData(List<String> infos) {
        // An empty or missing list returns early, so the carousel keeps the slides it already had.
        if (ListUtil.isEmpty(infos)) {
            return;
        }
        List<BannerInfo> bannerInfos = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            String url = infos.get(i);
            BannerInfo info = new BannerInfo();
            info.setImgUrl(url);
            bannerInfos.add(info);
        }
        // Each URL becomes a BannerInfo carrying only its image address, which is what the loader
        // in initBanner reads.
        banner_1.update(bannerInfos);
    }

    private void setGuideBannerData() {
        List<BannerInfo> bannerInfos = new ArrayList<>();

        // The four guide slides are bundled image resources rather than URLs. initGuideBanner's
        // loader reads each one's resource id back through getId().
        bannerInfos.add(new BannerInfo(null, R.mipmap.img_1_yd));
        bannerInfos.add(new BannerInfo(null, R.mipmap.img_2_yd));
        bannerInfos.add(new BannerInfo(null, R.mipmap.img_3_yd));
        bannerInfos.add(new BannerInfo(null, R.mipmap.img_4_yd));

        banner_dialog.update(bannerInfos);
    }


    public void initDialog() {
        View.OnClickListener onClickListener = v -> {
            // Only the confirm text dismisses this dialog. It is opened when the guide dialog is
            // closed.
            if (v.getId() == R.id.tv_quer) {
                dialog.dismiss();
            }
        };
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_packet, null);
        tv_quer = view.findViewById(R.id.tv_quer);
        tv_quer.setOnClickListener(onClickListener);

        dialog = new Dialog(context, R.style.dialog_transparent_close_true);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is 65% of the screen width; for example, on a 1080-pixel-wide screen it is
        // (int)702.0 = 702. The height wraps the content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.65);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    private void initGuideBannerDialog() {
        View.OnClickListener onClickListener = v -> {
            int vId = v.getId();
            if (vId == R.id.iv_dialog_close) {
                guideBannerDialog.dismiss();
                // Closing the guide carousel goes straight on to the packet dialog, so a
                // first-time visitor sees the guide and then the packet dialog, in that order.
                dialog.show();
            }
        };
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_banner, null);
        banner_dialog = view.findViewById(R.id.banner_dialog);
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(onClickListener);

        guideBannerDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        guideBannerDialog.setContentView(view);
        WindowManager.LayoutParams params = guideBannerDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.7);
        // The dialog is sized at 70% of the screen width and 75% of the screen height.
        params.height = (int) (ScreenUtils.getScreenHeight() * 0.75);
    }


    private void initGuideBanner() {
        // 设置图片加载器
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (path instanceof BannerInfo) {
                    BannerInfo data = (BannerInfo) path;
                    // Loads the bundled drawable whose resource id the BannerInfo carries. The
                    // same placeholder covers both loading and failure.
                    Picasso.get()
                            .load(data.getId().intValue())
                            .tag(tag)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.placeholder)
                            .into(imageView);
                }
            }
        };
        banner_dialog.setImageLoader(imageLoader);
    }

    private void initHotelBannerDialog() {
        View.OnClickListener onClickListener = v -> {
            int vId = v.getId();
            // The close icon only dismisses the dialog. The next reply with give equal to 2 shows
            // it again.
            if (vId == R.id.iv_dialog_close_1) {
                hotelDialog.dismiss();
            }
        };
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hotel_dialog_banner, null);
        hotelBanner = view.findViewById(R.id.banner_dialog);
        view.findViewById(R.id.iv_dialog_close_1).setOnClickListener(onClickListener);

        hotelDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        hotelDialog.setContentView(view);
        WindowManager.LayoutParams params = hotelDialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.85);
        // The dialog is sized at 85% of the screen width and 55% of the screen height.
        params.height = (int) (ScreenUtils.getScreenHeight() * 0.55);
    }

    private void initHotelBanner() {
        // 设置图片加载器
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (path instanceof BannerInfo) {
                    BannerInfo data = (BannerInfo) path;
                    // The image path from BannerInfo, set from the shop's logo in setHotelData, is
                    // appended to a fixed server folder to form the full address.
                    Picasso.get()
                            .load("http://203.0.113.1:8080/FTP/business/" + data.getImgUrl())
                            .tag(tag)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.placeholder)
                            .into(imageView);
                }
            }
        };
        hotelBanner.setImageLoader(imageLoader);

        OnBannerListener onBannerListener = position -> {
            // Uses the slide position directly as an index into hotelList, which setHotelData
            // keeps in the same order as the slides.
            HomePageInfo.GoodBusBean goodBusBean = hotelList.get(position);

            //未登录情况进入登录页面
            boolean isLogin = UserManager.getInstance().isLogin();
            if (!isLogin) {
                ToastUtil.shortshow(context, "您还没有登录,请先登录");
                startActivity(VerificationCodeActivity.class);
            } else {
                Intent intent = new Intent(context, ShopActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sysid", goodBusBean.getSysid());
                intent.putExtras(bundle);
                startActivity(intent);
                // The dialog is dismissed only after a shop page opens. A guest is sent to login
                // while the dialog stays up.
                hotelDialog.dismiss();
            }
        };
        hotelBanner.setOnBannerListener(onBannerListener);
    }

    private void setHotelData(List<HomePageInfo.GoodBusBean> infos) {
        if (ListUtil.isEmpty(infos)) {
            return;
        }

        List<BannerInfo> bannerInfos = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            HomePageInfo.GoodBusBean goodBusBean = infos.get(i);
            // Each slide keeps the shop's logo path for the image loader, along with the shop
            // object itself.
            bannerInfos.add(new BannerInfo(goodBusBean.getLogo(), goodBusBean));
        }

        // As with the main carousel, an empty list leaves the previous slides in place.
        hotelBanner.update(bannerInfos);
    }

    /**
     * The page counter shared by refresh, load-more, the request URL and the reply handlers. It
     * starts at 1.
     */
    private int pageNo = 1;
    /**
     * Built once on the first getData call and reused by every later request. Its handlers read
     * pageNo when the reply arrives, not when the request was sent.
     */
    StringCallback callBack;

    public void getData() {
        // Nothing can be shown before the view is bound, so the call is dropped.
        if (xrv == null) {
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Ends the list's refresh or load-more indicator for the current page before
                    // the body is parsed.
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult comes from the base class. When it returns true, the reply is
                    // treated as handled and nothing on the screen is updated.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    jsonObject = jsonObject.getJSONObject("data");
                    String dataJson = jsonObject.toJSONString();

                    //1、弹出第一次进APP的红包弹窗
                    int give = Integer.valueOf(jsonObject.getString("give"));
                    // give 1 shows the guide dialog at most once per fragment instance, because
                    // isDialogShow is never reset. give 2 shows the recommended-shop dialog on
                    // every reply that carries it, load-more pages included. Any other value shows
                    // neither.
                    if (give == 1 && !isDialogShow) {
                        guideBannerDialog.show();
                        isDialogShow = true;
                    } else if (give == 2) {
                        hotelDialog.show();
                    }


                    // The same data object is parsed a second time into the typed page model,
                    // after give has been read from the raw JSON.
                    HomePageInfo homePageInfo = JSON.parseObject(dataJson, HomePageInfo.class);

                    List<String> bannerList = homePageInfo.getBannerList();
                    setBannerData(bannerList);

                    // The list is stored before the banner is filled, so banner clicks index the
                    // same list that produced the slides.
                    hotelList = homePageInfo.getGoodBus();
                    setHotelData(hotelList);

                    kindList = homePageInfo.getKindList();
                    setHeadData(kindList);

                    List<HomePageInfo.BusListBean> busList = homePageInfo.getBusList();

                    // Page 1 replaces the list, and later pages append to it, so the old rows are
                    // cleared before the empty check below.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    // An empty page still redraws the list, which can now be empty after a
                    // refresh. The "nothing more" tip shows only for pages after the first.
                    if (ListUtil.isEmpty(busList)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }

                    adapter.addDataList(busList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    //出现错误之后 了解是什么原因
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                    // Stops the list's indicator so it does not keep spinning after a failure.
                    xrv.autoComplete(pageNo);
                    //加载更多失败,退回页码
                    if (pageNo > 1) {
                        // Rolls back the increment made by onLoadMore, so the next load-more asks
                        // for the same page again. For example, a failed request for page 3 leaves
                        // pageNo at 2. Page 1 is never rolled back below 1.
                        pageNo--;
                    }
                }
            };
        }

        // The location must already be set. setDefaultLocation makes sure of this before the first
        // call.
        UserManager manager = UserManager.getInstance();
        String userId = manager.getUserIdStr();
        double lat = manager.getLocation().getLatitude();
        double lng = manager.getLocation().getLongitude();
        String url;
        // The two addresses differ only in the trailing userid parameter, which is added only when
        // a user id is present.
        if (StringUtil.isEmpty(userId)) {
            url = "http://203.0.113.1:8081/api/us/login/getHomePage?lat=" + CalcUtil.toString(lat) + "&lng=" + CalcUtil.toString(lng) + "&currentPage=" + pageNo;
        } else {
            url = "http://203.0.113.1:8081/api/us/login/getHomePage?lat=" + CalcUtil.toString(lat) + "&lng=" + CalcUtil.toString(lng) + "&currentPage=" + pageNo + "&userid=" + userId;
        }
        LogUtil.e(tag,"====homeFragment首页===" + url);
        // Tagging the request with this fragment lets onDestroy cancel it through cancelTag.
        OkGo.<String>post(url).tag(this).execute(callBack);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeFragmentRefreshEvent(HomeFragmentRefreshEvent event) {
        // Refresh events that arrive while the fragment is paused are dropped, not queued. A
        // missed refresh is not replayed on resume.
        if (!isForeground) {
            return;
        }
        LogUtil.e(tag,"刷新首页=onHomeFragmentRefreshEvent");
        getData();
    }

    /**
     * Fills the category tiles from the reply by matching each kind's exact name to a fixed tile.
     * A kind with any other name is skipped, and a tile with no matching kind keeps its earlier
     * content and its null tag.
     */
    public void setHeadData(List<HomePageInfo.KindListBean> kindListBeans) {
        if (ListUtil.isEmpty(kindListBeans)) {
            return;
        }
        for (int i = 0; i < kindListBeans.size(); i++) {
            HomePageInfo.KindListBean kindListBean = kindListBeans.get(i);
            // Each match loads the icon from the image server, shows the kind's name and stores
            // the loop index in the tile's tag. If a name appears twice, the later entry wins.
            if (kindListBean.getKindName().equals("包子粥店")) {
                Picasso.get()
                        .load("http://203.0.113.1:8080/"+kindListBean.getImg())
                        .placeholder(PicassoUtil.placeholder)
                        .error(PicassoUtil.error)
                        .into(iv_bzzp);
                tv_bzzp.setText(kindListBean.getKindName());
                // The stored index is what startShopActivity uses to look up this kind in
                // kindList.
                ll_bzzp.setTag(i);
            }
            if (kindListBean.getKindName().equals("快餐简餐")) {
                Picasso.get()
                        .load("http://203.0.113.1:8080/"+kindListBean.getImg())
                        .placeholder(PicassoUtil.placeholder)
                        .error(PicassoUtil.error)
                        .into(iv_fast_food);
                tv_fast_food.setText(kindListBean.getKindName());
                ll_fast_food.setTag(i);
            }
            if (kindListBean.getKindName().equals("家常菜")) {
                Picasso.get()
                        .load("http://203.0.113.1:8080/"+kindListBean.getImg())
                        .placeholder(PicassoUtil.placeholder)
                        .error(PicassoUtil.error)
                        .into(iv_homely_dish);
                tv_homely_dish.setText(kindListBean.getKindName());
                ll_homely_dish.setTag(i);
            }
            if (kindListBean.getKindName().equals("汉堡披萨")) {
                Picasso.get()
                        .load("http://203.0.113.1:8080/" + kindListBean.getImg())
                        .placeholder(PicassoUtil.placeholder)
                        .error(PicassoUtil.error)
                        .into(iv_pizza_burgers);
                tv_pizza_burgers.setText(kindListBean.getKindName());
                ll_pizza_burgers.setTag(i);
            }
            if (kindListBean.getKindName().equals("甜品饮品")) {
                Picasso.get()
                        .load("http://203.0.113.1:8080/" + kindListBean.getImg())
                        .placeholder(PicassoUtil.placeholder)
                        .error(PicassoUtil.error)
                        .into(iv_sweet_drinks);
                tv_sweet_drinks.setText(kindListBean.getKindName());
                ll_sweet_drinks.setTag(i);
            }
            if (kindListBean.getKindName().equals("火锅串串")) {
                Picasso.get()
                        .load("http://203.0.113.1:8080/"+kindListBean.getImg())
                        .placeholder(PicassoUtil.placeholder)
                        .error(PicassoUtil.error)
                        .into(iv_pot_series);
                tv_pot_series.setText(kindListBean.getKindName());
                ll_pot_series.setTag(i);
            }
            if (kindListBean.getKindName().equals("龙虾烧烤")) {
                Picasso.get()
                        .load("http://203.0.113.1:8080/"+kindListBean.getImg())
                        .placeholder(PicassoUtil.placeholder)
                        .error(PicassoUtil.error)
                        .into(iv_barbecue);
                tv_barbecue.setText(kindListBean.getKindName());
                ll_barbecue.setTag(i);
            }
            if (kindListBean.getKindName().equals("日韩简餐")) {
                Picasso.get()
                        .load("http://203.0.113.1:8080/" + kindListBean.getImg())
                        .placeholder(PicassoUtil.placeholder)
                        .error(PicassoUtil.error)
                        .into(iv_foods);
                tv_foods.setText(kindListBean.getKindName());
                ll_foods.setTag(i);
            }
            if (kindListBean.getKindName().equals("品质晚餐")) {
                Picasso.get()
                        .load("http://203.0.113.1:8080/" + kindListBean.getImg())
                        .placeholder(PicassoUtil.placeholder)
                        .error(PicassoUtil.error)
                        .into(iv_quality_dinner);
                tv_quality_dinner.setText(kindListBean.getKindName());
                ll_quality_dinner.setTag(i);
            }
            if (kindListBean.getKindName().equals("随机")) {
                Picasso.get()
                        .load("http://203.0.113.1:8080/"+kindListBean.getImg())
                        .placeholder(PicassoUtil.placeholder)
                        .error(PicassoUtil.error)
                        .into(iv_random_selection);
                tv_random_selection.setText(kindListBean.getKindName());
                ll_random_selection.setTag(i);
            }
        }
    }

    public void startShopActivity(final View v, int redpack) {
        // Tiles stay untagged until setHeadData matches a kind for them, so a click before data
        // arrives is only logged.
        if (v.getTag() == null) {
            LogUtil.e(tag, "startShopActivity() v.getTag()==null");
            return;
        }
        int position = (int) v.getTag();
        // The tag is an index into the kindList from the last reply. The shop-type screen receives
        // that kind's id.
        HomePageInfo.KindListBean kindListBean = kindList.get(position);
        Intent intent = new Intent(context, ShopTypeActivity.class);
        Bundle bundle = new Bundle();
        // Callers in this class always pass 1 here. The red-packet shortcut passes 0 through its
        // own intent instead.
        bundle.putInt("redpack", redpack);
        bundle.putInt("id", kindListBean.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void setDefaultLocation() {
        // A location already known to UserManager is used as it is. Only when none exists is the
        // fixed default below stored first.
        if (UserManager.getInstance().getLocation() != null) {
            getData();
            return;
        }
        // A fixed fallback latitude and longitude, so the first request can run before the
        // location service reports back.
        BDLocation location = new BDLocation();
        location.setLatitude(34.274188);
        location.setLongitude(117.210044);
        UserManager.getInstance().setLocation(location);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaiduLocationEvent(BaiduLocationEvent event) {
        // Location updates are ignored while the fragment is paused.
        if (!isForeground) {
            return;
        }
        // The city label is set to a fixed string, whatever the event contains. The list then
        // reloads from page 1.
        tv_city.setText("徐州市");
        pageNo = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled and events unregistered here, so no reply or event can
        // reach the torn-down view.
        isForeground = false;
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        if (banner_1 != null) {
            banner_1.stopAutoPlay();
        }
        //三个对话框与视图一起创建,关闭仍在显示的对话框
        if (hotelDialog != null) {
            // All three dialogs are created together in onCreateView, so a non-null hotelDialog
            // means the other two exist as well. Each is dismissed in case it is still showing.
            guideBannerDialog.dismiss();
            dialog.dismiss();
            hotelDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Stops carousel auto-play and marks the fragment as background, so location and refresh
        // events are ignored until onResume.
        isForeground = false;
        if (banner_1 != null) {
            banner_1.stopAutoPlay();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Marks the fragment as foreground before restarting auto-play, so events delivered after
        // this point trigger requests again.
        isForeground = true;
        if (banner_1 != null) {
            banner_1.startAutoPlay();
        }
        super.onResume();
    }

    /**
     * Exposes the shared page counter to callers outside this class.
     */
    public int getPageNo() {
        return pageNo;
    }

    /**
     * Overwrites the shared page counter. The next getData call requests this page, and page 1
     * will clear the list when its reply arrives.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

}
