/*
 * Completion listener for a String Task. Only when the task succeeded does it keep the result as
 * the activity's tokenStr and save it under the "token" key; failed tasks change nothing.
 */
package com.velvotro.addMoreSociety;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class TokenCompleteListener implements OnCompleteListener<String> {
    public final AddMoreLoginActivity activity;

    @Override
    public final void onComplete(Task task) {
        AddMoreLoginActivity activity2 = this.activity;
        Objects.requireNonNull(activity2);
        // Unlike TokenSuccessListener, this stores the result without checking for null or empty
        // text.
        if (task.isSuccessful()) {
            activity2.tokenStr = (String) task.getResult();
            activity2.preferenceManager.setKeyValueString("token", (String) task.getResult());
            Log.v("TAG", "Token received");
        }
    }

    public TokenCompleteListener(AddMoreLoginActivity activity2) {
        this.activity = activity2;
    }
}
