/*
 * Shows a list of goods images, one image per row, loaded from each item's img file name.
 * onCreateViewHolder inflates the row and MyHolder binds riv. BindViewHolder then starts the image
 * load for the item at that position.
 */
package com.zj.yhb.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.home.beans.GoodsFragmentRecvclerViewInfo;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.view.RoundedRatioImageView;

public class GoodsListFragmentAdapter extends BaseRecyclerViewAdapter<GoodsFragmentRecvclerViewInfo, GoodsListFragmentAdapter.MyHolder> {

    /**
     * Set only by the two-argument constructor; it stays 0 when the one-argument constructor is
     * used.
     */
    int type;

    public GoodsListFragmentAdapter(Context context) {
        super(context);
    }

    public GoodsListFragmentAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_goods_list_frangment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // Reads through getList().
        GoodsFragmentRecvclerViewInfo info = getList().get(position);
        // The image file name is appended to a fixed server folder. Requests are tagged with this
        // adapter instance rather than the inherited tag, so pausing or cancelling them by tag
        // must use the adapter itself.
        Picasso.get().load("http://203.0.113.10:8080/FTP/business/" + info.getImg()).tag(this)
                .placeholder(PicassoUtil.placeholder)
                .error(PicassoUtil.error).into(holder.riv);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv)
        RoundedRatioImageView riv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
