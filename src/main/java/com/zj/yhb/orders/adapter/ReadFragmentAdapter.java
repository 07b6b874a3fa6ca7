/*
 * Shows ReadFragmentInfo records in a RecyclerView and reports taps on each row's tv_red view.
 * MyHolder binds the row's TextViews when it is created; BindViewHolder sets the time and name
 * from the entry at position and attaches a click handler that passes the view, that position and
 * the code 1 to the inherited mOnViewClickListener.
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
import com.zj.yhb.orders.beans.ReadFragmentInfo;

public class ReadFragmentAdapter extends BaseRecyclerViewAdapter<ReadFragmentInfo, ReadFragmentAdapter.MyHolder> {
    public ReadFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.frangment_red_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        ReadFragmentInfo info=list.get(position);
        holder.tv_time.setText(info.getCreateTime());
        holder.tv_name.setText(info.getBusName());
        holder.tv_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v,position,1);
            }
        });
    }
     public static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
         TextView tv_name;
         @BindView(R.id.tv_time)
         TextView tv_time;
         @BindView(R.id.tv_red)
         TextView tv_red;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
