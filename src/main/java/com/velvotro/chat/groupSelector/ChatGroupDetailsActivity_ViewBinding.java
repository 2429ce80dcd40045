/*
 * Finds the group-details screen's views by id under a root view, stores them in the activity's
 * fields, and routes clicks on three of them to the activity's btn_audio_call, btn_edit and
 * fab_create methods. The constructor does all lookups and wiring; unbind later undoes them.
 * Unbind may run only once per binding, because it uses the nulled target to detect a repeat call.
 * A required id that is absent from the layout makes the lookup throw, so the layout must contain
 * every id used here.
 */
package com.velvotro.chat.groupSelector;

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

public class ChatGroupDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it stays non-null from construction until unbind, which uses
   * null as the "already cleared" marker.
   */
  private ChatGroupDetailsActivity target;

  /**
   * The click-target views are kept so unbind can detach their listeners after the activity's
   * fields are gone.
   */
  private View btnAudioCallView;

  private View btnEditView;

  private View fabCreateView;

  @UiThread
  public ChatGroupDetailsActivity_ViewBinding(ChatGroupDetailsActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGroupDetailsActivity_ViewBinding(final ChatGroupDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message if the id is missing or the
    // view has the wrong type.
    target.recyclermember = Utils.findRequiredViewAsType(source, R.id.recyclermember, "field 'recyclermember'", RecyclerView.class);
    // A clickable field is found and cast in two steps because the same view is stored in the
    // field, kept in btnAudioCallView and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_audio_call, "field 'btn_audio_call' and method 'btn_audio_call'");
    target.btn_audio_call = Utils.castView(view, R.id.btn_audio_call, "field 'btn_audio_call'", ImageView.class);
    btnAudioCallView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a quick double tap starts one audio call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_audio_call();
      }
    });
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.bt_clear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'bt_clear'", ImageButton.class);
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    // The field imgArrow is bound to the id back; the names differ, so search by id when changing
    // the layout.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.back, "field 'imgArrow'", ImageView.class);
    target.user_size = Utils.findRequiredViewAsType(source, R.id.user_size, "field 'user_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btn_edit' and method 'btn_edit'");
    target.btn_edit = Utils.castView(view, R.id.btn_edit, "field 'btn_edit'", ImageView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_create, "field 'fab_create' and method 'fab_create'");
    target.fab_create = Utils.castView(view, R.id.fab_create, "field 'fab_create'", FloatingActionButton.class);
    fabCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_create();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupDetailsActivity target = this.target;
    // A second unbind reaches this point with a null target and fails here instead of on a null
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclermember = null;
    target.btn_audio_call = null;
    target.tv_no_data = null;
    target.progress_bar = null;
    target.et_search = null;
    target.bt_clear = null;
    target.cir_user_pic = null;
    target.user_name = null;
    target.imgArrow = null;
    target.user_size = null;
    target.btn_edit = null;
    target.fab_create = null;

    // The listeners are removed because each anonymous listener holds the activity, and the view
    // would otherwise keep it reachable.
    btnAudioCallView.setOnClickListener(null);
    btnAudioCallView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    fabCreateView.setOnClickListener(null);
    fabCreateView = null;
  }
}
