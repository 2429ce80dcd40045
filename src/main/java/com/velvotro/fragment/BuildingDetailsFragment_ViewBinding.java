/*
 * Connects the views of the building details layout to fields of a BuildingDetailsFragment and
 * later releases them. The constructor takes the inflated root view, looks up each layout id under
 * it, casts the view to the field's declared type and stores it directly in the fragment's field.
 * unbind then sets each of those same fields back to null and drops its own reference to the
 * fragment. The constructor must run before the fragment reads any of these fields, and unbind may
 * run only once per binding object.
 */
package com.velvotro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

/**
 * Holds only the fragment reference and registers no click listeners, so unbinding means clearing
 * fields and nothing more.
 */
public class BuildingDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. It also serves as the bound flag: unbind sets it to
   * null, and a second unbind then fails.
   */
  private BuildingDetailsFragment target;

  /**
   * Must run on the main thread. Each lookup searches below source by id and throws
   * IllegalStateException if the id is absent or the view is not of the requested class. A layout
   * that lacks any one of these ids therefore fails at bind time instead of leaving a null field.
   */
  @UiThread
  public BuildingDetailsFragment_ViewBinding(BuildingDetailsFragment target, View source) {
    this.target = target;

    // The quoted text names the field only for the failure message. The id and class arguments
    // decide which view is found and how it is cast.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_recy_authority, "field 'recyclerView'", RecyclerView.class);
    target.tv_appart_name = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_appart_name, "field 'tv_appart_name'", TextView.class);
    target.building_details_fragment_tvaddress = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvaddress, "field 'building_details_fragment_tvaddress'", TextView.class);
    target.building_details_fragment_tvBuilderView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvBuilderView, "field 'building_details_fragment_tvBuilderView'", TextView.class);
    target.building_details_fragment_tvName = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvName, "field 'building_details_fragment_tvName'", TextView.class);
    target.building_details_fragment_tvMobileNo = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvMobileNo, "field 'building_details_fragment_tvMobileNo'", TextView.class);
    target.building_details_fragment_tvAdress = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvAdress, "field 'building_details_fragment_tvAdress'", TextView.class);
    target.building_details_fragment_tvAuthoritiesView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvAuthoritiesView, "field 'building_details_fragment_tvAuthoritiesView'", TextView.class);
    target.building_details_fragment_tvStatisticalView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvStatisticalView, "field 'building_details_fragment_tvStatisticalView'", TextView.class);
    target.building_details_fragment_tvBlockName = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvBlockName, "field 'building_details_fragment_tvBlockName'", TextView.class);
    target.building_details_fragment_tvpopulation = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvpopulation, "field 'building_details_fragment_tvpopulation'", TextView.class);
    target.building_details_fragment_tvUnitName = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvUnitName, "field 'building_details_fragment_tvUnitName'", TextView.class);
    target.building_details_fragment_tvStaffView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvStaffView, "field 'building_details_fragment_tvStaffView'", TextView.class);
    target.building_details_fragment_tvPopulationView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvPopulationView, "field 'building_details_fragment_tvPopulationView'", TextView.class);
    target.building_details_fragment_tvBikeParkingName = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvBikeParkingName, "field 'building_details_fragment_tvBikeParkingName'", TextView.class);
    target.building_details_fragment_tvCarParkingName = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvCarParkingName, "field 'building_details_fragment_tvCarParkingName'", TextView.class);
    target.building_details_fragment_society_info = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_society_info, "field 'building_details_fragment_society_info'", TextView.class);
    // The field name and the layout id differ here. Renaming either side means editing both this
    // id and the field named in the string.
    target.building_img = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_building_img, "field 'building_img'", ImageView.class);
    target.tv_build_address = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_build_address, "field 'tv_build_address'", TextView.class);
    // The progress bar and the NestedScrollView container are bound the same way as the text
    // views. Their class arguments must match the layout's widgets or binding throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.main_container = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_main_container, "field 'main_container'", NestedScrollView.class);
    target.tv_builder_mobile = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_builder_mobile, "field 'tv_builder_mobile'", TextView.class);
    target.tv_builder_address = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_builder_address, "field 'tv_builder_address'", TextView.class);
    target.tv_no_of_block = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_no_of_block, "field 'tv_no_of_block'", TextView.class);
    target.tv_no_of_unit = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_no_of_unit, "field 'tv_no_of_unit'", TextView.class);
    target.tv_no_of_population = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_no_of_population, "field 'tv_no_of_population'", TextView.class);
    target.tv_no_of_staff = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_no_of_staff, "field 'tv_no_of_staff'", TextView.class);
    target.tv_builder_name = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_builder_name, "field 'tv_builder_name'", TextView.class);
    target.tv_bilding_info = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_bilding_info, "field 'tv_bilding_info'", TextView.class);
    target.tv_no_of_bike = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_no_of_bike, "field 'tv_no_of_bike'", TextView.class);
    target.tv_no_of_car = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_no_of_car, "field 'tv_no_of_car'", TextView.class);
    target.tv_appart_based = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_appart_based, "field 'tv_appart_based'", TextView.class);
    // Last lookup. Fields are filled in this order, so if a lookup throws, fields assigned on
    // earlier lines stay set while later ones keep their previous values.
    target.iv_share_address = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_iv_share_address, "field 'iv_share_address'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy to a local, check it, then null the member. After the first call this.target is null,
    // so a second call throws instead of clearing a fragment twice.
    BuildingDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the views be collected once the fragment's view is gone, even
    // while the fragment object lives on. The list matches the constructor's assignments one for
    // one.
    target.recyclerView = null;
    target.tv_appart_name = null;
    target.building_details_fragment_tvaddress = null;
    target.building_details_fragment_tvBuilderView = null;
    target.building_details_fragment_tvName = null;
    target.building_details_fragment_tvMobileNo = null;
    target.building_details_fragment_tvAdress = null;
    target.building_details_fragment_tvAuthoritiesView = null;
    target.building_details_fragment_tvStatisticalView = null;
    target.building_details_fragment_tvBlockName = null;
    target.building_details_fragment_tvpopulation = null;
    target.building_details_fragment_tvUnitName = null;
    target.building_details_fragment_tvStaffView = null;
    target.building_details_fragment_tvPopulationView = null;
    target.building_details_fragment_tvBikeParkingName = null;
    target.building_details_fragment_tvCarParkingName = null;
    target.building_details_fragment_society_info = null;
    target.building_img = null;
    target.tv_build_address = null;
    target.progressBar = null;
    target.main_container = null;
    target.tv_builder_mobile = null;
    target.tv_builder_address = null;
    target.tv_no_of_block = null;
    target.tv_no_of_unit = null;
    target.tv_no_of_population = null;
    target.tv_no_of_staff = null;
    target.tv_builder_name = null;
    target.tv_bilding_info = null;
    target.tv_no_of_bike = null;
    target.tv_no_of_car = null;
    target.tv_appart_based = null;
    // The constructor set no listeners, so nothing else needs detaching after the last field.
    target.iv_share_address = null;
  }
}
