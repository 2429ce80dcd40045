/*
 * Binds thirty-six views of the event payment screen into the activity's fields and hooks up eight
 * debounced click handlers: save, delete, and an add and a remove button each for the adult, child
 * and guest counts. The clickable views are also kept here so that unbind can take their listeners
 * off. unbind then nulls every field once and throws if called again.
 */
package com.velvotro.events;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

/**
 * Binds EventPaymentActivity's views and click handlers onto it; unbind() undoes this once.
 */
public class EventPaymentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private EventPaymentActivity target;

    /**
     * Only these eight views get listeners, so only they need a reference for unbind to clear.
     */
    private View viewBtnSave;
    private View viewBtndelete;
    private View viewiv_add_adult;
    private View viewiv_add_child;
    private View viewiv_add_guest;
    private View viewiv_remove_adult;
    private View viewiv_remove_child;
    private View viewiv_remove_guest;

    /**
     * Used when the binding is made for an activity; the two-argument constructor accepts any root
     * view instead.
     */
    @UiThread
    public EventPaymentActivity_ViewBinding(EventPaymentActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventPaymentActivity_ViewBinding(final EventPaymentActivity target, View source) {
        // target is captured by the anonymous click listeners, which is why the parameter is
        // final.
        this.target = target;

        // Each lookup throws if the id is missing or the view there is not of the requested class,
        // and the message names the field.
        target.EventPaymentActivity_tvGuestTitle = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvGuestTitle, "field 'EventPaymentActivity_tvGuestTitle'", TextView.class);
        target.EventPaymentActivity_tvChildChargesTitle = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvChildChargesTitle, "field 'EventPaymentActivity_tvChildChargesTitle'", TextView.class);
        target.EventPaymentActivity_tvAdultChargeTitle = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvAdultChargeTitle, "field 'EventPaymentActivity_tvAdultChargeTitle'", TextView.class);
        // The IGST row is a RelativeLayout and the CGST/SGST block is a LinearLayout; changing
        // either container type in the layout breaks this cast check at bind time.
        target.EventPaymentActivity_rltIGST = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_rltIGST, "field 'EventPaymentActivity_rltIGST'", RelativeLayout.class);
        target.EventPaymentActivity_lytCgstSgst = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_lytCgstSgst, "field 'EventPaymentActivity_lytCgstSgst'", LinearLayout.class);
        // view1 is requested as a plain View, so any view class passes.
        target.EventPaymentActivity_view1 = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_view1, "field 'EventPaymentActivity_view1'", View.class);
        // EventPaymentActivity_notespotion must be a FincasysTextView or a subclass of it.
        target.EventPaymentActivity_notespotion = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_notespotion, "field 'EventPaymentActivity_notespotion'", FincasysTextView.class);
        // BtnSave and Btndelete are bound here as typed fields and again further down as click
        // targets.
        target.BtnSave = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_BtnSave, "field 'BtnSave'", Button.class);
        target.Btndelete = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_Btndelete, "field 'Btndelete'", Button.class);
        // These adult, child and guest labels are separate from the count views bound further
        // down.
        target.EventPaymentActivity_tv_adult = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_adult, "field 'EventPaymentActivity_tv_adult'", TextView.class);
        target.EventPaymentActivity_tv_child = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_child, "field 'EventPaymentActivity_tv_child'", TextView.class);
        target.EventPaymentActivity_tv_guest = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_guest, "field 'EventPaymentActivity_tv_guest'", TextView.class);
        // Despite the linLay prefix, these three rows, like the three total rows after them, are
        // requested as RelativeLayout, so the layout must use that class.
        target.linLayAdult = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayAdult, "field 'linLayAdult'", RelativeLayout.class);
        target.linLayChild = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayChild, "field 'linLayChild'", RelativeLayout.class);
        target.linLayGuest = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayGuest, "field 'linLayGuest'", RelativeLayout.class);
        target.relLayAdultTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_relLayAdultTotal, "field 'relLayAdultTotal'", RelativeLayout.class);
        target.relLaychildTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_relLaychildTotal, "field 'relLaychildTotal'", RelativeLayout.class);
        target.linLayGuestTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayGuestTotal, "field 'linLayGuestTotal'", RelativeLayout.class);
        // The overall total block, unlike the per-type rows, is a LinearLayout.
        target.EventPaymentActivity_linLayTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayTotal, "field 'EventPaymentActivity_linLayTotal'", LinearLayout.class);
        target.tvGrandTotalTitle = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvGrandTotalTitle, "field 'tvGrandTotalTitle'", TextView.class);
        // toolBar uses an id without the screen prefix, so it matches the first view with that id
        // found under the root.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // tvIGSTSlab comes from the id ending in tvIGST, not from an id named after the field.
        target.tvIGSTSlab = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvIGST, "field 'tvIGSTSlab'", TextView.class);
        target.tvIGSTAmount = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvIGSTAmount, "field 'tvIGSTAmount'", TextView.class);
        target.tvTotalCharge = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvTotalCharge, "field 'tvTotalCharge'", TextView.class);
        // The grand total and the three per-type totals require FincasysTextView, while the tax
        // labels and amounts are plain TextView.
        target.tvGrandTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvGrandTotal, "field 'tvGrandTotal'", FincasysTextView.class);
        target.tvAdultTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvAdultTotal, "field 'tvAdultTotal'", FincasysTextView.class);
        target.tvChildTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvChildTotal, "field 'tvChildTotal'", FincasysTextView.class);
        target.tvGuestTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvGuestTotal, "field 'tvGuestTotal'", FincasysTextView.class);
        // CGST and SGST each get a label view and an amount view, as IGST does above.
        target.tvCGST = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvCGST, "field 'tvCGST'", TextView.class);
        target.tvCGSTAmount = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvCGSTAmount, "field 'tvCGSTAmount'", TextView.class);
        target.tvSGST = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvSGST, "field 'tvSGST'", TextView.class);
        target.tvSGSTAmount = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvSGSTAmount, "field 'tvSGSTAmount'", TextView.class);
        target.EventPaymentActivity_tv_adult_count = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_guest_count, "field 'EventPaymentActivity_tv_adult_count'", TextView.class);
        target.EventPaymentActivity_tv_child_count = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_child_count, "field 'EventPaymentActivity_tv_child_count'", TextView.class);
        target.tv_adult_count = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_adult_count, "field 'tv_adult_count'", TextView.class);
        // etNotes is the only editable view bound here.
        target.etNotes = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_etNotes, "field 'etNotes'", EditText.class);
        // A click on the save button runs target.BtnSave through a debounced listener. Further
        // clicks are ignored until the current one has been handled, so a quick double tap calls
        // BtnSave once.
        viewBtnSave = Utils.findRequiredView(source, R.id.EventPaymentActivity_BtnSave, "method 'BtnSave'");
        viewBtnSave.setOnClickListener(new DebouncingOnClickListener() {
            // doClick only calls the target; the view passed in is not used.
            @Override
            public void doClick(View p0) {
                target.BtnSave();
            }
        });
        // Delete gets the same debouncing; whether save or delete is visible is not decided here.
        viewBtndelete = Utils.findRequiredView(source, R.id.EventPaymentActivity_Btndelete, "method 'Btndelete'");
        viewBtndelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Btndelete();
            }
        });
        // Six counter buttons follow, an add and a remove for each of adults, children and guests.
        // Each one only forwards the click, and the binding itself puts no limit on any count.
        viewiv_add_adult = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_add_adult, "method 'iv_add_adult'");
        viewiv_add_adult.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_add_adult();
            }
        });
        viewiv_add_child = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_add_child, "method 'iv_add_child'");
        viewiv_add_child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_add_child();
            }
        });
        viewiv_add_guest = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_add_guest, "method 'iv_add_guest'");
        viewiv_add_guest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_add_guest();
            }
        });
        // The remove buttons use the same debounced listeners as the add buttons, so a rapid
        // second tap before clicks are re-enabled is dropped.
        viewiv_remove_adult = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_remove_adult, "method 'iv_remove_adult'");
        viewiv_remove_adult.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_remove_adult();
            }
        });
        viewiv_remove_child = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_remove_child, "method 'iv_remove_child'");
        viewiv_remove_child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_remove_child();
            }
        });
        // The guest remove button is the last view bound, so a missing id here still fails the
        // whole constructor after every field above has been assigned.
        viewiv_remove_guest = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_remove_guest, "method 'iv_remove_guest'");
        viewiv_remove_guest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_remove_guest();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventPaymentActivity target = this.target;
        // target is nulled before anything else, so a second unbind fails fast instead of running
        // on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references; code that reads them
        // after unbind sees null.
        target.EventPaymentActivity_tvGuestTitle = null;
        target.EventPaymentActivity_tvChildChargesTitle = null;
        target.EventPaymentActivity_tvAdultChargeTitle = null;
        target.EventPaymentActivity_rltIGST = null;
        target.EventPaymentActivity_lytCgstSgst = null;
        target.EventPaymentActivity_view1 = null;
        target.EventPaymentActivity_notespotion = null;
        target.BtnSave = null;
        target.Btndelete = null;
        target.EventPaymentActivity_tv_adult = null;
        target.EventPaymentActivity_tv_child = null;
        target.EventPaymentActivity_tv_guest = null;
        target.linLayAdult = null;
        target.linLayChild = null;
        target.linLayGuest = null;
        target.relLayAdultTotal = null;
        target.relLaychildTotal = null;
        target.linLayGuestTotal = null;
        target.EventPaymentActivity_linLayTotal = null;
        target.tvGrandTotalTitle = null;
        target.toolBar = null;
        target.tvIGSTSlab = null;
        target.tvIGSTAmount = null;
        target.tvTotalCharge = null;
        target.tvGrandTotal = null;
        target.tvAdultTotal = null;
        target.tvChildTotal = null;
        target.tvGuestTotal = null;
        target.tvCGST = null;
        target.tvCGSTAmount = null;
        target.tvSGST = null;
        target.tvSGSTAmount = null;
        target.EventPaymentActivity_tv_adult_count = null;
        target.EventPaymentActivity_tv_child_count = null;
        target.tv_adult_count = null;
        target.etNotes = null;
        // Each listener is removed before its reference is dropped, because afterwards nothing
        // here could reach the view to detach it.
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewBtndelete.setOnClickListener(null);
        viewBtndelete = null;
        viewiv_add_adult.setOnClickListener(null);
        viewiv_add_adult = null;
        viewiv_add_child.setOnClickListener(null);
        viewiv_add_child = null;
        viewiv_add_guest.setOnClickListener(null);
        viewiv_add_guest = null;
        viewiv_remove_adult.setOnClickListener(null);
        viewiv_remove_adult = null;
        viewiv_remove_child.setOnClickListener(null);
        viewiv_remove_child = null;
        viewiv_remove_guest.setOnClickListener(null);
        viewiv_remove_guest = null;
    }
}
