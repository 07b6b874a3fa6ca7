package com.zj.yhb.home.beans;

/**
 * One banner page: an image URL, or a drawable id for the built-in guide pages.
 */
public class BannerInfo {

    private String imgUrl;
    private Integer id;
    private HomePageInfo.GoodBusBean goodBus;

    public BannerInfo() {
    }

    public BannerInfo(String imgUrl, Integer id) {
        this.imgUrl = imgUrl;
        this.id = id;
    }

    public BannerInfo(String imgUrl, HomePageInfo.GoodBusBean goodBus) {
        this.imgUrl = imgUrl;
        this.goodBus = goodBus;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getId() {
        return id;
    }
}
