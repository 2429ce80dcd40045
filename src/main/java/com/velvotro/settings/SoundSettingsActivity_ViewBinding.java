/*
 * Wires SoundSettingsActivity's annotated fields and its reset handler to views in the inflated
 * layout, and later clears them. The constructor looks up each view by id through ButterKnife's
 * Utils, which throws when a required id is missing or has the wrong type. It also gives the reset
 * button a click listener that calls soundSettingBtnReset. unbind reverses this by nulling every
 * field and detaching that listener. It may run only once per binding.
 */
package com.velvotro.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysButton;

public class SoundSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private SoundSettingsActivity target;

  /**
   * Keeps the reset button after binding so unbind can remove its click listener.
   */
  private View view7f0a0c50;

  @UiThread
  public SoundSettingsActivity_ViewBinding(SoundSettingsActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundSettingsActivity_ViewBinding(final SoundSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.soundSettingLinNotificationSound = Utils.findRequiredViewAsType(source, R.id.soundSettingLinNotificationSound, "field 'soundSettingLinNotificationSound'", LinearLayout.class);
    target.soundSettingLinSOSSound = Utils.findRequiredViewAsType(source, R.id.soundSettingLinSOSSound, "field 'soundSettingLinSOSSound'", LinearLayout.class);
    target.soundSettingLinVisitorSound = Utils.findRequiredViewAsType(source, R.id.soundSettingLinVisitorSound, "field 'soundSettingLinVisitorSound'", LinearLayout.class);
    target.soundSettingLinChildSound = Utils.findRequiredViewAsType(source, R.id.soundSettingLinChildSound, "field 'soundSettingLinChildSound'", LinearLayout.class);
    target.soundSettingTxtNotificationSound = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtNotificationSound, "field 'soundSettingTxtNotificationSound'", TextView.class);
    target.soundSettingTxtSOSSound = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtSOSSound, "field 'soundSettingTxtSOSSound'", TextView.class);
    target.soundSettingTxtVisitorSound = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtVisitorSound, "field 'soundSettingTxtVisitorSound'", TextView.class);
    target.soundSettingTxtChildSound = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtChildSound, "field 'soundSettingTxtChildSound'", TextView.class);
    target.soundSettingTxtNotificationSoundName = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtNotificationSoundName, "field 'soundSettingTxtNotificationSoundName'", TextView.class);
    target.soundSettingTxtSOSSoundName = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtSOSSoundName, "field 'soundSettingTxtSOSSoundName'", TextView.class);
    target.soundSettingTxtVisitorSoundName = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtVisitorSoundName, "field 'soundSettingTxtVisitorSoundName'", TextView.class);
    target.soundSettingTxtChildSoundName = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtChildSoundName, "field 'soundSettingTxtChildSoundName'", TextView.class);
    // Looked up once as a plain View because it serves both the field and the click handler. It is
    // then cast to FincasysButton for the field.
    view = Utils.findRequiredView(source, R.id.soundSettingBtnReset, "field 'soundSettingBtnReset' and method 'soundSettingBtnReset'");
    target.soundSettingBtnReset = Utils.castView(view, R.id.soundSettingBtnReset, "field 'soundSettingBtnReset'", FincasysButton.class);
    view7f0a0c50 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, then calls the activity's reset method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.soundSettingBtnReset();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundSettingsActivity target = this.target;
    // Calling unbind a second time throws here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call sees a null target and hits the check above.
    this.target = null;

    target.soundSettingLinNotificationSound = null;
    target.soundSettingLinSOSSound = null;
    target.soundSettingLinVisitorSound = null;
    target.soundSettingLinChildSound = null;
    target.soundSettingTxtNotificationSound = null;
    target.soundSettingTxtSOSSound = null;
    target.soundSettingTxtVisitorSound = null;
    target.soundSettingTxtChildSound = null;
    target.soundSettingTxtNotificationSoundName = null;
    target.soundSettingTxtSOSSoundName = null;
    target.soundSettingTxtVisitorSoundName = null;
    target.soundSettingTxtChildSoundName = null;
    target.soundSettingBtnReset = null;
    target.toolBar = null;

    // The anonymous listener captures target, so removing it stops the button from holding a
    // reference to the activity after unbinding.
    view7f0a0c50.setOnClickListener(null);
    view7f0a0c50 = null;

  }
}
