/*
 * Shows one ledger transaction of a customer passed in through intent extras, and lets the user
 * attach or remove bill photos, edit the remark, share a reminder, or delete the entry. onCreate
 * reads the transaction and customer, fills a read-only amount field coloured by credit or debit,
 * and seeds filePathstemp with the transaction's server photos. filePathstemp is shared state: the
 * image adapters, the photo-picker callback, addMoreImage and tv_update all read or change it, and
 * addMoreImage shows the camera tile only while fewer than four entries are held. Requests go
 * through the RestCall built in onCreate, run on the io scheduler and report on the main thread. A
 * successful update or delete sets RESULT_OK and closes the screen.
 */
package com.velvotro.finBook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.FincasysPermission;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.fragment.ImageViewFragment;
import com.velvotro.helper.UpdateImageHelper;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.KhataCustomerListResponse;
import com.velvotro.networkResponce.KhataTransactionResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("all")
public class KhataBookTransectionDetailsActivity extends AppCompatActivity {
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.tv_title)
    public FincasysTextView tv_title;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R.id.TvBill)
    public TextView TvBill;
    @BindView(R.id.tv_delete_date)
    public TextView tv_delete_date;
    @BindView(R.id.tv_add_date)
    public TextView tv_add_date;
    @BindView(R.id.et_amount)
    public EditText et_amount;
    @BindView(R.id.et_note)
    public EditText et_note;
    @BindView(R.id.recy_bill_image)
    public RecyclerView recy_bill_image;
    @BindView(R.id.lin_camera)
    public LinearLayout lin_camera;
    @BindView(R.id.tv_update)
    public TextView tv_update;

    /**
     * Source of the localized label strings, the session ids and the currency symbol used across
     * the screen.
     */
    public PreferenceManager preferenceManager;

    private Tools tools;
    /**
     * Built in onCreate, so every request method relies on onCreate having run first.
     */
    private RestCall call;

    /**
     * Both are set only from the intent extras in onCreate; the update, delete and photo requests
     * read their ids.
     */
    private KhataCustomerListResponse.Customer customer;
    private KhataTransactionResponse.Tansaction tansaction;
    private FincasysDialog fincasysDialog;

    /**
     * Server photos are added with false as the second constructor argument and newly picked files
     * with true; tv_update uploads only the entries whose isUri() is true.
     */
    final List<UpdateImageHelper> filePathstemp = new ArrayList<>();
    private final int PICK_IMAGE_MULTIPLE = 1;
    private String imageEncoded;
    private String file;
    private String sendReminderMsg;

    @SuppressLint("all")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khata_book_transection_details);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
       Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        preferenceManager = new PreferenceManager(this);
        Bundle extras = getIntent().getExtras();
        tools = new Tools(this);
        // The client carries the base URL, API key and user id, plus a password that
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // Bill photos are laid out in a vertical staggered grid three columns wide.
        recy_bill_image.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recy_bill_image.setHasFixedSize(true);

        TvBill.setText(preferenceManager.getJSONKeyStringObject("bill"));
        tv_update.setText(preferenceManager.getJSONKeyStringObject("update"));
        // The default note is set as a hint, not as real text. The remark text is set below only
        // when the transaction has a remark.
        et_note.setHint(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("add")).append(" ")
                .append(preferenceManager.getJSONKeyStringObject("remark")).toString());
        if (extras != null) {
            tansaction = (KhataTransactionResponse.Tansaction) extras.getSerializable("tansaction");
            customer = (KhataCustomerListResponse.Customer) extras.getSerializable("customer");
            sendReminderMsg = extras.getString("sendReminderMsg");

            // An active status of "1" (deleted) shows the deletion date and hides the delete icon and
            // the update button. Any other value, including null, does the reverse.
            if (tansaction.getActiveStatus() != null && tansaction.getActiveStatus().equalsIgnoreCase("1")) {
                // The localized label and the deletion date are joined with no separator, so any
                // spacing must come from the label string.
                tv_delete_date.setText(preferenceManager.getJSONKeyStringObject("deleted_on") + tansaction.getDeleted_date());
                iv_delete.setVisibility(View.GONE);
                tv_delete_date.setVisibility(View.VISIBLE);
                tv_update.setVisibility(View.GONE);
            } else {
                iv_delete.setVisibility(View.VISIBLE);
                tv_delete_date.setVisibility(View.GONE);
                tv_update.setVisibility(View.VISIBLE);
            }

            // Builds text such as "<added_on> <msgDateView>, <createdDate>".
            tv_add_date.setText(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("added_on")).append(" ")
                    .append(tansaction.getMsgDateView()).append(", ").append(tansaction.getCreatedDate()).toString());
            if (tansaction != null) {
                tv_title.setText(customer.getCustomerName());
                // The credit amount wins only when it is non-empty and parses above zero. For
                // example, credit "250" shows currency plus 250 in red; credit "0" or an empty
                // credit falls through to the debit amount in green.
                if ((tansaction.getCreditAmount() != null && tansaction.getCreditAmount().length() > 0) &&
                        Float.parseFloat(tansaction.getCreditAmount()) > 0)
                {
                    et_amount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY)+ tansaction.getCreditAmount());
                    et_amount.setTextColor(ContextCompat.getColor(this, R.color.red_800));
                } else {
                    et_amount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY)+ tansaction.getDebitAmount());
                    et_amount.setTextColor(ContextCompat.getColor(this, R.color.green_800));
                }
                // TYPE_NULL keeps the soft keyboard from opening, so the amount is shown but
                // cannot be typed over.
                et_amount.setInputType(InputType.TYPE_NULL);

                if (tansaction.getBillPhoto() != null && tansaction.getBillPhoto().size() > 0) {
                    for (KhataTransactionResponse.BillPhoto photo : tansaction.getBillPhoto()) {
                        // Each server photo keeps its photo id, so the helper can tell it apart
                        // from locally picked files.
                        filePathstemp.add(new UpdateImageHelper(photo.getBillPhoto(), false, photo.getFinbookBillPhotoId()));
                    }
                    if (filePathstemp.size() > 0) {
                        // Called before the adapter is attached so the camera tile matches the
                        // seeded count, for example hidden when the transaction already has four
                        // photos.
                        addMoreImage();
                        recy_bill_image.setVisibility(View.VISIBLE);
                        AddTransectionImageAdapter galleryAdapter = new AddTransectionImageAdapter(this, filePathstemp, true);
                        galleryAdapter.setUpInterFace(new AddTransectionImageAdapter.Clickdelete() {
                            @Override
                            public void click(String data, int pos, boolean isUrl) {
                                // Only when the adapter reports isUrl as false is a server delete
                                // sent, using the adapter's data value.
                                if (!isUrl) {
                                    deleImage(data);
                                }
                                filePathstemp.remove(pos);
                                galleryAdapter.notifyDataSetChanged();
                                // When the last photo goes, the grid is hidden and the camera tile
                                // is shown again.
                                if (filePathstemp.size() < 1) {
                                    recy_bill_image.setVisibility(View.GONE);
                                    lin_camera.setVisibility(View.VISIBLE);
                                }
                                addMoreImage();
                            }

                            @Override
                            public void clickImage(String data, int pos, boolean isUrl) {
                                // Opens the tapped photo full size in a dialog fragment.
                                ImageViewFragment imageViewFragment = new ImageViewFragment(data, false);
                                imageViewFragment.show(getSupportFragmentManager(), "dialogPop");
                            }
                        });
                        recy_bill_image.setAdapter(galleryAdapter);
                    } else {
                        recy_bill_image.setVisibility(View.GONE);
                        addMoreImage();
                    }
                } else {
                    addMoreImage();
                    recy_bill_image.setVisibility(View.GONE);
                }
                // Any non-empty remark is shown in place of the default note.
                if (tansaction.getRemark() != null && tansaction.getRemark().length() > 0) {
                    et_note.setText(tansaction.getRemark());
                }

                // Tapping the camera tile offers camera or gallery through openImageChooser.
                lin_camera.setOnClickListener(view->{
                    openImageChooser();
                });
            }
        }
        // The delete icon asks for confirmation first; the transaction is only removed through the
        // dialog's confirm listener.
        iv_delete.setOnClickListener(new KhataBookTransectionDeleteClickListener(this) {
            @Override
            public void onSingleClick(View v) {
                fincasysDialog = new FincasysDialog(KhataBookTransectionDetailsActivity.this, FincasysDialog.CUSTOM_IMAGE_TYPE);
                fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_want_to_delete_this_transaction"));
                fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                // Not cancelable, so the dialog closes only through its cancel or delete button.
                fincasysDialog.setCancelable(false);


                fincasysDialog.setCancelClickListener(sDialog -> sDialog.dismiss());
                fincasysDialog.setConfirmClickListener(new KhataBookTransectionDeleteListener(this));
                fincasysDialog.show();

            }
        });
        iv_share.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The share icon opens the payment reminder dialog for this customer and
                // transaction.
                DialogRemiderPaymentFragment dialogRemiderPaymentFragment = new DialogRemiderPaymentFragment(customer, tansaction);
                dialogRemiderPaymentFragment.show(getSupportFragmentManager(), "dialog");

            }
        });
        // The activity result API needs the launcher registered during onCreate, before the
        // activity reaches the started state; registering later throws.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // New picks are accepted only while fewer than four entries are held.
                    if (filePathstemp.size() < 4) {
                        // Paths are read from the "listPic" string list. For example, with 2 held
                        // and 3 picked: i=0 adds to make 3, i=1 adds to make 4, and at i=2 the
                        // size check shows the toast and stops, so the third pick is dropped.
                        for (int i = 0; i < result.getData().getStringArrayListExtra("listPic").size() && i < 4; i++) {
                            if (filePathstemp.size() >= 4) {
                                Tools.toast(KhataBookTransectionDetailsActivity.this, preferenceManager.getJSONKeyStringObject("only_upload_5_images"), 1);
                                break;
                            }
                            filePathstemp.add(new UpdateImageHelper(result.getData().getStringArrayListExtra("listPic").get(i),true));

                        }
                        if (filePathstemp.size() < 1) {
                            Tools.toast(KhataBookTransectionDetailsActivity.this, preferenceManager.getJSONKeyStringObject("you_have_not_picked_image"), 1);
                        } else {
                            recy_bill_image.setVisibility(View.VISIBLE);
                            addMoreImage();
                            // The layout manager and adapter are rebuilt over the same shared
                            // list, so the new adapter shows server and picked photos together.
                            recy_bill_image.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                            recy_bill_image.setHasFixedSize(true);
                            AddTransectionImageAdapter galleryAdapter = new AddTransectionImageAdapter(KhataBookTransectionDetailsActivity.this, filePathstemp, true);
                            galleryAdapter.setUpInterFace(new AddTransectionImageAdapter.Clickdelete() {
                                @Override
                                public void click(String data, int pos, boolean isUrl) {
                                    // Same delete rules as the adapter in onCreate: a server
                                    // delete only when isUrl is false, local removal always.
                                    if (!isUrl) {
                                        deleImage(data);
                                    }
                                    filePathstemp.remove(pos);
                                    galleryAdapter.notifyDataSetChanged();
                                    if (filePathstemp.size() < 1) {
                                        recy_bill_image.setVisibility(View.GONE);
                                        lin_camera.setVisibility(View.VISIBLE);
                                    }
                                    addMoreImage();
                                }

                                @Override
                                public void clickImage(String data, int pos, boolean isUrl) {
                                    ImageViewFragment imageViewFragment = new ImageViewFragment(data, false);
                                    imageViewFragment.show(getSupportFragmentManager(), "dialogPop");
                                }
                            });
                            recy_bill_image.setAdapter(galleryAdapter);
                        }


                    } else {
                        // Reached when the list already holds four entries, so nothing from this
                        // pick is added.
                        Tools.toast(KhataBookTransectionDetailsActivity.this, preferenceManager.getJSONKeyStringObject("only_upload_5_images"), 1);
                    }
                }
            }
        });
    }
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    /**
     * Keeps the camera tile in step with the photo count: with 3 entries it is visible, with 4 it
     * is hidden.
     */
    final void addMoreImage() {
        if (filePathstemp.size() < 4) {
            lin_camera.setVisibility(View.VISIBLE);
        } else {
            lin_camera.setVisibility(View.GONE);
        }
    }

    /**
     * Only entries whose isUri() is true are uploaded. They are numbered with their own counter,
     * so the part names stay consecutive whatever their position in the list. For example,
     * [server, picked, server, picked] sends bill_photo[0] and bill_photo[1]. Photos loaded from
     * the transaction are never re-sent. The remark is always sent, even if it is empty.
     */
    @OnClick(R.id.tv_update)
    public void tv_update() {
        // The action name travels as a text part, like the other fields, alongside the photo
        // parts.
        RequestBody append = RequestBody.create(MediaType.parse("multipart/form-data"), "updateBillPhoto");
        RequestBody societyId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
        RequestBody registeredUserId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
        // The unit id from preferences is sent in the building id slot of the request.
        RequestBody intentBuildingId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUnitId());
        RequestBody customerId = RequestBody.create(MediaType.parse("multipart/form-data"), customer.getFinbookCustomerId());
        RequestBody finbookPassbookId = RequestBody.create(MediaType.parse("multipart/form-data"), tansaction.getFinbookPassbookId());
        // getText holds only typed or pre-filled remark text, so the hint label is never sent as a
        // remark.
        RequestBody remark = RequestBody.create(MediaType.parse("multipart/form-data"), et_note.getText().toString());
        RequestBody langId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());

        // Loading is shown before the loop because each upload part compresses its image first.
        tools.showLoading();
        int count = 0;
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        for (int i = 0; i < filePathstemp.size(); i++) {
            if (filePathstemp.get(i).isUri()) {
                // Each picked path is compressed by prepareFilePart before it becomes a part.
                list.add(prepareFilePart("bill_photo[" + count + "]", filePathstemp.get(i).getUrl()));
                count++;
            }
        }

        // The arguments are passed by position, so their order must match the RestCall method
        // declaration.
        call.customerTransactionUpdate(append, societyId, registeredUserId, intentBuildingId, customerId, finbookPassbookId,
                remark,list,langId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @SuppressLint("NewApi")
                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its cause, shows the no-connection message and
                        // leaves the screen open so the user can retry.
                        Log.e("retrofitCall", "onError: " + e);
                        tools.stopLoading();
                        Toast.makeText(KhataBookTransectionDetailsActivity.this,
                                preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CommonResponse commonResponce) {
                        tools.stopLoading();
                        Gson gson = new Gson();
                        String json = gson.toJson(commonResponce);
                        Intent returnIntent = new Intent();
                        // The result is set before finish so the calling screen can reload the
                        // ledger; the server message is shown as a toast.
                        setResult(Activity.RESULT_OK, returnIntent);
                        Tools.toast(KhataBookTransectionDetailsActivity.this, "" + commonResponce.getMessage(), 2);
                        finish();
                    }
                });


    }


    /**
     * This deletes one bill photo on the server, identified by the given value. The screen stays
     * open. RESULT_OK is set so the caller can refresh when the user leaves. A failure is logged
     * and shown to the user, and the row is already gone from the local list.
     */
    final void deleImage(String deleteUrl) {
        tools.showLoading();
        // Sends the society id, the customer id, the given photo value and the language id under
        // the deleteBillPhoto action.
        call.deleteKhataBillImage("deleteBillPhoto", preferenceManager.getSocietyId(), customer.getFinbookCustomerId(),
                deleteUrl, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Log.e("retrofitCall", "onError: " + e);
                        Toast.makeText(KhataBookTransectionDetailsActivity.this,
                                preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CommonResponse commonResponce) {
                        tools.stopLoading();
                        Gson gson = new Gson();
                        String json = gson.toJson(commonResponce);
                        Intent returnIntent = new Intent();
                        // Unlike the update and delete calls, this does not finish, so the user
                        // can keep editing after a photo is removed.
                        setResult(Activity.RESULT_OK, returnIntent);
                        Tools.toast(KhataBookTransectionDetailsActivity.this, "" + commonResponce.getMessage(), 2);


                    }
                });
    }

    /**
     * Deletes the whole transaction by its passbook id and the customer id, with a fixed "1" in
     * the fourth argument. On success it sets RESULT_OK, shows the server message and closes the
     * screen.
     */
    final void callDelete() {
        tools.showLoading();
        call.deleteTransaction("deleteTransaction",
                        preferenceManager.getSocietyId(), tansaction.getFinbookPassbookId(),
                        "1", customer.getFinbookCustomerId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure only logs and hides the loader; no toast is shown and the screen
                    // stays open.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("retrofitCall", "onError: " + e);
                        tools.stopLoading();

                    }

                    @Override
                    public void onNext(CommonResponse commonResponce) {
                        Gson gson = new Gson();
                        String json = gson.toJson(commonResponce);
                        tools.stopLoading();
                        Intent returnIntent = new Intent();
                        setResult(Activity.RESULT_OK, returnIntent);
                        Tools.toast(KhataBookTransectionDetailsActivity.this, "" + commonResponce.getMessage(), 2);
                        finish();
                    }
                });

    }

    /**
     * Lets the user pick camera or gallery. The tapped item is matched by comparing its text with
     * the localized strings, so if two labels were identical the first matching branch would run.
     */
    private void openImageChooser() {
        CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                PermissionHandler cameraPermission = new KhataBookTransectionCameraPermissionHandler(this);
                // Both choices ask for WRITE_EXTERNAL_STORAGE; they differ only in which handler
                // receives the grant result.
                cameraPermission.grant(FincasysPermission.WRITE_EXTERNAL_STORAGE);
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                PermissionHandler galleryPermission = new KhataBookTransectionGalleryPermissionHandler(this);
                galleryPermission.grant(FincasysPermission.WRITE_EXTERNAL_STORAGE);
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Compresses the image at the given path through Tools.compressImage and wraps the returned
     * file as a form part. The part's file name is the compressed file's name, not the one first
     * picked.
     */
    private MultipartBody.Part prepareFilePart(String partName, String ssd) {
        File file = new File(Tools.compressImage(this, ssd));

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The keyboard is hidden before finishing so it does not linger over the previous
            // screen.
            Tools.hideSoftKeyboard((Activity) this);
            // No result is set here, so the caller sees RESULT_OK only if a photo delete already
            // succeeded, and otherwise the default RESULT_CANCELED.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
