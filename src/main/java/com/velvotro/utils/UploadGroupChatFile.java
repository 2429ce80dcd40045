/*
 * Sends a group chat message with attached files to the server and reports the result both through
 * a status notification and through an optional listener. The constructor only stores the form
 * parts, the file and message lists, the notification objects and the RestCall. When the task
 * runs, doInBackground subscribes to addChatMsgGroupWithDoc and returns at once. The Rx callbacks
 * later rewrite the caller's builder and post it under the caller's id. onError reports failure
 * with the exception text, and onNext reports success or failure from the response status.
 */
package com.velvotro.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.AsyncTask;

import androidx.core.app.NotificationCompat;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.networkResponce.CommonResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UploadGroupChatFile extends AsyncTask<Void, Void, Void> {

    /**
     * Supplied by the caller and changed in place by the callbacks, so any code holding the same
     * builder sees the new title, text and progress state.
     */
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;
    private final RestCall call;

    /**
     * Chosen by the caller; every notify and cancel here uses it, so a notification posted earlier
     * under the same id is replaced.
     */
    private final int id;

    /**
     * Each field is a ready-made multipart form part that is passed on unchanged to RestCall in
     * doInBackground; nothing here reads or changes its content.
     */
    private final RequestBody tag, societyId, chatIdReply, myuserId, otheruserId, sendToRB, unitId, rbGroupId,
            rbGroupName, unitName, rbGroupIcon, rbmember_count, userName, userMobile,
            userPro, blockName, location_lat_long, rbDuration, msgT, publicMobile;
    private final List<MultipartBody.Part> partsImages;
    private final List<RequestBody> partsMessages;

    /**
     * Only stores references; no request or notification happens until the task is executed.
     * uploadedInterface may be null, since every use of it is guarded.
     */
    public UploadGroupChatFile(int id, NotificationCompat.Builder mBuilder, NotificationManager mNotifyManager, RequestBody userPro, RequestBody rbDuration,
                               RequestBody userName, RequestBody msgT, RequestBody blockName,
                               RequestBody unitId, RequestBody userMobile, RequestBody publicMobile, RequestBody tag,
                               RequestBody societyId, RequestBody myuserId, RequestBody otheruserId,
                               RequestBody sendToRB, RequestBody unitName, RequestBody location_lat_long,
                               RequestBody chatIdReply, RequestBody rbGroupId, RequestBody rbGroupName,
                               RequestBody rbGroupIcon, RequestBody rbmember_count, List<MultipartBody.Part> partsImages,
                               List<RequestBody> partsMessages, RestCall call, UploadedInterface uploadedInterface) {
        this.id = id;
        this.MBuilder = mBuilder;
        this.MNotifyManager = mNotifyManager;
        this.userPro = userPro;
        this.rbDuration = rbDuration;
        this.userName = userName;
        this.msgT = msgT;
        this.blockName = blockName;
        this.unitId = unitId;
        this.userMobile = userMobile;
        this.publicMobile = publicMobile;
        this.tag = tag;
        this.societyId = societyId;
        this.myuserId = myuserId;
        this.otheruserId = otheruserId;
        this.sendToRB = sendToRB;
        this.unitName = unitName;
        this.location_lat_long = location_lat_long;
        this.chatIdReply = chatIdReply;
        this.rbGroupId = rbGroupId;
        this.rbGroupName = rbGroupName;
        this.rbGroupIcon = rbGroupIcon;
        this.rbmember_count = rbmember_count;
        this.partsImages = partsImages;
        this.partsMessages = partsMessages;
        this.call = call;
        this.uploadedInterface = uploadedInterface;
    }

    @Override
    public Void doInBackground(Void... voids) {

        // Arguments follow addChatMsgGroupWithDoc's parameter order, not the constructor's; for
        // example partsMessages comes before partsImages here, while the constructor takes images
        // first.
        call.addChatMsgGroupWithDoc(tag, societyId, chatIdReply, myuserId, otheruserId, sendToRB,
                unitId, rbGroupId, rbGroupName,
                unitName, rbGroupIcon, rbmember_count,
                partsMessages, partsImages,
                userPro, userName, blockName, userMobile, msgT, location_lat_long, rbDuration, publicMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Tools.log("@@", e.getLocalizedMessage());

                        // The listener gets the exception's localized message, which may be null
                        // for exceptions without one.
                        if (uploadedInterface != null) {
                            uploadedInterface.uploaded(false, e.getLocalizedMessage());
                        }

                        MBuilder.setContentTitle("faild.");
                        MBuilder.setContentText("Check Internet Connection and Try Again");
                        MBuilder.setAutoCancel(true);
                        // A max and progress of 0 with indeterminate false removes the progress
                        // bar from the notification.
                        MBuilder.setProgress(0, 0, false);
                        // Red light, on for 1000 ms and off for 300 ms, on devices that honour
                        // builder light settings.
                        MBuilder.setLights(Color.RED, 1000, 300);
                        MBuilder.setPriority(Notification.PRIORITY_MAX);
                        MBuilder.setSmallIcon(R.drawable.logo);
                        MNotifyManager.notify(id, MBuilder.build());
                    }

                    @Override
                    public void onNext(final Object homeResponce) {
                        // The raw Subscriber receives Object, so each emitted item is cast to
                        // CommonResponse.
                        CommonResponse commonResponce = (CommonResponse) homeResponce;
                        // Only the exact string "200" counts as success; any other status,
                        // including a different case or padding, takes the failure branch.
                        if (commonResponce.getStatus().equals("200")) {
                            if (uploadedInterface != null) {
                                uploadedInterface.uploaded(true, commonResponce.getMessage());
                            }
                            MBuilder.setContentTitle("Uploaded Successfully");
                            MBuilder.setContentText(commonResponce.getMessage());
                            MBuilder.setAutoCancel(true);
                            MBuilder.setProgress(0, 0, false);
                            MBuilder.setLights(Color.RED, 1000, 300);
                            MBuilder.setPriority(Notification.PRIORITY_MAX);
                            MBuilder.setSmallIcon(R.drawable.logo);
                            MNotifyManager.notify(id, MBuilder.build());
                            // The success notification is cancelled right after it is posted, so
                            // on success nothing stays shown and only the listener learns the
                            // server message.
                            MNotifyManager.cancel(id);
                        } else {
                            if (uploadedInterface != null) {
                                uploadedInterface.uploaded(false, commonResponce.getMessage());
                            }
                            MBuilder.setContentTitle("Upload Failed");
                            MBuilder.setContentText(commonResponce.getMessage());
                            MBuilder.setAutoCancel(true);
                            MBuilder.setProgress(0, 0, false);
                            MBuilder.setLights(Color.RED, 1000, 300);
                            MBuilder.setPriority(Notification.PRIORITY_MAX);
                            MBuilder.setSmallIcon(R.drawable.logo);
                            MNotifyManager.notify(id, MBuilder.build());
                        }
                    }
                });


        return null;
    }

    /**
     * Called on the Rx observer thread, so an implementation that touches views must switch to the
     * main thread itself. isDone is true only when the status is "200".
     */
    public interface UploadedInterface {
        void uploaded(boolean isDone, String message);
    }

    private final UploadedInterface uploadedInterface;
}
