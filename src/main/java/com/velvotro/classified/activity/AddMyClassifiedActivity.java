/*
 * Runs the screen where a user creates a classified listing or edits one passed in through the
 * intent extras, then submits it as a multipart request. onCreate reads the extras first, because
 * the edit flag and listing drive the prefilled fields and the later spinner preselection. It then
 * calls initCall, which fetches categories; choosing a category fetches its sub categories into a
 * second spinner. Photos go into four slots through a separate capture screen, whose result is
 * routed back by the shared tag field. The selected ids, slot paths, flgPic and imagesOLD are
 * shared state that addClassifiedData reads once the submit button's checks pass.
 */
package com.velvotro.classified.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.ClassiFiedResponse;
import com.velvotro.networkResponce.ClassiFiedSubcategoryResponse;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.MyClassifiedItemsResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;


public class AddMyClassifiedActivity extends AppCompatActivity {
    private final int fType = 0;
    @BindView(R.id.addDescClassified)
    public TextView addDescClassified;
    @BindView(R.id.btnAddClassified)
    public Button btnAddClassified;
    PreferenceManager preferenceManager;
    @BindView(R.id.classified_mention)
    public TextView classified_mention;
    @BindView(R.id.etExpectedPrice)
    public EditText etExpectedPrice;
    @BindView(R.id.etclassifiedFeatures)
    public EditText etclassifiedFeatures;
    @BindView(R.id.etclassifiedbrand)
    public EditText etclassifiedbrand;
    @BindView(R.id.etclassifieddescription)
    public EditText etclassifieddescription;
    @BindView(R.id.etclassifiedtitle)
    public EditText etclassifiedtitle;
    private String file;
    private MultipartBody.Part fileToUploadPhoto;
    private String imageEncoded;
    @BindView(R.id.imgAdd1)
    public ImageView imgAdd1;
    @BindView(R.id.imgAdd2)
    public ImageView imgAdd2;
    @BindView(R.id.imgAdd3)
    public ImageView imgAdd3;
    @BindView(R.id.imgAdd4)
    public ImageView imgAdd4;
    /**
     * Read from the "isEdit" extra, default false. It switches the title and button label, picks
     * the edit or add request, and changes what the delete buttons do with a slot that holds no
     * new photo.
     */
    public boolean isEdit;
    @BindView(R.id.iv_delete1)
    public ImageView iv_delete1;
    @BindView(R.id.iv_delete2)
    public ImageView iv_delete2;
    @BindView(R.id.iv_delete3)
    public ImageView iv_delete3;
    @BindView(R.id.iv_delete4)
    public ImageView iv_delete4;
    @BindView(R.id.lin_add_photo)
    public LinearLayout lin_add_photo;
    /**
     * Listing being edited, taken from the "listedItem" extra. It supplies the prefilled values,
     * the ids used for preselection, and the stored image names; deleteImage removes names from
     * its image list.
     */
    public MyClassifiedItemsResponse.ListedItem listedItem;
    public String price;
    @BindView(R.id.rb_new)
    public RadioButton rb_new;
    @BindView(R.id.rb_old)
    public RadioButton rb_old;
    private RestCall restCall;
    private String selectCategoryName;
    private String selectSSubCategoryName;
    @BindView(R.id.sip_year)
    public Spinner sip_year;
    @BindView(R.id.spinnerCategory)
    public Spinner spinnerCategory;
    @BindView(R.id.spinnerSubCategory)
    public Spinner spinnerSubCategory;
    private ArrayAdapter subcategoryListAdapter;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    Tools tools;
    @BindView(R.id.tvClassifiedCondition)
    public TextView tvClassifiedCondition;
    @BindView(R.id.tvClassifiedPurchaseYear)
    public TextView tvClassifiedPurchaseYear;
    /**
     * Registered in onCreate. Its callback reads the "onPhotoTaken" path from the returned intent
     * and puts it in the slot named by tag.
     */
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    /**
     * Rebuilt from scratch on each submit from the four slot paths, in slot order, so repeated
     * submits never stack up old entries.
     */
    public ArrayList<String> filePathstemp1 = new ArrayList<>();
    /**
     * Slot number, 1 to 4, that the pending photo result belongs to. It is written only once the
     * permission check grants access, so a denied request keeps the previous slot.
     */
    public int tag = 0;
    /**
     * Local file path of a newly picked photo for slot 1, and likewise for the next three fields.
     * Null means the slot holds no new photo, which also tells an edit-mode delete to remove the
     * server copy instead.
     */
    public String selectedImage1 = null;
    public String selectedImage2 = null;
    public String selectedImage3 = null;
    public String selectedImage4 = null;
    /**
     * Category rows from the last successful category response; initcategoryspinnerData turns them
     * into the two parallel lists below.
     */
    List<ClassiFiedResponse.ClassifiedCategory> categoryData = new ArrayList<>();
    /**
     * Kept in step with categoryId, so a spinner position maps to the id at the same index. Index
     * 0 is the "select category" placeholder, paired with id "0".
     */
    private final List<String> categoryName = new ArrayList<>();
    private final List<String> categoryId = new ArrayList<>();
    /**
     * "0" means no category is chosen, and submit refuses it. Edit mode presets the listing's id
     * before the spinner loads.
     */
    private String SelectedCategoryId = "0";
    List<ClassiFiedSubcategoryResponse.ClassifiedSubCategory> subCategoryData = new ArrayList<>();
    private final List<String> subCategoryName = new ArrayList<>();
    private final List<String> subCategoryId = new ArrayList<>();
    /**
     * "0" means no sub category is chosen. It is reset to "0" every time a category is selected,
     * and edit mode restores it through the sub category preselection.
     */
    private String SelectedSubCategoryId = "0";
    /**
     * Becomes true once any photo result arrives for any slot. addClassifiedData then uploads
     * every filled slot as a file part; while false, only the file names are collected.
     */
    private boolean flgPic = false;
    public Bundle bundle;
    /**
     * "0" until the year spinner reports a selection. Edit mode starts it from the listing's
     * manufacturing year.
     */
    private String selectedYear = "0";
    /**
     * Copy of the listing's image names taken when the screen opens. An edit sends them joined by
     * "~" as the image_update part.
     */
    final List<String> imagesOLD = new ArrayList<>();
    /**
     * "0" for an old item and "1" for a new one. It is recomputed from the radio buttons at the
     * start of addClassifiedData.
     */
    public String product_type = "0";

