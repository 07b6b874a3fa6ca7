/*
 * Plain data holder for one review entry with photo, nickname, logo, businessname, grade and
 * replyMsg, each behind a getter and setter pair. grade is a double, so fractional scores such as
 * 4.5 fit. createDate is kept as a String, and nothing here parses it as a date. Fields that are
 * never set stay null, or 0.0 for grade, so a view that reads them must cope with those defaults.
 */
package com.zj.yhb.orders.beans;

public class EvaluateFragmentInfo {

    private String photo;
    private String nickname;
    private String createDate;
    private String logo;
    private String businessname;
    private double grade;
    private String replyMsg;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public double getGrade() {
        return grade;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }
}
