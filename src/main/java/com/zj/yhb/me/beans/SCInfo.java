/*
 * Holds one record of string, int and double fields behind matching get/set pairs, with no logic,
 * checks or defaults of its own. Until a setter runs, each String field reads as null, each int as
 * 0 and grade as 0.0, so a caller cannot tell an unset field from one set to zero. No constructor
 * is declared, so only Java's implicit no-argument one exists and every value has to be filled in
 * through the setters.
 */
package com.zj.yhb.me.beans;

public class SCInfo {

    private String sysid;

    private String businessname;

    private String businessadd;

    /**
     * audit, firstlanding, sex and bussinessKind are plain ints with no range check, so their
     * setters store any int as given.
     */
    private int audit;

    private int firstlanding;

    private String logo;

    //背景图
    private int backgroundImg;

    private int bussinessKind;

    private int sex;

    //审核图
    private int imgAudit;

    //判断有无密码
    private int ifPassWord;


    /**
     * grade is the only fractional field; its setter stores the double unchanged, including
     * negative values.
     */
    private double grade;

    private int redpack;

    private String replyMsg;

    private int sales;

    /**
     * Each getter returns the stored field directly and each setter overwrites it, so the object
     * carries no derived or cached state.
     */
    public String getSysid() {
        return sysid;
    }

    public void setSysid(String sysid) {
        this.sysid = sysid;
    }

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public String getBusinessadd() {
        return businessadd;
    }

    public void setBusinessadd(String businessadd) {
        this.businessadd = businessadd;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public int getFirstlanding() {
        return firstlanding;
    }

    public void setFirstlanding(int firstlanding) {
        this.firstlanding = firstlanding;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(int backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public int getBussinessKind() {
        return bussinessKind;
    }

    public void setBussinessKind(int bussinessKind) {
        this.bussinessKind = bussinessKind;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getImgAudit() {
        return imgAudit;
    }

    public void setImgAudit(int imgAudit) {
        this.imgAudit = imgAudit;
    }

    public int getIfPassWord() {
        return ifPassWord;
    }

    public void setIfPassWord(int ifPassWord) {
        this.ifPassWord = ifPassWord;
    }

    public double getGrade() {
        return grade;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public int getRedpack() {
        return redpack;
    }

    public void setRedpack(int redpack) {
        this.redpack = redpack;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }
}
