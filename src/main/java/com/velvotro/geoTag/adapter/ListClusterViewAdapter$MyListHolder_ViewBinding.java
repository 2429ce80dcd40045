/*
 * Binds the four row views of a MyListHolder by id and later releases them. The constructor looks
 * up each view inside the given row view, casts it and stores it on the holder. unbind nulls those
 * fields and the stored target, so calling it twice throws.
 */
package com.velvotro.geoTag.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class ListClusterViewAdapter$MyListHolder_ViewBinding implements Unbinder {
  private ListClusterViewAdapter.MyListHolder target;

  @UiThread
  public ListClusterViewAdapter$MyListHolder_ViewBinding(ListClusterViewAdapter.MyListHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.linClick = Utils.findRequiredViewAsType(source, R.id.lin_click, "field 'linClick'", LinearLayout.class);
    target.imgHr = Utils.findRequiredViewAsType(source, R.id.imgHr, "field 'imgHr'", CircularImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'txtUserName'", FincasysTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListClusterViewAdapter.MyListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail at the check above.
    this.target = null;

    target.linClick = null;
    target.imgHr = null;
    target.txtUserName = null;
    target.tvCompanyName = null;
  }
}
