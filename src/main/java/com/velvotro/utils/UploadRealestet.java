/*
 * Uploads a property listing with its images and reports the outcome only through a notification.
 * No callback interface is offered. The constructor stores about forty form parts, the image list,
 * the RestCall and the notification objects. doInBackground passes them to addPropertyData and
 * subscribes. The Rx callbacks later set the caller's builder to a failed, success or
 * server-failure state and post it under the fixed id 1.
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

public class UploadRealestet extends AsyncTask<Void, Void, Void> {

    /**
     * Owned by the caller; each callback changes its fields in place before building, so later use
     * of this builder starts from the last state set here.
     */
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;
    private final RestCall call;
    /**
     * Fixed at 1, the same id UploadLostFound uses, so a listing upload and a lost-and-found
     * upload overwrite each other's notification.
     */
    private final int id = 1;

    /**
     * Form parts sent as-is to addPropertyData; none is read or checked here, so empty or missing
     * values go to the server unchanged.
     */
    private final RequestBody tag, society_id, user_id, unit_id, property_type, countryId,
            stateId, cityId, property_for, property_category, societyName, property_address,
            property_address_lat, property_address_log, user_token, contact_no, bedroom, bathroom,
            kitchen, balcony, puja_ghar, car_parking, no_of_floors, furnishing, property_area_carpet,
            property_area_super, expected_price, deposit, negotiable, other_charges, maintence,
            property_status, avail, cabinCount, seatCount, userName, contryCode, shareWithAgents,
            oldPic, rent_sale_id, lanId, blockName, stam;

    /**
     * Image parts for the listing; passed to addPropertyData as one list argument after
     * property_type.
     */
    private final List<MultipartBody.Part> parts;


    /**
     * The parameter order here differs from both the field order and the request order. For
     * example, property_address_lat comes before property_address, and stam sits between
     * negotiable and avail. Callers must match by position, because every parameter has the same
     * type and a swap still compiles.
     */
    public UploadRealestet(RestCall call, NotificationCompat.Builder mBuilder, NotificationManager notifyManager,
                           List<MultipartBody.Part> partsImages, RequestBody tag, RequestBody society_id,
                           RequestBody user_id, RequestBody userName, RequestBody blockName, RequestBody unit_id,
                           RequestBody societyName, RequestBody cityId, RequestBody stateId, RequestBody countryId,
                           RequestBody property_type, RequestBody property_for, RequestBody property_category,
                           RequestBody property_address_lat, RequestBody property_address, RequestBody property_address_log,
                           RequestBody contact_no, RequestBody bedroom, RequestBody bathroom, RequestBody kitchen,
                           RequestBody puja_ghar, RequestBody car_parking, RequestBody balcony, RequestBody no_of_floors,
                           RequestBody furnishing, RequestBody property_area_carpet, RequestBody property_area_super,
                           RequestBody expected_price, RequestBody other_charges, RequestBody maintence,
                           RequestBody property_status, RequestBody deposit, RequestBody negotiable, RequestBody stam,RequestBody avail,
                           RequestBody seatCount, RequestBody cabinCount, RequestBody user_token,
                           RequestBody shareWithAgents, RequestBody oldPic, RequestBody rent_sale_id,
                           RequestBody lanId, RequestBody contryCode) {
        this.MBuilder = mBuilder;
        this.MNotifyManager = notifyManager;
        this.parts = partsImages;
        this.tag = tag;
        this.call = call;
        this.society_id = society_id;
        this.user_id = user_id;
        this.userName = userName;
        this.blockName = blockName;
        this.unit_id = unit_id;
        this.societyName = societyName;
        this.cityId = cityId;
        this.stateId = stateId;
        this.countryId = countryId;
        this.property_type = property_type;
        this.property_for = property_for;
        this.property_category = property_category;
        this.property_address_lat = property_address_lat;
        this.property_address = property_address;
        this.property_address_log = property_address_log;
        this.contact_no = contact_no;
        this.bedroom = bedroom;
        this.bathroom = bathroom;
        this.kitchen = kitchen;
        this.puja_ghar = puja_ghar;
        this.car_parking = car_parking;
        this.balcony = balcony;
        this.no_of_floors = no_of_floors;
        this.furnishing = furnishing;
        this.property_area_carpet = property_area_carpet;
        this.property_area_super = property_area_super;
        this.expected_price = expected_price;
        this.other_charges = other_charges;
        this.maintence = maintence;
        this.property_status = property_status;
        this.deposit = deposit;
        this.negotiable = negotiable;
        this.stam = stam;
        this.avail = avail;
        this.cabinCount = cabinCount;
        this.seatCount = seatCount;
        this.user_token = user_token;
        this.shareWithAgents = shareWithAgents;
        this.oldPic = oldPic;
        this.rent_sale_id = rent_sale_id;
        this.lanId = lanId;
        this.contryCode = contryCode;
    }


    @Override
    public Void doInBackground(Void... voids) {

        // Arguments follow addPropertyData's parameter order. For example, parts is the sixth
        // argument, and stam comes after maintence and before property_status, unlike the
        // constructor.
        call.addPropertyData(tag, society_id, user_id, unit_id, property_type, parts, countryId,
                stateId, cityId, property_for, property_category, societyName, property_address,
                property_address_lat, property_address_log, userName, contryCode,
                contact_no, bedroom, bathroom, kitchen, balcony, puja_ghar, car_parking, no_of_floors,
                furnishing, property_area_carpet, property_area_super, expected_price, deposit,
                negotiable, other_charges, maintence, stam, property_status, avail, seatCount, cabinCount,
                user_token, shareWithAgents, oldPic, rent_sale_id, lanId)

                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the localized message is logged; the user sees a generic
                        // connectivity text instead of the error itself.
                        Tools.logNetwork("retrofitCall", "onError: " + e.getLocalizedMessage());

                        MBuilder.setContentTitle("faild.");
                        MBuilder.setContentText("Check Internet Connection and Try Again");
                        MBuilder.setAutoCancel(true);
                        // Zero max and progress with indeterminate false removes any progress bar
                        // the caller showed while uploading.
                        MBuilder.setProgress(0, 0, false);
                        MBuilder.setLights(Color.RED, 1000, 300);

                        MBuilder.setPriority(Notification.PRIORITY_MAX);
                        MBuilder.setSmallIcon(R.drawable.logo);

                        // No listener exists in this class, so this notification is the only place
                        // an error is reported.
                        MNotifyManager.notify(id, MBuilder.build());
                    }

                    @Override
                    public void onNext(Object commentResponce) {
                        // Each emitted item is assumed to be a CommonResponse, since the
                        // Subscriber is raw and receives Object.
                        CommonResponse homeResponce = (CommonResponse) commentResponce;
                        Gson gson = new Gson();
                        String str = gson.toJson(homeResponce);
                        // Success means the status equals VariableBag.SUCCESS_CODE ignoring case;
                        // any other status goes to the failure branch.
                        if (homeResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            MBuilder.setContentTitle("Uploaded Successfully");
                            MBuilder.setContentText(homeResponce.getMessage());
                            MBuilder.setAutoCancel(true);
                            MBuilder.setProgress(0, 0, false);
                            MBuilder.setLights(Color.RED, 1000, 300);
                            MBuilder.setPriority(Notification.PRIORITY_MAX);
                            MBuilder.setSmallIcon(R.drawable.logo);
                            // Unlike the group chat upload, the success notification stays shown,
                            // and setAutoCancel(true) dismisses it when the user taps it.
                            MNotifyManager.notify(id, MBuilder.build());

                        } else {
                            // The server's message becomes the notification text, so the user sees
                            // the server's reason for rejecting the listing.
                            MBuilder.setContentTitle("Upload Failed");
                            MBuilder.setContentText(homeResponce.getMessage());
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
}
