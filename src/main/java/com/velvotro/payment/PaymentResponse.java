package com.velvotro.payment;

import java.io.Serializable;

/**
 * A gateway's answer handed back to the checkout as the "paymentInfo" extra: status (success, paid, failure or cancelled), message and transaction id.
 */
public class PaymentResponse implements Serializable {
    private String status;

    private String message;

    private String txnId;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTxnId() {
        return txnId;
    }
}
