/*
 * Room entity for table TABLE_MESSAGE_READ. Each row pairs a mail id and a type id with a
 * needNotice flag, and Room fills the public fields directly.
 */
package com.platform.tuhuahua.database.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "TABLE_MESSAGE_READ", indices = {@Index(value = {"id"},unique = true)})
public class MessageReadBean {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String mailId;

    public String typeId;

    public boolean needNotice;

    public long getId() {
        return id;
    }

    public String getMailId() {
        return mailId;
    }

    public boolean getNeedNotice() {
        return needNotice;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public void setNeedNotice(boolean needNotice) {
        this.needNotice = needNotice;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
