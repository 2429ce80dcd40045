package com.velvotro.chat;

public final class ChatViewPositionRemoveTask implements Runnable {
	public final ChatViewActivity$4$2$1 host;
	public final int position;

	@Override
	public final void run() {
		ChatViewActivity$4$2$1 callback = host;
		int index = position;
		// An out-of-range position makes remove throw; after removal the adapter is given the
		// shortened data.
		callback.parent.grandparent.activity.chatRespData.getChat().remove(index);
		ChatViewActivity activity = callback.parent.grandparent.activity;
		activity.chatViewAdapter.UpdateData(activity.chatRespData);
	}

	public ChatViewPositionRemoveTask(ChatViewActivity$4$2$1 host, int position) {
		this.host = host;
		this.position = position;
	}
}
