/*
 * Holds a Gson-decoded checkout reply at two levels. The top level has amounts, wallet balance and
 * UPI details. Below it is a list of PaymentsGateway entries, each with its own merchant settings,
 * currency, and amounts with and without the wallet. Most money values are strings, so any sum or
 * comparison needs parsing first. The two flags differ: walletApplied is a boxed Boolean that
 * comes back null when its key is missing, while upiEnabled is a primitive that falls back to
 * false. Keys such as remark, wallet_balance_used and transaction_amount_using_wallet appear at
 * both levels and are decoded independently.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The checkout's options (getMerchantDetailsNew): the society's payment gateways for this amount, its UPI id, and the member's wallet.
 */
public class PaymentGatewayResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("payment_amount")
    @Expose
    private String paymentAmount;

    @SerializedName("transaction_amount_using_wallet")
    @Expose
    private String transactionAmountUsingWallet;

    /**
     * Boxed Boolean: a missing key leaves null, and unboxing it in an if or a boolean assignment
     * throws NullPointerException. Boolean.TRUE.equals(getWalletApplied()) reads null as false
     * without throwing.
     */
    @SerializedName("wallet_applied")
    @Expose
    private Boolean walletApplied;

    @SerializedName("wallet_balance")
    @Expose
    private String walletBalance;

    @SerializedName("wallet_balance_used")
    @Expose
    private String wallet_balance_used;

    /**
     * Primitive boolean: an absent key reads as false, so getUpiEnabled() returns false unless the
     * reply says otherwise.
     */
    @SerializedName("upi_enabled")
    @Expose
    private boolean upiEnabled;

    @SerializedName("upi_id")
    @Expose
    private String upiId;

    @SerializedName("m_code")
    @Expose
    private String mCode;

    @SerializedName("merchant_name")
    @Expose
    private String merchantName;

    @SerializedName("remark")
    @Expose
    private String remark;

    @SerializedName("payments_gateway")
    @Expose
    private List<PaymentsGateway> paymentsGateways;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getTransactionAmountUsingWallet() {
        return transactionAmountUsingWallet;
    }

    public Boolean getWalletApplied() {
        return walletApplied;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public String getWallet_balance_used() {
        return wallet_balance_used;
    }

    public boolean getUpiEnabled() {
        return upiEnabled;
    }

    public String getUpiId() {
        return upiId;
    }

    public String getmCode() {
        return mCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getRemark() {
        return remark;
    }

    public List<PaymentsGateway> getPaymentsGateways() {
        return paymentsGateways;
    }

    /**
     * One gateway's settings and amounts. Each entry is decoded separately, so its amounts can
     * differ from another gateway's and from the top-level paymentAmount.
     */
    public static class PaymentsGateway implements Serializable {
        @SerializedName("payment_getway_name")
        @Expose
        private String paymentGetwayName;

        @SerializedName("payment_getway_logo")
        @Expose
        private String paymentGetwayLogo;

        @SerializedName("remark")
        @Expose
        private String remark;

        @SerializedName("merchant_id")
        @Expose
        private String merchantId;

        @SerializedName("merchant_key")
        @Expose
        private String merchantKey;

        @SerializedName("salt_key")
        @Expose
        private String saltKey;

        /**
         * Comes as a string, not a boolean; callers compare the text themselves.
         */
        @SerializedName("test_mode")
        @Expose
        private String testMode;

        @SerializedName("currency")
        @Expose
        private String currency;

        /**
         * Amount and charges come both without and with wallet use. The four strings are stored
         * side by side with no arithmetic between them, so a caller adding charges to an amount
         * must parse both.
         */
        @SerializedName("transaction_amount")
        @Expose
        private String transactionAmount;

        @SerializedName("transaction_charges")
        @Expose
        private String transactionCharges;

        @SerializedName("transaction_amount_using_wallet")
        @Expose
        private String transactionAmountUsingWallet;

        @SerializedName("transaction_charges_using_wallet")
        @Expose
        private String transactionChargesUsingWallet;

        @SerializedName("wallet_balance_used")
        @Expose
        private String wallet_balance_used;

        public String getPaymentGetwayName() {
            return paymentGetwayName;
        }

        public String getPaymentGetwayLogo() {
            return paymentGetwayLogo;
        }

        public String getRemark() {
            return remark;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantKey() {
            return merchantKey;
        }

        public String getSaltKey() {
            return saltKey;
        }

        public String getTestMode() {
            return testMode;
        }

        public String getCurrency() {
            return currency;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionCharges() {
            return transactionCharges;
        }

        public String getTransactionAmountUsingWallet() {
            return transactionAmountUsingWallet;
        }

        public String getTransactionChargesUsingWallet() {
            return transactionChargesUsingWallet;
        }

        public String getWallet_balance_used() {
            return wallet_balance_used;
        }
    }
}
