/*
 * Shows three pages in a swipeable pager with a sliding tab strip above it, and closes when the
 * title bar's left button is tapped. init builds one fragment per page and adds them in order to
 * the adapter. It then links the tab strip to the pager so that swiping and tapping tabs stay in
 * step.
 */
package com.zj.yhb.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.home.adapter.ShopActivityAdapter;
import com.zj.yhb.me.fragment.FailureFragment;
import com.zj.yhb.me.fragment.ProceedFragment;
import com.zj.yhb.me.fragment.WithdrawalSuccessFragment;
import com.zj.yhb.view.TitleBarView;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.vp)
    ViewPager vp;
    ShopActivityAdapter adapter;


    private ProceedFragment proceedFragment;//消费记录
    private WithdrawalSuccessFragment withdrawalSuccessFragment;//充值
    private FailureFragment failureFragment;//提现

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Binding must follow setContentView, because views are looked up in the content just set.
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        proceedFragment = new ProceedFragment();
        withdrawalSuccessFragment = new WithdrawalSuccessFragment();
        failureFragment = new FailureFragment();

        FragmentManager fm = getSupportFragmentManager();
        adapter = new ShopActivityAdapter(fm);
        // The order of addFragment calls fixes the tab positions 0, 1 and 2, with these strings as
        // tab titles.
        adapter.addFragment(proceedFragment, "消费记录");
        adapter.addFragment(withdrawalSuccessFragment, "充值");
        adapter.addFragment(failureFragment, "提现");

        vp.setAdapter(adapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab indicator when the page changes by a swipe.
                ctl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ctl.setViewPager(vp);

        // With three pages, the farthest page is two away, so a limit of 3 keeps every fragment
        // alive instead of recreating it when the user switches tabs.
        vp.setOffscreenPageLimit(3);
    }
}
