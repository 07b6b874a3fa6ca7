/*
 * Binds each BankCardInfo in the base adapter's list to one row type that shows a remote bank
 * image with name, type and number texts; no click listener is set here.
 */
package com.zj.yhb.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.me.beans.BankCardInfo;
import com.zj.yhb.picasso.PicassoUtil;

public class BankSelectAdapter extends BaseRecyclerViewAdapter<BankCardInfo, BankSelectAdapter.MyHolder> {

	public BankSelectAdapter(Context context) {
		super(context);
	}


	@Override
	public BankSelectAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself; parent is still
		// passed so the row's layout params are kept.
		View view = inflater.inflate(R.layout.layout_activity_bank_select, parent, false);
		return new MyHolder(view);
	}

	@Override
	protected void BindViewHolder(BankSelectAdapter.MyHolder holder, int position) {
		BankCardInfo info = list.get(position);
		// The image path is appended to a fixed host prefix; PicassoUtil's placeholder and error
		// drawables cover loading and failed requests.
		Picasso.get().load("http://images.example:8080/FTP" + info.getBankImg()).placeholder(PicassoUtil.placeholder)
				.error(PicassoUtil.error).into(holder.bg_img);
		holder.tv_bank_name.setText(info.getBankName());
		holder.tv_bank_type.setText(info.getAbbreviation());
		holder.tv_bank_coad.setText(info.getBankNum());
	}

	public static class MyHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.bg_img)
		ImageView bg_img;
		@BindView(R.id.tv_bank_name)
		TextView tv_bank_name;
		@BindView(R.id.tv_bank_type)
		TextView tv_bank_type;
		@BindView(R.id.tv_bank_coad)
		TextView  tv_bank_coad;
		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
