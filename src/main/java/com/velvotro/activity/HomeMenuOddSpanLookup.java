package com.velvotro.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velvotro.networkResponce.HomeMenuResponse;

/**
 * The menu grid's spans for an odd count that is no multiple of 3 (the lookup
 * DashBoardHomeMenuRunnable sets): the last item fills its row.
 */
public final class HomeMenuOddSpanLookup extends GridLayoutManager.SpanSizeLookup {
    final HomeMenuSubscriber subscriber;
    final HomeMenuResponse homeMenuResponse;

    public HomeMenuOddSpanLookup(HomeMenuSubscriber subscriber, HomeMenuResponse homeMenuResponse) {
        this.subscriber = subscriber;
        this.homeMenuResponse = homeMenuResponse;
    }

    @Override
    public int getSpanSize(int position) {
        return position == homeMenuResponse.getAppmenu().size() - 1 ? ((homeMenuResponse.getAppmenu().size() - 1) % 3 == 0 ? 3 : ((homeMenuResponse.getAppmenu().size() - 1) % 2 == 0 ? 2 : 1)) : 1;
    }
}
