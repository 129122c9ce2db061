package com.platform.tuhuahua.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "TABLE_STEP_COUNT")
public class StepCountBean {

    @PrimaryKey(autoGenerate = true)
    public long id;

    /**
     * Held as a String, so a reader that needs a numeric step total must parse it.
     */
    public String step;

    public String curDate;

    public StepCountBean() {
    }

    public String getCurDate() {
        return curDate;
    }

    public long getId() {
        return id;
    }
    public String getStep() {
        return step;
    }
    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setStep(String step) {
        this.step = step;
    }
}
