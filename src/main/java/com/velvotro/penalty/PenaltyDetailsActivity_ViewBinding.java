/*
 * Connects PenaltyDetailsActivity's fields to views found by id and wires three buttons to its
 * methods: btnPay to btnPay(), btnAlreadyPaid to btnAlreadyPaid() and btnInvoice to Invoice(). The
 * constructor fills every field in one pass, and each clickable view is also kept here so unbind
 * can remove its listener. unbind nulls the fields and listeners, and it may run only once per
 * binding.
 */
package com.velvotro.penalty;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvotro.R;
import com.velvotro.loopingviewpager.LoopingViewPager;
import com.velvotro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysTextView;

public class PenaltyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private PenaltyDetailsActivity target;

  /**
   * Holds the btnInvoice view. viewe613a516 holds btnAlreadyPaid and view42ee4600 holds btnPay, so
   * unbind can detach each listener.
   */
  private View view43e445cd;

  private View viewe613a516;

  private View view42ee4600;

  @UiThread
  public PenaltyDetailsActivity_ViewBinding(PenaltyDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PenaltyDetailsActivity_ViewBinding(final PenaltyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CustomShapePagerIndicator.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LoopingViewPager.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvPenaltyNameDate = Utils.findRequiredViewAsType(source, R.id.tvPenaltyNameDate, "field 'tvPenaltyNameDate'", FincasysTextView.class);
    target.tvPenaltDesc = Utils.findRequiredViewAsType(source, R.id.tvPenaltDesc, "field 'tvPenaltDesc'", FincasysTextView.class);
    target.ivPenalty = Utils.findRequiredViewAsType(source, R.id.ivPenalty, "field 'ivPenalty'", ImageView.class);
    target.tvTitleTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTitleTotalAmount, "field 'tvTitleTotalAmount'", TextView.class);
    // The view is found first and then cast, because the same view is both stored in the field and
    // given a click listener. The message also names the method it triggers.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'btnPay'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    // Kept so unbind can clear this listener later.
    view42ee4600 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single call of the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPay();
      }
    });
    target.tvPayAmountTitle = Utils.findRequiredViewAsType(source, R.id.tvPayAmountTitle, "field 'tvPayAmountTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAlreadyPaid, "field 'btnAlreadyPaid' and method 'btnAlreadyPaid'");
    target.btnAlreadyPaid = Utils.castView(view, R.id.btnAlreadyPaid, "field 'btnAlreadyPaid'", Button.class);
    viewe613a516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAlreadyPaid();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInvoice, "field 'btnInvoice' and method 'Invoice'");
    target.btnInvoice = Utils.castView(view, R.id.btnInvoice, "field 'btnInvoice'", FincasysButton.class);
    view43e445cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Invoice();
      }
    });
    target.tvCGST = Utils.findRequiredViewAsType(source, R.id.tvCGST, "field 'tvCGST'", TextView.class);
    target.tvCGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvCGSTAmount, "field 'tvCGSTAmount'", TextView.class);
    target.tvSGST = Utils.findRequiredViewAsType(source, R.id.tvSGST, "field 'tvSGST'", TextView.class);
    target.tvSGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvSGSTAmount, "field 'tvSGSTAmount'", TextView.class);
    target.llGST = Utils.findRequiredViewAsType(source, R.id.llGST, "field 'llGST'", LinearLayout.class);
    target.tvIGST = Utils.findRequiredViewAsType(source, R.id.tvIGST, "field 'tvIGST'", TextView.class);
    target.tvIGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvIGSTAmount, "field 'tvIGSTAmount'", TextView.class);
    target.rlIGST = Utils.findRequiredViewAsType(source, R.id.rlIGST, "field 'rlIGST'", RelativeLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PenaltyDetailsActivity target = this.target;
    // A second unbind call fails here instead of running on with fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so this binding no longer points at the activity.
    this.target = null;

    target.indicator = null;
    target.toolBar = null;
    target.viewPager = null;
    target.tvAmount = null;
    target.tvPenaltyNameDate = null;
    target.tvPenaltDesc = null;
    target.ivPenalty = null;
    target.tvTitleTotalAmount = null;
    target.btnPay = null;
    target.tvPayAmountTitle = null;
    target.btnAlreadyPaid = null;
    target.btnInvoice = null;
    target.tvCGST = null;
    target.tvCGSTAmount = null;
    target.tvSGST = null;
    target.tvSGSTAmount = null;
    target.llGST = null;
    target.tvIGST = null;
    target.tvIGSTAmount = null;
    target.rlIGST = null;
    target.tvTotalAmount = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity. Only then are the stored views released.
    view43e445cd.setOnClickListener(null);
    view43e445cd = null;
    viewe613a516.setOnClickListener(null);
    viewe613a516 = null;
    view42ee4600.setOnClickListener(null);
    view42ee4600 = null;
  }
}
