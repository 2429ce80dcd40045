/*
 * Looks up every view field that MemberProfessionDetailActivity uses from a root view and attaches
 * three click handlers. Those handlers forward the back arrow, chat and call taps to the
 * activity's methods. The constructor must run before the activity reads any of these fields.
 * unbind reverses the work: it nulls each field, detaches the listeners and drops the target, and
 * it may be called only once.
 */
package com.velvotro.memberProfile;

import android.view.View;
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
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

/**
 * Fills the MemberProfessionDetailActivity fields from its layout and wires its click handlers (ButterKnife's binding for the
 * annotations in MemberProfessionDetailActivity.java).
 */
public class MemberProfessionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, and unbind checks this to
   * refuse a second call.
   */
  private MemberProfessionDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove the listeners it attached. Those
   * listeners hold the activity.
   */
  private View view_memberProfeDetActivityIvBackArrow;
  private View view_memberProfeDetActivityLinLayChat;
  private View view_memberProfeDetActivityLinLayCall;

  @UiThread
  public MemberProfessionDetailActivity_ViewBinding(MemberProfessionDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberProfessionDetailActivity_ViewBinding(final MemberProfessionDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each click target in turn. Its value is stored in the matching field
    // before the next lookup replaces it.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text only names the field in that error.
    target.memberProfeDetActivityIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityIvCompanyLogo, "field 'memberProfeDetActivityIvCompanyLogo'", ImageView.class);
    target.memberProfeDetActivityTvAboutProfession = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvAboutProfession, "field 'memberProfeDetActivityTvAboutProfession'", TextView.class);
    target.memberProfeDetActivityTvWebsite = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvWebsite, "field 'memberProfeDetActivityTvWebsite'", TextView.class);
    target.memberProfeDetActivityTvAddress = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvAddress, "field 'memberProfeDetActivityTvAddress'", TextView.class);
    target.memberProfeDetActivityTvEmail = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvEmail, "field 'memberProfeDetActivityTvEmail'", TextView.class);
    target.memberProfeDetActivityTvContact = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvContact, "field 'memberProfeDetActivityTvContact'", TextView.class);
    target.memberProfeDetActivityTvCompany = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvCompany, "field 'memberProfeDetActivityTvCompany'", TextView.class);
    target.memberProfeDetActivityTvDesignation = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvDesignation, "field 'memberProfeDetActivityTvDesignation'", TextView.class);
    target.memberProfeDetActivityTvProfessionCategory = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvProfessionCategory, "field 'memberProfeDetActivityTvProfessionCategory'", TextView.class);
    target.memberProfeDetActivityTvProfessionCategorySub = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvProfessionCategorySub, "field 'memberProfeDetActivityTvProfessionCategorySub'", TextView.class);
    target.memberProfeDetActivityCir_profile = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityCir_profile, "field 'memberProfeDetActivityCir_profile'", CircularImageView.class);
    // The name and block views are typed as FincasysTextView because
    // MemberProfessionDetailSubscriber calls setTextWithMarquee on them.
    target.memberProfeDetActivityTv_userName = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTv_userName, "field 'memberProfeDetActivityTv_userName'", FincasysTextView.class);
    target.memberProfeDetActivityTv_user_block = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTv_user_block, "field 'memberProfeDetActivityTv_user_block'", FincasysTextView.class);
    // ps_bar, lin_no_data and rel_data are the three state views that
    // MemberProfessionDetailSubscriber switches between loading, empty and loaded.
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.lin_no_data = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'lin_no_data'", LinearLayout.class);
    target.rel_data = Utils.findRequiredViewAsType(source, R.id.rel_data, "field 'rel_data'", RelativeLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", FincasysTextView.class);
    target.memberProfeDetActivityTvMemberType = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvMemberType, "field 'memberProfeDetActivityTvMemberType'", TextView.class);
    target.memberProfeDetActivityIndustryTitle = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityIndustryTitle, "field 'memberProfeDetActivityIndustryTitle'", TextView.class);
    target.memberProfeDetActivityTvProfessionType = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvProfessionType, "field 'memberProfeDetActivityTvProfessionType'", TextView.class);
    target.memberProfeDetActivityTvDesignationTitle = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvDesignationTitle, "field 'memberProfeDetActivityTvDesignationTitle'", TextView.class);
    target.memberProfeDetActivityTvCompNameTitle = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvCompNameTitle, "field 'memberProfeDetActivityTvCompNameTitle'", TextView.class);
    target.memberProfeDetActivityTvContactTitle = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvContactTitle, "field 'memberProfeDetActivityTvContactTitle'", TextView.class);
    target.memberProfeDetActivityTvEmailIdTitle = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvEmailIdTitle, "field 'memberProfeDetActivityTvEmailIdTitle'", TextView.class);
    target.memberProfeDetActivityTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvAddressTitle, "field 'memberProfeDetActivityTvAddressTitle'", TextView.class);
    target.memberProfeDetActivityTvWebsiteTitle = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvWebsiteTitle, "field 'memberProfeDetActivityTvWebsiteTitle'", TextView.class);
    target.memberProfeDetActivityTvDescribeMoreTitle = Utils.findRequiredViewAsType(source, R.id.memberProfeDetActivityTvDescribeMoreTitle, "field 'memberProfeDetActivityTvDescribeMoreTitle'", TextView.class);
    // Click targets are only needed as View, so findRequiredView is used without a type check.
    view = Utils.findRequiredView(source, R.id.memberProfeDetActivityIvBackArrow, "method 'memberProfeDetActivityIvBackArrow'");
    view_memberProfeDetActivityIvBackArrow = view;
    // DebouncingOnClickListener ignores further clicks posted in the same frame as one already
    // handled, so a quick double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final and captured by the listener, so the listener keeps the activity alive
        // until unbind clears it.
        target.memberProfeDetActivityIvBackArrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.memberProfeDetActivityLinLayChat, "method 'memberProfeDetActivityLinLayChat'");
    view_memberProfeDetActivityLinLayChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards a tap on the chat row to the activity, which decides what happens next.
        target.memberProfeDetActivityLinLayChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.memberProfeDetActivityLinLayCall, "method 'memberProfeDetActivityLinLayCall'");
    view_memberProfeDetActivityLinLayCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards a tap on the call row to the activity in the same way.
        target.memberProfeDetActivityLinLayCall();
      }
    });
  }

  /**
   * Must run on the UI thread, like the constructor, because it changes listeners on live views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberProfessionDetailActivity target = this.target;
    // A second call throws IllegalStateException, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a call that re-enters unbind partway through fails
    // the check above.
    this.target = null;

    // Nulling each field keeps the activity from holding the view tree after unbind.
    target.memberProfeDetActivityIvCompanyLogo = null;
    target.memberProfeDetActivityTvAboutProfession = null;
    target.memberProfeDetActivityTvWebsite = null;
    target.memberProfeDetActivityTvAddress = null;
    target.memberProfeDetActivityTvEmail = null;
    target.memberProfeDetActivityTvContact = null;
    target.memberProfeDetActivityTvCompany = null;
    target.memberProfeDetActivityTvDesignation = null;
    target.memberProfeDetActivityTvProfessionCategory = null;
    target.memberProfeDetActivityTvProfessionCategorySub = null;
    target.memberProfeDetActivityCir_profile = null;
    target.memberProfeDetActivityTv_userName = null;
    target.memberProfeDetActivityTv_user_block = null;
    target.ps_bar = null;
    target.lin_no_data = null;
    target.rel_data = null;
    target.tv_no_data = null;
    target.memberProfeDetActivityTvMemberType = null;
    target.memberProfeDetActivityIndustryTitle = null;
    target.memberProfeDetActivityTvProfessionType = null;
    target.memberProfeDetActivityTvDesignationTitle = null;
    target.memberProfeDetActivityTvCompNameTitle = null;
    target.memberProfeDetActivityTvContactTitle = null;
    target.memberProfeDetActivityTvEmailIdTitle = null;
    target.memberProfeDetActivityTvAddressTitle = null;
    target.memberProfeDetActivityTvWebsiteTitle = null;
    target.memberProfeDetActivityTvDescribeMoreTitle = null;
    // The listener is detached before the reference is dropped. Otherwise the view would still
    // hold a listener that refers to the activity.
    view_memberProfeDetActivityIvBackArrow.setOnClickListener(null);
    view_memberProfeDetActivityIvBackArrow = null;
    view_memberProfeDetActivityLinLayChat.setOnClickListener(null);
    view_memberProfeDetActivityLinLayChat = null;
    view_memberProfeDetActivityLinLayCall.setOnClickListener(null);
    view_memberProfeDetActivityLinLayCall = null;
  }
}
