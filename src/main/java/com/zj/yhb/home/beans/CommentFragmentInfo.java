/*
 * Plain data holder for one comment: the commenter's photo and name, a creation date, a grade and
 * a reply message, each with a getter and setter and no other logic.
 */
package com.zj.yhb.home.beans;

public class CommentFragmentInfo {

    private String photo;
    private String name;
    private String createDate;
    /**
     * grade is a float here, while FirstFragmentTopInfo keeps its grade as a String.
     */
    private float grade;
    private String replyMsg;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public float getGrade() {
        return grade;
    }

    public void setGrade(float grade) {
        this.grade = grade;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }
}
