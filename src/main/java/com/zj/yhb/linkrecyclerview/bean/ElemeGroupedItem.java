/*
 * Entry of a linkage grouped list that is either a header built from a header string or an item
 * wrapping an ItemInfo. ItemInfo adds an image URL to the title and group kept by
 * BaseGroupedItem.ItemInfo.
 */
package com.zj.yhb.linkrecyclerview.bean;

import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * A group header or a goods image of the secondary list.
 */
public class ElemeGroupedItem extends BaseGroupedItem<ElemeGroupedItem.ItemInfo> {

    public ElemeGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ElemeGroupedItem(ItemInfo item) {
        super(item);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {

        private String imgUrl;

        public ItemInfo(String title, String group, String imgUrl) {
            super(title, group);
            this.imgUrl = imgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
