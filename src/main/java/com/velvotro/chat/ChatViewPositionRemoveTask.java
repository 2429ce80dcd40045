/*
 * Removes the chat at the given position from the activity's chat data and passes the changed data
 * back to the adapter. It reaches the activity through a chain of subscriber fields.
 */
package com.velvotro.chat;

public final class ChatViewPositionRemoveTask implements Runnable {
	public final ChatViewRowDeleteSubscriber callback;
	public final int position;

	@Override
	public final void run() {
		// position must be below the current list size or remove throws. Later items shift down by
		// one.
		callback.parent.grandparent.activity.chatRespData.getChat().remove(position);
		ChatViewActivity activity = callback.parent.grandparent.activity;
		activity.chatViewAdapter.UpdateData(activity.chatRespData);
	}

	public ChatViewPositionRemoveTask(ChatViewRowDeleteSubscriber callback, int position) {
		this.callback = callback;
		this.position = position;
	}
}
