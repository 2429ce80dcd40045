/*
 * Connects the custom browser to a UPI SDK class that is reached only through reflection.
 * initUpiWrapper builds com.payu.upisdk.UpiWrapper around callbackHandler, and the wrapper then
 * reports events by calling that handler with a method name and arguments. The handler sends each
 * event to the inherited callback or to the singleton's callback. It also updates the
 * CustomBrowserSingleton's set of payment options. When config is present, it writes analytics
 * events keyed by the post data's key and txnId. callback should be set before the wrapper reports
 * events, because the later branches call it directly.
 */
package com.payu.custombrowser.upi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.payu.custombrowser.PackageListDialogFragment;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserResultData;
import com.payu.custombrowser.bean.CustomBrowserSingleton;
import com.payu.custombrowser.util.PaymentOption;
import com.payu.custombrowser.util.TransactionLogHelper;
import com.payu.custombrowser.util.AppLogger;
import com.payu.payuanalytics.analytics.PayUAnalytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class UpiPaymentHandler extends PaymentCallbackBase {

    /**
     * The fields are public so callers can set them directly. activity, analytics and logHelper
     * must be non-null whenever config is, because every analytics branch dereferences them.
     */
    public Activity activity;
    /**
     * Held as Object because its class is only reached by reflection; it stays null until
     * initUpiWrapper succeeds.
     */
    public Object upiWrapper;
    /**
     * PackageListDialogFragment.verifyVpa fills this after looking up the wrapper's verifyVpa
     * method.
     */
    public Method cachedVerifyMethod;
    public CustomBrowserConfig config;
    public PayUAnalytics analytics;
    public TransactionLogHelper logHelper;

    // Receives the UpiWrapper callbacks, dispatched by method name
    public InvocationHandler callbackHandler = new InvocationHandler() {
        // Names are compared case-insensitively. The checks before onPaymentSuccess are
        // independent ifs, so one name can run more than one block, while the chain from
        // onPaymentSuccess onward runs at most one branch.
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

            if(method.getName().equalsIgnoreCase("onPaymentOptionSuccess")){

                // args[0] is the payment response; concatenating it with an empty string turns a
                // null into "null".
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "   Success cb UpiWrapper " + args[0]);
                // Analytics are written only when config is set; logHelper reads key and txnId
                // from its post data.
                if(null != config)
                    analytics.log(TransactionLogHelper.getLogMessage(activity.getApplicationContext(), "trxn_status",
                            "success_transaction", null, logHelper.getPostDataValue(config.getPayuPostData(), "key"), logHelper.getPostDataValue(config.getPayuPostData(), "txnId"), null));

                if (callback != null) {
                    callback.onPaymentSuccess("" + args[0], null);
                }

            }

            // Logs a failure_transaction event, as onUpiErrorReceived, onPaymentFailure and
            // onPaymentTerminate also do; the listener receives args[0] as a string.
            if(method.getName().equalsIgnoreCase("onPaymentOptionFailure")){
                AppLogger.log("Failure cb Upiwrapper " + args[0]);
                if(null != config)
                    analytics.log(TransactionLogHelper.getLogMessage(activity.getApplicationContext(), "trxn_status",
                            "failure_transaction", null, logHelper.getPostDataValue(config.getPayuPostData(), "key"), logHelper.getPostDataValue(config.getPayuPostData(), "txnId"), null));
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "CbListener " + callback);
                if (callback != null) {
                    callback.onPaymentFailure("" + args[0], null);
                }
            }

            // args[0] must be an Integer error code and args[1] the message; any other type in
            // args[0] makes the cast throw ClassCastException out of invoke.
            if (method.getName().equalsIgnoreCase("onUpiErrorReceived")) {
                AppLogger.log("Failure cb Upiwrapper " + args[0]);
                if(null != config)
                    analytics.log(TransactionLogHelper.getLogMessage(activity.getApplicationContext(), "trxn_status",
                            "failure_transaction", null, logHelper.getPostDataValue(config.getPayuPostData(), "key"), logHelper.getPostDataValue(config.getPayuPostData(), "txnId"), null));
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "CbListener " + callback);
                if (callback != null) {
                    callback.onCBErrorReceived((Integer) args[0], "" + args[1]);
                }
            }


            // The else-if chain below handles this same name again and reports availability to the
            // listener, so this block only logs.
            if(method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")){

                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "Payment Option cbInit Success");
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
                customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "paymentoptioninitsuccess  type>> " + customBrowserResultData.getPaymentOption());
                customBrowserResultData.setPaymentOptionAvailable(true);

            }

            // args[0] is the availability flag and args[1] the app name. The name is matched
            // exactly and case-sensitively, so only PPINTENT, SAMPAY or Tez set an option. Any
            // other name leaves the option unset on the result.
            if(method.getName().equalsIgnoreCase("isPaymentOptionAvailable")){
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "Payment Option isPaymentOptionAvailable cb");
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();

                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "paymentoption available cb type>> " + args[1] + (boolean)args[0]);
                if(args[1].toString().equals("PPINTENT")){
                    customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                }
                else if(args[1].toString().equals("SAMPAY")){
                    customBrowserResultData.setPaymentOption(PaymentOption.SAMSUNGPAY);
                }
                else if(args[1].toString().equals("Tez")){
                    customBrowserResultData.setPaymentOption(PaymentOption.TEZ);
                }
                customBrowserResultData.setPaymentOptionAvailable((boolean) args[0]);
                // The singleton records the option whether or not it is available, and the app
                // name becomes the error message. For example, args {false, "Tez"} gives TEZ,
                // available false, message "Tez".
                CustomBrowserSingleton.SINGLETON.setPaymentOption(customBrowserResultData.getPaymentOption());
                customBrowserResultData.setErrorMessage(args[1]+"");
                if(callback!=null)
                    callback.isPaymentOptionAvailable(customBrowserResultData);

            }

            // Reports to the singleton's callback rather than the callback field, passing args[0]
            // and args[1] as strings.
            if(method.getName().equalsIgnoreCase("onPaymentFailure")){
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "onPayment Failure UpiWrapper Cb " + args[0]);
                if(null != config)
                    analytics.log(TransactionLogHelper.getLogMessage(activity.getApplicationContext(), "trxn_status",
                            "failure_transaction", null, logHelper.getPostDataValue(config.getPayuPostData(), "key"), logHelper.getPostDataValue(config.getPayuPostData(), "txnId"), null));
                CustomBrowserSingleton.SINGLETON.getPayuCustomBrowserCallback().
                        onPaymentFailure(args[0] + "", "" + args[1]);
            }
            // The else-if chain starts here. It is the second match for
            // onPaymentOptionInitialisationSuccess and the one that informs the listener.
            if(method.getName().equalsIgnoreCase("onPaymentSuccess")){
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "onPayment Success UpiWrapper Cb " + args[0]);
                if(null != config)
                    analytics.log(TransactionLogHelper.getLogMessage(activity.getApplicationContext(), "trxn_status",
                            "success_transaction", null, logHelper.getPostDataValue(config.getPayuPostData(), "key"), logHelper.getPostDataValue(config.getPayuPostData(), "txnId"), null));


                callback.onPaymentSuccess(args[0] + "", "" + args[1]);
            }
            else if(method.getName().equalsIgnoreCase("onPaymentTerminate")){
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "onPaymentTerminate UpiWrapper Cb ");
                callback.onPaymentTerminate();
                if(null != config)
                    analytics.log(TransactionLogHelper.getLogMessage(activity.getApplicationContext(), "trxn_status",
                            "failure_transaction", null, logHelper.getPostDataValue(config.getPayuPostData(), "key"), logHelper.getPostDataValue(config.getPayuPostData(), "txnId"), null));
            }
            else if(method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_SUCCESS");
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
                customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                customBrowserResultData.setPaymentOptionAvailable(true);
                callback.isPaymentOptionAvailable(customBrowserResultData);
                CustomBrowserSingleton.SINGLETON.setPaymentOption(PaymentOption.PHONEPE);
            }

            else if(method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE type>> " + args[1]);
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();

                // Unlike isPaymentOptionAvailable, the description is matched by lower-case
                // substring, so "Tez not installed" maps to TEZ. With a null or unmatched
                // description the option stays unset before being passed to removePaymentOption.
                if(null != args[1]){
                    String typeApp = (String)args[1];
                    AppLogger.log("Check description " + typeApp.toLowerCase());
                    if(typeApp.toLowerCase().contains("tez")){
                        customBrowserResultData.setPaymentOption(PaymentOption.TEZ);
                    }else if(typeApp.toLowerCase().contains("ppintent")){
                        customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                    }else if(typeApp.toLowerCase().contains("sampay")){
                        customBrowserResultData.setPaymentOption(PaymentOption.SAMSUNGPAY);
                    }
                }


                CustomBrowserSingleton.SINGLETON.removePaymentOption(customBrowserResultData.getPaymentOption());
                customBrowserResultData.setPaymentOptionAvailable(false);
                // A null description becomes the message "null".
                customBrowserResultData.setErrorMessage(args[1]+"");
                callback.isPaymentOptionAvailable(customBrowserResultData);
            }

            else if (method.getName().equalsIgnoreCase("onVpaEntered")){
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "Check Validilty upiwrapper cb");
                // The listener gets a new PackageListDialogFragment so it can call verifyVpa with
                // the address; that call builds its own handler and wrapper.
                PackageListDialogFragment packageListDialogFragment=new PackageListDialogFragment();
                callback.onVpaEntered(""+args[0],packageListDialogFragment);

            }
            else if (method.getName().equalsIgnoreCase("onBackApprove")){
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "On Back Approve");
                // Back-button outcomes are logged as user_input events: back_button_ok here and
                // back_button_cancel for onBackDismiss.
                if(null != config)
                    analytics.log(TransactionLogHelper.getLogMessage(activity.getApplicationContext(), "user_input",
                            "back_button_ok", null, logHelper.getPostDataValue(config.getPayuPostData(), "key"), logHelper.getPostDataValue(config.getPayuPostData(), "txnId"), null));
                callback.onBackApprove();
            }
            else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "On Back Dismiss");
                if(null != config)
                    analytics.log(TransactionLogHelper.getLogMessage(activity.getApplicationContext(), "user_input",
                            "back_button_cancel", null, logHelper.getPostDataValue(config.getPayuPostData(), "key"), logHelper.getPostDataValue(config.getPayuPostData(), "txnId"), null));
                callback.onBackDismiss();
            }
            else if (method.getName().equalsIgnoreCase("onBackButton")){
                AppLogger.log("Class Name: " + getClass().getCanonicalName() + "On Back Button");
                // args[0] must be an AlertDialog.Builder, or the cast throws ClassCastException.
                callback.onBackButton((AlertDialog.Builder) args[0]);
            }

            // Every callback returns null, which fits only methods whose return type is void or an
            // object type.
            return null;
        }
    };

    // Creates the UpiWrapper by reflection, handing it the callback handler
    public final void initUpiWrapper() {
        try {

            String upiWrapperName = "com.payu.upisdk.UpiWrapper";
            Class<?> upiWrapperClass = UpiPaymentHandler.class.getClassLoader().
                    loadClass(upiWrapperName);
            Constructor<?> ctor = upiWrapperClass.getDeclaredConstructor(InvocationHandler.class);
            ctor.setAccessible(true);

            this.upiWrapper = ctor.newInstance(callbackHandler);
            AppLogger.log("Class Name: " + getClass().getCanonicalName() + "UpiWrapper Initiated");

        } catch (Exception e) {
            AppLogger.log("Class Name: " + getClass().getCanonicalName() + "Exception " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Takes the singleton's callback when one is set and otherwise keeps the current one.
     */
    public void startPaymentCheck(Context activity, String fetchedBinderData, String salthash, String hash, String type){

        AppLogger.log("paymentType "+ type);
        if (CustomBrowserSingleton.SINGLETON.getPayuCustomBrowserCallback() != null) {
            callback = CustomBrowserSingleton.SINGLETON.getPayuCustomBrowserCallback();
        }

        try {

          // Always builds a fresh wrapper, replacing any earlier one, unlike verifyVpa, which
          // reuses an existing wrapper.
          initUpiWrapper();
            // The wrapper receives context, binder data, hash, type and then salthash, an order
            // that differs from this method's parameter order; a missing method or a failure
            // inside it is logged and swallowed.
            upiWrapper.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class,String.class).invoke(upiWrapper, activity, fetchedBinderData, hash, type, salthash);
        } catch (Exception e) {
            AppLogger.log("Class Name: " + getClass().getCanonicalName() + " Exception catch " + e.getMessage());
            e.printStackTrace();
        }
    }

}
