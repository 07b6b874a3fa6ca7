/*
 * Shows WithdrawFragmentInfo records in a RecyclerView and reports taps on each row's order_rate
 * view. onCreateViewHolder inflates the row and MyHolder's constructor binds four TextViews;
 * BindViewHolder writes the creation date from the entry at position and attaches a click handler.
 * The handler sends the view, the position and the code 1 to mOnViewClickListener, which comes
 * with inflater and list from BaseRecyclerViewAdapter.
 */
package com.zj.yhb.orders.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.yhb.R;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.orders.beans.WithdrawFragmentInfo;

public class WithdrawalFragmentAdapter extends BaseRecyclerViewAdapter<WithdrawFragmentInfo, WithdrawalFragmentAdapter.MyHolder> {
    public WithdrawalFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.layout_adaper_withdrawal, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        WithdrawFragmentInfo info=list.get(position);
        holder.tv_time.setText(info.getCreateDate());
        holder.order_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v,position,1);
            }
        });

    }
     public static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_bank_name)
         TextView tv_bank_name;
         @BindView(R.id.tv_sum)
         TextView tv_sum;
         @BindView(R.id.tv_time)
         TextView tv_time;
         @BindView(R.id.order_rate)
         TextView order_rate;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
