/*
 * Backs the personal-center screen: it shows the user's avatar, nickname and balance, routes each
 * menu tap to another screen, and runs the in-app upgrade flow. onCreateView inflates the layout
 * once, builds the dialogs, then sends two requests to the same version endpoint: getVersion only
 * toggles the red dot, while checkVersion may open the upgrade prompt or start a download.
 * onResume refreshes the profile through getData each time the fragment comes back to the front.
 * downloadData saves the package, checks its name and signatures with isSignedLikeThisApp, hands
 * it to the system installer and then closes the app. Each callback is created on first use, kept
 * in a field and reused by later requests.
 */
package com.zj.yhb.me.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseFragment;
import com.zj.yhb.config.ConfigInfo;
import com.zj.yhb.home.activity.NewsActivity;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.activity.BDYHKActivity;
import com.zj.yhb.me.activity.ExtractingActivity;
import com.zj.yhb.me.activity.GRXXActivity;
import com.zj.yhb.me.activity.KHGWActivity;
import com.zj.yhb.me.activity.MeWalletActivity;
import com.zj.yhb.me.activity.RechargeActivity;
import com.zj.yhb.me.activity.SCActivity;
import com.zj.yhb.me.activity.UserYHJActivity;
import com.zj.yhb.me.activity.VerificationCodeActivity;
import com.zj.yhb.me.activity.WebViewActivity;
import com.zj.yhb.me.activity.XGMMActivity;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import pub.devrel.easypermissions.EasyPermissions;

public class MeFragment extends BaseFragment {
    @BindView(R.id.ll_dot)
    LinearLayout ll_dot;
    @BindView(R.id.iv_me_head)
    CircleImageView iv_me_head;
    @BindView(R.id.tv_me_name)
    TextView tv_me_name;
    @BindView(R.id.balance_money)
    TextView balance_money;

    /**
     * Progress dialog shown while the package downloads; it has no cancel path, so only a success,
     * a failure or a storage error closes it.
     */
    private MaterialDialog dialogDownload;
    /**
     * Shown when permission is missing or the download or verification fails; Retry reruns
     * checkVersion and Cancel exits the app.
     */
    private MaterialDialog failDialog;
    /**
     * Optional-upgrade prompt; its button closes it and starts downloadData.
     */
    private Dialog upgradeAppDialog;
    /**
     * Text view inside the upgrade prompt that receives the server's update message.
     */
    private TextView tv_explain;

