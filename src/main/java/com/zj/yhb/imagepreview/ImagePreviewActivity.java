/*
 * Shows a list of image URLs full screen in a swipeable pager and lets the user save the
 * long-pressed image to ConfigInfo.PIC_PATH. onCreate reads three intent extras: the URL list, a
 * 1-based start position and a cache flag. It passes them to ImagePreviewPagerAdapter and builds
 * the save/cancel dialog. A long press stores the page index in longClickPostion and opens the
 * dialog. Choosing save checks storage permissions and calls downloadData, which fetches the URL
 * at that index with OkGo and passes the written file to ImageUtils.refreshMediaStore. Tapping an
 * image or the back area closes the screen.
 */
package com.zj.yhb.imagepreview;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.config.ConfigInfo;
import com.zj.yhb.utils.ImageUtils;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 图片预览
 */

public class ImagePreviewActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener {


    private RelativeLayout rl_back;
    private TextView tv_number;
    /**
     * A 1-based page number from the "position" extra; it feeds the counter text and becomes a
     * pager index by subtracting one.
     */
    private int position=1;
    private NoScrollViewPager vp;
    private ImagePreviewPagerAdapter adapter;
    private List<String> imgList;
    /**
     * Passed to the adapter, where it picks the Picasso cache policy for every page.
     */
    private boolean isChache = true;
    MaterialDialog dialog;
    /**
     * Set by each long press and read later by the save path, so a download targets the image last
     * long-pressed, not necessarily the page now showing.
     */
    private int longClickPostion;
    /**
     * This array both builds the dialog list and is indexed by the selection callback, so the
     * order of its entries decides which index means save.
     */
    String[] dialogItems = {"保存", "取消"};
    /**
     * Replaced with a new callback on every downloadData call.
     */
    FileCallback fileCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these window calls
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_iamge_preview);
        initView();
        initEvent();
        initDialog();
        // Creates the save folder up front so it exists before any download writes into it.
        mkdirs();
    }


    private void initView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_number = (TextView) findViewById(R.id.tv_number);
        vp = (NoScrollViewPager) findViewById(R.id.vp);
        vp.setNoScroll(false);
        imgList = getIntent().getExtras().getStringArrayList("list");
        // Example: position 3 with five URLs shows "3/5" and opens pager index 2.
        position = getIntent().getExtras().getInt("position",0);
        isChache = getIntent().getExtras().getBoolean("isCache",true);
        tv_number.setText(position + "/" + imgList.size());
        adapter = new ImagePreviewPagerAdapter(this,imgList,isChache);
        adapter.setOnItemLongClickListener(new ImagePreviewPagerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, int position) {
                // The dialog field is read only when a long press happens, by which time onCreate
                // has already run initDialog, so building the dialog after the adapter works.
                longClickPostion = position;
                dialog.show();
            }
        });
        adapter.setOnItemClickListener(new ImagePreviewPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                finish();
            }
        });
        vp.setAdapter(adapter);
        // With a single image the pager already starts at index 0, so the jump is skipped.
        if (imgList.size() > 1) {
            vp.setCurrentItem(position - 1);
        }
    }

    private void initEvent() {
        vp.addOnPageChangeListener(this);
        rl_back.setOnClickListener(this);
    }
    private void initDialog(){
        dialog = new MaterialDialog.Builder(context).items(dialogItems)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        LogUtil.e(tag,"d=p=" + which);
                        // which is the index into dialogItems, the same array the dialog was built from.
                        // Renaming an item means these text checks must be changed to match.
                        if(dialogItems[which].equals("取消")){
                            dialog.dismiss();
                        }else if(dialogItems[which].equals("保存")){
                            // Saving from the dialog needs both read and write permission;
                            // downloadData checks write permission again on its own.
                            if(!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)){
                                ToastUtil.shortshow(context, "权限不足,请授予读写权限");
                                return;
                            }
                            // FileUtils.getFileName derives the saved file's name from the
                            // long-pressed URL.
                            downloadData(ConfigInfo.PIC_PATH,FileUtils.getFileName(imgList.get(longClickPostion)));
                            dialog.dismiss();
                        }
                    }
                })
                .build();
    }

    /**
     * Downloads the URL at longClickPostion into path/fileName. The URL is not a parameter, so
     * longClickPostion must be set first. A missing write permission, unmounted external storage
     * or an OkGo error each end with only a toast.
     */
    public void downloadData(String path,String fileName){
        if(!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            ToastUtil.shortshow(context, "请授予读写权限");
            return;
        }
        // 每次按本次的路径和文件名创建回调
        fileCallBack = new FileCallback(path, fileName) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                LogUtil.e(tag,"progress=" + progress);
            }

            @Override
            public void onSuccess(Response<File> response) {
                ToastUtil.shortshow(context,"保存成功,路径:"+ ConfigInfo.PIC_PATH);
                File file = response.body();
                ImageUtils.refreshMediaStore(context,file);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                ToastUtil.shortshow(context,"保存失败");
                super.onError(response);
            }
        };
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            // The request is tagged with this activity so OkGo can cancel it by that tag.
            OkGo.<File>get(imgList.get(longClickPostion)).tag(this)
                    .execute(fileCallBack);
        }else{
            ToastUtil.shortshow(context,"存储器异常");
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Java adds left to right, so position + 1 is summed as numbers before joining the text:
        // page index 2 of 5 shows "3/5".
        tv_number.setText(position + 1 + "/" + imgList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Creates ConfigInfo.PIC_PATH with any missing parent folders; nothing happens if it already
     * exists, and the mkdirs result is not checked.
     */
    public void mkdirs(){
        File file = new File(ConfigInfo.PIC_PATH);
        if(!file.exists()){
            file.mkdirs();
        }
    }
}
