// Stand-in for Linkage-RecyclerView's LinkageSecondaryFooterViewHolder: a footer row of the item list.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryFooterViewHolder extends BaseViewHolder {

    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }
}
