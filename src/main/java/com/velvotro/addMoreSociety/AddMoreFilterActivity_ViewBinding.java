/*
 * Connects AddMoreFilterActivity's fields to the views of its layout. It wires the country, state
 * and city rows and the Next button to the activity's lin_country, lin_state, lin_city and click
 * methods. The constructor looks each view up by id in the source view, by default the window's
 * decor view, so it must run after the content view is set. unbind clears every field and click
 * listener and may run only once.
 */
package com.velvotro.addMoreSociety;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds AddMoreFilterActivity's views by id and routes the three pickers and Next to their methods.
 */
public class AddMoreFilterActivity_ViewBinding implements Unbinder {
  private AddMoreFilterActivity target;

  /**
   * The four clickable views, kept so unbind can detach their listeners.
   */
  private View viewCountry;
  private View viewState;
  private View viewCity;
  private View viewNext;

  @UiThread
  public AddMoreFilterActivity_ViewBinding(AddMoreFilterActivity target) {
    // The decor view holds the whole window, so ids in the activity's content view are found
    // there. Called before setContentView, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoreFilterActivity_ViewBinding(final AddMoreFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing, so
    // a layout without this row fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.filterActivityLinCountry, "field 'filterActivityLinCountry' and method 'lin_country'");
    // castView throws if the found view is not a LinearLayout, again naming the field.
    target.filterActivityLinCountry = Utils.castView(view, R.id.filterActivityLinCountry, "field 'filterActivityLinCountry'", LinearLayout.class);
    viewCountry = view;
    // DebouncingOnClickListener ignores clicks that come before it re-enables itself after the
    // previous one, so a quick double tap on the row calls lin_country once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_country();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterActivityLinState, "field 'filterActivityLinState' and method 'lin_state'");
    target.filterActivityLinState = Utils.castView(view, R.id.filterActivityLinState, "field 'filterActivityLinState'", LinearLayout.class);
    viewState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_state();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterActivityLinCity, "field 'filterActivityLinCity' and method 'lin_city'");
    target.filterActivityLinCity = Utils.castView(view, R.id.filterActivityLinCity, "field 'filterActivityLinCity'", LinearLayout.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_city();
      }
    });
    // Views without a click handler are found and cast in one step.
    target.filterActivityCardLocation = Utils.findRequiredViewAsType(source, R.id.filterActivityCardLocation, "field 'filterActivityCardLocation'", LinearLayout.class);
    target.filterActivityCirImageLogo = Utils.findRequiredViewAsType(source, R.id.filterActivityCirImageLogo, "field 'filterActivityCirImageLogo'", CircleImageView.class);
    target.filterActivityPsBar = Utils.findRequiredViewAsType(source, R.id.filterActivityPsBar, "field 'filterActivityPsBar'", ProgressBar.class);
    target.filterActivityTvCountry = Utils.findRequiredViewAsType(source, R.id.filterActivityTvCountry, "field 'filterActivityTvCountry'", TextView.class);
    target.filterActivityTvState = Utils.findRequiredViewAsType(source, R.id.filterActivityTvState, "field 'filterActivityTvState'", TextView.class);
    target.filterActivityTvCity = Utils.findRequiredViewAsType(source, R.id.filterActivityTvCity, "field 'filterActivityTvCity'", TextView.class);
    // The Next button is bound like the pickers but calls the activity's click method.
    view = Utils.findRequiredView(source, R.id.filterActivityBtnNext, "field 'filterActivityBtnNext' and method 'click'");
    target.filterActivityBtnNext = Utils.castView(view, R.id.filterActivityBtnNext, "field 'filterActivityBtnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.filterActivityIvBack = Utils.findRequiredViewAsType(source, R.id.filterActivityIvBack, "field 'filterActivityIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoreFilterActivity target = this.target;
    // A second unbind finds target null and throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields read null, so any code touching them after unbind
    // must check for null.
    target.filterActivityLinCountry = null;
    target.filterActivityLinState = null;
    target.filterActivityLinCity = null;
    target.filterActivityCardLocation = null;
    target.filterActivityCirImageLogo = null;
    target.filterActivityPsBar = null;
    target.filterActivityTvCountry = null;
    target.filterActivityTvState = null;
    target.filterActivityTvCity = null;
    target.filterActivityBtnNext = null;
    target.filterActivityIvBack = null;

    // Listeners are detached before the references are dropped, because each listener holds the
    // target activity.
    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewState.setOnClickListener(null);
    viewState = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
