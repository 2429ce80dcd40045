/*
 * Fills the five views of one transaction row holder from its item view and nulls them again on
 * unbind.
 */
package com.velvotro.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class TransactionAdapter$TransactionHolder_ViewBinding implements Unbinder {
  private TransactionAdapter.TransactionHolder target;

  @UiThread
  public TransactionAdapter$TransactionHolder_ViewBinding(TransactionAdapter.TransactionHolder target,
      View source) {
    this.target = target;

    // The lookups are required and typed, so the row layout must hold all five ids with these view
    // classes or construction throws.
    target.tv_tran_title = Utils.findRequiredViewAsType(source, R.id.tv_tran_title, "field 'tv_tran_title'", TextView.class);
    target.tv_tran_date = Utils.findRequiredViewAsType(source, R.id.tv_tran_date, "field 'tv_tran_date'", TextView.class);
    target.tv_tran_amount = Utils.findRequiredViewAsType(source, R.id.tv_tran_amount, "field 'tv_tran_amount'", TextView.class);
    target.tv_tran_remain_amount = Utils.findRequiredViewAsType(source, R.id.tv_tran_remain_amount, "field 'tv_tran_remain_amount'", TextView.class);
    target.iv_change = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'iv_change'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing target makes unbind single-use: a second call throws
    // IllegalStateException.
    TransactionAdapter.TransactionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field this binding set, leaving the holder with no view references.
    target.tv_tran_title = null;
    target.tv_tran_date = null;
    target.tv_tran_amount = null;
    target.tv_tran_remain_amount = null;
    target.iv_change = null;
  }
}
