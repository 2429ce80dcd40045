/*
 * Groups the emoji categories of a fetched EmojiResponse by their group value and stores the
 * EmojiHelper list in Paper under "emojiHelperList". It then asks the upload feed fragment to
 * build its emoji view.
 */
package com.velvotro.timeline;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

import java.util.ArrayList;

import rx.Observable;

public final class UploadFeedEmojiLoader implements Runnable {
    public final UploadFeedEmojiSubscriber callback;
    public final EmojiResponse response;

    public UploadFeedEmojiLoader(UploadFeedEmojiSubscriber callback, EmojiResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        new Gson().toJson(this.response);
        ArrayList list = new ArrayList<>();
        // Each distinct group value becomes one GroupedObservable, and EmojiGroupCollector adds
        // one list entry per group.
        Observable.from(this.response.getEmojiCategory()).groupBy(EmojiResponse.EmojiCategory::getGroup)
                .subscribe(new EmojiGroupCollector(list));
        Paper.book().write("emojiHelperList", list);
        this.callback.fragment.initEmojiView();
    }
}
