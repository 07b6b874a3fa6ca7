/*
 * Runs a second eight-cell wheel for the kind id passed in by SJActivity. It requests the
 * businesses of that kind, shows their logos in the cells, and spins a red highlight to a random
 * cell when the center is tapped. The spin works as in the first wheel: a timer thread posts a
 * tick every 100 ms, and the UI-thread handler moves the highlight and sets isStop on landing.
 * Here, landing only stops the spin. A separate tap on tv_xyb then opens ShopActivity for the
 * sysid of the business at the landing cell.
 */
package com.zj.yhb.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.home.beans.SJSJActivityInfo;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

//抽到的商家
public class SJSJActivity extends BaseActivity {

    @BindView(R.id.tv_fhj)
    ImageView tv_fhj;

    /**
     * Containers and logo images share index 0 to 7 with list entries.
     */
    @BindViews({R.id.ll_0, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7})
    LinearLayout[] ll_lucky_array;
    @BindViews({R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7})
    ImageView[] iv_lucky_array;

    List<SJSJActivityInfo> list;
    private Timer timer;
    /**
     * Created on the main thread, so handleMessage runs on the UI thread and can change
     * backgrounds directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The tick this message was sent for, not the count the timer thread has reached since.
            // Ticks that arrive after the stop change nothing.
            int position = msg.arg1;
            if (isStop) return;
            // Clears the previous cell; tick 16 (cell 0) wraps back to cell 7.
            if (position % 8 == 0) {
                ll_lucky_array[7].setBackgroundResource(R.drawable.shape_corner_lucky_transparent);
            } else {
                ll_lucky_array[position % 8 - 1].setBackgroundResource(R.drawable.shape_corner_lucky_transparent);
            }

            ll_lucky_array[position % 8].setBackgroundResource(R.drawable.shape_corner_lucky_red1);

            // Same landing rule as the first wheel: three laps of 24 ticks first, then the first
            // matching cell; randomPosition 5 lands at tick 29.
            if (position > 24) {
                if ((position % 8) == randomPosition) {
                    isStop = true;
                }
            }
        }
    };
    /**
     * Tick counter, incremented on the timer thread and reset to 0 when a spin starts.
     */
    int position = 0;
    /**
     * True only from a landing until the next spin starts; the timer thread reads it to stop, and
     * the tv_xyb handler reads it to allow opening a shop.
     */
    private boolean isStop = false;
    /**
     * Landing cell 0 to 7, kept after the spin so tv_xyb can look up the business there.
     */
    private int randomPosition = 0;

    /**
     * Kind id from the launching intent; it selects which businesses the request returns.
     */
    int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjsj);
        ButterKnife.bind(this);
        initSystemBar(true);

        // init must run before getData, because the request URL is built from id.
        init();
        getData();
    }

    private void init() {
        tv_fhj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Expects to be opened with an int extra named id, as SJActivity does; getInt gives 0 when
        // the key is absent.
        id = bundle.getInt("id");
    }

    @OnClick({R.id.ll_center_1, R.id.tv_xyb})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_center_1:
                countTime();
                break;
            case R.id.tv_xyb:
                // Blocks opening a shop before any landing or while a spin is running.
                if (!isStop) {
                    LogUtil.e(tag, "未抽奖");
                    return;
                }
                if (ListUtil.isEmpty(list)) {
                    LogUtil.e(tag, "list集合为空");
                    return;
                }
                // randomPosition still holds the last landing cell, and a kept list has at least
                // eight entries, so the index is in range.
                String sysid = list.get(randomPosition).getSysid();
                Intent intent = new Intent(context, ShopActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sysid", sysid);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * 开启一个计时器，用来设置计数
     */
    private void countTime() {
        // A running spin, or one not yet shut down by its timer, makes further center taps a
        // no-op.
        if (timer != null) {
            LogUtil.e(tag, "计时器正在运行,请勿重复运行");
            return;
        }
        position = 0;
        isStop = false;
        // nextInt(8) yields 0 to 7.
        randomPosition = new Random().nextInt(8);
        LogUtil.e(tag, "选中位置=" + randomPosition);
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                // Runs on the timer thread. Cancelling the task and its timer thread and clearing
                // the field lets a later click start a new spin.
                if (isStop) {
                    cancel();
                    timer.cancel();
                    timer = null;
                } else {
                    position++;

                    handler.sendMessage(handler.obtainMessage(0, position, 0));
                }
            }
        };
        // Runs immediately, then every 100 ms; cell 1 lights first.
        timer.schedule(timerTask, 0, 100);
    }

    StringCallback callBack;

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String reStr = response.body();
                    LogUtil.e(tag, reStr);
                    JSONObject jsData = JSON.parseObject(reStr);
                    if (onResult(jsData)) {
                        return;
                    }
                    // The data field is parsed as an array of business entries; its order decides
                    // which logo goes in which cell.
                    list = JSON.parseArray(jsData.getString("data"), SJSJActivityInfo.class);
                    // The board has exactly eight cells. Shorter data leaves the logos unset and is
                    // not kept, so a landed spin opens no shop.
                    if (ListUtil.isEmpty(list) || list.size() < 8) {
                        ToastUtil.shortshow(context, "抽奖数据少于8个");
                        list = null;
                        return;
                    }
                    for (int i = 0; i < 8; i++) {
                        Picasso.get().load("http://203.0.113.10:8080/FTP/business/" + list.get(i).getLogo())
                                .placeholder(PicassoUtil.placeholder)
                                .error(PicassoUtil.error).into(iv_lucky_array[i]);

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
        LogUtil.e(tag, "====url====" + "http://203.0.113.10:8081/api/us/login/getBusListByKind?kind=" + id);
        // id is appended as the kind query parameter, so id 3 requests kind=3.
        OkGo.<String>post("http://203.0.113.10:8081/api/us/login/getBusListByKind?kind=" + id).tag(this).
                execute(callBack);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer thread so no ticks are posted after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
