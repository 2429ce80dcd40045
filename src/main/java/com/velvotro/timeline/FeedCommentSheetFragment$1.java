package com.velvotro.timeline;

import com.velvotro.networkResponce.EmojiResponse;

import java.util.List;

import io.paperdb.Paper;
import rx.Subscriber;

/**
 * The emoji call's subscriber, moved out of FeedCommentSheetFragment under the name its split-out
 * FeedCommentSheetFragment1EmojiLoader uses; its own code runs: only a "Done" answer fills the cache.
 */
public class FeedCommentSheetFragment$1 extends Subscriber {
    public final FeedCommentSheetFragment this$0;

    public FeedCommentSheetFragment$1(FeedCommentSheetFragment host) {
        this.this$0 = host;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        this$0.requireActivity().runOnUiThread(() -> {

        });
    }

    @Override
    public void onNext(Object Object) {
        EmojiResponse emojiResponse = (EmojiResponse) Object;
        this$0.requireActivity().runOnUiThread(() -> {

            // Only a "Done" message, compared without regard to case, fills the
            // cache.
            if (emojiResponse.getMessage().equalsIgnoreCase("Done")) {
                List helprList = emojiResponse.getEmojiHelperList();
                if (helprList != null) {
                    Paper.book().write("emojiHelperList", helprList);
                    this$0.initEmojiView();
                }
            }

        });
    }
}
