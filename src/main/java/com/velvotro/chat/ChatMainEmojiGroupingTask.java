/*
 * Groups the response's emoji categories by their group value into EmojiHelper objects and stores
 * that list in Paper under the key emojiHelperList.
 */
package com.velvotro.chat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class ChatMainEmojiGroupingTask implements Runnable {
	public final EmojiResponse response;

	@Override
	public final void run() {
		String responseData = (new Gson()).toJson(response);
		List emojiHelpers = new ArrayList();
		Observable<EmojiResponse.EmojiCategory> categories = Observable.from(response.getEmojiCategory());
		// Groups come out in order of first appearance, so categories with groups A, B, A give two
		// helpers, A then B. The list is complete before the write below.
		categories.groupBy(EmojiResponse.EmojiCategory::getGroup).subscribe(new ChatMainEmojiGroupCollector(emojiHelpers));

		Paper.book().write("emojiHelperList", emojiHelpers);
	}

	public ChatMainEmojiGroupingTask(EmojiResponse response) {
		this.response = response;
	}
}
