/*
 * Binds views from the activity's layout to the activity's fields and wires four clickable views
 * to its MapType, BackPress, imgCloseMarkerInfo and imgCloseMark methods. Both constructors end in
 * the two-argument one, which looks up every required view under a root view, casts it and assigns
 * it to the activity. It keeps the clickable views so that unbind can later detach their
 * listeners. unbind clears every field it set and may run only once per binding.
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

public class GeoTagActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared, which is
   * what the guard in unbind checks.
   */
  private GeoTagActivity target;

  /**
   * This and the next three fields keep the clicked views so unbind can remove their listeners
   * even after the activity's own fields are nulled.
   */
  private View view7f0a062a;

  private View view7f0a0696;

  private View view7f0a0601;

  private View view7f0a0600;

  @UiThread
  public GeoTagActivity_ViewBinding(GeoTagActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window; the
    // content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeoTagActivity_ViewBinding(final GeoTagActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException when the id is missing or the view
    // has the wrong type, quoting the field text, so a mismatched layout fails here at bind time
    // instead of later with a null field.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", FincasysTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.txt_userName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'txt_userName'", FincasysTextView.class);
    target.imgHr = Utils.findRequiredViewAsType(source, R.id.imgHr, "field 'imgHr'", CircularImageView.class);
    target.MainView = Utils.findRequiredViewAsType(source, R.id.MainView, "field 'MainView'", FrameLayout.class);
    target.viewpopUp = Utils.findRequiredView(source, R.id.viewpopUp, "field 'viewpopUp'");
    target.lin_click = Utils.findRequiredViewAsType(source, R.id.lin_click, "field 'lin_click'", LinearLayout.class);
    target.linLayMarker = Utils.findRequiredViewAsType(source, R.id.linLayMarker, "field 'linLayMarker'", RelativeLayout.class);
    // The map-type view is looked up once and then serves both as the typed field and as the click
    // source; its description names both so a lookup failure points at either use.
    view = Utils.findRequiredView(source, R.id.img_map_type, "field 'img_map_type' and method 'MapType'");
    target.img_map_type = Utils.castView(view, R.id.img_map_type, "field 'img_map_type'", ImageView.class);
    view7f0a062a = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until its posted
    // re-enable runs, so a quick double tap calls MapType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MapType();
      }
    });
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", FincasysTextView.class);
    target.menu_search = Utils.findRequiredViewAsType(source, R.id.menu_search, "field 'menu_search'", ImageView.class);
    target.menu_location = Utils.findRequiredViewAsType(source, R.id.menu_location, "field 'menu_location'", ImageView.class);
    target.menu_filter = Utils.findRequiredViewAsType(source, R.id.menu_filter, "field 'menu_filter'", ImageView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    target.lyt_filter_data = Utils.findRequiredViewAsType(source, R.id.lyt_filter_data, "field 'lyt_filter_data'", LinearLayout.class);
    target.txt_no_of_profiles = Utils.findRequiredViewAsType(source, R.id.txt_no_of_profiles, "field 'txt_no_of_profiles'", FincasysTextView.class);
    target.txt_profiles = Utils.findRequiredViewAsType(source, R.id.txt_profiles, "field 'txt_profiles'", FincasysTextView.class);
    target.filtercity = Utils.findRequiredViewAsType(source, R.id.filtercity, "field 'filtercity'", FincasysTextView.class);
    target.filterArea = Utils.findRequiredViewAsType(source, R.id.filterArea, "field 'filterArea'", FincasysTextView.class);
    target.filterredius = Utils.findRequiredViewAsType(source, R.id.filterredius, "field 'filterredius'", FincasysTextView.class);
    target.filtershowme = Utils.findRequiredViewAsType(source, R.id.filtershowme, "field 'filtershowme'", FincasysTextView.class);
    target.recy_list = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recy_list'", RecyclerView.class);
    target.lin_list = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'lin_list'", LinearLayout.class);
    // The field singleMark is bound from the id lin2, so renaming either one needs both this line
    // and the matching null in unbind updated.
    target.singleMark = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'singleMark'", LinearLayout.class);
    target.tv_member_list = Utils.findRequiredViewAsType(source, R.id.tv_member_list, "field 'tv_member_list'", TextView.class);
    // The back button has no field on the activity; the view is kept only so that unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'BackPress'");
    view7f0a0696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackPress();
      }
    });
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
    GeoTagActivity target = this.target;
    // A second unbind throws; target is nulled straight after the check so that repeated calls are
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity stops referring to views from this layout once
    // unbound.
    target.tvAddress = null;
    target.tvCompanyName = null;
    target.txt_userName = null;
    target.imgHr = null;
    target.MainView = null;
    target.viewpopUp = null;
    target.lin_click = null;
    target.linLayMarker = null;
    target.img_map_type = null;
    target.ps_bar = null;
    target.tv_title = null;
    target.menu_search = null;
    target.menu_location = null;
    target.menu_filter = null;
    target.iv_location = null;
    target.lyt_filter_data = null;
    target.txt_no_of_profiles = null;
    target.txt_profiles = null;
    target.filtercity = null;
    target.filterArea = null;
    target.filterredius = null;
    target.filtershowme = null;
    target.recy_list = null;
    target.lin_list = null;
    target.singleMark = null;
    target.tv_member_list = null;

    // Removing the listeners matters because each anonymous listener captures the activity, and
    // the view would otherwise keep it reachable.
    view7f0a062a.setOnClickListener(null);
    view7f0a062a = null;
    view7f0a0696.setOnClickListener(null);
    view7f0a0696 = null;
    view7f0a0601.setOnClickListener(null);
    view7f0a0601 = null;
    view7f0a0600.setOnClickListener(null);
    view7f0a0600 = null;
  }
}
