/*
 * Displays the fragment's coupon entries as list rows, each showing a price, a coupon type and a
 * chosen count between a minus image and a plus image. Each row is inflated from its layout, and
 * the ViewHolder constructor binds its views by id through ButterKnife. BindViewHolder fills the
 * three texts from the item at that position. Taps on either image go to the shared view-click
 * listener with the row position and type 0, so the receiver must tell the two buttons apart by
 * view id.
 */
package com.zj.yhb.second.adapter;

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
import com.zj.yhb.second.beans.CouponsFragmentInfo;

public class CouponsFragmentAdapter extends BaseRecyclerViewAdapter<CouponsFragmentInfo, CouponsFragmentAdapter.ViewHolder> {
    public CouponsFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but not attached, because the
        // RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.layout_coupone_adpter_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, final int position) {

        // list is the item list held by the base adapter, so the row index and the list index are
        // the same.
        final CouponsFragmentInfo info = list.get(position);

        // Prefixing an empty string turns the number into text, so setText gets a CharSequence
        // rather than a numeric argument.
        holder.tv_yuan.setText(""+info.getCouponPrice());
        holder.tv_type_item.setText(info.getCouponType());
        holder.tv_number.setText(""+info.getCounts());


        holder.iv_lose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons send type 0; the fragment's listener switches on view.getId() to
                // decide between decrement and increment.
                mOnViewClickListener.onViewClick(view,position,0);
            }
        });

        holder.iv_adding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view,position,0);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_yuan)
        TextView tv_yuan;

        @BindView(R.id.tv_type_item)
        TextView tv_type_item;

        @BindView(R.id.iv_lose)
        ImageView iv_lose;

        @BindView(R.id.tv_number)
        TextView tv_number;

        @BindView(R.id.iv_adding)
        ImageView iv_adding;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }




}
