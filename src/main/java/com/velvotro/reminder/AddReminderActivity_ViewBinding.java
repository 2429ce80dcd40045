/*
 * Copies ten views of the reminder form into AddReminderActivity's public fields, the same ids its
 * @BindView annotations name, and clears them again on unbind. Each lookup is required and
 * type-checked. A layout that lacks one of these ids, or holds a different view type under it,
 * makes binding fail instead of leaving a null field. The toolbar is found under the id toolBar
 * but stored in the field toolbar.
 */
package com.velvotro.reminder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;

public class AddReminderActivity_ViewBinding implements Unbinder {
  private AddReminderActivity target;

  @UiThread
  public AddReminderActivity_ViewBinding(AddReminderActivity target) {
    // Searches from the window's decor view, so it must run after setContentView; otherwise none
    // of the ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReminderActivity_ViewBinding(AddReminderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.edtReminderTitle = Utils.findRequiredViewAsType(source, R.id.edtReminderTitle, "field 'edtReminderTitle'", FincasysEditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", FincasysTextView.class);
    target.tvReminderDateTitle = Utils.findRequiredViewAsType(source, R.id.tvReminderDateTitle, "field 'tvReminderDateTitle'", FincasysTextView.class);
    target.tvReminderTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvReminderTimeTitle, "field 'tvReminderTimeTitle'", FincasysTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", FincasysTextView.class);
    target.tvAMPM = Utils.findRequiredViewAsType(source, R.id.tvAMPM, "field 'tvAMPM'", FincasysTextView.class);
    target.btnSaveReminder = Utils.findRequiredViewAsType(source, R.id.btnSaveReminder, "field 'btnSaveReminder'", FincasysButton.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReminderActivity target = this.target;
    // A second call throws because target was already cleared. The reference is dropped before the
    // fields so that each binding is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views so the activity no longer holds them after unbinding.
    target.toolbar = null;
    target.edtReminderTitle = null;
    target.tvDate = null;
    target.tvReminderDateTitle = null;
    target.tvReminderTimeTitle = null;
    target.tvTime = null;
    target.tvAMPM = null;
    target.btnSaveReminder = null;
    target.llDate = null;
    target.llTime = null;
  }
}
