/*
 * Binds views from KhataBookDetailActivity's layout to fields on the activity, and connects five
 * clickable views to its handler methods. The constructor finds each view by resource id under a
 * source view, casts it to the field's type and stores it on the activity. For each clickable view
 * it also keeps the view in a private field, so that unbind can detach the listener later. unbind
 * reverses all of this, and it works once per instance: it nulls the target first, so a second
 * call throws.
 */
package com.velvotro.finBook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

/**
 * Implements Butter Knife's Unbinder, so a holder can release every binding through that
 * interface.
 */
public class KhataBookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private KhataBookDetailActivity target;

  /**
   * This field and the four *View fields below hold the raw clickable views, kept only so unbind
   * can clear their listeners after the activity's own fields are nulled.
   */
  private View relaCallView;

  private View relaMessageView;

  private View linearAcceptPaymentView;

  private View linearGiveCreditView;

  private View tvRequestPaymentView;

  @UiThread
  public KhataBookDetailActivity_ViewBinding(KhataBookDetailActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window rather than in one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KhataBookDetailActivity_ViewBinding(final KhataBookDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message includes the description
    // string, so a layout missing any bound id fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.relaCall, "field 'relaCall' and method 'relaCall'");
    // castView fails if the found view is not a RelativeLayout, so the layout must declare that
    // type or a subclass.
    target.relaCall = Utils.castView(view, R.id.relaCall, "field 'relaCall'", RelativeLayout.class);
    relaCallView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relaCall();
      }
    });
    // Views without handlers are found and cast in one step; findRequiredViewAsType applies the
    // same missing-id and wrong-type checks.
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    target.khataBookDetailTvNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.khataBookDetailTvNoDataAvailable, "field 'khataBookDetailTvNoDataAvailable'", TextView.class);
    target.recykhataBook = Utils.findRequiredViewAsType(source, R.id.recykhataBook, "field 'recykhataBook'", RecyclerView.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
    // Field and id names differ here: the view with id linLayBottom is stored in rel_LayBottom and
    // must be a RelativeLayout.
    target.rel_LayBottom = Utils.findRequiredViewAsType(source, R.id.linLayBottom, "field 'rel_LayBottom'", RelativeLayout.class);
    target.rel_option = Utils.findRequiredViewAsType(source, R.id.rel_option, "field 'rel_option'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relaMessage, "field 'relaMessage' and method 'relaMessage'");
    target.relaMessage = Utils.castView(view, R.id.relaMessage, "field 'relaMessage'", RelativeLayout.class);
    relaMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relaMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearAcceptPayment, "field 'linearAcceptPayment' and method 'linearGiveCredit'");
    target.linearAcceptPayment = Utils.castView(view, R.id.linearAcceptPayment, "field 'linearAcceptPayment'", LinearLayout.class);
    linearAcceptPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearGiveCredit();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearGiveCredit, "field 'linearGiveCredit' and method 'linearAcceptPayment'");
    target.linearGiveCredit = Utils.castView(view, R.id.linearGiveCredit, "field 'linearGiveCredit'", LinearLayout.class);
    linearGiveCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearAcceptPayment();
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.lin_due = Utils.findRequiredViewAsType(source, R.id.lin_due, "field 'lin_due'", LinearLayout.class);
    target.advance = Utils.findRequiredViewAsType(source, R.id.advance, "field 'advance'", LinearLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.tv_amount_msg = Utils.findRequiredViewAsType(source, R.id.tv_amount_msg, "field 'tv_amount_msg'", TextView.class);
    target.tv_amount_msg1 = Utils.findRequiredViewAsType(source, R.id.tv_amount_msg1, "field 'tv_amount_msg1'", TextView.class);
    target.tv_amount_due = Utils.findRequiredViewAsType(source, R.id.tv_amount_due, "field 'tv_amount_due'", TextView.class);
    target.tv_amount_due1 = Utils.findRequiredViewAsType(source, R.id.tv_amount_due1, "field 'tv_amount_due1'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.lin_bottom_option = Utils.findRequiredViewAsType(source, R.id.lin_bottom_option, "field 'lin_bottom_option'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_request_payment, "field 'tv_request_payment' and method 'tv_request_payment'");
    target.tv_request_payment = Utils.castView(view, R.id.tv_request_payment, "field 'tv_request_payment'", TextView.class);
    tvRequestPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_request_payment();
      }
    });
    target.tv_due_date = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tv_due_date'", TextView.class);
    target.TvCredit = Utils.findRequiredViewAsType(source, R.id.TvCredit, "field 'TvCredit'", TextView.class);
    target.TvDebit = Utils.findRequiredViewAsType(source, R.id.TvDebit, "field 'TvDebit'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    // The cast requires the layout to declare this id as a FincasysTextView or a subclass of it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field lets the rest of the method clear the activity's
    // fields while this instance already reads as unbound.
    KhataBookDetailActivity target = this.target;
    // A second unbind, or an unbind after a failed construction left target unset, throws here
    // instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field drops its references into the view hierarchy, so the activity no
    // longer holds the layout through these fields.
    target.relaCall = null;
    target.rel_nodata = null;
    target.khataBookDetailTvNoDataAvailable = null;
    target.recykhataBook = null;
    target.lin_ps_load = null;
    target.rel_LayBottom = null;
    target.rel_option = null;
    target.relaMessage = null;
    target.linearAcceptPayment = null;
    target.linearGiveCredit = null;
    target.swipe = null;
    target.lin_due = null;
    target.advance = null;
    target.card = null;
    target.tv_amount_msg = null;
    target.tv_amount_msg1 = null;
    target.tv_amount_due = null;
    target.tv_amount_due1 = null;
    target.imgIcon = null;
    target.lin_bottom_option = null;
    target.tv_request_payment = null;
    target.tv_due_date = null;
    target.TvCredit = null;
    target.TvDebit = null;
    target.toolBar = null;
    target.iv_edit = null;
    target.iv_delete = null;
    target.tv_title = null;

    // Listeners are removed through the views kept in this class, because the activity's fields
    // are already null. Removing them also drops the anonymous listeners, which hold the target
    // captured at construction.
    relaCallView.setOnClickListener(null);
    relaCallView = null;
    relaMessageView.setOnClickListener(null);
    relaMessageView = null;
    linearAcceptPaymentView.setOnClickListener(null);
    linearAcceptPaymentView = null;
    linearGiveCreditView.setOnClickListener(null);
    linearGiveCreditView = null;
    tvRequestPaymentView.setOnClickListener(null);
    tvRequestPaymentView = null;
  }
}
