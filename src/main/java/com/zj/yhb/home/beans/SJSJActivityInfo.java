/*
 * Holds a sysid and a logo, both strings; HomePageInfo.GoodBusBean extends it unchanged.
 */
package com.zj.yhb.home.beans;

public class SJSJActivityInfo {

    private String sysid;
    private String logo;

    public String getSysid() {
        return sysid;
    }

    public void setSysid(String sysid) {
        this.sysid = sysid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
