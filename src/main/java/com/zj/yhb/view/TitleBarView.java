/*
 * Inflates the title-bar layout into itself, paints it white, and fills the centre title and right
 * text from XML attributes. The hosting screen handles clicks through the two listener setters. If
 * an attribute is left out of the XML, it reads as null, which leaves that text empty.
 */
package com.zj.yhb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zj.yhb.R;

/**
 * 标题栏: back arrow on the left, title (app:tb_title) in the middle, action text
 * (app:tb_right_text) on the right.
 */
public class TitleBarView extends RelativeLayout {

    private TextView tv_left;
    private TextView tv_right;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_title_bar, this);
        setBackgroundColor(Color.WHITE);
        tv_left = findViewById(R.id.tv_tb_left);
        tv_right = findViewById(R.id.tv_tb_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        ((TextView) findViewById(R.id.tv_tb_title)).setText(a.getString(R.styleable.TitleBarView_tb_title));
        tv_right.setText(a.getString(R.styleable.TitleBarView_tb_right_text));
        // Recycling returns the attribute array to the system pool, so it must come after the last
        // read.
        a.recycle();
    }

    // 返回
    public void setLeftListener(OnClickListener listener) {
        tv_left.setOnClickListener(listener);
    }

    // 右侧操作
    public void setRightListener(OnClickListener listener) {
        tv_right.setOnClickListener(listener);
    }
}
