/*
 * Holds one bank card from the card-list reply. BankSelectActivity builds these objects from the
 * reply's data array by matching JSON keys to these properties, so renaming a getter or setter
 * changes which key fills it. Of these fields, only id is read in the shown code, as the bankId
 * sent when a card is chosen. Numbers missing from the JSON stay 0, and text stays null.
 */
package com.zj.yhb.me.beans;

public class BankCardInfo {

    private int id;
    private int itemType;
    private String bankImg;
    private String bankName;
    private String abbreviation;
    private String bankNum;
    private int visible;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getBankImg() {
        return bankImg;
    }

    public void setBankImg(String bankImg) {
        this.bankImg = bankImg;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
