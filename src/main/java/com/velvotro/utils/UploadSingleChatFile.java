/*
 * Sends one chat message with attached documents and images as a multipart request through
 * RestCall.addChatWithDoc, then reports the outcome to an optional UploadedInterface and in a
 * notification built with the caller's builder and id. The constructor only stores the request
 * parts, and execute runs doInBackground, which subscribes with the work on the RxJava io
 * scheduler and results delivered on a new thread. Because subscribe returns at once,
 * doInBackground and onPostExecute finish before the server answers, and the callback and
 * notification updates happen later on that non-UI thread.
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

import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UploadSingleChatFile extends AsyncTask<Void, Void, Void> {


    /**
     * Notification id from the caller. Every notify and the cancel in this task use it, so each
     * update replaces the notification the caller posted under the same id.
     */
    private final int id;
    /**
     * Builder supplied by the caller and changed in place by the result handlers, so after a run
     * it keeps the title, text and cleared progress they set.
     */
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;
    private final RequestBody userPro;
    private final RequestBody rbDuration;
    private final RequestBody userName;
    private final RequestBody msgT;
    private final RequestBody blockName;
    private final RequestBody userMobile;
    private final RequestBody publicMobile;
    private final RequestBody tag;
    private final RequestBody societyId;
    private final RequestBody myuserId;
    private final RequestBody otheruserId;
    private final RequestBody sendToRB;
    private final RequestBody unitName;
    private final RequestBody location_lat_long;
    private final List<MultipartBody.Part> partsImages;
    private final List<RequestBody> partsMessages;
    private final RestCall call;
    private final UploadedInterface uploadedInterface;

    /**
     * Receives the result: true with the server message when the status is "200", and false with
     * the server message or the error's localized message otherwise. It is called on the RxJava
     * new thread, so implementations that touch views must switch to the main thread themselves.
     */
    public interface UploadedInterface
    {
        public void uploaded(boolean isUploaded, String message);
    }
    public UploadSingleChatFile(int id, NotificationCompat.Builder MBuilder, NotificationManager MNotifyManager, RequestBody userPro, RequestBody rbDuration, RequestBody userName, RequestBody msgT, RequestBody blockName, RequestBody userMobile, RequestBody publicMobile, RequestBody tag, RequestBody societyId, RequestBody myuserId, RequestBody otheruserId, RequestBody sendToRB, RequestBody unitName, RequestBody location_lat_long, List<MultipartBody.Part> partsImages, List<RequestBody> partsMessages, RestCall call, UploadedInterface uploadedInterface) {
        this.MBuilder = MBuilder;
        this.id = id;
        this.MNotifyManager = MNotifyManager;
        this.userPro = userPro;
        this.rbDuration = rbDuration;
        this.userName = userName;
        this.msgT = msgT;
        this.blockName = blockName;
        this.userMobile = userMobile;
        this.publicMobile = publicMobile;
        this.tag = tag;
        this.societyId = societyId;
        this.myuserId = myuserId;
        this.otheruserId = otheruserId;
        this.sendToRB = sendToRB;
        this.unitName = unitName;
        this.location_lat_long = location_lat_long;
        this.partsImages = partsImages;
        this.partsMessages = partsMessages;
        this.call = call;
        this.uploadedInterface = uploadedInterface;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Arguments follow addChatWithDoc's parameter order, which differs from the constructor's:
        // partsMessages comes before partsImages, and location comes before duration. As nearly
        // all are RequestBody, a swap would still compile and send values in the wrong parameters.
        call.addChatWithDoc(tag,societyId,myuserId,otheruserId,partsMessages,
                partsImages,sendToRB, unitName,userPro,userName,blockName,userMobile,msgT,location_lat_long,rbDuration,publicMobile
                ).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                // Network and parse failures arrive here instead of onNext. The caller is told
                // first, then the notification switches to a failure message.
                Tools.log("@@",e.getLocalizedMessage());

                if(uploadedInterface!=null)
                    uploadedInterface.uploaded(false,e.getLocalizedMessage());

                NotificationCompat.Builder builder = UploadSingleChatFile.this.MBuilder;
                builder.setContentTitle("Failed.");
                builder.setContentText("Check Internet Connection and Try Again");
                builder.setAutoCancel(true);
                // A max and progress of zero with indeterminate false removes any progress bar an
                // in-progress notification was showing.
                builder.setProgress(0, 0, false);

                builder.setLights(Color.RED,1000,300);
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
                builder.setPriority(2);
                builder.setVisibility(2);
                builder.setSmallIcon(R.drawable.logo);

                MNotifyManager.notify(id, builder.build());
            }

            @Override
            public void onNext(Object o) {
                // The cast assumes addChatWithDoc emits a CommonResponse. requireNonNull below
                // throws on a null message before either branch runs.
                CommonResponse commonResponce = (CommonResponse) o;
                Gson gson = new Gson();
                String json = gson.toJson(commonResponce);

                Tools.log("@@",Objects.requireNonNull(commonResponce.getMessage()));

                // Status is compared as text, ignoring case: "200" takes the success branch, while
                // for example "500" or "201" goes to the failure branch with the server's message.
                if (commonResponce.getStatus().equalsIgnoreCase("200")) {

                    if(uploadedInterface!=null)
                        uploadedInterface.uploaded(true, commonResponce.getMessage());

                    NotificationCompat.Builder builder = UploadSingleChatFile.this.MBuilder;
                    builder.setContentTitle("Uploaded Successfully");
                    builder.setContentText(commonResponce.getMessage());
                    builder.setAutoCancel(true);
                    builder.setProgress(0, 0, false);

                    builder.setLights(Color.RED,1000,300);
                    builder.setDefaults(Notification.DEFAULT_VIBRATE);
                    builder.setPriority(2);
                    builder.setVisibility(2);
                    builder.setSmallIcon(R.drawable.logo);

                    // The success notification is posted and then removed at once by cancel with
                    // the same id, so on success no notification stays visible, unlike the two
                    // failure branches.
                    MNotifyManager.notify(id, builder.build());

                    MNotifyManager.cancel(id);

                } else {

                    if(uploadedInterface!=null)
                        uploadedInterface.uploaded(false, commonResponce.getMessage());

                    NotificationCompat.Builder builder = UploadSingleChatFile.this.MBuilder;
                    builder.setContentTitle("Upload Failed");
                    builder.setContentText(commonResponce.getMessage());
                    builder.setAutoCancel(true);
                    builder.setProgress(0, 0, false);

                    builder.setLights(Color.RED,1000,300);
                    builder.setDefaults(Notification.DEFAULT_VIBRATE);
                    builder.setPriority(2);
                    builder.setVisibility(2);
                    builder.setSmallIcon(R.drawable.logo);

                    MNotifyManager.notify( id, builder.build());
                }
            }
        });

        // Returns right after subscribing, while the request keeps running on the io scheduler
        // after this task has finished.
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
