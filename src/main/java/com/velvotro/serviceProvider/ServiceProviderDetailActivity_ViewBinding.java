/*
 * Looks up the activity's title, search box, close icon, no-data panel, refresh layout, provider
 * list, call-back panel and button, progress bar, map button and toolbar icons in a given root
 * view, stores each in the matching activity field, and routes taps on three of them to activity
 * methods. The constructor does all the binding at once. unbind then undoes it and may run only
 * once, because it clears target first and a second call finds null. The three clickable views are
 * also kept in this object, so unbind can detach their listeners after the activity's fields are
 * cleared.
 */
package com.velvotro.serviceProvider;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Looper;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;
import com.velvotro.networkResponce.ServiceProviderResponse;
import com.velvotro.serviceProvider.adapter.ServiceProviderDetailAdapter;
import com.velvotro.serviceProvider.fragment.FilterServiceProviderFragment;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import im.delight.android.location.SimpleLocation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Binds the views and click handlers of ServiceProviderDetailActivity by resource id, and clears them again in unbind.
 */
public class ServiceProviderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ServiceProviderDetailActivity target;

  /**
   * The three views with click handlers are held here so unbind can remove their listeners even
   * after the activity's own fields are nulled.
   */
  private View viewServiceProviderDetailActivitybtnRequestForCall;

  private View viewServiceProviderDetailActivityfabMap;

  private View viewServiceProviderDetailActivityimgClose;

  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(ServiceProviderDetailActivity target) {
    // Searches the window's decor view, so any view in the activity's whole window can be bound,
    // not just its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(final ServiceProviderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target, so the same instance gets both
    // the field and the listener.
    View view;
    // Each required lookup fails at once with an exception when the id is missing from the layout
    // or the view is not of the given class; the quoted text names the field in that message.
    target.ServiceProviderDetailActivitytvTitle = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitytvTitle, "field 'ServiceProviderDetailActivitytvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityivSearch, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityetSearch, "field 'etSearch'", EditText.class);
    // Found as a plain View first and then cast, because the uncast view is also kept for the
    // close listener below.
    view = Utils.findRequiredView(source, R.id.ServiceProviderDetailActivityimgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.ServiceProviderDetailActivityimgClose, "field 'imgClose'", ImageView.class);
    viewServiceProviderDetailActivityimgClose = view;
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityrelativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitylinLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.ServiceProviderDetailActivitytvNodataAvailable = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitytvNodataAvailable, "field 'ServiceProviderDetailActivitytvNodataAvailable'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityimgIcon, "field 'imgIcon'", ImageView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitypullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.recyclerServiceProvider = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityrecyclerServiceProvider, "field 'recyclerServiceProvider'", RecyclerView.class);
    target.relLayCallBack = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityrelLayCallBack, "field 'relLayCallBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ServiceProviderDetailActivitybtnRequestForCall, "field 'ServiceProviderDetailActivitybtnRequestForCall' and method 'ServiceProviderDetailActivitybtnRequestForCall'");
    target.ServiceProviderDetailActivitybtnRequestForCall = Utils.castView(view, R.id.ServiceProviderDetailActivitybtnRequestForCall, "field 'ServiceProviderDetailActivitybtnRequestForCall'", Button.class);
    viewServiceProviderDetailActivitybtnRequestForCall = view;
    target.psBar = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityps_bar, "field 'psBar'", ProgressBar.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitylin_root, "field 'linRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ServiceProviderDetailActivityfabMap, "field 'fabMap' and method 'fabMap'");
    target.fabMap = Utils.castView(view, R.id.ServiceProviderDetailActivityfabMap, "field 'fabMap'", FloatingActionButton.class);
    viewServiceProviderDetailActivityfabMap = view;
    // These three ids have no activity prefix, so each matches the first view with that id in the
    // searched tree.
    target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.imgBackArrow, "field 'imgBackArrow'", ImageView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    target.tvVendorTitle = Utils.findRequiredViewAsType(source, R.id.tvVendorTitle, "field 'tvVendorTitle'", TextView.class);
    // A debouncing listener drops a tap that arrives before the re-enabling message posted by the
    // previous tap has run, so a quick double tap on the call-back button calls the activity once.
    viewServiceProviderDetailActivitybtnRequestForCall.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured constructor argument rather than this.target, so a tap still reaches
        // the activity until unbind removes the listener.
        target.ServiceProviderDetailActivitybtnRequestForCall();
      }
    });
    viewServiceProviderDetailActivityfabMap.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabMap();
      }
    });
    viewServiceProviderDetailActivityimgClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, because the field is cleared before the views are released; the
    // guard then makes every later call throw.
    ServiceProviderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fields lets the views be collected while the activity object lives on; any
    // later use of them by the activity hits null.
    target.ServiceProviderDetailActivitytvTitle = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.imgClose = null;
    target.relativeSearchCart = null;
    target.linLayNoData = null;
    target.ServiceProviderDetailActivitytvNodataAvailable = null;
    target.imgIcon = null;
    target.pullToRefresh = null;
    target.recyclerServiceProvider = null;
    target.relLayCallBack = null;
    target.ServiceProviderDetailActivitybtnRequestForCall = null;
    target.psBar = null;
    target.linRoot = null;
    target.fabMap = null;
    target.imgBackArrow = null;
    target.imgFilter = null;
    target.tvVendorTitle = null;

    // Each listener holds the activity, so it is detached from its view; otherwise the view could
    // still reach the activity's methods after unbind.
    viewServiceProviderDetailActivitybtnRequestForCall.setOnClickListener(null);
    viewServiceProviderDetailActivitybtnRequestForCall = null;
    viewServiceProviderDetailActivityfabMap.setOnClickListener(null);
    viewServiceProviderDetailActivityfabMap = null;
    viewServiceProviderDetailActivityimgClose.setOnClickListener(null);
    viewServiceProviderDetailActivityimgClose = null;
  }
}
