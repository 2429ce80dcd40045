/*
 * Connects GroupProfileActivity to its inflated views. Two click targets, btn_edit and fab_create,
 * each get a debouncing listener that calls the activity method of the same name and are kept for
 * unbind. Twelve view fields are then assigned by id and type. unbind clears the fields and
 * listeners and fails if called twice.
 */
package com.velvotro.fireChat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;

/**
 * ButterKnife's generated binding for GroupProfileActivity (its @BindView fields and @OnClick methods).
 */
public class GroupProfileActivity_ViewBinding implements Unbinder {
  private GroupProfileActivity target;

  /**
   * Held so unbind can detach the listeners set in the constructor.
   */
  private View view_btn_edit;
  private View view_fab_create;

  /**
   * Runs on the main thread after inflation. A layout that lacks any of these ids, or holds a
   * different view class for one of them, makes this constructor throw an IllegalStateException.
   */
  @UiThread
  public GroupProfileActivity_ViewBinding(GroupProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'btn_edit'");
    view_btn_edit = view;
    // A second tap before the main thread's next pass is ignored, so a double tap does not call
    // btn_edit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_create, "method 'fab_create'");
    view_fab_create = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_create();
      }
    });
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_size = Utils.findRequiredViewAsType(source, R.id.user_size, "field 'user_size'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // btn_edit and fab_create are looked up again here as fields; they resolve to the same views
    // that received the listeners.
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", ImageView.class);
    target.btn_audio_call = Utils.findRequiredViewAsType(source, R.id.btn_audio_call, "field 'btn_audio_call'", ImageView.class);
    target.bt_clear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'bt_clear'", ImageButton.class);
    // imgArrow is bound from the back id, not from an id of its own name.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.back, "field 'imgArrow'", ImageView.class);
    target.fab_create = Utils.findRequiredViewAsType(source, R.id.fab_create, "field 'fab_create'", FloatingActionButton.class);
    target.recyclermember = Utils.findRequiredViewAsType(source, R.id.recyclermember, "field 'recyclermember'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupProfileActivity target = this.target;
    // target is null only after an earlier unbind, so this blocks a second one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cir_user_pic = null;
    target.user_name = null;
    target.user_size = null;
    target.et_search = null;
    target.btn_edit = null;
    target.btn_audio_call = null;
    target.bt_clear = null;
    target.imgArrow = null;
    target.fab_create = null;
    target.recyclermember = null;
    target.tv_no_data = null;
    target.progress_bar = null;
    // The listeners capture the activity, so they are removed as well as the fields being cleared.
    view_btn_edit.setOnClickListener(null);
    view_btn_edit = null;
    view_fab_create.setOnClickListener(null);
    view_fab_create = null;
  }
}
