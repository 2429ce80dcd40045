package com.velvotro.finBook;

/**
 * The customer list's receiver, holding the fragment that KhataBookFragmentCustomerClickListener opens a ledger from.
 */
public final class KhataBookFragmentCustomerSubscriber {
    public final KhataBookFragment fragment;

    public KhataBookFragmentCustomerSubscriber(KhataBookFragment fragment) {
        this.fragment = fragment;
    }
}
