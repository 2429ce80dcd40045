/*
 * Finds the emergency number fragment's views in its layout and stores nine of them in the
 * fragment's fields. It also attaches debounced click listeners to the close icon and the add
 * button, which call the fragment's imgClose and openCallDialog. It keeps both clickable views
 * itself so that unbind can detach their listeners. unbind then nulls the fields and the kept
 * views, and works only once.
 */
package com.velvotro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

/**
 * Binds the views of EmergencyNumberFragment and wires its close and add clicks.
 */
public class EmergencyNumberFragment_ViewBinding implements Unbinder {
  private EmergencyNumberFragment target;

  /**
   * Held only so unbind can remove its listener. The add button below is held the same way,
   * although the fragment has no field for it.
   */
  private View imgCloseView;

  private View addFabView;

  @UiThread
  public EmergencyNumberFragment_ViewBinding(final EmergencyNumberFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'progressBar'", ProgressBar.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // One lookup serves both the imgClose field, through castView, and the click listener; the
    // quoted text names both uses in any error.
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // handled the first, so a quick double tap runs imgClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.linLayData = Utils.findRequiredViewAsType(source, R.id.linLayData, "field 'linLayData'", LinearLayout.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    // The tvNoData view is stored in the field NoData.
    target.NoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'NoData'", TextView.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
    // The add button is found only to take its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.addFab, "method 'openCallDialog'");
    addFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCallDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.linLayNoData = null;
    target.etSearch = null;
    target.imgClose = null;
    target.imgIcon = null;
    target.linLayData = null;
    target.relativeSearchCart = null;
    target.NoData = null;
    target.rel_root = null;

    // The listeners come off before the kept views are dropped, so those views no longer reach the
    // fragment through their listeners.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    addFabView.setOnClickListener(null);
    addFabView = null;
  }
}
