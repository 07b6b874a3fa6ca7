/*
 * Shows a dialog holding an image banner as soon as the activity is created. The dialog is
 * inflated and sized first, then the banner found inside it gets a Picasso-based image loader and
 * a click toast. Three fixed BannerInfo entries are then loaded into it. The dialog closes through
 * its close icon.
 */
package com.zj.yhb.test.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.home.beans.BannerInfo;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class Test2Activity extends BaseActivity {
    private Banner hotelBanner;
    private Dialog hotelDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        ButterKnife.bind(this);
        // Must run first: hotelBanner is found in the dialog's layout, so initHotelBanner and
        // setHotelBannerData would hit a null field if called earlier.
        initHotelBannerDialog();
        initHotelBanner();
        setHotelBannerData();
        // Shown only after the banner has its data, so the dialog opens with its images already
        // queued.
        hotelDialog.show();

    }




// ==============HotelBannerDialog========
    private void initHotelBannerDialog(){
        View.OnClickListener clickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.iv_dialog_close:
                        hotelDialog.dismiss();
                        break;

                }
            }
        };
        // Inflated with no parent, so the dialog's setContentView decides the layout's final size.
        View view= LayoutInflater.from(context).inflate(R.layout.layout_dialog_banner,null);
        hotelBanner=view.findViewById(R.id.banner_dialog);
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(clickListener);
        hotelDialog=new Dialog(context,R.style.dialog_transparent_close_true);
        hotelDialog.setContentView(view);
        // Dialog size follows the screen: on a 1080x1920 screen, 0.85 and 0.55 give 918 x 1056
        // pixels, with the casts dropping fractions.
        WindowManager.LayoutParams layoutParams=hotelDialog.getWindow().getAttributes();
        layoutParams.width=(int)(ScreenUtils.getScreenWidth()*0.85);
        layoutParams.height=(int)(ScreenUtils.getScreenHeight()*0.55);
    }
    private void initHotelBanner(){
        ImageLoader imageLoader =new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Only BannerInfo items are loaded; any other path type leaves the ImageView
                // unchanged.
                if(path instanceof BannerInfo){
                    BannerInfo bannerInfo=(BannerInfo)path;
                    // The activity's tag groups these Picasso requests; a failed load shows the
                    // same placeholder as the loading state.
                    Picasso.get().load(bannerInfo.getImgUrl()).tag(tag)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.placeholder)
                            .into(imageView);
                }
            }
        };
        hotelBanner.setImageLoader(imageLoader);
        OnBannerListener onBannerListener=new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position is the index of the clicked image in the list passed to update, 0 to 2
                // for the data below.
                ToastUtil.shortshow(context,"点击图片位置:"+position);
            }
        };
        hotelBanner.setOnBannerListener(onBannerListener);
    }
    private void setHotelBannerData(){
        List<BannerInfo> datas=new ArrayList<>();
        BannerInfo bannerInfo=new BannerInfo();
        bannerInfo.setImgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1584966288183&di=366169521021395a8268453f8ef5f6e4&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201801%2F31%2F20180131224449_LneHj.thumb.700_0.jpeg");
        datas.add(bannerInfo);
        bannerInfo=new BannerInfo();
        bannerInfo.setImgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1584966104524&di=41ebcd1ebd9010ec372feed410898274&imgtype=0&src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20200208%2F451d6281c5994f2a8478ff8766843afe.jpeg");
        datas.add(bannerInfo);
        bannerInfo=new BannerInfo();
        bannerInfo.setImgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1584966155217&di=de51d99122f93143e5a46e24df62eddf&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201803%2F26%2F20180326224346_an43E.jpeg");
        datas.add(bannerInfo);
        // update gives the banner this list of three images as its data.
        hotelBanner.update(datas);
    }



}
