/*
 * Data holder with an int id, an image string and a kind name, each behind a getter and setter; id
 * reads 0 when unset.
 */
package com.zj.yhb.home.beans;

public class SJActivityInfo {

    private int id;
    private String img;
    private String kindName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }
}
