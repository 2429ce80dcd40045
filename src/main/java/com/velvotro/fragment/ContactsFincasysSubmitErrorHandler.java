/*
 * Handles a failed contact-form submission. It logs the error under the "retrofitCall" tag, stops
 * the fragment's loading indicator and shows the localized no-internet text as an error toast.
 */
package com.velvotro.fragment;

import android.content.Context;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

public final class ContactsFincasysSubmitErrorHandler implements Runnable {
    public final ContactsFincasysSubmitSubscriber subscriber;
    public final Throwable error;

    @Override
    public final void run() {
        Objects.requireNonNull(subscriber);
        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(error, new StringBuilder().append("onError: "), "retrofitCall");
        // No retry is made, and the form fields are left as the user typed them.
        subscriber.fragment.tools.stopLoading();
        Context activity = subscriber.fragment.getActivity();
        String jSONKeyStringObject = subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection");
        int i = VariableBag.ERROR;
        Tools.toast(activity, jSONKeyStringObject, i);
    }

    public ContactsFincasysSubmitErrorHandler(ContactsFincasysSubmitSubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }
}
