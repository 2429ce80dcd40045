/*
 * Groups the emoji categories of a fetched EmojiResponse by their group value and stores the
 * resulting EmojiHelper list in Paper under "emojiHelperList". It then asks the comment sheet
 * fragment to build its emoji view.
 */
package com.velvotro.timeline;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

import java.util.ArrayList;

import rx.Observable;

public final class CommentSheetEmojiLoader implements Runnable {
    public final CommentSheetEmojiSubscriber callback;
    public final EmojiResponse response;

    public CommentSheetEmojiLoader(CommentSheetEmojiSubscriber callback, EmojiResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        new Gson().toJson(this.response);
        ArrayList list = new ArrayList<>();
        // groupBy emits one GroupedObservable per distinct group value. EmojiGroupCollector turns
        // each one into a single entry of list.
        Observable.from(this.response.getEmojiCategory()).groupBy(EmojiResponse.EmojiCategory::getGroup)
                .subscribe(new EmojiGroupCollector(list));
        Paper.book().write("emojiHelperList", list);
        this.callback.fragment.initEmojiView();
    }
}
