/*
 * Plain data holder for one coupon offer: a String id, a double couponPrice, a couponType string
 * and an int counts, each behind a getter and setter pair. couponPrice is a double, so amounts
 * carry binary rounding.
 */
package com.zj.yhb.second.beans;

public class CouponsFragmentInfo {

    private String id;
    private double couponPrice;
    private String couponType;
    private int counts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }
}
