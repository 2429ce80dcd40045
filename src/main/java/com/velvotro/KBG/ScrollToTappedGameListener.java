/*
 * On a tap in the game list, scrolls the activity's wingPicker to the tapped position; the other
 * click arguments are not read.
 */
package com.velvotro.KBG;

public final class ScrollToTappedGameListener implements GameListAdpter.WingSelectInterface {
    public final GameListSubscriber subscriber;

    public ScrollToTappedGameListener(GameListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void click(String firstText, String secondText, int position, GameListAdpter.ViewHolder holder) {
        this.subscriber.activity.wingPicker.scrollToPosition(position);
    }
}
