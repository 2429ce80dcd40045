/*
 * Looks up the views of the NearByServiceProviderActivity layout by id, stores them in the
 * activity's fields, and wires the close icon to the activity's imgCloseMarkerInfo method. Every
 * lookup happens during construction, so the layout must already be inflated. The binding keeps
 * the activity and the clickable view as its only state. unbind clears every field and the click
 * listener so the activity stops holding its views, and it can succeed only once per binding.
 */
package com.velvotro.serviceProvider;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.NearByServiceProviderResponse;
import com.velvotro.networkResponce.ServiceProviderResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import java.util.ArrayList;
import java.util.List;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Binds the views and click handlers of NearByServiceProviderActivity by resource id, and clears them again in unbind.
 */
public class NearByServiceProviderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  private NearByServiceProviderActivity target;

  /**
   * Kept separately from target.imgCloseMarkerInfo because unbind nulls that field before it
   * removes the click listener from this view.
   */
  private View viewNearByServiceProviderActivityimgCloseMarkerInfo;

  @UiThread
  public NearByServiceProviderActivity_ViewBinding(NearByServiceProviderActivity target) {
    // The window's decor view is the root of the whole activity hierarchy, so every id in the
    // content layout can be found from it once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, but every id listed below must be found under it.
   */
  @UiThread
  public NearByServiceProviderActivity_ViewBinding(final NearByServiceProviderActivity target, View source) {
    this.target = target;

    // Holds the close icon as a plain View so the click listener can be attached to it after all
    // the field lookups.
    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has the wrong type, so a layout change that drops or retypes a view
    // fails here instead of later with a NullPointerException.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // This is the spinner that CategoryListResponseRunnable later fills with categories.
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivityspinnerCategory, "field 'spinnerCategory'", Spinner.class);
    target.linLayMarker = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitylinLayMarker, "field 'linLayMarker'", LinearLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitylin1, "field 'lin1'", LinearLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitycard, "field 'card'", CardView.class);
    target.cardSpinner = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitycardSpinner, "field 'cardSpinner'", CardView.class);
    // Fetched untyped first because the view serves two roles: it becomes the typed field and it
    // is the target of the click listener attached at the end.
    view = Utils.findRequiredView(source, R.id.NearByServiceProviderActivityimgCloseMarkerInfo, "field 'imgCloseMarkerInfo' and method 'imgCloseMarkerInfo'");
    // castView checks the type on its own, so a view at this id that is not an ImageView fails
    // with the field name in the message.
    target.imgCloseMarkerInfo = Utils.castView(view, R.id.NearByServiceProviderActivityimgCloseMarkerInfo, "field 'imgCloseMarkerInfo'", ImageView.class);
    viewNearByServiceProviderActivityimgCloseMarkerInfo = view;
    target.imgHr = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivityimgHr, "field 'imgHr'", ImageView.class);
    target.tvServiceProviderName = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvServiceProviderName, "field 'tvServiceProviderName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvAddress, "field 'tvAddress'", TextView.class);
    target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvEmailId, "field 'tvEmailId'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvMobileNo, "field 'tvMobileNo'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvDistance, "field 'tvDistance'", TextView.class);
    target.NearByServiceProviderActivitytvDirection = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvDirection, "field 'NearByServiceProviderActivitytvDirection'", TextView.class);
    target.NearByServiceProviderActivitytvAddressTitle = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvAddressTitle, "field 'NearByServiceProviderActivitytvAddressTitle'", TextView.class);
    target.NearByServiceProviderActivitytvMobileTitle = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvMobileTitle, "field 'NearByServiceProviderActivitytvMobileTitle'", TextView.class);
    target.NearByServiceProviderActivitytvEmailIdtitle = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvEmailIdtitle, "field 'NearByServiceProviderActivitytvEmailIdtitle'", TextView.class);
    target.NearByServiceProviderActivitytvDistanceTitle = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvDistanceTitle, "field 'NearByServiceProviderActivitytvDistanceTitle'", TextView.class);
    target.llDirection = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivityllDirection, "field 'llDirection'", LinearLayout.class);
    // Attached only after every lookup has succeeded, so a missing view leaves no listener behind;
    // the debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls imgCloseMarkerInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the activity method of the same name; the clicked View is not passed on.
        target.imgCloseMarkerInfo();
      }
    });
  }

  /**
   * Releases the views so the activity no longer references them; CallSuper requires any override
   * to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    NearByServiceProviderActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there must also be added
    // here, or the activity keeps that view.
    target.toolBar = null;
    target.spinnerCategory = null;
    target.linLayMarker = null;
    target.lin1 = null;
    target.card = null;
    target.cardSpinner = null;
    target.imgCloseMarkerInfo = null;
    target.imgHr = null;
    target.tvServiceProviderName = null;
    target.tvAddress = null;
    target.tvEmailId = null;
    target.tvMobileNo = null;
    target.tvDistance = null;
    target.NearByServiceProviderActivitytvDirection = null;
    target.NearByServiceProviderActivitytvAddressTitle = null;
    target.NearByServiceProviderActivitytvMobileTitle = null;
    target.NearByServiceProviderActivitytvEmailIdtitle = null;
    target.NearByServiceProviderActivitytvDistanceTitle = null;
    target.llDirection = null;

    // Removes the anonymous listener, which captures the activity through the constructor's final
    // target parameter.
    viewNearByServiceProviderActivityimgCloseMarkerInfo.setOnClickListener(null);
    viewNearByServiceProviderActivityimgCloseMarkerInfo = null;
  }
}
