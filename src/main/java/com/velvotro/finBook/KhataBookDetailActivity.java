/*
 * Shows one ledger customer's transactions and lets the user edit or delete that customer, set a
 * due date, record credit or payment entries with up to four bill photos, call the customer and
 * send payment reminders. onCreate reads the customer passed in the launching intent, builds the
 * REST client and calls initCode, which loads the transaction list and balance and redraws the
 * screen. Edits, new transactions and results arriving on waitResultForBack all reload through
 * initCode, and due-date changes go through setDateText. The two entry dialogs share
 * filePathstemp, lin_camera and recy_bill_image, which the photo result callback fills, and the
 * edit dialog shares et_emergency_name and et_number with the contact result callback, so each
 * dialog must be open before its callback runs. Every network call runs on an io or computation
 * scheduler and delivers its result on the main thread.
 */
package com.velvotro.finBook;

import static com.android.tools.r8.GeneratedOutlineSupport.toJsonAndDiscard;
import static com.android.tools.r8.GeneratedOutlineSupport.appendMessageAndToastInActivity;
import static com.android.tools.r8.GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork;
import static com.android.tools.r8.GeneratedOutlineSupport.buildWithMessage;
import static com.android.tools.r8.GeneratedOutlineSupport.concatIntString;
import static com.android.tools.r8.GeneratedOutlineSupport.trimmedLength;
import static com.android.tools.r8.GeneratedOutlineSupport.newBuilder;
import static com.android.tools.r8.GeneratedOutlineSupport.textRequestBody;
import static com.android.tools.r8.GeneratedOutlineSupport.clearVmPolicy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.fragment.DateSelectDialogFragment;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("all")
public class KhataBookDetailActivity extends AppCompatActivity {
    /**
     * Balance text from the last successful load, which may contain thousands commas; it stays
     * null until a load succeeds and is read by relaMessage and both reminder dialogs.
     */
    private String getDueAmount;
    /**
     * Phone number of the most recently picked contact; reset to an empty string on every pick
     * before the phone lookup.
     */
    private String ContactNumber;
    @BindView(R.id.relaCall)
    public RelativeLayout relaCall;
    @BindView(R.id.relaMessage)
    public RelativeLayout relaMessage;
    /**
     * Reminder text from the last successful load, handed unchanged to
     * PaymentReminderDialogFragment.
     */
    String sendReminderMsg;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.khataBookDetailTvNoDataAvailable)
    public TextView khataBookDetailTvNoDataAvailable;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.tv_title)
    public FincasysTextView tv_title;
    @BindView(R.id.lin_bottom_option)
    public LinearLayout lin_bottom_option;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.recykhataBook)
    public RecyclerView recykhataBook;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.TvCredit)
    public TextView TvCredit;
    @BindView(R.id.TvDebit)
    public TextView TvDebit;
    @BindView(R.id.rel_option)
    public RelativeLayout rel_option;
    @BindView(R.id.iv_edit)
    public ImageView iv_edit;
    @BindView(R.id.lin_due)
    public LinearLayout lin_due;
    @BindView(R.id.linearAcceptPayment)
    public LinearLayout linearAcceptPayment;
    @BindView(R.id.linearGiveCredit)
    public LinearLayout linearGiveCredit;
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R.id.linLayBottom)
    public RelativeLayout rel_LayBottom;
    @BindView(R.id.tv_amount_due)
    public TextView tv_amount_due;
    @BindView(R.id.tv_amount_due1)
    public TextView tv_amount_due1;
    @BindView(R.id.tv_amount_msg)
    public TextView tv_amount_msg;
    @BindView(R.id.tv_amount_msg1)
    public TextView tv_amount_msg1;
    @BindView(R.id.tv_request_payment)
    public TextView tv_request_payment;
    @BindView(R.id.rel_nodata)
    public RelativeLayout rel_nodata;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.advance)
    public LinearLayout advance;
    @BindView(R.id.tv_due_date)
    public TextView tv_due_date;
    /**
     * Provides the loading indicator shown around every write request; created after setData,
     * which does not use it.
     */
    Tools tools;
    /**
     * Points at the image grid of whichever transaction dialog was opened most recently, because
     * both entry methods reassign it; the photo result callback fills it.
     */
    RecyclerView recy_bill_image;
    public PreferenceManager preferenceManager;
    /**
     * REST service built once in onCreate; every request in this activity goes through it.
     */
    RestCall call;
    /**
     * Customer taken from the intent extra "customer"; its name, mobile, address and due date are
     * updated in place after successful edits so later requests and the dial action use the new
     * values.
     */
    KhataCustomerListResponse.Customer customer;
    /**
     * Set only by editCustomerProfile and written by the contact result callback, so a contact
     * pick needs the edit dialog to have been opened first.
     */
    EditText et_number,et_emergency_name ;
    /**
     * All three launchers are registered inside onCreate, as the Activity Result API requires
     * registration before the activity reaches the started state.
     */
    public ActivityResultLauncher<Intent> waitResultForContact;
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForBack;
    /**
     * The add-photo row of the most recently opened transaction dialog; addMoreImage shows or
     * hides it.
     */
    LinearLayout lin_camera;
    /**
     * Bill images chosen for the next transaction, shared by both entry dialogs and capped at
     * four; cleared only after a transaction post succeeds.
     */
    final List<UpdateImageHelper> filePathstemp = new ArrayList<>();

    /**
     * Keeps the add-photo row in step with the cap: with 3 images it stays visible, once the
     * fourth is added it is hidden, and removing one brings it back.
     */
    final void addMoreImage() {
        if (filePathstemp.size() < 4) {
            lin_camera.setVisibility(View.VISIBLE);
        } else {
            lin_camera.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView so the annotated views exist in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_khata_book);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        // requireNonNull throws at once if the theme supplies no action bar, rather than failing
        // later on the up button.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The preference manager has to exist before setData, which reads its localized strings
        // for the labels.
        preferenceManager = new PreferenceManager(this);
        setData();
        tools = new Tools(this);
        // Authenticates with the stored base URL, API key and user id plus a password derived from
        // the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        isNewIntent = true;
        // empty view
        Tools.displayImage(this, imgIcon, preferenceManager.getNoDataIcon());
        rel_nodata.setVisibility(View.GONE);
        recykhataBook.setVisibility(View.GONE);
        rel_LayBottom.setVisibility(View.GONE);
        rel_option.setVisibility(View.GONE);
        lin_due.setVisibility(View.GONE);
        lin_ps_load.setVisibility(View.VISIBLE);
        // Without extras the customer field stays null and no load is started, though the edit and
        // delete listeners below are still installed.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            customer = (KhataCustomerListResponse.Customer) bundle.getSerializable("customer");
            tv_title.setText(customer.getCustomerName());
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            recykhataBook.setLayoutManager(mLayoutManager);
            recykhataBook.setHasFixedSize(true);
            // A pull re-runs initCode and then forces the spinner and loading layout off after
            // 2500 ms, whether or not the response has arrived by then.
            swipe.setOnRefreshListener(() -> {
                initCode();
                swipe.setRefreshing(true);
                new Handler().postDelayed(() -> {
                    lin_ps_load.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                }, 2500);
            });
            // The first load starts only after the list's layout manager is set, so the adapter
            // built in onNext has somewhere to lay out.
            initCode();
            // Shows the due date passed in the intent straight away; a value of two characters or
            // fewer counts as no date and shows the set-due-date prompt, and initCode may replace
            // it once the response arrives.
            if (customer.getDue_date() != null && customer.getDue_date().length() > 2) {
                tv_due_date.setText(preferenceManager.getJSONKeyStringObject("due_date") + " : " + customer.getDue_date());
            } else {
                tv_due_date.setText(preferenceManager.getJSONKeyStringObject("set_due_date"));
            }
        }

        // Single-click listeners keep a fast double tap from opening two dialogs at once.
        iv_edit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                editCustomerProfile();
            }
        });
        iv_delete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                deleteCustomerProfile();
            }
        });

        waitResultForContact = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            Uri contactData = result.getData().getData();
                            // The returned URI is queried with no projection or filter, so the
                            // cursor carries every contact column and the first row is the picked
                            // contact.
                            Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                            if (cursor.moveToFirst()) {
                                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                @SuppressLint("Range") String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                                String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                                ContactNumber = "";
                                if (hasNumber.equalsIgnoreCase("1")) {
                                    // Looks up phone rows by contact id and takes the data1 column
                                    // of the first row only, so a contact with several numbers
                                    // yields just one.
                                    Cursor phones = getContentResolver().query(
                                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                                    phones.moveToFirst();
                                    ContactNumber = phones.getString(phones.getColumnIndex("data1"));
                                    Log.i("phoneNUmber", "The phone number is " + ContactNumber);
                                    phones.close();
                                }
                                // A name that is exactly one letter is kept as is; any other name
                                // has its digits stripped, so "Shop 24" becomes "Shop ".
                                if (name.matches("[a-zA-Z]")) {
                                    et_emergency_name.setText(name);
                                } else {
                                    et_emergency_name.setText(name.replaceAll("\\d", ""));
                                }
                                // When the picked contact has no number, the number field is
                                // cleared.
                                ContactNumber = Tools.getOnlyDigits(ContactNumber);
                                // The trim removes any spaces left around the digits before the
                                // number field is filled.
                                et_number.setText(ContactNumber.trim());
                            }
                            cursor.close();
                        }
                    }
                });

        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            // With four images already stored, nothing is added and the toast is
                            // shown instead.
                            if (filePathstemp.size() < 4) {
                                ArrayList<String> listOfImageUri = new ArrayList<>(result.getData().getStringArrayListExtra("listPic"));
                                for (int i = 0; i < listOfImageUri.size() && i < 4; i++) {
                                    if (filePathstemp.size() < 4) {
                                        filePathstemp.add(new UpdateImageHelper(listOfImageUri.get(i), true));
                                    } else {
                                        Tools.toast(this, preferenceManager.getJSONKeyStringObject("only_upload_4_images"), 1);
                                        break;
                                    }
                                }
                                // The grid is rebuilt on every result with three columns, and a
                                // new adapter is bound to the whole list each time.
                                recy_bill_image.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                                recy_bill_image.setHasFixedSize(true);
                                recy_bill_image.setVisibility(View.VISIBLE);
                                addMoreImage();
                                AddTransectionImageAdapter adapter = new AddTransectionImageAdapter(this, filePathstemp, true);
                                adapter.setUpInterFace(new AddTransectionImageAdapter.Clickdelete() {
                                    @Override
                                    public void click(String anyData, int position, boolean isMorePhoto) {
                                        // Deletion removes by adapter position from the shared
                                        // list and redraws everything; when the last image goes,
                                        // the grid is hidden and the add-photo row shown.
                                        filePathstemp.remove(position);
                                        adapter.notifyDataSetChanged();
                                        if (filePathstemp.size() < 1) {
                                            recy_bill_image.setVisibility(View.GONE);
                                            lin_camera.setVisibility(View.VISIBLE);
                                        }
                                        addMoreImage();
                                    }

                                    @Override
                                    public void clickImage(String anyData, int position, boolean isMorePhoto) {
                                        // Tapping an image opens it full screen through
                                        // ImageViewFragment.
                                        ImageViewFragment dialog = new ImageViewFragment(anyData, false);
                                        dialog.show(getSupportFragmentManager(), "dialogPop");
                                    }
                                });
                                recy_bill_image.setAdapter(adapter);
                            } else {
                                Tools.toast(this, preferenceManager.getJSONKeyStringObject("only_upload_4_images"), 1);
                            }
                        }
                    }
                });

        waitResultForBack = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            initCode();
                        }
                    }
                });
    }

    /**
     * Asks for confirmation, then posts deleteCustomer for this customer; on a success status the
     * activity closes, otherwise the server message is shown.
     */
    private void deleteCustomerProfile() {
        FincasysDialog dialog = new FincasysDialog(this, FincasysDialog.CUSTOM_IMAGE_TYPE);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("delete_customer"));
        dialog.setContentText(preferenceManager.getJSONKeyStringObject("all_transaction_of_this_customer_will_also_be_deleted"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setCancelClickListener((dialog1) -> {
            dialog1.dismiss();
        });
        // Not cancelable, so the dialog only closes through its cancel or confirm buttons.
        dialog.setCancelable(false);
        dialog.setConfirmClickListener((dialog1) -> {
            tools.showLoading();
            call.deleteKhataCustomer("deleteCustomer", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), customer.getFinbookCustomerId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // On a network error the error is logged and the loading indicator is stopped;
                    // nothing is shown to the user.
                    appendLocalizedMessageAndLogNetwork(e, newBuilder("onError: "), "retrofitCall");
                    tools.stopLoading();
                }

                @Override
                public void onNext(CommonResponse emergencyContactResponce) {
                    CommonResponse response = emergencyContactResponce;
                    toJsonAndDiscard(response);
                    tools.stopLoading();
                    // On success the response message goes to appendMessageAndToastInActivity with
                    // kind 2 and the activity finishes; any other status uses kind 3 and the
                    // screen stays open.
                    if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        Tools.hideSoftKeyboard(KhataBookDetailActivity.this);
                        appendMessageAndToastInActivity(response, newBuilder("")
                                , KhataBookDetailActivity.this, 2);
                        finish();
                    } else {
                        appendMessageAndToastInActivity(response, newBuilder("")
                                , KhataBookDetailActivity.this, 3);
                    }
                }
            });
            // The dialog is dismissed right after the request starts, without waiting for its
            // answer.
            dialog1.dismiss();
        });
        dialog.show();
    }

    /**
     * Opens the add-customer layout prefilled with this customer's details to edit them; the
     * fields are stored in et_emergency_name and et_number so the contact picker can overwrite
     * them.
     */
    private void editCustomerProfile() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_customer);
        et_emergency_name = dialog.findViewById(R.id.et_name);
        et_number = dialog.findViewById(R.id.et_number);
        ImageView browsecall = dialog.findViewById(R.id.browsecall);
        Button cemergency_cancel = dialog.findViewById(R.id.btn_cemergency_ancel);
        EditText et_address = dialog.findViewById(R.id.et_address);
        Button emergency_add = dialog.findViewById(R.id.btn_emergency_add);
        TextInputLayout addCustomerDialogTilCustName = dialog.findViewById(R.id.addCustomerDialogTilCustName);
        TextInputLayout addCustomerDialogTilMobileNo = dialog.findViewById(R.id.addCustomerDialogTilMobileNo);
        TextInputLayout addCustomerDialogTilAddress = dialog.findViewById(R.id.addCustomerDialogTilAddress);
        addCustomerDialogTilCustName.setHint(preferenceManager.getJSONKeyStringObject("customer_name") + "*");
        addCustomerDialogTilMobileNo.setHint(preferenceManager.getJSONKeyStringObject("mobile_no_visitor_dialog") + "*");
        addCustomerDialogTilAddress.setHint(preferenceManager.getJSONKeyStringObject("address"));
        cemergency_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        et_emergency_name.setText(customer.getCustomerName());
        et_number.setText(customer.getCustomerMobile());
        et_address.setText(customer.getCustomerAddress());
        emergency_add.setText(preferenceManager.getJSONKeyStringObject("update"));
        // The contact icon first shows the contacts rationale dialog rather than launching the
        // picker directly.
        browsecall.setOnClickListener(view -> {
            permissionDialog();
        });

        emergency_add.setOnClickListener(view -> {
            // The name must have a nonblank trimmed length, and the number a trimmed length of at
            // least 8, so a 7-character number is rejected with the invalid-mobile toast.
            if (et_emergency_name != null && trimmedLength(et_emergency_name) > 0) {
                if (et_number == null || trimmedLength(et_number) <= 7) {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"), VariableBag.ERROR);
                } else {
                    tools.showLoading();
                    // Sends the current text of all three fields, including an empty address, with
                    // the customer id.
                    call.editKhataCustomer("editCustomer", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), customer.getFinbookCustomerId(), et_emergency_name.getText().toString(), et_number.getText().toString(), et_address.getText().toString(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            tools.stopLoading();
                            appendLocalizedMessageAndLogNetwork(e, new StringBuilder().append("onError: "), "retrofitCall");
                        }

                        @Override
                        public void onNext(CommonResponse emergencyContactResponce) {
                            CommonResponse response = emergencyContactResponce;
                            toJsonAndDiscard(response);
                            tools.stopLoading();
                            // On success the local customer and the title are updated from the
                            // fields, then initCode reloads the ledger so balance text and
                            // reminder data follow the edit.
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                Tools.hideSoftKeyboard(KhataBookDetailActivity.this);
                                customer.setCustomerAddress(et_address.getText().toString());
                                customer.setCustomerName(et_emergency_name.getText().toString());
                                customer.setCustomerMobile(et_number.getText().toString());
                                tv_title.setText(et_emergency_name.getText().toString());
                                initCode();
                                Tools.toast(KhataBookDetailActivity.this, buildWithMessage(response, newBuilder(""))
                                        , VariableBag.SUCCESS);
                            } else {
                                Tools.toast(KhataBookDetailActivity.this, buildWithMessage(response, newBuilder(""))
                                        , VariableBag.ERROR);
                            }
                        }
                    });
                    // The dialog closes as soon as the request starts, so a failure only shows the
                    // error toast.
                    dialog.dismiss();
                }
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_customer_name"), VariableBag.ERROR);
            }
        });

        // Cancel hides the keyboard before dismissing, so it does not stay open over the detail
        // screen.
        cemergency_cancel.setOnClickListener(V -> {
            Tools.hideSoftKeyboard(this);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Loads this customer's transactions and balance and switches the screen between its list and
     * no-data states; it also re-installs the due-date click handler on every call.
     */
    final void initCode() {
        call.getKataCustomerTransaction("getTransaction", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), customer.getFinbookCustomerId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(
                        AndroidSchedulers.mainThread()).subscribe(new Subscriber<KhataTransactionResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the no-data text and a no-internet toast are shown,
                        // but the visibility of the loading and list views is left as it was.
                        appendLocalizedMessageAndLogNetwork(e, newBuilder("onError: "), "retrofitCall");
                        khataBookDetailTvNoDataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        Toast.makeText(KhataBookDetailActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                                Toast.LENGTH_SHORT).show();
                    }

                    @SuppressLint("all")
                    @Override
                    public void onNext(KhataTransactionResponse commonResponce) {
                        Gson gsonz = new Gson();
                        // The JSON produced here is not kept.
                        gsonz.toJson(commonResponce);
                        if (commonResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // The response's due date is shown and copied into customer only when
                            // longer than two characters; otherwise the prompt is shown and
                            // customer keeps its previous date.
                            if (commonResponce.getDueDate() != null && commonResponce.getDueDate().length() > 2) {
                                tv_due_date.setText(preferenceManager.getJSONKeyStringObject("due_date") + " : " + commonResponce.getDueDate());
                                customer.setDue_date(commonResponce.getDueDate());
                            } else {
                                tv_due_date.setText(preferenceManager.getJSONKeyStringObject("set_due_date"));
                            }
                            sendReminderMsg = commonResponce.getPaymentReminderMsg();
                            // A success status shows the list, bottom bar, due block and option
                            // row and hides the loading layout.
                            rel_nodata.setVisibility(View.GONE);
                            recykhataBook.setVisibility(View.VISIBLE);
                            rel_LayBottom.setVisibility(View.VISIBLE);
                            lin_due.setVisibility(View.VISIBLE);
                            rel_option.setVisibility(View.VISIBLE);
                            lin_ps_load.setVisibility(View.GONE);
                            // A new adapter is made on every load, and its click callback is a
                            // KhataBookDetailTransactionListener wrapped in a
                            // KhataBookDetailTransactionClickListener.
                            KhatabBookTransectionAdapter adapter = new KhatabBookTransectionAdapter(KhataBookDetailActivity.this, commonResponce.getTansaction());
                            recykhataBook.setAdapter(adapter);
                            adapter.setUpInterface(new KhataBookDetailTransactionClickListener(new KhataBookDetailTransactionListener(KhataBookDetailActivity.this)));
                            // Scrolls to the last row so the most recent entry is in view after
                            // each load.
                            recykhataBook.scrollToPosition(adapter.getItemCount() - 1);
                            tv_amount_msg.setText(commonResponce.getViewMsg() + " : ");
                            tv_amount_msg1.setText(commonResponce.getViewMsg());
                            // The raw balance string is kept for the reminder check and shown
                            // after the stored currency symbol in both amount views.
                            getDueAmount = commonResponce.getDueBlanace();
                            tv_amount_due.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + commonResponce.getDueBlanace());
                            tv_amount_due1.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + commonResponce.getDueBlanace());

                            // A due balance shows the reminder options and the due card with
                            // left-aligned amount; otherwise the advance block replaces the card,
                            // the amount aligns right and the reminder options hide.
                            if (commonResponce.isDue()) {
                                isDue = true;
                                lin_bottom_option.setVisibility(View.VISIBLE);
                                tv_amount_due.setGravity(Gravity.LEFT);
                                card.setVisibility(View.VISIBLE);
                                advance.setVisibility(View.GONE);
                            } else {
                                isDue = false;
                                card.setVisibility(View.GONE);
                                advance.setVisibility(View.VISIBLE);
                                tv_amount_due.setGravity(Gravity.RIGHT);
                                lin_bottom_option.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-success status shows the no-data layout but keeps the bottom
                            // bar and option row visible so entries can still be added.
                            rel_nodata.setVisibility(View.VISIBLE);
                            khataBookDetailTvNoDataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            recykhataBook.setVisibility(View.GONE);
                            rel_LayBottom.setVisibility(View.VISIBLE);
                            rel_option.setVisibility(View.VISIBLE);
                            lin_ps_load.setVisibility(View.GONE);
                            lin_due.setVisibility(View.GONE);
                        }
                    }
                });
        // Opening the picker with an existing date converts it from dd MMM yyyy to yyyy-MM-dd
        // first; a date of two characters or fewer opens it empty.
        tv_due_date.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (customer.getDue_date() != null && customer.getDue_date().length() > 2) {
                    DateSelectDialogFragment dateSelectDialogFragment = new DateSelectDialogFragment(Tools.getFormattedDateYMD(customer.getDue_date(), "dd MMM yyyy", "yyyy-MM-dd"), false, true, strDate -> {
                        tools.showLoading();
                        // Posts the picked yyyy-MM-dd date; only a success status updates the
                        // shown and stored date through setDateText.
                        call.editCustomerDueDate("editCustomerDueDate", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), customer.getFinbookCustomerId(), strDate, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                tools.stopLoading();
                                appendLocalizedMessageAndLogNetwork(e, new StringBuilder().append("onError: "), "retrofitCall");
                            }

                            @Override
                            public void onNext(CommonResponse emergencyContactResponce) {
                                CommonResponse response = emergencyContactResponce;
                                toJsonAndDiscard(response);
                                tools.stopLoading();
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    setDateText(strDate);
                                    Tools.hideSoftKeyboard(KhataBookDetailActivity.this);
                                    // Success messages use kind 2 and failures kind 3, matching
                                    // the delete flow.
                                    appendMessageAndToastInActivity(response, newBuilder("")
                                            , KhataBookDetailActivity.this, 2);
                                } else {
                                    appendMessageAndToastInActivity(response, newBuilder("")
                                            , KhataBookDetailActivity.this, 3);
                                }
                            }
                        });
                    });
                    dateSelectDialogFragment.show(getSupportFragmentManager(), "Select Date");
                } else {
                    // Same request as the branch above, but subscribed on the computation
                    // scheduler instead of io.
                    DateSelectDialogFragment dateSelectDialogFragment = new DateSelectDialogFragment("", false, true, strDate -> {
                        tools.showLoading();
                        call.editCustomerDueDate("editCustomerDueDate", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), customer.getFinbookCustomerId(), strDate, preferenceManager.getLanguageId()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                tools.stopLoading();
                                appendLocalizedMessageAndLogNetwork(e, new StringBuilder().append("onError: "), "retrofitCall");
                            }

                            @Override
                            public void onNext(CommonResponse emergencyContactResponce) {
                                CommonResponse response = emergencyContactResponce;
                                toJsonAndDiscard(response);
                                tools.stopLoading();
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    setDateText(strDate);
                                    Tools.hideSoftKeyboard(KhataBookDetailActivity.this);
                                    appendMessageAndToastInActivity(response, newBuilder("")
                                            , KhataBookDetailActivity.this, 2);
                                } else {
                                    appendMessageAndToastInActivity(response, newBuilder("")
                                            , KhataBookDetailActivity.this, 3);
                                }
                            }
                        });
                    });
                    dateSelectDialogFragment.show(getSupportFragmentManager(), "Select Date");
                }

            }
        });
    }

    /**
     * Offers take-photo, gallery and cancel, each option gated by its own permission check before
     * a permission handler continues.
     */
    private void openImageChooser() {
        // clearVmPolicy runs before the chooser is built, ahead of any camera or gallery launch.
        clearVmPolicy();
        final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        alertdialog.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        alertdialog.setItems(options, (dialog, item) -> {
            // The tapped option is matched by comparing its text with the same localized strings,
            // so if two of those strings were equal the first matching branch would win.
            if (options[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                // The camera path asks only for CAMERA and continues in
                // KhataBookDetailCameraPermissionHandler.
                Permissions.check(KhataBookDetailActivity.this, new String[]{Manifest.permission.CAMERA}, null, null, new KhataBookDetailCameraPermissionHandler(this, dialog));

            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                // The gallery path asks for storage read and write with the storage rationale
                // string and continues in KhataBookDetailGalleryPermissionHandler.
                Permissions.check(KhataBookDetailActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new KhataBookDetailGalleryPermissionHandler(this, dialog));
            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        alertdialog.show();
    }

    /**
     * Explains the need for contacts and hands the confirm action to
     * KhataBookDetailContactPermissionListener together with this dialog.
     */
    private void permissionDialog() {
        FincasysDialog dialog = new FincasysDialog(this, FincasysDialog.NORMAL_TYPE);
        dialog.setContentText(preferenceManager.getJSONKeyStringObject("fincasys_needs_contacts"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setCancelClickListener((dialog1) -> {
            dialog1.dismiss();
        });
        dialog.setCancelable(false);
        dialog.setConfirmClickListener(new KhataBookDetailContactPermissionListener(this, dialog));
        dialog.show();
    }

    boolean isNewIntent = true;

    /**
     * The up button hides the keyboard and finishes, yet still returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        isNewIntent = true;
    }

    /**
     * Dials the customer's current mobile, which reflects a successful edit made on this screen.
     */
    @OnClick(R.id.relaCall)
    public void relaCall() {
        Tools.callDialer(this, customer.getCustomerMobile());
    }

    /**
     * Set by each successful load from the response's due flag; starts true so the flag alone does
     * not block a reminder before the first load.
     */
    private boolean isDue = true;

    /**
     * A reminder opens only when the last load reported a due amount above zero after removing
     * commas, so "1,250.50" parses to 1250.5 and passes while "0.00" shows the no-due toast.
     */
    @OnClick(R.id.relaMessage)
    public void relaMessage() {
        if (isDue && getDueAmount != null && Float.parseFloat(getDueAmount.replace(",", "")) > 0) {
            // The last argument is true here and false for the request-payment action, so the two
            // entry points open the same fragment with different flags.
            PaymentReminderDialogFragment dialog = new PaymentReminderDialogFragment(customer, getDueAmount, sendReminderMsg, true);
            dialog.show(getSupportFragmentManager(), "Dialog");
        } else {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_due_amount"), VariableBag.ERROR);
        }
    }

    /**
     * Compresses the image at fileUri through Tools.compressImage and wraps the resulting file as
     * a multipart part under partName, using the file's own name.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(Tools.compressImage(this, fileUri));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Fills the static labels from the localized strings held by preferenceManager.
     */
    private void setData() {
        tv_request_payment.setText(preferenceManager.getJSONKeyStringObject("payment_request"));
        TvCredit.setText(preferenceManager.getJSONKeyStringObject("credit"));
        TvDebit.setText(preferenceManager.getJSONKeyStringObject("debit"));
    }

    /**
     * Bound to the give-credit view: opens the shared entry dialog labeled give credit and posts
     * the amount with transaction type "0".
     */
    @OnClick(R.id.linearGiveCredit)
    @SuppressLint("all")
    public void linearAcceptPayment() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_customer_credit);
        Button cemergency_cancel = dialog.findViewById(R.id.btn_cemergency_ancel);
        // The amount field uses the et_address id in this layout.
        EditText et_amount = dialog.findViewById(R.id.et_address);
        Button emergency_add = dialog.findViewById(R.id.btn_emergency_add);
        EditText et_name = dialog.findViewById(R.id.et_name);
        EditText et_remark = dialog.findViewById(R.id.et_remark);
        TextInputLayout TilAmount = dialog.findViewById(R.id.TilAmount);
        TextInputLayout addCustomerDialogTilMobileNo = dialog.findViewById(R.id.TilRemark);
        // Reassigning these shared fields ties the photo result callback to this dialog's grid and
        // add-photo row.
        lin_camera = dialog.findViewById(R.id.lin_camera);
        recy_bill_image = dialog.findViewById(R.id.recy_bill_image);
        // Disabling long clicks removes the long-press menu, so text cannot be pasted past the key
        // filter below.
        et_amount.setLongClickable(false);
        TilAmount.setHint(preferenceManager.getJSONKeyStringObject("amount_khatabook") + "*");
        addCustomerDialogTilMobileNo.setHint(preferenceManager.getJSONKeyStringObject("remark"));
        cemergency_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        lin_camera.setOnClickListener(view -> openImageChooser());
        et_name.setText(customer.getCustomerName());
        // TYPE_NULL keeps the keyboard from opening on the customer name, which is only shown.
        et_name.setInputType(InputType.TYPE_NULL);
        emergency_add.setText(preferenceManager.getJSONKeyStringObject("give_credit"));
        cemergency_cancel.setOnClickListener(V -> {
            Tools.hideSoftKeyboard(this);
            dialog.dismiss();
        });

        // Allows at most one decimal point: once the text has a dot only digits are accepted, and
        // deleting the dot restores it, so after "12." the next key can only be a digit.
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    et_amount.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                } else {
                    et_amount.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        emergency_add.setOnClickListener(view -> {
            // Short-circuit order keeps parseFloat last, after the empty and lone-dot checks, and
            // rejects text that getOnlyStrings reports as null or non-empty, so only a positive
            // plain number like "250.5" passes.
            if (Tools.getOnlyStrings(et_amount.getText().toString()) == null || Tools.getOnlyStrings(et_amount.getText().toString()).length() >= 1 || et_amount.getText().toString().length() <= 0 || et_amount.getText().toString().equalsIgnoreCase(".") || Float.parseFloat(et_amount.getText().toString()) <= 0) {
                et_amount.requestFocus();
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("enter_valid_amount") + "", 1);
            } else {
                // Every field is sent as a multipart text part; amount and remark are built from
                // their fields through textRequestBody.
                RequestBody bodyAction = RequestBody.create(MediaType.parse("multipart/form-data"), "addTransaction");
                RequestBody bodySId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
                RequestBody bodyUId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
                RequestBody bodyUUId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUnitId());
                RequestBody bodyAmount = textRequestBody(et_amount, MediaType.parse("multipart/form-data"));
                RequestBody bodyCustId = RequestBody.create(MediaType.parse("multipart/form-data"), customer.getFinbookCustomerId());
                // Type "0" marks this dialog's entries, and the accept-payment dialog sends "1".
                RequestBody bodytransaction_type = RequestBody.create(MediaType.parse("multipart/form-data"), "0");
                RequestBody bodyremark = textRequestBody(et_remark, MediaType.parse("multipart/form-data"));
                RequestBody bodyLangId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
                tools.showLoading();
                ArrayList<MultipartBody.Part> listOfImage = new ArrayList<>();

                // Each stored image becomes one compressed part whose name is built by
                // concatIntString from the bill_photo[ prefix, its index and the closing bracket.
                for (int i = 0; i < filePathstemp.size(); i++) {
                    listOfImage.add(prepareFilePart(concatIntString("bill_photo[", i, "]"), filePathstemp.get(i).getUrl()));
                }

                call.addCustomerTransaction(bodyAction, bodySId, bodyUId, bodyUUId, bodyCustId, bodyAmount, bodytransaction_type, bodyremark, listOfImage, bodyLangId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        appendLocalizedMessageAndLogNetwork(e, newBuilder("onError: "), "retrofitCall");
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(CommonResponse commonResponce) {
                        CommonResponse response = commonResponce;
                        tools.stopLoading();
                        Gson gsonz = new Gson();
                        gsonz.toJson(response);
                        // Success clears the shared images, closes the dialog and reloads the
                        // ledger; failure leaves the dialog and images in place for another try.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            filePathstemp.clear();
                            appendMessageAndToastInActivity(response, newBuilder("")
                                    , KhataBookDetailActivity.this, 2);
                            dialog.dismiss();
                            initCode();
                        } else {
                            // Failures here pass kind 1, not the kind 3 used in the delete and
                            // due-date flows.
                            appendMessageAndToastInActivity(response, newBuilder("")
                                    , KhataBookDetailActivity.this, 1);
                        }

                    }
                });
            }
        });
        // Shows the dialog only if it is not already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Bound to the accept-payment view: opens the same entry dialog labeled accept payment and
     * posts transaction type "1"; validation, image upload and reload are identical to the
     * give-credit flow.
     */
    @OnClick(R.id.linearAcceptPayment)
    @SuppressLint("all")
    public void linearGiveCredit() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_customer_credit);
        Button cemergency_cancel = dialog.findViewById(R.id.btn_cemergency_ancel);
        EditText et_amount = dialog.findViewById(R.id.et_address);
        Button emergency_add = dialog.findViewById(R.id.btn_emergency_add);
        EditText et_name = dialog.findViewById(R.id.et_name);
        EditText et_remark = dialog.findViewById(R.id.et_remark);
        TextInputLayout TilAmount = dialog.findViewById(R.id.TilAmount);
        TextInputLayout addCustomerDialogTilMobileNo = dialog.findViewById(R.id.TilRemark);
        recy_bill_image = dialog.findViewById(R.id.recy_bill_image);
        lin_camera = dialog.findViewById(R.id.lin_camera);
        et_amount.setLongClickable(false);
        TilAmount.setHint(preferenceManager.getJSONKeyStringObject("amount_khatabook") + "*");
        addCustomerDialogTilMobileNo.setHint(preferenceManager.getJSONKeyStringObject("remark"));
        cemergency_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        // Same one-dot key filter as the give-credit dialog.
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    et_amount.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                } else {
                    et_amount.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_name.setText(customer.getCustomerName());
        et_name.setInputType(InputType.TYPE_NULL);
        emergency_add.setText(preferenceManager.getJSONKeyStringObject("accept_payment"));
        cemergency_cancel.setOnClickListener(V -> {
            Tools.hideSoftKeyboard(this);
            dialog.dismiss();
        });
        lin_camera.setOnClickListener(view -> openImageChooser());
        emergency_add.setOnClickListener(view -> {
            // Same amount rules as the give-credit dialog: empty, a lone dot, any text that
            // getOnlyStrings reports, or a value of zero or less is rejected.
            if (Tools.getOnlyStrings(et_amount.getText().toString()) == null || Tools.getOnlyStrings(et_amount.getText().toString()).length() >= 1 || et_amount.getText().toString().length() <= 0 || et_amount.getText().toString().equalsIgnoreCase(".") || Float.parseFloat(et_amount.getText().toString()) <= 0) {
                et_amount.requestFocus();
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("enter_valid_amount") + "", 1);
            } else {

            RequestBody bodyAction = RequestBody.create(MediaType.parse("multipart/form-data"), "addTransaction");
            RequestBody bodySId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
            RequestBody bodyUId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
            RequestBody bodyUUId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUnitId());
            RequestBody bodyAmount = textRequestBody(et_amount, MediaType.parse("multipart/form-data"));
            RequestBody bodyCustId = RequestBody.create(MediaType.parse("multipart/form-data"), customer.getFinbookCustomerId());
            // Type "1" distinguishes this dialog's entries from the "0" sent by the give-credit
            // dialog.
            RequestBody bodytransaction_type = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            RequestBody bodyremark = textRequestBody(et_remark, MediaType.parse("multipart/form-data"));
            RequestBody bodyLangId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
            tools.showLoading();

            ArrayList<MultipartBody.Part> listOfImage = new ArrayList<>();

            // Uses the same shared filePathstemp as the other dialog, so its images are uploaded
            // here too unless a success cleared them.
            for (int i = 0; i < filePathstemp.size(); i++) {
                listOfImage.add(prepareFilePart(concatIntString("bill_photo[", i, "]"), filePathstemp.get(i).getUrl()));
            }

            call.addCustomerTransaction(bodyAction, bodySId, bodyUId, bodyUUId, bodyCustId, bodyAmount, bodytransaction_type, bodyremark, listOfImage, bodyLangId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    tools.stopLoading();
                    appendLocalizedMessageAndLogNetwork(e, new StringBuilder().append("onError: "), "retrofitCall");
                }

                @Override
                public void onNext(CommonResponse commonResponce) {
                    CommonResponse response = commonResponce;
                    tools.stopLoading();
                    Gson gsonz = new Gson();
                    gsonz.toJson(response);
                    // On success the shared images are cleared before initCode reloads the list
                    // and balance.
                    if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        filePathstemp.clear();
                        appendMessageAndToastInActivity(response, newBuilder("")
                                , KhataBookDetailActivity.this, 2);
                        dialog.dismiss();
                        initCode();
                    } else {
                        appendMessageAndToastInActivity(response, newBuilder("")
                                , KhataBookDetailActivity.this, 1);
                    }
                }
            });
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Converts a yyyy-MM-dd date to dd MMM yyyy, stores it on customer and shows it after the
     * due-date label.
     */
    @SuppressLint("all")
    public void setDateText(String strDate) {
        // A single space stays when parsing fails; being shorter than three characters, it makes
        // the next picker open empty.
        String date = " ";
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Parsing uses the default locale, so month names in the output follow the device
            // language.
            Date initDate = inputFormat.parse(strDate);
            if (initDate != null) {
                date = (outputFormat.format(initDate));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        customer.setDue_date(date);

        tv_due_date.setText(preferenceManager.getJSONKeyStringObject("due_date") + " : " + customer.getDue_date());
    }

    /**
     * Opens the reminder fragment with the last loaded balance and message and flag false, without
     * the due-amount check relaMessage performs.
     */
    @OnClick(R.id.tv_request_payment)
    public void tv_request_payment() {
        PaymentReminderDialogFragment dialog = new PaymentReminderDialogFragment(customer, getDueAmount, sendReminderMsg, false);
        dialog.show(getSupportFragmentManager(), "Dialog");
    }
}
