/*
 * Supplies the layout ids and binding for the left-hand group list of a linkage RecyclerView.
 * setContext must be called before binding, because onBindViewHolder reads colors through
 * mContext. Each group title is styled by whether it is selected. A selected title gets the
 * selected colors, focus and an endlessly repeating marquee so long text scrolls. Other titles get
 * the unselected colors and are cut off with an ellipsis at the end.
 */
package com.zj.yhb.linkrecyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.zj.yhb.R;

public class ElemePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {

    public static final int MARQUEE_REPEAT_NONE_MODE = 0;

    /**
     * setMarqueeRepeatLimit treats -1 as repeat forever and 0 as no repeat.
     */
    public static final int MARQUEE_REPEAT_LOOP_MODE = -1;

    public static final int SPAN_COUNT_FOR_GRID_MODE = 2;

    private Context mContext;

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.eleme_default_adapter_linkage_primary;
    }

    @Override
    public int getRootViewId() {
        return R.id.layout_group;
    }

    @Override
    public int getGroupTitleViewId() {
        return R.id.tv_group;
    }

    @Override
    public void onBindViewHolder(LinkagePrimaryViewHolder holder,
                                 boolean isSelected,
                                 String title) {

        TextView groupTitle = ((TextView) holder.mGroupTitle);
        groupTitle.setText(title);
        groupTitle.setBackgroundColor(mContext.getResources().getColor(isSelected ? R.color.left_select_background : R.color.left_unselect_background));
        groupTitle.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.left_select_text : R.color.left_unselect_text));
        groupTitle.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        // A TextView marquee scrolls only while the view is focused or selected, so focus is
        // enabled just for the selected title.
        groupTitle.setFocusable(isSelected);
        groupTitle.setFocusableInTouchMode(isSelected);
        groupTitle.setMarqueeRepeatLimit(isSelected ? MARQUEE_REPEAT_LOOP_MODE : MARQUEE_REPEAT_NONE_MODE);

    }

    /**
     * Clicking a group triggers no extra action from this config.
     */
    @Override
    public void onItemClick(LinkagePrimaryViewHolder holder,
                            View view,
                            String title) {

    }

    public interface OnViewClickListener {
        void onViewClick(View view, Object model, int viewType);
    }

    protected OnViewClickListener mOnViewClickListener;

    public void setOnViewClickListener(OnViewClickListener listener) {
        mOnViewClickListener = listener;
    }
}
