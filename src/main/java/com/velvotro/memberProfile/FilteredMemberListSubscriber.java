/*
 * Feeds the result of a filtered member-list request back into MemberListActivity on its UI
 * thread. A failed call marks the activity as filtered with no data and shows the no-connection
 * message. A successful answer is cast to MemberResponse and passed, with the radius given at
 * construction, to MemberListFilterRunnable.
 */
package com.velvotro.memberProfile;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.Toast;

import com.velvotro.networkResponce.MemberResponse;
import com.velvotro.utils.Tools;

import rx.Subscriber;

/**
 * The filtered member list call's subscriber, under the name its split-out MemberListFilterRunnable uses: the answer,
 * kept to the units within the radius, goes to that runnable on the UI thread.
 */
public class FilteredMemberListSubscriber extends Subscriber<Object> {
    public final MemberListActivity memberListActivity;
    /**
     * Radius string fixed for this request; it is handed unchanged to MemberListFilterRunnable
     * with every answer.
     */
    private final String radius;

    public FilteredMemberListSubscriber(MemberListActivity memberListActivity, String radius) {
        this.memberListActivity = memberListActivity;
        this.radius = radius;
    }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(final Throwable e) {
                // The activity's fields and a toast are touched, so the work is posted to the UI
                // thread. Both flags are set to true so the screen treats the filtered list as
                // empty.
                memberListActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        memberListActivity.isListFilter = true;
                        memberListActivity.noData = true;
                        Log.i("retrofitCall", "onError: " + e);
                        Tools.toast(memberListActivity, "" + memberListActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                    }
                });
            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onNext(final Object memberResponce) {
                // The answer is cast to MemberResponse without a check, so any other type throws
                // ClassCastException here, before anything reaches the UI thread.
                memberListActivity.runOnUiThread(new MemberListFilterRunnable(this, (MemberResponse) memberResponce, radius));
            }
}
