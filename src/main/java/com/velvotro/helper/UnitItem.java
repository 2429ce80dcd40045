package com.velvotro.helper;

/**
 * Holds one unit's name, status, id and user id as strings, plus an isActive flag, all as public
 * fields set by the constructor.
 */
public class UnitItem {
    public String unitName;
    public String unitStatus;
    public String unitId;
    public String userId;
    public boolean isActive;

    public UnitItem(String unitName,String unitStatus, String unitId, String userId, boolean isActive) {
        this.unitName = unitName;
        this.unitStatus = unitStatus;
        this.unitId = unitId;
        this.userId = userId;
        this.isActive = isActive;
    }
}
