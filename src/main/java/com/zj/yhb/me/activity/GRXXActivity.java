/*
 * Shows and edits the signed-in user's profile. On create it loads the profile from the server,
 * fills the avatar, address, nickname, signature and birthday views, and resolves the saved
 * address names to an area code on a background thread. Tapping the avatar opens a bottom dialog
 * that leads to a camera-and-crop flow or a gallery pick; the chosen file is shown at once, then
 * compressed and uploaded on its own. Tapping the address opens a picker that replaces the area
 * code. The title bar's right button validates the fields and posts them as query parameters,
 * closing the screen on success.
 */
package com.zj.yhb.me.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.compressimage.compress.CompressCallBack;
import com.satsna.compressimage.compress.CompressHelper;
import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;
import com.zj.yhb.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class GRXXActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.iv_grxx_head)
    CircleImageView iv_grxx_head;
    @BindView(R.id.iv_tx)
    CircleImageView iv_tx;
    @BindView(R.id.et_nc)
    EditText et_nc;
    @BindView(R.id.et_site)
    TextView et_site;
    @BindView(R.id.et_qm)
    EditText et_qm;
    @BindView(R.id.et_birthday)
    EditText et_birthday;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Set just before compression starts and cleared in both upload callbacks, so an image chosen
     * while another is still in flight is shown in the avatar view but only gets a toast instead
     * of an upload.
     */
    boolean isUploading = false;
    /**
     * Province, city and county names from the last picker selection, in that order; used only to
     * build the displayed address text.
     */
    String[] address = new String[3];
    /**
     * Area ids joined as province-city-county, written either by the address picker on the UI
     * thread or by getAreaCode's worker thread, and read by checkData and uploadData on the UI
     * thread; volatile so the worker's write is seen there. Stays null until one of them succeeds,
     * and while it is null saving is blocked.
     */
    volatile String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grxx);
        // Binding must come before init, which sets listeners on the bound title bar.
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white, true);
        init();
        // The dialog is built up front so the avatar click handler can show it directly.
        initDialog();
        getData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadData();
            }
        });
    }


    /**
     * Created on the first getData call and reused for any later request.
     */
    StringCallback userCallBack;

    /**
     * Posts the token to the user endpoint and, on success, fills every profile view from the
     * response's data object; when onResult returns true the callback stops before any view is
     * touched.
     */
    private void getData() {
        if (userCallBack == null) {
            userCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String res = response.body();
                    LogUtil.e(tag, res);
                    JSONObject jsonObject = JSON.parseObject(res);
                    if (onResult(jsonObject)) return;
                    JSONObject data = jsonObject.getJSONObject("data");
                    String photo = data.getString("photo");
                    // The photo value is appended to a fixed base path to form the image URL; the
                    // placeholder shows while loading and the error image if loading fails.
                    Picasso.get().load("http://203.0.113.1:8080/FTP/user/" + photo).placeholder(PicassoUtil.placeholder).error(PicassoUtil.error).into(iv_tx);
                    String province = data.getString("province");
                    String city = data.getString("city");
                    String district = data.getString("district");

                    // Returns at once because the lookup runs on a worker thread, so areaCode may
                    // still be null when the text below is set, and a failed lookup clears that
                    // text again.
                    getAreaCode(province, city, district);
                    // Shown as the three names joined by single spaces, e.g. province A, city B
                    // and district C give "A B C".
                    et_site.setText(province + " " + city + " " + district);
                    String nick = data.getString("nickname");
                    // Both branches set the text; only a non-empty value moves the cursor to its
                    // end, because length() would fail on a null value. Signature and birthday
                    // below follow the same pattern.
                    if (StringUtil.isEmpty(nick)) {
                        et_nc.setText(nick);
                    } else {
                        et_nc.setText(nick);
                        et_nc.setSelection(nick.length());
                    }

                    String signature = data.getString("signature");
                    if (StringUtil.isEmpty(signature)) {
                        et_qm.setText(signature);
                    } else {
                        et_qm.setText(signature);
                        et_qm.setSelection(signature.length());
                    }

                    // The birthday is read from the yearmonth field and sent back under the same
                    // name in uploadData.
                    String birthday = data.getString("yearmonth");
                    if (StringUtil.isEmpty(birthday)) {
                        et_birthday.setText(birthday);
                    } else {
                        et_birthday.setText(birthday);
                        et_birthday.setSelection(birthday.length());
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The token travels as a query parameter; tagging with the activity lets its requests be
        // cancelled together by that tag.
        String url = "http://203.0.113.1:8081/api/us/v1/getUser" + "?token=" + UserManager.getInstance().getToken();
        OkGo.<String>post(url)
                .tag(this)
                .execute(userCallBack);
    }

    /**
     * Reached through GRXXActivity_ViewBinding, which wraps both views in debouncing click
     * listeners.
     */
    @OnClick({R.id.iv_grxx_head, R.id.et_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_grxx_head:
                customDialog.show();
                break;
            case R.id.et_site:
                onAddressPicker();
                break;
        }
    }

    /**
     * Avatar-source dialog built once by initDialog; it must exist before onClick can show it.
     */
    Dialog customDialog;
    View customDialogView;

    /**
     * Inflates the avatar-source layout, routes its three buttons through one shared listener, and
     * pins the dialog window to the bottom edge with no vertical offset.
     */
    private void initDialog() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dispose1:
                        customDialog.dismiss();
                        break;
                    // Camera and gallery are launched before the dialog is dismissed; the cancel
                    // button only dismisses.
                    case R.id.camera:
                        showCamera();
                        customDialog.dismiss();
                        break;
                    case R.id.select:
                        openGallery();
                        customDialog.dismiss();
                        break;
                }
            }
        };
        customDialogView = getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
        dispose1 = customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(clickListener);
        camera = customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(clickListener);
        select = customDialogView.findViewById(R.id.select);
        select.setOnClickListener(clickListener);
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Width is the full display width in pixels, so the dialog spans the screen horizontally.
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        lp.y = 0;
        customDialog.getWindow().setAttributes(lp);
    }

    TextView dispose1;
    TextView camera;
    TextView select;

    /**
     * Checks the camera permission, then both storage permissions, and stops with a toast at the
     * first check that fails; only when all three are held does it open the camera through
     * SimpleRxGalleryFinal with a crop step whose listener receives the result.
     */
    public void showCamera() {
        if (!EasyPermissions.hasPermissions(context, "android.permission.CAMERA")) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }
        String[] writeAndRead = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (!EasyPermissions.hasPermissions(context, writeAndRead)) {
            ToastUtil.shortshow(context, "未授予读写权限");
            return;
        }
        SimpleRxGalleryFinal.get()
                .init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
                    @Override
                    public Activity getSimpleActivity() {
                        return GRXXActivity.this;
                    }

                    @Override
                    public void onCropCancel() {
                        LogUtil.e(context, "裁剪被取消");
                    }

                    @Override
                    public void onCropSuccess(@Nullable Uri resultUri) {
                        String path = resultUri.getPath();
                        // An empty path leaves imgPath at its previous value, and showImg then
                        // displays and uploads that earlier file.
                        if (!TextUtils.isEmpty(path)) {
                            imgPath = path;
                        }
                        showImg();
                    }

                    @Override
                    public void onCropError(@NonNull String errorMsg) {
                        ToastUtil.shortshow(context, "erooro=" + errorMsg);
                    }
                })
                .openCamera();
    }

    /**
     * Opens the gallery picker; when it reports a result, the loop leaves imgPath at the last path
     * in the result list before showImg runs.
     */
    private void openGallery() {
        RxGalleryFinalApi
                .openMultiSelectImage(this, 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        List<MediaBean> list = imageMultipleResultEvent.getResult();
                        for (MediaBean mediaBean : list) {
                            imgPath = mediaBean.getOriginalPath();
                        }
                        showImg();
                    }
                });
    }

    /**
     * Path of the most recently chosen or cropped image, set by the camera and gallery callbacks
     * just before showImg reads it.
     */
    private String imgPath;

    /**
     * Shows the local file in the avatar view right away, whatever the upload's outcome.
     */
    private void showImg() {
        File file = new File(imgPath);
        Picasso.get().load(file).placeholder(PicassoUtil.placeholder)
                .error(PicassoUtil.error).into(iv_tx);
        uploadHeadImg(file);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to SimpleRxGalleryFinal so the camera and crop screens opened
        // by showCamera can report back to its listener.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared upload callback, created once; both of its paths clear isUploading so the next image
     * can be sent.
     */
    StringCallback callBack;

    private void uploadHeadImg(File file) {
        if (isUploading) {
            ToastUtil.shortshow(context, "上传中...");
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUploading = false;
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "http://203.0.113.1:8081/api/us/v1/updatePhoto" + "?token=" + UserManager.getInstance().getToken();
        HttpParams params = new HttpParams();
        // Raised before compression, so the busy guard also covers the time spent compressing.
        isUploading = true;
        // Upload the compressed image, or the original file if compression fails
        CompressHelper.getDefault(file.getAbsolutePath(), new CompressCallBack() {
            @Override
            public void onFinish(List<File> files) {
                // Only the first compressed file is sent, as the fileName file parameter.
                params.put("fileName", files.get(0));
                // Inside the compress callback, this refers to that callback object, so the
                // request is tagged with it rather than with the activity.
                OkGo.<String>post(url)
                        .tag(this)
                        .params(params)
                        .execute(callBack);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                params.put("fileName", file);
                OkGo.<String>post(url)
                        .tag(this)
                        .params(params)
                        .execute(callBack);
            }
        });
    }

    /**
     * Checks the fields in a fixed order (nickname, address, signature, birthday) and shows a
     * toast for the first empty one only, returning false; the phone field is not checked. The
     * address counts as missing when its text is empty or no area code is set, e.g. text loaded
     * from the server while getAreaCode is still running.
     */
    public boolean checkData() {
        if (StringUtil.isEmpty(et_nc.getText().toString())) {
            ToastUtil.shortshow(context, "请添加您的昵称");
            return false;
        } else if (StringUtil.isEmpty(et_site.getText().toString()) || areaCode == null) {
            ToastUtil.shortshow(context, "请添加您的地址");
            return false;
        } else if (StringUtil.isEmpty(et_qm.getText().toString())) {
            ToastUtil.shortshow(context, "请添加您的签名");
            return false;
        } else if (StringUtil.isEmpty(et_birthday.getText().toString())) {
            ToastUtil.shortshow(context, "请添加您的生日日期");
            return false;
        }
        return true;
    }

    /**
     * Created once and reused; a successful save closes the screen.
     */
    StringCallback updateCallBack;

    /**
     * Validation runs after the callback is created, so a failed check simply returns without any
     * request.
     */
    private void uploadData() {
        if (updateCallBack == null) {
            updateCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String res = response.body();
                    LogUtil.e(tag, res);
                    JSONObject jsonObject = JSON.parseObject(res);
                    // If onResult returns true, the success toast and finish are skipped.
                    if (onResult(jsonObject, true)) return;
                    ToastUtil.shortshow(context, "提交成功");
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
        if (!checkData()) return;
        String token = UserManager.getInstance().getToken();
        String nick = et_nc.getText().toString();
        String signature = et_qm.getText().toString();
        String phone = et_phone.getText().toString();
        String birthday = et_birthday.getText().toString();
        // User-typed values go through Uri.encode so spaces and symbols survive in the query;
        // areaCode and token are inserted as they are.
        String url = "http://203.0.113.1:8081/api/us/v1/updateUser?" + "address=" + areaCode + "&token=" + token + "&nickname=" + Uri.encode(nick) + "&phone=" + Uri.encode(phone) + "&signature=" + Uri.encode(signature) + "&yearmonth=" + Uri.encode(birthday);
        // Masks the token by replacing the exact &token= segment built above with asterisks before
        // logging.
        LogUtil.e(tag, "url=" + url.replace("&token=" + token, "&token=***"));
        OkGo.<String>post(url)
                .tag(this)
                .execute(updateCallBack);

    }

    /**
     * Shows a province, city and county picker with none of the three levels hidden. A pick
     * overwrites address, areaCode and the displayed text, while a load failure only shows a toast
     * and leaves the old values.
     */
    public void onAddressPicker() {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);

                task.setCallback(new AddressPickTask.Callback() {

                    @Override
                    public void onAddressInitFailed() {
                        ToastUtil.shortshow(context, "数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        address[0] = province.getAreaName();
                        address[1] = city.getAreaName();
                        address[2] = county.getAreaName();

                        // Ids joined with dashes, e.g. ids 1, 11 and 111 give "1-11-111", the same
                        // format getAreaCode builds.
                        areaCode = province.getAreaId() + "-" + city.getAreaId() + "-" + county.getAreaId();
                        LogUtil.e(tag, address[0] + " " + address[1] + " " + address[2]);
                        et_site.setText(address[0] + " " + address[1] + " " + address[2]);
                    }

                });
        //Default data
        task.execute("江苏省", "徐州市", "鼓楼区");
    }

    /**
     * 获取区域Code
     *
     * @param provinceStr
     * @param cityStr
     * @param countyStr
     */
    private void getAreaCode(final String provinceStr, final String cityStr, final String countyStr) {
        // Looks up the three names off the UI thread. If all three are found, areaCode is set from
        // their ids; if any is missing, the address text is cleared so checkData asks the user to
        // pick an address. The view is touched only through runOnUiThread because this code runs
        // on a plain Thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, Area> map =
                        AdressUtil.getAdress(context, provinceStr, cityStr, countyStr);
                if (map.get("province") != null && map.get("city") != null && map.get("county") != null) {
                    areaCode = map.get("province").getAreaId() + "-" + map.get("city").getAreaId() + "-"
                            + map.get("county").getAreaId();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            et_site.setText("");
                        }
                    });
                }
            }
        }).start();
    }
}
