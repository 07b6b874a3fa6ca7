/*
 * Shows a screen with two tappable images: one opens the phone dialer with a fixed number and the
 * other closes the screen.
 */
package com.zj.yhb.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.utils.StringUtil;
import com.zj.yhb.utils.ToastUtil;

public class KHGWActivity extends BaseActivity {

    @BindView(R.id.img_fh)
    ImageView img_fh;
    @BindView(R.id.img_phone)
    ImageView img_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khgw);
        ButterKnife.bind(this);
        initSystemBar(true, false);
    }

    @OnClick({R.id.img_phone, R.id.img_fh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_phone:
                callPhone("055501234567");
                break;
            case R.id.img_fh:
                finish();
                break;
        }
    }

    /**
     * Shows a toast instead of dialing when the number is empty; otherwise PhoneUtils.dial opens
     * the dialer with the number filled in, leaving the user to place the call.
     */
    public void callPhone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.shortshow(context, "暂无");
        } else {
            PhoneUtils.dial(phone);
        }
    }
}
