/*
 * Handles the storage permission result for a one-to-one chat screen by writing straight into
 * ChatViewActivity's fields. If the permission is granted, it enables sending, decides whether the
 * chat may open, sets up the emoji view and hooks pull-to-refresh to a getPrvChat call that puts
 * older rows in front of the loaded list. If it is denied, the screen closes after the base
 * handler runs.
 */
package com.velvotro.chat;

import android.content.Context;

import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.networkResponce.ChatResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The storage permission's handler, moved out of ChatViewActivity under the name its split-out
 * ChatViewRefreshListener and ChatViewRefreshStopTask use; its own code runs: granted opens the
 * chat (a pull loads the older page), refused closes the screen.
 */
public class ChatViewStoragePermissionHandler extends PermissionHandler {
    public final ChatViewActivity activity;

    public ChatViewStoragePermissionHandler(ChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.iv_btn_send.setEnabled(true);
        activity.imgAttachment.setEnabled(true);
        // A chat is a self chat when the other side's id matches the registered user id or their
        // mobile matches the stored "mobile". Only the "gaurd" user type may still open it;
        // finish() does not end this method, so the emoji view and refresh listener below are set
        // up in both cases.
        if (activity.userId.equalsIgnoreCase(activity.preferenceManager.getRegisteredUserId()) || activity.recidentMobile.equalsIgnoreCase(activity.preferenceManager.getKeyValueString("mobile"))) {
            if (activity.userType.equalsIgnoreCase("gaurd")) {
                activity.initCodeData();
            } else {
                Tools.toast(activity, "Self chat disabled", VariableBag.WARNING);
                activity.finish();
            }
        } else {
            activity.initCodeData();
        }
        activity.initEmojiView();
        activity.swipeRefreshChat.setOnRefreshListener(() -> {
            // Loads an older page for pull-to-refresh, starting ten rows before
            // lastCount. lastCount moves back ten rows after each loaded page, so the
            // next pull asks for older rows.
            activity.call.getPrvChat("getPrvChat", activity.preferenceManager.getRegisteredUserId(), activity.userId,
                    activity.preferenceManager.getSocietyId(), activity.sentTo, "0", activity.lastCount - 10).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        // Clears the spinner when the stream ends; onError clears it too, so a
                        // failed call leaves no spinner running.
                        @Override
                        public void onCompleted() {
                            activity.runOnUiThread(() -> activity.swipeRefreshChat.setRefreshing(false));
                        }

                        @Override
                        public void onError(final Throwable e) {
                            activity.runOnUiThread(() -> {
                                Tools.log("retrofitCall", "onError: " + e.getMessage());
                                activity.swipeRefreshChat.setRefreshing(false);
                            });
                        }

                        @Override
                        public void onNext(final Object o) {

                            // The cast and every view change run on the UI thread, because the
                            // subscriber observes on a new worker thread.
                            activity.runOnUiThread(() -> {
                                final ChatResponse moreChatResponse = (ChatResponse) o;
                                String responseCode = moreChatResponse.getStatus();

                                if (VariableBag.SUCCESS_CODE.equalsIgnoreCase(responseCode)) {
                                    // The older rows are merged only when the page has rows and
                                    // the chat data and adapter both exist; otherwise this is
                                    // reported as no more data.
                                    if (moreChatResponse.getChat().size() > 0 && activity.chatRespData != null && activity.chatViewAdapter != null) {
                                        List<ChatResponse.Chat> moreChatList = new ArrayList<>(moreChatResponse.getChat());
                                        // The older page goes first and the current rows follow
                                        // it: 10 fetched plus 30 shown gives 40, oldest at index
                                        // 0.
                                        moreChatList.addAll(activity.chatRespData.getChat());
                                        activity.chatRespData.setChat(moreChatList);
                                        activity.chatViewAdapter.UpdateData(activity.chatRespData);
                                        activity.lastCount -= 10;
                                        try {
                                            // Scrolling to the fetched count keeps the row that
                                            // was first before the merge in view; in the example
                                            // above, position 10.
                                            activity.recy_chat_quotation.getLayoutManager().scrollToPosition(moreChatResponse.getChat().size());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        // 2 is passed as the toast type, and a non-success status
                                        // shows the server's message with the same type.
                                        Tools.toast(activity, "No more previous data", 2);
                                    }
                                } else {
                                    Tools.toast(activity, moreChatResponse.getMessage(), 2);
                                }
                            });
                        }
                    });
        });
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        // The base handler's denial handling runs first, then the screen closes, because the chat
        // cannot work without storage.
        super.onDenied(context, deniedPermissions);
        activity.finish();
    }
}
