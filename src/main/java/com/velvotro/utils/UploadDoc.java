/*
 * Uploads one document file with its title, society, unit, user, type and language as a multipart
 * request, and reports the result only through a notification. Unlike the other upload tasks, the
 * constructor builds its own RestCall from the base URL and app key and prepares the file part up
 * front. The text fields are wrapped in doInBackground. The reply is handled on a new Rx thread
 * after doInBackground has already returned, and no listener is told of the outcome, so the
 * notification under id 1 is the only result the user sees.
 */
package com.velvotro.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UploadDoc extends AsyncTask<Void, Void, Void> {
    private final String societId;
    private final String gallery_titlestr;
    private final String userId;
    private final String unitId;
    private final RestCall call;
    private final MultipartBody.Part parts;
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;
    private final String strType;
    private final int id=1;
    private String lanId;


    /**
     * Only the first entry of filePath is uploaded: with paths [a.pdf, b.pdf], only a.pdf is sent.
     * An empty list throws IndexOutOfBoundsException here, before the task runs.
     */
    public UploadDoc(List<String> filePath, String gallery_titlestr, String societId, String AppKey, String userId, String unitId,
              String BaseUrl, NotificationCompat.Builder MBuilder, NotificationManager MNotifyManager, String strType, String lanId) {
        this.gallery_titlestr = gallery_titlestr;
        this.societId = societId;
        this.userId = userId;
        this.unitId = unitId;
        this.MBuilder = MBuilder;
        this.MNotifyManager = MNotifyManager;
        this.strType = strType;
        this.lanId = lanId;

        // Each task gets a fresh service bound to the given BaseUrl and AppKey.
        call = RestClient.createService(RestCall.class, BaseUrl, AppKey);
        // The request body reads the file when the request is written, not at this point, so the
        // file must still exist until the upload runs. The part is sent under the field name
        // doc_file with the file's own name.
        File file = new File(filePath.get(0));


        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file
                );

        // MultipartBody.Part is used to send also the actual file name
        parts = MultipartBody.Part.createFormData("doc_file", file.getName(), requestFile);

    }


    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(fileUri);

        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file
                );

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }



    @Override
    public Void doInBackground(Void... voids) {

        // Every text field goes as a text/plain part, and Tag is always the literal addDoc.
        final RequestBody Society_id = RequestBody.create(MediaType.parse("text/plain"), societId);
        final RequestBody gallery_title = RequestBody.create(MediaType.parse("text/plain"), gallery_titlestr);
        final RequestBody Unit_id = RequestBody.create(MediaType.parse("text/plain"), unitId);
        final RequestBody User_id = RequestBody.create(MediaType.parse("text/plain"), userId);
        final RequestBody Type = RequestBody.create(MediaType.parse("text/plain"), strType);
        final RequestBody Tag = RequestBody.create(MediaType.parse("text/plain"), "addDoc");
        RequestBody lang_id = RequestBody.create(MediaType.parse("text/plain"), lanId);
        // Subscribing starts the request on the io scheduler. Results come back on a new thread,
        // and doInBackground returns null without waiting for them.
        this.call.addDoc(Tag, Society_id, User_id, Unit_id, gallery_title, parts, Type, lang_id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged and shown as a notification; the caller receives no
                        // callback.
                        Log.e("retrofitCall", "onError: " + e);
                        // Reuses the caller's builder. setProgress(0, 0, false) clears any
                        // progress bar, auto-cancel dismisses it on tap, and the red light blinks
                        // 1000 ms on and 300 ms off.
                        MBuilder.setContentTitle("faild.");
                        MBuilder.setContentText("Check Internet Connection and Try Again");
                        MBuilder.setAutoCancel(true);
                        MBuilder.setProgress(0, 0, false);
                        MBuilder.setLights(Color.RED, 1000, 300);
                        MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                        MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                        MBuilder.setSmallIcon(R.drawable.logo);
                        MNotifyManager.notify(id, MBuilder.build());
                    }

                    @Override
                    public void onNext(Object commentResponce) {
                        CommonResponse mCurrent = (CommonResponse) commentResponce;

                        new Gson().toJson(mCurrent);
                        // Both branches post under id 1 with the same settings and differ only in
                        // title. A status matching SUCCESS_CODE, ignoring case, gives Uploaded
                        // Successfully; any other status gives Upload Failed. Each uses the server
                        // message as its text.
                        if (mCurrent.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            MBuilder.setContentTitle("Uploaded Successfully");
                            MBuilder.setContentText(mCurrent.getMessage());
                            MBuilder.setAutoCancel(true);
                            MBuilder.setProgress(0, 0, false);
                            MBuilder.setLights(Color.RED, 1000, 300);
                            MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                            MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                            MBuilder.setSmallIcon(R.drawable.logo);
                            MNotifyManager.notify(id, MBuilder.build());
                        } else {
                            MBuilder.setContentTitle("Upload Failed");
                            MBuilder.setContentText(mCurrent.getMessage());
                            MBuilder.setAutoCancel(true);
                            MBuilder.setProgress(0, 0, false);
                            MBuilder.setLights(Color.RED, 1000, 300);
                            MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                            MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                            MBuilder.setSmallIcon(R.drawable.logo);
                            MNotifyManager.notify(id, MBuilder.build());
                        }
                    }
                });

        return null;
    }
}
