/*
 * Connects an AddMoreSelectSocietyActivity to its layout. Seven views are looked up by id and
 * stored in the activity's fields, and the iv_mice view is hooked to the activity's iv_mice method
 * through a debounced listener. unbind nulls those fields and detaches the listener, and a second
 * call throws.
 */
package com.velvotro.addMoreSociety;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

/**
 * Binds AddMoreSelectSocietyActivity's views by id and routes iv_mice clicks to iv_mice().
 */
public class AddMoreSelectSocietyActivity_ViewBinding implements Unbinder {
  private AddMoreSelectSocietyActivity target;

  /**
   * Kept only so unbind can detach its listener, because the activity has no field for this view.
   */
  private View viewMice;

  @UiThread
  public AddMoreSelectSocietyActivity_ViewBinding(AddMoreSelectSocietyActivity target) {
    // The window's decor view is the search root, so this constructor needs the activity's content
    // view already set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoreSelectSocietyActivity_ViewBinding(final AddMoreSelectSocietyActivity target, View source) {
    this.target = target;

    // The stated classes must match the layout. findRequiredViewAsType throws when the id is
    // absent or the view is of another class, for example if the search box were the platform
    // SearchView and not the AndroidX one.
    target.selectSocietyActivitysv_society = Utils.findRequiredViewAsType(source, R.id.selectSocietyActivitysv_society, "field 'selectSocietyActivitysv_society'", SearchView.class);
    target.selectSocietyActivityPs_bar = Utils.findRequiredViewAsType(source, R.id.selectSocietyActivityPs_bar, "field 'selectSocietyActivityPs_bar'", ProgressBar.class);
    target.selectSocietyActivityRel_nodata = Utils.findRequiredViewAsType(source, R.id.selectSocietyActivityRel_nodata, "field 'selectSocietyActivityRel_nodata'", RelativeLayout.class);
    target.selectSocietyActivityRecy_society_list = Utils.findRequiredViewAsType(source, R.id.selectSocietyActivityRecy_society_list, "field 'selectSocietyActivityRecy_society_list'", RecyclerView.class);
    target.selectSocietyActivityBtn_continue = Utils.findRequiredViewAsType(source, R.id.selectSocietyActivityBtn_continue, "field 'selectSocietyActivityBtn_continue'", Button.class);
    target.selectSocietyActivityTv_no_data = Utils.findRequiredViewAsType(source, R.id.selectSocietyActivityTv_no_data, "field 'selectSocietyActivityTv_no_data'", TextView.class);
    target.tv_request_society = Utils.findRequiredViewAsType(source, R.id.tv_request_society, "field 'tv_request_society'", TextView.class);
    // Found as a plain View because only its click is needed.
    View view = Utils.findRequiredView(source, R.id.iv_mice, "method 'iv_mice'");
    viewMice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_mice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoreSelectSocietyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected by the null check above.
    this.target = null;

    target.selectSocietyActivitysv_society = null;
    target.selectSocietyActivityPs_bar = null;
    target.selectSocietyActivityRel_nodata = null;
    target.selectSocietyActivityRecy_society_list = null;
    target.selectSocietyActivityBtn_continue = null;
    target.selectSocietyActivityTv_no_data = null;
    target.tv_request_society = null;

    viewMice.setOnClickListener(null);
    viewMice = null;
  }
}
