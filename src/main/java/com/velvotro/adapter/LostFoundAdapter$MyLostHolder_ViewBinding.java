/*
 * Wires the five views of one lost-and-found row into a LostFoundAdapter.MyLostHolder and can
 * later detach them. ButterKnife.bind in the holder's constructor builds this class: the
 * constructor fills the holder's public fields from the row view, and unbind nulls them again.
 */
package com.velvotro.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.velvotro.R;

public class LostFoundAdapter$MyLostHolder_ViewBinding implements Unbinder {
  private LostFoundAdapter.MyLostHolder target;

  @UiThread
  public LostFoundAdapter$MyLostHolder_ViewBinding(LostFoundAdapter.MyLostHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row layout with the given view type; the quoted
    // field name only labels the error ButterKnife raises otherwise.
    target.iv_img_ob = Utils.findRequiredViewAsType(source, R.id.lost_found_iv_img_ob, "field 'iv_img_ob'", PorterShapeImageView.class);
    target.relativeBG = Utils.findRequiredViewAsType(source, R.id.lost_found_relativeBG, "field 'relativeBG'", RelativeLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.lost_found_tv_type, "field 'tv_type'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.lost_found_tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.lost_found_tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LostFoundAdapter.MyLostHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img_ob = null;
    target.relativeBG = null;
    target.tv_type = null;
    target.tv_title = null;
    target.tv_date = null;
  }
}
