package com.velvotro.mynote;

import com.velvotro.networkResponce.NotesResponse;

import rx.Subscriber;

/**
 * The notes list request of MyNotesActivity: hands the answer to MyNotesResponseRunnable, a failure to
 * MyNotesErrorRunnable.
 */
public final class MyNotesSubscriber extends Subscriber<NotesResponse> {
    public final MyNotesActivity activity;

    public MyNotesSubscriber(MyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new MyNotesErrorRunnable(this, e));
    }

    @Override
    public void onNext(NotesResponse notesResponse) {
        activity.runOnUiThread(new MyNotesResponseRunnable(this, notesResponse));
    }
}
