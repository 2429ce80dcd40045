/*
 * Groups the categories of an emoji response by their group value into EmojiHelper entries. It
 * stores that list with Paper under the key "emojiHelperList", then calls initEmojiView on the
 * subscriber's fragment.
 */
package com.velvotro.NewProfile.teamMemberUser;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

import java.util.ArrayList;

import rx.Observable;

public final class SaveEmojiListRunnable implements Runnable {
    public final AddAboutFragment.EmojiListSubscriber subscriber;
    public final EmojiResponse emojiResponse;

    @Override
    public final void run() {
        new Gson().toJson(emojiResponse);
        final ArrayList arrayList = new ArrayList();
        // Observable.from over an in-memory list with no scheduler runs synchronously, so the
        // grouping has run by the time the write on the next line executes.
        Observable.from(emojiResponse.getEmojiCategory()).groupBy(EmojiResponse.EmojiCategory::getGroup).subscribe(new EmojiGroupAction(arrayList));
        Paper.book().write("emojiHelperList", arrayList);
        subscriber.fragment.initEmojiView();
    }

    public SaveEmojiListRunnable(AddAboutFragment.EmojiListSubscriber subscriber, EmojiResponse response) {
        this.subscriber = subscriber;
        this.emojiResponse = response;
    }
}
