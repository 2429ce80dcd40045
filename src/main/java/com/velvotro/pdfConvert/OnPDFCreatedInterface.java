/*
 * Callback contract for reporting when PDF creation starts and whether it succeeded, with the
 * path.
 */
package com.velvotro.pdfConvert;

public interface OnPDFCreatedInterface {

     void onPDFCreated(boolean success, String path);
     void onPDFCreationStarted();
}
