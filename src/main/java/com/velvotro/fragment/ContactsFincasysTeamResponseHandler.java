/*
 * Caches a team response with Paper under "fincasysTeamResponse". When the status is "200", the
 * response is passed to the fragment's initview.
 */
package com.velvotro.fragment;

import com.google.gson.Gson;
import com.velvotro.networkResponce.FincasysTeamResponse;

import io.paperdb.Paper;

import java.util.Objects;

public final class ContactsFincasysTeamResponseHandler implements Runnable {
    public final ContactsFincasysTeamSubscriber subscriber;
    public final FincasysTeamResponse response;

    @Override
    public final void run() {
        Objects.requireNonNull(subscriber);
        new Gson().toJson(response);
        // Caching happens before the status check, so a failing response also overwrites the
        // cached copy. A non-"200" status leaves the screen unchanged and shows no toast.
        Paper.book().write("fincasysTeamResponse", response);
        FincasysTeamResponse fincasysTeamResponse = response;
        if (fincasysTeamResponse.getStatus().equalsIgnoreCase("200")) {
            subscriber.fragment.initview(response);
        }
    }

    public ContactsFincasysTeamResponseHandler(ContactsFincasysTeamSubscriber subscriber, FincasysTeamResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }
}
