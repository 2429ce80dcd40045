package com.velvotro.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velvotro.networkResponce.HomeMenuResponse;

/**
 * The menu grid's spans for an odd count that is no multiple of 3 (javac's name for the lookup
 * DashBoardHomeMenuRunnable sets): the last item fills its row.
 */
public final class DashBoardActivity$23$2 extends GridLayoutManager.SpanSizeLookup {
    final DashBoardActivity$23 this$1;
    final HomeMenuResponse val$homeMenuResponse;

    public DashBoardActivity$23$2(DashBoardActivity$23 this$1, HomeMenuResponse homeMenuResponse) {
        this.this$1 = this$1;
        this.val$homeMenuResponse = homeMenuResponse;
    }

    @Override
    public int getSpanSize(int position) {
        return position == val$homeMenuResponse.getAppmenu().size() - 1 ? ((val$homeMenuResponse.getAppmenu().size() - 1) % 3 == 0 ? 3 : ((val$homeMenuResponse.getAppmenu().size() - 1) % 2 == 0 ? 2 : 1)) : 1;
    }
}
