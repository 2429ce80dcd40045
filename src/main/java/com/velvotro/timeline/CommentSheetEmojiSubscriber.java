/*
 * Receives the emoji list for FeedCommentSheetFragment and, on a "Done" message, writes it to the
 * Paper book under "emojiHelperList" and asks the fragment to rebuild its emoji view. Both
 * callbacks return early when the fragment has no activity. onError posts an empty runnable, so
 * failures change nothing on screen.
 */
package com.velvotro.timeline;

import android.app.Activity;

import com.velvotro.networkResponce.EmojiResponse;

import java.util.List;

import io.paperdb.Paper;
import rx.Subscriber;

/**
 * The emoji call's subscriber, moved out of FeedCommentSheetFragment; its split-out
 * CommentSheetEmojiLoader takes it; its own code runs: only a "Done" answer fills the cache.
 */
public class CommentSheetEmojiSubscriber extends Subscriber {
    public final FeedCommentSheetFragment fragment;

    public CommentSheetEmojiSubscriber(FeedCommentSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {

        });
    }

    @Override
    public void onNext(Object Object) {
        // The subscriber is raw-typed, so each item arrives as Object and is cast; an item of any
        // other type throws ClassCastException.
        EmojiResponse emojiResponse = (EmojiResponse) Object;
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {

            // The message is compared case-insensitively, so "done" also passes.
            if (emojiResponse.getMessage().equalsIgnoreCase("Done")) {
                List helprList = emojiResponse.getEmojiHelperList();
                if (helprList != null) {
                    // The write happens before initEmojiView is called; a null list skips both the
                    // write and the view refresh.
                    Paper.book().write("emojiHelperList", helprList);
                    fragment.initEmojiView();
                }
            }

        });
    }
}
