/*
 * Shows qualification images, one per row, from each TPSHXQInfo's img1 file name.
 * onCreateViewHolder inflates the row and ViewHolder binds the image and its container.
 * BindViewHolder hides the container when there is no image name; otherwise it shows the container
 * and loads the image.
 */
package com.zj.yhb.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.home.beans.TPSHXQInfo;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.StringUtil;

/*
资质图片展示适配器
 */
public class QualificationAdapter extends BaseRecyclerViewAdapter<TPSHXQInfo, QualificationAdapter.ViewHolder> {
    public QualificationAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_qualification_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {
        TPSHXQInfo info = list.get(position);
        // GONE removes the row's content from layout, so entries without an image take no space.
        if (StringUtil.isEmpty(info.getImg1())) {
            holder.ll_Visibility.setVisibility(View.GONE);
        } else {
            // This reset is needed because a reused holder may have been hidden for an earlier
            // item without an image.
            holder.ll_Visibility.setVisibility(View.VISIBLE);
            // The file name is appended to a fixed server folder, and requests are tagged with
            // this adapter instance for grouped pausing or cancelling.
            Picasso.get()
                    .load("http://203.0.113.10:8080/FTP/business/" + info.getImg1())
                    .tag(this)
                    .placeholder(PicassoUtil.placeholder)
                    .into(holder.iv_1);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_1)
        RoundedImageView iv_1;
        @BindView(R.id.ll_Visibility)
        LinearLayout ll_Visibility;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
