/*
 * Runs an eight-cell prize wheel. A request fills each cell with an image and a name. Tapping the
 * center cell starts a spin: countTime picks a random landing cell and starts a timer thread that
 * every 100 ms increments a tick counter and posts it to the handler. The handler moves a red
 * highlight one cell along, and once past tick 24 and on the chosen cell it sets isStop. The
 * timer's next run sees isStop, shuts itself down and clears timer. On landing, the handler opens
 * SJSJActivity with the id of the list entry at that cell.
 */
package com.zj.yhb.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zj.yhb.home.beans.SJActivityInfo;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.ListUtil;
import com.zj.yhb.utils.LogUtil;
import com.zj.yhb.utils.ToastUtil;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

//抽奖界面
public class SJActivity extends BaseActivity {

    @BindView(R.id.tv_fh)
    ImageView tv_fh;

    /**
     * The three arrays share one index, cells 0 to 7, which is also the index into list; the
     * handler and the data callback both rely on exactly eight entries.
     */
    @BindViews({R.id.ll_0, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7})
    LinearLayout[] ll_lucky_array;
    @BindViews({R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7})
    ImageView[] iv_lucky_array;
    @BindViews({R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7})
    TextView[] tv_lucky_array;

    List<SJActivityInfo> list;
    private Timer timer;
    /**
     * Built during field initialisation on the main thread, so handleMessage runs on the UI thread
     * and may touch views, while the timer thread only counts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The tick this message was sent for, not the count the timer thread has reached since.
            // Ticks that arrive after the stop change nothing.
            int position = msg.arg1;
            if (isStop) return;
            // Clears the previous cell's highlight; tick 8 (cell 0) wraps back to cell 7, while
            // tick 5 clears cell 4.
            if (position % 8 == 0) {
                ll_lucky_array[7].setBackgroundResource(R.drawable.shape_corner_lucky_white);
            } else {
                ll_lucky_array[position % 8 - 1].setBackgroundResource(R.drawable.shape_corner_lucky_white);
            }

            ll_lucky_array[position % 8].setBackgroundResource(R.drawable.shape_corner_lucky_red);

            // Ticks 1 to 24 make three full laps without stopping. After that, the first tick
            // whose cell equals randomPosition ends the spin: randomPosition 3 lands at tick 27
            // (27 % 8 = 3), and randomPosition 0 lands at tick 32.
            if (position > 24) {
                if ((position % 8) == randomPosition) {
                    isStop = true;
                    if (!isStop) {
                        LogUtil.e(tag, "未抽奖");
                        return;
                    }
                    if (ListUtil.isEmpty(list)) {
                        LogUtil.e(tag, "list为空");
                        return;
                    }
                    // randomPosition indexes list directly, which stays in range because list is
                    // kept only when it has at least eight entries.
                    int id = list.get(randomPosition).getId();
                    Intent intent = new Intent(context, SJSJActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    };
    /**
     * Tick counter, incremented on the timer thread and handed to the handler as msg.arg1; reset
     * to 0 at each spin start.
     */
    int position = 0;
    /**
     * Written on the UI thread by the handler and read on the timer thread to know when to shut
     * down.
     */
    private boolean isStop = false;
    /**
     * Landing cell, 0 to 7, chosen anew for every spin.
     */
    private int randomPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sj);
        ButterKnife.bind(this);
        initSystemBar(true, false);

        init();
        // A spin can be started before this request returns; landing then finds list empty and
        // only logs.
        getData();
    }

    private void init() {
        tv_fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.ll_center})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_center) {
            countTime();
        }
    }

    /**
     * Created on the first getData call and reused on later ones.
     */
    StringCallback callBack;

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String reStr = response.body();
                    LogUtil.e(tag, reStr);
                    JSONObject jsData = JSON.parseObject(reStr);
                    // When the base-class check onResult returns true, the response counts as
                    // handled and nothing is parsed or shown.
                    if (onResult(jsData)) {
                        return;
                    }
                    list = JSON.parseArray(jsData.getString("data"), SJActivityInfo.class);
                    // The board has exactly eight cells, and only the first eight entries are
                    // shown. Shorter data is not kept, so a landed spin opens nothing.
                    if (ListUtil.isEmpty(list) || list.size() < 8) {
                        ToastUtil.shortshow(context, "抽奖数据少于8个");
                        list = null;
                        return;
                    }
                    for (int i = 0; i < 8; i++) {
                        Picasso.get().load("http://203.0.113.10:8080/" + list.get(i).getImg()).placeholder(PicassoUtil.placeholder)
                                .error(PicassoUtil.error).into(iv_lucky_array[i]);

                        tv_lucky_array[i].setText(list.get(i).getKindName());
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
        // Tagged with this activity so OkGo can find or cancel the request by that tag.
        OkGo.<String>post("http://203.0.113.10:8081/api/us/login/getKind").tag(this).
                execute(callBack);
    }

    /**
     * 开启一个计时器，用来设置计数
     */
    private void countTime() {
        // A non-null timer means a spin is running or its shutdown run has not happened yet, so a
        // second tap on the center cell is ignored.
        if (timer != null) {
            LogUtil.e(tag, "计时器正在运行,请勿重复运行");
            return;
        }
        position = 0;
        isStop = false;
        // nextInt(8) yields 0 to 7, one of the eight cells.
        randomPosition = new Random().nextInt(8);
        LogUtil.e(tag, "选中位置=" + randomPosition);
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                // Runs on the timer thread. Cancelling the task and its timer thread and clearing
                // the field lets countTime start a new spin.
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
        // First run is immediate, then one run every 100 ms; the first posted tick is 1, so cell 1
        // lights first.
        timer.schedule(timerTask, 0, 100);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread when the screen is destroyed, so no further ticks are posted.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
