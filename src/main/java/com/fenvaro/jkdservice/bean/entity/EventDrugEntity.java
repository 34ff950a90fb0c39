/*
 * Wraps a list of DrugEntity objects in one event object. The list reference is stored as passed,
 * so later changes to that list show through the event.
 */
package com.fenvaro.jkdservice.bean.entity;

import java.util.ArrayList;

/**
 * 用药列表Eventbus
 */

public class EventDrugEntity {

    public ArrayList<DrugEntity> mDrugEntities;

    public EventDrugEntity(ArrayList<DrugEntity> drugEntities) {
        this.mDrugEntities = drugEntities;
    }
}
