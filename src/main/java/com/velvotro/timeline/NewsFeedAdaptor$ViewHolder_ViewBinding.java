/*
 * Binds one feed row: the constructor looks up each child view of the row's root by resource id
 * and stores it in the matching public field of NewsFeedAdaptor.ViewHolder, and unbind clears
 * those fields again. ButterKnife.bind in the holder's constructor finds this class by its name,
 * which is the nested holder's binary name followed by _ViewBinding. Calls must come in a fixed
 * order: the constructor once, then unbind at most once, because a second unbind throws
 * IllegalStateException.
 */
package com.velvotro.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.feedvideoplayer.JCVideoPlayerStandard;
import com.velvotro.utils.HeightWrappingViewPager;
import com.velvotro.utils.SeeMoreTextView;

public class NewsFeedAdaptor$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private NewsFeedAdaptor.ViewHolder target;

  /**
   * Must run on the main thread. Every lookup searches only under source, the inflated row. If an
   * id is missing or its view is not of the requested class, the lookup fails, and the quoted
   * field description names the culprit in the error message.
   */
  @UiThread
  public NewsFeedAdaptor$ViewHolder_ViewBinding(NewsFeedAdaptor.ViewHolder target, View source) {
    this.target = target;

    target.tv_post_time = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tv_post_time'", TextView.class);
    target.TvIn = Utils.findRequiredViewAsType(source, R.id.TvIn, "field 'TvIn'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_liks_count = Utils.findRequiredViewAsType(source, R.id.tv_liks_count, "field 'tv_liks_count'", TextView.class);
    target.tv_msg_contain = Utils.findRequiredViewAsType(source, R.id.tv_msg_contain, "field 'tv_msg_contain'", SeeMoreTextView.class);
    target.tv_block_name = Utils.findRequiredViewAsType(source, R.id.tv_block_name, "field 'tv_block_name'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tvTotalLikes = Utils.findRequiredViewAsType(source, R.id.tvTotalLikes, "field 'tvTotalLikes'", TextView.class);
    target.cir_profile = Utils.findRequiredViewAsType(source, R.id.cir_profile, "field 'cir_profile'", CircularImageView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    target.linLayTotal = Utils.findRequiredViewAsType(source, R.id.linLayTotal, "field 'linLayTotal'", LinearLayout.class);
    target.pro1 = Utils.findRequiredViewAsType(source, R.id.pro1, "field 'pro1'", CircularImageView.class);
    target.pro2 = Utils.findRequiredViewAsType(source, R.id.pro2, "field 'pro2'", CircularImageView.class);
    target.pro3 = Utils.findRequiredViewAsType(source, R.id.pro3, "field 'pro3'", CircularImageView.class);
    target.lin_sub_cantain = Utils.findRequiredViewAsType(source, R.id.lin_sub_cantain, "field 'lin_sub_cantain'", LinearLayout.class);
    target.linLayImageLayout = Utils.findRequiredViewAsType(source, R.id.linLayImageLayout, "field 'linLayImageLayout'", LinearLayout.class);
    target.relVideoView = Utils.findRequiredViewAsType(source, R.id.relVideoView, "field 'relVideoView'", RelativeLayout.class);
    // The field name and the layout id differ here: jc_video is found under R.id.video_view, so
    // renaming that id means changing this line and the @BindView on the holder field.
    target.jc_video = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'jc_video'", JCVideoPlayerStandard.class);
    target.imgVideoThumb = Utils.findRequiredViewAsType(source, R.id.imgVideoThumb, "field 'imgVideoThumb'", ImageView.class);
    target.iv_mute = Utils.findRequiredViewAsType(source, R.id.iv_mute, "field 'iv_mute'", ImageView.class);
    target.lin_like = Utils.findRequiredViewAsType(source, R.id.lin_like, "field 'lin_like'", LinearLayout.class);
    target.iv_full = Utils.findRequiredViewAsType(source, R.id.iv_full, "field 'iv_full'", ImageView.class);
    // The layout must declare a HeightWrappingViewPager at this id. A plain ViewPager there would
    // fail the type check.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HeightWrappingViewPager.class);
    target.sliderCount = Utils.findRequiredViewAsType(source, R.id.sliderCount, "field 'sliderCount'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.iv_post_save = Utils.findRequiredViewAsType(source, R.id.iv_post_save, "field 'iv_post_save'", ImageView.class);
    target.tv_post_save = Utils.findRequiredViewAsType(source, R.id.tv_post_save, "field 'tv_post_save'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.lin_comment_post = Utils.findRequiredViewAsType(source, R.id.lin_comment_post, "field 'lin_comment_post'", LinearLayout.class);
    target.lin_save_post = Utils.findRequiredViewAsType(source, R.id.lin_save_post, "field 'lin_save_post'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields, one for one, that the constructor assigned. A field added to the
    // constructor has to be cleared here as well, or the holder keeps a reference to that view
    // after unbinding.
    target.tv_post_time = null;
    target.TvIn = null;
    target.tv_comment_count = null;
    target.tv_liks_count = null;
    target.tv_msg_contain = null;
    target.tv_block_name = null;
    target.tv_user_name = null;
    target.tvTotalLikes = null;
    target.cir_profile = null;
    target.iv_like = null;
    target.iv_msg = null;
    target.linLayTotal = null;
    target.pro1 = null;
    target.pro2 = null;
    target.pro3 = null;
    target.lin_sub_cantain = null;
    target.linLayImageLayout = null;
    target.relVideoView = null;
    target.jc_video = null;
    target.imgVideoThumb = null;
    target.iv_mute = null;
    target.lin_like = null;
    target.iv_full = null;
    target.viewPager = null;
    target.sliderCount = null;
    target.tab_layout = null;
    target.iv_play = null;
    target.iv_post_save = null;
    target.tv_post_save = null;
    target.iv_more = null;
    target.lin_comment_post = null;
    target.lin_save_post = null;
  }
}
