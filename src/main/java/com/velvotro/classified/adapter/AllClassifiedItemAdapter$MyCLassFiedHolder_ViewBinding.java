/*
 * Binds each view field of the list row holder to its view in the row layout, looking each one up
 * by resource id and requiring the found view to be of the field's type. The constructor fills all
 * the fields at once. unbind later sets every field back to null so the holder no longer refers to
 * the views. Because the held target records whether the bindings are still live, unbind may run
 * only once per instance.
 */
package com.velvotro.classified.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class AllClassifiedItemAdapter$MyCLassFiedHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is non-null from construction until unbind, and null afterwards
   * marks the bindings as cleared.
   */
  private AllClassifiedItemAdapter.MyCLassFiedHolder target;

  @UiThread
  public AllClassifiedItemAdapter$MyCLassFiedHolder_ViewBinding(AllClassifiedItemAdapter.MyCLassFiedHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name goes into that error, so the row layout must hold all seventeen
    // views for a holder to be built.
    target.tvclassifiedTitle = Utils.findRequiredViewAsType(source, R.id.tvclassifiedTitle, "field 'tvclassifiedTitle'", TextView.class);
    target.tvclassfiedbrandName = Utils.findRequiredViewAsType(source, R.id.tvclassfiedbrandName, "field 'tvclassfiedbrandName'", TextView.class);
    target.tvclassified_manufacturing_year = Utils.findRequiredViewAsType(source, R.id.tvclassified_manufacturing_year, "field 'tvclassified_manufacturing_year'", TextView.class);
    target.tvexpectedprice = Utils.findRequiredViewAsType(source, R.id.tvexpectedprice, "field 'tvexpectedprice'", TextView.class);
    target.img_item = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'img_item'", ImageView.class);
    target.tv_added_Date = Utils.findRequiredViewAsType(source, R.id.tv_added_Date, "field 'tv_added_Date'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvManufactureYear = Utils.findRequiredViewAsType(source, R.id.tvManufactureYear, "field 'tvManufactureYear'", TextView.class);
    target.tvLocationTitle = Utils.findRequiredViewAsType(source, R.id.tvLocationTitle, "field 'tvLocationTitle'", TextView.class);
    target.tvUploadDate = Utils.findRequiredViewAsType(source, R.id.tvUploadDate, "field 'tvUploadDate'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.tvCatTitle = Utils.findRequiredViewAsType(source, R.id.tvCatTitle, "field 'tvCatTitle'", TextView.class);
    target.llCat = Utils.findRequiredViewAsType(source, R.id.llCat, "field 'llCat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllClassifiedItemAdapter.MyCLassFiedHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes any later call fail the
    // check above.
    this.target = null;

    target.tvclassifiedTitle = null;
    target.tvclassfiedbrandName = null;
    target.tvclassified_manufacturing_year = null;
    target.tvexpectedprice = null;
    target.img_item = null;
    target.tv_added_Date = null;
    target.tvLocation = null;
    target.iv_delete = null;
    target.iv_edit = null;
    target.tvBrand = null;
    target.tvPrice = null;
    target.tvManufactureYear = null;
    target.tvLocationTitle = null;
    target.tvUploadDate = null;
    target.tvCategoryName = null;
    target.tvCatTitle = null;
    target.llCat = null;
  }
}
