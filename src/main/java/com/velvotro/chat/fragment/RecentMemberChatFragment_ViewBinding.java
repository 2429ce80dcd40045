/*
 * Binds RecentMemberChatFragment's views. The constructor looks up the progress bar, swipe layout,
 * search bar, empty view, search text and list, and attaches the close-icon tap. unbind undoes all
 * of this and throws if it is called a second time.
 */
package com.velvotro.chat.fragment;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

/**
 * The view bindings of RecentMemberChatFragment: finds its views by id and wires its click handlers.
 */
public class RecentMemberChatFragment_ViewBinding implements Unbinder {
  private RecentMemberChatFragment target;

  private View view_imgClose;

  public RecentMemberChatFragment_ViewBinding(final RecentMemberChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different class, and
    // its message names the field.
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'rlNoData'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recy_recent = Utils.findRequiredViewAsType(source, R.id.recy_recent, "field 'recy_recent'", RecyclerView.class);
    // The close icon is looked up as a plain View first, cast for the fragment's field, and also
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.imgClose, "method");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    view_imgClose = view;
    // Taps arriving in quick succession are dropped by the debouncing listener, so imgClose runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
  }

  @Override
  public void unbind() {
    RecentMemberChatFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ps_bar = null;
    target.swipe = null;
    target.relativeSearchCart = null;
    target.rlNoData = null;
    target.etSearch = null;
    target.recy_recent = null;
    target.imgClose = null;
    // Detaching the listener releases the fragment, which the anonymous listener holds.
    view_imgClose.setOnClickListener(null);
    view_imgClose = null;
  }
}
