/*
 * Plain data holder for one coupon entry, whose private fields are reached through matching
 * getters and setters. condition and discounts are doubles, so amounts carry binary rounding,
 * while id and couponType are kept as text.
 */
package com.zj.yhb.me.beans;

public class UserYHJActivityInfo {

    private String id;
    private double condition;
    private double discounts;
    private String couponType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getCondition() {
        return condition;
    }

    public void setCondition(double condition) {
        this.condition = condition;
    }

    public double getDiscounts() {
        return discounts;
    }

    public void setDiscounts(double discounts) {
        this.discounts = discounts;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }
}
