/*
 * Hosts four tabs in a ViewPager, with a SlidingTabLayout as the tab strip. init fills a
 * ShopActivityAdapter, built on the child fragment manager, with AllFragment, EvaluateFragment,
 * EvaluationFragment and ReadFragment, each with its title. It then attaches the adapter to the
 * pager and links the tab strip to the pager.
 */
package com.zj.yhb.orders.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseFragment;
import com.zj.yhb.home.adapter.ShopActivityAdapter;

public class OrdersFragment extends BaseFragment {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;

    @BindView(R.id.vp)
    ViewPager vp;

    ShopActivityAdapter adapter;



    /** onCreate后，开始创建视图 */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating and binding happen only while rootView is null, yet init runs on every view
        // creation and builds fresh tab fragments each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_orders, container, false);
            ButterKnife.bind(this, rootView);
        }
        init();

        return rootView;
    }

    /** 初始化 */
    private void init() {
        // Using the child fragment manager ties the tab fragments' lifecycle to this fragment.
        adapter = new ShopActivityAdapter(getChildFragmentManager());

        AllFragment allFragment = new AllFragment();
        adapter.addFragment(allFragment, "全部");

        EvaluateFragment evaluateFragment = new EvaluateFragment();
        adapter.addFragment(evaluateFragment, "评价");

        EvaluationFragment evaluationFragment = new EvaluationFragment();
        adapter.addFragment(evaluationFragment, "待评价");

        ReadFragment readFragment = new ReadFragment();
        adapter.addFragment(readFragment, "现金红包");

        vp.setAdapter(adapter);

        // When a page is selected by swiping, the tab strip's highlight moves to the same
        // position.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ctl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // setViewPager throws if the pager has no adapter, so this call must come after
        // vp.setAdapter.
        ctl.setViewPager(vp);
    }
}
