package com.zj.yhb.home.beans;

import java.util.List;

public class HomePageInfo {

    private List<String> bannerList;
    private List<GoodBusBean> goodBus;
    private List<KindListBean> kindList;
    private List<BusListBean> busList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public List<GoodBusBean> getGoodBus() {
        return goodBus;
    }

    public void setGoodBus(List<GoodBusBean> goodBus) {
        this.goodBus = goodBus;
    }

    public List<KindListBean> getKindList() {
        return kindList;
    }

    public void setKindList(List<KindListBean> kindList) {
        this.kindList = kindList;
    }

    public List<BusListBean> getBusList() {
        return busList;
    }

    public void setBusList(List<BusListBean> busList) {
        this.busList = busList;
    }

    public static class KindListBean {

        private int id;
        private String kindName;
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKindName() {
            return kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /** A good shop of the home page: a shop and its logo, as the drawn shops are. */
    public static class GoodBusBean extends SJSJActivityInfo {
    }

    /** A shop row of the home list: the same shop as a row of the shops by kind. */
    public static class BusListBean extends ShouTypeInfo.BusListBean {
    }
}
