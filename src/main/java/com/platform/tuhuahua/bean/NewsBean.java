/*
 * Carries one home-page news item and can be passed between Android components as a Parcelable.
 * writeToParcel flattens all fifteen fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The two must stay in step. Booleans travel
 * as single bytes and the counters as longs.
 */
package com.platform.tuhuahua.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页 -> 资讯、快讯数据
 */
public class NewsBean implements Parcelable {

    public String author;
    public long favoriteNum;
    public boolean favorited;
    public String id;
    public String image;
    public long readNum;
    public boolean reply;
    public long replyNum;
    public long thumbUpNum;
    public boolean thumbuped;
    public String time;
    public String title;
    public String type;
    public String webUrl;
    public String content;

    /**
     * The no-argument constructor leaves every string null, every counter 0 and every flag false,
     * for callers that fill the bean through its setters.
     */
    public NewsBean() {
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public long getFavoriteNum() {
        return favoriteNum;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getReadNum() {
        return readNum;
    }

    public long getReplyNum() {
        return replyNum;
    }

    public long getThumbUpNum() {
        return thumbUpNum;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public boolean isReply() {
        return reply;
    }

    public boolean isThumbuped() {
        return thumbuped;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFavoriteNum(long favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setReadNum(long readNum) {
        this.readNum = readNum;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public void setReplyNum(long replyNum) {
        this.replyNum = replyNum;
    }

    public void setThumbUpNum(long thumbUpNum) {
        this.thumbUpNum = thumbUpNum;
    }

    public void setThumbuped(boolean thumbuped) {
        this.thumbuped = thumbuped;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, longs and bytes, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order: webUrl is written before type. Any
        // field added or moved here needs the same change in the Parcel constructor, or every
        // later read shifts and picks up the wrong value.
        dest.writeString(this.author);
        dest.writeLong(this.favoriteNum);
        // Each flag is written as byte 1 for true and byte 0 for false.
        dest.writeByte(this.favorited ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.image);
        dest.writeLong(this.readNum);
        dest.writeByte(this.reply ? (byte) 1 : (byte) 0);
        dest.writeLong(this.replyNum);
        dest.writeLong(this.thumbUpNum);
        dest.writeByte(this.thumbuped ? (byte) 1 : (byte) 0);
        dest.writeString(this.time);
        dest.writeString(this.title);
        dest.writeString(this.webUrl);
        dest.writeString(this.type);
        dest.writeString(this.content);
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel wrote them. A null string written by
     * writeString comes back as null from readString.
     */
    public NewsBean(Parcel in) {
        this.author = in.readString();
        this.favoriteNum = in.readLong();
        // Any nonzero byte reads as true, so the 1 written for a true favorited restores true and
        // 0 restores false.
        this.favorited = in.readByte() != 0;
        this.id = in.readString();
        this.image = in.readString();
        this.readNum = in.readLong();
        this.reply = in.readByte() != 0;
        this.replyNum = in.readLong();
        this.thumbUpNum = in.readLong();
        this.thumbuped = in.readByte() != 0;
        this.time = in.readString();
        this.title = in.readString();
        this.webUrl = in.readString();
        this.type = in.readString();
        this.content = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel source) {
            return new NewsBean(source);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };
}
