/*
 * Shows a fixed screen from its own layout under a white system bar, and closes itself when the
 * title bar's left action is tapped.
 */
package com.zj.yhb.me.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.view.TitleBarView;

public class YHXYActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhxy);
        // Binding must come after setContentView so titleBarView is found before init() uses it.
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white, true);
        init();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YHXYActivity.this.finish();
            }
        });
    }
}
