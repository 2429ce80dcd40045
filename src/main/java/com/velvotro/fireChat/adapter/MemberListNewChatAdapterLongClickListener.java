/*
 * Long-press handler that forwards its stored item position and the pressed view to the adapter's
 * onLongClickItem.
 */
package com.velvotro.fireChat.adapter;

import android.view.View;

final class MemberListNewChatAdapterLongClickListener
implements View.OnLongClickListener {
    private final MemberListNewChatAdapter adapter;
    private final int position;

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onLongClickItem(this.position, view);
        // Returning false reports the long press as not consumed, so the view's regular click can
        // still fire on release.
        return false;
    }

    MemberListNewChatAdapterLongClickListener(MemberListNewChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
