/*
 * Shows SumFragmentInfo records in a RecyclerView, one row each. onCreateViewHolder inflates the
 * row and wraps it in MyHolder, whose constructor binds its five TextViews; BindViewHolder copies
 * the entry at the given position into them. inflater and list are inherited from
 * BaseRecyclerViewAdapter.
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
import com.zj.yhb.orders.beans.SumFragmentInfo;

public class FailureFragmentAdapter extends BaseRecyclerViewAdapter<SumFragmentInfo, FailureFragmentAdapter.MyHolder> {
    public FailureFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it,
        // since RecyclerView adds the row itself.
        View view=inflater.inflate(R.layout.layout_adaper_proced, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        SumFragmentInfo info=list.get(position);
        holder.tv_bank.setText(info.getBankName());
        holder.tv_bank_name.setText(info.getLastNumber());
        holder.tv_time.setText(info.getCreateTime());
        // Concatenating with an empty string makes a String, so setText shows the price as text;
        // an int passed directly would be read as a resource id.
        holder.tv_sum.setText(""+info.getPrice());
        holder.order_rate.setText(info.getTypeMessage());
    }
     public static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_bank)
         TextView tv_bank;
         @BindView(R.id.tv_bank_name)
         TextView tv_bank_name;
         @BindView(R.id.tv_time)
         TextView tv_time;
         @BindView(R.id.tv_sum)
         TextView tv_sum;
         @BindView(R.id.order_rate)
         TextView order_rate;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
