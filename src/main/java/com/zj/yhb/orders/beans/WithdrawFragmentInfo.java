/*
 * Plain data holder that carries only createDate, as an unparsed String with a getter and setter.
 */
package com.zj.yhb.orders.beans;

public class WithdrawFragmentInfo {

    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
