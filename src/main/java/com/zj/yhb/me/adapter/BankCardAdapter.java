/*
 * Lists bank cards where each BankCardInfo names its own row type, card or footer. New cards go to
 * the front of the list; card rows load a bank image, show name, type and number, and report taps
 * on the status icon through the base adapter's click listener. A flag hides or shows the footer
 * row.
 */
package com.zj.yhb.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.me.beans.BankCardInfo;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.LogUtil;

import java.util.Collection;

public class BankCardAdapter extends BaseRecyclerViewAdapter<BankCardInfo, RecyclerView.ViewHolder> {

	public static final int ITEM_TYPE_NORMAL = 0;
	public static final int ITEM_TYPE_FOOTER = 1;
	private boolean footerVisible = true;

	public BankCardAdapter(Context context) {
		super(context);
	}

	@Override
	public int getItemViewType(int position) {
		// The type comes from the item, not from its position, so a footer row exists only if a
		// BankCardInfo with type 1 is in the list.
		return list.get(position).getItemType();
	}
	@Override
	public void addDataList(Collection<? extends BankCardInfo> collection) {
		// Inserting at index 0 keeps new cards ahead of earlier entries; e.g. list [F] plus [A, B]
		// becomes [A, B, F].
		list.addAll(0,collection);
		LogUtil.e(tag,list.toString());
	}

	@Override
	public void addData(BankCardInfo card) {
		list.add(0,card);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Any type other than 0 gets the footer layout.
		if (viewType == ITEM_TYPE_NORMAL) {
			return new MyHolder(inflater.inflate(R.layout.layout_adaper_bank, parent, false));
		} else {
			return new FooterHolder(inflater.inflate(R.layout.layout_footer_activity_bcyhk, parent, false));
		}
	}

	@Override
	protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BankCardInfo info = list.get(position);
		if (info.getItemType() == ITEM_TYPE_FOOTER) {
			// GONE also frees the footer's space; the flag is read only when the row is bound.
			if (footerVisible) {
				holder.itemView.setVisibility(View.VISIBLE);
			}else{
				holder.itemView.setVisibility(View.GONE);
			}
		} else if(info.getItemType() == ITEM_TYPE_NORMAL){
			MyHolder myHolder = (MyHolder) holder;
			Picasso.get().load("http://images.example:8080/FTP" + info.getBankImg()).placeholder(PicassoUtil.bankImg)
					.error(PicassoUtil.bankImg).into(myHolder.bg_img);
			myHolder.tv_bank_name.setText(info.getBankName());
			myHolder.tv_bank_type.setText(info.getAbbreviation());
			myHolder.tv_bank_coad.setText(info.getBankNum());
			// Visible 0 hides the status icon; otherwise status 0 picks btn_xuan_an and any other
			// status picks btn_xuan_liang.
			if(info.getVisible()==0){
				myHolder.iv_status.setVisibility(View.GONE);
			}else{
				myHolder.iv_status.setVisibility(View.VISIBLE);
				if(info.getStatus()==0){
					myHolder.iv_status.setImageResource(R.mipmap.btn_xuan_an);
				}else{
					myHolder.iv_status.setImageResource(R.mipmap.btn_xuan_liang);
				}
			}
			myHolder.iv_status.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the bound position with code 1 to the listener set on the base
					// adapter.
					mOnViewClickListener.onViewClick(v,position,1);
				}
			});
		}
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
		@BindView(R.id.iv_status)
		ImageView  iv_status;
		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public static class FooterHolder extends RecyclerView.ViewHolder {
		public FooterHolder(@NonNull View itemView) {
			super(itemView);
		}
	}

	public boolean isFooterVisible() {
		return footerVisible;
	}

	public void setFooterVisible(boolean footerVisible) {
		this.footerVisible = footerVisible;
	}
}
