/*
 * Data holder for one news item: an int id, a creation time, a title and a message, each reached
 * through a getter and setter.
 */
package com.zj.yhb.home.beans;

public class NewsInfo {

    private int id;
    /**
     * createTime is stored as the text given; no date parsing is done here.
     */
    private String createTime;
    private String title;
    private String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
