/*
 * Connects TicketViewActivity's view fields and three click handlers to views in its layout, and
 * clears those fields in unbind. The constructor looks up each id under the source view and fails
 * at once if a view is missing or has the wrong type. Twenty ticket-cell TextViews form a
 * five-by-four grid named row Of column, followed by the question, timer, player, claim, drawer
 * and list views. Call unbind only once: afterwards the activity's fields are null, and a second
 * call throws.
 */
package com.velvotro.housie;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvotro.KBG.CircularSeekBar;
import com.velvotro.R;

/**
 * ButterKnife's binding of TicketViewActivity's @BindView fields and @OnClick methods (the form its processor writes).
 */
public class TicketViewActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity until unbind, where setting it to null marks the binding as cleared.
   */
  private TicketViewActivity target;

  @UiThread
  public TicketViewActivity_ViewBinding(TicketViewActivity target) {
    // The whole window's decor view is the search root, so the activity's content view must
    // already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketViewActivity_ViewBinding(final TicketViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException whose message includes the quoted
    // description if the id is absent, and also throws if the view is not the given class.
    target.OneOfOne = Utils.findRequiredViewAsType(source, R.id.One_Of_One, "field 'OneOfOne'", TextView.class);
    target.OneOfTwo = Utils.findRequiredViewAsType(source, R.id.One_Of_Two, "field 'OneOfTwo'", TextView.class);
    target.OneOfThree = Utils.findRequiredViewAsType(source, R.id.One_Of_Three, "field 'OneOfThree'", TextView.class);
    target.OneOfFour = Utils.findRequiredViewAsType(source, R.id.One_Of_Four, "field 'OneOfFour'", TextView.class);
    target.TwoOfOne = Utils.findRequiredViewAsType(source, R.id.Two_Of_One, "field 'TwoOfOne'", TextView.class);
    target.TwoOfTwo = Utils.findRequiredViewAsType(source, R.id.Two_Of_Two, "field 'TwoOfTwo'", TextView.class);
    target.TwoOfThree = Utils.findRequiredViewAsType(source, R.id.Two_Of_Three, "field 'TwoOfThree'", TextView.class);
    target.TwoOfFour = Utils.findRequiredViewAsType(source, R.id.Two_Of_Four, "field 'TwoOfFour'", TextView.class);
    target.ThreeOfOne = Utils.findRequiredViewAsType(source, R.id.Three_Of_One, "field 'ThreeOfOne'", TextView.class);
    target.ThreeOfTwo = Utils.findRequiredViewAsType(source, R.id.Three_Of_Two, "field 'ThreeOfTwo'", TextView.class);
    target.ThreeOfThree = Utils.findRequiredViewAsType(source, R.id.Three_Of_Three, "field 'ThreeOfThree'", TextView.class);
    target.ThreeOfFour = Utils.findRequiredViewAsType(source, R.id.Three_Of_Four, "field 'ThreeOfFour'", TextView.class);
    target.FourOfOne = Utils.findRequiredViewAsType(source, R.id.Four_Of_One, "field 'FourOfOne'", TextView.class);
    target.FourOfTwo = Utils.findRequiredViewAsType(source, R.id.Four_Of_Two, "field 'FourOfTwo'", TextView.class);
    target.FourOfThree = Utils.findRequiredViewAsType(source, R.id.Four_Of_Three, "field 'FourOfThree'", TextView.class);
    target.FourOfFour = Utils.findRequiredViewAsType(source, R.id.Four_Of_Four, "field 'FourOfFour'", TextView.class);
    target.FiveOfOne = Utils.findRequiredViewAsType(source, R.id.Five_Of_One, "field 'FiveOfOne'", TextView.class);
    target.FiveOfTwo = Utils.findRequiredViewAsType(source, R.id.Five_Of_Two, "field 'FiveOfTwo'", TextView.class);
    target.FiveOfThree = Utils.findRequiredViewAsType(source, R.id.Five_Of_Three, "field 'FiveOfThree'", TextView.class);
    target.FiveOfFour = Utils.findRequiredViewAsType(source, R.id.Five_Of_Four, "field 'FiveOfFour'", TextView.class);
    target.txt_no_of_player = Utils.findRequiredViewAsType(source, R.id.txt_no_of_player, "field 'txt_no_of_player'", TextView.class);
    // The field name Ticketdisable and the layout id "disable" differ, so search by the id when
    // editing the layout.
    target.Ticketdisable = Utils.findRequiredViewAsType(source, R.id.disable, "field 'Ticketdisable'", LinearLayout.class);
    target.Qus = Utils.findRequiredViewAsType(source, R.id.Question, "field 'Qus'", TextView.class);
    target.Ans = Utils.findRequiredViewAsType(source, R.id.Answer, "field 'Ans'", TextView.class);
    target.ViewUser = Utils.findRequiredViewAsType(source, R.id.iv_viewUser, "field 'ViewUser'", ImageView.class);
    target.joinRoomUserList = Utils.findRequiredViewAsType(source, R.id.joinRoomUserList, "field 'joinRoomUserList'", RecyclerView.class);
    target.ruleRecycler = Utils.findRequiredViewAsType(source, R.id.ruleRecycler, "field 'ruleRecycler'", RecyclerView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.tvClaimTicket = Utils.findRequiredViewAsType(source, R.id.tvClaimTicket, "field 'tvClaimTicket'", TextView.class);
    target.txtQusCounter = Utils.findRequiredViewAsType(source, R.id.txtQusCounter, "field 'txtQusCounter'", TextView.class);
    target.GameTimer = Utils.findRequiredViewAsType(source, R.id.GameTimer, "field 'GameTimer'", TextView.class);
    target.tv_player = Utils.findRequiredViewAsType(source, R.id.tv_player, "field 'tv_player'", TextView.class);
    target.tv_claim = Utils.findRequiredViewAsType(source, R.id.tv_claim, "field 'tv_claim'", TextView.class);
    target.tv_later_ans = Utils.findRequiredViewAsType(source, R.id.tv_later_ans, "field 'tv_later_ans'", TextView.class);
    target.tvSecondsTitle = Utils.findRequiredViewAsType(source, R.id.tvSecondsTitle, "field 'tvSecondsTitle'", TextView.class);
    target.tvHousieOver = Utils.findRequiredViewAsType(source, R.id.tvHousieOver, "field 'tvHousieOver'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tvSeconds, "field 'tvSeconds'", TextView.class);
    target.lin_plyer_view = Utils.findRequiredViewAsType(source, R.id.lin_plyer_view, "field 'lin_plyer_view'", LinearLayout.class);
    target.claimruelbottomsheet = Utils.findRequiredViewAsType(source, R.id.claimRuleBottomSheet, "field 'claimruelbottomsheet'", FrameLayout.class);
    // The layout must use the app's own CircularSeekBar class at timeSeekBar, or the type check
    // throws.
    target.timeSeekBar = Utils.findRequiredViewAsType(source, R.id.timeSeekBar, "field 'timeSeekBar'", CircularSeekBar.class);
    // cancel_btn is looked up twice: once here for the field, and once below to attach its click
    // handler.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", ImageView.class);
    // The debouncing listener ignores further clicks on any debounced view until a reset posted to
    // the main thread runs, so a fast double tap calls oncancel_btn once.
    Utils.findRequiredView(source, R.id.cancel_btn, "method 'oncancel_btn'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncancel_btn();
      }
    });
    // The back view is not kept in a field; only the listener attached to it refers to the
    // activity.
    Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    // The floating action button is also bound only for its click and has no field.
    Utils.findRequiredView(source, R.id.floatingActionButton, "method 'onClickFloatingActionButton'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFloatingActionButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so the lines below can still reach
    // the activity's fields.
    TicketViewActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are set to null here; the three click listeners set in the constructor
    // stay on their views.
    target.OneOfOne = null;
    target.OneOfTwo = null;
    target.OneOfThree = null;
    target.OneOfFour = null;
    target.TwoOfOne = null;
    target.TwoOfTwo = null;
    target.TwoOfThree = null;
    target.TwoOfFour = null;
    target.ThreeOfOne = null;
    target.ThreeOfTwo = null;
    target.ThreeOfThree = null;
    target.ThreeOfFour = null;
    target.FourOfOne = null;
    target.FourOfTwo = null;
    target.FourOfThree = null;
    target.FourOfFour = null;
    target.FiveOfOne = null;
    target.FiveOfTwo = null;
    target.FiveOfThree = null;
    target.FiveOfFour = null;
    target.txt_no_of_player = null;
    target.Ticketdisable = null;
    target.Qus = null;
    target.Ans = null;
    target.ViewUser = null;
    target.joinRoomUserList = null;
    target.ruleRecycler = null;
    target.drawer = null;
    target.tvClaimTicket = null;
    target.txtQusCounter = null;
    target.GameTimer = null;
    target.tv_player = null;
    target.tv_claim = null;
    target.tv_later_ans = null;
    target.tvSecondsTitle = null;
    target.tvHousieOver = null;
    target.tvSeconds = null;
    target.lin_plyer_view = null;
    target.claimruelbottomsheet = null;
    target.timeSeekBar = null;
    target.cancelBtn = null;
  }
}
