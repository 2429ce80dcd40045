/*
 * Fills AllClassifiedFragment's view fields by resource id from the inflated layout and clears
 * them again through ButterKnife's Unbinder. The constructor looks up each view, failing if a
 * required one is missing or of the wrong type, and sends imgMic clicks to the fragment's imgMic()
 * through a debouncing listener. unbind() nulls every field and detaches that listener; it can run
 * once, and a second call throws.
 */
package com.velvotro.classified.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class AllClassifiedFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private AllClassifiedFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View imgMicView;

  @UiThread
  public AllClassifiedFragment_ViewBinding(final AllClassifiedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.recy_classified = Utils.findRequiredViewAsType(source, R.id.recy_classified, "field 'recy_classified'", RecyclerView.class);
    target.Swipe = Utils.findRequiredViewAsType(source, R.id.Swipe, "field 'Swipe'", SwipeRefreshLayout.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.ps_classified = Utils.findRequiredViewAsType(source, R.id.ps_classified, "field 'ps_classified'", ProgressBar.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    // imgMic is looked up once, then both cast into the field and given the click listener, so the
    // description names the field and the method.
    View view = Utils.findRequiredView(source, R.id.imgMic, "field 'imgMic' and method 'imgMic'");
    target.imgMic = Utils.castView(view, R.id.imgMic, "field 'imgMic'", ImageView.class);
    imgMicView = view;
    // The debouncing listener drops a click that follows too soon after the previous one, so a
    // double tap toggles the sort card once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgMic();
      }
    });
    target.cardFilter = Utils.findRequiredViewAsType(source, R.id.cardFilter, "field 'cardFilter'", CardView.class);
    // view1 is a plain View, so it needs no cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rdgFilter = Utils.findRequiredViewAsType(source, R.id.rdgFilter, "field 'rdgFilter'", RadioGroup.class);
    target.rdbRecent = Utils.findRequiredViewAsType(source, R.id.rdbRecent, "field 'rdbRecent'", RadioButton.class);
    target.rdbLow = Utils.findRequiredViewAsType(source, R.id.rdbLow, "field 'rdbLow'", RadioButton.class);
    target.rdbHigh = Utils.findRequiredViewAsType(source, R.id.rdbHigh, "field 'rdbHigh'", RadioButton.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllClassifiedFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind sees the cleared state.
    this.target = null;

    target.recy_classified = null;
    target.Swipe = null;
    target.linLayNoData = null;
    target.ps_classified = null;
    target.relativeSearchCart = null;
    target.relativeLayout = null;
    target.rel_root = null;
    target.etSearch = null;
    target.imgFilter = null;
    target.imgClose = null;
    target.imgMic = null;
    target.cardFilter = null;
    target.view1 = null;
    target.rdgFilter = null;
    target.rdbRecent = null;
    target.rdbLow = null;
    target.rdbHigh = null;
    target.imgIcon = null;
    target.tv_no_data = null;

    // Removing the listener stops the view from holding the fragment through the anonymous click
    // handler.
    imgMicView.setOnClickListener(null);
    imgMicView = null;
  }
}
