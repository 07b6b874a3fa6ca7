/*
 * Feeds a fixed list of ImageViews to a ViewPager, adding a page's view to the container when it
 * is created and removing it when destroyed; the view itself serves as the key object.
 */
package com.zj.yhb.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Viewpager 滑动
 */
public class MyPagerAdapter extends PagerAdapter {
	ArrayList<ImageView> list;
	private Context context;

	public MyPagerAdapter(Context context, ArrayList<ImageView> list) {
		this.context = context;
		this.list = list;
	}

	//返回要显示的个数
	@Override
	public int getCount() {
		//返回图片的个数
		return list.size();
	}

	/**
	 * 用来绘制指定位置要素
	 *
	 * @param container(容器View)
	 * @param position
	 * @return 任意类型对象 此处获取的是View对象
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With getCount equal to the list size, the modulo leaves normal positions unchanged; a
		// larger one wraps, e.g. 5 with three images gives 2.
		position = position % list.size();
		View view = list.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	//view和object判断是否有关联，确保view和要绘制的对象一致，否作何可视效果都不会有
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
