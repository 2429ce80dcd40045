/*
 * Looks up the three view fields of TeamsFragment from the view it is given: the RecyclerView, the
 * no-data layout and its text. unbind nulls those fields and may run only once, after which the
 * fragment must not use them.
 */
package com.velvotro.memberProfile;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

/**
 * Fills the TeamsFragment fields from its layout and wires its click handlers (ButterKnife's binding for the
 * annotations in TeamsFragment.java).
 */
public class TeamsFragment_ViewBinding implements Unbinder {
  private TeamsFragment target;

  /**
   * The caller provides the root view, so all three ids must exist inside it or construction
   * throws.
   */
  @UiThread
  public TeamsFragment_ViewBinding(final TeamsFragment target, View source) {
    this.target = target;

    View view;
    target.recy_view = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recy_view'", RecyclerView.class);
    target.lin_no_data = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'lin_no_data'", LinearLayout.class);
    target.tv_no_Data = Utils.findRequiredViewAsType(source, R.id.tv_no_Data, "field 'tv_no_Data'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamsFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after unbind.
    target.recy_view = null;
    target.lin_no_data = null;
    target.tv_no_Data = null;
  }
}
