/*
 * Looks up the nine views of one discussion row under the row's root view and stores them in the
 * public fields of DiscussionAdapter.MyHolder. Unlike the screen binding, it attaches no click
 * listeners, so unbind only nulls the fields and rejects a second call.
 */
package com.velvotro.discussion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class DiscussionAdapter$MyHolder_ViewBinding implements Unbinder {
  private DiscussionAdapter.MyHolder target;

  @UiThread
  public DiscussionAdapter$MyHolder_ViewBinding(DiscussionAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_dis_resi_name = Utils.findRequiredViewAsType(source, R.id.tv_dis_resi_name, "field 'tv_dis_resi_name'", TextView.class);
    target.tv_dis_title = Utils.findRequiredViewAsType(source, R.id.tv_dis_title, "field 'tv_dis_title'", TextView.class);
    target.lin_comment = Utils.findRequiredViewAsType(source, R.id.lin_comment, "field 'lin_comment'", LinearLayout.class);
    target.lin_hide = Utils.findRequiredViewAsType(source, R.id.lin_hide, "field 'lin_hide'", LinearLayout.class);
    target.iv_hide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'iv_hide'", ImageView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionAdapter.MyHolder target = this.target;
    // Throws on a repeated unbind so that a cleared holder is not processed twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment = null;
    target.tv_desc = null;
    target.tv_date = null;
    target.tv_dis_resi_name = null;
    target.tv_dis_title = null;
    target.lin_comment = null;
    target.lin_hide = null;
    target.iv_hide = null;
    target.imgType = null;
  }
}
