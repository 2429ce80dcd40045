/*
 * Binds KhataBookTransectionDetailsActivity's view fields by id and wires the update button's
 * click to the activity's tv_update method; unbind clears every field and the listener. The
 * one-argument constructor binds against the window's decor view, so the content view must already
 * be set. unbind throws if called twice, because the first call nulls the target.
 */
package com.velvotro.finBook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class KhataBookTransectionDetailsActivity_ViewBinding implements Unbinder {
  private KhataBookTransectionDetailsActivity target;

  private View view6514180e;

  @UiThread
  public KhataBookTransectionDetailsActivity_ViewBinding(KhataBookTransectionDetailsActivity target) {
    // The decor view is the root of the whole window, so lookups can reach any view inflated by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KhataBookTransectionDetailsActivity_ViewBinding(final KhataBookTransectionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field's name if the layout lacks the id or the view has
    // a different type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", FincasysTextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.TvBill = Utils.findRequiredViewAsType(source, R.id.TvBill, "field 'TvBill'", TextView.class);
    target.tv_delete_date = Utils.findRequiredViewAsType(source, R.id.tv_delete_date, "field 'tv_delete_date'", TextView.class);
    target.tv_add_date = Utils.findRequiredViewAsType(source, R.id.tv_add_date, "field 'tv_add_date'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    target.recy_bill_image = Utils.findRequiredViewAsType(source, R.id.recy_bill_image, "field 'recy_bill_image'", RecyclerView.class);
    target.lin_camera = Utils.findRequiredViewAsType(source, R.id.lin_camera, "field 'lin_camera'", LinearLayout.class);
    // Looked up once as a View because it serves both as the tv_update field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'tv_update'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    view6514180e = view;
    // Debounced, so rapid repeat taps trigger a single tv_update call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_update();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KhataBookTransectionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tv_title = null;
    target.iv_share = null;
    target.iv_delete = null;
    target.TvBill = null;
    target.tv_delete_date = null;
    target.tv_add_date = null;
    target.et_amount = null;
    target.et_note = null;
    target.recy_bill_image = null;
    target.lin_camera = null;
    target.tv_update = null;

    // Detaching the listener stops the view from calling tv_update on an activity whose bindings
    // are cleared.
    view6514180e.setOnClickListener(null);
    view6514180e = null;
  }
}
