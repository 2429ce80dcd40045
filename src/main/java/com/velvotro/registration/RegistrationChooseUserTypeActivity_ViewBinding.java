/*
 * Binds the choose-user-type screen's views to the activity's fields and attaches click handlers
 * to the owner and rented rows. unbind undoes all of this. Each lookup is required: if an id is
 * missing from the tree, or the view found has another class, binding stops with an error that
 * names the field. The two view fields keep the clickable rows so that unbind can remove their
 * listeners. unbind may run only once, because it clears target before anything else.
 */
package com.velvotro.registration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class RegistrationChooseUserTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value means the bindings are already
   * released.
   */
  private RegistrationChooseUserTypeActivity target;

  /**
   * The owner row, kept only so unbind can detach its click listener. It is the same view that is
   * stored in the activity's chooseUserActivityOwner field.
   */
  private View view7f0a03bf;

  /**
   * The rented row, kept for the same reason as the owner row above.
   */
  private View view7f0a03c0;

  @UiThread
  public RegistrationChooseUserTypeActivity_ViewBinding(
      final RegistrationChooseUserTypeActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set;
    // otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationChooseUserTypeActivity_ViewBinding(
      final RegistrationChooseUserTypeActivity target, View source) {
    this.target = target;

    target.chooseUserActivityTvSelectType =
        Utils.findRequiredViewAsType(source, R.id.chooseUserActivityTvSelectType, "field 'chooseUserActivityTvSelectType'", TextView.class);
    View view;
    // The row is first fetched as a plain View because that one view is used for both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.chooseUserActivityOwner, "field 'chooseUserActivityOwner' and method 'chooseUserActivityOwner'");
    target.chooseUserActivityOwner = Utils.castView(view, R.id.chooseUserActivityOwner, "field 'chooseUserActivityOwner'", RelativeLayout.class);
    view7f0a03bf = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // chooseUserActivityOwner runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserActivityOwner();
      }
    });
    target.chooseUserActivityImgOwner =
        Utils.findRequiredViewAsType(source, R.id.chooseUserActivityImgOwner, "field 'chooseUserActivityImgOwner'", ImageView.class);
    target.chooseUserActivityTvOwner =
        Utils.findRequiredViewAsType(source, R.id.chooseUserActivityTvOwner, "field 'chooseUserActivityTvOwner'", TextView.class);
    target.chooseUserActivityImgSelectOwner =
        Utils.findRequiredViewAsType(source, R.id.chooseUserActivityImgSelectOwner, "field 'chooseUserActivityImgSelectOwner'", ImageView.class);
    target.chooseUserActivityImgSelectTenant =
        Utils.findRequiredViewAsType(source, R.id.chooseUserActivityImgSelectTenant, "field 'chooseUserActivityImgSelectTenant'", ImageView.class);
    // Same steps as for the owner row, wired to chooseUserActivityRented.
    view = Utils.findRequiredView(source, R.id.chooseUserActivityRented, "field 'chooseUserActivityRented' and method 'chooseUserActivityRented'");
    target.chooseUserActivityRented = Utils.castView(view, R.id.chooseUserActivityRented, "field 'chooseUserActivityRented'", RelativeLayout.class);
    view7f0a03c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserActivityRented();
      }
    });
    target.chooseUserActivityImgTenant =
        Utils.findRequiredViewAsType(source, R.id.chooseUserActivityImgTenant, "field 'chooseUserActivityImgTenant'", ImageView.class);
    target.chooseUserActivityTvTenant =
        Utils.findRequiredViewAsType(source, R.id.chooseUserActivityTvTenant, "field 'chooseUserActivityTvTenant'", TextView.class);
    target.chooseUserActivityBtnNext =
        Utils.findRequiredViewAsType(source, R.id.chooseUserActivityBtnNext, "field 'chooseUserActivityBtnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationChooseUserTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated unbind hits the guard above instead of
    // touching the views again.
    this.target = null;

    target.chooseUserActivityTvSelectType = null;
    target.chooseUserActivityOwner = null;
    target.chooseUserActivityImgOwner = null;
    target.chooseUserActivityTvOwner = null;
    target.chooseUserActivityImgSelectOwner = null;
    target.chooseUserActivityImgSelectTenant = null;
    target.chooseUserActivityRented = null;
    target.chooseUserActivityImgTenant = null;
    target.chooseUserActivityTvTenant = null;
    target.chooseUserActivityBtnNext = null;

    // The listeners capture target, so removing them stops the rows from calling into the activity
    // after unbind.
    view7f0a03bf.setOnClickListener(null);
    view7f0a03bf = null;
    view7f0a03c0.setOnClickListener(null);
    view7f0a03c0 = null;
  }
}
