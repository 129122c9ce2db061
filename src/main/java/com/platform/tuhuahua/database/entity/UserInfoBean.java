/*
 * Holds a user's profile both as a Room row in TABLE_USER_BEAN and as a Parcelable for passing
 * between components. Room persists the public fields except isNewReg, which @Ignore keeps out of
 * the table but which is still written to the Parcel. getSimpleJsonString exports only the display
 * fields image, nickName and phone as JSON, and toString prints every field.
 */
package com.platform.tuhuahua.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "TABLE_USER_BEAN",indices = {@Index(value = {"uniqueId"},unique = true)})
public class UserInfoBean implements Parcelable {
    //数据库自增字段,代表数据库主键
    @PrimaryKey(autoGenerate = true)
    public long uniqueId;
    //用户唯一标示
    public String userId;
    //用户头像
    public String image;
    //用户昵称
    public String nickName;
    //用户token
    public String token;
    //用户手机号
    public String phone;
    //随机码
    public String randomSeq;
    //是否是新注册的
    @Ignore
    public boolean isNewReg;

    public UserInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as uniqueId, image, nickName, phone, token, isNewReg, userId,
        // randomSeq, which is not the declaration order. A Parcel carries no field names, so the
        // Parcel constructor must read them in exactly this sequence.
        dest.writeLong(this.uniqueId);
        dest.writeString(this.image);
        dest.writeString(this.nickName);
        dest.writeString(this.phone);
        dest.writeString(this.token);
        // The flag is sent as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isNewReg ? (byte) 1 : (byte) 0);
        dest.writeString(this.userId);
        dest.writeString(this.randomSeq);
    }

    public UserInfoBean(Parcel in) {
        this.uniqueId = in.readLong();
        this.image = in.readString();
        this.nickName = in.readString();
        this.phone = in.readString();
        this.token = in.readString();
        this.isNewReg = in.readByte() != 0;
        this.userId = in.readString();
        this.randomSeq = in.readString();
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    public String getImage() {
        return image;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isNewReg() {
        return isNewReg;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNewReg(boolean newReg) {
        this.isNewReg = newReg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public String getRandomSeq() {
        return randomSeq;
    }

    public void setRandomSeq(String randomSeq) {
        this.randomSeq = randomSeq;
    }

    // Builds a small JSON object with only image, nickName and phone. With org.json, putting a
    // null value removes the key, so a user with no phone yields something like
    // {"image":"a.png","nickName":"n1"} with no phone entry.
    public String getSimpleJsonString(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("image",image);
            jsonObject.put("nickName",nickName);
            jsonObject.put("phone",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, including the @Ignore'd isNewReg.
        return "UserInfoBean{" +
                "uniqueId=" + uniqueId +
                ", userId='" + userId + '\'' +
                ", image='" + image + '\'' +
                ", nickName='" + nickName + '\'' +
                ", token='" + token + '\'' +
                ", phone='" + phone + '\'' +
                ", randomSeq='" + randomSeq + '\'' +
                ", isNewReg=" + isNewReg +
                '}';
    }
}
