/*
 * Shows a shop's goods as four vertical tabs. Each tab switches the content area to a
 * GoodsListFragment built with a type number and the shop's sysid. init runs once, when the root
 * view is first inflated: it fills titles and fragments in matching order, attaches them to the
 * tab layout and selects tab 0. Each selection repaints the tab backgrounds and, through
 * switchFragment, hides the current child fragment and shows or adds the chosen one.
 */
package com.zj.yhb.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.yhb.R;
import com.zj.yhb.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * 商品
 * @类名 GoodsFragment
 */

public class GoodsFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;
     List<Fragment> fragmentList = new ArrayList<>();
     Fragment currentFragment;
     String sysid;
    List<String> titleList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_goods, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }

        return rootView;
    }

    private void init() {
        sysid = getArguments().getString("sysid");
        titleList.add("菜品展示");
        titleList.add("菜单展示");
        titleList.add("环境展示");
        titleList.add("门面展示");
        setTabBackground(0);
        // Tab index and type number differ: tabs 0 to 3 get types 2, 3, 1 and 0, so reordering
        // titles means reordering these lines too.
        fragmentList.add(new GoodsListFragment(2,sysid));
        fragmentList.add(new GoodsListFragment(3,sysid));
        fragmentList.add(new GoodsListFragment(1,sysid));
        fragmentList.add(new GoodsListFragment(0,sysid));
        TabAdapter tabAdapter = new TabAdapter() {

            @Override
            public ITabView.TabTitle getTitle(int position) {
                // The first color is for the selected state and the second for unselected tabs.
                return new ITabView.TabTitle.Builder()
                        .setContent(titleList.get(position))
                        .setTextColor(0xFFF8980D, 0xFF666666)
                        .build();
            }

            @Override
            public int getBackground(int position) {
                return -1;
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                return null;
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                return null;
            }

            // Fixed at 4, so it must match the sizes of titleList and fragmentList or getTitle
            // goes out of range.
            @Override
            public int getCount() {
                return 4;
            }

        };

        tablayout.setupWithFragment(getChildFragmentManager(), R.id.content, fragmentList, tabAdapter);
        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                setTabBackground(position);
                    switchFragment(R.id.content,fragmentList.get(position));
                }


            @Override
            public void onTabReselected(TabView tab, int position) {

            }

        });

        setTabBackground(0);
        // Shows tab 0's fragment at start and records it as currentFragment so the next selection
        // can hide it.
        switchFragment(R.id.content,fragmentList.get(0));
    }
    /**
     * Paints the tab at selectedIndex with the selected shape and every other tab with the
     * unselected one. An index outside the tab count leaves all tabs unselected.
     */
    public void setTabBackground(int selectedIndex){
        int count = tablayout.getTabCount();
        for (int i = 0; i < count;i++){
            TabView tab = tablayout.getTabAt(i);
            if (i==selectedIndex){
                tab.setBackground(getResources().getDrawable(R.drawable.shape_goods_fragment_tab_selected));
            }else {
                tab.setBackground(getResources().getDrawable(R.drawable.shape_goods_fragment_tab_unselected));
            }

        }
    }
    //切换Fragment
    public void switchFragment(int target, Fragment fragment) {
        // Choosing the fragment that is already shown returns at once, with no transaction.
        if (currentFragment == fragment) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        // The tag is the fragment's simple class name. If the manager already holds a fragment
        // under it, the given one is shown; otherwise it is added to target under that tag unless
        // it is already added.
        String tag = fragment.getClass().getSimpleName();
        if (fm.findFragmentByTag(tag) != null) {
            ft.show(fragment);
        } else {
            if (!fragment.isAdded()) {
                ft.add(target, fragment, tag);
                if (tag.equals("MeFragment")) {
                }
            }
        }
        ft.commit();
        // Recorded after commit so the next call knows which fragment to hide.
        currentFragment = fragment;
    }
}
