/*
 * Butter Knife binding for SearchMemberActivity. The constructors look up each required view by id
 * in the source view and assign it to the matching field of the activity. The single-argument form
 * uses the activity's decor view as the source. unbind clears every field and the stored target,
 * so a second call throws.
 */
package com.velvotro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class SearchMemberActivity_ViewBinding implements Unbinder {
  private SearchMemberActivity target;

  @UiThread
  public SearchMemberActivity_ViewBinding(SearchMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMemberActivity_ViewBinding(SearchMemberActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has the wrong type. The quoted field name is used
    // in that failure message.
    target.recyclerMember = Utils.findRequiredViewAsType(source, R.id.recyclermember, "field 'recyclerMember'", RecyclerView.class);
    target.rel_no_data = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'rel_no_data'", RelativeLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'et_search'", EditText.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.relativeSearchMember = Utils.findRequiredViewAsType(source, R.id.relativeSearchMember, "field 'relativeSearchMember'", RelativeLayout.class);
    target.lin_root = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'lin_root'", LinearLayout.class);
    target.tv_no_text = Utils.findRequiredViewAsType(source, R.id.tv_no_text, "field 'tv_no_text'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMemberActivity target = this.target;
    // The target is set to null after the first unbind, which is how a repeated call is detected
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are reset so that the view references no longer point at the old layout after
    // unbinding.
    target.recyclerMember = null;
    target.rel_no_data = null;
    target.progress_bar = null;
    target.et_search = null;
    target.imgClose = null;
    target.relativeSearchMember = null;
    target.lin_root = null;
    target.tv_no_text = null;
    target.ivSearch = null;
  }
}
