/*
 * Handles each group that groupBy emits by collecting all of its categories and appending one
 * EmojiHelper with the group's key and that list to a shared list.
 */
package com.velvotro.discussion;

import com.velvotro.helper.EmojiHelper;
import com.velvotro.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

public final class AddCommentFragmentGroupAction implements Action1 {
    public final List groups;

    public AddCommentFragmentGroupAction(List list) {
        this.groups = list;
    }

    @Override
    public final void call(Object obj) {
        GroupedObservable<String, EmojiResponse.EmojiCategory> group =
                (GroupedObservable<String, EmojiResponse.EmojiCategory>) obj;
        List<EmojiResponse.EmojiCategory> categories = new ArrayList<>();
        // With a synchronous source, this subscription fills the list before the next line reads
        // it.
        group.subscribe(categories::add);
        // Groups arrive in the order their key first appears, so helpers keep that order.
        groups.add(new EmojiHelper(group.getKey(), categories));
    }
}
