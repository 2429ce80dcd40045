/*
 * Stand-in for the Razorpay SDK (a billing service that can't be had): the called members only. No payment is ever
 * made: the checkout answers that the payment was cancelled.
 */
package com.razorpay;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class RazorpayClient {
    public final OrderClient Orders = new OrderClient();
    public final PaymentClient Payments = new PaymentClient();

    public RazorpayClient(String keyId, String keySecret) {
    }

    public static class OrderClient {
        /** A new order for the amount asked, not yet paid. */
        public Order create(JSONObject request) throws RazorpayException {
            try {
                JSONObject order = new JSONObject(request.toString());
                order.put("id", "order_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
                order.put("status", "created");
                order.put("amount_paid", 0);
                return new Order(order);
            } catch (JSONException e) {
                throw new RazorpayException(e.getMessage());
            }
        }
    }

    public static class PaymentClient {
        /** Nothing was paid, so there is nothing to capture. */
        public Payment capture(String paymentId, JSONObject request) throws RazorpayException {
            throw new RazorpayException("payment " + paymentId + " was not made");
        }
    }
}
