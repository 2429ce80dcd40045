/*
 * RxJava action that turns each grouped stream of emoji categories into an EmojiHelper, keyed by
 * the group's key, and appends it to the list passed in.
 */
package com.velvotro.fireChat;

import com.velvotro.helper.EmojiHelper;
import com.velvotro.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

public final class FireChatEmojiGroupAction implements Action1 {
    public final List list;

    @Override
    public final void call(Object value) {
        GroupedObservable group = (GroupedObservable) value;
        List helperList = this.list;
        ArrayList categories = new ArrayList();
        // Subscribing drains this group's items into the local list; the helper only holds them
        // all if the group emits synchronously.
        group.subscribe(new Action1<EmojiResponse.EmojiCategory>() {
            public final void call(EmojiResponse.EmojiCategory item) {
                categories.add(item);
            }
        });
        // The key is cast to String, so groups must be keyed by strings.
        helperList.add(new EmojiHelper((String) group.getKey(), categories));
    }

    public FireChatEmojiGroupAction(List list) {
        this.list = list;
    }
}
