/*
 * Binds PostStatusActivity's view fields for ButterKnife: the constructor looks up each required
 * view by id in a root view (the window's decor view by default) and assigns it to the activity's
 * field, and unbind sets those fields back to null. unbind may run only once, because it clears
 * the stored target and throws if called again.
 */
package com.velvotro.postText;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;

public class PostStatusActivity_ViewBinding implements Unbinder {
  private PostStatusActivity target;

  @UiThread
  public PostStatusActivity_ViewBinding(PostStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostStatusActivity_ViewBinding(PostStatusActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing from the layout or the view has a different type.
    target.fabButtonSend = Utils.findRequiredViewAsType(source, R.id.fabButtonSend, "field 'fabButtonSend'", FloatingActionButton.class);
    target.tvTextStyle = Utils.findRequiredViewAsType(source, R.id.tvTextStyle, "field 'tvTextStyle'", FincasysTextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.edtText = Utils.findRequiredViewAsType(source, R.id.edtText, "field 'edtText'", FincasysEditText.class);
    // No type check here, because the field is declared as a plain View.
    target.viewBackColors = Utils.findRequiredView(source, R.id.viewBackColors, "field 'viewBackColors'");
    target.linLayCaptureScreen = Utils.findRequiredViewAsType(source, R.id.linLayCaptureScreen, "field 'linLayCaptureScreen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostStatusActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabButtonSend = null;
    target.tvTextStyle = null;
    target.ivBack = null;
    target.edtText = null;
    target.viewBackColors = null;
    target.linLayCaptureScreen = null;
  }
}
