/*
 * Receives each group emitted by an RxJava groupBy and turns it into one EmojiHelper, which pairs
 * the group's key with a list of its categories and is appended to the list given at construction.
 */
package com.velvotro.NewProfile.teamMemberUser;

import com.velvotro.helper.EmojiHelper;
import com.velvotro.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

public final class EmojiGroupAction implements Action1 {
    public final List helperList;

    @Override
    public final void call(Object obj) {
        GroupedObservable groupedObservable = (GroupedObservable) obj;
        ArrayList arrayList = new ArrayList();
        // Each category the group emits is cast and added to arrayList.
        groupedObservable.subscribe((Action1<? super EmojiResponse.EmojiCategory>) new Action1() {
            public final void call(Object obj) {
                arrayList.add((EmojiResponse.EmojiCategory) obj);
            }
        });
        // One helper is added per distinct group key, in the order groupBy first meets each key.
        helperList.add(new EmojiHelper((String) groupedObservable.getKey(), arrayList));
    }

    public EmojiGroupAction(List list) {
        this.helperList = list;
    }
}
