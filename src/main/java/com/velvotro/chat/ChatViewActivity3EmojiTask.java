package com.velvotro.chat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class ChatViewActivity3EmojiTask implements Runnable {
	public final ChatViewActivity$3 host;
	public final EmojiResponse emojiResponse;

	@Override
	public final void run() {
		ChatViewActivity$3 subscriber = host;
		EmojiResponse emojiResponse = this.emojiResponse;
		String responseData = (new Gson()).toJson(emojiResponse);
		List emojiHelpers = new ArrayList();

		Observable<EmojiResponse.EmojiCategory> categories = Observable.from(emojiResponse.getEmojiCategory());
		categories.groupBy(EmojiResponse.EmojiCategory::getGroup).subscribe(new ChatViewEmojiGroupCollector(emojiHelpers));
		// Same key that ChatMainEmojiGroupingTask writes, so whichever runs last replaces the
		// stored list.
		Paper.book().write("emojiHelperList", emojiHelpers);
		// Called only after the grouped list has been stored.
		subscriber.activity.initEmojiView();
	}

	public ChatViewActivity3EmojiTask(ChatViewActivity$3 host, EmojiResponse emojiResponse) {
		this.host = host;
		this.emojiResponse = emojiResponse;
	}
}
