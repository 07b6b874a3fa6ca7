/*
 * Binds UserYHJActivityInfo items to rows showing a discount amount and coupon type, and forwards
 * taps on each row's order_rate view to the listener held by the base adapter.
 */
package com.zj.yhb.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.yhb.R;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.me.beans.UserYHJActivityInfo;

public class UserYHJAdapter extends BaseRecyclerViewAdapter<UserYHJActivityInfo, UserYHJAdapter.MyHolder> {

	public UserYHJAdapter(Context context) {
		super(context);
	}

	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.layout_adaper_yhj, parent, false);
		return new MyHolder(view);
	}

	@Override
	protected void BindViewHolder(MyHolder holder, final int position) {
		UserYHJActivityInfo info = list.get(position);
		// Concatenating with an empty string turns the discount into text, so setText receives
		// characters, never a number it could take as a resource id.
		holder.tv_yuan.setText(info.getDiscounts() + "");
		holder.tv_type_item.setText(info.getCouponType());
		holder.order_rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports the position captured at bind time with code 1.
				mOnViewClickListener.onViewClick(v, position, 1);
			}
		});
	}

	public static class MyHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_yuan)
		TextView tv_yuan;
		@BindView(R.id.tv_type_item)
		TextView tv_type_item;
		@BindView(R.id.order_rate)
		TextView order_rate;
		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
