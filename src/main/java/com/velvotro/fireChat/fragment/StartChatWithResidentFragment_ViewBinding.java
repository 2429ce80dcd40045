/*
 * Fills the fragment's five view fields from the layout passed as source and clears them in
 * unbind. Every lookup is by id and type, and it throws, naming the field, when the view is absent
 * or of another class. The layout must therefore provide all five.
 */
package com.velvotro.fireChat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velvotro.R;

/**
 * ButterKnife's generated binding for StartChatWithResidentFragment (its @BindView fields).
 */
public class StartChatWithResidentFragment_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind, which sets it back to null.
   */
  private StartChatWithResidentFragment target;


  @UiThread
  public StartChatWithResidentFragment_ViewBinding(StartChatWithResidentFragment target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    // The recyclerview field comes from the id recyclermember, whose name differs from the
    // field's.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclermember, "field 'recyclerview'", RecyclerView.class);
    target.bt_clear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'bt_clear'", ImageButton.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartChatWithResidentFragment target = this.target;
    // A repeated unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the binding single-use.
    this.target = null;

    target.et_search = null;
    target.progress_bar = null;
    target.recyclerview = null;
    target.bt_clear = null;
    target.tv_no_data = null;
  }
}
