/*
 * Binds SCInfo entries to rows showing a business logo, name, numeric grade with a star rating, an
 * optional indicator image, address and latest reply text. Missing address or reply text is
 * replaced by fixed placeholder strings.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.me.beans.SCInfo;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.StringUtil;

import java.math.BigDecimal;

public class SCAdapter extends BaseRecyclerViewAdapter<SCInfo, SCAdapter.MyHolder> {

	public SCAdapter(Context context) {
		super(context);
	}

	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.layout_activity_sc, parent, false);
		return new MyHolder(view);
	}

	@Override
	protected void BindViewHolder(MyHolder holder, int position) {
		SCInfo info = list.get(position);
		// Requests carry the adapter's tag, so Picasso can pause, resume or cancel all of this
		// adapter's image loads together.
		Picasso.get().load("http://203.0.113.10:8080/FTP/business/" + info.getLogo()).tag(tag)
				.placeholder(PicassoUtil.placeholder)
				.error(PicassoUtil.error)
				.into(holder.icon);
		holder.tv_name.setText(info.getBusinessname());
		// Appending a space makes the grade a string, so setText shows it as text.
		holder.tv_size.setText(info.getGrade()+" ");
		BigDecimal bigDecimal = new BigDecimal(info.getGrade());
		// The grade is rounded half up to two decimals before it drives the stars; e.g. 3.125
		// becomes 3.13.
		float rating = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		holder.srb.setRating(rating);
		// Redpack 0 shows the indicator; any other value makes it INVISIBLE, which keeps its space
		// in the row.
		if(info.getRedpack()==0){
			holder.show_hidden.setVisibility(View.VISIBLE);
		}else{
			holder.show_hidden.setVisibility(View.INVISIBLE);
		}
		// An empty address shows a fixed placeholder text instead.
		if(StringUtil.isEmpty(info.getBusinessadd())){
			holder.tv_store_address.setText("暂无地址...");
		}else{
			holder.tv_store_address.setText(info.getBusinessadd());
		}
		if(StringUtil.isEmpty(info.getReplyMsg())){
			holder.tv_pl.setText("暂无任何评论...");
		}else{
			holder.tv_pl.setText(info.getReplyMsg());
		}
	}

	public static class MyHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.icon)
		RoundedImageView icon;
		@BindView(R.id.tv_name)
		TextView tv_name;
		@BindView(R.id.show_hidden)
		ImageView show_hidden;
		@BindView(R.id.srb)
		SimpleRatingBar srb;
		@BindView(R.id.tv_size)
		TextView tv_size;
		@BindView(R.id.tv_store_address)
		TextView tv_store_address;
		@BindView(R.id.tv_pl)
		TextView  tv_pl;
		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
