/*
 * Applies the server's answer to a contact-form submission. The loader stops and the server
 * message is toasted with success or error styling depending on the status; only a successful
 * status resets the form.
 */
package com.velvotro.fragment;

import android.content.Context;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

public final class ContactsFincasysSubmitResponseHandler implements Runnable {
    public final ContactsFincasysSubmitSubscriber subscriber;
    public final CommonResponse response;

    @Override
    public final void run() {
        Objects.requireNonNull(subscriber);
        new Gson().toJson(response);
        subscriber.fragment.tools.stopLoading();
        Context activity = subscriber.fragment.getActivity();
        // The success-styled toast is shown only for a successful status; other statuses get an error toast.
        String message = GeneratedOutlineSupport.buildWithMessage(response, GeneratedOutlineSupport.newBuilder(""));
        Tools.toast(activity, message, response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) ? VariableBag.SUCCESS : VariableBag.ERROR);
        // This is the same test that picks the toast styling, so the success toast and the form
        // reset always go together.
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            // A successful submit clears the message and subject fields and resets the attachment
            // label to the localized prompt. It also empties filePathstemp, so the next submission
            // starts without the earlier attachments.
            subscriber.fragment.contactsFincasysEtFeedbackMassage.getText().clear();
            subscriber.fragment.contactsFincasysEtSubject.getText().clear();
            ContactsFincasysFragment fragment = subscriber.fragment;
            fragment.contactsFincasysTvAttachment.setText(fragment.preferenceManager.getJSONKeyStringObject("please_select_attachment_file"));
            subscriber.fragment.filePathstemp.clear();
        }
    }

    public ContactsFincasysSubmitResponseHandler(ContactsFincasysSubmitSubscriber subscriber, CommonResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }
}
