/*
 * Shows the localized no-internet toast in the contacts fragment held by the team subscriber; the
 * text is looked up by key from its preferenceManager.
 */
package com.velvotro.fragment;

import com.velvotro.utils.Tools;

public final class ContactsFincasysNoInternetHandler implements Runnable {
    public final ContactsFincasysTeamSubscriber subscriber;

    @Override
    public final void run() {
        Tools.toast(subscriber.fragment.getActivity(), subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
    }

    public ContactsFincasysNoInternetHandler(ContactsFincasysTeamSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
