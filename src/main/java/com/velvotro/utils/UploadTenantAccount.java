/*
 * Creates a tenant account by sending the tenant's details, owner and agreement details and two
 * lists of file parts to RestCall.addTenant, then reports the result in a notification and through
 * the UploadData callback. The constructor stores the request parts and setUpInterface registers
 * the callback. execute then starts doInBackground, which subscribes with the work on the RxJava
 * io scheduler and delivery on a new thread. doInBackground returns as soon as the subscription is
 * made, so the notification and callback are handled later on that new thread, not the main
 * thread.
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

public class UploadTenantAccount extends AsyncTask<Void, Void, Void> {


    /**
     * Fixed at 1, so each run posts to the same notification id and replaces any notification this
     * app already shows under id 1 with no tag.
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
    private final RequestBody ownerFName;
    private final RequestBody ownerLName;
    private final RequestBody ownerEmail;
    private final RequestBody ownerMobile;
    private final RequestBody ownerId;
    private final RequestBody unitId;
    private final RequestBody blockId ;
    private final RequestBody floorId ;
    private final RequestBody societyName;
    private final RequestBody agreementEndDate;
    private final RequestBody gendr;
    private final RequestBody agreementStartDate;
    private final RequestBody ccd;
    private final List<MultipartBody.Part> parts1;
    private final List<MultipartBody.Part> parts2;
    private final RequestBody last_address;
    private final RequestBody languageId;


    /**
     * Callback for the outcome. onError and onNext call it without a null check, so setUpInterface
     * has to be called before the request finishes.
     */
    public interface UploadData
    {
        public void upload(boolean isDataUploded, String message);
    }
    private UploadData uploadData;
    public UploadTenantAccount(NotificationCompat.Builder builder, NotificationManager notifyManager, RestCall call, RequestBody userProfile, RequestBody tag, RequestBody societyId, RequestBody firstName, RequestBody lastName,
                               RequestBody userMobile, RequestBody userEmail, RequestBody ownerFName, RequestBody ownerLName, RequestBody ownerEmail, RequestBody ownerMobile,
                               RequestBody ownerId, RequestBody unitId, RequestBody blockId, RequestBody floorId, RequestBody societyName, RequestBody agreementEndDate,
                               RequestBody gendr, RequestBody agreementStartDate, RequestBody ccd, List<MultipartBody.Part> parts1, List<MultipartBody.Part> parts2, RequestBody last_address, RequestBody languageId)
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
        this.ownerFName = ownerFName;
        this.ownerLName = ownerLName;
        this.ownerEmail = ownerEmail;
        this.ownerMobile = ownerMobile;
        this.ownerId = ownerId;
        this.unitId = unitId;
        this.blockId = blockId;
        this.floorId = floorId;
        this.societyName = societyName;
        this.agreementEndDate = agreementEndDate;
        this.gendr = gendr;
        this.agreementStartDate = agreementStartDate;
        this.ccd = ccd;
        this.parts1 = parts1;
        this.parts2 = parts2;
        this.last_address = last_address;
        this.languageId = languageId;

    }
    public void setUpInterface(UploadTenantAccount.UploadData upInterface)
    {
        uploadData=upInterface;
    }
    @Override
    public Void doInBackground(Void... voids) {
        // Positional arguments follow addTenant's order, not the constructor's: last_address moves
        // up to just after userMobile, and agreementStartDate comes before agreementEndDate here,
        // while the constructor takes the end date first. Since all of these are RequestBody, a
        // swap would compile unnoticed.
        call.addTenant(tag, societyId, userProfile, firstName, lastName, userMobile, last_address,
             userEmail, gendr,  ownerFName, ownerLName,ownerEmail,  ownerMobile,  ownerId,  unitId,
               blockId,  floorId,  societyName, agreementStartDate, agreementEndDate,  ccd,  parts1,  parts2,languageId
                ).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                 // Failures from the call arrive here. The notification is updated first, then the
                 // callback receives false with the same fixed text shown to the user.
                 Tools.log("retrofitCall","onError: "+e.getMessage());
                NotificationCompat.Builder builder = UploadTenantAccount.this.MBuilder;
                builder.setContentTitle("Failed to create tenant account.");
                builder.setContentText("Check Internet Connection and Try Again");
                builder.setAutoCancel(true);
                // A max and progress of zero, not indeterminate, clears any progress bar left from
                // an earlier in-progress notification on the shared builder.
                builder.setProgress(0, 0, false);

                // Red light, on for 1000 ms and off for 300 ms, the same in both handlers.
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
                NotificationCompat.Builder builder = UploadTenantAccount.this.MBuilder;
                // One title is used for every status and the server message is shown as the text,
                // so the title alone does not show whether the server accepted the request; only
                // the callback flag does.
                builder.setContentTitle("Tenant account");
                builder.setContentText(commonResponce.getMessage());
                builder.setAutoCancel(true);
                builder.setProgress(0, 0, false);

                builder.setLights(Color.RED,1000,300);
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
                builder.setPriority(2);
                builder.setVisibility(2);
                builder.setSmallIcon(R.drawable.logo);

                MNotifyManager.notify(id, builder.build());
                // The flag is true only when the status equals "200", ignoring case. For example,
                // status "400" gives upload(false, message) after posting the same notification.
                uploadData.upload( commonResponce.getStatus().equalsIgnoreCase("200"),commonResponce.getMessage());
            }

        });
    // Null is returned at once while the request is still pending, so anything done in
    // onPostExecute would run before the result is known.
    return null;
    }
}
