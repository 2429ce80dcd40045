/*
 * Connects SocietyMyICardActivity to its layout. The constructor looks up eleven views by id and
 * stores them in the activity's fields, cast to their expected types. It then attaches a debounced
 * click listener to the back button that calls onViewClicked. unbind clears every stored view and
 * that listener, so the activity no longer holds them, and it may run only once per binding. The
 * one-argument constructor searches from the window's decor view, so the activity's content view
 * must already be set.
 */
package com.velvotro.NewProfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the SocietyMyICardActivity fields from its layout and wires its click handlers (ButterKnife's binding for the
 * annotations in SocietyMyICardActivity.java).
 */
public class SocietyMyICardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private SocietyMyICardActivity target;

  /**
   * Kept so unbind can remove the click listener, since the back button has no field on the
   * activity.
   */
  private View view_myICardActivityBtnBack;

  @UiThread
  public SocietyMyICardActivity_ViewBinding(SocietyMyICardActivity target) {
    // The decor view is the root of the whole window, so ids are searched across all of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocietyMyICardActivity_ViewBinding(final SocietyMyICardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.myICardActivityCirProfile = Utils.findRequiredViewAsType(source, R.id.myICardActivityCirProfile, "field 'myICardActivityCirProfile'", CircleImageView.class);
    target.myICardActivityTvUserName = Utils.findRequiredViewAsType(source, R.id.myICardActivityTvUserName, "field 'myICardActivityTvUserName'", FincasysTextView.class);
    target.myICardActivityTvUserBlock = Utils.findRequiredViewAsType(source, R.id.myICardActivityTvUserBlock, "field 'myICardActivityTvUserBlock'", FincasysTextView.class);
    target.myICardActivityTvUserMobile = Utils.findRequiredViewAsType(source, R.id.myICardActivityTvUserMobile, "field 'myICardActivityTvUserMobile'", FincasysTextView.class);
    target.myICardActivityIvQR = Utils.findRequiredViewAsType(source, R.id.myICardActivityIvQR, "field 'myICardActivityIvQR'", ImageView.class);
    target.myICardActivityLinView = Utils.findRequiredViewAsType(source, R.id.myICardActivityLinView, "field 'myICardActivityLinView'", LinearLayout.class);
    target.myICardActivityTvSocietyName = Utils.findRequiredViewAsType(source, R.id.myICardActivityTvSocietyName, "field 'myICardActivityTvSocietyName'", FincasysTextView.class);
    target.myICardActivityTvSocietyName2 = Utils.findRequiredViewAsType(source, R.id.myICardActivityTvSocietyName2, "field 'myICardActivityTvSocietyName2'", FincasysTextView.class);
    target.myICardActivityTvSocietyNameAddress = Utils.findRequiredViewAsType(source, R.id.myICardActivityTvSocietyNameAddress, "field 'myICardActivityTvSocietyNameAddress'", FincasysTextView.class);
    target.myICardActivityIvDownload = Utils.findRequiredViewAsType(source, R.id.myICardActivityIvDownload, "field 'myICardActivityIvDownload'", ImageView.class);
    target.myICardActivityIvShare = Utils.findRequiredViewAsType(source, R.id.myICardActivityIvShare, "field 'myICardActivityIvShare'", ImageView.class);
    // The description names the method, not a field, because this view only serves the click
    // handler and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.myICardActivityBtnBack, "method 'onViewClicked'");
    view_myICardActivityBtnBack = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the earlier click has been
    // handled, so a quick double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyMyICardActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myICardActivityCirProfile = null;
    target.myICardActivityTvUserName = null;
    target.myICardActivityTvUserBlock = null;
    target.myICardActivityTvUserMobile = null;
    target.myICardActivityIvQR = null;
    target.myICardActivityLinView = null;
    target.myICardActivityTvSocietyName = null;
    target.myICardActivityTvSocietyName2 = null;
    target.myICardActivityTvSocietyNameAddress = null;
    target.myICardActivityIvDownload = null;
    target.myICardActivityIvShare = null;
    // The listener is removed before the reference is dropped, so the button stops calling into
    // the activity.
    view_myICardActivityBtnBack.setOnClickListener(null);
    view_myICardActivityBtnBack = null;
  }
}
