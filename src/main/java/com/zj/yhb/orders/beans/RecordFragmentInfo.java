/*
 * Plain data holder for one record with a createTime string, a double amount and a payTypeName,
 * each behind a getter and setter pair. amount stays 0.0 and the strings stay null until they are
 * set.
 */
package com.zj.yhb.orders.beans;

public class RecordFragmentInfo {

    private String createTime;
    private double amount;
    private String payTypeName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }
}
