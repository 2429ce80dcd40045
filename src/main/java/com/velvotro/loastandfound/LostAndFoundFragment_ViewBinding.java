/*
 * Connects LostAndFoundFragment's view fields and six click handlers to views under the given
 * root, and undoes both in unbind. A view that fills a field and also takes a click is looked up
 * once, cast into the field with castView, and kept in a private field here, so unbind can still
 * reach it after the fragment's fields are nulled. There is only the two-argument constructor, so
 * the caller must pass the fragment's inflated root view. A missing view or wrong type throws
 * during construction, and a second unbind throws.
 */
package com.velvotro.loastandfound;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.adapter.LostFoundAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.LostFoundResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import io.paperdb.Paper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds the views and click handlers of LostAndFoundFragment by resource id, and clears them again in unbind.
 */
public class LostAndFoundFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment until unbind; null afterwards means the binding is cleared.
   */
  private LostAndFoundFragment target;

  /**
   * The six view fields keep the clickable views so unbind can remove their listeners
   * independently of the fragment's fields.
   */
  private View viewFragmentAddAndLostFabAdd;

  private View viewFragmentAddAndLostImgClose;

  private View viewFragmentAddAndLostImgFilter;

  private View viewFragmentAddAndLostLinearAll;

  private View viewFragmentAddAndLostLinearFound;

  private View viewFragmentAddAndLostLinearLost;

  @UiThread
  public LostAndFoundFragment_ViewBinding(final LostAndFoundFragment target, View source) {
    this.target = target;

    // This temporary is reused for each view that is both a field and a click target.
    View view;
    target.swipe = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_rel_root, "field 'rel_root'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_etSearch, "field 'etSearch'", EditText.class);
    // The description names both the field and the method, so a missing-view error tells which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.fragment_add_and_lost_imgClose, "field 'imgClose' and method 'imgClose'");
    // castView throws an IllegalStateException that names the field if the view found is not an
    // ImageView.
    target.imgClose = Utils.castView(view, R.id.fragment_add_and_lost_imgClose, "field 'imgClose'", ImageView.class);
    viewFragmentAddAndLostImgClose = view;
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.recy_list = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_recy_list, "field 'recy_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_add_and_lost_fab_add, "field 'fab_add' and method 'add'");
    // The fab_add id must be on a material FloatingActionButton, or the cast fails.
    target.fab_add = Utils.castView(view, R.id.fragment_add_and_lost_fab_add, "field 'fab_add'", FloatingActionButton.class);
    viewFragmentAddAndLostFabAdd = view;
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    target.fragment_add_and_lost_no_data = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_no_data, "field 'fragment_add_and_lost_no_data'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_tvAll, "field 'tvAll'", TextView.class);
    // tvLost and tvFound use the addlostandfound_ id prefix instead of fragment_add_and_lost_, yet
    // both must still be found under the same root.
    target.tvLost = Utils.findRequiredViewAsType(source, R.id.addlostandfound_tvLost, "field 'tvLost'", TextView.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.addlostandfound_tvFound, "field 'tvFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_add_and_lost_linearAll, "field 'linearAll' and method 'linearAll'");
    target.linearAll = Utils.castView(view, R.id.fragment_add_and_lost_linearAll, "field 'linearAll'", LinearLayout.class);
    viewFragmentAddAndLostLinearAll = view;
    view = Utils.findRequiredView(source, R.id.fragment_add_and_lost_linearLost, "field 'linearLost' and method 'linearLost'");
    target.linearLost = Utils.castView(view, R.id.fragment_add_and_lost_linearLost, "field 'linearLost'", LinearLayout.class);
    viewFragmentAddAndLostLinearLost = view;
    view = Utils.findRequiredView(source, R.id.fragment_add_and_lost_linearFound, "field 'linearFound' and method 'linearFound'");
    target.linearFound = Utils.castView(view, R.id.fragment_add_and_lost_linearFound, "field 'linearFound'", LinearLayout.class);
    viewFragmentAddAndLostLinearFound = view;
    // relativeFoundLost is checked as a LinearLayout despite its name, so the layout must use that
    // class at this id.
    target.relativeFoundLost = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_relativeFoundLost, "field 'relativeFoundLost'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_add_and_lost_imgFilter, "field 'imgFilter' and method 'imgFilter'");
    target.imgFilter = Utils.castView(view, R.id.fragment_add_and_lost_imgFilter, "field 'imgFilter'", ImageView.class);
    viewFragmentAddAndLostImgFilter = view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_imgIcon, "field 'imgIcon'", ImageView.class);
    // All lookups happen before any listener is attached, so a missing view throws before any
    // handler is set.
    viewFragmentAddAndLostFabAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // add is called on the fragment that is captured as final, not through this.target, so
        // this call does not depend on the binding's state.
        target.add();
      }
    });
    viewFragmentAddAndLostImgClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    viewFragmentAddAndLostImgFilter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgFilter();
      }
    });
    viewFragmentAddAndLostLinearAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearAll();
      }
    });
    viewFragmentAddAndLostLinearFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearFound();
      }
    });
    // Each debounced listener ignores further clicks on debounced views until the main thread runs
    // a posted reset, so a double tap calls one handler.
    viewFragmentAddAndLostLinearLost.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLost();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied into a local so the lines below can clear its fields after
    // this.target is nulled.
    LostAndFoundFragment target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to these views.
    target.swipe = null;
    target.rel_root = null;
    target.etSearch = null;
    target.imgClose = null;
    target.relativeSearchCart = null;
    target.recy_list = null;
    target.fab_add = null;
    target.lin_ps_load = null;
    target.rel_nodata = null;
    target.fragment_add_and_lost_no_data = null;
    target.tvAll = null;
    target.tvLost = null;
    target.tvFound = null;
    target.linearAll = null;
    target.linearLost = null;
    target.linearFound = null;
    target.relativeFoundLost = null;
    target.imgFilter = null;
    target.imgIcon = null;

    // Each listener is removed before its reference is dropped, because after that no handle to
    // the view remains here; the views then stop calling the fragment.
    viewFragmentAddAndLostFabAdd.setOnClickListener(null);
    viewFragmentAddAndLostFabAdd = null;
    viewFragmentAddAndLostImgClose.setOnClickListener(null);
    viewFragmentAddAndLostImgClose = null;
    viewFragmentAddAndLostImgFilter.setOnClickListener(null);
    viewFragmentAddAndLostImgFilter = null;
    viewFragmentAddAndLostLinearAll.setOnClickListener(null);
    viewFragmentAddAndLostLinearAll = null;
    viewFragmentAddAndLostLinearFound.setOnClickListener(null);
    viewFragmentAddAndLostLinearFound = null;
    viewFragmentAddAndLostLinearLost.setOnClickListener(null);
    viewFragmentAddAndLostLinearLost = null;
  }
}
