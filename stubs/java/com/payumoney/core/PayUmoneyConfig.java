/*
 * Stand-in for the PayUMoney SDK (a billing service that can't be had): the called members only. No payment is ever
 * made: the payment flow answers that it was cancelled.
 */
package com.payumoney.core;

public class PayUmoneyConfig {
    private static final PayUmoneyConfig INSTANCE = new PayUmoneyConfig();
    private String doneButtonText;
    private String payUmoneyActivityTitle;

    public static PayUmoneyConfig getInstance() {
        return INSTANCE;
    }

    public void setDoneButtonText(String doneButtonText) {
        this.doneButtonText = doneButtonText;
    }

    public void setPayUmoneyActivityTitle(String payUmoneyActivityTitle) {
        this.payUmoneyActivityTitle = payUmoneyActivityTitle;
    }
}
