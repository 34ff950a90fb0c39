/*
 * An event object holding one boolean flag. The flag is set in the constructor and can be read or
 * changed afterwards through its accessors.
 */
package com.fenvaro.jkdservice.bean.entity;

/**
 * 更新会话列表的未读信息条数
 */

public class EventQuisitonEntity {

    private boolean updateCount;

    public EventQuisitonEntity(boolean updateCount) {
        this.updateCount = updateCount;
    }

    public boolean isUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(boolean updateCount) {
        this.updateCount = updateCount;
    }
}
