package com.velvotro.chat;

import android.view.View;

public final class _$$Lambda$NewMessageListActivity$c9MxkNz89Y7eSf_pK5skygqEyeQ implements View.OnClickListener {
    public final NewMessageListActivity activity;

    public _$$Lambda$NewMessageListActivity$c9MxkNz89Y7eSf_pK5skygqEyeQ(NewMessageListActivity newMessageListActivity) {
        this.activity = newMessageListActivity;
    }

    /**
     * Any click on the attached view closes NewMessageListActivity.
     */
    public final void onClick(View view) {
        this.activity.finish();
    }
}
