/*
 * Holds one record extending BaseMetaInfo: avatar and nickname, headline, topic, a cover and five
 * extra image slots, a like count, comment fields, three timestamps and review-related fields.
 * Each field has a plain getter and setter with no logic, so the bean only carries values and
 * never derives one from another. For example, likeNum is not recomputed from liked, and
 * commentNum is not recomputed from commentList. Many fields are typed Object, which leaves their
 * real type to whoever sets them.
 */
package com.platform.tuhuahua.bean;

import com.platform.tuhuahua.base.bean.BaseMetaInfo;

public class LifeBean extends BaseMetaInfo {

    public String avatar;
    public String classify;
    /**
     * commentList and commentNum are both Object, so neither is guaranteed to be a list or a
     * number. A reader that needs a count must check the type, and nothing here keeps the two in
     * step.
     */
    public Object commentList;
    public Object commentNum;
    public Object content;
    public String createTime;
    public Object faqFlag;
    public Object faqOrder;
    public String headLine;
    /**
     * id, ownerId and likeNum are primitive ints that default to 0, so 0 is also what an unset
     * value reads as.
     */
    public int    id;
    /**
     * img1 to img5 are five independent Object slots rather than a list, and an empty slot is
     * simply null. A caller that wants all images must read each getter in turn. For example, with
     * img1 and img3 set and img2 null, the gap stays in place, because nothing here compacts the
     * slots.
     */
    public Object img1;
    public Object img2;
    public Object img3;
    public Object img4;
    public Object img5;
    public String imgCover;
    public int    likeNum;
    /**
     * liked is a String, not a boolean, so callers must compare its text with equals. A null value
     * means it was never set.
     */
    public String liked;
    public String nickName;
    public int    ownerId;
    /**
     * createTime, publishTime and updateTime are kept as strings, and no parsing happens here.
     */
    public String publishTime;
    public Object remark;
    public Object reviewer;
    /**
     * state, reviewer, remark, faqFlag and faqOrder are Object fields, so their setters accept any
     * type and readers must check the type before use.
     */
    public Object state;
    public String topic;
    public String updateTime;

    public String getAvatar() {
        return avatar;
    }

    public String getClassify() {
        return classify;
    }

    public Object getCommentList() {
        return commentList;
    }

    public Object getCommentNum() {
        return commentNum;
    }

    public Object getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getFaqFlag() {
        return faqFlag;
    }

    public Object getFaqOrder() {
        return faqOrder;
    }

    public String getHeadLine() {
        return headLine;
    }

    public int getId() {
        return id;
    }

    public Object getImg1() {
        return img1;
    }

    public Object getImg2() {
        return img2;
    }

    public Object getImg3() {
        return img3;
    }

    public Object getImg4() {
        return img4;
    }

    public Object getImg5() {
        return img5;
    }

    public String getImgCover() {
        return imgCover;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getLiked() {
        return liked;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getReviewer() {
        return reviewer;
    }

    public Object getState() {
        return state;
    }

    public String getTopic() {
        return topic;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setCommentList(Object commentList) {
        this.commentList = commentList;
    }

    public void setCommentNum(Object commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFaqFlag(Object faqFlag) {
        this.faqFlag = faqFlag;
    }

    public void setFaqOrder(Object faqOrder) {
        this.faqOrder = faqOrder;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg1(Object img1) {
        this.img1 = img1;
    }

    public void setImg2(Object img2) {
        this.img2 = img2;
    }

    public void setImg3(Object img3) {
        this.img3 = img3;
    }

    public void setImg4(Object img4) {
        this.img4 = img4;
    }

    public void setImg5(Object img5) {
        this.img5 = img5;
    }

    public void setImgCover(String imgCover) {
        this.imgCover = imgCover;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setReviewer(Object reviewer) {
        this.reviewer = reviewer;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
