package com.velvotro.chat.messageSwipe;

/**
 * Told which message row was swiped to be quoted in a reply.
 */
public interface SwipeControllerActions {
    void showReplyUI(int position);
}
