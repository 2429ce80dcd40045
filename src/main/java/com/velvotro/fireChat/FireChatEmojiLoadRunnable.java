/*
 * Runnable that turns a downloaded emoji response into EmojiHelper groups, one per category group,
 * and stores them in Paper under "emojiHelperList". It then asks the owner's activity to build its
 * emoji view.
 */
package com.velvotro.fireChat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

import java.util.ArrayList;

import rx.Observable;

public final class FireChatEmojiLoadRunnable implements Runnable {
    public final FireChatEmojiSubscriber owner;
    public final EmojiResponse response;

    @Override
    public final void run() {
        EmojiResponse emojiResponse = this.response;
        new Gson().toJson(emojiResponse);
        ArrayList helperList = new ArrayList<>();
        // Group the emojis by category and cache the result
        Observable.from(emojiResponse.getEmojiCategory()).groupBy(EmojiResponse.EmojiCategory::getGroup).subscribe(new FireChatEmojiGroupAction(helperList));
        // The write follows the grouping, and initEmojiView follows the write, so the stored list
        // is complete when the view is built.
        Paper.book().write("emojiHelperList", helperList);
        owner.activity.initEmojiView();
    }

    public FireChatEmojiLoadRunnable(FireChatEmojiSubscriber owner, EmojiResponse response) {
        this.owner = owner;
        this.response = response;
    }
}
