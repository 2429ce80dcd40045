/*
 * Posts a feed entry with text, image parts and video parts through the injected RestCall. It
 * reports the result to an UploadData listener and, for some post types, as a notification. The
 * caller builds every field. doInBackground subscribes to addFeedPost and returns at once, and the
 * reply is handled later on a new Rx thread. The int PType decides the notification: only values 1
 * and 2 change the shared builder and post under id 1, while every outcome reaches the listener.
 */
package com.velvotro.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.networkResponce.CommonResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UploadFeed extends AsyncTask<Void, Void, Void> {
    /**
     * Image parts and video parts travel as two separate lists, passed to addFeedPost in that
     * order.
     */
    private final List<MultipartBody.Part> Parts;
    private final List<MultipartBody.Part> partsVideo;
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;
    private final RequestBody Tag;
    private final RequestBody Society_id;
    private final RequestBody Unit_id;
    private final RequestBody User_id;
    private final RequestBody Ptype;
    private final RequestBody PostMsg;
    private final RequestBody UserName;
    private final RequestBody BlockName;
    private final RequestBody oldPic ;
    private final RequestBody feedId ;
    private final RequestBody langId ;

    @SuppressLint("StaticFieldLeak")
    private final RestCall call;
    private final int id = 1;
    /**
     * This is separate from the Ptype RequestBody that is sent to the server and is only read here
     * to decide on notifications. For example, PType 3 gives no notification but still calls the
     * listener.
     */
    private final int PType;

    public UploadFeed(RestCall call, RequestBody key,
                      RequestBody Tag, RequestBody Society_id, RequestBody User_id, RequestBody Unit_id, RequestBody Ptype,
                      List<MultipartBody.Part> Parts, List<MultipartBody.Part> partsVideo, RequestBody PostMsg,
                      RequestBody UserName, RequestBody BlockName, int PType, NotificationCompat.Builder MBuilder,
                      NotificationManager MNotifyManager, RequestBody oldPic, RequestBody feedId, ProgressBar Uploading,
                      RequestBody langId) {
        this.Tag = Tag;
        this.Society_id = Society_id;
        this.Unit_id = Unit_id;
        this.User_id = User_id;
        this.Ptype = Ptype;
        this.Parts = Parts;
        this.partsVideo = partsVideo;
        this.PostMsg = PostMsg;
        this.UserName = UserName;
        this.BlockName = BlockName;
        this.PType = PType;
        this.MBuilder = MBuilder;
        this.MNotifyManager = MNotifyManager;
        this.call = call;
        this.oldPic = oldPic;
        this.feedId = feedId;
        this.langId = langId;
    }
    @SuppressLint("StaticFieldLeak")
    private UploadData uploadData;

    /**
     * Must be set before execute, because both callbacks call the listener without a check, and
     * they do so on a background thread.
     */
    public void setUpInterface(UploadData upInterface){
        this.uploadData = upInterface;
    }


    @Override
    public Void doInBackground(Void... voids) {
        // The arguments follow addFeedPost's order, not the constructor's: Ptype comes before the
        // two part lists, and oldPic and feedId come just before langId.
        this.call.addFeedPost(Tag,Society_id, User_id,Unit_id,Ptype,Parts,
                partsVideo,PostMsg,UserName,BlockName,oldPic,feedId, langId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Log.e("retrofitCall", "onError: " + e);

                        // For PType 1 or 2, the builder loses its progress bar and shows the
                        // connection hint under id 1.
                        if (PType == 1 || PType == 2) {
                            MBuilder.setContentTitle("failed.");
                            MBuilder.setContentText("Check Internet Connection and Try Again");
                            MBuilder.setAutoCancel(true);
                            MBuilder.setProgress(0, 0, false);
                            MBuilder.setLights(Color.RED, 1000, 300);
                            MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                            MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                            MBuilder.setSmallIcon(R.drawable.logo);
                            MNotifyManager.notify(id, MBuilder.build());
                        }
                        // The listener receives the Throwable's own message, which can be null.
                        uploadData.upload(false,e.getMessage());
                    }
                    @Override
                    public void onNext(final Object commonResponce) {

                        CommonResponse mCurrent = (CommonResponse) commonResponce;
                        new Gson().toJson(mCurrent);

                        // A status matching SUCCESS_CODE, ignoring case, gives a success
                        // notification (for PType 1 or 2 only) and upload(true). Any other status
                        // skips the notification and gives upload(false) with the server message.
                        if (mCurrent.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            if (PType == 1 || PType == 2) {
                                MBuilder.setContentTitle("Uploaded Successfully");
                                MBuilder.setContentText(mCurrent.getMessage());
                                MBuilder.setAutoCancel(true);
                                MBuilder.setProgress(0, 0, false);
                                MBuilder.setLights(Color.RED, 1000, 300);
                                MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                                MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                                MBuilder.setSmallIcon(R.drawable.logo);
                                MNotifyManager.notify(id, MBuilder.build());
                            }
                            uploadData.upload(true,mCurrent.getMessage());
                        } else {
                            uploadData.upload(false,mCurrent.getMessage());
                        }

                    }

                });
        // Returns before the reply arrives, so the task's completion says nothing about the
        // upload.
        return null;
    }

    /**
     * Receives the final outcome on the Rx callback thread, not the main thread.
     */
    public interface UploadData{
        void upload(boolean status, String message);
    }
}
