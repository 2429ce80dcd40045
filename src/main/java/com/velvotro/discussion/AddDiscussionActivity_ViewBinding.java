/*
 * Connects the views of the add-discussion screen to the public fields of AddDiscussionActivity
 * and sends taps on five of them (camera, file, remove image, remove file, submit) to the activity
 * methods of the same names. The constructor finds each view by id under a root view, so it must
 * run after the activity's layout is set. A view that is missing or of the wrong type makes the
 * lookup throw. unbind undoes everything: it nulls the activity's fields, detaches the five
 * listeners and throws if it is called a second time.
 */
package com.velvotro.discussion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class AddDiscussionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null in unbind, which is how a second unbind call is
   * detected.
   */
  private AddDiscussionActivity target;

  /**
   * The five clickable views are also kept here because unbind nulls the activity's own fields and
   * still needs these views to remove their listeners.
   */
  private View linCameraView;

  private View removeImageView;

  private View removeFileView;

  private View tvSubmitView;

  private View linFileView;

  @UiThread
  public AddDiscussionActivity_ViewBinding(AddDiscussionActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDiscussionActivity_ViewBinding(final AddDiscussionActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_dis = Utils.findRequiredViewAsType(source, R.id.et_dis, "field 'et_dis'", EditText.class);
    target.spinner_group = Utils.findRequiredViewAsType(source, R.id.spinner_group, "field 'spinner_group'", AppCompatSpinner.class);
    target.iv_view = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'iv_view'", ImageView.class);
    target.iv_view_file = Utils.findRequiredViewAsType(source, R.id.iv_view_file, "field 'iv_view_file'", ImageView.class);
    // The view is looked up as a plain View and cast separately because the same object is needed
    // for the typed field, for linCameraView and for the listener.
    View view = Utils.findRequiredView(source, R.id.lin_camera, "field 'lin_camera' and method 'lin_camera'");
    target.lin_camera = Utils.castView(view, R.id.lin_camera, "field 'lin_camera'", LinearLayout.class);
    linCameraView = view;
    // The debouncing listener ignores taps that follow one that was just handled, so rapid repeat
    // taps call lin_camera only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_camera();
      }
    });
    target.llRemoveBtns = Utils.findRequiredViewAsType(source, R.id.llRemoveBtns, "field 'llRemoveBtns'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.removeImage, "field 'removeImage' and method 'removeImage'");
    target.removeImage = Utils.castView(view, R.id.removeImage, "field 'removeImage'", TextView.class);
    removeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeFile, "field 'removeFile' and method 'removeFile'");
    target.removeFile = Utils.castView(view, R.id.removeFile, "field 'removeFile'", TextView.class);
    removeFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeFile();
      }
    });
    // The submit button goes through the same debouncing, so a quick double tap calls tv_submit
    // once.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.tvAddCommentImage = Utils.findRequiredViewAsType(source, R.id.tvAddCommentImage, "field 'tvAddCommentImage'", TextView.class);
    target.tvAddCommentFile = Utils.findRequiredViewAsType(source, R.id.tvAddCommentFile, "field 'tvAddCommentFile'", TextView.class);
    target.tvAddCommentTitle = Utils.findRequiredViewAsType(source, R.id.tvAddCommentTitle, "field 'tvAddCommentTitle'", TextView.class);
    target.tvAddCommentDesc = Utils.findRequiredViewAsType(source, R.id.tvAddCommentDesc, "field 'tvAddCommentDesc'", TextView.class);
    target.tvAddCommentParticipants = Utils.findRequiredViewAsType(source, R.id.tvAddCommentParticipants, "field 'tvAddCommentParticipants'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_file, "field 'lin_file' and method 'lin_file'");
    target.lin_file = Utils.castView(view, R.id.lin_file, "field 'lin_file'", LinearLayout.class);
    linFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_file();
      }
    });
    target.lin_addParticipent = Utils.findRequiredViewAsType(source, R.id.lin_addParticipent, "field 'lin_addParticipent'", LinearLayout.class);
    target.cardParticipant = Utils.findRequiredViewAsType(source, R.id.cardParticipant, "field 'cardParticipant'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDiscussionActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, fails here instead of nulling
    // fields on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before anything else, so this binding no longer holds the activity
    // even though the fields are reset afterwards through the local copy.
    this.target = null;

    target.toolBar = null;
    target.et_title = null;
    target.et_dis = null;
    target.spinner_group = null;
    target.iv_view = null;
    target.iv_view_file = null;
    target.lin_camera = null;
    target.llRemoveBtns = null;
    target.removeImage = null;
    target.removeFile = null;
    target.tv_submit = null;
    target.tvAddCommentImage = null;
    target.tvAddCommentFile = null;
    target.tvAddCommentTitle = null;
    target.tvAddCommentDesc = null;
    target.tvAddCommentParticipants = null;
    target.lin_file = null;
    target.lin_addParticipent = null;
    target.cardParticipant = null;

    // The anonymous listeners capture the activity. Removing them stops the views from keeping it
    // reachable after unbind.
    linCameraView.setOnClickListener(null);
    linCameraView = null;
    removeImageView.setOnClickListener(null);
    removeImageView = null;
    removeFileView.setOnClickListener(null);
    removeFileView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    linFileView.setOnClickListener(null);
    linFileView = null;
  }
}
