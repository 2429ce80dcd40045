/*
 * Stand-in for the PayUMoney SDK (a billing service that can't be had): the called members only. No payment is ever
 * made: the payment flow answers that it was cancelled.
 */
package com.payumoney.core;

import java.util.HashMap;

public class PayUmoneySdkInitializer {

    public static class PaymentParam {
        private final HashMap<String, String> params = new HashMap<>();

        public HashMap<String, String> getParams() {
            return params;
        }

        public void setMerchantHash(String merchantHash) {
            params.put("hash", merchantHash);
        }

        public static class Builder {
            private final PaymentParam param = new PaymentParam();

            private Builder put(String key, String value) {
                param.params.put(key, value);
                return this;
            }

            public Builder setAmount(String v) { return put("amount", v); }
            public Builder setTxnId(String v) { return put("txnid", v); }
            public Builder setPhone(String v) { return put("phone", v); }
            public Builder setProductName(String v) { return put("productInfo", v); }
            public Builder setFirstName(String v) { return put("firstName", v); }
            public Builder setEmail(String v) { return put("email", v); }
            public Builder setsUrl(String v) { return put("surl", v); }
            public Builder setfUrl(String v) { return put("furl", v); }
            public Builder setUdf1(String v) { return put("udf1", v); }
            public Builder setUdf2(String v) { return put("udf2", v); }
            public Builder setUdf3(String v) { return put("udf3", v); }
            public Builder setUdf4(String v) { return put("udf4", v); }
            public Builder setUdf5(String v) { return put("udf5", v); }
            public Builder setIsDebug(String v) { return put("debug", v); }
            public Builder setKey(String v) { return put("key", v); }
            public Builder setMerchantId(String v) { return put("merchantId", v); }

            /** The payment's parameters; key, transaction id and amount are required. */
            public PaymentParam build() throws Exception {
                for (String required : new String[]{"key", "txnid", "amount"}) {
                    String value = param.params.get(required);
                    if (value == null || value.isEmpty()) {
                        throw new Exception(required + " is missing");
                    }
                }
                return param;
            }
        }
    }
}
