/*
 * Shows RecordFragmentInfo records in a RecyclerView, one row each, with time, amount and pay type
 * name. onCreateViewHolder inflates the row and MyHolder's constructor binds its three TextViews;
 * BindViewHolder fills them from the list entry at position, using the inherited inflater and
 * list.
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
import com.zj.yhb.orders.beans.RecordFragmentInfo;

public class ProceedFragmentAdapter extends BaseRecyclerViewAdapter<RecordFragmentInfo, ProceedFragmentAdapter.MyHolder> {
    public ProceedFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.detaill_adaper, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        RecordFragmentInfo info=list.get(position);
        holder.tv_time.setText(info.getCreateTime());
        // The empty-string prefix turns the amount into a String, so setText shows it as text
        // rather than, for an int, looking it up as a resource id.
        holder.tv_sum.setText(""+info.getAmount());
        holder.tv_type.setText(info.getPayTypeName());
    }
     public static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_sum)
         TextView tv_sum;
         @BindView(R.id.tv_time)
         TextView tv_time;
         @BindView(R.id.tv_type)
         TextView tv_type;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
