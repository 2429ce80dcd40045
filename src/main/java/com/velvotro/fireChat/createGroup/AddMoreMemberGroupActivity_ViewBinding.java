/*
 * Connects AddMoreMemberGroupActivity to its layout: three views get click handlers calling the
 * activity's fab_create, tvSelectAll and tvUnselectedAll, and thirteen views are stored in the
 * activity's fields. The clickable views are also kept here so that unbind can remove their
 * listeners after clearing the fields; unbind must follow exactly one construction.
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
 * ButterKnife's generated binding for AddMoreMemberGroupActivity (its @BindView fields and @OnClick methods).
 */
public class AddMoreMemberGroupActivity_ViewBinding implements Unbinder {
  private AddMoreMemberGroupActivity target;

  /**
   * Kept only for unbind, which detaches each listener and then drops the reference.
   */
  private View view_fab_create;
  private View view_tvSelectAll;
  private View view_tvUnselectedAll;

  @UiThread
  public AddMoreMemberGroupActivity_ViewBinding(AddMoreMemberGroupActivity target, View source) {
    this.target = target;

    View view;
    // rel_fab gets both a click handler here and a field below; the same view object serves both.
    view = Utils.findRequiredView(source, R.id.rel_fab, "method 'fab_create'");
    view_fab_create = view;
    // A debouncing listener ignores taps on any debouncing listener until a reset posted to the
    // main thread has run, so two taps arriving together call fab_create only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_create();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectAll, "method 'tvSelectAll'");
    view_tvSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSelectAll();
      }
    });
    // The handler calls tvUnselectedAll, while the view id and the field are named tvUnselectAll.
    view = Utils.findRequiredView(source, R.id.tvUnselectAll, "method 'tvUnselectedAll'");
    view_tvUnselectedAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUnselectedAll();
      }
    });
    // The field recyclerview is filled from the id recyclermember.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclermember, "field 'recyclerview'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", CardView.class);
    target.rel_fab = Utils.findRequiredViewAsType(source, R.id.rel_fab, "field 'rel_fab'", RelativeLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.bt_clear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'bt_clear'", ImageButton.class);
    target.recy_selected_user = Utils.findRequiredViewAsType(source, R.id.recy_selected_user, "field 'recy_selected_user'", RecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.selectedCard = Utils.findRequiredViewAsType(source, R.id.selectedCard, "field 'selectedCard'", CardView.class);
    target.llBtnsSelection = Utils.findRequiredViewAsType(source, R.id.llBtnsSelection, "field 'llBtnsSelection'", LinearLayout.class);
    // tvSelectAll is both a click target above and a field here, looked up once for each purpose.
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    target.tvUnselectAll = Utils.findRequiredViewAsType(source, R.id.tvUnselectAll, "field 'tvUnselectAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoreMemberGroupActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.et_search = null;
    target.search_bar = null;
    target.rel_fab = null;
    target.tv_no_data = null;
    target.bt_clear = null;
    target.recy_selected_user = null;
    target.tv_count = null;
    target.progress_bar = null;
    target.selectedCard = null;
    target.llBtnsSelection = null;
    target.tvSelectAll = null;
    target.tvUnselectAll = null;
    // Each anonymous listener holds the activity, so detaching them stops these views from keeping
    // it reachable after unbind.
    view_fab_create.setOnClickListener(null);
    view_fab_create = null;
    view_tvSelectAll.setOnClickListener(null);
    view_tvSelectAll = null;
    view_tvUnselectedAll.setOnClickListener(null);
    view_tvUnselectedAll = null;
  }
}
