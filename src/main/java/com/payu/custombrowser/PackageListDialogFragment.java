/*
 * Verifies a UPI virtual payment address: it builds a new UpiPaymentHandler, attaches the
 * singleton's browser callback when one exists, creates the handler's wrapper, and calls the
 * wrapper's verifyVpa method by reflection. Any failure is logged and swallowed.
 */
package com.payu.custombrowser;

import com.payu.custombrowser.bean.CustomBrowserSingleton;
import com.payu.custombrowser.upi.UpiPaymentHandler;
import com.payu.custombrowser.util.AppLogger;

public class PackageListDialogFragment {

    public void verifyVpa(String vpa) {
        UpiPaymentHandler upiPaymentHandler = new UpiPaymentHandler();
        try {

            AppLogger.log("Class Name: " + upiPaymentHandler.getClass().getCanonicalName()+"verifyVpa called with Hash" +vpa);
            if (CustomBrowserSingleton.SINGLETON.getPayuCustomBrowserCallback() != null) {
                upiPaymentHandler.callback = CustomBrowserSingleton.SINGLETON.getPayuCustomBrowserCallback();
            }

            // A new handler starts with upiWrapper null, so this branch always runs here and
            // builds a fresh wrapper wired to that handler's callbackHandler.
            if (upiPaymentHandler.upiWrapper == null)
                upiPaymentHandler.initUpiWrapper();

            // The lookup is made on the wrapper's runtime class because the field is typed as
            // Object. The method is kept on the handler as well as being invoked.
            upiPaymentHandler.cachedVerifyMethod = upiPaymentHandler.upiWrapper.getClass().
                    getMethod("verifyVpa", String.class);
            upiPaymentHandler.cachedVerifyMethod.invoke(upiPaymentHandler.upiWrapper, vpa);

        } catch (Exception e) {
            AppLogger.log("Class Name: " + UpiPaymentHandler.class.getCanonicalName() + "Exception make payment " + e.getMessage());
            AppLogger.log("Class Name: " + UpiPaymentHandler.class.getCanonicalName() + "Cause make payment " + e.getCause());
            e.printStackTrace();
        }
    }
}
