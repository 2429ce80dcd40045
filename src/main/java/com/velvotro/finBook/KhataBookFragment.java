/*
 * Shows the ledger's customer list with its advance and due totals, and lets the user search it,
 * add a customer or open the report screen. initCode fetches the list on resume and on
 * pull-to-refresh, and its callbacks switch the layout between a loading state, the list and a
 * no-data state. callDialog builds the add-customer form and sends it to addKhataCustomer, then
 * reloads the list through initCode when the request succeeds. The contact icon in that form
 * starts a permission check and then the system picker, and onActivityResult copies the picked
 * name and number into et_emergency_name and et_number. Because of this shared state, callDialog
 * must run before a pick result arrives.
 */
package com.velvotro.finBook;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.KhataCustomerListResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KhataBookFragment extends Fragment {

    /**
     * Views bound by ButterKnife in onCreateView. ButterKnife needs these fields to be
     * non-private.
     */
    @BindView(R.id.recykhataBook)
    public RecyclerView recykhataBook;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;
    @BindView(R.id.relativeAddCustomer)
    public LinearLayout relativeAddCustomer;
    @BindView(R.id.cordinat_layout)
    public CoordinatorLayout cordinat_layout;
    /**
     * Stops tv_report from starting the report activity twice. The first tap clears it, and
     * onViewCreated and onResume set it again.
     */
    boolean isNewIntent=true;

    /**
     * REST service built in onCreateView. initCode and the add-customer request both use it, so
     * onCreateView must run before either of them.
     */
    private RestCall call;
    /**
     * Number from the most recent picked contact. It is reset to empty on each pick and then
     * replaced by Tools.getOnlyDigits of itself.
     */
    private String ContactNumber;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.khataBookFragTvNoDataAvailable)
    public TextView khataBookFragTvNoDataAvailable;
    @BindView(R.id.tv_credit)
    public TextView tv_credit;
    @BindView(R.id.tv_debit)
    public TextView tv_debit;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    private Dialog dialog;
    private KhataBookAdapter khataBookAdapter;
    /**
     * Package-private so ContactPermissionHandler can read localized strings through it.
     */
    PreferenceManager preferenceManager;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.rel_nodata)
    public RelativeLayout rel_nodata;
    @BindView(R.id.tv_report)
    public TextView tv_report;
    @BindView(R.id.tvAddCustomer)
    public TextView tvAddCustomer;
    /**
     * Inputs of the current add-customer dialog, reassigned each time callDialog runs.
     * onActivityResult writes the picked contact into them, so they must be set before a pick
     * result comes back.
     */
    private EditText et_number;
    private EditText et_emergency_name;
    /**
     * Matches the request code used by ContactPermissionHandler.onGranted, so both ways of
     * launching the picker reach the same branch of onActivityResult.
     */
    private final int PICK_CONTACT = 1;
    /**
     * Created in onCreateView and used for the loading indicator around the add-customer request.
     */
    Tools tools;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_khata_book, container, false);
        // Binding must come before setData, which writes to tv_report and tvAddCustomer.
        ButterKnife.bind(this, v);
        // Created before setData and before the service, because both read from it.
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        setData();
        // The service is built from the stored base URL, API key and user id, plus a password that
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(getActivity());
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isNewIntent=true;
        // The fragment starts in a loading state where only the progress layout shows. The onNext
        // and onError callbacks in initCode later reveal either the list or the no-data layout.
        lin_ps_load.setVisibility(View.VISIBLE);
        rel_nodata.setVisibility(View.GONE);
        cordinat_layout.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);
        recykhataBook.setVisibility(View.GONE);
        relativeAddCustomer.setVisibility(View.GONE);

        recykhataBook.setLayoutManager(new LinearLayoutManager(getActivity()));
        recykhataBook.setHasFixedSize(true);
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search is passed to the adapter only after a load has produced at least one
                // customer. Before that, typing only affects the close icon.
                if (khataBookAdapter != null && khataBookAdapter.getItemCount() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                    khataBookAdapter.search(s, rel_nodata, recykhataBook);
                }
                // Only an empty field hides the close icon.
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Reloads through initCode. The spinner is turned off after a fixed 2500 ms delay rather
        // than when the response arrives, so the two are not synchronized.
        swipe.setOnRefreshListener(() -> {
            initCode();
            swipe.setRefreshing(true);
            new Handler().postDelayed(() -> {
                swipe.setRefreshing(false);

            }, 2500);
        });
        imgClose.setOnClickListener(v -> {
            // Clearing the text fires onTextChanged with an empty string, which runs the adapter
            // search again and hides the icon. The no-data layout is also hidden here in case the
            // filter had shown it.
            etSearch.getText().clear();
            imgClose.setVisibility(View.GONE);
            rel_nodata.setVisibility(View.GONE);

        });
        relativeAddCustomer.setOnClickListener(view12 -> {
            // The button is hidden and disabled while the dialog is built. callDialog re-enables
            // it, and the dialog's add and cancel buttons make it visible again.
            relativeAddCustomer.setVisibility(View.GONE);
            relativeAddCustomer.setEnabled(false);
            callDialog();

        });
        recykhataBook.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change, including settling back to idle, hides the soft
                // keyboard.
                Tools.hideSoftKeyboard(Objects.requireNonNull(getActivity()), rel_root);
            }
        });

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_report)
    public void tv_report() {
        // Only the first tap after a reset starts KhataReportActivity. Further taps do nothing
        // until onResume or onViewCreated sets the flag again.
        if (isNewIntent) {
            isNewIntent = false;
            startActivity(new Intent(getActivity(), KhataReportActivity.class));
        }
    }

    private void callDialog() {
        // A new dialog is created on every call and replaces the dialog field. It is not
        // cancelable, so it closes only through its add or cancel button.
        dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_customer);
        et_emergency_name = (EditText) dialog.findViewById(R.id.et_name);
        et_number = (EditText) dialog.findViewById(R.id.et_number);
        ImageView browseCall = (ImageView) dialog.findViewById(R.id.browsecall);
        Button btn_cemergency_ancel = (Button) dialog.findViewById(R.id.btn_cemergency_ancel);
        EditText et_address = dialog.findViewById(R.id.et_address);
        Button btn_emergency = (Button) dialog.findViewById(R.id.btn_emergency_add);

        TextInputLayout addCustomerDialogTilCustName = dialog.findViewById(R.id.addCustomerDialogTilCustName);
        TextInputLayout addCustomerDialogTilMobileNo = dialog.findViewById(R.id.addCustomerDialogTilMobileNo);
        TextInputLayout addCustomerDialogTilAddress = dialog.findViewById(R.id.addCustomerDialogTilAddress);

        addCustomerDialogTilCustName.setHint(preferenceManager.getJSONKeyStringObject("customer_name") + "*");
        addCustomerDialogTilMobileNo.setHint(preferenceManager.getJSONKeyStringObject("mobile_no_visitor_dialog") + "*");
        addCustomerDialogTilAddress.setHint(preferenceManager.getJSONKeyStringObject("address"));

        btn_cemergency_ancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        btn_emergency.setText(preferenceManager.getJSONKeyStringObject("add"));
        // The contact icon starts the permission flow. A successful pick fills this dialog's name
        // and number fields through onActivityResult.
        browseCall.setOnClickListener(view -> permissionDialog());

        btn_emergency.setOnClickListener(view -> {
            // The add-customer button is shown again before validation, including when validation
            // fails and the dialog stays open.
            relativeAddCustomer.setVisibility(View.VISIBLE);
            // A name with at least one character and a number longer than 7 characters are
            // required. For example, 8 digits pass, while 7 digits show the invalid-number toast
            // and leave the dialog open.
            if (et_emergency_name != null && et_emergency_name.length() > 0) {
                if (et_number != null && et_number.length() > 7) {
                    tools.showLoading();
                    // The request runs on the IO scheduler, and its result is delivered on the
                    // main thread where views can be touched.
                    call.addKhataCustomer("addCustomer", preferenceManager.getSocietyId(),
                                    preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                                    et_emergency_name.getText().toString(),
                                    et_number.getText().toString(), et_address.getText().toString(),
                                    preferenceManager.getLanguageId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new rx.Subscriber<CommonResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Views are updated only while the fragment is visible.
                                    // Otherwise the error is ignored.
                                    if (isVisible()) {
                                        Log.e("retrofitCall", "onError: " + e);
                                        tools.stopLoading();
                                    }
                                }

                                @Override
                                public void onNext(CommonResponse emergencyContactResponce) {
                                    if (isVisible()) {
                                        new Gson().toJson(emergencyContactResponce);
                                        tools.stopLoading();
                                        // The status is compared with SUCCESS_CODE ignoring case.
                                        // Any other status shows the server message as an error
                                        // toast.
                                        if (emergencyContactResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                            Tools.hideSoftKeyboard(Objects.requireNonNull(getActivity()));
                                            // After a successful add, the list is reloaded and the
                                            // search is cleared, so the new customer appears in an
                                            // unfiltered list.
                                            initCode();
                                            etSearch.getText().clear();
                                            imgClose.setVisibility(View.GONE);
                                            Tools.toast(getContext(), "" + emergencyContactResponce.getMessage(), VariableBag.SUCCESS);
                                        } else {
                                            Tools.toast(getContext(), "" + emergencyContactResponce.getMessage(), VariableBag.ERROR);

                                        }

                                    }
                                }
                            });
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // result.
                    dialog.dismiss();
                } else {
                    Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"), VariableBag.ERROR);

                }
            } else {
                Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("please_enter_customer_name"), VariableBag.ERROR);

            }

        });

        btn_cemergency_ancel.setOnClickListener(view -> {
            // The keyboard is hidden using the dialog's focused view before the dialog is
            // dismissed.
            Tools.hideSoftKeyboard(Objects.requireNonNull(getActivity()), dialog.getCurrentFocus());

            dialog.dismiss();
            relativeAddCustomer.setVisibility(View.VISIBLE);
        });

        // The dialog created above is not showing yet, so this branch shows it. In both branches
        // the add button is re-enabled.
        if (dialog.isShowing()) {
            dialog.dismiss();
            relativeAddCustomer.setEnabled(true);
        } else {
            dialog.show();
            relativeAddCustomer.setEnabled(true);
        }
    }

    /**
     * Fetches the customers and totals for the stored society, user, unit and language. It is
     * called from onResume, pull-to-refresh and after a successful add.
     */
    final void initCode() {
        call.getKhataCustomerList("getCustomer", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<KhataCustomerListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the no-data layout and the add button visible,
                        // with the no-data text and a no-internet toast. The list and search bar
                        // keep their previous visibility.
                        if (isVisible()) {
                            Log.e("retrofitCall", "onError: " + e);
                            lin_ps_load.setVisibility(View.GONE);
                            rel_nodata.setVisibility(View.VISIBLE);
                            relativeAddCustomer.setVisibility(View.VISIBLE);
                            cordinat_layout.setVisibility(View.VISIBLE);
                            khataBookFragTvNoDataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        }
                    }

                    @SuppressLint({"UseCompatLoadingForDrawables"})
                    @Override
                    public void onNext(KhataCustomerListResponse commonResponce) {
                        if (isVisible()) {
                            Gson gson = new Gson();
                            String json = gson.toJson(commonResponce);
                            if (commonResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                // Each total is shown as a label and the amount on the next line.
                                // For example, the total_advance label, then a newline, then the
                                // value of getTotalAdvance().
                                tv_credit.setText(preferenceManager.getJSONKeyStringObject("total_advance") + '\n' + commonResponce.getTotalAdvance());
                                tv_debit.setText(preferenceManager.getJSONKeyStringObject("total_due") + '\n' + commonResponce.getTotalDue());
                                lin_ps_load.setVisibility(View.GONE);
                                rel_nodata.setVisibility(View.GONE);
                                relativeSearchCart.setVisibility(View.VISIBLE);
                                tv_report.setVisibility(View.VISIBLE);
                                recykhataBook.setVisibility(View.VISIBLE);
                                cordinat_layout.setVisibility(View.VISIBLE);
                                appBarLayout.setVisibility(View.VISIBLE);
                                relativeAddCustomer.setVisibility(View.VISIBLE);

                                // Each successful load replaces the adapter, so any filter from
                                // the previous adapter is lost. The search text is cleared just
                                // below to match.
                                khataBookAdapter = new KhataBookAdapter(getActivity(), commonResponce.getCustomer());
                                recykhataBook.setAdapter(khataBookAdapter);
                                khataBookAdapter.setOnClickListener(new KhataBookFragmentCustomerClickListener(new KhataBookFragmentCustomerSubscriber(KhataBookFragment.this)));
                                etSearch.getText().clear();
                                imgClose.setVisibility(View.GONE);

                            } else {
                                // With a non-success status, the report link, search bar, list and
                                // app bar are hidden and the no-data layout is shown. The add
                                // button stays available.
                                tv_report.setVisibility(View.INVISIBLE);
                                lin_ps_load.setVisibility(View.GONE);
                                rel_nodata.setVisibility(View.VISIBLE);
                                khataBookFragTvNoDataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                relativeAddCustomer.setVisibility(View.VISIBLE);
                                relativeSearchCart.setVisibility(View.GONE);
                                recykhataBook.setVisibility(View.GONE);
                                appBarLayout.setVisibility(View.GONE);
                                cordinat_layout.setVisibility(View.VISIBLE);

                            }

                        }
                    }
                });
    }

    private void permissionDialog() {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when READ_CONTACTS is already held.
        // In that case the picker opens at once. Otherwise an explanation dialog comes first.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_CONTACTS) == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT);

        } else {
            FincasysDialog fincasysDialog = new FincasysDialog(Objects.requireNonNull(getActivity()), 0);
            fincasysDialog.setContentText(preferenceManager.getJSONKeyStringObject("fincasys_needs_contacts"));
            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
            fincasysDialog.setCancelable(false);
            fincasysDialog.setConfirmClickListener(sweetAlertDialog -> {
                fincasysDialog.dismiss();
                // The permission is checked again when the user confirms. If it is still missing,
                // Permissions.check asks for it with ContactPermissionHandler, which opens the
                // picker on grant.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
                    Permissions.check(getActivity(), Manifest.permission.READ_CONTACTS, null,
                            new ContactPermissionHandler(this));
                else {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, PICK_CONTACT);
                }
            });
            fincasysDialog.show();
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only request code 101. The first grant result decides between opening the picker
        // and showing a toast.
        if (requestCode == 101) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, PICK_CONTACT);
            } else {
                Toast.makeText(getActivity(), preferenceManager.getJSONKeyStringObject("until_you_grant_the_permission_we_cannot_display"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setData() {
        // Runs from onCreateView after binding, so both text views are already bound.
        tv_report.setText(preferenceManager.getJSONKeyStringObject("view_report"));
        tvAddCustomer.setText(preferenceManager.getJSONKeyStringObject("add_customer"));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only when isVisible() is true, the report gate is reset and the list is reloaded. This
        // includes coming back from the report activity or the contact picker.
        if (isVisible()) {
            isNewIntent=true;
            initCode();
        }

    }
    /**
     * Keeps letters, turns each space character into a plain space, and drops everything else. For
     * example, "A. B-2" becomes "A B".
     */
    public String getName(String name) {

        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < name.length(); i++) {
            if (Character.isSpaceChar(name.charAt(i))) {
                stringBuffer.append(" ");
            } else if (Character.isLetter(name.charAt(i))) {
                stringBuffer.append(name.charAt(i));

            }
        }

        return stringBuffer.toString();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case (PICK_CONTACT):
                if (resultCode == Activity.RESULT_OK) {
                    // The picked contact's URI is queried, and only its first row is read for the
                    // display name, id and has-phone flag.
                    Uri contactData = data.getData();
                    Cursor c = getActivity().getContentResolver().query(contactData, null, null, null, null);
                    if (c.moveToFirst()) {
                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String contactId = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        ContactNumber = "";
                        // The has-phone flag is read as a string and compared with "1". Only then
                        // is the phone table queried for rows whose CONTACT_ID equals the picked
                        // id, and the column named data1 of the first such row is taken.
                        if (hasNumber.equalsIgnoreCase("1")) {
                            Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                            phones.moveToFirst();
                            ContactNumber = phones.getString(phones.getColumnIndex("data1"));
                            Log.i("phoneNUmber", "The phone number is " + ContactNumber);
                            phones.close();
                        }
                        // For example, "Ann (Work)!" becomes "Ann Work".
                        String holder = name.replaceAll("[^\\w\\s-]", ""); // keep only word characters, whitespace and hyphens
                        et_emergency_name.setText(holder);
                        // The result of Tools.getOnlyDigits is stored back into ContactNumber, and
                        // the trimmed copy is put into et_number.
                        String numberHolder = ContactNumber = Tools.getOnlyDigits(ContactNumber);
                        String numberholder = numberHolder.trim();
                        et_number.setText(numberholder);

                    }
                    // The contact cursor is closed after the fields are filled. The phone cursor
                    // was already closed inside the branch above.
                    c.close();
                }
                break;
        }
    }
}
