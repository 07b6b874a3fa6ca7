/*
 * RecyclerView adapter for EvaluateFragmentInfo rows, each showing one comment: the user avatar
 * and nickname, the date, the business logo and name, a star rating and the comment text. Both
 * images load through Picasso under the adapter's tag, with shared placeholder and error images.
 * The grade is rounded to two decimals before it reaches the rating bar. This adapter sets no
 * click listeners.
 */
package com.zj.yhb.orders.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.orders.beans.EvaluateFragmentInfo;
import com.zj.yhb.picasso.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

public class EvaluateFragmentAdapter
        extends BaseRecyclerViewAdapter<EvaluateFragmentInfo, EvaluateFragmentAdapter.MyHolder>{

    public EvaluateFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching, as RecyclerView requires.
        View view=inflater.inflate(R.layout.frangment_evaluate_adapter,parent,false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        EvaluateFragmentInfo info=list.get(position);
        // The photo value is appended to the user image path; tagging with the adapter's tag lets
        // its Picasso requests be paused or cancelled as a group.
        Picasso.get().load("http://203.0.113.1:8080/FTP/user/"+info.getPhoto()).tag(tag).placeholder(PicassoUtil.placeholder)
                .error(PicassoUtil.error).into(holder.image_tx);
        holder.tv_name.setText(info.getNickname());
        holder.tv_time.setText(info.getCreateDate());
        // The logo is loaded the same way, from the business image path.
        Picasso.get().load("http://203.0.113.1:8080/FTP/business/"+info.getLogo()).tag(tag).placeholder(PicassoUtil.placeholder)
                .error(PicassoUtil.error).into(holder.rv_charter);
        holder.tv_sj.setText(info.getBusinessname());
        // Rounds half-up to two decimals, for example 4.125 gives 4.13, then converts to the float
        // the rating bar takes.
        float grade=new BigDecimal(info.getGrade()).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
        holder.srb.setRating(grade);
        holder.tv_comment.setText(info.getReplyMsg());
    }

    /**
     * Holds the seven views of one comment row.
     */
    public static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.image_tx)
        CircleImageView image_tx;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.rv_charter)
        RoundedImageView rv_charter;
        @BindView(R.id.tv_sj)
        TextView tv_sj;
        @BindView(R.id.srb)
        SimpleRatingBar srb;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        /**
         * The fields are bound once per holder and reused on every later bind.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
