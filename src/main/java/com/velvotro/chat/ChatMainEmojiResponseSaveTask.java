/*
 * Stores the whole emoji response in Paper under the EmojiResponse class name, so it can be read
 * back with that same key.
 */
package com.velvotro.chat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

public final class ChatMainEmojiResponseSaveTask implements Runnable {
	public final EmojiResponse response;

	@Override
	public final void run() {
		String emojiJson = (new Gson()).toJson(response);
		Paper.book().write(EmojiResponse.class.getName(), response);
	}

	public ChatMainEmojiResponseSaveTask(EmojiResponse response) {
		this.response = response;
	}
}
