/*
 * Shows the user's emergency contacts in a searchable list and lets them add one through a dialog,
 * filled by hand or from the phone's contact picker. The list first comes from the Paper cache
 * entry "emergencyResponse" if it holds any numbers, then initCode fetches it from the server and
 * hands it to EmergencyNumberSubscriber, and initView puts a response into the RecyclerView.
 * Adding and deleting use the RestCall service built in onCreateView and, on a success status,
 * call initCode again to reload. The isNewIntent flag keeps the add dialog from opening twice, and
 * the picker fills that dialog's fields, so callDialog must run first.
 */
package com.velvotro.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.adapter.EmergencyNumberAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.EmergencyContactResponse;
import com.velvotro.networkResponce.EmergencyNumber;
import com.velvotro.networkResponce.EmergencyResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("all")
public class EmergencyNumberFragment extends Fragment {
    /**
     * Request code for the contact picker; ContactPermissionHandler starts the picker with the
     * same value 1, so both routes land in the same onActivityResult branch.
     */
    private final int PICK_CONTACT = 1;
    @BindView(R.id.ps_bar)
    public ProgressBar progressBar;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.linLayData)
    public LinearLayout linLayData;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.tvNoData)
    public TextView NoData;
    /**
     * Package-private so ContactPermissionHandler can read localized strings through it; it is
     * created in onCreateView, so it is null before the view exists.
     */
    PreferenceManager preferenceManager;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;
    Tools tools;
    RecyclerView recyclerView;
    private String ContactNumber;
    /**
     * Assigned each time callDialog builds the dialog; onActivityResult writes the picked contact
     * into them, so they must be set before a pick result arrives.
     */
    private AppCompatEditText et_emergency_name, et_number;
    private EmergencyNumberAdapter emergencyNumberAdapter;
    /**
     * Authenticated service built once in onCreateView and used for adding and deleting; initCode
     * builds its own instance with the same credentials.
     */
    private RestCall call;
    /**
     * Guards the add button: openCallDialog opens the dialog only while this is true and then
     * clears it, and the dialog's add and cancel buttons, onCreateView and onResume set it back to
     * true.
     */
    private boolean isNewIntent = true;
    private SwipeRefreshLayout pullToRefresh;
    public String relationView = "Dad";

    /**
     * Builds a fresh add-contact dialog with localized hints and labels on each opening; the
     * browse icon leads to the contact picker, and the add button validates the fields before
     * sending them to the server.
     */
    private void callDialog() {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_emergency_member_browse);
        et_emergency_name = dialog.findViewById(R.id.et_emergency_name);
        et_number = dialog.findViewById(R.id.et_number);
        ImageView browsecall = dialog.findViewById(R.id.browsecall);
        Button btn_cemergency_ancel = dialog.findViewById(R.id.btn_cemergency_ancel);
        Button btn_emergency_add = dialog.findViewById(R.id.btn_emergency_add);
        TextInputLayout et_emergency_noTitle = dialog.findViewById(R.id.et_emergency_noTitle);
        TextInputLayout et_nameTitle = dialog.findViewById(R.id.et_emergency_nameTitle);
        LinearLayout lin_relation_other = dialog.findViewById(R.id.lin_relation_other);
        AppCompatEditText etRelation = dialog.findViewById(R.id.etEmergencyRelation);
        TextInputLayout tvEtEmergencyRelationTitle = dialog.findViewById(R.id.tvEtEmergencyRelationTitle);
        et_nameTitle.setHint(preferenceManager.getJSONKeyStringObject("name") + " " + "*");
        et_emergency_noTitle.setHint(preferenceManager.getJSONKeyStringObject("emergency_number") + " " + "*");
        tvEtEmergencyRelationTitle.setHint(preferenceManager.getJSONKeyStringObject("enter_relation_here") + "*");
        btn_cemergency_ancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        btn_emergency_add.setText(preferenceManager.getJSONKeyStringObject("add"));

        // From Android 6.0 (M) reading contacts needs a runtime permission, so the request goes
        // through permissionDialog; older versions open the picker directly.
        browsecall.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionDialog();
            } else {
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT);
            }
        });
        btn_emergency_add.setOnClickListener(view -> {
            // Set back first, so that once this dialog closes the add button can open a new one.
            isNewIntent = true;
            // Checks run in order and stop at the first failure, which gets an error and focus:
            // the name must be non-blank, the trimmed number must have at least 3 characters ("12"
            // fails, "100" passes), and the relation must be non-blank.
            if (et_emergency_name.getText().toString() == null || et_emergency_name.getText().toString().trim().length() <= 0) {
                et_emergency_name.setError(preferenceManager.getJSONKeyStringObject("emergency_contact_name"));
                et_emergency_name.requestFocus();
            } else if (et_number.getText().toString() == null || et_number.getText().toString().trim().length() < 3) {
                et_number.setError(preferenceManager.getJSONKeyStringObject("emergency_number_between_digits"));
                et_number.requestFocus();
            } else if (!(et_number.getText().toString().length() > 2)) {
                et_number.setError(preferenceManager.getJSONKeyStringObject("valid_emergency_number"));
                et_number.requestFocus();
            } else if (etRelation.getText().toString().trim().length() < 1) {
                etRelation.setError(preferenceManager.getJSONKeyStringObject("contact_relation"));
                etRelation.requestFocus();
            } else {
                tools.showLoading();
                // The entered name, number and relation are sent untrimmed, together with the
                // society, user, unit and language ids from preferences.
                call.addContact("setEmergencyContact", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), "0", et_emergency_name.getText().toString(), et_number.getText().toString(), etRelation.getText().toString(), preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Results are delivered on the main thread; the isVisible check
                                // skips all UI work when the fragment is no longer shown.
                                if (isVisible()){

                                    tools.stopLoading();
                                    Tools.toast(getContext(), "" + e.getMessage(), 3);
                                }
                            }

                            @Override
                            public void onNext(Object result) {
                                EmergencyContactResponse emergencyContactResponse = (EmergencyContactResponse) result;
                                if (isVisible()){

                                    new Gson().toJson(emergencyContactResponse);
                                    tools.stopLoading();
                                    // Success is decided by comparing the status with
                                    // VariableBag.SUCCESS_CODE ignoring case; on success the list
                                    // is reloaded through initCode, otherwise only the server's
                                    // message is shown.
                                    if (emergencyContactResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        Tools.hideSoftKeyboard(requireActivity());
                                        initCode();
                                        Tools.toast(getContext(), "" + emergencyContactResponse.getMessage(), 2);
                                    } else {
                                        Tools.toast(getContext(), "" + emergencyContactResponse.getMessage(), 3);
                                    }
                                }
                            }
                        });
                // The dialog closes as soon as the request starts, without waiting for the result.
                // Failures show only as a toast.
                dialog.dismiss();
            }
        });
        // Hides the keyboard using the dialog's focused view before dismissing, and lets the add
        // button open a new dialog.
        btn_cemergency_ancel.setOnClickListener(v -> {
            isNewIntent = true;
            Tools.hideSoftKeyboard(requireActivity(), dialog.getCurrentFocus());
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Asks the server to delete the contact with the given id; a success status reloads the list
     * through initCode, and any other status shows the server's message.
     */
    final void deleteEmergencyNumber(String emergencyNumberId) {
        tools.showLoading();
        call.DELETE_EMERGENCY_NUMBER("deleteEmergencyContact", preferenceManager.getRegisteredUserId(), preferenceManager.getSocietyId(), emergencyNumberId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only stops the loader; no message is shown to the user.
                        if (isVisible()){

                            tools.stopLoading();
                        }
                    }

                    @Override
                    public void onNext(Object result) {
                        CommonResponse commonResponse = (CommonResponse) result;
                        if (isVisible()) {

                            tools.stopLoading();
                            new Gson().toJson(commonResponse);
                            if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                initCode();
                                Tools.toast(getContext(), "" + commonResponse.getMessage(), 2);
                            } else {
                                Tools.toast(getContext(), "" + commonResponse.getMessage(), 3);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the emergency list with a newly built RestCall using the same credentials as call;
     * results are observed on a new background thread, not the main thread, so
     * EmergencyNumberSubscriber receives them off the UI thread.
     */
    final void initCode() {
        RestClient.createService(RestCall.class, preferenceManager
                .getBaseUrl(), preferenceManager.getApiKey(), preferenceManager
                .getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
                .getEmergencyList("getEmergencyNumber", preferenceManager.getSocietyId(), preferenceManager
                .getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new EmergencyNumberSubscriber(this));
    }

    /**
     * Switches the screen from loading or empty to the list: an existing adapter gets the new
     * numbers and the list is scrolled back to the first visible row, otherwise a new adapter is
     * created. The row click listener is set again on every call.
     */
    final void initView(EmergencyResponse emergencyResponse) {
        progressBar.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        relativeSearchCart.setVisibility(View.VISIBLE);
        if (emergencyNumberAdapter != null) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            emergencyNumberAdapter.updateData(emergencyResponse.getEmergencyNumber());
            if (lm != null) {
                try {
                    // Any exception from this scroll is printed and ignored, so the data update
                    // above still stands.
                    recyclerView.scrollToPosition(lm.findFirstVisibleItemPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            emergencyNumberAdapter = new EmergencyNumberAdapter(emergencyResponse.getEmergencyNumber(), getActivity());
            recyclerView.setAdapter(emergencyNumberAdapter);
        }
        emergencyNumberAdapter.setUpInterFace(new EmergencyNumberRowClickListener(this));
    }

    /**
     * Clearing the text fires the search TextWatcher with an empty string, which runs the adapter
     * search again.
     */
    @OnClick(R.id.imgClose)
    public void imgClose() {
        imgClose.setVisibility(View.GONE);
        etSearch.getText().clear();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Only PICK_CONTACT results are handled; a cancelled pick (not RESULT_OK) leaves the
        // dialog fields as they are.
        switch (reqCode) {
            case PICK_CONTACT:
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c = getActivity().getContentResolver().query(contactData, null, null, null, null);
                    // Reads only the first row of the picked contact; an empty cursor leaves the
                    // dialog fields untouched.
                    if (c.moveToFirst()) {
                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String contactId = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        ContactNumber = null;

                        // HAS_PHONE_NUMBER is read as a string, and only "1" triggers the phone
                        // lookup.
                        if (hasNumber.equalsIgnoreCase("1")) {
                            // Looks up phone rows by contact id and keeps the first one; "data1"
                            // is the data column that holds the number for phone rows.
                            Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                            phones.moveToFirst();
                            ContactNumber = phones.getString(phones.getColumnIndex("data1"));
                            phones.close();
                            Log.i("phoneNUmber", "The phone number is " + ContactNumber);
                        }
                        // Digits are stripped from the name, so "Dad 2" becomes "Dad ".
                        et_emergency_name.setText(name.replaceAll("\\d", ""));
                        // ContactNumber is cleared for each pick, so a picked contact with no phone
                        // number empties the number field.
                        et_number.setText(ContactNumber != null ? Tools.getOnlyDigits(ContactNumber.trim()) : "");
                    }
                    c.close();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emergency_number, container, false);
        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        // ButterKnife.bind must run before NoData, imgIcon and the other bound views are touched
        // below.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        recyclerView = view.findViewById(R.id.recyclerview_EmergencyNumber);
        NoData.setText(preferenceManager.getJSONKeyStringObject("no_emergency_number_available"));


        tools = new Tools(getActivity());
        // Paper is initialised here, before onViewCreated reads the cached list from it.
        Paper.init(getActivity());
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager
                .getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        isNewIntent = true;
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only request code 101: a granted first result opens the picker, and anything
        // else shows a localized notice.
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT);
                } else {
                    Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("until_you_grant_permission"), VariableBag.ERROR);
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // When the fragment resumes while visible, the add button is re-enabled even if an earlier
        // dialog left the flag false.
        if (isVisible()) {
            isNewIntent = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        EmergencyResponse emergencyResponse = null;
        try {
            // Reads the cached response; a failed read is printed and treated as no cache.
            emergencyResponse = Paper.book().read("emergencyResponse");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cache is shown only if it holds at least one number, so an empty or missing cache
        // leaves the loading state until the fetch answers.
        if (emergencyResponse != null && emergencyResponse.getEmergencyNumber() != null && emergencyResponse.getEmergencyNumber().size() > 0) {
            initView(emergencyResponse);
        }
        // Pull-to-refresh clears the search and reloads; the spinner is turned off after a fixed
        // 2500 ms, whenever the reload actually finishes.
        pullToRefresh.setOnRefreshListener(() -> {
            pullToRefresh.setRefreshing(true);
            etSearch.getText().clear();
            imgClose.setVisibility(View.GONE);
            new Handler().postDelayed(() -> pullToRefresh.setRefreshing(false),
                    2500);
            initCode();
        });

        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Search runs only once an adapter exists, and the adapter gets the no-data layout
                // and the list so it can toggle them.
                if (emergencyNumberAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    emergencyNumberAdapter.search(s, linLayNoData, recyclerView);
                }
                // Only an empty field hides the close icon.
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(requireActivity(), rel_root);
            }
        });
        // Fresh data is fetched every time, after any cached list has been shown.
        initCode();
    }

    @OnClick(R.id.addFab)
    public void openCallDialog() {
        // While the flag is false, taps are ignored, so repeated taps open only one dialog.
        if (isNewIntent) {
            isNewIntent = false;
            callDialog();
        }
    }

    /**
     * Opens the contact picker at once when READ_CONTACTS is already granted; otherwise it shows a
     * non-cancelable explanation whose confirm button hands the request to
     * ContactPermissionHandler, which opens the picker if the user grants it.
     */
    public void permissionDialog() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            FincasysDialog dialog = new FincasysDialog(requireActivity(), FincasysDialog.NORMAL_TYPE);
            dialog.setContentText(preferenceManager.getJSONKeyStringObject("fincasys_needs_contacts"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            // Cancel only closes the explanation; the add dialog stays open and no contact is
            // picked.
            dialog.setCancelClickListener(AppCompatDialog::dismiss);
            dialog.setCancelable(false);
            dialog.setConfirmClickListener(sweetAlertDialog -> {

                ContactPermissionHandler contactPermissionHandler = new ContactPermissionHandler(this);

                contactPermissionHandler.checkPermission(new ArrayList<>(Arrays.asList(Manifest.permission.READ_CONTACTS)));
                /* ask for the contacts permission, then open the contact picker */
                dialog.dismiss();
            });
            dialog.show();
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT);
        }
    }
}
