/*
 * Collects a new meter reading for one bill, with an optional meter photo, and sends them to the
 * server as a multipart request. The bill comes from the "billData" extra. Tapping the photo
 * offers a dialog whose handler may start the camera through waitResultForPhoto; a returned photo
 * path is stored and previewed. Submit calls calculate, whose answer reaches
 * CalculateBillSubscriber on a worker thread.
 */
package com.velvotro.bill;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.BillResponse;
import com.velvotro.utils.Tools;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.schedulers.Schedulers;

/**
 * The meter reading of a metered bill that has none yet, with a photo of the meter; the server works out the units
 * and the amount. On success the bills list is told to reload.
 */
public class CalculateBillUnitActivity extends BaseActivityClass {
    /**
     * Set once in onViewReady; calculate reads the receive-bill id from it.
     */
    public BillResponse.Bill bill;
    public EditText etCurrentUnit;
    public ImageView imgUnitPhoto;
    /**
     * Null until a photo comes back; while null, the request is sent without a photo part.
     */
    public String photoPath;
    /**
     * Public so the photo dialog's handlers can launch the camera and route its result back here.
     */
    public ActivityResultLauncher<Intent> waitResultForPhoto;

    @Override
    public int getContentView() {
        return R.layout.activity_calculate_bill_unit;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // The caller must supply this extra; without it, the title line below fails.
        bill = (BillResponse.Bill) intent.getSerializableExtra("billData");
        setSupportActionBar(findViewById(R.id.toolBar));
        getSupportActionBar().setTitle(bill.getBillName());
        etCurrentUnit = findViewById(R.id.etCurrentUnit);
        imgUnitPhoto = findViewById(R.id.imgUnitPhoto);
        ((TextView) findViewById(R.id.tvPreviousUnit)).setText(preferenceManager.getJSONKeyStringObject("previous_reading") + " : " + bill.getPreviousUnit());
        etCurrentUnit.setHint(preferenceManager.getJSONKeyStringObject("current_reading"));
        ((TextView) findViewById(R.id.btnCalculate)).setText(preferenceManager.getJSONKeyStringObject("submit"));
        imgUnitPhoto.setOnClickListener(v -> {
            CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("cancel")};
            new AlertDialog.Builder(this).setTitle(preferenceManager.getJSONKeyStringObject("select_option"))
                    .setItems(items, new CalculateBillUnitActivityPhotoDialogListener(this, items)).show();
        });
        findViewById(R.id.btnCalculate).setOnClickListener(v -> calculate());
        // The callback ignores a cancelled capture, so an earlier photo, if any, is kept.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                photoPath = result.getData().getStringExtra("onPhotoTaken");
                Tools.displayImageBanner(this, imgUnitPhoto, photoPath);
            }
        });
    }

    /**
     * Wraps each plain form value as a text part.
     */
    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public void calculate() {
        tools.showLoading();
        MultipartBody.Part unitPhoto = null;
        // The compressed copy is sent as the "unit_photo" part; the original file is not uploaded.
        if (photoPath != null) {
            File file = new File(Tools.compressImage(this, photoPath));
            unitPhoto = MultipartBody.Part.createFormData("unit_photo", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        // Values are sent in a fixed order: action name, society, unit, user, bill id, trimmed
        // reading and language. The reading is not checked here, so an empty field is sent as an
        // empty value.
        getCallSociety().calculateBillUnit(text("calculateBillUnit"), text(preferenceManager.getSocietyId()), text(preferenceManager.getUnitId()),
                        text(preferenceManager.getRegisteredUserId()), text(bill.getReceiveBillId()), text(etCurrentUnit.getText().toString().trim()),
                        text(preferenceManager.getLanguageId()), unitPhoto)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new CalculateBillSubscriber(this));
    }
}
