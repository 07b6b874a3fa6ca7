/*
 * Binds the right-hand list of a linkage RecyclerView as a three-column grid of goods images under
 * titled group headers. Each grid cell loads its item's image URL with Glide. Tapping the image
 * calls mOnViewClickListener with the grouped item and viewType 1, and tapping a header's modify
 * view does the same with viewType 2. The listener field is checked at tap time, so a listener set
 * after binding still gets clicks, and with none set taps do nothing. setContext must come before
 * binding, because Glide is started from mContext.
 */
package com.zj.yhb.linkrecyclerview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.zj.yhb.R;
import com.zj.yhb.glide.GlideUtil;
import com.zj.yhb.linkrecyclerview.bean.ElemeGroupedItem;

public class ElemeSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<ElemeGroupedItem.ItemInfo>{

    private Context mContext;

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getGridLayoutId() {
        return R.layout.eleme_adapter_secondary_grid;
    }

    @Override
    public int getSpanCountOfGridMode() {
        // Three cells per row in grid mode.
        return 3;
    }

    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder,
                                 final BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {
        ImageView view = holder.getView(R.id.iv_goods_img);

        // GlideUtil.requestOptions is applied to every goods image load.
        Glide.with(mContext).load(item.info.getImgUrl()).apply(GlideUtil.requestOptions).into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1：商品图片点击
                if (mOnViewClickListener != null) mOnViewClickListener.onViewClick(v, item,
                        1);
            }
        });
    }

    @Override
    public int getLinearLayoutId() {
        // Returns 0 rather than a layout resource for linear mode; only the grid layout is
        // supplied.
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder,
                                       final BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {
        TextView view = holder.getView(R.id.secondary_header);
        view.setText(item.header);
        // A header layout must contain both secondary_header and tv_header_modify, or these
        // lookups find no view.
        TextView modifyTextVIew = holder.getView(R.id.tv_header_modify);
        modifyTextVIew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2：头部修改点击
                if (mOnViewClickListener != null)
                    mOnViewClickListener.onViewClick(v, item, 2);
            }
        });
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.default_adapter_linkage_secondary_header;
    }

    @Override
    public int getHeaderTextViewId() {
        // This is the same id that onBindHeaderViewHolder fills, so the id lookup and the binder
        // refer to one view.
        return R.id.secondary_header;
    }

    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder,
                                       BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {

    }

    @Override
    public int getFooterLayoutId() {
        // No footer layout resource is given, and onBindFooterViewHolder binds nothing.
        return 0;
    }

    /**
     * 非 RecyclerView 层级的点击事件回调接口
     */
    public interface OnViewClickListener {
        /**
         * viewType tells which view was tapped, 1 for a goods image and 2 for a header's modify
         * view; model is the BaseGroupedItem bound to that view.
         */
        void onViewClick(View view, Object model, int viewType);
    }

    protected ElemeSecondaryAdapterConfig.OnViewClickListener mOnViewClickListener;

    public void setOnViewClickListener(ElemeSecondaryAdapterConfig.OnViewClickListener listener) {
        mOnViewClickListener = listener;
    }
}
