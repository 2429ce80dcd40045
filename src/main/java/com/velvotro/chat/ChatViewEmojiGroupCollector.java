/*
 * Used as the subscriber of an RxJava groupBy, it is called once per category group. It collects
 * that group's categories into a new list and appends an EmojiHelper made from the group key and
 * that list to the shared list.
 */
package com.velvotro.chat;

import com.velvotro.helper.EmojiHelper;
import com.velvotro.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

public final class ChatViewEmojiGroupCollector implements Action1 {
	public final List emojiHelpers;

	@Override
	public final void call(Object group) {
		GroupedObservable groupedEmojis = (GroupedObservable) group;
		List emoji = new ArrayList();
		// The group must emit synchronously, as Observable.from does, so the list is filled before
		// the helper below is created.
		groupedEmojis.subscribe(new Action1<EmojiResponse.EmojiCategory>() {
			public void call(EmojiResponse.EmojiCategory emojiCategory) {
				emoji.add(emojiCategory);
			}
		});
		emojiHelpers.add(new EmojiHelper((String) groupedEmojis.getKey(), emoji));
	}

	public ChatViewEmojiGroupCollector(List emojiHelpers) {
		this.emojiHelpers = emojiHelpers;
	}
}
