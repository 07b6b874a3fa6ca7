/*
 * Data holder for a shop's header: logo, sales count, kind name, shop name, type, opening hours,
 * grade and a collect count. They are exposed through getter and setter pairs with no other logic.
 */
package com.zj.yhb.home.beans;

public class FirstFragmentTopInfo {

    private String logo;
    /**
     * sales and collect are ints and read 0 until set.
     */
    private int sales;
    private String kindname;
    private String businessname;
    private String businessType;
    private String businessHours;
    /**
     * grade is kept as text, so any numeric use must parse it first.
     */
    private String grade;
    private int collect;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getKindname() {
        return kindname;
    }

    public void setKindname(String kindname) {
        this.kindname = kindname;
    }

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
