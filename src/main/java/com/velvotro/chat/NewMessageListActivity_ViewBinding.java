/*
 * Binds NewMessageListActivity's fields to views found in the given source view. unbind then
 * clears those fields so the activity no longer holds its views. The constructor has to run before
 * unbind, and unbind may be called only once per binding.
 */
package com.velvotro.chat;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

/**
 * The view bindings of NewMessageListActivity: finds its views by id and wires its click handlers.
 */
public class NewMessageListActivity_ViewBinding implements Unbinder {
  private NewMessageListActivity target;


  public NewMessageListActivity_ViewBinding(final NewMessageListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, using the quoted field
    // name in the error, so a layout change fails at binding time.
    target.recyclermember = Utils.findRequiredViewAsType(source, R.id.recyclermember, "field 'recyclermember'", RecyclerView.class);
    target.bt_clear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'bt_clear'", ImageButton.class);
    target.bt_back = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'bt_back'", ImageButton.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewMessageListActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to views from the destroyed layout.
    target.recyclermember = null;
    target.bt_clear = null;
    target.bt_back = null;
    target.tv_no_data = null;
    target.et_search = null;
    target.progress_bar = null;
  }
}
