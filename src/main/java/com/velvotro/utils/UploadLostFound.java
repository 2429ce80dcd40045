/*
 * Uploads a lost-and-found entry with one file part and reports the outcome through a notification
 * and a required listener. The constructor stores the form parts and the notification objects.
 * setUpInterface supplies the listener, and then the task is executed. doInBackground subscribes
 * to addLostFound and returns at once. The Rx callbacks run later on a new thread. They post under
 * the fixed id 1 and call the listener with a boolean and a message.
 */
package com.velvotro.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.AsyncTask;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.networkResponce.CommonResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UploadLostFound extends AsyncTask<Void, Void, Void> {

    /**
     * Both callbacks call this without a null check, so setUpInterface must run before the request
     * finishes.
     */
    private UploadData uploadData;
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;
    private final RestCall call;
    /**
     * Fixed at 1; UploadRealestet also posts under 1, so their notifications replace each other.
     */
    private final int id = 1;


    private final RequestBody Tag, Society_id, User_id, Unit_id, blockId, what, where,
            type2, user_name,langId;
    /**
     * A single file part; it is passed to addLostFound between where and type2.
     */
    private final MultipartBody.Part Parts;

    public UploadLostFound(RequestBody tag, RequestBody society_id, RequestBody user_id,
                           RequestBody unit_id, RequestBody blockId, RequestBody what,
                           RequestBody where, RequestBody type2, RequestBody user_name,
                           MultipartBody.Part parts1, NotificationCompat.Builder mBuilder,
                           NotificationManager notifyManager, RestCall call, RequestBody langId) {
        this.Tag = tag;
        this.Society_id = society_id;
        this.User_id = user_id;
        this.Unit_id = unit_id;
        this.blockId = blockId;
        this.what = what;
        this.where = where;
        this.type2 = type2;
        this.user_name = user_name;
        this.Parts = parts1;
        this.MBuilder = mBuilder;
        this.MNotifyManager = notifyManager;
        this.call = call;
        this.langId = langId;
    }

    public void setUpInterface(UploadData upInterface) {
        uploadData = upInterface;
    }


    @Override
    public Void doInBackground(Void... voids) {
        // Arguments follow addLostFound's parameter order; Parts comes after where, and langId
        // comes last.
        call.addLostFound(Tag, Society_id, User_id, Unit_id, blockId, what, where, Parts, type2, user_name,langId)

                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.logNetwork("retrofitCall", "onError: " + e.getLocalizedMessage());
                        e.printStackTrace();

                        MBuilder.setContentTitle("failed.");
                        MBuilder.setContentText("Check Internet Connection and Try Again");
                        MBuilder.setAutoCancel(true);
                        MBuilder.setProgress(0, 0, false);
                        MBuilder.setLights(Color.RED, 1000, 300);

                        MBuilder.setPriority(Notification.PRIORITY_MAX);
                        MBuilder.setSmallIcon(R.drawable.logo);

                        MNotifyManager.notify(id, MBuilder.build());
                        // The listener gets this fixed text, not the exception message, which is
                        // only logged.
                        uploadData.upload(false, "Check Internet Connection and Try Again");
                    }

                    @Override
                    public void onNext(Object commentResponce) {
                        CommonResponse homeResponce = (CommonResponse) commentResponce;
                        Gson gson = new Gson();
                        String str = gson.toJson(homeResponce);
                        // Compared case-insensitively with VariableBag.SUCCESS_CODE.
                        if (homeResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            MBuilder.setContentTitle("Completed");
                            MBuilder.setContentText(homeResponce.getMessage());
                            MBuilder.setAutoCancel(true);
                            MBuilder.setProgress(0, 0, false);
                            MBuilder.setLights(Color.RED, 1000, 300);
                            MBuilder.setPriority(Notification.PRIORITY_MAX);
                            MBuilder.setSmallIcon(R.drawable.logo);
                            MNotifyManager.notify(id, MBuilder.build());
                            uploadData.upload(true, homeResponce.getMessage());

                        } else {
                            // On a non-success status the notification is left as the caller last
                            // set it; only the listener hears of the failure, with the server's
                            // message.
                            uploadData.upload(false, homeResponce.getMessage());

                        }


                    }
                });

        return null;
    }

    public interface UploadData {
        void upload(boolean isDone, String Message);
    }
}
