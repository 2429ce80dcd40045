/*
 * Groups the emoji categories by their group value into EmojiHelper objects, writes the list to
 * Paper under emojiHelperList, then has the chat view activity build its emoji view.
 */
package com.velvotro.chat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class ChatViewEmojiGroupingTask implements Runnable {
	public final ChatViewEmojiSubscriber subscriber;
	public final EmojiResponse emojiResponse;

	@Override
	public final void run() {
		String responseData = (new Gson()).toJson(emojiResponse);
		List emojiHelpers = new ArrayList();

		Observable<EmojiResponse.EmojiCategory> categories = Observable.from(emojiResponse.getEmojiCategory());
		categories.groupBy(EmojiResponse.EmojiCategory::getGroup).subscribe(new ChatViewEmojiGroupCollector(emojiHelpers));
		// Observable.from emits during subscribe, so every group is already in the list. Both this
		// write and the initEmojiView call after it see the full set.
		Paper.book().write("emojiHelperList", emojiHelpers);
		subscriber.activity.initEmojiView();
	}

	public ChatViewEmojiGroupingTask(ChatViewEmojiSubscriber subscriber, EmojiResponse emojiResponse) {
		this.subscriber = subscriber;
		this.emojiResponse = emojiResponse;
	}
}
