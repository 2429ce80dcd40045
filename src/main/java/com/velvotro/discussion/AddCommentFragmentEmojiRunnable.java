/*
 * Turns a downloaded emoji response into one EmojiHelper per category group. It stores that list
 * in the Paper cache under "emojiHelperList" and then asks the comment fragment to build its emoji
 * view.
 */
package com.velvotro.discussion;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

import java.util.ArrayList;

import rx.Observable;

public final class AddCommentFragmentEmojiRunnable implements Runnable {
    public final AddCommentFragment.EmojiSubscriber fragment;
    public final EmojiResponse response;

    public AddCommentFragmentEmojiRunnable(AddCommentFragment.EmojiSubscriber subscriber, EmojiResponse emojiResponse) {
        this.fragment = subscriber;
        this.response = emojiResponse;
    }

    @Override
    public final void run() {
        new Gson().toJson(response);
        ArrayList list = new ArrayList<>();
        // Group the emoji categories by their group name and cache the result
        Observable.from(response.getEmojiCategory()).groupBy(EmojiResponse.EmojiCategory::getGroup)
                .subscribe(new AddCommentFragmentGroupAction(list));
        // No scheduler is used above, so grouping runs synchronously and the list is complete
        // before it is written.
        Paper.book().write("emojiHelperList", list);
        // Runs last, once the cache holds the new list.
        fragment.fragment.initEmojiView();
    }
}
