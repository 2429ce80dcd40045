/*
 * Groups a response's emoji categories by their group name and stores the resulting EmojiHelper
 * list in Paper under "emojiHelperList". It then has the activity build its emoji view. Groups
 * appear in the order in which each group name first occurs in the response, because groupBy emits
 * a group when its first item arrives.
 */
package com.velvotro.chat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class ChatViewGroupEmojiGroupingTask implements Runnable {
    public final ChatViewGroupEmojiSubscriber subscriber;
    public final EmojiResponse emojiResponse;

    @Override
    public final void run() {
        new Gson().toJson(emojiResponse);
        List arrayList = new ArrayList();
        Observable.from(emojiResponse.getEmojiCategory()).groupBy(EmojiResponse.EmojiCategory::getGroup).subscribe(new ChatViewGroupEmojiGroupCollector(arrayList));
        Paper.book().write("emojiHelperList", arrayList);
        subscriber.activity.initEmojiView();
    }

    public ChatViewGroupEmojiGroupingTask(ChatViewGroupEmojiSubscriber subscriber, EmojiResponse emojiResponse) {
        this.subscriber = subscriber;
        this.emojiResponse = emojiResponse;
    }
}
