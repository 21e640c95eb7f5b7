/*
 * Plain serializable record of one message-center entry, filled through setters and read through
 * getters, with no checks or derived values. Because it is Serializable, it can be passed whole
 * between screens in an Intent or Bundle. In a new instance the strings are null and the numbers
 * are 0, so an unset isRead reads as not yet read.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * One message-center record. isRead is 1 once read; createTime is in ms; the device fields
 * (categoryId, productKey, nickName) come from the record's extData and may be absent.
 */
public class AlarmModel implements Serializable {
    private String id;
    private int isRead;
    private String type;
    /**
     * Held in a long because a millisecond timestamp is larger than the int range.
     */
    private long createTime;
    private String body;
    private String title;
    private String iotId;
    /**
     * This is an int, so this field alone cannot tell a record without device data apart from
     * category 0.
     */
    private int categoryId;
    private String productKey;
    private String nickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
