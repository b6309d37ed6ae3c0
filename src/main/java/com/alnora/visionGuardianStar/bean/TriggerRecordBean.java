package com.alnora.visionGuardianStar.bean;

/**
 * One session: when it started and ended, and how often a reminder was triggered. Flutter's
 * summary arrives as JSON with these field names.
 */
public class TriggerRecordBean {
    private String createTime;
    private String endTime;
    private int triggerNumber;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTriggerNumber() {
        return triggerNumber;
    }

    public void setTriggerNumber(int triggerNumber) {
        this.triggerNumber = triggerNumber;
    }
}