    /**
     * Card count from the last profile response; it stays 0 until getData succeeds, and it is
     * passed on to the wallet screen.
     */
    int cardNum;
    int defaultCardFlag;
    /**
     * Built on the first getData call and reused for each later refresh.
     */
    StringCallback callBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is inherited and kept across view re-creation, so inflation, binding, dialog
        // setup and both version requests run only while it is still null.
        if(null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
            ButterKnife.bind(this, rootView);

            // initDialog must run before checkVersion, because checkVersion's callback shows
            // dialogDownload or upgradeAppDialog and writes into tv_explain.
            initDialog();
            getVersion();
            checkVersion();
        }
        return rootView;
    }

    @OnClick({R.id.iv_me_head, R.id.ll_cards, R.id.ll_change_password, R.id.ll_me_customer, R.id.ll_my_collection,
            R.id.ll_discount_coupon, R.id.ll_personal_information, R.id.new_message, R.id.rl_update,
            R.id.tv_top_up, R.id.withdraw_deposit, R.id.rl_me_logout, R.id.ll_wallet, R.id.ll_me_manual})
    public void onClick(View view){
        // Every entry except customer service, logout, version check and the manual first checks
        // the login state and sends a guest to VerificationCodeActivity; return, not break, ends
        // the method there.
        switch (view.getId()){
            case R.id.new_message:
                if(!UserManager.getInstance().isLogin()) {
                    startActivity(VerificationCodeActivity.class);
                    return;
                }
                // 消息
                startActivity(new Intent(context, NewsActivity.class));
                break;
            case R.id.tv_top_up:
                if(!UserManager.getInstance().isLogin()) {
                    startActivity(VerificationCodeActivity.class);
                    return;
                }
                // 充值
                startActivity(new Intent(context, RechargeActivity.class));
                break;
            case R.id.withdraw_deposit:
                if(!UserManager.getInstance().isLogin()) {
                    startActivity(VerificationCodeActivity.class);
                    return;
                }
                // 提款
                if(cardNum == 0){
                    ToastUtil.shortshow(context, "您还没有添加银行卡,请添加...");
                    return;
                }
                startActivity(new Intent(context, ExtractingActivity.class));
                break;
            case R.id.iv_me_head:
            case R.id.ll_personal_information:
                if(!UserManager.getInstance().isLogin()) {
                    startActivity(VerificationCodeActivity.class);
                    return;
                }
                // 个人信息
                startActivity(new Intent(context, GRXXActivity.class));
                break;
            case R.id.ll_change_password:
                if(!UserManager.getInstance().isLogin()) {
                    startActivity(VerificationCodeActivity.class);
                    return;
                }
                // 修改密码
                startActivity(new Intent(context, XGMMActivity.class));
                break;
            case R.id.ll_cards:
                if(!UserManager.getInstance().isLogin()) {
                    startActivity(VerificationCodeActivity.class);
                    return;
                }
                // 银行卡管理
                startActivity(new Intent(context, BDYHKActivity.class));
                break;
            case R.id.ll_me_customer:
                // 客服中心
                startActivity(new Intent(context, KHGWActivity.class));
                break;
            case R.id.ll_my_collection:
                if(!UserManager.getInstance().isLogin()) {
                    startActivity(VerificationCodeActivity.class);
                    return;
                }
                // 我的收藏
                startActivity(new Intent(context, SCActivity.class));
                break;
            case R.id.ll_discount_coupon:
                if(!UserManager.getInstance().isLogin()) {
                    startActivity(VerificationCodeActivity.class);
                    return;
                }
                // 优惠券
                startActivity(new Intent(context, UserYHJActivity.class));
                break;
            case R.id.rl_me_logout:
                // 退出
                logout();
                break;
            case R.id.rl_update:
                // 版本
                checkVersion();
                break;
            case R.id.ll_wallet:
                if(!UserManager.getInstance().isLogin()) {
                    startActivity(VerificationCodeActivity.class);
                    return;
                }
                // 钱包
                Intent intent = new Intent(context, MeWalletActivity.class);
                Bundle bundle = new Bundle();
                // The card count reaches the wallet screen as an int extra under the key cardNum.
                bundle.putInt("cardNum",cardNum);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_me_manual:
                // 优惠家说明书
                startActivity(new Intent(context, WebViewActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing on each resume reloads the profile and balance after the user returns from
        // any screen opened here.
        getData();
    }

    public void getData() {
        // A guest sees the placeholder head, the not-logged-in label and 0.00, and no request is
        // sent; if the views are not bound yet, a guest falls through to the request instead.
        if(!UserManager.getInstance().isLogin() && null != iv_me_head) {
            iv_me_head.setImageResource(R.mipmap.img_head_zw);
            tv_me_name.setText("未登录");
            balance_money.setText("0.00");
            return;
        }
        if(null == callBack){
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // A 201 code clears the session and opens the verification screen; the
                    // response still goes on to onResult, and a true result stops processing
                    // before the data is read.
                    if(201 == object.getIntValue("code"))
                        logout();
                    if(onResult(object)) return ;
                    JSONObject jsonObject = object.getJSONObject("data");
                    // fastjson's getIntValue gives 0 for a missing key, so an absent cardNum reads
                    // as no cards.
                    cardNum = jsonObject.getIntValue("cardNum");
                    defaultCardFlag = jsonObject.getIntValue("defaultCardFlag");
                    String photo = jsonObject.getString("photo");
                    // The photo field is a file name appended to the server's user-image folder;
                    // the shared head placeholder covers both loading and load failure.
                    Picasso.get().load("http://203.0.113.1:8080/FTP/user/" + photo).placeholder(PicassoUtil.head).error(PicassoUtil.head).into(iv_me_head);
                    String nickname = jsonObject.getString("nickname");
                    tv_me_name.setText(nickname);
                    // The balance uses Java's default double-to-string form, so 12.5 shows as 12.5
                    // and 100 shows as 100.0, not 12.50 or 100.00.
                    double balance = jsonObject.getDouble("balance");
                    balance_money.setText("" + balance);

                    String transactionPassword = jsonObject.getString("transactionPassword");
                    // The transaction password from the profile is copied into the UserManager
                    // singleton.
                    UserManager.getInstance().setTransactionPassword(transactionPassword);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String baseUrl = "http://203.0.113.1:8081/api/us/v1/getUser";
        // The token is sent as a query parameter on a POST; tag(this) groups this call with the
        // fragment's other requests, so OkGo can cancel them together by that tag.
        String url = baseUrl + "?token=" + UserManager.getInstance().getToken();
        // Only the base address is logged, not the URL that carries the token.
        LogUtil.e(tag, "====个人中心===" + baseUrl);
        OkGo.<String>post(url).tag(this).execute(callBack);
    }

    public void logout() {
        // The session is cleared before the login screen opens, and then the hosting activity is
        // finished, so getActivity must not be null when this runs.
        UserManager.getInstance().clear();
        getActivity().startActivity(new Intent(context, VerificationCodeActivity.class));
        getActivity().finish();
    }

    // 版本检测
    private StringCallback versionCallback;
    /**
     * Makes ll_dot visible only when stopUpgrade is false and the server's versionCode is higher
     * than the installed one: with 5 installed, 6 shows the dot and 5 leaves it hidden; every
     * other outcome, errors included, leaves it invisible.
     */
    public void getVersion() {
        if(null == versionCallback){
            versionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // 没有更新
                    ll_dot.setVisibility(View.INVISIBLE);
                    if(null == object) return;

                    // 获取当前应用的版本号
                    int currentVersion = 1;
                    try {
                        PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        currentVersion = pi.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch", e.getMessage());
                        e.printStackTrace();
                    }

                    JSONObject jsonObject = object.getJSONObject("data");
                    if(null == jsonObject) return ;
                    // 停止更新
                    if(jsonObject.getBooleanValue("stopUpgrade")) {
                        LogUtil.e(tag, "停止更新");
                        return ;
                    }
                    int versionCode = jsonObject.getIntValue("versionCode");
                    if(versionCode > currentVersion) {
                        ll_dot.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    LogUtil.e(context, "enter onFailure");
                    // 没有更新
                    ll_dot.setVisibility(View.INVISIBLE);
                    super.onError(response);
                }
            };
        }
        String versionUrl = "http://203.0.113.1:8081/android/busVersionInfo?sign=2";
        OkGo.<String>post(versionUrl).tag(this).execute(versionCallback);
    }

    /**
     * 初始化dialog方法
     */
    private void initDialog() {
        // 监听返回键
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back-key events with repeat count 0 are consumed, so back cannot close the
                // progress and failure dialogs; any other key event returns false and gets default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        // 点击
        View.OnClickListener onClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Only the upgrade button is wired to this listener; it replaces the prompt with
                // the progress dialog before downloading, so progress has a visible target.
                switch (v.getId()) {
                    case R.id.bt_upgrade:
                        upgradeAppDialog.dismiss();
                        dialogDownload.show();
                        // 开始下载
                        downloadData();
                        break;
                }
            }
        };
        // Inflated without a parent because the dialog's window supplies its own container.
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_app, null);
        // dialog 软件升级dialog
        dialogView.findViewById(R.id.bt_upgrade).setOnClickListener(onClickListener);
        tv_explain = (TextView) dialogView.findViewById(R.id.tv_explain);
        upgradeAppDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        upgradeAppDialog.setContentView(dialogView);
        // 宽度占屏幕的百分之八十
        WindowManager.LayoutParams attributes = upgradeAppDialog.getWindow().getAttributes();
        // The width is 80% of the screen width: on a 1080-pixel screen (int)(1080 * 0.8) gives
        // 864.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        // 表示自己设置高度或者自适应
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        //正在更新对话框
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
                        // Because autoDismiss is off, pressing the positive button leaves the
                        // dialog open and only shows a toast, so the user cannot close it
                        // mid-download.
                        if (which == DialogAction.POSITIVE) {
                            ToastUtil.shortshow(context, "更新中,请稍等");
                        }
                    }
                })
                .build();
        //失败对话框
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
                        // The failure dialog closes on either button; Retry repeats the whole
                        // version check rather than only the download, while Cancel ends the
                        // process through exitApp.
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            checkVersion();
                        } else {
                            exitApp();
                        }
                    }
                })
                .build();
        // The same back-key listener is attached to both MaterialDialogs after they are built;
        // upgradeAppDialog does not get it.
        dialogDownload.setOnKeyListener(onKeyListener);
        failDialog.setOnKeyListener(onKeyListener);
    }

    private StringCallback upgradeCallback;
    /**
     * 检查版本更新
     */
    public void checkVersion() {
        // Any earlier app.apk is deleted before each check, so a later download never starts from
        // a leftover file; the result of delete is ignored.
        File file = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");
        if (file.exists())
            file.delete();

        if(null == upgradeCallback){
            upgradeCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if(null == object) return;

                    // 获取当前应用的版本号
                    int currentVersion = 1;
                    try {
                        PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        currentVersion = pi.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch", e.getMessage());
                        e.printStackTrace();
                    }

                    JSONObject jsonObject = object.getJSONObject("data");
                    if(null == jsonObject) return ;
                    // 停止更新
                    if(jsonObject.getBooleanValue("stopUpgrade")) {
                        LogUtil.e(tag, "停止更新");
                        return ;
                    }
                    // 服务器的版本号
                    int versionCode = jsonObject.getIntValue("versionCode");
                    // 升级内容
                    String updateMessage = jsonObject.getString("updateMessage");
                    // An empty update message keeps whatever text tv_explain already holds.
                    if(!StringUtil.isEmpty(updateMessage))
                        tv_explain.setText(updateMessage);

                    // 有更新
                    if (versionCode > currentVersion) {
                        // Either branch runs only when the server's code is higher: with 7
                        // installed, 8 starts the flow and 7 does nothing; a forced upgrade skips
                        // the prompt and starts downloading at once.
                        if(jsonObject.getBooleanValue("forceUpgrade")) {  // 强制更新
                            // 正在更新对话框
                            dialogDownload.show();
                            // 开始下载
                            downloadData();
                        } else {
                            sp.getBoolean("version_" + versionCode, false);
                            // 提示升级
                            upgradeAppDialog.show();
                            sp.edit().putBoolean("version_" + versionCode, true).commit();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    LogUtil.e(context, "enter onFailure");
                    super.onError(response);
                }
            };
        }
        String versionUrl = "http://203.0.113.1:8081/android/busVersionInfo?sign=2";
        OkGo.<String>post(versionUrl).tag(this).execute(upgradeCallback);
    }

    FileCallback fileCallBack;
    /**
     * 下载最新版APP
     */
    public void downloadData() {
        // 需要读写存储卡的权限
        if(!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            dialogDownload.dismiss();
            failDialog.setContent("下载失败,请授予读写权限");
            failDialog.show();
            return ;
        }

        if(null == fileCallBack){
            // The file callback writes app.apk into ConfigInfo.DOWNLOAD_PATH, the same file
            // checkVersion deletes before each check.
            fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH, "app.apk"){
                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    dialogDownload.setContent("下载中,请稍后...");
                    LogUtil.e(tag, "progress=" + progress);
                    // fraction runs from 0 to 1, so 0.375 becomes 37.5 and the int cast shows 37
                    // on the 0–100 bar.
                    dialogDownload.setProgress((int) (progress.fraction * 100));
                }

                @Override
                public void onError(Response<File> response) {
                    LogUtil.e("下载失败");
                    ToastUtil.shortshow(context, "下载失败");
                    dialogDownload.setContent("下载失败");
                    dialogDownload.dismiss();
                    failDialog.setContent("下载失败...");
                    failDialog.show();
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    File file = response.body();

                    // The file is installed only if isSignedLikeThisApp accepts it; otherwise it
                    // is deleted and the same failure dialog as for a network error is shown.
                    if (null == file || !isSignedLikeThisApp(file)) {
                        LogUtil.e("下载失败");
                        if (null != file)
                            file.delete();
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

                    Uri uri;
                    Intent intent = new Intent();
                    // From Android 7.0 a file Uri given to another app is refused, so a
                    // FileProvider content Uri with a read grant is used; the authority string
                    // must match the provider declared in the manifest.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                        uri = FileProvider.getUriForFile(context, "com.zj.yhb.fileProvider", file);//在AndroidManifest中的android:authorities值
                        //添加这一句表示对目标应用临时授权该Uri所代表的文件
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(file);
                    }

                    // NEW_TASK lets the installer run in its own task, since this app's process
                    // ends right after the launch.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The installer intent is handed to the system before exitApp runs, so the
                    // install can continue after this process ends.
                    startActivity(intent);

                    // 退出应用
                    exitApp();
                }
            };
        }
        // The request is sent only when external storage is mounted; otherwise the progress dialog
        // is closed and only a toast is shown, with no failure dialog.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String url = "http://203.0.113.1:8080/FTP/android/user/优惠家.apk";
            OkGo.<File>post(url).tag(this).execute(fileCallBack);
        }else {
            ToastUtil.shortshow(context, "存储器异常");
            dialogDownload.dismiss();
        }
    }

    /**
     * 安装包与当前应用包名一致且签名相同
     */
    private boolean isSignedLikeThisApp(File apk) {
        // Reads the package name and signatures from the archive without installing it; a file
        // that does not parse, has no signatures, or names another package is rejected.
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (null == archive || null == archive.signatures || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            // Signatures are compared as sets, so order does not matter but both sides must hold
            // the same signatures: {A,B} against {B,A} passes, {A} against {A,B} fails; a failed
            // lookup of the installed package also gives false.
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return null != installed.signatures
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("enter catch", e.getMessage());
            return false;
        }
    }

    /**
     * 退出应用
     */
    private void exitApp() {
        // Used both after the installer is launched and for the failure dialog's Cancel: it
        // finishes the hosting activity, then ends the process, so the user leaves the app in
        // either case.
        getActivity().finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
