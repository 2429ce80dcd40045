/*
 * RxJava action called once for each group emitted by groupBy. It collects that group's
 * EmojiCategory items into a new list. It then appends an EmojiHelper, pairing the group key with
 * those items, to the shared list given to the constructor.
 */
package com.velvotro.fireChat;

import com.velvotro.helper.EmojiHelper;
import com.velvotro.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

public final class GroupEmojiCategoriesAction implements Action1 {
    public final List helperList;

    public GroupEmojiCategoriesAction(List list) {
        this.helperList = list;
    }

    @Override
    public final void call(Object obj) {
        List list = this.helperList;
        GroupedObservable groupedObservable = (GroupedObservable) obj;
        List arrayList = new ArrayList();
        // The list is used right after subscribe returns, so it holds the group's items only when
        // they are emitted synchronously, as they are for Observable.from without a scheduler.
        groupedObservable.subscribe((Action1<EmojiResponse.EmojiCategory>) arrayList::add);
        list.add(new EmojiHelper((String) groupedObservable.getKey(), arrayList));
    }
}
