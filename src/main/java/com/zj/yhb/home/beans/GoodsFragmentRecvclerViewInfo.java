/*
 * Holds one image string for a goods list row, with a getter and setter.
 */
package com.zj.yhb.home.beans;

public class GoodsFragmentRecvclerViewInfo {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
