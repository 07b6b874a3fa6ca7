/*
 * RecyclerView adapter for AllFragmentInfo rows; list, inflater, context and mOnViewClickListener
 * come from BaseRecyclerViewAdapter. onCreateViewHolder inflates one row layout per holder.
 * BindViewHolder fills the amount, date, coupon price and coupon type, and picks one of two states
 * from getEvaSign. Only an unrated row (evaSign 0) reports clicks, through onViewClick with action
 * code 1.
 */
package com.zj.yhb.orders.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.yhb.R;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.orders.beans.AllFragmentInfo;

public class AllFragmentAdapter extends BaseRecyclerViewAdapter<AllFragmentInfo, AllFragmentAdapter.MyHolder> {
    public AllFragmentAdapter(Context context) {
        super(context);
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attach leaves adding the row to the RecyclerView, while the parent
        // still supplies layout params.
        View view=inflater.inflate(R.layout.fragment_all_adapter,parent,false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        AllFragmentInfo info=list.get(position);
        // A value of 0 shows the red rate button with a click listener; any other value, such as
        // 1, shows the gray rated state with no listener.
        if (info.getEvaSign() == 0) {
            holder.img_bj.setImageResource(R.mipmap.bg_pj_301);
            holder.tv_type.setText("评价");
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.red));
            holder.tv_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time and reported with action code 1; this
                    // relies on mOnViewClickListener having been set on the adapter.
                    mOnViewClickListener.onViewClick(v,position,1);
                }
            });
        } else {
            holder.img_bj.setImageResource(R.mipmap.bg_ypj_301);
            holder.tv_type.setText("已评价");
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_gray_2));
            // a recycled holder may still carry the listener of an unrated item
            holder.tv_type.setOnClickListener(null);
        }
        // Appending "" turns the value into text before it is shown.
        holder.tv_sum.setText(info.getAmount()+"");
        holder.tv_time.setText(info.getCreateDate());
        holder.tv_yuan.setText(info.getCouponPrice()+"");
        holder.tv_type_item.setText(info.getCouponType());
    }

    /**
     * @description:承载view的容器
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sum)
        TextView tv_sum;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_yuan)
        TextView tv_yuan;
        @BindView(R.id.tv_type_item)
        TextView tv_type_item;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.img_bj)
        ImageView img_bj;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so they are ready before the
         * first bind.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
