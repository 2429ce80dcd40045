/*
 * Handles clicks in a news feed post's pop-up menu. The chosen entry is routed to the adaptor's
 * feed callback, together with the post and the list position captured at construction.
 */
package com.velvotro.timeline.adapter;

import com.velvotro.networkResponce.NewsFeedResponse;
import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

public final class NewsFeedMenuItemClickListener implements OnMenuItemClickListener<PowerMenuItem> {
  public NewsFeedMenuItemClickListener(NewsFeedAdaptorNew adaptor, NewsFeedResponse.Newsfeed newsfeed,
      int position) {
    this.adaptor = adaptor;
    this.newsfeed = newsfeed;
    this.position = position;
  }

  public final NewsFeedAdaptorNew adaptor;

  public final NewsFeedResponse.Newsfeed newsfeed;

  public final int position;

  // Entry 0 edits the feed, entry 1 deletes it; the menu is dismissed in every case.
  @Override
  public final void onItemClick(int index, PowerMenuItem item) {
    // Either callback is skipped when the adaptor has no feedInterface set, and any index other
    // than 0 or 1 triggers no callback.
    if (index == 0) {
      if (adaptor.feedInterface != null) {
        adaptor.feedInterface.clickEdit(newsfeed, position);
      }
    } else if (index == 1 && adaptor.feedInterface != null) {
      adaptor.feedInterface.delete(newsfeed, position);
    }
    AbstractPowerMenu powerMenu = adaptor.powerMenu;
    if (powerMenu != null) {
      powerMenu.dismiss();
    }
  }
}
