/*
 * Looks up views by id in the fragment's root view, stores them in fields of a NewProfileFragment,
 * and routes clicks on twelve of them to no-argument handler methods on that fragment. The
 * constructor does all of the binding in one pass. It keeps its own reference to every clickable
 * view so that unbind can reach those views later. unbind must run once, after construction. It
 * nulls the fragment's fields and then detaches every click listener. A second call to unbind
 * throws.
 */
package com.velvotro.NewProfile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

/**
 * Implements the Unbinder contract: the constructor binds, and unbind releases what the
 * constructor set up.
 */
public class NewProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from the constructor until unbind, and unbind uses
   * null here to mean the bindings are already cleared.
   */
  private NewProfileFragment target;

  /**
   * Holds the add-member view so unbind can remove its click listener. unbind nulls the fragment's
   * own field for this view first, so the fragment field cannot be used for that. The other eleven
   * view fields below follow the same pattern.
   */
  private View view2131362490;

  private View view2131362486;

  private View view2131362480;

  private View view2131362503;

  private View view2131362470;

  private View view2131362479;

  private View view2131362501;

  private View view2131362466;

  private View view2131362473;

  private View view2131362489;

  private View view2131362468;

  private View view2131362508;

  /**
   * Must run on the main thread. source is the root view that holds every id below, and a lookup
   * of any missing id stops binding partway with an exception.
   */
  @UiThread
  public NewProfileFragment_ViewBinding(final NewProfileFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a click listener. Its value is copied into a
    // private field before it is reassigned for the next view.
    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view is not the
    // given class. The quoted text names the field in that error.
    target.newProfileFragIvProfile = Utils.findRequiredViewAsType(source, R.id.newProfileFragIvProfile, "field 'newProfileFragIvProfile'", CircularImageView.class);
    target.newProfileFragTvPersonName = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvPersonName, "field 'newProfileFragTvPersonName'", FincasysTextView.class);
    target.newProfileFragTvHouseNo = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvHouseNo, "field 'newProfileFragTvHouseNo'", FincasysTextView.class);
    // Some text fields are bound as TextView and others as FincasysTextView. The class given must
    // match what the layout inflates for that id, or this lookup throws.
    target.newProfileFragTvOwnerTenant = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvOwnerTenant, "field 'newProfileFragTvOwnerTenant'", TextView.class);
    target.newProfileFragTvMobileNo = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvMobileNo, "field 'newProfileFragTvMobileNo'", TextView.class);
    target.newProfileFragTvFamilyMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvFamilyMember, "field 'newProfileFragTvFamilyMember'", TextView.class);
    target.newProfileFragTvEmailId = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvEmailId, "field 'newProfileFragTvEmailId'", FincasysTextView.class);
    // The family member list, its empty-state text and its progress bar are bound as three
    // separate fields. None of the three gets a listener here.
    target.newProfileFragRcyFamilyMembers = Utils.findRequiredViewAsType(source, R.id.newProfileFragRcyFamilyMembers, "field 'newProfileFragRcyFamilyMembers'", RecyclerView.class);
    target.newProfileFragTvNoFamilyMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNoFamilyMember, "field 'newProfileFragTvNoFamilyMember'", TextView.class);
    target.newProfileFragPbFamilyMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragPbFamilyMember, "field 'newProfileFragPbFamilyMember'", ProgressBar.class);
    target.newProfileFragRecyEmergencyNumbers = Utils.findRequiredViewAsType(source, R.id.newProfileFragRecyEmergencyNumbers, "field 'newProfileFragRecyEmergencyNumbers'", RecyclerView.class);
    target.newProfileFragTvNoEmergencyNumbers = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNoEmergencyNumbers, "field 'newProfileFragTvNoEmergencyNumbers'", TextView.class);
    target.newProfileFragPbEmergencyNumbers = Utils.findRequiredViewAsType(source, R.id.newProfileFragPbEmergencyNumbers, "field 'newProfileFragPbEmergencyNumbers'", ProgressBar.class);
    target.newProfileFragTvUnpaidPenalty = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvUnpaidPenalty, "field 'newProfileFragTvUnpaidPenalty'", FincasysTextView.class);
    target.newProfileFragTvPenaltyView = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvPenaltyView, "field 'newProfileFragTvPenaltyView'", FincasysTextView.class);
    // This view is both a field and a click target, so the description names both. A missing id
    // therefore reports that both bindings are affected.
    view = Utils.findRequiredView(source, R.id.newProfileFragLlAddMember, "field 'newProfileFragLlAddMember' and method 'newProfileFragLlAddMember'");
    // castView performs the type check that findRequiredView skipped. It fails if the add-member
    // view is not a LinearLayout.
    target.newProfileFragLlAddMember = Utils.castView(view, R.id.newProfileFragLlAddMember, "field 'newProfileFragLlAddMember'", LinearLayout.class);
    view2131362490 = view;
    // The anonymous listener captures the final target. This keeps the fragment reachable for as
    // long as the view holds the listener, which is why unbind sets it to null.
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view p0 is discarded.
        target.newProfileFragLlAddMember();
      }
    });
    // Plain field binding with no listener. Clicks on the timeline row itself are wired separately
    // through newProfileFragMenuMyTimeLine below.
    target.newProfileFragLin_my_time_line = Utils.findRequiredViewAsType(source, R.id.newProfileFragLin_my_time_line, "field 'newProfileFragLin_my_time_line'", LinearLayout.class);
    // Same field-plus-listener pattern as the add-member view. The id and handler name are used
    // exactly as the fragment declares them.
    view = Utils.findRequiredView(source, R.id.newProfileFragLlAddCommecialEntry, "field 'newProfileFragLlAddCommecialEntry' and method 'newProfileFragLlAddCommecialEntry'");
    target.newProfileFragLlAddCommecialEntry = Utils.castView(view, R.id.newProfileFragLlAddCommecialEntry, "field 'newProfileFragLlAddCommecialEntry'", LinearLayout.class);
    view2131362486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragLlAddCommecialEntry();
      }
    });
    target.newProfileFragRcyCommercialPortal = Utils.findRequiredViewAsType(source, R.id.newProfileFragRcyCommercialPortal, "field 'newProfileFragRcyCommercialPortal'", RecyclerView.class);
    // menuShareICard must be a RelativeLayout for the cast below to succeed.
    view = Utils.findRequiredView(source, R.id.menuShareICard, "field 'menuShareICard' and method 'menuShareICard'");
    target.menuShareICard = Utils.castView(view, R.id.menuShareICard, "field 'menuShareICard'", RelativeLayout.class);
    view2131362480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuShareICard();
      }
    });
    // viewIcard is found without a target class, so it stays a plain View and no type check is
    // made.
    target.viewIcard = Utils.findRequiredView(source, R.id.viewIcard, "field 'viewIcard'");
    target.newProfileFragPbCommercialEntry = Utils.findRequiredViewAsType(source, R.id.newProfileFragPbCommercialEntry, "field 'newProfileFragPbCommercialEntry'", ProgressBar.class);
    target.newProfileFragTvNoCommercialEntry = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNoCommercialEntry, "field 'newProfileFragTvNoCommercialEntry'", FincasysTextView.class);
    target.newProfileFragLlCommercial = Utils.findRequiredViewAsType(source, R.id.newProfileFragLlCommercial, "field 'newProfileFragLlCommercial'", LinearLayout.class);
    target.newProfileFragTvAboutMe = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvAboutMe, "field 'newProfileFragTvAboutMe'", FincasysTextView.class);
    target.newProfileFragTvMyNotes = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvMyNotes, "field 'newProfileFragTvMyNotes'", FincasysTextView.class);
    target.newProfileFragTvMyTimeline = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvMyTimeline, "field 'newProfileFragTvMyTimeline'", FincasysTextView.class);
    target.newProfileFragTvPrfessionalInfromation = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvPrfessionalInfromation, "field 'newProfileFragTvPrfessionalInfromation'", FincasysTextView.class);
    target.newProfileFragTvSetting = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvSetting, "field 'newProfileFragTvSetting'", FincasysTextView.class);
    target.newProfileFragTvShareAddress = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvShareAddress, "field 'newProfileFragTvShareAddress'", FincasysTextView.class);
    target.newProfileFragTvShareBusinessCard = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvShareBusinessCard, "field 'newProfileFragTvShareBusinessCard'", FincasysTextView.class);
    target.newProfileFragTvNewMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNewMember, "field 'newProfileFragTvNewMember'", FincasysTextView.class);
    target.newProfileFragTvCommercialEntery = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvCommercialEntery, "field 'newProfileFragTvCommercialEntery'", FincasysTextView.class);
    target.newProfileFragTvNewEntry = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNewEntry, "field 'newProfileFragTvNewEntry'", FincasysTextView.class);
    target.newProfileFragTvEmergencyNumbers = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvEmergencyNumbers, "field 'newProfileFragTvEmergencyNumbers'", FincasysTextView.class);
    target.newProfileFragTvNewNumber = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNewNumber, "field 'newProfileFragTvNewNumber'", FincasysTextView.class);
    target.tvShareICard = Utils.findRequiredViewAsType(source, R.id.tvShareICard, "field 'tvShareICard'", FincasysTextView.class);
    // Another view that is both a field and a click target, cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuProfessionDetails, "field 'newProfileFragMenuProfessionDetails' and method 'newProfileFragMenuProfessionDetails'");
    target.newProfileFragMenuProfessionDetails = Utils.castView(view, R.id.newProfileFragMenuProfessionDetails, "field 'newProfileFragMenuProfessionDetails'", RelativeLayout.class);
    view2131362479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuProfessionDetails();
      }
    });
    // The pending-request group (layout, title, list and progress bar) is bound as fields only.
    target.profileLinPendingRequest = Utils.findRequiredViewAsType(source, R.id.profileLinPendingRequest, "field 'profileLinPendingRequest'", LinearLayout.class);
    target.newProfileFragTvFamilyMemberRequest = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvFamilyMemberRequest, "field 'newProfileFragTvFamilyMemberRequest'", FincasysTextView.class);
    target.newProfileFragRcyFamilyMembersRequest = Utils.findRequiredViewAsType(source, R.id.newProfileFragRcyFamilyMembersRequest, "field 'newProfileFragRcyFamilyMembersRequest'", RecyclerView.class);
    target.newProfileFragPbFamilyMemberRequest = Utils.findRequiredViewAsType(source, R.id.newProfileFragPbFamilyMemberRequest, "field 'newProfileFragPbFamilyMemberRequest'", ProgressBar.class);
    target.newProfileFragMenuLinSwitchPrimaryMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragMenuLinSwitchPrimaryMember, "field 'newProfileFragMenuLinSwitchPrimaryMember'", LinearLayout.class);
    target.newProfileFragTvSwitchPrimaryMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvSwitchPrimaryMember, "field 'newProfileFragTvSwitchPrimaryMember'", FincasysTextView.class);
    target.lin_penalty_due = Utils.findRequiredViewAsType(source, R.id.lin_penalty_due, "field 'lin_penalty_due'", LinearLayout.class);
    // newProfileFragMenuMyBank is bound as a field only. Unlike the other menu entries wired
    // below, it gets no listener here.
    target.newProfileFragMenuMyBank = Utils.findRequiredViewAsType(source, R.id.newProfileFragMenuMyBank, "field 'newProfileFragMenuMyBank'", RelativeLayout.class);
    target.newProfileFragTvMyBank = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvMyBank, "field 'newProfileFragTvMyBank'", FincasysTextView.class);
    // The description names only a method: the fragment has no field for this view. view2131362503
    // is the only reference kept, and it is what lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.newProfileFragImgChangeProfile, "method 'newProfileFragImgChangeProfile'");
    view2131362503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragImgChangeProfile();
      }
    });
    // The next seven views repeat the method-only pattern: find the view, remember it, and attach
    // a debouncing listener that calls the matching fragment method.
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuMyTimeLine, "method 'newProfileFragMenuMyTimeLine'");
    view2131362470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuMyTimeLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuSettings, "method 'newProfileFragMenuSettings'");
    view2131362501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuMyNotes, "method 'newProfileFragMenuMyNotes'");
    view2131362466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuMyNotes();
      }
    });
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuShareCard, "method 'newProfileFragMenuShareCard'");
    view2131362473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuShareCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuShareAddress, "method 'newProfileFragMenuShareAddress'");
    view2131362489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuShareAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuAboutInfo, "method 'newProfileFragMenuAboutInfo'");
    view2131362468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuAboutInfo();
      }
    });
    // Last listener set up. After this line all twelve private view fields are non-null, and they
    // stay that way until unbind.
    view = Utils.findRequiredView(source, R.id.newProfileFragLlAddEmergencyNumber, "method 'newProfileFragLlAddEmergencyNumber'");
    view2131362508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragLlAddEmergencyNumber();
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local because this.target is nulled just below while the
    // fragment's fields are still being cleared.
    NewProfileFragment target = this.target;
    // A repeat call finds null here and throws IllegalStateException rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as spent, so the check above trips on any later call.
    this.target = null;

    // From here on the fragment's view fields read null. Fragment code that touches views after
    // unbind must check for null.
    target.newProfileFragIvProfile = null;
    target.newProfileFragTvPersonName = null;
    target.newProfileFragTvHouseNo = null;
    target.newProfileFragTvOwnerTenant = null;
    target.newProfileFragTvMobileNo = null;
    target.newProfileFragTvFamilyMember = null;
    target.newProfileFragTvEmailId = null;
    target.newProfileFragRcyFamilyMembers = null;
    target.newProfileFragTvNoFamilyMember = null;
    target.newProfileFragPbFamilyMember = null;
    target.newProfileFragRecyEmergencyNumbers = null;
    target.newProfileFragTvNoEmergencyNumbers = null;
    target.newProfileFragPbEmergencyNumbers = null;
    target.newProfileFragTvUnpaidPenalty = null;
    target.newProfileFragTvPenaltyView = null;
    target.newProfileFragLlAddMember = null;
    target.newProfileFragLin_my_time_line = null;
    target.newProfileFragLlAddCommecialEntry = null;
    target.newProfileFragRcyCommercialPortal = null;
    target.menuShareICard = null;
    target.viewIcard = null;
    target.newProfileFragPbCommercialEntry = null;
    target.newProfileFragTvNoCommercialEntry = null;
    target.newProfileFragLlCommercial = null;
    target.newProfileFragTvAboutMe = null;
    target.newProfileFragTvMyNotes = null;
    target.newProfileFragTvMyTimeline = null;
    target.newProfileFragTvPrfessionalInfromation = null;
    target.newProfileFragTvSetting = null;
    target.newProfileFragTvShareAddress = null;
    target.newProfileFragTvShareBusinessCard = null;
    target.newProfileFragTvNewMember = null;
    target.newProfileFragTvCommercialEntery = null;
    target.newProfileFragTvNewEntry = null;
    target.newProfileFragTvEmergencyNumbers = null;
    target.newProfileFragTvNewNumber = null;
    target.tvShareICard = null;
    target.newProfileFragMenuProfessionDetails = null;
    target.profileLinPendingRequest = null;
    target.newProfileFragTvFamilyMemberRequest = null;
    target.newProfileFragRcyFamilyMembersRequest = null;
    target.newProfileFragPbFamilyMemberRequest = null;
    target.newProfileFragMenuLinSwitchPrimaryMember = null;
    target.newProfileFragTvSwitchPrimaryMember = null;
    target.lin_penalty_due = null;
    target.newProfileFragMenuMyBank = null;
    target.newProfileFragTvMyBank = null;

    // These fields are non-null only because the constructor set all twelve and nothing else
    // clears them. Passing null drops the anonymous listener and, with it, the captured fragment.
    view2131362490.setOnClickListener(null);
    // Nulling the field also releases this binding's own reference to the view.
    view2131362490 = null;
    view2131362486.setOnClickListener(null);
    view2131362486 = null;
    view2131362480.setOnClickListener(null);
    view2131362480 = null;
    view2131362479.setOnClickListener(null);
    view2131362479 = null;
    // The eight method-only views are released the same way. Without these fields, nothing here
    // could reach those views.
    view2131362503.setOnClickListener(null);
    view2131362503 = null;
    view2131362470.setOnClickListener(null);
    view2131362470 = null;
    view2131362501.setOnClickListener(null);
    view2131362501 = null;
    view2131362466.setOnClickListener(null);
    view2131362466 = null;
    view2131362473.setOnClickListener(null);
    view2131362473 = null;
    view2131362489.setOnClickListener(null);
    view2131362489 = null;
    view2131362468.setOnClickListener(null);
    view2131362468 = null;
    // Last listener removed. The views may outlive the fragment, and after this they no longer
    // hold a path back to it.
    view2131362508.setOnClickListener(null);
    view2131362508 = null;
  }
}
