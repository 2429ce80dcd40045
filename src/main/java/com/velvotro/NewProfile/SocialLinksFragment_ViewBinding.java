/*
 * Connects SocialLinksFragment's annotated fields and its cancel method to the views of an
 * inflated layout, and undoes that link in unbind. The constructor looks up each required view by
 * id and assigns it to the fragment. It then puts a click listener on the cancel button that calls
 * socialLinksFragmentLlBtnCancel. unbind clears every field the constructor set and removes that
 * listener, so the released views no longer point back to the fragment.
 */
package com.velvotro.NewProfile;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class SocialLinksFragment_ViewBinding implements Unbinder {
  private SocialLinksFragment target;

  /**
   * Kept so unbind can detach the cancel click listener that the constructor attached.
   */
  private View view7f0a0c49;

  @UiThread
  public SocialLinksFragment_ViewBinding(final SocialLinksFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so the layout and these fields must stay in step.
    target.socialLinksFragmentEtFacebookLink = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentEtFacebookLink, "field 'socialLinksFragmentEtFacebookLink'", EditText.class);
    target.socialLinksFragmentEtInstagramLink = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentEtInstagramLink, "field 'socialLinksFragmentEtInstagramLink'", EditText.class);
    target.socialLinksFragmentEtLinkedInLink = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentEtLinkedInLink, "field 'socialLinksFragmentEtLinkedInLink'", EditText.class);
    target.socialLinksFragmentTvCancel = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentTvCancel, "field 'socialLinksFragmentTvCancel'", TextView.class);
    target.socialLinksFragmentTvUpdate = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentTvUpdate, "field 'socialLinksFragmentTvUpdate'", TextView.class);
    target.socialLinksFragmentLlBtnUpdate = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentLlBtnUpdate, "field 'socialLinksFragmentLlBtnUpdate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.socialLinksFragmentLlBtnCancel, "method 'socialLinksFragmentLlBtnCancel'");
    view7f0a0c49 = view;
    // DebouncingOnClickListener drops clicks that come right after another, so a fast double tap
    // runs the cancel method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.socialLinksFragmentLlBtnCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialLinksFragment target = this.target;
    // target is nulled right after this check, so a second unbind call is refused instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socialLinksFragmentEtFacebookLink = null;
    target.socialLinksFragmentEtInstagramLink = null;
    target.socialLinksFragmentEtLinkedInLink = null;
    target.socialLinksFragmentTvCancel = null;
    target.socialLinksFragmentTvUpdate = null;
    target.socialLinksFragmentLlBtnUpdate = null;

    view7f0a0c49.setOnClickListener(null);
    view7f0a0c49 = null;
  }
}
