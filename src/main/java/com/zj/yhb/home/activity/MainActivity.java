/*
 * Hosts a four-tab main screen (home, coupons, orders and a personal "me" tab) in the content
 * frame. Tabs switch on bottom-bar taps, on incoming intents carrying a "code" extra, and through
 * swithToCouponsFragment, while changeBottomColor keeps the bar's highlighting in step. Each start
 * requests camera, phone-state, location and storage permissions through PermissionsDispatcher and
 * starts the location service once they are granted. onCreate also builds the upgrade dialogs and
 * posts a version check, which may force a download, show a prompt once per server version, or do
 * nothing. A downloaded package must match this app's package name and signatures before it goes
 * to the system installer and the process exits.
 */
package com.zj.yhb.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zj.yhb.R;
import com.zj.yhb.baiduditu.BaiduLocationService;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.config.ConfigInfo;
import com.zj.yhb.home.fragment.HomeFragment;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.activity.VerificationCodeActivity;
import com.zj.yhb.me.fragment.MeFragment;
import com.zj.yhb.orders.fragment.OrdersFragment;
import com.zj.yhb.second.fragment.CouponsFragment;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.EasyPermissions;

@RuntimePermissions
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private LayoutInflater inflater;
    private FrameLayout content;
    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.iv_coupons)
    ImageView iv_coupons;
    @BindView(R.id.iv_orders)
    ImageView iv_orders;
    @BindView(R.id.iv_fourth)
    ImageView iv_fourth;
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.tv_coupons)
    TextView tv_coupons;
    @BindView(R.id.tv_orders)
    TextView tv_orders;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;
    private HomeFragment homeFragment;
    private CouponsFragment couponsFragment;
    private OrdersFragment ordersFragment;
    private MeFragment meFragment;
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.ll_coupons)
    LinearLayout ll_coupons;
    @BindView(R.id.ll_orders)
    LinearLayout ll_orders;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    private boolean isFront = false;
    /**
     * Determinate progress dialog shown while the package downloads; its content text is also used
     * to report success or failure.
     */
    private MaterialDialog dialogDownload;
    /**
     * Optional-upgrade prompt whose upgrade button starts the same download path used by a forced
     * upgrade.
     */
    private Dialog upgradeAppDialog;
    /**
     * Explanation text inside the upgrade prompt; it is filled from the server's updateMessage
     * when that message is non-empty.
     */
    private TextView tv_explain;
    /**
     * Retry/cancel dialog for any failed download; retry re-runs checkVersion, and cancel exits
     * the app.
     */
    private MaterialDialog failDialog;
    /**
     * Created on the first check and reused by every retry, so any change to it affects all later
     * checks.
     */
    private StringCallback stringCallback;//版本检查
    FileCallback fileCallBack;//版本下载
    private View v_Parent_Cover;


    /**
     * Order matters here: ButterKnife must bind before initFragment touches tv_first and iv_first,
     * and initDialog must run before checkVersion because the version callback writes to
     * tv_explain and shows the dialogs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        initFragment(savedInstanceState);
        initDialog();
        checkVersion();
    }


    private void initView() {
        inflater = getLayoutInflater();
        content = (FrameLayout) findViewById(R.id.content);
        v_Parent_Cover = findViewById(R.id.v_Parent_Cover);
    }


    /**
     * The orders tab is guarded by login: a logged-out tap opens the verification screen and
     * returns, so neither the fragment nor the bar highlight changes. The "me" tab always
     * switches, but it loads data only for a logged-in user and otherwise also opens the
     * verification screen.
     */
    @Override
    @OnClick({R.id.ll_first, R.id.ll_coupons,
            R.id.ll_orders, R.id.ll_fourth})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_first: {
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                switchFragment(R.id.content, homeFragment);
                changeBottomColor(ll_first);
                break;
            }
            case R.id.ll_coupons: {
                if (couponsFragment == null) {
                    couponsFragment = new CouponsFragment();
                }
                switchFragment(R.id.content, couponsFragment);
                changeBottomColor(ll_coupons);
                break;
            }
            case R.id.ll_orders: {
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtil.shortshow(context, "您还没有登录,请先登录");
                    startActivity(VerificationCodeActivity.class);
                    return;
                }
                if (ordersFragment == null) {
                    ordersFragment = new OrdersFragment();
                }
                switchFragment(R.id.content, ordersFragment);
                changeBottomColor(ll_orders);
                break;
            }
            case R.id.ll_fourth: {
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                if (!UserManager.getInstance().isLogin()) {
                    startActivity(VerificationCodeActivity.class);
                    ToastUtil.shortshow(context, "您还没有登录,请先登录");
                } else {
                    meFragment.getData();
                }
                switchFragment(R.id.content, meFragment);
                changeBottomColor(ll_fourth);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The request runs on every start, not only the first, so permissions are rechecked each time
     * the activity returns to the foreground. It is posted 500 ms later on a bottom-bar view, so
     * it runs on the UI thread after the view is ready. When everything is already granted, the
     * generated dispatcher calls onRequestPermissions directly.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ll_first.postDelayed(new Runnable() {
            @Override
            public void run() {
                //先做初次检查,若系统版本为M则申请权限,若权限已申请并通过则开启定位服务,若未申请或未通过权限则禁止服务,若系统版本小于M则直接开启定位服务
                MainActivityPermissionsDispatcher.onRequestPermissionsWithPermissionCheck(MainActivity.this);
            }
        }, 500);
    }

    /**
     * Only intents delivered to an already running instance are routed here; onCreate does not
     * pass its launching intent to getCode.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getCode(intent);
    }

    /**
     * A missing intent, missing extras, a missing "code" (read as -1) or any code other than 1 or
     * 2 leaves the screen unchanged. Code 1 opens orders and hands it the whole extras bundle as
     * arguments. Code 2 returns to home and reloads it from page 1.
     */
    private void getCode(@NonNull Intent intent) {
        Bundle arguments = intent == null ? null : intent.getExtras();
        if (arguments == null) {
            return;
        }
        int code = arguments.getInt("code", -1);
        if (code == -1)
            return;
        switch (code) {
            case 1: {
                if (ordersFragment == null) {
                    ordersFragment = new OrdersFragment();
                }
                ordersFragment.setArguments(arguments);
                switchFragment(R.id.content, ordersFragment);
                changeBottomColor(ll_orders);
                return;
            }
            case 2: {
//                切换到首页
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                LogUtil.e(tag, "切换到首页");
                switchFragment(R.id.content, homeFragment);
                changeBottomColor(ll_first);
                homeFragment.setPageNo(1);
                homeFragment.getData();
                return;
            }
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragment(Bundle savedInstanceState) {
        // After recreation, fragments that the FragmentManager restored are picked up by tag, so
        // new copies are not stacked on top of them. A tag that is not found leaves that field
        // null, and the tab handlers then create the fragment lazily.
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentByTag("HomeFragment") != null) {
                homeFragment = (HomeFragment) getSupportFragmentManager()
                        .findFragmentByTag("HomeFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("CouponsFragment") != null) {
                couponsFragment = (CouponsFragment) getSupportFragmentManager()
                        .findFragmentByTag("CouponsFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("OrdersFragment") != null) {
                ordersFragment = (OrdersFragment) getSupportFragmentManager()
                        .findFragmentByTag("OrdersFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("MeFragment") != null) {
                meFragment = (MeFragment) getSupportFragmentManager()
                        .findFragmentByTag("MeFragment");
            }
        } else {
            homeFragment = new HomeFragment();
            couponsFragment = new CouponsFragment();
            ordersFragment = new OrdersFragment();
            meFragment = new MeFragment();
        }
        // Home is always the first tab shown. Its highlight is set here with orange_1 instead of
        // through changeBottomColor, which uses yellow_light.
        switchFragment(R.id.content, homeFragment);
        tv_first.setTextColor(getResources().getColor(R.color.orange_1));
        iv_first.setImageResource(R.mipmap.icon_1_sy_pre);
        initSystemBar(true, false);
    }

    /**
     * Each branch sets all four icons and all four labels, so exactly one tab looks selected
     * afterwards. A view whose id matches none of the four tabs leaves the bar as it was.
     */
    public void changeBottomColor(View view) {
        switch (view.getId()) {
            case R.id.ll_fourth: {
                iv_coupons.setImageResource(R.mipmap.icon_2_yhq);
                iv_orders.setImageResource(R.mipmap.icon_3_dd);
                iv_fourth.setImageResource(R.mipmap.icon_4_pre_wd);
                iv_first.setImageResource(R.mipmap.icon_1_sy);
                tv_fourth.setTextColor(getResources().getColor(R.color.yellow_light));
                tv_first.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_coupons.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_orders.setTextColor(getResources().getColor(R.color.text_color_black));
                return;
            }
            case R.id.ll_first: {
                iv_first.setImageResource(R.mipmap.icon_1_sy_pre);
                iv_coupons.setImageResource(R.mipmap.icon_2_yhq);
                iv_orders.setImageResource(R.mipmap.icon_3_dd);
                iv_fourth.setImageResource(R.mipmap.icon_4_wd);
                tv_first.setTextColor(getResources().getColor(R.color.yellow_light));
                tv_coupons.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_orders.setTextColor(getResources().getColor(R.color.text_color_black));
                return;

            }
            case R.id.ll_coupons: {
                iv_first.setImageResource(R.mipmap.icon_1_sy);
                iv_coupons.setImageResource(R.mipmap.icon_2_pre_yhq);
                iv_orders.setImageResource(R.mipmap.icon_3_dd);
                iv_fourth.setImageResource(R.mipmap.icon_4_wd);
                tv_first.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_coupons.setTextColor(getResources().getColor(R.color.yellow_light));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_orders.setTextColor(getResources().getColor(R.color.text_color_black));
                return;

            }

            case R.id.ll_orders: {
                iv_coupons.setImageResource(R.mipmap.icon_2_yhq);
                iv_orders.setImageResource(R.mipmap.icon_3_dd_pre);
                iv_fourth.setImageResource(R.mipmap.icon_4_wd);
                iv_first.setImageResource(R.mipmap.icon_1_sy);
                tv_orders.setTextColor(getResources().getColor(R.color.yellow_light));
                tv_coupons.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_first.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_black));
                return;
            }
        }
    }

//    权限检查

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The call is forwarded to the generated dispatcher, which routes the result to
        // onRequestPermissions, OnPermissionDenied or OnNeverAskAgain.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(MainActivity.this, requestCode, grantResults);
    }

    /**
     * The method runs only when all five permissions are held, either right away or after the user
     * grants them.
     */
    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    public void onRequestPermissions() {
        LogUtil.e(tag, "授权成功");
        //权限申请成功,开启定位服务
        startService(new Intent(this, BaiduLocationService.class));
    }

    @OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    void OnPermissionDenied() {
        // Shown when the user declines at least one of the permissions; it only informs the user
        // and does not ask again.
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_title)
                .content(R.string.permission_denied_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    void OnNeverAskAgain() {
        // Shown when the user has chosen not to be asked again, so later starts cannot show the
        // system prompt for those permissions.
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_never_ask_title)
                .content(R.string.permission_never_ask_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @OnShowRationale({Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    void showRationaleForPermission(final PermissionRequest request) {
        showRationaleDialog(request);
    }

    /**
     * autoDismiss(false) together with cancelable(false) forces an explicit choice. "Agree" calls
     * proceed, which shows the system prompt, while "Refuse" calls cancel, which leads to the
     * denied handler.
     */
    public void showRationaleDialog(final PermissionRequest request) {
        new MaterialDialog.Builder(context)
                .title(R.string.permission_request_title)
                .content(R.string.permission_request_content)
                .autoDismiss(false)
                .cancelable(false)
                .positiveText("同意")
                .negativeText("拒绝")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (DialogAction.POSITIVE == which) {
                            dialog.dismiss();
                            request.proceed();
                        } else {
                            dialog.dismiss();
                            request.cancel();
                        }
                    }
                }).show();
    }

    /**
     * Lets code outside the bottom bar switch to the coupons tab, with the same lazy creation and
     * highlighting as a tap.
     */
    public void swithToCouponsFragment() {
        if (couponsFragment == null) {
            couponsFragment = new CouponsFragment();
        }
        switchFragment(R.id.content, couponsFragment);
        changeBottomColor(ll_coupons);
    }


    //下载app,并安装更新

    //创建对话框
    private void initDialog() {
        // This swallows the first back press (repeat count 0) on the download and failure dialogs,
        // so they cannot be closed with back and the user must use their buttons. Repeated key
        // events return false and get the default handling.
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        };


        // The upgrade button hides the prompt, shows the progress dialog and starts the download.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bt_upgrade:
                        upgradeAppDialog.dismiss();
                        dialogDownload.show();
                        downloadData();
                        break;

                    default:

                        break;
                }

            }
        };
        View upgradeAppView = getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_app, null);
        upgradeAppView.findViewById(R.id.bt_upgrade).setOnClickListener(onClickListener);
        tv_explain = (TextView) upgradeAppView.findViewById(R.id.tv_explain);
        upgradeAppDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        upgradeAppDialog.setContentView(upgradeAppView);
        WindowManager.LayoutParams params = upgradeAppDialog.getWindow().getAttributes();
        // The prompt is sized to 80% of the screen width, for example 1080 px gives (int)(1080 ×
        // 0.8) = 864 px, and its height wraps its content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The progress bar is determinate with a maximum of 100, matching the percent computed in
        // downloadProgress. autoDismiss(false) keeps the dialog open when its only button is
        // pressed, and that button just shows a toast.
        dialogDownload = new MaterialDialog.Builder(context)
                .title("更新")
                .content("更新中,请稍等...")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, true)
                .positiveText("确定")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            ToastUtil.shortshow(context, "更新中,请稍等");
                        }
                    }
                }).build();
        // Both buttons dismiss the dialog first. Retry runs the whole check again, which deletes
        // app.apk and queries the server, and does not just restart the download.
        failDialog = new MaterialDialog.Builder(context)
                .title("失败")
                .content("亲,失败了......")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("重试")
                .negativeText("取消")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            checkVersion();
                        } else {
                            exitApp();
                        }
                    }
                }).build();
        dialogDownload.setOnKeyListener(onKeyListener);
        failDialog.setOnKeyListener(onKeyListener);
    }

    //执行更新检查
    public void checkVersion() {
        //每次检查更新都将之前下载的apk版本删除
        final File oldApk = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");
        if (oldApk.exists()) {
            oldApk.delete();
        }
        // The callback is created lazily once and reused by each retry from failDialog.
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // A body that does not parse to a JSON object, or a response with no "data"
                    // object, ends without any dialog.
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (jsonObject == null)
                        return;
                    // If the installed package lookup fails, the version stays 1, so any server
                    // version above 1 counts as newer.
                    int currentVersionCode = 1;   // 版本号
                    try {
                        // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
                        currentVersionCode = context.getPackageManager().
                                getPackageInfo(context.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch", e.getMessage());
                        e.printStackTrace();
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null)
                        return;
                    // A true stopUpgrade flag ends handling before the message or the version is
                    // read; a missing flag reads as false.
                    boolean stopUpgrade = data.getBooleanValue("stopUpgrade");
                    if (stopUpgrade) {
                        LogUtil.e(tag, "停止更新");
                        return;
                    }
                    int serverVersionCode = data.getIntValue("versionCode");//服务器返回的版本号
                    String updateMessage = data.getString("updateMessage");
                    // The explanation is set before the version comparison, so it is filled even
                    // when no prompt follows.
                    if (!StringUtil.isEmpty(updateMessage)) {
                        tv_explain.setText(updateMessage);
                    }
                    // Example: installed version 5 and server version 6 take the upgrade path,
                    // while server version 5 or lower does nothing.
                    if (serverVersionCode > currentVersionCode) {
                        boolean forceUpgrade = data.getBooleanValue("forceUpgrade");
                        if (forceUpgrade) {
                            //有apk更新版本,强制更新并显示对话框
                            dialogDownload.show();
                            downloadData();
                        } else {
                            //只提示一次升级
                            boolean isUpgrade = sp.getBoolean("version_" + serverVersionCode, false);
                            if (!isUpgrade) {
                                upgradeAppDialog.show();
                                sp.edit().putBoolean("version_" + serverVersionCode, true).commit();
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Failure only logs here; no dialog is shown, so the user can keep using the
                    // app.
                    LogUtil.e(context, "enter onFailure");
                    super.onError(response);
                }
            };
        }
        OkGo.<String>post("http://203.0.113.10:8081/android/busVersionInfo?sign=2")  //
                .tag(this)  //
                .execute(stringCallback);
    }

    //app更新
    public void downloadData() {
        //需要读写权限
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            dialogDownload.dismiss();
            failDialog.setContent("下载失败,请授予读写权限");
            failDialog.show();
            return;
        }
        // Like the version callback, this is built once and reused by later downloads, writing to
        // app.apk in DOWNLOAD_PATH.
        if (fileCallBack == null) {
            fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH, "app.apk") {
                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    dialogDownload.setContent("下载中,请稍后...");

                    LogUtil.e(tag, "progress=" + progress);
                    // fraction runs from 0.0 to 1.0, so a value of 0.42 shows as 42 on the
                    // 100-step bar.
                    dialogDownload.setProgress((int) (progress.fraction * 100));
                }

                @Override
                public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                    File file = response.body();
                    // A missing file, or one that fails the package-name or signature comparison,
                    // is deleted and reported through the same dialogs as a network error.
                    if (file == null || !isSignedAsThisApp(file)) {
                        if (file != null) {
                            file.delete();
                        }
                        ToastUtil.shortshow(context, "下载失败");
                        dialogDownload.setContent("下载失败");
                        dialogDownload.dismiss();
                        failDialog.setContent("下载失败...");
                        failDialog.show();
                        return;
                    }
                    ToastUtil.shortshow(context, "下载成功");
                    dialogDownload.setContent("下载成功");
                    dialogDownload.dismiss();
                    final Uri uri;
                    final Intent intent = new Intent();
                    //适配android 7.0
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0
                        uri = FileProvider.getUriForFile(context, "com.zj.yhb.fileProvider", file);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    // NEW_TASK lets the installer run on its own after this process is ended just
                    // below.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(uri,
                            "application/vnd.android.package-archive");
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                    // The process is ended right after handing off to the installer, so the update
                    // replaces a stopped app.
                    exitApp();

                }

                @Override
                public void onError(com.lzy.okgo.model.Response<File> response) {
                    LogUtil.e("下载失败");
                    ToastUtil.shortshow(context, "下载失败");
                    dialogDownload.setContent("下载失败");
                    dialogDownload.dismiss();
                    failDialog.setContent("下载失败...");
                    failDialog.show();
                    super.onError(response);
                }
            };
        }

        // The download only starts when external storage is mounted; otherwise a toast is shown and
        // the download dialog is closed.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            OkGo.<File>post("http://203.0.113.10:8080/FTP/android/user/优惠家.apk")
                    .tag(this)
                    .execute(fileCallBack);

        } else {
            ToastUtil.shortshow(context, "存储器异常");
            dialogDownload.dismiss();
        }
    }

    /**
     * The archive must declare this app's package name and at least one signature. Both signature
     * arrays are compared as sets, so order is ignored. For example, an archive with the same
     * single signature as the installed app returns true, while any extra, missing or different
     * signature returns false. A failed lookup of the installed package also returns false.
     */
    private boolean isSignedAsThisApp(File apk) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The location service started after permission approval is stopped first. The activity then
     * finishes and the whole process is terminated, so no other screens survive.
     */
    private void exitApp() {
        stopService(new Intent(this, BaiduLocationService.class));
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Time in milliseconds of the last back release that showed the exit hint; 0 makes the first
     * press always show it.
     */
    private long firstTime = 0;

    /**
     * Two back releases within 2000 ms finish the activity. Example: a press at 10,000 ms shows
     * the toast and stores that time. A press at 11,500 ms (difference 1,500) finishes the
     * activity, while one at 12,500 ms (difference 2,500) shows the toast again. On the finishing
     * path the event still falls through to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;// 更新firstTime
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
