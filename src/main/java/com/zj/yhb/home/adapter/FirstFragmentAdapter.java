/*
 * Shows the business list: each row has a logo, name, address, latest comment, a star rating with
 * its grade, and an image shown or hidden by the redpack value. onCreateViewHolder inflates the
 * row and MyHolder binds its views. BindViewHolder fills them from the HomePageInfo.BusListBean at
 * that position in the inherited list. Empty name, address and comment fields fall back to fixed
 * placeholder strings.
 */
package com.zj.yhb.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.home.beans.HomePageInfo;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.StringUtil;

import java.math.BigDecimal;

public class FirstFragmentAdapter extends BaseRecyclerViewAdapter<HomePageInfo.BusListBean, FirstFragmentAdapter.MyHolder> {

    public FirstFragmentAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_first_xrv_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        HomePageInfo.BusListBean bean = list.get(position);
        // The logo field holds a file name that is appended to a fixed server folder, not a full
        // URL.
        Picasso.get()
                .load("http://203.0.113.10:8080/FTP/business/" + bean.getLogo())
                .tag(tag)
                .placeholder(PicassoUtil.placeholder)
                .error(PicassoUtil.error)
                .into(holder.iv_icon);

        // Both branches set the view because holders are reused; leaving one case untouched would
        // keep the previous row's text.
        if (StringUtil.isEmpty(bean.getBusinessname())) {
            holder.tv_name.setText("暂无商店名称...");
        } else {
            holder.tv_name.setText(bean.getBusinessname());
        }

        // The label shows the raw grade, while the bar gets it rounded half-up to two decimals.
        // For example, 4.567 shows as 4.57 on the bar but stays 4.567 in the text.
        holder.tv_size.setText(bean.getGrade() + " ");
        BigDecimal grade = new BigDecimal(bean.getGrade());
        float rating = grade.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        holder.srb.setRating(rating);

        // A redpack of 0 shows the image and any other value hides it. INVISIBLE keeps the image's
        // space, so the row layout does not shift.
        if (bean.getRedpack() == 0) {
            holder.show_hidden.setVisibility(View.VISIBLE);
        } else {
            holder.show_hidden.setVisibility(View.INVISIBLE);
        }

        if (StringUtil.isEmpty(bean.getBusinessadd())) {
            holder.tv_dining_type.setText("暂无地址...");
        } else {
            holder.tv_dining_type.setText(bean.getBusinessadd());
        }

        if (StringUtil.isEmpty(bean.getReplyMsg())) {
            holder.tv_pl.setText("暂无任何评论...");
        } else {
            holder.tv_pl.setText(bean.getReplyMsg());
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        RoundedImageView iv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.show_hidden)
        ImageView show_hidden;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_dining_type)
        TextView tv_dining_type;
        @BindView(R.id.tv_pl)
        TextView tv_pl;
        @BindView(R.id.srb)
        SimpleRatingBar srb;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
