/*
 * Serializable holder for one string field, img1, read and written through a getter and setter.
 */
package com.zj.yhb.home.beans;

import java.io.Serializable;

public class TPSHXQInfo implements Serializable {

    private String img1;

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }
}