    /**
     * Fetches the categories for the user's language. The observer runs on a new thread, so every
     * view change is posted with runOnUiThread. An error only hides the loader and leaves the
     * spinner empty; success fills the spinner through initcategoryspinnerData.
     */
    private void CategoryCall() {
        tools.showLoading();
        restCall.getClassifiedCategory("getClassifiedCategories", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> tools.dismiss());
                    }

                    @Override
                    public void onNext(Object classiFiedResponce) {
                        ClassiFiedResponse response = (ClassiFiedResponse) classiFiedResponce;
                        runOnUiThread(() -> {
                            tools.dismiss();
                            // A response without the success status is ignored after the loader is
                            // hidden, so no category list is built.
                            if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                // Empties the old list object before the field is pointed at the
                                // freshly parsed one.
                                categoryData.clear();
                                categoryData = response.getClassifiedCategory();
                                initcategoryspinnerData();
                            }
                        });
                    }
                });
    }

    /**
     * somNo is the selected category id. The flow matches CategoryCall: the loader is hidden on
     * every outcome, and only a success response rebuilds the sub category spinner through
     * setSubcategoryData.
     */
    private void SubCategoryCall(final String somNo) {
        tools.showLoading();

        restCall.getClassifiedsubCategory("getClassifiedSubCategories", somNo, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> tools.dismiss());

                    }

                    @Override
                    public void onNext(Object classiFiedSubcategoryResponce) {
                        ClassiFiedSubcategoryResponse response = (ClassiFiedSubcategoryResponse) classiFiedSubcategoryResponce;
                        runOnUiThread(() -> {
                            tools.dismiss();
                            if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                subCategoryData.clear();
                                subCategoryData = response.getClassifiedSubCategory();
                                setSubcategoryData();
                            }
                        });
                    }
                });
    }


    /**
     * Builds every multipart field from current form state and sends an add or an edit. Callers
     * validate the form first. On a "200" status it returns RESULT_OK and finishes. Otherwise the
     * screen stays open with the server message.
     */
    private void addClassifiedData() {
        // Condition flag sent to the server: the old radio button gives "0", and anything else
        // gives "1", including the case where neither button is checked.
        if (rb_old.isChecked()) {
            product_type = "0";
        } else {
            product_type = "1";
        }
        // Each form value and stored preference is wrapped as its own text/plain part, and the
        // request methods take them by position.
        RequestBody SelectCategoryId1 = RequestBody.create(MediaType.parse("text/plain"), SelectedCategoryId);
        RequestBody SelectSubCategoryId1 = RequestBody.create(MediaType.parse("text/plain"), SelectedSubCategoryId);
        RequestBody SelectId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody etclassifiedtitle1 = RequestBody.create(MediaType.parse("text/plain"), etclassifiedtitle.getText().toString());
        RequestBody etclassifieddescription1 = RequestBody.create(MediaType.parse("text/plain"), etclassifieddescription.getText().toString());
        RequestBody etclassifiedbrand1 = RequestBody.create(MediaType.parse("text/plain"), etclassifiedbrand.getText().toString());
        RequestBody selectedYears = RequestBody.create(MediaType.parse("text/plain"), selectedYear);
        RequestBody etclassifiedFeatures1 = RequestBody.create(MediaType.parse("text/plain"), etclassifiedFeatures.getText().toString());
        RequestBody etExpectedPrice1 = RequestBody.create(MediaType.parse("text/plain"), etExpectedPrice.getText().toString());
        RequestBody registeredUserId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        // Mobile number is read under the literal preference key "mobile", while the country code
        // uses the VariableBag constant.
        RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("mobile"));
        RequestBody countryCode = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Country_Code));

        RequestBody languageId = RequestBody.create(MediaType.parse("text/plain"),preferenceManager.getLanguageId());
        RequestBody cityId = RequestBody.create(MediaType.parse("text/plain"),preferenceManager.getCityID());

        RequestBody product_types = RequestBody.create(MediaType.parse("text/plain"), product_type);

        RequestBody action = null;
        RequestBody classifiedMasterId = null;
        RequestBody image_update;

        // An edit also carries the listing's master id and the original image names. For example,
        // imagesOLD ["a.jpg","b.jpg"] is built as "a.jpg~b.jpg~" and sent as "a.jpg~b.jpg".
        if (isEdit) {
            action = RequestBody.create(MediaType.parse("text/plain"), "editClassifiedItem");
            classifiedMasterId = RequestBody.create(MediaType.parse("text/plain"), listedItem.getClassifiedMasterId());
            StringBuilder imgoldSrc_final = new StringBuilder();
            for (String imgsrc : imagesOLD) {
                imgoldSrc_final.append(imgsrc).append("~");
            }
            image_update = RequestBody.create(MediaType.parse("text/plain"), removeTrailingTilde(imgoldSrc_final.toString()));
        } else {
            // A new listing has no master id or existing images, so image_update stays null and
            // the add request does not take it.
            action = RequestBody.create(MediaType.parse("text/plain"), "addClassifiedItem");
            image_update = null;

        }

        ArrayList<MultipartBody.Part> selectedImageArry = new ArrayList<>();
        StringBuilder imgSrc_final = new StringBuilder();
        int l = 0;
        // Slots are gathered in order 1 to 4, skipping null paths and any path shorter than two
        // characters, so empty slots leave no gaps.
        filePathstemp1.clear();
        if (selectedImage1 != null && selectedImage1.length() > 1) {
            filePathstemp1.add(selectedImage1);
        }
        if (selectedImage2 != null && selectedImage2.length() > 1) {
            filePathstemp1.add(selectedImage2);
        }
        if (selectedImage3 != null && selectedImage3.length() > 1) {
            filePathstemp1.add(selectedImage3);
        }
        if (selectedImage4 != null && selectedImage4.length() > 1) {
            filePathstemp1.add(selectedImage4);
        }

        // While flgPic is set, each path is compressed and attached as photo[0], photo[1] and so
        // on. Because the list is already compacted, photos in slots 2 and 4 become photo[0] and
        // photo[1].
        for (int i = 0; i < filePathstemp1.size(); i++) {
            if (flgPic) {
                selectedImageArry.add(prepareFilePart("photo[" + (l++) + "]", filePathstemp1.get(i)));
            } else {
                // Without a new photo, only the file name after the last '/' is kept, so
                // "/x/y/a.jpg" adds "a.jpg~" to a local builder.
                imgSrc_final.append(filePathstemp1.get(i).substring(filePathstemp1.get(i).lastIndexOf('/') + 1)).append("~");
            }
        }
        // The loader shown here is dismissed in both onError and onNext of whichever request runs
        // below.
        tools.showLoading();
        if (isEdit) {
            // Edit request: the same fields as an add, plus the master id and the "~"-joined
            // original image names.
            restCall.editClassifiedItem(action, classifiedMasterId, image_update, SelectCategoryId1,
                    SelectSubCategoryId1, SelectId,
                    registeredUserId, cityId, etclassifiedtitle1, etclassifieddescription1,
                    etclassifiedbrand1, selectedYears,
                    etclassifiedFeatures1, etExpectedPrice1, selectedImageArry, userName, countryCode, product_types, mobile, languageId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> tools.dismiss());

                        }

                        @Override
                        public void onNext(Object commonResponce) {
                            CommonResponse response = (CommonResponse) commonResponce;
                            runOnUiThread(() -> {
                                tools.dismiss();
                                // The server message is always shown, styled as success or error
                                // by the returned status.
                                Tools.toast(AddMyClassifiedActivity.this,
                                        response.getMessage(),
                                        response.getStatus()
                                        .equals(VariableBag.SUCCESS_CODE) ? VariableBag
                                                .SUCCESS : VariableBag.ERROR);
                                // Only a success status sets RESULT_OK, with an empty intent, and
                                // closes the screen. Otherwise the form stays filled for another
                                // try.
                                if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }
                    });
        } else {
            // Add request: the field order is the edit request's minus the master id and
            // image_update parts.
            restCall.addClassifiedItems(action, SelectCategoryId1, SelectSubCategoryId1, SelectId,
                    registeredUserId, cityId, etclassifiedtitle1, etclassifieddescription1,
                    etclassifiedbrand1, selectedYears,
                    etclassifiedFeatures1, etExpectedPrice1, selectedImageArry, userName, countryCode, product_types, mobile, languageId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure only hides the loader, with no toast, and the
                            // screen stays open.
                            runOnUiThread(() -> tools.dismiss());

                        }

                        @Override
                        public void onNext(Object commonResponce) {
                            CommonResponse response = (CommonResponse) commonResponce;
                            runOnUiThread(() -> {
                                tools.dismiss();
                                Tools.toast(AddMyClassifiedActivity.this,
                                        response.getMessage(),
                                        response.getStatus()
                                        .equals(VariableBag.SUCCESS_CODE) ? VariableBag
                                                .SUCCESS : VariableBag.ERROR);
                                if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }
                    });


        }

    }

    /**
     * Offers camera, gallery or cancel for one slot. The tapped item is matched by comparing its
     * text with the same localized strings, so the labels must differ for each branch to be
     * reachable.
     */
    private void addImage(final int tag) {
        final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(options, (dialog, item) -> {

            if (options[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {


                // Camera, read storage and write storage are all required before the capture
                // screen opens. The capture screen is asked for one picture, with isGallery false
                // for the camera.
                Permissions.check(this, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        getString(R.string.camera_storege_per), null,
                        new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                // The slot is saved right before the launch, because the shared
                                // result callback uses tag to decide which view and path to fill.
                                AddMyClassifiedActivity.this.tag = tag;
                                Intent intent = new Intent(AddMyClassifiedActivity.this, ClickImageActivity.class);
                                intent.putExtra("picCount", 1);
                                intent.putExtra("isGallery", false);
                                waitResultForPhoto.launch(intent, null);

                            }
                        }
                );


            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {

                // Gallery picks need the same three permissions and open the same capture screen
                // with isGallery true.
                Permissions.check(this, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        getString(R.string.camera_storege_per), null,
                        new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                AddMyClassifiedActivity.this.tag = tag;
                                Intent intent = new Intent(AddMyClassifiedActivity.this, ClickImageActivity.class);
                                intent.putExtra("picCount", 1);
                                intent.putExtra("isGallery", true);
                                waitResultForPhoto.launch(intent, null);

                            }
                        }
                );

            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                // Cancel only closes the dialog; tag and the slots keep their values.
                dialog.dismiss();
            }  // if item is cancel
        });
        builder.show();
    }

    /**
     * Each of the four image views opens the picker for its own slot number, 1 to 4.
     */
    @OnClick({R.id.imgAdd1})
    public void imgAddPhotos() {
        addImage(1);
    }

    @OnClick({R.id.imgAdd2})
    public void imgAddPhotos1() {
        addImage(2);
    }

    @OnClick({R.id.imgAdd3})
    public void imgAddPhotos2() {
        addImage(3);
    }

    @OnClick({R.id.imgAdd4})
    public void imgAddPhotos3() {
        addImage(4);
    }

    /**
     * Clears photo slot 1. In edit mode, a slot with no new local photo is treated as showing
     * server image 0: the view resets, the server is asked to delete that name, and picking is
     * re-enabled. In edit mode, a slot holding a new photo shows a toast and keeps it. In add mode
     * the slot is simply emptied.
     */
    @OnClick({R.id.iv_delete1})
    public void iv_delete1() {
        // The path is removed from the temporary list only when that list is non-empty; the list
        // is rebuilt from the slots on submit anyway.
        if (filePathstemp1 != null && filePathstemp1.size() > 0)
            filePathstemp1.remove(selectedImage1);
        if (isEdit && selectedImage1 == null) {
            iv_delete1.setVisibility(View.GONE);
            imgAdd1.setImageResource(R.drawable.addphotos);

            deleteImage(listedItem.getImages().get(0));
            imgAdd1.setClickable(true);
        } else {
            if (isEdit) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("minimum_1_photo_is_required"), 1);
                return;
            }
            iv_delete1.setVisibility(View.GONE);
            imgAdd1.setImageResource(R.drawable.addphotos);
            selectedImage1 = null;
        }
    }

    /**
     * Same rules as slot 1, but for slot 2 and server image index 1.
     */
    @OnClick({R.id.iv_delete2})
    public void iv_delete2() {
        if (filePathstemp1 != null && filePathstemp1.size() > 0)
            filePathstemp1.remove(selectedImage2);
        if (isEdit && selectedImage2 == null) {
            iv_delete2.setVisibility(View.GONE);
            imgAdd2.setImageResource(R.drawable.addphotos);

            deleteImage(listedItem.getImages().get(1));
            imgAdd2.setClickable(true);
        } else {
            if (isEdit) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("minimum_1_photo_is_required"), 1);
                return;
            }
            iv_delete2.setVisibility(View.GONE);
            imgAdd2.setImageResource(R.drawable.addphotos);
            selectedImage2 = null;

        }
    }

    /**
     * Same rules as slot 1, but for slot 3 and server image index 2.
     */
    @OnClick({R.id.iv_delete3})
    public void iv_delete3() {
        if (filePathstemp1 != null && filePathstemp1.size() > 0)
            filePathstemp1.remove(selectedImage3);
        if (isEdit && selectedImage3 == null) {
            iv_delete3.setVisibility(View.GONE);
            imgAdd3.setImageResource(R.drawable.addphotos);

            deleteImage(listedItem.getImages().get(2));
            imgAdd3.setClickable(true);
        } else {
            if (isEdit) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("minimum_1_photo_is_required"), 1);
                return;
            }
            iv_delete3.setVisibility(View.GONE);
            imgAdd3.setImageResource(R.drawable.addphotos);
            selectedImage3 = null;

        }
    }

    /**
     * Same rules as slot 1, but for slot 4 and server image index 3.
     */
    @OnClick({R.id.iv_delete4})
    public void iv_delete4() {
        if (filePathstemp1 != null && filePathstemp1.size() > 0)
            filePathstemp1.remove(selectedImage4);
        if (isEdit && selectedImage4 == null) {
            iv_delete4.setVisibility(View.GONE);
            imgAdd4.setImageResource(R.drawable.addphotos);

            deleteImage(listedItem.getImages().get(3));
            imgAdd4.setClickable(true);
        } else {
            if (isEdit) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("minimum_1_photo_is_required"), 1);
                return;
            }
            iv_delete4.setVisibility(View.GONE);
            imgAdd4.setImageResource(R.drawable.addphotos);
            selectedImage4 = null;

        }
    }

    /**
     * Strips at most one trailing '~': "a~b~" becomes "a~b" and "a~~" becomes "a~". Null or empty
     * input comes back unchanged.
     */
    public String removeTrailingTilde(String input) {
        if (input == null || input.length() <= 0) {
            return input;
        } else {
            int length = input.length();
            if (input.charAt(length - 1) == '~') {
                return input.substring(0, length - 1);
            } else {
                return input;
            }
        }
    }


    @Override
    @SuppressLint({})
    public void onCreate(Bundle savedInstanceState) {
        // Views must be bound before any label or listener is set, and preferenceManager must
        // exist before the REST client is built from its stored URL, API key, user id and derived
        // credential.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classified_add);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // Throws if no action bar exists, which cannot happen right after setSupportActionBar with
        // the bound toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // All labels come from localized JSON strings in preferences, and the appended "*" marks
        // the fields that submit checks.
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("add_classified_item"));
        addDescClassified.setText(preferenceManager.getJSONKeyStringObject("add_desc_classified"));
        etclassifiedbrand.setHint(preferenceManager.getJSONKeyStringObject("brand") + "*");
        etclassifiedFeatures.setHint(preferenceManager.getJSONKeyStringObject("features") + "*");
        etExpectedPrice.setHint(preferenceManager.getJSONKeyStringObject("expected_price") + "*");
        tvClassifiedPurchaseYear.setText(preferenceManager.getJSONKeyStringObject("purchase_year") + "*");
        etclassifiedtitle.setHint(preferenceManager.getJSONKeyStringObject("title_star") + "*");
        etclassifieddescription.setHint(preferenceManager.getJSONKeyStringObject("description_colon") + " : ");
        btnAddClassified.setText(preferenceManager.getJSONKeyStringObject("add"));
        classified_mention.setText(preferenceManager.getJSONKeyStringObject("classified_mention"));

        tvClassifiedCondition.setText(preferenceManager.getJSONKeyStringObject("condition"));
        rb_old.setText(preferenceManager.getJSONKeyStringObject("old_items"));
        rb_new.setText(preferenceManager.getJSONKeyStringObject("new_items"));

        // The new Bundle is replaced at once by the intent extras, which can be null. With no
        // extras, no price watcher is attached and the screen stays in add mode.
        bundle = new Bundle();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            etExpectedPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // Allow at most one decimal point in the price
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Once the text contains a '.', input switches to digits only, so a second
                    // point cannot be typed. Deleting the point brings the point key back. For
                    // example, "12." accepts only digits afterwards.
                    if (s.toString().contains(".")) {
                        etExpectedPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    } else {
                        etExpectedPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            isEdit = bundle.getBoolean("isEdit", false);

            listedItem = (MyClassifiedItemsResponse.ListedItem) bundle.getSerializable("listedItem");
            // Prefill runs only when the extras carry both a listing and a true edit flag.
            if (listedItem != null && isEdit) {
                getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("edit_classified_item"));

                // Every image name is copied into imagesOLD. Only lists of one to four images are
                // drawn, using image_url plus the name, so a longer list fills no slots. Each
                // filled slot shows its delete button and stops accepting taps.
                if (listedItem.getImages() != null && listedItem.getImages().size() > 0) {
                    for (String s : listedItem.getImages()) {
                        Tools.log("###", "onCreate: " + listedItem.getImage_url() + s);
                        imagesOLD.add(s);
                    }
                    if (listedItem.getImages().size() == 1) {
                        Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd1, listedItem.getImage_url() + listedItem.getImages().get(0));
                        iv_delete1.setVisibility(View.VISIBLE);
                        imgAdd1.setClickable(false);

                    } else if (listedItem.getImages().size() == 2) {
                        Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd1, listedItem.getImage_url() + listedItem.getImages().get(0));
                        Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd2, listedItem.getImage_url() + listedItem.getImages().get(1));
                        iv_delete1.setVisibility(View.VISIBLE);
                        iv_delete2.setVisibility(View.VISIBLE);

                        imgAdd1.setClickable(false);
                        imgAdd2.setClickable(false);

                    } else if (listedItem.getImages().size() == 3) {
                        Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd1, listedItem.getImage_url() + listedItem.getImages().get(0));
                        Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd2, listedItem.getImage_url() + listedItem.getImages().get(1));
                        Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd3, listedItem.getImage_url() + listedItem.getImages().get(2));
                        iv_delete1.setVisibility(View.VISIBLE);
                        iv_delete2.setVisibility(View.VISIBLE);
                        iv_delete3.setVisibility(View.VISIBLE);

                        imgAdd1.setClickable(false);
                        imgAdd2.setClickable(false);
                        imgAdd3.setClickable(false);

                    } else if (listedItem.getImages().size() == 4) {
                        Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd1, listedItem.getImage_url() + listedItem.getImages().get(0));
                        Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd2, listedItem.getImage_url() + listedItem.getImages().get(1));
                        Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd3, listedItem.getImage_url() + listedItem.getImages().get(2));
                        Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd4, listedItem.getImage_url() + listedItem.getImages().get(3));
                        iv_delete1.setVisibility(View.VISIBLE);
                        iv_delete2.setVisibility(View.VISIBLE);
                        iv_delete3.setVisibility(View.VISIBLE);
                        iv_delete4.setVisibility(View.VISIBLE);

                        imgAdd1.setClickable(false);
                        imgAdd2.setClickable(false);
                        imgAdd3.setClickable(false);
                        imgAdd4.setClickable(false);

                    }
                }
                // Commas are removed before parsing, and the float is shown in its own format, so
                // "1,250" is displayed as "1250.0".
                price = listedItem.getClassifiedExpectedPrice();
                price = price.replace(",", "");
                btnAddClassified.setText(preferenceManager.getJSONKeyStringObject("update"));
                // Presetting the ids and year lets submit pass even before the spinners load. The
                // spinners later select the rows that match these ids.
                SelectedCategoryId = listedItem.getClassifiedCategoryId();
                SelectedSubCategoryId = listedItem.getClassifiedSubCategoryId();
                selectedYear = listedItem.getClassifiedManufacturingYear();
                etclassifiedbrand.setText(listedItem.getClassifiedBrandName());
                etclassifiedFeatures.setText(listedItem.getClassifiedFeatures());
                etExpectedPrice.setText("" + Float.parseFloat(price));
                etclassifiedtitle.setText(listedItem.getClassifiedAddTitle());
                etclassifieddescription.setText(listedItem.getClassifiedDescribeSelling());
                // Product type "1" checks the new button; anything else, null included, checks
                // old.
                if (listedItem.getProductType() != null && listedItem.getProductType().equalsIgnoreCase("1")) {
                    rb_new.setChecked(true);
                } else {
                    rb_old.setChecked(true);
                }

            }

        }

        // Must run after the extras are read, because the year, category and sub category
        // preselection all read isEdit and listedItem.
        initCall();
        // Registered during onCreate, as the Activity Result API requires. Any OK result with data
        // fills the slot named by tag and sets flgPic, whichever slot it was.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts
                        .StartActivityForResult(),
                new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(Object o) {
                        ActivityResult result = (ActivityResult) o;
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            String filePath = result.getData().getStringExtra("onPhotoTaken");
                            if (tag == 1) {
                                Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd1, filePath);
                                selectedImage1 = filePath;
                                iv_delete1.setVisibility(View.VISIBLE);
                            } else if (tag == 2) {
                                Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd2, filePath);
                                selectedImage2 = filePath;
                                iv_delete2.setVisibility(View.VISIBLE);
                            } else if (tag == 3) {
                                Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd3, filePath);
                                selectedImage3 = filePath;
                                iv_delete3.setVisibility(View.VISIBLE);
                            } else if (tag == 4) {
                                Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd4, filePath);
                                selectedImage4 = filePath;
                                iv_delete4.setVisibility(View.VISIBLE);
                            }
                            flgPic = true;
                        }
                    }
                });

    }

    /**
     * Asks the server to delete one stored image, by file name, from the listing. On success the
     * name is dropped from the item's local image list. On a non-"200" status a generic
     * server-error toast is shown.
     */
    private void deleteImage(final String image) {
        // Sends the listing's master id, the user id, the listing's old image URL and the file
        // name. A network error only hides the loader and leaves the list unchanged.
        tools.showLoading();

        restCall.deleteImage("deleteImage", listedItem.getClassifiedMasterId(), preferenceManager.getRegisteredUserId(), listedItem.getImageUrlOld(), image, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> tools.dismiss());

                    }

                    @Override
                    public void onNext(Object commonResponce) {
                        CommonResponse response = (CommonResponse) commonResponce;
                        runOnUiThread(() -> {
                            tools.dismiss();
                            if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                Toast.makeText(AddMyClassifiedActivity.this, "" + preferenceManager.getJSONKeyStringObject("delete"), Toast.LENGTH_SHORT).show();

                                // Removes every entry whose name matches, ignoring case, from the
                                // listing's own image list; imagesOLD keeps its copy.
                                for (int i = 0; i < listedItem.getImages().size(); i++) {
                                    if (listedItem.getImages().get(i).equalsIgnoreCase(image)) {
                                        listedItem.getImages().remove(i);
                                    }
                                }

                            } else {
                                Toast.makeText(AddMyClassifiedActivity.this, preferenceManager.getJSONKeyStringObject("server_error"), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    /**
     * Starts the category request, which runs in the background, and then builds the rest of the
     * form without waiting for it. The year list runs from the current year Y down to Y-49, which
     * is 50 entries, newest first.
     */
    private void initCall() {
        CategoryCall();

        // Manufacturing year: the current year and the 49 before it

        List<String> years = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        int minus50year = thisYear - 50;

        for (int i = thisYear; i > minus50year; i--) {
            years.add(String.valueOf(i));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years);
        sip_year.setAdapter(adapter);
        // The spinner also reports its first selection after layout, so selectedYear normally
        // holds the top year rather than "0".
        sip_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Tools.log("@@", "666" + adapterView.getSelectedItem().toString() + "  " + sip_year.getSelectedItem()
                        .toString());
                selectedYear = adapterView.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // In edit mode, selects the row whose text equals the listing's trimmed manufacturing
        // year. If no row matches, the spinner stays on the current year.
        if (isEdit) {
            for (int i = 0; i < years.size(); i++) {
                if (years.get(i).equalsIgnoreCase(listedItem.getClassifiedManufacturingYear().trim())) {
                    sip_year.setSelection(i);
                }
            }
        }


        // Both branches run the same checks in the same order: category, sub category, brand,
        // features, year, price, title, description. The first failure shows a toast or a field
        // error and stops; only a full pass reaches addClassifiedData.
        btnAddClassified.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (isEdit) {
                    if (SelectedCategoryId.equalsIgnoreCase("0")) {
                        Tools.toast(AddMyClassifiedActivity.this, preferenceManager.getJSONKeyStringObject("please_select_category"), VariableBag.ERROR);
                        return;
                    }

                    if (SelectedSubCategoryId.equalsIgnoreCase("0")) {
                        Tools.toast(AddMyClassifiedActivity.this, preferenceManager.getJSONKeyStringObject("please_select_sub_category"), VariableBag.ERROR);
                        return;
                    }

                    // The emptiness and length checks test the same thing, so text made only of
                    // spaces passes.
                    if (TextUtils.isEmpty(etclassifiedbrand.getText().toString()) || etclassifiedbrand.getText().toString().length() < 1) {
                        etclassifiedbrand.setError(preferenceManager.getJSONKeyStringObject("please_enter_brand"));
                        etclassifiedbrand.requestFocus();
                        return;
                    }

                    if (TextUtils.isEmpty(etclassifiedFeatures.getText().toString()) || etclassifiedFeatures.getText().toString().length() < 1) {
                        etclassifiedFeatures.setError(preferenceManager.getJSONKeyStringObject("please_enter_features"));
                        etclassifiedFeatures.requestFocus();
                        return;
                    }

                    if (selectedYear.equalsIgnoreCase("0")) {
                        Tools.toast(AddMyClassifiedActivity.this, preferenceManager.getJSONKeyStringObject("please_select_year"), VariableBag.ERROR);
                        return;
                    }

                    // Rejects empty text, a lone ".", and values below 1, so "0.5" fails and "1"
                    // passes. The "." check comes first because Float.parseFloat(".") would throw.
                    if (TextUtils.isEmpty(etExpectedPrice.getText().toString()) || etExpectedPrice.getText().toString().length() < 1 || etExpectedPrice.getText().toString().equalsIgnoreCase(".") ||
                            Float.parseFloat(etExpectedPrice.getText().toString()) < 1) {
                        etExpectedPrice.setError(preferenceManager.getJSONKeyStringObject("valid_expected_price"));
                        etExpectedPrice.requestFocus();
                        return;
                    }

                    if (TextUtils.isEmpty(etclassifiedtitle.getText().toString()) || (etclassifiedtitle.getText().toString().length() <
                            1)) {
                        etclassifiedtitle.setError(preferenceManager.getJSONKeyStringObject("please_enter_title"));
                        etclassifiedtitle.requestFocus();
                        return;
                    }

                    if (TextUtils.isEmpty(etclassifieddescription.getText().toString()) || (etclassifieddescription.getText().toString().length() <
                            1)) {
                        etclassifieddescription.setError(preferenceManager.getJSONKeyStringObject("please_enter_description"));
                        etclassifieddescription.requestFocus();
                        return;
                    }

                    addClassifiedData();
                } else {
                    if (SelectedCategoryId.equalsIgnoreCase("0")) {
                        Tools.toast(AddMyClassifiedActivity.this, preferenceManager.getJSONKeyStringObject("please_select_category"), VariableBag.ERROR);
                        return;
                    }

                    if (SelectedSubCategoryId.equalsIgnoreCase("0")) {
                        Tools.toast(AddMyClassifiedActivity.this, preferenceManager.getJSONKeyStringObject("please_select_sub_category"), VariableBag.ERROR);
                        return;
                    }

                    if (TextUtils.isEmpty(etclassifiedbrand.getText().toString()) || etclassifiedbrand.getText().toString().length() < 1) {
                        etclassifiedbrand.setError(preferenceManager.getJSONKeyStringObject("please_enter_brand"));
                        etclassifiedbrand.requestFocus();
                        return;
                    }

                    if (TextUtils.isEmpty(etclassifiedFeatures.getText().toString()) || etclassifiedFeatures.getText().toString().length() < 1) {
                        etclassifiedFeatures.setError(preferenceManager.getJSONKeyStringObject("please_enter_features"));
                        etclassifiedFeatures.requestFocus();
                        return;
                    }

                    if (selectedYear.equalsIgnoreCase("0")) {
                        Tools.toast(AddMyClassifiedActivity.this, preferenceManager.getJSONKeyStringObject("please_select_year"), VariableBag.ERROR);
                        return;
                    }

                    // Same price rule as the edit branch: a lone "." is caught before parsing, and
                    // anything below 1 is refused.
                    if (TextUtils.isEmpty(etExpectedPrice.getText().toString()) || etExpectedPrice.getText().toString().length() < 1 || etExpectedPrice.getText().toString().equalsIgnoreCase(".") ||
                            Float.parseFloat(etExpectedPrice.getText().toString()) < 1) {
                        etExpectedPrice.setError(preferenceManager.getJSONKeyStringObject("valid_expected_price"));
                        etExpectedPrice.requestFocus();
                        return;
                    }

                    if (TextUtils.isEmpty(etclassifiedtitle.getText().toString()) || (etclassifiedtitle.getText().toString().length() <
                            1)) {
                        etclassifiedtitle.setError(preferenceManager.getJSONKeyStringObject("please_enter_title"));
                        etclassifiedtitle.requestFocus();
                        return;
                    }

                    if (TextUtils.isEmpty(etclassifieddescription.getText().toString()) || (etclassifieddescription.getText().toString().length() <
                            1)) {
                        etclassifieddescription.setError(preferenceManager.getJSONKeyStringObject("please_enter_description"));
                        etclassifieddescription.requestFocus();
                        return;
                    }

                    addClassifiedData();
                }
            }
        });

    }

    /**
     * Adds the placeholder at index 0 with id "0", then one name and one id per server row,
     * keeping both lists the same length.
     */
    final void initcategoryspinnerData() {
        categoryName.add(0, preferenceManager.getJSONKeyStringObject("select_category"));
        categoryId.add(0, "0");
        for (int i = 0; i < categoryData.size(); i++) {
            categoryName.add(categoryData.get(i).getClassifiedCategoryName());
            categoryId.add(categoryData.get(i).getClassifiedCategoryId());
        }
        ArrayAdapter<String> categoryListAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                categoryName);
        categoryListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCategory.setAdapter(categoryListAdapter);
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a category resets the sub category id to "0" and shows an empty sub
                // category spinner before any new data arrives, so a stale sub category can never
                // be submitted.
                SelectedCategoryId = categoryId.get(position);
                selectCategoryName = (String) spinnerCategory.getSelectedItem();
                SelectedSubCategoryId = "0";
                subCategoryId.clear();
                subCategoryName.clear();
                subcategoryListAdapter = new ArrayAdapter<>(AddMyClassifiedActivity.this,
                        android.R.layout.simple_spinner_item,
                        subCategoryName);
                subcategoryListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerSubCategory.setAdapter(subcategoryListAdapter);

                // The placeholder row makes no request, which leaves the sub category spinner
                // empty and submit blocked.
                if (position != 0) {
                    SubCategoryCall(SelectedCategoryId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selecting the listing's category fires the listener above, which requests its sub
        // categories; setSubcategoryData then restores the sub category choice.
        if (isEdit) {
            for (int i = 0; i < categoryId.size(); i++) {
                if (categoryId.get(i).equalsIgnoreCase(listedItem.getClassifiedCategoryId().trim())) {
                    spinnerCategory.setSelection(i);
                }
            }
        }

    }

    /**
     * Compresses the picked image with Tools.compressImage and attaches the resulting file under
     * partName, using that file's own name and a multipart/form-data type.
     */
    private MultipartBody.Part prepareFilePart(String partName, String uri) {

        String fileCompressPath = Tools.compressImage(AddMyClassifiedActivity.this, uri);
        File file = new File(fileCompressPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Empties and refills the same name and id lists that the empty adapter in the category
     * listener holds, then puts index 0 back as the "0" placeholder ahead of the server rows.
     */
    final void setSubcategoryData() {

        Tools.log("##", "subcat");

        subCategoryName.clear();
        subCategoryId.clear();
        subCategoryName.add(0, preferenceManager.getJSONKeyStringObject("select_sub_category"));
        subCategoryId.add(0, "0");
        for (int i = 0; i < subCategoryData.size(); i++) {
            subCategoryName.add(subCategoryData.get(i).getClassifiedSubCategoryName());
            subCategoryId.add(subCategoryData.get(i).getClassifiedSubCategoryId());

        }
        Tools.log("##", "" + subCategoryName.size());
        subcategoryListAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                subCategoryName);
        subcategoryListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSubCategory.setAdapter(subcategoryListAdapter);

        spinnerSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight to the id list, so choosing the placeholder puts back "0"
                // and blocks submit.
                SelectedSubCategoryId = subCategoryId.get(position);
                selectSSubCategoryName = (String) spinnerSubCategory.getSelectedItem();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // In edit mode, selects the listing's sub category, which sets SelectedSubCategoryId again
        // after the category listener reset it.
        if (isEdit) {
            for (int i = 0; i < subCategoryId.size(); i++) {
                if (subCategoryId.get(i).equalsIgnoreCase(listedItem.getClassifiedSubCategoryId().trim())) {
                    spinnerSubCategory.setSelection(i);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow hides the keyboard and closes the screen without a result. The
        // event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The category request, as its split-out answer handlers reach the screen.
     */
    public static class CategorySubscriber {
        /**
         * Screen this holder was built for, fixed once by the constructor.
         */
        public final AddMyClassifiedActivity activity;

        /**
         * Package-private, so only code in this package can create one.
         */
        CategorySubscriber(AddMyClassifiedActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The sub category request, as its split-out answer handlers reach the screen.
     */
    public static class SubcategorySubscriber {
        public final AddMyClassifiedActivity activity;

        SubcategorySubscriber(AddMyClassifiedActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The add request, as its split-out answer handlers reach the screen.
     */
    public static class AddClassifiedSubscriber {
        public final AddMyClassifiedActivity activity;

        AddClassifiedSubscriber(AddMyClassifiedActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The update request, as its split-out answer handlers reach the screen.
     */
    public static class UpdateClassifiedSubscriber {
        public final AddMyClassifiedActivity activity;

        UpdateClassifiedSubscriber(AddMyClassifiedActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The photo delete request, as its split-out answer handlers reach the screen.
     */
    public static class RemoveImageSubscriber {
        public final AddMyClassifiedActivity activity;

        RemoveImageSubscriber(AddMyClassifiedActivity activity) {
            this.activity = activity;
        }
    }
}
