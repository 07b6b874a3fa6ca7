/*
 * Holds one response made of three lists: banner strings, recommended businesses and a business
 * list. RecommendListBean and BusListBean carry the same business fields with the same types, and
 * BusListBean adds one more, redpack. Each accessor stores or returns the list or value as given,
 * with no copying or checks, so a list read through a getter is the same object the setter
 * received. Fields never set keep Java defaults: null for strings and lists, 0 for numbers.
 */
package com.zj.yhb.home.beans;

import java.util.List;

public class ShouTypeInfo {

    private List<String> bannerList;
    private List<RecommendListBean> recommendList;
    /**
     * BusListBean is the row type rendered by ShotTypeAdapter.
     */
    private List<BusListBean> busList;

    /**
     * Returns null until setBannerList is called.
     */
    public List<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public List<RecommendListBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<RecommendListBean> recommendList) {
        this.recommendList = recommendList;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the list are seen by every
     * later reader.
     */
    public List<BusListBean> getBusList() {
        return busList;
    }

    public void setBusList(List<BusListBean> busList) {
        this.busList = busList;
    }

    /**
     * Mirrors BusListBean field for field except redpack, so code handling both types must not
     * expect redpack here.
     */
    public static class RecommendListBean {

        private String sysid;
        private String businessname;
        private String businessadd;
        private int audit;
        private int firstlanding;
        private String logo;
        private int backgroundImg;
        private int bussinessKind;
        private int sex;
        private int imgAudit;
        private int ifPassWord;
        private double grade;
        private String replyMsg;
        private int sales;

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

    /**
     * ShotTypeAdapter reads logo, businessname, grade, redpack, businessadd and replyMsg from this
     * type.
     */
    public static class BusListBean {

        private String sysid;
        private String businessname;
        /**
         * Shown as the row's address, replaced by a placeholder text when empty.
         */
        private String businessadd;
        private int audit;
        private int firstlanding;
        /**
         * A file name or relative path: ShotTypeAdapter appends it to a fixed server folder to
         * build the image address.
         */
        private String logo;
        private int backgroundImg;
        private int bussinessKind;
        private int sex;
        private int imgAudit;
        private int ifPassWord;
        /**
         * Shown unrounded as text, and as the star rating after half-up rounding to two places;
         * 0.0 when never set.
         */
        private double grade;
        /**
         * 0 shows the marker image in the row and any other value hides it. Because an unset int
         * is 0, a missing value also shows the marker.
         */
        private int redpack;
        /**
         * Shown as the row's comment text, with a placeholder text when empty.
         */
        private String replyMsg;
        private int sales;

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

        /**
         * No range check; the rating bar receives whatever float the rounding yields.
         */
        public void setGrade(double grade) {
            this.grade = grade;
        }

        public int getRedpack() {
            return redpack;
        }

        /**
         * Any int is accepted; only 0 versus non-zero matters to ShotTypeAdapter.
         */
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
}
