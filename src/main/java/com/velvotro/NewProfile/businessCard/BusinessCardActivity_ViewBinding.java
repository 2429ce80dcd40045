/*
 * Connects BusinessCardActivity's views to its fields and click handlers, and later undoes that
 * connection. The constructor looks up each view by id under a root view, checks its type and
 * assigns it to the matching activity field. Five views also get debouncing click listeners that
 * call the activity's methods of the same name, and those views are kept here so unbind can detach
 * the listeners. Build it on the UI thread once the layout is in place, because every lookup is
 * required and ButterKnife throws if an id is missing. unbind may run only once.
 */
package com.velvotro.NewProfile.businessCard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class BusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private BusinessCardActivity target;

  /**
   * Views that received click listeners, held so unbind can remove them; the back view has no
   * activity field, so backClickView is its only reference here.
   */
  private View linShareTimelineClickView;
  private View browseCardClickView;
  private View visitCardClickView;
  private View shareCardClickView;
  private View backClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardActivity_ViewBinding(final BusinessCardActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which must serve both as a typed field and as a listener
    // host.
    View view;
    target.activityBusinessCardTvChooseYourTemplate = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvChooseYourTemplate, "field 'activityBusinessCardTvChooseYourTemplate'", TextView.class);
    target.activityBusinessCardTvFullName = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvFullName, "field 'activityBusinessCardTvFullName'", TextView.class);
    target.activityBusinessCardTvJobTitle = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvJobTitle, "field 'activityBusinessCardTvJobTitle'", TextView.class);
    target.activityBusinessCardTvPhone = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvPhone, "field 'activityBusinessCardTvPhone'", TextView.class);
    target.activityBusinessCardTvEmail = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvEmail, "field 'activityBusinessCardTvEmail'", TextView.class);
    target.activityBusinessCardTvCompanyName = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvCompanyName, "field 'activityBusinessCardTvCompanyName'", TextView.class);
    target.activityBusinessCardTvAddress = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvAddress, "field 'activityBusinessCardTvAddress'", TextView.class);
    target.activityBusinessCardTvWebsite = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvWebsite, "field 'activityBusinessCardTvWebsite'", TextView.class);
    // The description names both the field and the method so that a missing id produces a readable
    // error.
    view = Utils.findRequiredView(source, R.id.lin_share_timeline, "field 'lin_share_timeline' and method 'lin_share_timeline'");
    // castView checks that the found view really is a LinearLayout before it is stored in the
    // field.
    target.lin_share_timeline = Utils.castView(view, R.id.lin_share_timeline, "field 'lin_share_timeline'", LinearLayout.class);
    linShareTimelineClickView = view;
    // A debouncing listener makes rapid repeat taps reach the activity handler once instead of
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_share_timeline();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityBusinessCardBrowseCard, "field 'activityBusinessCardBrowseCard' and method 'activityBusinessCardBrowseCard'");
    target.activityBusinessCardBrowseCard = Utils.castView(view, R.id.activityBusinessCardBrowseCard, "field 'activityBusinessCardBrowseCard'", LinearLayout.class);
    browseCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityBusinessCardBrowseCard();
      }
    });
    target.activityBusinessCardLin_b_form = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardLin_b_form, "field 'activityBusinessCardLin_b_form'", LinearLayout.class);
    target.activityBusinessCardBg_card_demo = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardBg_card_demo, "field 'activityBusinessCardBg_card_demo'", ImageView.class);
    target.activityBusinessCardBtnShareInTimeline = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardBtnShareInTimeline, "field 'activityBusinessCardBtnShareInTimeline'", TextView.class);
    target.activityBusinessCardEtFullName = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtFullName, "field 'activityBusinessCardEtFullName'", EditText.class);
    target.activityBusinessCardEtJobTitle = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtJobTitle, "field 'activityBusinessCardEtJobTitle'", EditText.class);
    target.activityBusinessCardEtPhone = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtPhone, "field 'activityBusinessCardEtPhone'", EditText.class);
    target.activityBusinessCardEtEmail = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtEmail, "field 'activityBusinessCardEtEmail'", EditText.class);
    target.activityBusinessCardEtCompanyName = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtCompanyName, "field 'activityBusinessCardEtCompanyName'", EditText.class);
    target.activityBusinessCardEtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtCompanyAddress, "field 'activityBusinessCardEtCompanyAddress'", EditText.class);
    target.activityBusinessCardEtCompanyWebsite = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtCompanyWebsite, "field 'activityBusinessCardEtCompanyWebsite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lin_visit_card, "field 'lin_visit_card' and method 'lin_visit_card'");
    target.lin_visit_card = Utils.castView(view, R.id.lin_visit_card, "field 'lin_visit_card'", LinearLayout.class);
    visitCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_visit_card();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityBusinessCardIvShareCard, "field 'activityBusinessCardIvShareCard' and method 'activityBusinessCardIvShareCard'");
    target.activityBusinessCardIvShareCard = Utils.castView(view, R.id.activityBusinessCardIvShareCard, "field 'activityBusinessCardIvShareCard'", ImageView.class);
    shareCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityBusinessCardIvShareCard();
      }
    });
    target.activityBusinessCardBtnVisitCard = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardBtnVisitCard, "field 'activityBusinessCardBtnVisitCard'", TextView.class);
    // Only a method is bound for the back view, so it is looked up without a type cast and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.activityBusinessCardIvBack, "method 'activityBusinessCardIvBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityBusinessCardIvBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardActivity target = this.target;
    // A second call fails here instead of running into nulled fields and listeners below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a failure later in this method still leaves the binding marked as
    // released.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.activityBusinessCardTvChooseYourTemplate = null;
    target.activityBusinessCardTvFullName = null;
    target.activityBusinessCardTvJobTitle = null;
    target.activityBusinessCardTvPhone = null;
    target.activityBusinessCardTvEmail = null;
    target.activityBusinessCardTvCompanyName = null;
    target.activityBusinessCardTvAddress = null;
    target.activityBusinessCardTvWebsite = null;
    target.lin_share_timeline = null;
    target.activityBusinessCardBrowseCard = null;
    target.activityBusinessCardLin_b_form = null;
    target.activityBusinessCardBg_card_demo = null;
    target.activityBusinessCardBtnShareInTimeline = null;
    target.activityBusinessCardEtFullName = null;
    target.activityBusinessCardEtJobTitle = null;
    target.activityBusinessCardEtPhone = null;
    target.activityBusinessCardEtEmail = null;
    target.activityBusinessCardEtCompanyName = null;
    target.activityBusinessCardEtCompanyAddress = null;
    target.activityBusinessCardEtCompanyWebsite = null;
    target.lin_visit_card = null;
    target.activityBusinessCardIvShareCard = null;
    target.activityBusinessCardBtnVisitCard = null;

    // The anonymous listeners capture the activity, so they are removed to keep the views from
    // referencing it.
    linShareTimelineClickView.setOnClickListener(null);
    linShareTimelineClickView = null;
    browseCardClickView.setOnClickListener(null);
    browseCardClickView = null;
    visitCardClickView.setOnClickListener(null);
    visitCardClickView = null;
    shareCardClickView.setOnClickListener(null);
    shareCardClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
