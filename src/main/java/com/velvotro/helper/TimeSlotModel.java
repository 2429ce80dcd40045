package com.velvotro.helper;

/**
 * Describes one time slot by day name, slot id and slot text, plus an availability flag. Callers
 * can change the flag through setAvailableStatus. The fields are public and also have getters and
 * setters, so they can be read or changed either way. The constructor sets the flag explicitly,
 * replacing the true given in the field declaration.
 */
public class TimeSlotModel {
    public String dayName;
    public String timeId;
    public String timeSlot;
    public boolean availableStatus=true;

    public TimeSlotModel(String dayName, String timeId, String timeSlot, boolean availableStatus) {
        this.dayName = dayName;
        this.timeId = timeId;
        this.timeSlot = timeSlot;
        this.availableStatus = availableStatus;
    }

    public String getDayName() {
        return dayName;
    }

    public String getTimeId() {
        return timeId;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public boolean isAvailableStatus() {
        return availableStatus;
    }

    public void setAvailableStatus(boolean availableStatus) {
        this.availableStatus = availableStatus;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }
}
