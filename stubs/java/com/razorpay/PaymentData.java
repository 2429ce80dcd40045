/*
 * Stand-in for the Razorpay SDK (a billing service that can't be had): the called members only. No payment is ever
 * made: the checkout answers that the payment was cancelled.
 */
package com.razorpay;

public class PaymentData {
}
