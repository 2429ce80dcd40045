/*
 * Handles each gatekeeper member-list result. On the UI thread it checks whether the stored JSON
 * server key differs from its saved copy. If it does, it records the new copy, resets the Paper
 * entry and writes the list there on an io thread. A second UI-thread runnable then shows the
 * list, and errors are only logged.
 */
package com.velvotro.fireChat.fragment;

import android.app.Activity;

import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;
import rx.Completable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The gatekeeper list call's observer, under the name GatekeeperMemberListRunnable uses: the answer is cached when
 * the server key changed, then shown on the UI thread by that runnable.
 */
public class StartChatWithGatekeeperObserver implements Observer {
    public final StartChatWithGatekeeperFragment fragment;

    public StartChatWithGatekeeperObserver(StartChatWithGatekeeperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        Tools.log("##", message);
    }

    @Override
    public void onNext(final Object memberListchatResponce) {
        final MemberListResponse memberListchatResponce1 = (MemberListResponse) memberListchatResponce;
        Activity activity = fragment.getActivity();
        // A fragment without an activity is detached, so the result is dropped with no caching or
        // display.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // When the current key is null the equals test is skipped, so every result counts as a
            // key change.
            if (fragment.preferenceManager.getJSONServerKey() == null || !fragment.preferenceManager.getJSONServerKey().equals(fragment.preferenceManager.getJSONServerKeyTemp())) {
                fragment.preferenceManager.saveJSONServerKeyTemp(fragment.preferenceManager.getJSONServerKey());
                // The entry is reset to an empty response first, so a failed or empty result
                // leaves no earlier list cached.
                Paper.book().write("memberListchatResponce", new MemberListResponse());
                Completable.fromAction(() -> {
                    // Only a success status with at least one member replaces the empty entry.
                    // This write runs on an io thread and may finish after the display runnable.
                    if (memberListchatResponce1 != null && memberListchatResponce1.getStatus() != null && memberListchatResponce1.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && memberListchatResponce1.getMember() != null && memberListchatResponce1.getMember().size() > 0) {
                        Paper.book().write("memberListchatResponce", memberListchatResponce1);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe();
            }
        });
        // Posted after the cache runnable, so it runs once the key check and reset are done, even
        // if the background write is still pending.
        activity.runOnUiThread(new GatekeeperMemberListRunnable(this, memberListchatResponce1));
    }
}
