package com.velvotro.helper;

/**
 * Holds one emergency contact as four public strings: name, number, relation and emerId, set by
 * the constructor in that order.
 */
public class DialogEmergencyNumberHelper {
    public String emergencyName,emergencyNumber,emergencyRelation,emerId;
    
    public DialogEmergencyNumberHelper(String emergencyName, String emergencyNumber, String emergencyRelation, String emerId) {
        this.emergencyName = emergencyName;
        this.emergencyNumber = emergencyNumber;
        this.emergencyRelation = emergencyRelation;
        this.emerId = emerId;
    }
}
