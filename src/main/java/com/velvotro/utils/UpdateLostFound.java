/*
 * Sends an update of a lost-and-found entry as a multipart request through the injected RestCall,
 * then reports the outcome as a system notification and through the UploadData callback. The
 * caller builds every request part, and they are stored unchanged. doInBackground only subscribes
 * to the call and returns at once. The reply arrives later on a new Rx thread, where onError or
 * onNext edit the shared builder, post it under id 1 and call uploadData.
 */
package com.velvotro.utils;

import android.annotation.SuppressLint;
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

public class UpdateLostFound extends AsyncTask<Void, Void, Void> {
    @SuppressLint("StaticFieldLeak")
    private final RestCall call;
    private final MultipartBody.Part Parts;
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;
    /**
     * Each notify with this id replaces the notification this app already shows under id 1, so the
     * result takes the place of any earlier notification with that id.
     */
    private final int id=1;
    private final RequestBody Tag;
    private final RequestBody Society_id;
    private final RequestBody User_id;
    private final RequestBody Unit_id;
    private final RequestBody blockId;
    private final RequestBody what;
    private final RequestBody where;
    private final RequestBody type2;
    private final RequestBody user_name;
    private final RequestBody lost_found_master_id;
    private final RequestBody langId;

    /**
     * Every form field arrives as a ready RequestBody, so the caller chooses encoding and media
     * types. The builder and manager are the caller's own objects, so the settings made here
     * change the caller's builder too.
     */
    public UpdateLostFound(RequestBody Tag, RequestBody Society_id, RequestBody User_id, RequestBody Unit_id,
                    RequestBody blockId, RequestBody what, RequestBody where, RequestBody type2,
                    RequestBody user_name, RequestBody lost_found_master_id, MultipartBody.Part Parts,
                    NotificationCompat.Builder MBuilder, NotificationManager MNotifyManager, RestCall call,
                    RequestBody langId){
        this.Tag = Tag;
        this.Society_id = Society_id;
        this.User_id = User_id;
        this.Unit_id = Unit_id;
        this.blockId = blockId;
        this.what = what;
        this.where = where;
        this.type2 = type2;
        this.user_name = user_name;
        this.lost_found_master_id = lost_found_master_id;
        this.Parts = Parts;
        this.MBuilder = MBuilder;
        this.MNotifyManager = MNotifyManager;
        this.call = call;
        this.langId = langId;
    }

    @SuppressLint("StaticFieldLeak")
    private UploadData uploadData;

    /**
     * Must be set before execute, because both callbacks call this listener without a check. The
     * listener runs on a background thread, so code that touches views has to switch to the main
     * thread itself.
     */
    public void setUpInterface(UploadData upInterface){
        this.uploadData = upInterface;
    }

    @Override
    public Void doInBackground(Void... voids) {
            // The argument order differs from the constructor: lost_found_master_id goes second
            // and Parts sits before type2, so positions must stay matched to updateLostFound's
            // parameters. The network work runs on the io scheduler and the callbacks run on a
            // fresh thread.
            call.updateLostFound(Tag, lost_found_master_id ,Society_id, User_id, Unit_id, blockId,
                             what, where, Parts, type2, user_name, langId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();

                                // setProgress(0, 0, false) removes any progress bar, auto-cancel
                                // dismisses the notification on tap, and the red light blinks 1000
                                // ms on and 300 ms off.
                                MBuilder.setContentTitle("failed.");
                                MBuilder.setContentText("Check Internet Connection and Try Again");
                                MBuilder.setAutoCancel(true);
                                MBuilder.setProgress(0, 0, false);
                                MBuilder.setLights(Color.RED, 1000, 300);
                                MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                                MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                                MBuilder.setSmallIcon(R.drawable.logo);
                                MNotifyManager.notify(id, MBuilder.build());
                            // The listener gets a fixed connection hint rather than the
                            // Throwable's text.
                            uploadData.upload(false,"Check Internet Connection and Try Again");
                        }
                        @Override
                        public void onNext(Object commentResponce) {
                            CommonResponse mCurrent = (CommonResponse) commentResponce;

                            new Gson().toJson(mCurrent);
                            // The status is compared to SUCCESS_CODE without regard to case. Only
                            // a match updates the notification; any other status reaches the
                            // listener with the server message and leaves the notification as it
                            // was.
                            if (mCurrent.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    MBuilder.setContentTitle("Completed");
                                    MBuilder.setContentText(mCurrent.getMessage());
                                    MBuilder.setAutoCancel(true);
                                    MBuilder.setProgress(0, 0, false);
                                    MBuilder.setLights(Color.RED, 1000, 300);
                                    MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                                    MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                                    MBuilder.setSmallIcon(R.drawable.logo);
                                    MNotifyManager.notify(id, MBuilder.build());
                                uploadData.upload(true,mCurrent.getMessage());
                            }else{
                                uploadData.upload(false,mCurrent.getMessage());
                            }
                        }
                    });
        // Returns before the reply arrives, so the AsyncTask counts as finished while the request
        // may still be in flight.
        return null;
    }




    /**
     * status is true only when the reply's status matches SUCCESS_CODE. message is the server's
     * text, or the fixed connection hint on error.
     */
    public interface UploadData{
        void upload(boolean status, String message);
    }
}
