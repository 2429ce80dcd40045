/*
 * Connects the dashboard activity to its layout: it looks up each required view by resource id,
 * stores it in the matching field of the activity, and wires click handlers that call activity
 * methods. The binding holds the activity and the clickable views until unbind is called. unbind
 * then clears every field it set and detaches every listener it attached. Any lookup that finds no
 * view, or a view of the wrong type, fails during construction with an IllegalStateException that
 * names the field or method. Because of this, the layout must already be in place when the binding
 * is built.
 */
package com.velvotro.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.loopingviewpager.LoopingViewPager;
import com.velvotro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.velvotro.utils.FincasysTextView;

/**
 * Implements ButterKnife's Unbinder, so the caller can keep the returned object and call unbind
 * when the activity's views should be released, usually from onDestroy.
 */
public class DashBoardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is set once in the constructor and set to
   * null in unbind, so a null value means the binding has already been cleared and a second unbind
   * will throw.
   */
  private DashBoardActivity target;

  /**
   * Each of these private View fields keeps one view that received a click listener. unbind uses
   * them to remove those listeners later. Views bound only as fields have no entry here, because
   * there is nothing to detach.
   */
  private View logoutView;

  private View homeView;

  private View addAssoView;

  private View searchMemberView;

  private View menuMyActivityView;

  private View menuMyWalletView;

  private View updateView;

  private View savePostView;

  private View notTimelineView;

  /**
   * This field and the four after it hold click targets that the activity gets no field for. The
   * binding is the only holder of these views, so they must stay here until unbind removes their
   * listeners.
   */
  private View rateAppView;

  private View reminderView;

  private View settingsView;

  private View dashboardView;

  private View myTransactionView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. This only works after setContentView has run; otherwise the first required lookup
   * throws.
   */
  @UiThread
  public DashBoardActivity_ViewBinding(DashBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashBoardActivity_ViewBinding(final DashBoardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the type check. The quoted text is used only
    // to build the error message, so a missing tv_noti_count_timeline fails with a message naming
    // that field.
    target.tv_noti_count_timeline = Utils.findRequiredViewAsType(source, R.id.tv_noti_count_timeline, "field 'tv_noti_count_timeline'", TextView.class);
    target.rel_timline_noti = Utils.findRequiredViewAsType(source, R.id.rel_timline_noti, "field 'rel_timline_noti'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field name can differ from the id. Here the drawer field is filled from
    // R.id.drawer_layout, so renaming an id in the layout means changing the id here, not the
    // field.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_noti_count = Utils.findRequiredViewAsType(source, R.id.tv_noti_count, "field 'tv_noti_count'", TextView.class);
    target.tv_menu_name = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tv_menu_name'", TextView.class);
    target.tvMenuMyActivity = Utils.findRequiredViewAsType(source, R.id.tvMenuMyActivity, "field 'tvMenuMyActivity'", TextView.class);
    target.tvMenuSettings = Utils.findRequiredViewAsType(source, R.id.tvMenuSettings, "field 'tvMenuSettings'", TextView.class);
    target.tvMenuReminder = Utils.findRequiredViewAsType(source, R.id.tvMenuReminder, "field 'tvMenuReminder'", TextView.class);
    target.tvMenuRateApp = Utils.findRequiredViewAsType(source, R.id.tvMenuRateApp, "field 'tvMenuRateApp'", TextView.class);
    // For views that are both a field and a click target, the lookup and the cast are done as two
    // steps. This lets the one View reference be cast into the field, saved for unbind and given a
    // listener. The description names both the field and the method, for error messages.
    View view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'tvLogout'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    // The listener set below must be removed in unbind, so the view is kept here.
    logoutView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a fast double tap calls tvLogout only once. The handler uses the final
    // constructor parameter, not this.target, so it does not depend on the field that unbind
    // clears. Removing the listener is what stops the calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'home'");
    // The view with id R.id.home is cast to ImageView. If the layout changes that view to another
    // type, castView throws here.
    target.home = Utils.castView(view, R.id.home, "field 'home'", ImageView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
    target.user_profile = Utils.findRequiredViewAsType(source, R.id.user_profile, "field 'user_profile'", CircularImageView.class);
    target.tv_spin_unit_name = Utils.findRequiredViewAsType(source, R.id.tv_spin_unit_name, "field 'tv_spin_unit_name'", FincasysTextView.class);
    target.lin_select_unit = Utils.findRequiredViewAsType(source, R.id.lin_select_unit, "field 'lin_select_unit'", LinearLayout.class);
    target.tv_spin_society_name = Utils.findRequiredViewAsType(source, R.id.tv_spin_society_name, "field 'tv_spin_society_name'", FincasysTextView.class);
    target.lin_select_society = Utils.findRequiredViewAsType(source, R.id.lin_select_society, "field 'lin_select_society'", LinearLayout.class);
    target.tv_add_more_society = Utils.findRequiredViewAsType(source, R.id.tv_add_more_society, "field 'tv_add_more_society'", TextView.class);
    // Clicks on the lin_add_asso container call tv_add_more, a method whose name does not match
    // the view. Any tap inside the layout that is not consumed by a child reaches this handler.
    view = Utils.findRequiredView(source, R.id.lin_add_asso, "field 'lin_add_asso' and method 'tv_add_more'");
    target.lin_add_asso = Utils.castView(view, R.id.lin_add_asso, "field 'lin_add_asso'", LinearLayout.class);
    addAssoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_more();
      }
    });
    // From here, the lookups only fill fields. The activity decides what these views show and how
    // they react, through its own code.
    target.tv_add_more_unit = Utils.findRequiredViewAsType(source, R.id.tv_add_more_unit, "field 'tv_add_more_unit'", TextView.class);
    target.lin_add_area = Utils.findRequiredViewAsType(source, R.id.lin_add_area, "field 'lin_add_area'", LinearLayout.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", FincasysTextView.class);
    target.tv_block_name = Utils.findRequiredViewAsType(source, R.id.tv_block_name, "field 'tv_block_name'", FincasysTextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.fram_noti = Utils.findRequiredViewAsType(source, R.id.fram_noti, "field 'fram_noti'", FrameLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", ImageView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tvBuildingName, "field 'tvBuildingName'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
    target.tvMyWallet = Utils.findRequiredViewAsType(source, R.id.tvMyWallet, "field 'tvMyWallet'", TextView.class);
    target.rel_home_view = Utils.findRequiredViewAsType(source, R.id.rel_home_view, "field 'rel_home_view'", RelativeLayout.class);
    target.dash_frag_container = Utils.findRequiredViewAsType(source, R.id.dash_frag_container, "field 'dash_frag_container'", FrameLayout.class);
    // The recyclerView field is filled from R.id.recy_home_menu, which again differs from the
    // field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_home_menu, "field 'recyclerView'", RecyclerView.class);
    // LoopingViewPager and CustomShapePagerIndicator are the app's own view classes. The type
    // check passes only if the layout declares exactly these classes or subclasses of them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LoopingViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CustomShapePagerIndicator.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.iv_not = Utils.findRequiredViewAsType(source, R.id.iv_not, "field 'iv_not'", ImageView.class);
    target.lin_nav = Utils.findRequiredViewAsType(source, R.id.lin_nav, "field 'lin_nav'", LinearLayout.class);
    target.rel_nav_view = Utils.findRequiredViewAsType(source, R.id.rel_nav_view, "field 'rel_nav_view'", RelativeLayout.class);
    // Taps on the search_member image call ViewMember. voice_search, bound next, gets no listener
    // here, so any click behavior for it must be set by the activity.
    view = Utils.findRequiredView(source, R.id.search_member, "field 'search_member' and method 'ViewMember'");
    target.search_member = Utils.castView(view, R.id.search_member, "field 'search_member'", ImageView.class);
    searchMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewMember();
      }
    });
    target.voice_search = Utils.findRequiredViewAsType(source, R.id.voice_search, "field 'voice_search'", ImageView.class);
    // The menuMyActivity field and the menuMyActivity method share a name. The view goes into the
    // field, and the method is invoked on each debounced click.
    view = Utils.findRequiredView(source, R.id.menuMyActivity, "field 'menuMyActivity' and method 'menuMyActivity'");
    target.menuMyActivity = Utils.castView(view, R.id.menuMyActivity, "field 'menuMyActivity'", LinearLayout.class);
    menuMyActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuMyActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuMyWallet, "field 'menuMyWallet' and method 'menuMyWallet'");
    target.menuMyWallet = Utils.castView(view, R.id.menuMyWallet, "field 'menuMyWallet'", LinearLayout.class);
    menuMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuMyWallet();
      }
    });
    // tv_update is both the field and the handler name. The view is cast to the custom
    // FincasysTextView type before the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'tv_update'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", FincasysTextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_update();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save_post, "field 'iv_save_post' and method 'iv_save_post'");
    target.iv_save_post = Utils.castView(view, R.id.iv_save_post, "field 'iv_save_post'", ImageView.class);
    savePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_save_post();
      }
    });
    // Only the label is bound as a field here. Its row, R.id.menuMyTransection, is looked up again
    // near the end of the constructor as a click target that calls menuMyTransaction.
    target.tvMenuMyTransection = Utils.findRequiredViewAsType(source, R.id.tvMenuMyTransection, "field 'tvMenuMyTransection'", FincasysTextView.class);
    // Taps on the timeline notification icon are routed to iv_not_timeline. The view is saved in
    // notTimelineView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_not_timeline, "field 'iv_not_timeline' and method 'iv_not_timeline'");
    target.iv_not_timeline = Utils.castView(view, R.id.iv_not_timeline, "field 'iv_not_timeline'", ImageView.class);
    notTimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_not_timeline();
      }
    });
    // The circular, member and vendor section views are plain field bindings. Showing, hiding and
    // filling them is left to the activity.
    target.tv_profile_title = Utils.findRequiredViewAsType(source, R.id.tv_profile_title, "field 'tv_profile_title'", FincasysTextView.class);
    target.recy_circuler = Utils.findRequiredViewAsType(source, R.id.recy_circuler, "field 'recy_circuler'", RecyclerView.class);
    target.tv_view_all_circuler = Utils.findRequiredViewAsType(source, R.id.tv_view_all_circuler, "field 'tv_view_all_circuler'", FincasysTextView.class);
    target.tv_circuler = Utils.findRequiredViewAsType(source, R.id.tv_circuler, "field 'tv_circuler'", FincasysTextView.class);
    target.lin_circuler_and_members = Utils.findRequiredViewAsType(source, R.id.lin_circuler_and_members, "field 'lin_circuler_and_members'", LinearLayout.class);
    target.lin_circular_data = Utils.findRequiredViewAsType(source, R.id.lin_circular_data, "field 'lin_circular_data'", LinearLayout.class);
    target.lin_member_data = Utils.findRequiredViewAsType(source, R.id.lin_member_data, "field 'lin_member_data'", LinearLayout.class);
    target.lin_circular_support = Utils.findRequiredViewAsType(source, R.id.lin_circular_support, "field 'lin_circular_support'", LinearLayout.class);
    target.recy_vendor = Utils.findRequiredViewAsType(source, R.id.recy_vendor, "field 'recy_vendor'", RecyclerView.class);
    target.recy_members = Utils.findRequiredViewAsType(source, R.id.recy_members, "field 'recy_members'", RecyclerView.class);
    target.tv_view_all_vendor = Utils.findRequiredViewAsType(source, R.id.tv_view_all_vendor, "field 'tv_view_all_vendor'", FincasysTextView.class);
    target.tv_view_all_members = Utils.findRequiredViewAsType(source, R.id.tv_view_all_members, "field 'tv_view_all_members'", FincasysTextView.class);
    target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", FincasysTextView.class);
    target.tv_vendor = Utils.findRequiredViewAsType(source, R.id.tv_vendor, "field 'tv_vendor'", FincasysTextView.class);
    target.lin_vendor = Utils.findRequiredViewAsType(source, R.id.lin_vendor, "field 'lin_vendor'", LinearLayout.class);
    // The bottom-bar groups follow one pattern, each with a container, an icon and a title. None
    // gets a listener here, so tab switching must be wired by the activity.
    target.timelineCount = Utils.findRequiredViewAsType(source, R.id.timelineCount, "field 'timelineCount'", ImageView.class);
    target.iv_chatCount = Utils.findRequiredViewAsType(source, R.id.iv_chatCount, "field 'iv_chatCount'", ImageView.class);
    target.rel_timline_menu = Utils.findRequiredViewAsType(source, R.id.rel_timline_menu, "field 'rel_timline_menu'", RelativeLayout.class);
    target.rel_timeline_menu2 = Utils.findRequiredViewAsType(source, R.id.rel_timeline_menu2, "field 'rel_timeline_menu2'", RelativeLayout.class);
    target.lin_time_b_menu = Utils.findRequiredViewAsType(source, R.id.lin_time_b_menu, "field 'lin_time_b_menu'", LinearLayout.class);
    target.iv_bTime = Utils.findRequiredViewAsType(source, R.id.iv_bTime, "field 'iv_bTime'", ImageView.class);
    target.tv_bottom_time_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_time_title, "field 'tv_bottom_time_title'", FincasysTextView.class);
    target.lin_geoTag = Utils.findRequiredViewAsType(source, R.id.lin_geoTag, "field 'lin_geoTag'", LinearLayout.class);
    target.iv_bottom_geoTag_icon = Utils.findRequiredViewAsType(source, R.id.iv_bottom_geoTag_icon, "field 'iv_bottom_geoTag_icon'", ImageView.class);
    target.tv_bottom_geoTag_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_geoTag_title, "field 'tv_bottom_geoTag_title'", FincasysTextView.class);
    target.lin_chat = Utils.findRequiredViewAsType(source, R.id.lin_chat, "field 'lin_chat'", LinearLayout.class);
    target.iv_bottom_chat_icon = Utils.findRequiredViewAsType(source, R.id.iv_bottom_chat_icon, "field 'iv_bottom_chat_icon'", ImageView.class);
    target.tv_bottom_chat_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_chat_title, "field 'tv_bottom_chat_title'", FincasysTextView.class);
    target.lin_greeting = Utils.findRequiredViewAsType(source, R.id.lin_greeting, "field 'lin_greeting'", LinearLayout.class);
    target.iv_bottom_greeting_icon = Utils.findRequiredViewAsType(source, R.id.iv_bottom_greeting_icon, "field 'iv_bottom_greeting_icon'", ImageView.class);
    target.tv_bottom_greeting_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_greeting_title, "field 'tv_bottom_greeting_title'", FincasysTextView.class);
    target.lin_home = Utils.findRequiredViewAsType(source, R.id.lin_home, "field 'lin_home'", LinearLayout.class);
    target.iv_bottom_home_icon = Utils.findRequiredViewAsType(source, R.id.iv_bottom_home_icon, "field 'iv_bottom_home_icon'", ImageView.class);
    target.tv_bottom_home_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_home_title, "field 'tv_bottom_home_title'", FincasysTextView.class);
    // Profile-completion views. tv_profile_per and profile_progress are plain TextView and
    // ProgressBar fields, filled by the activity.
    target.lin_complete_profile = Utils.findRequiredViewAsType(source, R.id.lin_complete_profile, "field 'lin_complete_profile'", LinearLayout.class);
    target.tv_profile_per = Utils.findRequiredViewAsType(source, R.id.tv_profile_per, "field 'tv_profile_per'", TextView.class);
    target.profile_progress = Utils.findRequiredViewAsType(source, R.id.profile_progress, "field 'profile_progress'", ProgressBar.class);
    target.lin_timeSupport = Utils.findRequiredViewAsType(source, R.id.lin_timeSupport, "field 'lin_timeSupport'", LinearLayout.class);
    // This view is a click target only, so there is no castView and no field on the activity. The
    // description names just the method, and the view survives only in rateAppView.
    view = Utils.findRequiredView(source, R.id.llRateApp, "method 'llRateApp'");
    rateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llRateApp();
      }
    });
    // Same pattern as the rate-app entry: the menu_reminder view calls menuReminder and is kept
    // only for listener removal.
    view = Utils.findRequiredView(source, R.id.menu_reminder, "method 'menuReminder'");
    reminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuReminder();
      }
    });
    // The menu_settings view calls the activity method of the same name on each debounced click.
    view = Utils.findRequiredView(source, R.id.menu_settings, "method 'menu_settings'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu_settings();
      }
    });
    // The menu_dashboard view calls menu_dashboard. Like the other method-only bindings, a missing
    // id throws and stops construction.
    view = Utils.findRequiredView(source, R.id.menu_dashboard, "method 'menu_dashboard'");
    dashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu_dashboard();
      }
    });
    // This is the last required lookup. If any earlier one threw, none of the later listeners
    // exist, and the partly built binding is never returned to the caller.
    view = Utils.findRequiredView(source, R.id.menuMyTransection, "method 'menuMyTransaction'");
    myTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuMyTransaction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local first, so the field can be cleared before the activity's
    // fields are nulled through the local.
    DashBoardActivity target = this.target;
    // Guards against a second unbind: the first call leaves target null, so repeating the call
    // fails fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree. The views can then
    // be collected even if the activity object lives on. Code in the activity that reads these
    // fields after unbind will see null.
    target.tv_noti_count_timeline = null;
    target.rel_timline_noti = null;
    target.toolbar = null;
    target.drawer = null;
    target.navigationView = null;
    target.tv_title = null;
    target.tv_noti_count = null;
    target.tv_menu_name = null;
    target.tvMenuMyActivity = null;
    target.tvMenuSettings = null;
    target.tvMenuReminder = null;
    target.tvMenuRateApp = null;
    target.tv_logout = null;
    target.home = null;
    target.user_profile = null;
    target.tv_spin_unit_name = null;
    target.lin_select_unit = null;
    target.tv_spin_society_name = null;
    target.lin_select_society = null;
    target.tv_add_more_society = null;
    target.lin_add_asso = null;
    target.tv_add_more_unit = null;
    target.lin_add_area = null;
    target.tv_userName = null;
    target.tv_block_name = null;
    target.tv_share = null;
    target.fram_noti = null;
    target.player = null;
    target.tv_version = null;
    target.tvBuildingName = null;
    target.tvUnitName = null;
    target.tvMyWallet = null;
    target.rel_home_view = null;
    target.dash_frag_container = null;
    target.recyclerView = null;
    target.viewPager = null;
    target.indicator = null;
    target.ps_bar = null;
    target.iv_not = null;
    target.lin_nav = null;
    target.rel_nav_view = null;
    target.search_member = null;
    target.voice_search = null;
    target.menuMyActivity = null;
    target.menuMyWallet = null;
    target.tv_update = null;
    target.iv_save_post = null;
    target.tvMenuMyTransection = null;
    target.iv_not_timeline = null;
    target.tv_profile_title = null;
    target.recy_circuler = null;
    target.tv_view_all_circuler = null;
    target.tv_circuler = null;
    target.lin_circuler_and_members = null;
    target.lin_circular_data = null;
    target.lin_member_data = null;
    target.lin_circular_support = null;
    target.recy_vendor = null;
    target.recy_members = null;
    target.tv_view_all_vendor = null;
    target.tv_view_all_members = null;
    target.tv_member = null;
    target.tv_vendor = null;
    target.lin_vendor = null;
    target.timelineCount = null;
    target.iv_chatCount = null;
    target.rel_timline_menu = null;
    target.rel_timeline_menu2 = null;
    target.lin_time_b_menu = null;
    target.iv_bTime = null;
    target.tv_bottom_time_title = null;
    target.lin_geoTag = null;
    target.iv_bottom_geoTag_icon = null;
    target.tv_bottom_geoTag_title = null;
    target.lin_chat = null;
    target.iv_bottom_chat_icon = null;
    target.tv_bottom_chat_title = null;
    target.lin_greeting = null;
    target.iv_bottom_greeting_icon = null;
    target.tv_bottom_greeting_title = null;
    target.lin_home = null;
    target.iv_bottom_home_icon = null;
    target.tv_bottom_home_title = null;
    target.lin_complete_profile = null;
    target.tv_profile_per = null;
    target.profile_progress = null;
    target.lin_timeSupport = null;

    // Each anonymous listener keeps a reference to the activity. Setting the listener to null
    // breaks the view-to-activity link, and clearing the saved field drops the binding's own
    // reference. These fields are non-null here because a finished constructor set all of them.
    logoutView.setOnClickListener(null);
    logoutView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    addAssoView.setOnClickListener(null);
    addAssoView = null;
    searchMemberView.setOnClickListener(null);
    searchMemberView = null;
    menuMyActivityView.setOnClickListener(null);
    menuMyActivityView = null;
    menuMyWalletView.setOnClickListener(null);
    menuMyWalletView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    savePostView.setOnClickListener(null);
    savePostView = null;
    notTimelineView.setOnClickListener(null);
    notTimelineView = null;
    // The method-only views are released the same way. Since the activity never had fields for
    // them, this is the only place their listeners are removed.
    rateAppView.setOnClickListener(null);
    rateAppView = null;
    reminderView.setOnClickListener(null);
    reminderView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    dashboardView.setOnClickListener(null);
    dashboardView = null;
    // After this last pair, the binding holds no views and no activity, and any further unbind
    // call throws.
    myTransactionView.setOnClickListener(null);
    myTransactionView = null;
  }
}
