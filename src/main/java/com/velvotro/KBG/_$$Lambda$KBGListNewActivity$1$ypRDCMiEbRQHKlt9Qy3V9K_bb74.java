package com.velvotro.KBG;

/**
 * Tapping a game centres the picker on that position. The texts and holder passed in are not used.
 */
public final class _$$Lambda$KBGListNewActivity$1$ypRDCMiEbRQHKlt9Qy3V9K_bb74 implements GameListAdpter.WingSelectInterface {
    public final KBGListNewActivity$1 f$0;

    public _$$Lambda$KBGListNewActivity$1$ypRDCMiEbRQHKlt9Qy3V9K_bb74(KBGListNewActivity$1 subscriber) {
        this.f$0 = subscriber;
    }

    @Override
    public final void click(String firstText, String secondText, int position, GameListAdpter.ViewHolder holder) {
        this.f$0.this$0.wingPicker.scrollToPosition(position);
    }
}
