package com.velvotro.helper;

/**
 * Holds a person's name, mobile and relation as public strings; the constructor's persionrelation
 * parameter fills the capitalised Persionrelation field.
 */
public class NewEmergencyNumberHelper {
    public String persionName,
            persionMobile,
            Persionrelation;

    public NewEmergencyNumberHelper(String persionName, String persionMobile, String persionrelation) {
        this.persionName = persionName;
        this.persionMobile = persionMobile;
        Persionrelation = persionrelation;
    }
}
