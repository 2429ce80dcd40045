package com.velvotro.chat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class _$$Lambda$ChatViewGroupActivity$8$AdoHmc1l_AMvvwTiao60erUOm08 implements Runnable {
    public final ChatViewGroupActivity$8 subscriber;
    public final EmojiResponse response;

    @Override
    public final void run() {
        ChatViewGroupActivity$8 subscriber = this.subscriber;
        EmojiResponse emojiResponse = this.response;
        new Gson().toJson(emojiResponse);
        List arrayList = new ArrayList();
        // Groups categories by group key in first-seen order. Both the source and the grouping run
        // synchronously, so arrayList is complete before the write.
        Observable.from(emojiResponse.getEmojiCategory()).groupBy(EmojiResponse.EmojiCategory::getGroup).subscribe(new _$$Lambda$ChatViewGroupActivity$8$KnasC1xYGZ8yg3mKv1jfTJqeAUw(arrayList));
        // Caches the grouped list under "emojiHelperList". initEmojiView must come after the
        // write.
        Paper.book().write("emojiHelperList", arrayList);
        subscriber.activity.initEmojiView();
    }

    public _$$Lambda$ChatViewGroupActivity$8$AdoHmc1l_AMvvwTiao60erUOm08(ChatViewGroupActivity$8 subscriber, EmojiResponse emojiResponse) {
        this.subscriber = subscriber;
        response = emojiResponse;
    }
}
