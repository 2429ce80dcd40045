package com.velvotro.activity;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * removeSociety's answer for one society (the dashboard's logout subscriber, which
 * LogoutErrorRunnable takes): drops the society from the list, then LogoutErrorRunnable goes on to the next.
 */
public final class SocietyLogoutSubscriber extends Subscriber {
    public final DashBoardActivity activity;
    final String sId;
    final ArrayList<String> societyIds;

    public SocietyLogoutSubscriber(DashBoardActivity activity, String sId, ArrayList<String> societyIds) {
        this.activity = activity;
        this.sId = sId;
        this.societyIds = societyIds;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Tools.log("@@@@@@", "onNext: " + e.getMessage());
        // Results arrive on a new background thread, so the toast is posted
        // back to the UI thread.
        activity.runOnUiThread(new NoInternetRunnable(this));
    }

    @Override
    public void onNext(Object obj) {
        CommonResponse commonResponce = (CommonResponse) obj;
        Tools.log("@@@@@@", "onNext: " + commonResponce.getMessage());

        new Gson().toJson( commonResponce);
        // The list is changed only on the UI thread. remove() drops the first
        // matching id, and a null list is skipped.
        activity.runOnUiThread(() -> {
            // the user is logged out of that society now, so drop it from the list
            if (societyIds != null) {
                societyIds.remove(sId);
            }
        });
        activity.runOnUiThread(new LogoutErrorRunnable(this, commonResponce, societyIds));
    }
}
