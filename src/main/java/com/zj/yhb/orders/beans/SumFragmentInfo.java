/*
 * Holds five values with a getter and setter for each: bank name, type message, creation time,
 * last number and price. Setters store values as given with no checks. Until set, the four text
 * fields are null and the price is 0.0. The creation time is kept as text and is not parsed.
 */
package com.zj.yhb.orders.beans;

public class SumFragmentInfo {

    private String bankName;
    private String typeMessage;
    private String createTime;
    private String lastNumber;
    private double price;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getTypeMessage() {
        return typeMessage;
    }

    public void setTypeMessage(String typeMessage) {
        this.typeMessage = typeMessage;
    }

    public String getLastNumber() {
        return lastNumber;
    }

    public void setLastNumber(String lastNumber) {
        this.lastNumber = lastNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
