/*
 * Room entity for table TABLE_IDENTIFY_CODE that can also be passed between Android components as
 * a Parcelable. Each row holds a time, a count, a description and a type string, and the three
 * public constants are the type values this class defines. Room reads and writes the public fields
 * directly, while writeToParcel and the Parcel constructor copy the same five fields in one fixed
 * order.
 */
package com.platform.tuhuahua.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "TABLE_IDENTIFY_CODE",indices = {@Index(value = {"uniqueId"},unique = true)})
public class IdentifyCodeBean implements Parcelable {

    // With autoGenerate, a value of 0 at insert lets SQLite assign the next row id.
    @PrimaryKey(autoGenerate = true)
    public long uniqueId;

    public long time;

    public int count;

    public String desc;

    public String type;

    // type is a String, so these codes are stored as the text "1" to "3" rather than as integers.
    public static final String IDENTIFY_CODE_TYPE_LOGIN = "1";
    public static final String IDENTIFY_CODE_TYPE_WEEKLY_CARD = "2";
    public static final String IDENTIFY_CODE_TYPE_WALLET_DISPOSIT = "3";

    public IdentifyCodeBean(){}

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is uniqueId, time, count, desc, type. The Parcel constructor reads by
        // position, so it must keep this exact sequence.
        dest.writeLong(this.uniqueId);
        dest.writeLong(this.time);
        dest.writeInt(this.count);
        dest.writeString(this.desc);
        dest.writeString(this.type);
    }

    public IdentifyCodeBean(Parcel in) {
        this.uniqueId = in.readLong();
        this.time = in.readLong();
        this.count = in.readInt();
        this.desc = in.readString();
        this.type = in.readString();
    }

    public static final Creator<IdentifyCodeBean> CREATOR = new Creator<IdentifyCodeBean>() {
        @Override
        public IdentifyCodeBean createFromParcel(Parcel source) {
            return new IdentifyCodeBean(source);
        }

        @Override
        public IdentifyCodeBean[] newArray(int size) {
            return new IdentifyCodeBean[size];
        }
    };
}
