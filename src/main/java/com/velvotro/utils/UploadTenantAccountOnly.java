/*
 * Creates a tenant account without owner details by sending profile, unit and agreement data and
 * two lists of file parts to RestCall.addTenantOnly, then reports the server's answer in a
 * notification and through the UploadData callback. Callers construct it, register the callback
 * with setUpInterface and call execute. doInBackground only subscribes: the request runs on the
 * RxJava io scheduler and the handlers are invoked later on a new thread.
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UploadTenantAccountOnly extends AsyncTask<Void, Void, Void> {


    /**
     * Constant id 1, so this task's notification replaces any other notification this app posted
     * with id 1 and no tag, including the one from UploadTenantAccount.
     */
    private final int id = 1;
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;

    private final RestCall call;
    private final RequestBody userProfile;
    private final RequestBody tag;
    private final RequestBody societyId;
    private final RequestBody firstName;
    private final RequestBody lastName;
    private final RequestBody userMobile;
    private final RequestBody userEmail;

    private final RequestBody unitId ;
    private final RequestBody blockId ;
    private final RequestBody floorId ;

    /**
     * Passed to addTenantOnly in the slot right after gendr, even though the constructor takes it
     * last.
     */
    private final RequestBody blockUnitName;
    private final RequestBody agreementEndDate;
    private final RequestBody gendr;
    private final RequestBody agreementStartDate;
    private final RequestBody ccd;
    private final List<MultipartBody.Part> parts1;
    private final List<MultipartBody.Part> parts2;
    private final RequestBody last_address;
    private final RequestBody languageId;


    /**
     * Separate from UploadTenantAccount.UploadData, so a callback object must implement each
     * interface it is used with.
     */
    public interface UploadData
    {
        public void upload(boolean isDataUploaded, String message);
    }
    /**
     * Set only by setUpInterface. Both handlers call it without checking for null, so it must be
     * registered before the request completes.
     */
    private UploadData uploadData;
    public UploadTenantAccountOnly(NotificationCompat.Builder builder, NotificationManager notifyManager, RestCall call, RequestBody userProfile, RequestBody tag, RequestBody societyId,
                                   RequestBody firstName, RequestBody lastName,
                                   RequestBody userMobile, RequestBody userEmail, RequestBody unitId, RequestBody blockId, RequestBody floorId,
                                   RequestBody agreementEndDate,
                                   RequestBody gendr, RequestBody agreementStartDate, RequestBody ccd, List<MultipartBody.Part> parts1, List<MultipartBody.Part> parts2, RequestBody last_address, RequestBody languageId, RequestBody blockUnitName)
    {
        this.MBuilder = builder;
        this.MNotifyManager = notifyManager;

        this.call = call;
        this.userProfile = userProfile;
        this.tag = tag;
        this.societyId = societyId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.userMobile = userMobile;
        this.userEmail = userEmail;
        this.unitId = unitId;
        this.blockId = blockId;
        this.floorId = floorId;
        this.agreementEndDate = agreementEndDate;
        this.gendr = gendr;
        this.agreementStartDate = agreementStartDate;
        this.ccd = ccd;
        this.parts1 = parts1;
        this.parts2 = parts2;
        this.last_address = last_address;
        this.languageId = languageId;
        this.blockUnitName = blockUnitName;

    }
    public void setUpInterface(UploadData upInterface)
    {
        uploadData=upInterface;
    }
    @Override
    public Void doInBackground(Void... voids) {

        // Argument order is addTenantOnly's, unlike the constructor's: last_address follows
        // userMobile, and agreementStartDate comes before agreementEndDate. Since every field is a
        // RequestBody, a swap would compile and send values in the wrong parameters.
        call.addTenantOnly(tag, societyId, userProfile, firstName, lastName, userMobile, last_address,
             userEmail, gendr,
                blockUnitName,
              unitId,
               blockId,  floorId, agreementStartDate, agreementEndDate,  ccd,  parts1,  parts2,languageId
                ).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                 // Any error from the call, such as a network failure, comes here instead of
                 // onNext. The user sees a fixed hint, and the callback gets false with that same
                 // text.
                 Tools.log("retrofitCall","onError: "+e.getMessage());
                NotificationCompat.Builder builder = UploadTenantAccountOnly.this.MBuilder;
                builder.setContentTitle("Failed to create tenant account.");
                builder.setContentText("Check Internet Connection and Try Again");
                builder.setAutoCancel(true);
                // Clears any progress bar left on the shared builder by an earlier in-progress
                // notification.
                builder.setProgress(0, 0, false);

                builder.setLights(Color.RED,1000,300);
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
                builder.setPriority(2);
                builder.setVisibility(2);
                builder.setSmallIcon(R.drawable.logo);

                MNotifyManager.notify(id, builder.build());
                uploadData.upload(false,"Check Internet Connection and Try Again");
            }

            @Override
            public void onNext(Object o) {
                CommonResponse commonResponce = (CommonResponse) o;
                new Gson().toJson(commonResponce);
                NotificationCompat.Builder builder = UploadTenantAccountOnly.this.MBuilder;
                builder.setContentTitle("Tenant account");
                // The title stays the same for every status, so the server message is the only
                // visible sign of the result.
                builder.setContentText(commonResponce.getMessage());
                builder.setAutoCancel(true);
                builder.setProgress(0, 0, false);

                builder.setLights(Color.RED,1000,300);
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
                builder.setPriority(2);
                builder.setVisibility(2);
                builder.setSmallIcon(R.drawable.logo);

                MNotifyManager.notify(id, builder.build());
                // The callback runs after the notification is posted. For example, status "200"
                // gives true and "422" gives false, each with the server message.
                uploadData.upload( commonResponce.getStatus().equalsIgnoreCase("200"),commonResponce.getMessage());
            }

        });
    return null;
    }
}
