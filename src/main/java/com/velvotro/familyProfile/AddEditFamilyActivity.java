/*
 * Shows a form for adding a new household member or editing an existing one, then submits it to
 * the server as a multipart request. onCreate binds the views, fills in localized labels and
 * builds the REST service from stored preferences. When the intent extras carry isEdit true and a
 * serialized member, it pre-fills the form through setData. Click handlers, the date picker and
 * activity results write the shared fields gender, selectedDOB, strCreateLogin and filePathstemp,
 * and addMember or updateMember read them once the submit button's checks pass. A photo goes
 * through a permission check, a capture or gallery screen and a crop screen, and its path ends up
 * in filePathstemp; removing a photo calls the server at once. On a success response the activity
 * returns RESULT_OK with the server message and finishes.
 */
package com.velvotro.familyProfile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.contryCodePicker.CountryCodePicker;
import com.velvotro.cropProfile.CropResultActivity;
import com.velvotro.fragment.DateSelectDialogFragment;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.networkResponce.ProfilePicResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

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

/**
 * Screen for one family member; the same layout and fields serve add mode and edit mode, and
 * isEdit decides which request the submit button sends.
 */
@SuppressLint({})
public class AddEditFamilyActivity extends AppCompatActivity {

    // bind your views
    @BindView(R.id.addEditFamilyActivityCir_profile)
    public CircularImageView addEditFamilyActivityCir_profile;
    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityImgChangeProfile)
    public ImageView addEditFamilyActivityImgChangeProfile;
    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityEtMemberFirstName)
    public EditText addEditFamilyActivityEtMemberFirstName;
    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityEtMemberLastName)
    public EditText addEditFamilyActivityEtMemberLastName;

    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityImgTMale)
    public ImageView addEditFamilyActivityImgTMale;
    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityTvMale)
    public TextView addEditFamilyActivityTvMale;
    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityLlMale)
    public LinearLayout addEditFamilyActivityLlMale;
    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityImgTFemale)
    public ImageView addEditFamilyActivityImgTFemale;
    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityTvFemale)
    public TextView addEditFamilyActivityTvFemale;
    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityLlFemale)
    public LinearLayout addEditFamilyActivityLlFemale;

    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityEtDob)
    public EditText addEditFamilyActivityEtDob;
    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityCcp)
    public CountryCodePicker addEditFamilyActivityCcp;
    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityEtMemberMobile)
    public EditText addEditFamilyActivityEtMemberMobile;
    @BindView(R.id.addEditFamilyActivityImgContact)
    @SuppressLint({})
    public ImageView addEditFamilyActivityImgContact;
    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityLinMemberMobile)
    public LinearLayout addEditFamilyActivityLinMemberMobile;
    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityChMember)
    public CheckBox addEditFamilyActivityChMember;
    @BindView(R.id.addEditFamilyActivityEtEmergencyRelation)
    @SuppressLint({})
    public EditText addEditFamilyActivityEtEmergencyRelation;
    @SuppressLint({})
    @BindView(R.id.addEditFamilyActivityBtnAdd)
    public Button addEditFamilyActivityBtnAdd;

    @BindView(R.id.addEditFamilyActivityLin_roort)
    @SuppressLint({})
    public RelativeLayout addEditFamilyActivityLin_roort;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    // Request code for CropResultActivity. It differs from PICK_CONTACT so onActivityResult can
    // tell a crop result from a contact pick.
    private final int PICK_IMAGE_CROP = 133;
    // custom properties
    private static final int PICK_CONTACT = 1;
    // Display name of the picked contact. It is only used to decide whether the pick was valid,
    // and the field ends up holding the number.
    private String contactNumberName;
    // Phone number of the picked contact, reset to null before each lookup so a contact without a
    // phone is rejected.
    private String ContactNumber;
    // Sent as-is in the gender part. In add mode the default "Male" stands unless the female row
    // is tapped.
    public String gender = "Male";

    // Supplies localized strings and the society, unit, floor, block, user and language ids used
    // in every request.
    public PreferenceManager preferenceManager;
    // Retrofit-style service built in onCreate; every network call in this screen goes through it.
    private RestCall call;
    // Null in add mode. In edit mode it comes from the "member" extra, and setData,
    // removeProfilePic and updateMember read it.
    FamilyMemberResponse.Member member;
    // Stays false when the intent has no extras, so the screen then behaves as add mode.
    private boolean isEdit;
    public Tools tools;
    // "1" when the create-login checkbox is checked and "2" when it is not; it is sent as the
    // createLogin part.
    private String strCreateLogin = "1";
    // Raw date string from the picker or the member. It is sent as the sp_fname part, while the
    // date field only shows a formatted copy.
    String selectedDOB;
    // Holds at most one path, the latest cropped image. It is cleared before each refill and after
    // a successful removal so a stale image is not uploaded.
    final List<String> filePathstemp = new ArrayList<>();
    // Receives the capture screen's result and forwards the photo path to the crop screen.
    public ActivityResultLauncher<Intent> waitResultForPhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_family);
        // Views must be bound before setTextData or setData touch them.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        preferenceManager = new PreferenceManager(AddEditFamilyActivity.this);
        // Runs before setData so that edit values replace the defaults, for example the "add"
        // button text becomes "update" and the date placeholder becomes the member's date.
        setTextData();
        // The service is built from the base URL, API key and user id, plus a password derived by
        // Tools from the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(AddEditFamilyActivity.this);
        Paper.init(this);
        addEditFamilyActivityCcp.setKeyboardAutoPopOnSearch(false);
        // With no extras the title is left as it is and the screen stays in add mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isEdit = bundle.getBoolean("isEdit");
            if (isEdit) {
                member = (FamilyMemberResponse.Member) bundle.getSerializable("member");
                Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("edit_member_details"));
                setData();
            } else {
                Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("add_new_member"));
            }
        }

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Listeners are attached after setData, so the setChecked call there does not fire the
        // checkbox listener; setData therefore sets strCreateLogin itself.
        init();
        // Registered during onCreate, which androidx requires before the activity starts. The path
        // in the "onPhotoTaken" extra is handed to CropResultActivity as "urlPic" through
        // startActivityForResult, so the cropped result comes back in onActivityResult under
        // PICK_IMAGE_CROP.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        String path = data.getStringExtra("onPhotoTaken");
                        Intent intent = new Intent(AddEditFamilyActivity.this, CropResultActivity.class);
                        intent.putExtra("urlPic", path);
                        startActivityForResult(intent, PICK_IMAGE_CROP);
                    }
                });
    }

    // Asks for camera and storage permissions, then opens ClickImageActivity for a single picture;
    // isGallery is true for the gallery item and false for taking a photo. waitResultForPhoto
    // handles the result.
    final void beginCrop(boolean isGallery) {
        Permissions.check(AddEditFamilyActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(AddEditFamilyActivity.this, ClickImageActivity.class);
                intent.putExtra("picCount", 1);
                intent.putExtra("isGallery", isGallery);
                waitResultForPhoto.launch(intent, null);
            }

        });
    }

    private void init() {
        // Both branches keep the mobile row visible and editable; the only state that changes is
        // strCreateLogin, "1" when checked and "2" when unchecked.
        addEditFamilyActivityChMember.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                if (addEditFamilyActivityEtMemberMobile.getText().toString().length() > 1) {
                    addEditFamilyActivityEtMemberMobile.setEnabled(true);
                } else {
                    addEditFamilyActivityEtMemberMobile.setEnabled(true);
                }
                addEditFamilyActivityLinMemberMobile.setVisibility(View.VISIBLE);
                strCreateLogin = "1";

            } else {
                addEditFamilyActivityLinMemberMobile.setVisibility(View.VISIBLE);
                addEditFamilyActivityEtMemberMobile.setEnabled(true);
                strCreateLogin = "2";

            }
        });

        addEditFamilyActivityEtDob.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // When editing a member whose stored date is longer than 4 characters, the picker
                // opens preset to that date; otherwise it opens with an empty preset.
                if (member != null && member.getMemberDateOfBirth() != null && member.getMemberDateOfBirth().length() > 4) {
                    new DateSelectDialogFragment(member.getMemberDateOfBirth(),true,false, date -> {
                        // The field shows the formatted date, while selectedDOB keeps the raw
                        // value that is sent to the server.
                        addEditFamilyActivityEtDob.setText(Tools.getFormattedDateOutOther(date, false));
                        selectedDOB = date;

                    }).show(getSupportFragmentManager(), "Select Date");
                } else {
                    new DateSelectDialogFragment("", true,false, date -> {
                        addEditFamilyActivityEtDob.setText(Tools.getFormattedDateOutOther(date, false));
                        selectedDOB = date;
                    }).show(getSupportFragmentManager(), "Select Date");
                }
            }
        });

    }

    @OnClick(R.id.addEditFamilyActivityImgChangeProfile)
    @SuppressLint({})
    public void addEditFamilyActivityImgChangeProfile() {
        // Asks for the same camera and storage permissions as beginCrop before showing the option
        // list.
        Permissions.check(AddEditFamilyActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                CharSequence[] items;
                AlertDialog.Builder builder = new AlertDialog.Builder(AddEditFamilyActivity.this);
                // offer "remove photo" only when a custom profile picture exists
                if (isEdit && member.getUserProfile() != null && Tools.isValidUrl(member.getUserProfile()) && !member.getUserProfile().replaceAll(".*/", "").equalsIgnoreCase("user_default.png")) {
                    // Four items: take photo, gallery, remove, cancel.
                    items = new CharSequence[]{preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"),preferenceManager.getJSONKeyStringObject("remove_photo"),preferenceManager.getJSONKeyStringObject("cancel")};
                    builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
                } else {
                    // Three items with no remove option.
                    items = new CharSequence[]{preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
                    builder.setTitle("Select Option");
                }
                builder.setItems(items, (dialogInterface, i) -> {
                    if (isEdit && member.getUserProfile() != null && Tools.isValidUrl(member.getUserProfile()) && !member.getUserProfile().replaceAll(".*/", "").equalsIgnoreCase("user_default.png")) {
                        switch (i) {
                            case 0:
                                beginCrop(false);
                                break;
                            case 1:
                                beginCrop(true);
                                break;
                            case 2:
                                removeProfilePic();

                                break;
                            default:
                                // Cancel
                                dialogInterface.dismiss();
                                break;
                        }
                    } else {
                        switch (i) {
                            case 0:
                                beginCrop(false);
                                break;
                            case 1:
                                beginCrop(true);
                                break;
                            default:
                                // Cancel
                                dialogInterface.dismiss();
                                break;
                        }
                    }
                });
                builder.show();


            }


        });
    }

    // Asks the server to remove the member's picture, sending the action "removeProfilePicture",
    // an empty second argument, the society id, the member's user id, the unit id, the stored
    // "userProfile" value and the language id.
    final void removeProfilePic() {
        tools.showLoading();
        call.removeProfilePic(
                "removeProfilePicture",
                "",
                preferenceManager.getSocietyId(),
                member.getUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getKeyValueString("userProfile"), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            Log.d("error", e.toString() + "= onError: ");
                        });
                    }


                    @Override
                    public void onNext(final Object object) {

                        final ProfilePicResponse profilePicResponse = (ProfilePicResponse) object;
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            // On success the pending cropped image is dropped so the next submit
                            // does not upload it, and the avatar falls back to the placeholder
                            // drawable.
                            if (profilePicResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                filePathstemp.clear();
                                Toast.makeText(AddEditFamilyActivity.this, "" + profilePicResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                addEditFamilyActivityCir_profile.setImageResource(R.drawable.cycle_users);
                            } else {
                                Toast.makeText(AddEditFamilyActivity.this, "" + profilePicResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                });
    }

    @OnClick(R.id.addEditFamilyActivityLlMale)
    @SuppressLint({})
    public void addEditFamilyActivityLlMale() {
        // Each gender handler sets the string and swaps both icons so exactly one looks selected.
        gender = "Male";
        addEditFamilyActivityImgTMale.setImageResource(R.drawable.reg_male_selected);
        addEditFamilyActivityImgTFemale.setImageResource(R.drawable.reg_female_unselected);
    }

    @OnClick(R.id.addEditFamilyActivityLlFemale)
    @SuppressLint({})
    public void addEditFamilyActivityLlFemale() {
        gender = "Female";
        addEditFamilyActivityImgTFemale.setImageResource(R.drawable.reg_female_selected);
        addEditFamilyActivityImgTMale.setImageResource(R.drawable.reg_male_unselected);
    }

    @OnClick(R.id.addEditFamilyActivityImgContact)
    @SuppressLint({})
    public void ContactPicker() {
        // The contact picker opens only after the contacts permission is granted.
        permissionDialog();
    }

    @OnClick(R.id.addEditFamilyActivityBtnAdd)
    @SuppressLint({})
    public void addEditFamilyActivityBtnAdd() {
        // The checks run in order and the first failure shows a toast and stops: first name, last
        // name, then the mobile number only when the login checkbox is checked, then the
        // designation. For example, a 7-character mobile number fails when the box is checked and
        // is accepted when it is unchecked. The date of birth is not checked here.
        if (addEditFamilyActivityEtMemberFirstName.getText().toString().trim().isEmpty() || addEditFamilyActivityEtMemberFirstName.getText().toString().trim().length() < 1) {
            Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_first_name"), 1);
            addEditFamilyActivityEtMemberFirstName.requestFocus();
        } else {
            if (addEditFamilyActivityEtMemberLastName.getText().toString().trim().isEmpty() || addEditFamilyActivityEtMemberLastName.getText().toString().trim().length() < 1) {
                Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_last_name"), 1);
                addEditFamilyActivityEtMemberLastName.requestFocus();
            } else {
                if (addEditFamilyActivityChMember.isChecked()) {
                    if (addEditFamilyActivityEtMemberMobile.getText().toString().trim().length() < 8) {
                        addEditFamilyActivityEtMemberMobile.requestFocus();
                        Tools.toast(AddEditFamilyActivity.this, "" + preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"), 1);
                    } else {
                        // isEdit picks the request: updateMember for an existing member, addMember
                        // for a new one.
                        if (isEdit) {
                            if (addEditFamilyActivityEtEmergencyRelation.getText().toString().trim().length() > 0) {
                                updateMember();
                            }
                            else {
                                Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"), 1);

                            }
                        } else {
                            if (addEditFamilyActivityEtEmergencyRelation.getText().toString().trim().length() > 0) {
                                addMember();
                            } else {
                              Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"), 1);
                            }
                        }
                    }
                } else {
                    if (isEdit) {
                        if (addEditFamilyActivityEtEmergencyRelation.getText().toString().trim().length() > 0) {
                            updateMember();
                        } else {
                            Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"), 1);
                        }
                    } else {
                        if (addEditFamilyActivityEtEmergencyRelation.getText().toString().trim().length() > 0) {
                            addMember();
                        } else {
                            Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"), 1);
                        }
                    }
                }
            }
        }
    }


    // Handles the contact pick and the crop step; the capture step is handled by
    // waitResultForPhoto instead.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_CONTACT:
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    // Reads the chosen contact's display name, id and HAS_PHONE_NUMBER flag from
                    // the returned contact URI.
                    Cursor c = getContentResolver().query(contactData, null, null, null, null);
                    if (c.moveToFirst()) {
                        contactNumberName = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        ContactNumber = null;
                        // A flag of "1" means the contact has at least one phone row.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            // Looks up phone rows for that contact id and reads the first row's
                            // "data1" column, which holds the number for phone rows.
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                            phones.moveToFirst();
                            ContactNumber = phones.getString(phones.getColumnIndex("data1"));
                            phones.close();
                            Log.i("phoneNUmber", "The phone number is " + ContactNumber);
                        }
                        // Both a name and a number are needed. The number is reduced with
                        // Tools.getOnlyDigits and replaces the name in the mobile field, so the
                        // field ends up holding only the number.
                        if (contactNumberName != null && ContactNumber != null) {
                            addEditFamilyActivityEtMemberMobile.setText(contactNumberName);
                            ContactNumber = Tools.getOnlyDigits(ContactNumber);
                            addEditFamilyActivityEtMemberMobile.setText(ContactNumber.trim());
                        } else {
                            Toast.makeText(this, preferenceManager.getJSONKeyStringObject("Please_select_valid_contact"), Toast.LENGTH_SHORT).show();
                        }
                    }
                    c.close();
                }
                break;
            case PICK_IMAGE_CROP:
                if (resultCode == RESULT_OK) {
                    // Clearing before adding keeps only the latest crop; the "img" extra holds the
                    // cropped file path shown in the avatar.
                    filePathstemp.clear();
                    filePathstemp.add(data.getStringExtra("img"));
                    if (filePathstemp.size() > 0) {
                        Tools.displayImageBanner(AddEditFamilyActivity.this, addEditFamilyActivityCir_profile, filePathstemp.get(0));
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard through the root view's window token and the Tools helpers for each
        // text field, then finishes. No result is set, so the caller receives RESULT_CANCELED.
        InputMethodManager imm = (InputMethodManager) addEditFamilyActivityLin_roort.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(addEditFamilyActivityLin_roort.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        Tools.hideSoftKeyboard(this, addEditFamilyActivityEtMemberFirstName);
        Tools.hideSoftKeyboard(this, addEditFamilyActivityEtMemberLastName);
        Tools.hideSoftKeyboard(this, addEditFamilyActivityEtMemberMobile);

        Tools.hideSoftKeyboard(this);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen the same way, without a result; the item is still
        // passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void permissionDialog() {
        // Needs READ_CONTACTS. When granted, it opens the system contact picker under
        // PICK_CONTACT; when denied, it shows a toast after the default denial handling.
        Permissions.check(AddEditFamilyActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, getString(R.string.contact_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {

                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactPickerIntent, PICK_CONTACT);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // permission denied, block the feature.
                super.onDenied(context, deniedPermissions);
                Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("until_you_grant_the_permission"), VariableBag.ERROR);
            }
        });
    }

    // Copies the member into the form and sets the state the submit reads: selectedDOB, gender and
    // strCreateLogin.
    @SuppressLint({})
    private void setData() {
        addEditFamilyActivityEtMemberFirstName.setText(member.getUserFirstName());
        addEditFamilyActivityEtMemberLastName.setText(member.getUserLastName());
        addEditFamilyActivityEtEmergencyRelation.setText(member.getMemberRelationName());
        // The displayed date is formatted by Tools.getFormattedDate, while selectedDOB keeps the
        // original string.
        addEditFamilyActivityEtDob.setText(Tools.getFormattedDate(member.getMemberDateOfBirth()));
        selectedDOB = member.getMemberDateOfBirth();
        addEditFamilyActivityEtMemberMobile.setText(member.getUserMobile() + "");
        addEditFamilyActivityBtnAdd.setText(preferenceManager.getJSONKeyStringObject("update"));
        // Strips "+" and parses the rest as a number; for example "+91" gives 91, which selects
        // the matching country.
        if (member.getCountryCode() != null && member.getCountryCode().trim().length() > 0)
            addEditFamilyActivityCcp.setCountryForPhoneCode(Integer.parseInt(member.getCountryCode().replace("+", "").trim()));
        // The avatar is loaded only for a valid URL; otherwise the layout's default image stays.
        if (member.getUserProfile() != null)
            if (Tools.isValidUrl(member.getUserProfile())) {
                Tools.displayImageProfileCir(AddEditFamilyActivity.this, addEditFamilyActivityCir_profile, member.getUserProfile());
            }

        // Any value other than "Female" (ignoring case), including null, is treated as Male.
        if (member.getGender() != null && member.getGender().equalsIgnoreCase("Female")) {
            gender = "Female";
            addEditFamilyActivityImgTFemale.setImageResource(R.drawable.reg_female_selected);
            addEditFamilyActivityImgTMale.setImageResource(R.drawable.reg_male_unselected);
        } else {
            gender = "Male";
            addEditFamilyActivityImgTMale.setImageResource(R.drawable.reg_male_selected);
            addEditFamilyActivityImgTFemale.setImageResource(R.drawable.reg_female_unselected);
        }


        // A status of "1" checks the login box and hides the contact-picker icon; any other status
        // unchecks the box and shows the icon. In both cases the mobile field stays visible and
        // editable.
        if (member.getUserStatus().equalsIgnoreCase("1")) {
            addEditFamilyActivityLinMemberMobile.setVisibility(View.VISIBLE);
            addEditFamilyActivityImgContact.setVisibility(View.GONE);
            addEditFamilyActivityChMember.setChecked(true);
            addEditFamilyActivityEtMemberMobile.setText(member.getUserMobile());
            addEditFamilyActivityEtMemberMobile.setEnabled(true);
            strCreateLogin = "1";
        } else {
            addEditFamilyActivityLinMemberMobile.setVisibility(View.VISIBLE);
            addEditFamilyActivityImgContact.setVisibility(View.VISIBLE);
            addEditFamilyActivityChMember.setChecked(false);
            addEditFamilyActivityEtMemberMobile.setText(member.getUserMobile());
            addEditFamilyActivityEtMemberMobile.setEnabled(true);
            strCreateLogin = "2";
        }
    }

    // Fills labels from the localized strings; the "*" marks first and last name as required.
    private void setTextData() {
        addEditFamilyActivityEtMemberFirstName.setHint(preferenceManager.getJSONKeyStringObject("first_name") + "*");
        addEditFamilyActivityEtMemberLastName.setHint(preferenceManager.getJSONKeyStringObject("last_name") + "*");
        // The date field gets its label through setText, not setHint, so it shows the label as
        // text until a date is picked, while selectedDOB stays unset in add mode.
        addEditFamilyActivityEtDob.setText(preferenceManager.getJSONKeyStringObject("date_of_birth"));
        addEditFamilyActivityEtEmergencyRelation.setHint(preferenceManager.getJSONKeyStringObject("designation"));
        addEditFamilyActivityEtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_no"));
        addEditFamilyActivityChMember.setText(preferenceManager.getJSONKeyStringObject("create_login_for_member"));
        addEditFamilyActivityTvMale.setText(preferenceManager.getJSONKeyStringObject("male"));
        addEditFamilyActivityTvFemale.setText(preferenceManager.getJSONKeyStringObject("female"));
        addEditFamilyActivityBtnAdd.setText(preferenceManager.getJSONKeyStringObject("add"));
        addEditFamilyActivityEtEmergencyRelation.setHint(preferenceManager.getJSONKeyStringObject("designation"));

    }

    // Builds each form value as a text/plain part under the action "updateFamilyMember", using the
    // member's own user id, and sends them with an optional photo part.
    private void updateMember() {
        tools.showLoading();
        RequestBody rbid = RequestBody.create(MediaType.parse("text/plain"), "updateFamilyMember");
        RequestBody sid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        RequestBody f_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getFloorId());
        RequestBody b_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
        RequestBody registered_user_id = RequestBody.create(MediaType.parse("text/plain"), member.getUserId());
        RequestBody f_name = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtMemberFirstName.getText().toString());
        RequestBody l_name = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtMemberLastName.getText().toString());
        // As in addMember(), appending "" turns a missing date into the text "null". It is set by
        // setData() in edit mode or by the date picker.
        RequestBody sp_fname = RequestBody.create(MediaType.parse("text/plain"), selectedDOB + "");
        RequestBody designation = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtEmergencyRelation.getText().toString());
        RequestBody createLogin = RequestBody.create(MediaType.parse("text/plain"), strCreateLogin);
        RequestBody mobile_no = RequestBody.create(MediaType.parse("text/plain"), "" + addEditFamilyActivityEtMemberMobile.getText().toString());
        RequestBody reged = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody countryCode = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityCcp.getSelectedCountryCodeWithPlus());
        RequestBody memberType = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("memberSub"));
        RequestBody genderRe = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody language = RequestBody.create(MediaType.parse("text/plain"),preferenceManager.getLanguageId());
        // Stays null when no new photo was cropped, so the request carries no family_profile_pic
        // part.
        MultipartBody.Part propicUpdate = null;
        if (filePathstemp.size() > 0) {
            // Uploads the compressed copy returned by Tools.compressImage, and that file's name
            // becomes the part's filename.
            File file = new File(Tools.compressImage(this, filePathstemp.get(0)));
            RequestBody reqfile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            propicUpdate = MultipartBody.Part.createFormData("family_profile_pic", file.getName(), reqfile);
        }
        call.updateFamilyMember(rbid, sid, uid, f_id, b_id, registered_user_id, f_name, l_name, sp_fname,
                designation, createLogin, mobile_no, reged, countryCode, memberType, genderRe, propicUpdate,language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        Log.e("error", "onError: " + e);
                    }

                    @Override
                    public void onNext(Object Object) {
                        CommonResponse vehicleResponse = (CommonResponse) Object;
                        tools.stopLoading();
                        // On success the server message goes back to the caller under "message"
                        // with RESULT_OK. On any other status the server message is shown and the
                        // form stays open for another try.
                        if (vehicleResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(AddEditFamilyActivity.this, "" + vehicleResponse.getMessage(), 2);
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("message", vehicleResponse.getMessage());
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();

                        } else {
                            Tools.toast(AddEditFamilyActivity.this, "" + vehicleResponse.getMessage(), 3);
                        }
                    }

                });
    }

    // Same parts as updateMember, except the action is "addFamilyMember" and the user id part is
    // "0" in place of a member id.
    private void addMember() {
        tools.showLoading();
        RequestBody rbid = RequestBody.create(MediaType.parse("text/plain"), "addFamilyMember");
        RequestBody sid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        RequestBody f_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getFloorId());
        RequestBody b_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
        RequestBody registered_user_id = RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody f_name = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtMemberFirstName.getText().toString());
        RequestBody l_name = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtMemberLastName.getText().toString());
        // A date that was never picked is sent as the text "null", since appending "" converts a
        // null reference to that string.
        RequestBody sp_fname = RequestBody.create(MediaType.parse("text/plain"), selectedDOB + "");
        RequestBody designation = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtEmergencyRelation.getText().toString());
        RequestBody createLogin = RequestBody.create(MediaType.parse("text/plain"), strCreateLogin);
        RequestBody mobile_no = RequestBody.create(MediaType.parse("text/plain"), "" + addEditFamilyActivityEtMemberMobile.getText().toString());
        RequestBody reged = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody countryCode = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityCcp.getSelectedCountryCodeWithPlus());
        RequestBody memberType = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("memberSub"));
        RequestBody genderRe = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody language = RequestBody.create(MediaType.parse("text/plain"),preferenceManager.getLanguageId());
        File file;
        // Stays null when no image was cropped, so the member is created without a picture part.
        MultipartBody.Part propic = null;
        if (filePathstemp.size() > 0) {
            file = new File(Tools.compressImage(this, filePathstemp.get(0)));
            RequestBody reqfile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            propic = MultipartBody.Part.createFormData("family_profile_pic", file.getName(), reqfile);
        }
        // Arguments follow the same order as in updateFamilyMember; the response handling matches
        // updateMember.
        call.addNewFamilyMember(rbid, sid, uid, f_id, b_id, registered_user_id, f_name, l_name, sp_fname, designation, createLogin, mobile_no, reged, countryCode, memberType, genderRe, propic,language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        Log.e("error", "onError: " + e);
                    }

                    @Override
                    public void onNext(Object Object) {
                        CommonResponse vehicleResponse = (CommonResponse) Object;
                        tools.stopLoading();
                        if (vehicleResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(AddEditFamilyActivity.this, "" + vehicleResponse.getMessage(), 2);
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("message", vehicleResponse.getMessage());
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();

                        } else {
                            Tools.toast(AddEditFamilyActivity.this, "" + vehicleResponse.getMessage(), 3);
                        }
                    }

                });
    }


}
