/*
 * Consumes each group that groupBy produces over the emoji categories. It gathers the group's
 * categories into a new list and adds one EmojiHelper, keyed by the group's name, to the shared
 * output list.
 */
package com.velvotro.chat;

import com.velvotro.helper.EmojiHelper;
import com.velvotro.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

public final class ChatViewGroupEmojiGroupCollector implements Action1 {
    public final List emojiHelperList;

    @Override
    public final void call(Object value) {
        GroupedObservable group = (GroupedObservable) value;
        List categories = new ArrayList();
        // Each category emitted into this group is appended to categories.
        group.subscribe((Action1<EmojiResponse.EmojiCategory>) categories::add);
        emojiHelperList.add(new EmojiHelper((String) group.getKey(), categories));
    }

    public ChatViewGroupEmojiGroupCollector(List emojiHelperList) {
        this.emojiHelperList = emojiHelperList;
    }
}
