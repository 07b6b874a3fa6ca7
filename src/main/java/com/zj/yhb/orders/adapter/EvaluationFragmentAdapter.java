/*
 * RecyclerView adapter for EvaluationFragmentInfo rows showing the amount, date, coupon price and
 * coupon type. Unlike AllFragmentAdapter, every row gets a clickable order_rate view, which
 * reports the bound position with action code 1 to mOnViewClickListener. The rows, the inflater
 * and the listener come from BaseRecyclerViewAdapter.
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
import com.zj.yhb.orders.beans.EvaluationFragmentInfo;

public class EvaluationFragmentAdapter extends BaseRecyclerViewAdapter<EvaluationFragmentInfo, EvaluationFragmentAdapter.MyHolder> {
    public EvaluationFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_evaluation_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        EvaluationFragmentInfo info = list.get(position);
        holder.tv_sum.setText(info.getAmount() + "");
        holder.tv_time.setText(info.getCreateDate());
        // The cast drops any fraction before display, so a price of 9.9 shows as "9".
        holder.tv_yuan.setText((int) info.getCouponPrice() + "");
        holder.tv_type_item.setText(info.getCouponType());
        // The listener is replaced on every bind, so a recycled holder reports its new position
        // rather than the old one.
        holder.order_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v,position,1);
            }
        });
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
        @BindView(R.id.order_rate)
        TextView order_rate;

        /**
         * Binds the annotated fields from the row view once per holder.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
