/*
 * Binds the seven views of HosieInfoPageActivity by id and releases them again. The one-argument
 * constructor uses the activity window's decor view as the root, so the layout must already be set
 * when it runs. The two-argument constructor looks up each view, casts it and stores it on the
 * activity's fields. unbind nulls those fields and the stored target, and throws if it is called a
 * second time.
 */
package com.velvotro.housie;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class HosieInfoPageActivity_ViewBinding implements Unbinder {
  private HosieInfoPageActivity target;

  @UiThread
  public HosieInfoPageActivity_ViewBinding(HosieInfoPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HosieInfoPageActivity_ViewBinding(HosieInfoPageActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another class; the
    // quoted text names the field in that error.
    target.lyt_loading = Utils.findRequiredViewAsType(source, R.id.lyt_loading, "field 'lyt_loading'", LinearLayout.class);
    target.lyt_no_data = Utils.findRequiredViewAsType(source, R.id.lyt_no_data, "field 'lyt_no_data'", LinearLayout.class);
    target.recy_game = Utils.findRequiredViewAsType(source, R.id.recy_game, "field 'recy_game'", RecyclerView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.tvNoGameAvailable = Utils.findRequiredViewAsType(source, R.id.tvNoGameAvailable, "field 'tvNoGameAvailable'", TextView.class);
    target.Buttonhistory2 = Utils.findRequiredViewAsType(source, R.id.Buttonhistory2, "field 'Buttonhistory2'", Button.class);
    target.lin_game_data = Utils.findRequiredViewAsType(source, R.id.lin_game_data, "field 'lin_game_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HosieInfoPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind fail at the check above
    // instead of repeating the work.
    this.target = null;

    target.lyt_loading = null;
    target.lyt_no_data = null;
    target.recy_game = null;
    target.tvLoading = null;
    target.tvNoGameAvailable = null;
    target.Buttonhistory2 = null;
    target.lin_game_data = null;
  }
}
