/*
 * Binds views under a given root view to fields of the cluster fragment and wires three clickable
 * views to its MapType, imgCloseMarkerInfo and imgCloseMark methods. There is only the
 * two-argument constructor, so the caller supplies the root whose subtree must contain every
 * required id. The clickable views are kept in fields so that unbind can detach their listeners
 * after clearing the fragment's fields. unbind may run only once per binding.
 */
package com.velvotro.geoTag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class GeoTagClusterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null state is how a repeated unbind is
   * detected.
   */
  private GeoTagClusterFragment target;

  /**
   * This field and the next two keep the clicked views so their listeners can be removed in
   * unbind.
   */
  private View view7f0a062a;

  private View view7f0a0601;

  private View view7f0a0600;

  @UiThread
  public GeoTagClusterFragment_ViewBinding(final GeoTagClusterFragment target, View source) {
    // The source view must hold all ids bound below; any missing or mistyped view makes the
    // matching lookup throw IllegalStateException naming the field, so the constructor completes
    // only if the layout fully matches.
    this.target = target;

    View view;
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", FincasysTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.lin_click = Utils.findRequiredViewAsType(source, R.id.lin_click, "field 'lin_click'", LinearLayout.class);
    target.txt_userName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'txt_userName'", FincasysTextView.class);
    target.imgHr = Utils.findRequiredViewAsType(source, R.id.imgHr, "field 'imgHr'", CircularImageView.class);
    target.MainView = Utils.findRequiredViewAsType(source, R.id.MainView, "field 'MainView'", FrameLayout.class);
    target.viewpopUp = Utils.findRequiredView(source, R.id.viewpopUp, "field 'viewpopUp'");
    target.linLayMarker = Utils.findRequiredViewAsType(source, R.id.linLayMarker, "field 'linLayMarker'", RelativeLayout.class);
    // One lookup feeds both the img_map_type field and the MapType click handler, and the
    // description string mentions both uses.
    view = Utils.findRequiredView(source, R.id.img_map_type, "field 'img_map_type' and method 'MapType'");
    target.img_map_type = Utils.castView(view, R.id.img_map_type, "field 'img_map_type'", ImageView.class);
    view7f0a062a = view;
    // The debouncing listener drops further clicks on debounced views until its posted re-enable
    // runs, so MapType is not called twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MapType();
      }
    });
    target.lyt_filter_data = Utils.findRequiredViewAsType(source, R.id.lyt_filter_data, "field 'lyt_filter_data'", LinearLayout.class);
    target.txt_no_of_profiles = Utils.findRequiredViewAsType(source, R.id.txt_no_of_profiles, "field 'txt_no_of_profiles'", FincasysTextView.class);
    target.txt_profiles = Utils.findRequiredViewAsType(source, R.id.txt_profiles, "field 'txt_profiles'", FincasysTextView.class);
    target.filtercity = Utils.findRequiredViewAsType(source, R.id.filtercity, "field 'filtercity'", FincasysTextView.class);
    target.filterArea = Utils.findRequiredViewAsType(source, R.id.filterArea, "field 'filterArea'", FincasysTextView.class);
    target.filterredius = Utils.findRequiredViewAsType(source, R.id.filterredius, "field 'filterredius'", FincasysTextView.class);
    target.filtershowme = Utils.findRequiredViewAsType(source, R.id.filtershowme, "field 'filtershowme'", FincasysTextView.class);
    target.tv_member_list = Utils.findRequiredViewAsType(source, R.id.tv_member_list, "field 'tv_member_list'", TextView.class);
    target.recy_list = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recy_list'", RecyclerView.class);
    target.lin_list = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'lin_list'", LinearLayout.class);
    // singleMark is bound from the id lin2, so the field and id names differ; keep this line and
    // its null in unbind in step.
    target.singleMark = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'singleMark'", LinearLayout.class);
    // The two close buttons are bound only for their clicks and have no fields on the fragment;
    // their views are kept solely for cleanup.
    view = Utils.findRequiredView(source, R.id.imgCloseMarkerInfo, "method 'imgCloseMarkerInfo'");
    view7f0a0601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgCloseMarkerInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCloseMark, "method 'imgCloseMark'");
    view7f0a0600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgCloseMark();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeoTagClusterFragment target = this.target;
    // Throws IllegalStateException on a second call; target is cleared right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set by the constructor so the fragment drops its references to views from
    // this layout.
    target.ps_bar = null;
    target.tvAddress = null;
    target.tvCompanyName = null;
    target.lin_click = null;
    target.txt_userName = null;
    target.imgHr = null;
    target.MainView = null;
    target.viewpopUp = null;
    target.linLayMarker = null;
    target.img_map_type = null;
    target.lyt_filter_data = null;
    target.txt_no_of_profiles = null;
    target.txt_profiles = null;
    target.filtercity = null;
    target.filterArea = null;
    target.filterredius = null;
    target.filtershowme = null;
    target.tv_member_list = null;
    target.recy_list = null;
    target.lin_list = null;
    target.singleMark = null;

    // Detaches the listeners, which each capture the fragment, before dropping the stored views.
    view7f0a062a.setOnClickListener(null);
    view7f0a062a = null;
    view7f0a0601.setOnClickListener(null);
    view7f0a0601 = null;
    view7f0a0600.setOnClickListener(null);
    view7f0a0600 = null;
  }
}
