/*
 * Builds the grouped emoji data and caches it. The response's categories are grouped by their
 * group name into EmojiHelper entries. The list is written with Paper under the key
 * "emojiHelperList", and only then does the activity's initEmojiView run. The activity is reached
 * through the EmojiSubscriber.
 */
package com.velvotro.fireChat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

import java.util.ArrayList;

import rx.Observable;

public final class SaveEmojiListRunnable implements Runnable {
    public final FireChatGroupViewActivity.EmojiSubscriber subscriber;
    public final EmojiResponse emojiResponse;

    public SaveEmojiListRunnable(FireChatGroupViewActivity.EmojiSubscriber emojiSubscriber, EmojiResponse emojiResponse) {
        this.subscriber = emojiSubscriber;
        this.emojiResponse = emojiResponse;
    }

    @Override
    public final void run() {
        new Gson().toJson(this.emojiResponse);
        ArrayList arrayList = new ArrayList();
        // Group the emoji categories by their group and cache the result
        Observable.from(this.emojiResponse.getEmojiCategory()).groupBy(EmojiResponse.EmojiCategory::getGroup).subscribe(new GroupEmojiCategoriesAction(arrayList));
        // Observable.from emits synchronously here, so arrayList is fully populated before it is
        // written.
        Paper.book().write("emojiHelperList", arrayList);
        this.subscriber.activity.initEmojiView();
    }
}
