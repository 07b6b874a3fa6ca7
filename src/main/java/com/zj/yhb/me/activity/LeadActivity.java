/*
 * Shows a swipeable intro screen. Each entry of a drawable id array becomes an ImageView fed to a
 * ViewPager through MyPagerAdapter, and each also gets a RadioButton in the RadioGroup as a page
 * dot. A page-change listener keeps the checked dot in step with the selected page and shows the
 * button only on the last page. ButterKnife.bind must run before any bound view is touched in
 * onCreate.
 */
package com.zj.yhb.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.me.adapter.MyPagerAdapter;

import java.util.ArrayList;

/**
 * Description: 软件首次引导页
 */
public class LeadActivity extends BaseActivity {
    /**
     * These three fields are null until ButterKnife.bind fills them in onCreate.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.button)
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead);
        //这里需要将ButterKnife绑定注入
        ButterKnife.bind(this);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(LeadActivity.this,"跳转了！",Toast.LENGTH_LONG).show();
            }
        });
        // The array length sets both the page count and the dot count: four entries give four
        // pages and four dots.
        int[] resIds = {R.mipmap.img_1_yd, R.mipmap.img_1_yd, R.mipmap.img_1_yd, R.mipmap.img_1_yd};
        final ArrayList<ImageView> list = new ArrayList<>();
        RadioButton rb;
        for (int i = 0; i < resIds.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(resIds[i]);
            //将图片添加到ViewPager的集合中
            list.add(imageView);
            //动态生成小圆点
            rb = new RadioButton(this);
            // RadioGroup gives a generated id to a child added without one, so the getId() calls
            // below return ids that check() can use.
            radiogroup.addView(rb);
        }
        //给第一个点设置被选中
        radiogroup.check(radiogroup.getChildAt(0).getId());
        // list is final so the page listener below can read its size.
        viewpager.setAdapter(new MyPagerAdapter(this, list));

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Page i maps to dot i because pages and dots were added in the same loop order,
                // e.g. swiping to page 2 checks the third RadioButton.
                radiogroup.check(radiogroup.getChildAt(position).getId());
                //到最后一页才显示开始体验按钮
                if (position == list.size() - 1) {
                    // With four pages only position 3 makes the button visible; swiping back to
                    // any earlier page hides it again with GONE.
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
