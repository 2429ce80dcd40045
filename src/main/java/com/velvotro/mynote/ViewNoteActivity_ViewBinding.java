/*
 * Binds the five view fields of ViewNoteActivity in the ButterKnife style. The constructor looks
 * up each id under a root view and casts it to the field's type, failing at once if an id is
 * missing or has the wrong class. unbind clears those fields and the stored target, and a second
 * unbind throws. No listeners are registered, so unbind has only fields to null.
 */
package com.velvotro.mynote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class ViewNoteActivity_ViewBinding implements Unbinder {
  private ViewNoteActivity target;

  @UiThread
  public ViewNoteActivity_ViewBinding(ViewNoteActivity target) {
    // The decor view is the root searched, so the activity must have inflated its layout already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewNoteActivity_ViewBinding(ViewNoteActivity target, View source) {
    this.target = target;

    target.viewNoteActivityTvTitle = Utils.findRequiredViewAsType(source, R.id.viewNoteActivityTvTitle, "field 'viewNoteActivityTvTitle'", FincasysTextView.class);
    target.viewNoteActivityTvDate = Utils.findRequiredViewAsType(source, R.id.viewNoteActivityTvDate, "field 'viewNoteActivityTvDate'", FincasysTextView.class);
    target.viewNoteActivityTvDescription = Utils.findRequiredViewAsType(source, R.id.viewNoteActivityTvDescription, "field 'viewNoteActivityTvDescription'", FincasysTextView.class);
    target.viewNoteActivityTvSharedWithAdmin = Utils.findRequiredViewAsType(source, R.id.viewNoteActivityTvSharedWithAdmin, "field 'viewNoteActivityTvSharedWithAdmin'", FincasysTextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewNoteActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that any later unbind call hits the exception above.
    this.target = null;

    target.viewNoteActivityTvTitle = null;
    target.viewNoteActivityTvDate = null;
    target.viewNoteActivityTvDescription = null;
    target.viewNoteActivityTvSharedWithAdmin = null;
    target.toolBar = null;
  }
}
