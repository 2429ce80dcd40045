/*
 * Used as the subscriber of a groupBy over emoji categories. For each group it receives, it
 * appends one EmojiHelper, built from the group key and that group's categories, to a list the
 * caller owns.
 */
package com.velvotro.timeline;

import com.velvotro.helper.EmojiHelper;
import com.velvotro.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

public final class EmojiGroupCollector implements Action1 {
    /**
     * The caller's list is filled in place. It gets one entry per distinct group key, in the order
     * the groups first appear.
     */
    public final List emojiHelperList;

    public EmojiGroupCollector(List emojiHelperList) {
        this.emojiHelperList = emojiHelperList;
    }

    @Override
    public final void call(Object obj) {
        GroupedObservable group = (GroupedObservable) obj;
        // Collects the categories of one group into a single EmojiHelper entry
        List categories = new ArrayList<>();
        // Each category of this group is added to categories as the group emits it.
        group.subscribe((Action1<EmojiResponse.EmojiCategory>) categories::add);
        this.emojiHelperList.add(new EmojiHelper((String) group.getKey(), categories));
    }
}
