/*
 * Connects CreateGroupSelectMemberActivity to its layout: three views call the activity's
 * fab_create, tvSelectAll and tvUnselectAll when tapped, and thirteen views fill its fields.
 * unbind clears those fields first, then detaches the three listeners, which it can only do
 * because their views are kept here.
 */
package com.velvotro.fireChat.createGroup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvotro.R;

/**
 * ButterKnife's generated binding for CreateGroupSelectMemberActivity (its @BindView fields and @OnClick methods).
 */
public class CreateGroupSelectMemberActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private CreateGroupSelectMemberActivity target;

  /**
   * The click views are held so unbind can call setOnClickListener(null) on them; each is null
   * once unbound.
   */
  private View view_fab_create;
  private View view_tvSelectAll;
  private View view_tvUnselectAll;

  @UiThread
  public CreateGroupSelectMemberActivity_ViewBinding(CreateGroupSelectMemberActivity target, View source) {
    this.target = target;

    View view;
    // fab_create is wired to the fab_yes view, not to rel_fab, which is bound below only as a
    // field.
    view = Utils.findRequiredView(source, R.id.fab_yes, "method 'fab_create'");
    view_fab_create = view;
    // A debouncing listener drops further taps on any debouncing listener until a reset posted to
    // the main thread runs, so a quick double tap calls fab_create once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_create();
      }
    });
    // tvSelectAll and tvUnselectAll are both click targets and fields; each view is looked up
    // twice, once for each purpose.
    view = Utils.findRequiredView(source, R.id.tvSelectAll, "method 'tvSelectAll'");
    view_tvSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSelectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnselectAll, "method 'tvUnselectAll'");
    view_tvUnselectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUnselectAll();
      }
    });
    target.rel_fab = Utils.findRequiredViewAsType(source, R.id.rel_fab, "field 'rel_fab'", RelativeLayout.class);
    target.selectedCard = Utils.findRequiredViewAsType(source, R.id.selectedCard, "field 'selectedCard'", CardView.class);
    target.recy_selected_user = Utils.findRequiredViewAsType(source, R.id.recy_selected_user, "field 'recy_selected_user'", RecyclerView.class);
    // Unlike the add-more-members screen, the list field here keeps the id's name, recyclermember.
    target.recyclermember = Utils.findRequiredViewAsType(source, R.id.recyclermember, "field 'recyclermember'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.bt_clear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'bt_clear'", ImageButton.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    target.tvUnselectAll = Utils.findRequiredViewAsType(source, R.id.tvUnselectAll, "field 'tvUnselectAll'", TextView.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", CardView.class);
    target.llBtnsSelection = Utils.findRequiredViewAsType(source, R.id.llBtnsSelection, "field 'llBtnsSelection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupSelectMemberActivity target = this.target;
    // The first unbind nulls target, so a second one throws here rather than touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_fab = null;
    target.selectedCard = null;
    target.recy_selected_user = null;
    target.recyclermember = null;
    target.tv_no_data = null;
    target.tv_count = null;
    target.et_search = null;
    target.progress_bar = null;
    target.bt_clear = null;
    target.tvSelectAll = null;
    target.tvUnselectAll = null;
    target.search_bar = null;
    target.llBtnsSelection = null;
    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable after unbind.
    view_fab_create.setOnClickListener(null);
    view_fab_create = null;
    view_tvSelectAll.setOnClickListener(null);
    view_tvSelectAll = null;
    view_tvUnselectAll.setOnClickListener(null);
    view_tvUnselectAll = null;
  }
}
