/*
 * Part of the stand-in for the society's backend server (see Backend): the member's money records - online payments
 * (what paymentTransactions("pay") reports), bank accounts and the khata book (customers, their ledger and bill photos),
 * seeded from backend/payments.json.
 */
package com.velvotro.stub.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PaymentsApi {

    private static final String[] BANK_FIELDS = {"account_holder", "account_number", "account_type", "ifsc_code",
            "bank_name", "bank_branch", "swift_code", "other_remark"};

    static void install(Backend b) {
        Store store = b.store();
        store.seed("payments.json");
        store.idKey("payment_transactions", "transaction_id");
        store.idKey("bank_accounts", "bank_id");
        store.idKey("finbook_customers", "finbook_customer_id");
        store.idKey("finbook_passbook", "finbook_passbook_id");
        store.idKey("finbook_bill_photos", "finbook_bill_photo_id");

        // TransactionActivity: the member's online payments, status 1 with the list (0 when there are none)
        b.on("getOnlineTransaction", req -> {
            if (!req.isMember()) {
                return Backend.fail("not signed in");
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : store.where("payment_transactions", "user_id", req.userId())) {
                if (String.valueOf(row.get("society_id")).equals(req.field("society_id"))) {
                    list.add(row);
                }
            }
            LinkedHashMap<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", list.isEmpty() ? 0 : 1);
            answer.put("message", list.isEmpty() ? "no transactions" : "transactions");
            answer.put("transaction", list);
            return answer;
        });

        // ViewBankAccountActivity: the member's bank accounts
        b.on("getBankList", req -> {
            LinkedHashMap<String, Object> answer = new LinkedHashMap<>();
            answer.put("success", req.isMember());
            answer.put("message", req.isMember() ? "bank accounts" : "not signed in");
            answer.put("bank", req.isMember() ? store.where("bank_accounts", "user_id", req.userId()) : new ArrayList<>());
            return answer;
        });
        b.on("addBank", req -> {
            if (!req.isMember()) {
                return Backend.fail("not signed in");
            }
            LinkedHashMap<String, Object> row = new LinkedHashMap<>();
            row.put("society_id", req.field("society_id"));
            row.put("user_id", req.userId());
            for (String field : BANK_FIELDS) {
                row.put(field, req.field(field));
            }
            store.insert("bank_accounts", row);
            return Backend.ok("Bank account added");
        });
        b.on("updateBank", req -> {
            Map<String, Object> row = ownBank(req);
            if (row == null) {
                return Backend.fail("no such bank account");
            }
            for (String field : BANK_FIELDS) {
                row.put(field, req.field(field));
            }
            return Backend.ok("Bank account updated");
        });
        b.on("deleteBank", req -> {
            if (ownBank(req) == null) {
                return Backend.fail("no such bank account");
            }
            store.delete("bank_accounts", "bank_id", req.field("bank_id"));
            return Backend.ok("Bank account deleted");
        });

        // KhataBookFragment: the unit's customers with their balances and the totals
        b.on("getCustomer", req -> {
            if (!req.isMember()) {
                return Backend.fail("not signed in");
            }
            List<Object> customers = new ArrayList<>();
            double totalDue = 0;
            double totalAdvance = 0;
            for (Map<String, Object> row : store.where("finbook_customers", "unit_id", req.field("unit_id"))) {
                double balance = balance(store, String.valueOf(row.get("finbook_customer_id")));
                LinkedHashMap<String, Object> customer = new LinkedHashMap<>(row);
                customer.put("balance", amount(Math.abs(balance)));
                customers.add(customer);
                if (balance > 0) {
                    totalDue += balance;
                } else {
                    totalAdvance -= balance;
                }
            }
            if (customers.isEmpty()) {
                return Backend.fail("No customers yet");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("customers");
            answer.put("total_advance", amount(totalAdvance));
            answer.put("total_due", amount(totalDue));
            answer.put("customer", customers);
            return answer;
        });
        b.on("addCustomer", req -> {
            if (!req.isMember()) {
                return Backend.fail("not signed in");
            }
            for (Map<String, Object> row : store.where("finbook_customers", "unit_id", req.field("unit_id"))) {
                if (String.valueOf(row.get("customer_mobile")).equals(req.field("customer_mobile"))) {
                    return Backend.fail("A customer with this mobile number is already added");
                }
            }
            LinkedHashMap<String, Object> row = new LinkedHashMap<>();
            row.put("society_id", req.field("society_id"));
            row.put("unit_id", req.field("unit_id"));
            row.put("user_id", req.userId());
            row.put("customer_name", req.field("customer_name"));
            row.put("customer_mobile", req.field("customer_mobile"));
            row.put("customer_address", req.field("customer_address"));
            row.put("due_date", "");
            store.insert("finbook_customers", row);
            return Backend.ok("Customer added");
        });
        b.on("editCustomer", req -> {
            Map<String, Object> row = ownCustomer(req);
            if (row == null) {
                return Backend.fail("no such customer");
            }
            row.put("customer_name", req.field("customer_name"));
            row.put("customer_mobile", req.field("customer_mobile"));
            row.put("customer_address", req.field("customer_address"));
            return Backend.ok("Customer updated");
        });
        b.on("deleteCustomer", req -> {
            Map<String, Object> row = ownCustomer(req);
            if (row == null) {
                return Backend.fail("no such customer");
            }
            String customerId = req.field("finbook_customer_id");
            for (Map<String, Object> entry : store.where("finbook_passbook", "finbook_customer_id", customerId)) {
                store.delete("finbook_bill_photos", "finbook_passbook_id", entry.get("finbook_passbook_id"));
            }
            store.delete("finbook_passbook", "finbook_customer_id", customerId);
            store.delete("finbook_customers", "finbook_customer_id", customerId);
            return Backend.ok("Customer deleted");
        });
        b.on("editCustomerDueDate", req -> {
            Map<String, Object> row = ownCustomer(req);
            if (row == null) {
                return Backend.fail("no such customer");
            }
            row.put("due_date", format(req.field("due_date"), "yyyy-MM-dd", "dd MMM yyyy"));
            return Backend.ok("Due date set");
        });

        // KhataBookDetailActivity: a customer's ledger
        b.on("getTransaction", req -> {
            Map<String, Object> customer = ownCustomer(req);
            if (customer == null) {
                return Backend.fail("no such customer");
            }
            List<Object> entries = new ArrayList<>();
            for (Map<String, Object> row : store.where("finbook_passbook", "finbook_customer_id", customer.get("finbook_customer_id"))) {
                LinkedHashMap<String, Object> entry = new LinkedHashMap<>(row);
                entry.put("bill_photo", store.where("finbook_bill_photos", "finbook_passbook_id", row.get("finbook_passbook_id")));
                entries.add(entry);
            }
            if (entries.isEmpty()) {
                return Backend.fail("No transactions yet");
            }
            double balance = balance(store, String.valueOf(customer.get("finbook_customer_id")));
            LinkedHashMap<String, Object> answer = Backend.ok("transactions");
            answer.put("due_date", customer.get("due_date"));
            answer.put("is_due", balance > 0);
            answer.put("due_blanace", amount(Math.abs(balance)));
            answer.put("view_msg", balance > 0 ? "You will get" : "Advance");
            answer.put("payment_reminder_msg", "Dear " + customer.get("customer_name") + ", " + amount(Math.abs(balance))
                    + " is due to be paid.");
            answer.put("tansaction", entries);
            return answer;
        });
        b.on("addTransaction", req -> {
            Map<String, Object> customer = ownCustomer(req);
            double amount;
            try {
                amount = Double.parseDouble(req.field("amount"));
            } catch (NumberFormatException e) {
                return Backend.fail("Enter a valid amount");
            }
            if (customer == null || amount <= 0) {
                return Backend.fail(customer == null ? "no such customer" : "Enter a valid amount");
            }
            Date now = new Date();
            LinkedHashMap<String, Object> row = new LinkedHashMap<>();
            row.put("finbook_customer_id", customer.get("finbook_customer_id"));
            // "0": credit given (the customer owes it), "1": payment received
            row.put("credit_amount", req.field("transaction_type").equals("0") ? amount(amount) : "0");
            row.put("debit_amount", req.field("transaction_type").equals("1") ? amount(amount) : "0");
            row.put("remark", req.field("remark"));
            row.put("active_status", "0");
            row.put("deleted_date", "");
            row.put("created_date", new SimpleDateFormat("hh:mm a", Locale.US).format(now));
            row.put("msg_date_view", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(now));
            Map<String, Object> entry = store.insert("finbook_passbook", row);
            addPhotos(b, req, String.valueOf(entry.get("finbook_passbook_id")));
            return Backend.ok(req.field("transaction_type").equals("0") ? "Credit added" : "Payment added");
        });
        b.on("updateBillPhoto", req -> {
            Map<String, Object> entry = store.find("finbook_passbook", "finbook_passbook_id", req.field("finbook_passbook_id"));
            if (ownCustomer(req) == null || entry == null) {
                return Backend.fail("no such transaction");
            }
            entry.put("remark", req.field("remark"));
            addPhotos(b, req, String.valueOf(entry.get("finbook_passbook_id")));
            return Backend.ok("Transaction updated");
        });
        b.on("deleteBillPhoto", req -> {
            if (ownCustomer(req) == null || store.delete("finbook_bill_photos", "finbook_bill_photo_id", req.field("finbook_bill_photo_id")) == 0) {
                return Backend.fail("no such photo");
            }
            return Backend.ok("Photo deleted");
        });
        b.on("deleteTransaction", req -> {
            Map<String, Object> entry = store.find("finbook_passbook", "finbook_passbook_id", req.field("finbook_passbook_id"));
            if (!req.isMember() || entry == null || !String.valueOf(entry.get("finbook_customer_id")).equals(req.field("finbook_customer_id"))) {
                return Backend.fail("no such transaction");
            }
            // kept in the ledger, marked deleted (active_status "1"), and no longer counted in the balance
            entry.put("active_status", req.field("active_status"));
            entry.put("deleted_date", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
            return Backend.ok("Transaction deleted");
        });
        // AlreadyPaymentDoneActivity: a payment made outside the app, reported with its details and a proof photo;
        // it waits as a pending request until the society checks it (or the member cancels it)
        store.idKey("payment_requests", "payment_request_id");
        b.on("addRequest", req -> {
            if (!req.isMember()) {
                return Backend.fail("not signed in");
            }
            double amount;
            try {
                amount = Double.parseDouble(req.field("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0 || req.field("transaction_date").isEmpty()) {
                return Backend.fail("Enter the amount and date of the payment");
            }
            LinkedHashMap<String, Object> row = new LinkedHashMap<>(req.fields());
            row.remove("addRequest");
            row.put("user_id", req.userId());
            row.put("amount", amount(amount));
            byte[] photo = req.file("payment_photo");
            row.put("payment_photo_bytes", photo == null ? 0 : photo.length);
            row.put("request_status", "0");
            store.insert("payment_requests", row);
            return Backend.ok("Payment added successfully");
        });
        b.on("deleteRequest", req -> {
            Map<String, Object> row = store.find("payment_requests", "payment_request_id", req.field("payment_request_id"));
            if (!req.isMember() || row == null || !String.valueOf(row.get("user_id")).equals(req.userId())) {
                return Backend.fail("no such request");
            }
            store.delete("payment_requests", "payment_request_id", req.field("payment_request_id"));
            return Backend.ok("Request cancelled");
        });
        // PaymentFetchDataActivity: the society's gateways for an amount, its UPI id and the member's wallet
        b.on("getMerchantDetailsNew", req -> {
            if (!req.isMember()) {
                return Backend.fail("not signed in");
            }
            double amount;
            try {
                amount = Double.parseDouble(req.field("amount"));
            } catch (NumberFormatException e) {
                return Backend.fail("Payment data missing");
            }
            Map<String, Object> society = store.find("payment_settings", "society_id", req.field("society_id"));
            if (society == null) {
                return Backend.fail("Online payment is not set up for this society");
            }
            double wallet = walletBalance(store, req.userId());
            double walletUsed = Math.min(wallet, amount);
            LinkedHashMap<String, Object> answer = Backend.ok("payment options");
            answer.put("payment_amount", amount(amount));
            answer.put("wallet_applied", wallet > 0);
            answer.put("wallet_balance", amount(wallet));
            answer.put("wallet_balance_used", amount(walletUsed));
            answer.put("transaction_amount_using_wallet", amount(amount - walletUsed));
            answer.put("upi_enabled", "1".equals(society.get("upi_enabled")));
            answer.put("upi_id", society.get("upi_id"));
            answer.put("m_code", society.get("m_code"));
            answer.put("merchant_name", society.get("merchant_name"));
            answer.put("remark", society.get("upi_remark"));
            List<Object> gateways = new ArrayList<>();
            for (Map<String, Object> row : store.where("payment_gateways", "society_id", req.field("society_id"))) {
                double charges = amount * Double.parseDouble(String.valueOf(row.get("charge_percent"))) / 100;
                double chargesUsingWallet = (amount - walletUsed) * Double.parseDouble(String.valueOf(row.get("charge_percent"))) / 100;
                LinkedHashMap<String, Object> gateway = new LinkedHashMap<>(row);
                gateway.put("transaction_charges", amount(charges));
                gateway.put("transaction_amount", amount(amount + charges));
                gateway.put("transaction_charges_using_wallet", amount(chargesUsingWallet));
                gateway.put("transaction_amount_using_wallet", amount(amount - walletUsed + chargesUsingWallet));
                gateway.put("wallet_balance_used", amount(walletUsed));
                gateways.add(gateway);
            }
            answer.put("payments_gateway", gateways);
            return answer;
        });
        // PayWithPayUMoneyActivity (hash_key.php, no tag): the payment's hash as PayU checks it, SHA-512 over the posted
        // key|txnid|amount|productinfo|firstname|email|udf1..udf5||||||salt, the salt of the gateway with that key
        b.on("hash_key.php", req -> {
            Map<String, Object> gateway = store.find("payment_gateways", "merchant_key", req.field("key"));
            if (req.field("key").isEmpty() || gateway == null) {
                return Backend.fail("unknown merchant key");
            }
            StringBuilder text = new StringBuilder();
            for (String key : new String[]{"key", "txnid", "amount", "productinfo", "firstname", "email", "udf1", "udf2", "udf3", "udf4", "udf5"}) {
                text.append(req.field(key)).append('|');
            }
            byte[] hash = java.security.MessageDigest.getInstance("SHA-512")
                    .digest((text + "|||||" + gateway.get("salt_key")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            LinkedHashMap<String, Object> answer = Backend.ok("payment hash");
            answer.put("payment_hash", String.format("%0128x", new java.math.BigInteger(1, hash)));
            return answer;
        });
        b.on("setEmail", req -> {
            Map<String, Object> member = req.member();
            String email = req.field("user_email");
            if (member == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Backend.fail(member == null ? "not signed in" : "Enter a valid e-mail address");
            }
            member.put("user_email", email);
            return Backend.ok("E-mail saved");
        });
        // what the checkout and the gateways report once a payment went through: recorded as the member's online
        // transaction, the wallet part taken from the wallet, and the bill, maintenance or penalty marked paid; a
        // maintenance payment is a receipt for the month, which stays part paid ("2") until its receipts cover it
        b.on("pay", req -> {
            if (!req.isMember()) {
                return Backend.fail("not signed in");
            }
            if (!"success".equals(req.field("payment_status")) || req.field("txn_id").trim().isEmpty()) {
                return Backend.fail("Payment not completed");
            }
            if (store.find("payment_transactions", "txn_id", req.field("txn_id")) != null) {
                return Backend.fail("This payment is already recorded");
            }
            double walletUsed = "true".equals(req.field("use_wallet_balance")) ? Double.parseDouble(req.field("wallet_amount_used")) : 0;
            if (walletUsed > walletBalance(store, req.userId())) {
                return Backend.fail("Not enough balance in the wallet");
            }
            LinkedHashMap<String, Object> row = new LinkedHashMap<>(req.fields());
            row.remove("pay");
            row.put("user_id", req.userId());
            row.put("transection_amount", amount(Double.parseDouble(req.field("payment_amount")) + walletUsed));
            row.put("transection_date", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
            store.insert("payment_transactions", row);
            if (walletUsed > 0) {
                Map<String, Object> wallet = store.find("wallets", "user_id", req.userId());
                wallet.put("wallet_balance", amount(walletBalance(store, req.userId()) - walletUsed));
            }
            markPaid(store, "bills", "receive_bill_id", req.field("receive_bill_id"), "receive_bill_status", "bill_payment_date", "bill_payment_type");
            Map<String, Object> month = markPaid(store, "maintenance_dues", "receive_maintenance_id", req.field("receive_maintenance_id"),
                    "receive_maintenance_status", "receive_maintenance_date", "payment_type");
            if (month != null) {
                LinkedHashMap<String, Object> receipt = new LinkedHashMap<>();
                receipt.put("receive_maintenance_id", month.get("receive_maintenance_id"));
                receipt.put("receipt_amount", amount(Double.parseDouble(String.valueOf(row.get("transection_amount"))) - Double.parseDouble(req.field("transaction_charges"))));
                receipt.put("receipt_date", row.get("transection_date"));
                receipt.put("payment_mode", req.field("payment_mode"));
                store.insert("maintenance_receipts", receipt);
                if (received(store, month) < Double.parseDouble(String.valueOf(month.get("total_payble_amount")))) {
                    month.put("receive_maintenance_status", "2");
                }
            }
            markPaid(store, "penalties", "penalty_id", req.field("penalty_id"), "paid_status", null, null);
            return Backend.ok("Payment successful");
        });
        // BillDetailFragment and BillInvoice: the unit's bills with the paid and due totals, and one bill with its
        // earlier months and any pending offline-payment report
        b.on("getBillList", req -> {
            if (!req.isMember()) {
                return Backend.fail("not signed in");
            }
            List<Object> bills = new ArrayList<>();
            double paid = 0;
            double due = 0;
            for (Map<String, Object> row : store.where("bills", "unit_id", req.field("unit_id"))) {
                boolean isPaid = "3".equals(row.get("receive_bill_status"));
                double amount = Double.parseDouble(String.valueOf(row.get("paybale_amount")));
                paid += isPaid ? amount : 0;
                due += isPaid ? 0 : amount;
                LinkedHashMap<String, Object> bill = new LinkedHashMap<>(row);
                bill.put("receive_bill_status_view", isPaid ? "Paid" : "Unpaid");
                bills.add(bill);
            }
            if (bills.isEmpty()) {
                return Backend.fail("No bills");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("bills");
            answer.put("bill", bills);
            answer.put("paid_bill", amount(paid));
            answer.put("remaining_bill", amount(due));
            return answer;
        });
        b.on("getBillDetailsNew", req -> {
            Map<String, Object> row = store.find("bills", "receive_bill_id", req.field("receive_bill_id"));
            if (!req.isMember() || row == null || !String.valueOf(row.get("unit_id")).equals(req.field("unit_id"))) {
                return Backend.fail("No such bill");
            }
            LinkedHashMap<String, Object> bill = new LinkedHashMap<>(row);
            bill.put("receive_bill_status_view", "3".equals(row.get("receive_bill_status")) ? "Paid" : "Unpaid");
            if ("3".equals(row.get("receive_bill_status"))) {
                bill.put("invoice_url", b.url("society/" + row.get("society_id") + "/bill_receipt.php?receive_bill_id=" + row.get("receive_bill_id")));
            }
            pendingRequest(store, bill, "receive_bill_id", req.userId());
            List<Object> lastBills = new ArrayList<>();
            String generated = format(String.valueOf(row.get("bill_genrate_date")), "dd MMM yyyy", "yyyyMMdd");
            for (Map<String, Object> other : store.where("bills", "bill_category_name", row.get("bill_category_name"))) {
                if (format(String.valueOf(other.get("bill_genrate_date")), "dd MMM yyyy", "yyyyMMdd").compareTo(generated) < 0
                        && String.valueOf(other.get("unit_id")).equals(req.field("unit_id"))) {
                    LinkedHashMap<String, Object> last = new LinkedHashMap<>();
                    last.put("bill_master_id", other.get("bill_master_id"));
                    last.put("receive_bill_id", other.get("receive_bill_id"));
                    last.put("bill_month", other.get("bill_genrate_date"));
                    last.put("no_of_unit", other.get("no_of_unit"));
                    lastBills.add(last);
                }
            }
            bill.put("last_bill", lastBills);
            LinkedHashMap<String, Object> answer = Backend.ok("bill");
            answer.put("bill", java.util.Collections.singletonList(bill));
            return answer;
        });

        // CalculateBillUnitActivity: the meter reading of a metered bill that has none yet; the units used since the
        // previous reading at the bill's unit price make its amount
        b.on("calculateBillUnit", req -> {
            Map<String, Object> row = store.find("bills", "receive_bill_id", req.field("receive_bill_id"));
            if (!req.isMember() || row == null || !String.valueOf(row.get("unit_id")).equals(req.field("unit_id"))
                    || row.get("current_unit_read") != null) {
                return Backend.fail("No such bill");
            }
            double reading;
            try {
                reading = Double.parseDouble(req.field("current_unit_read"));
            } catch (NumberFormatException e) {
                return Backend.fail("Enter the current reading");
            }
            double units = reading - Double.parseDouble(String.valueOf(row.get("previous_unit")));
            if (units < 0) {
                return Backend.fail("The reading is below the previous reading " + row.get("previous_unit"));
            }
            String amount = amount(units * Double.parseDouble(String.valueOf(row.get("unit_price"))));
            row.put("current_unit_read", req.field("current_unit_read"));
            row.put("no_of_unit", amount(units));
            row.put("unit_reading_date", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
            byte[] photo = req.file("unit_photo");
            row.put("unit_photo_bytes", photo == null ? 0 : photo.length);
            for (String key : new String[]{"paybale_amount", "paybale_amount_view", "bill_amount_view", "sub_amount_view", "minimum_paid_request_amount"}) {
                row.put(key, amount);
            }
            return Backend.ok("Bill calculated: " + amount);
        });

        // the receipt of a paid bill (BillInvoice's download), as a page
        b.on("bill_receipt.php", req -> {
            Map<String, Object> row = store.find("bills", "receive_bill_id", req.field("receive_bill_id"));
            if (row == null || !"3".equals(row.get("receive_bill_status"))) {
                return "<html><body>No receipt</body></html>";
            }
            return "<html><body><h3>" + row.get("bill_name") + "</h3><p>Bill no. " + row.get("bill_no") + "</p><p>Paid "
                    + row.get("paybale_amount") + " on " + row.get("bill_payment_date") + "</p></body></html>";
        });

        // MaintenanceFragment and MaintenanceInvoice: the unit's maintenance dues, and one with its receipts
        b.on("getMaintenanceList", req -> {
            if (!req.isMember()) {
                return Backend.fail("not signed in");
            }
            List<Object> dues = new ArrayList<>();
            double paid = 0;
            double due = 0;
            for (Map<String, Object> row : store.where("maintenance_dues", "unit_id", req.field("unit_id"))) {
                boolean isPaid = "1".equals(row.get("receive_maintenance_status"));
                double amount = Double.parseDouble(String.valueOf(row.get("maintenance_amount")));
                double received = received(store, row);
                paid += isPaid ? amount : received;
                due += isPaid ? 0 : amount - received;
                LinkedHashMap<String, Object> item = new LinkedHashMap<>(row);
                item.put("receive_maintenance_status_view", isPaid ? "Paid" : received > 0 ? "Partial" : "Unpaid");
                // a part paid month's row shows what is paid of it
                item.put("partial_amount", amount(received));
                dues.add(item);
            }
            if (dues.isEmpty()) {
                return Backend.fail("No maintenance dues");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("maintenance");
            answer.put("maintenance", dues);
            answer.put("paid_maintenance", amount(paid));
            answer.put("remaining_maintenance", amount(due));
            return answer;
        });
        b.on("getMaintenanceDetailsNew", req -> {
            Map<String, Object> row = store.find("maintenance_dues", "receive_maintenance_id", req.field("receive_maintenance_id"));
            if (!req.isMember() || row == null || !String.valueOf(row.get("unit_id")).equals(req.field("unit_id"))) {
                return Backend.fail("No such maintenance");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("maintenance");
            answer.putAll(row);
            List<LinkedHashMap<String, Object>> receipts = store.where("maintenance_receipts", "receive_maintenance_id", row.get("receive_maintenance_id"));
            answer.put("receipt", receipts);
            // the discount as the invoice shows it: its share of the full amount, and the amount left after it
            double full = Double.parseDouble(String.valueOf(row.get("original_maintenance_amount")));
            double discount = Double.parseDouble(String.valueOf(row.get("discount_amount")));
            answer.put("discount_per", amount(full == 0 ? 0 : discount * 100 / full));
            answer.put("discount_amount_view", amount(discount));
            answer.put("maintence_amount_after_discount", amount(full - discount));
            double received = received(store, row);
            answer.put("received_amount", amount(received));
            // what is left to pay once the receipts are taken off
            answer.put("total_payble_amount", amount(Double.parseDouble(String.valueOf(row.get("total_payble_amount"))) - received));
            answer.put("total_payble_amount_view", answer.get("total_payble_amount"));
            pendingRequest(store, answer, "receive_maintenance_id", req.userId());
            return answer;
        });
        // PenaltyFragment and PenaltyListActivity (unpaid only): the unit's penalties with any pending report, a paid one with its receipt
        b.on("getPenaltyList", req -> {
            if (!req.isMember()) {
                return Backend.fail("not signed in");
            }
            List<Object> penalties = new ArrayList<>();
            for (Map<String, Object> row : store.where("penalties", "unit_id", req.field("unit_id"))) {
                if ("1".equals(req.field("unpaid_only")) && !"0".equals(row.get("paid_status"))) {
                    continue;
                }
                LinkedHashMap<String, Object> penalty = new LinkedHashMap<>(row);
                if (!"0".equals(row.get("paid_status"))) {
                    penalty.put("invoice_url", b.url("society/" + row.get("society_id") + "/penalty_receipt.php?penalty_id=" + row.get("penalty_id")));
                }
                pendingRequest(store, penalty, "penalty_id", req.userId());
                penalties.add(penalty);
            }
            if (penalties.isEmpty()) {
                return Backend.fail("No penalties");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("penalties");
            answer.put("penalty", b.urls(penalties, "penalty_photo", "penalty_img"));
            return answer;
        });
        // the receipt of a paid penalty (PenaltyDetailsActivity's invoice), as a page
        b.on("penalty_receipt.php", req -> {
            Map<String, Object> row = store.find("penalties", "penalty_id", req.field("penalty_id"));
            if (row == null || "0".equals(row.get("paid_status"))) {
                return "<html><body>No receipt</body></html>";
            }
            return "<html><body><h3>" + row.get("penalty_name") + "</h3><p>Penalty of " + row.get("penalty_date") + "</p><p>Paid "
                    + row.get("penalty_amount") + "</p></body></html>";
        });
    }

    /** Adds already_request and payment_request_id: the member's pending offline-payment report for the record. */
    private static void pendingRequest(Store store, Map<String, Object> record, String key, String userId) {
        for (Map<String, Object> request : store.where("payment_requests", key, record.get(key))) {
            if (String.valueOf(request.get("user_id")).equals(userId) && "0".equals(request.get("request_status"))) {
                record.put("already_request", true);
                record.put("payment_request_id", request.get("payment_request_id"));
                return;
            }
        }
        record.put("already_request", false);
    }

    /**
     * Marks the record that a payment paid (status "3" for a bill, "1" else) and, under the names the app reads for it
     * (none for a penalty), with the day it was paid and the type online ("2"); gives the record, or null.
     */
    private static Map<String, Object> markPaid(Store store, String table, String key, String id, String statusKey, String dateKey, String typeKey) {
        Map<String, Object> row = id == null || id.isEmpty() ? null : store.find(table, key, id);
        if (row != null) {
            row.put(statusKey, table.equals("bills") ? "3" : "1");
            if (dateKey != null) {
                row.put(dateKey, new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
                row.put(typeKey, "2");
            }
        }
        return row;
    }

    /** What the maintenance month's receipts add up to. */
    private static double received(Store store, Map<String, Object> month) {
        double received = 0;
        for (Map<String, Object> receipt : store.where("maintenance_receipts", "receive_maintenance_id", month.get("receive_maintenance_id"))) {
            received += Double.parseDouble(String.valueOf(receipt.get("receipt_amount")));
        }
        return received;
    }

    private static double walletBalance(Store store, String userId) {
        Map<String, Object> wallet = store.find("wallets", "user_id", userId);
        return wallet == null ? 0 : Double.parseDouble(String.valueOf(wallet.get("wallet_balance")));
    }

    /** The calling member's bank account named by field bank_id, or null. */
    private static Map<String, Object> ownBank(Request req) {
        Map<String, Object> row = req.store().find("bank_accounts", "bank_id", req.field("bank_id"));
        return req.isMember() && row != null && String.valueOf(row.get("user_id")).equals(req.userId()) ? row : null;
    }

    /** The khata customer named by field finbook_customer_id, when it is the calling member's society's, or null. */
    private static Map<String, Object> ownCustomer(Request req) {
        Map<String, Object> row = req.store().find("finbook_customers", "finbook_customer_id", req.field("finbook_customer_id"));
        return req.isMember() && row != null && String.valueOf(row.get("society_id")).equals(req.field("society_id")) ? row : null;
    }

    /** What a customer owes: credit given less payments received (negative: an advance). */
    private static double balance(Store store, String customerId) {
        double balance = 0;
        for (Map<String, Object> row : store.where("finbook_passbook", "finbook_customer_id", customerId)) {
            if ("1".equals(row.get("active_status"))) {
                continue;
            }
            balance += Double.parseDouble(String.valueOf(row.get("credit_amount")))
                    - Double.parseDouble(String.valueOf(row.get("debit_amount")));
        }
        return balance;
    }

    /** Keeps the bill photos sent as parts bill_photo[0..3] of a ledger entry. */
    private static void addPhotos(Backend b, Request req, String passbookId) {
        for (int i = 0; i < 4; i++) {
            byte[] photo = req.file("bill_photo[" + i + "]");
            if (photo != null) {
                LinkedHashMap<String, Object> row = new LinkedHashMap<>();
                row.put("finbook_passbook_id", passbookId);
                row.put("bytes", photo.length);
                Map<String, Object> added = b.store().insert("finbook_bill_photos", row);
                added.put("bill_photo", b.upload(req, "bill_photo[" + i + "]", "finbook/bill_photo_" + added.get("finbook_bill_photo_id") + ".jpg"));
            }
        }
    }

    static String amount(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String format(String date, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(date));
        } catch (Exception e) {
            return date;
        }
    }
}
