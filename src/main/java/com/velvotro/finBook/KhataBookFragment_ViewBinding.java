/*
 * Binds KhataBookFragment's view fields to views found by id in a source view, and wires the
 * report label's click to the fragment's tv_report method. The constructor needs the fragment's
 * layout already inflated, because each required lookup throws if its id is missing or the view
 * has another type. unbind may run only once: it clears the target reference first, so a second
 * call throws. It then nulls every bound field and removes the click listener, so the fragment no
 * longer holds the views.
 */
package com.velvotro.finBook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.velvotro.R;

public class KhataBookFragment_ViewBinding implements Unbinder {
  private KhataBookFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view5e7d9bdf;

  @UiThread
  public KhataBookFragment_ViewBinding(final KhataBookFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view is not of
    // the given class.
    target.recykhataBook = Utils.findRequiredViewAsType(source, R.id.recykhataBook, "field 'recykhataBook'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
    target.relativeAddCustomer = Utils.findRequiredViewAsType(source, R.id.relativeAddCustomer, "field 'relativeAddCustomer'", LinearLayout.class);
    target.cordinat_layout = Utils.findRequiredViewAsType(source, R.id.cordinat_layout, "field 'cordinat_layout'", CoordinatorLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.khataBookFragTvNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.khataBookFragTvNoDataAvailable, "field 'khataBookFragTvNoDataAvailable'", TextView.class);
    target.tv_credit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tv_credit'", TextView.class);
    target.tv_debit = Utils.findRequiredViewAsType(source, R.id.tv_debit, "field 'tv_debit'", TextView.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    // The report label needs both a field and a click handler, so it is found once as a plain
    // View, cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'tv_report'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
    view5e7d9bdf = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a rapid double tap calls tv_report once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_report();
      }
    });
    target.tvAddCustomer = Utils.findRequiredViewAsType(source, R.id.tvAddCustomer, "field 'tvAddCustomer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KhataBookFragment target = this.target;
    // A second unbind finds target already null and throws, which exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so it no longer points at the
    // fragment even while the fields are being nulled.
    this.target = null;

    target.recykhataBook = null;
    target.appBarLayout = null;
    target.etSearch = null;
    target.swipe = null;
    target.rel_root = null;
    target.relativeAddCustomer = null;
    target.cordinat_layout = null;
    target.imgIcon = null;
    target.imgClose = null;
    target.khataBookFragTvNoDataAvailable = null;
    target.tv_credit = null;
    target.tv_debit = null;
    target.relativeSearchCart = null;
    target.lin_ps_load = null;
    target.rel_nodata = null;
    target.tv_report = null;
    target.tvAddCustomer = null;

    // Removing the listener stops the view from calling back into the fragment, since the
    // anonymous listener captures it.
    view5e7d9bdf.setOnClickListener(null);
    view5e7d9bdf = null;
  }
}
