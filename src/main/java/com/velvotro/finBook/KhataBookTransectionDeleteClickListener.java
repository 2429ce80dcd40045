package com.velvotro.finBook;

import com.velvotro.utils.OnSingleClickListener;

/**
 * The delete icon's click listener, under the name its split-out KhataBookTransectionDeleteListener uses; the
 * screen's anonymous subclass asks for the confirmation.
 */
public abstract class KhataBookTransectionDeleteClickListener extends OnSingleClickListener {
    public final KhataBookTransectionDetailsActivity activity;

    public KhataBookTransectionDeleteClickListener(KhataBookTransectionDetailsActivity activity) {
        this.activity = activity;
    }
}
