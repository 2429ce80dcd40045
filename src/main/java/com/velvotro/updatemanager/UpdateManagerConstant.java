/*
 * Holds fixed int codes for flexible and immediate update modes, plus a request code.
 */
package com.velvotro.updatemanager;

public class UpdateManagerConstant {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;
    public static final int REQUEST_CODE = 781;
}
