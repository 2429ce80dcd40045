/*
 * Lets a chat row be swiped right but never dragged. Once a swipe completes, the row is redrawn in
 * place and its adapter position is passed to SwipeControllerActions.showReplyUI.
 */
package com.velvotro.chat.messageSwipe;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swiping a message row to the right quotes it in the reply box; the row springs back in place.
 */
public class MessageSwipeController extends ItemTouchHelper.SimpleCallback {
    private final Context context;
    private final SwipeControllerActions swipeControllerActions;

    public MessageSwipeController(Context context, SwipeControllerActions swipeControllerActions) {
        // Zero drag flags disable reordering; RIGHT is the only accepted swipe direction.
        super(0, ItemTouchHelper.RIGHT);
        this.context = context;
        this.swipeControllerActions = swipeControllerActions;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        RecyclerView.Adapter<?> adapter = viewHolder.getBindingAdapter();
        // getBindingAdapter returns null once the holder is no longer bound, and the refresh is
        // then skipped.
        if (adapter != null) {
            // Rebinding the item puts the swiped row back; without this it would stay swiped out
            // of view.
            adapter.notifyItemChanged(position);
        }
        swipeControllerActions.showReplyUI(position);
    }
}
