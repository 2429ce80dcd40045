/*
 * Receives the response to deleting one chat row, at position pos. Whatever the response holds,
 * onNext removes that row on the UI thread through the adapter's chatDelet. Errors are only
 * logged, and the row stays in place.
 */
package com.velvotro.chat;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

import rx.Subscriber;

public class ChatViewGroupRowDeleteSubscriber extends Subscriber {
    public final ChatViewGroupAdapterCallback parent;
    public final int pos;

    public ChatViewGroupRowDeleteSubscriber(ChatViewGroupAdapterCallback parent, int pos) {
        this.parent = parent;
        this.pos = pos;
    }

    public void onCompleted() {
    }

    public void onError(Throwable th) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onError: ");
        stringBuilder.append(th.getMessage());
        Tools.log("retrofitCall", stringBuilder.toString());
    }

    public void onNext(Object obj) {
        CommonResponse commonResponce = (CommonResponse) obj;
        onNext();
    }

    /**
     * Reads the activity through the callback chain each time it runs, so the adapter used is the
     * activity's current chatViewAdapter.
     */
    public void onNext() {
        ChatViewGroupActivity activity = this.parent.callback.activity;
        activity.runOnUiThread(() -> activity.chatViewAdapter.chatDelet(this.pos));
    }
}
