/*
 * Shows a list of ShouTypeInfo.BusListBean businesses in a RecyclerView, one layout_shop_type row
 * per bean. Each row is inflated into a MyHolder whose fields are bound by id. BindViewHolder then
 * copies one bean's logo, name, grade, redpack flag, address and comment into those views.
 */
package com.zj.yhb.home.adapter;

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
import com.zj.yhb.home.beans.ShouTypeInfo;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.StringUtil;

import java.math.BigDecimal;

public class ShotTypeAdapter extends BaseRecyclerViewAdapter<ShouTypeInfo.BusListBean, ShotTypeAdapter.MyHolder> {

    public ShotTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View view = inflater.inflate(R.layout.layout_shop_type, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ShouTypeInfo.BusListBean data = list.get(position);
        // The logo is appended to a fixed server folder. The base class's tag groups the load so
        // Picasso can pause or cancel it, and the placeholder and error images cover loading and
        // failure.
        Picasso.get().load("http://203.0.113.10:8080/FTP/business/"+data.getLogo()).tag(tag).placeholder(PicassoUtil.placeholder)
                .error(PicassoUtil.error).into(holder.icon);
        holder.tv_name.setText(data.getBusinessname());
        holder.tv_size.setText(data.getGrade() + " ");
        // The grade is rounded half up to two places for the stars, e.g. 4.678 becomes 4.68, while
        // tv_size above shows the unrounded value followed by a space.
        BigDecimal grade = new BigDecimal(data.getGrade());
        float rating = grade.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        holder.srb.setRating(rating);
        // A redpack of 0 shows the marker; any other value hides it with INVISIBLE, which keeps
        // its space in the row.
        if (data.getRedpack()==0){
            holder.show_hidden.setVisibility(View.VISIBLE);
        }else {
            holder.show_hidden.setVisibility(View.INVISIBLE);
        }
        // An empty address here, and an empty comment below, each fall back to a fixed placeholder
        // text.
        if (StringUtil.isEmpty(data.getBusinessadd())){
            holder.tv_store_address.setText("暂无地址...");
        }else {
            holder.tv_store_address.setText(data.getBusinessadd());
        }
        if (StringUtil.isEmpty(data.getReplyMsg())){
            holder.tv_pl.setText("暂无任何评论...");
        }else {
            holder.tv_pl.setText(data.getReplyMsg());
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
        TextView tv_pl;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
