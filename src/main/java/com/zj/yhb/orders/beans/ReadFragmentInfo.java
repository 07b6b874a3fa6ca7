/*
 * Plain data holder with an int id and the text fields couponId, useId, createTime and busName,
 * each behind a getter and setter pair. Unlike id, couponId and useId are Strings, so they are
 * kept exactly as given with no numeric parsing. Unset Strings stay null, and id stays 0.
 */
package com.zj.yhb.orders.beans;

public class ReadFragmentInfo {

    private int id;
    private String couponId;
    private String useId;
    private String createTime;
    private String busName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getUseId() {
        return useId;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }
}
