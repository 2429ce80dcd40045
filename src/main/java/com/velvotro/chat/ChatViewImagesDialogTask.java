/*
 * Wraps each image path string from a list in a ChatImageHelper and shows them all in a
 * ChatImagesFragment dialog tagged "DialogViewImages".
 */
package com.velvotro.chat;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.chat.adaptor.ChatImageHelper;
import com.velvotro.chat.fragment.ChatImagesFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChatViewImagesDialogTask implements Runnable {
    public final ChatViewActivity activity;
    public final ArrayList list;

    @Override
    public final void run() {
        ArrayList<ChatImageHelper> chatImageHelperArrayList = new ArrayList<>();
        // Each element is cast to String before the try block, so a non-String entry throws out of
        // run().
        Iterator it = list.iterator();
        while (it.hasNext()) {
            chatImageHelperArrayList.add(new ChatImageHelper((String) it.next(), ""));
        }
        try {
            new ChatImagesFragment(chatImageHelperArrayList, false).show(activity.getSupportFragmentManager(), "DialogViewImages");
        } catch (Exception e) {
            // Failures while building or showing the dialog are logged with a "run: " prefix under
            // tag "TAG" and not rethrown.
            GeneratedOutlineSupport.appendLocalizedMessageAndLogError(e, GeneratedOutlineSupport.newBuilder("run: "), "TAG");
        }
    }

    public ChatViewImagesDialogTask(ChatViewActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }
}
