/*
 * Shows a full-screen dialog for adding an emergency contact: a name, a number and a relation,
 * with the name and number typed in or picked from the phone's contacts. onViewCreated binds the
 * views, fills the localized labels, and builds the REST service and the validator, and every
 * handler relies on these. The contact icon checks the READ_CONTACTS permission, shows an
 * explanation dialog first when the permission is missing, then opens the picker, whose result
 * fills the name and number fields. Add runs the validator, then manual length checks, then the
 * setEmergencyContact request. A success status notifies the OnSuccess listener and closes the
 * dialog.
 */
package com.velvotro.NewProfile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.EmergencyContactResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements Validator.ValidationListener so that the validator created in onViewCreated reports
 * back through onValidationFailed and onValidationSucceeded.
 */
@SuppressLint({})
public class AddEmergencyNumberFragment extends DialogFragment implements Validator.ValidationListener {


    // Request code passed to startActivityForResult by both picker launches and matched in
    // onActivityResult to recognise the contact result.
    private final int PICK_CONTACT = 1;
    @BindView(R.id.addEmergencyNumberFragEtEmergencyName)
    public EditText addEmergencyNumberFragEtEmergencyName;
    @BindView(R.id.addEmergencyNumberFragEtNumber)
    public EditText addEmergencyNumberFragEtNumber;


    @BindView(R.id.addEmergencyNumberFragBtnCancel)
    public Button addEmergencyNumberFragBtnCancel;
    @BindView(R.id.addEmergencyNumberFragBtnAdd)
    public Button addEmergencyNumberFragBtnAdd;
    @BindView(R.id.addEmergencyNumberFragBrowsecall)
    public ImageView addEmergencyNumberFragBrowsecall;
    @BindView(R.id.addEmergencyNumberFragLin_roort)
    public LinearLayout addEmergencyNumberFragLin_roort;
    @BindView(R.id.addEmergencyNumberFragTvNameTitle)
    public TextView addEmergencyNumberFragTvNameTitle;
    @BindView(R.id.addEmergencyNumberFragTvEmergencyNumber)
    public TextView addEmergencyNumberFragTvEmergencyNumber;
    @BindView(R.id.addEmergencyNumberFragLinMemberMobile)
    public RelativeLayout addEmergencyNumberFragLinMemberMobile;
    @BindView(R.id.addEmergencyNumberFragRelationWithMember)
    public TextView addEmergencyNumberFragRelationWithMember;
    // This is the only Saripaar rule in the class: validation fails when the relation is empty.
    // The name and number are instead checked by hand in onValidationSucceeded.
    @NotEmpty
    @BindView(R.id.addEmergencyNumberFragEtEmergencyRelation)
    public FincasysEditText addEmergencyNumberFragEtEmergencyRelation;
    @BindView(R.id.addEmergencyNumberFragLin_relation_other)
    public LinearLayout addEmergencyNumberFragLin_relation_other;
    public boolean isEdit = false;
    private PreferenceManager preferenceManager;
    // Built in onViewCreated from the base URL, API key, user id and a password derived from the
    // society id, user id and stored mobile number. It is null before that.
    private RestCall call;
    private Validator validator;
    private Tools tools;
    // Number of the last picked contact. It is reset at the start of each pick and stays null when
    // the contact has no phone number, which is how onActivityResult detects that case.
    private String ContactNumber;
    // Must be set through setOnSuccessListeners before a request can succeed, because onNext calls
    // it without a null check.
    private OnSuccess onSuccess;

    private String contactNumberName;

    // Fills titles, hints and button captions from localized strings in PreferenceManager, and
    // adds a " *" suffix to each required field's title. It needs the views bound and
    // preferenceManager set, so onViewCreated calls it only after both.
    private void setData() {

        addEmergencyNumberFragTvNameTitle.setText(preferenceManager.getJSONKeyStringObject("name") + " *");
        addEmergencyNumberFragEtEmergencyName.setHint(preferenceManager.getJSONKeyStringObject("name"));
        addEmergencyNumberFragTvEmergencyNumber.setText(preferenceManager.getJSONKeyStringObject("emergency_number") + " *");
        addEmergencyNumberFragEtNumber.setHint(preferenceManager.getJSONKeyStringObject("emergency_number"));
        addEmergencyNumberFragRelationWithMember.setText(preferenceManager.getJSONKeyStringObject("relation_with_member") + " *");
        addEmergencyNumberFragEtEmergencyRelation.setHint(preferenceManager.getJSONKeyStringObject("enter_relation_here"));
        addEmergencyNumberFragBtnCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        addEmergencyNumberFragBtnAdd.setText(preferenceManager.getJSONKeyStringObject("add"));
    }

    @OnClick(R.id.addEmergencyNumberFragBrowsecall)
    public void addEmergencyNumberFragBrowsecall() {


        permissionDialog();

    }

    @OnClick(R.id.addEmergencyNumberFragBtnAdd)
    public void addEmergencyNumberFragBtnAdd() {

        // The outcome goes to onValidationFailed or onValidationSucceeded, not back to this
        // method.
        validator.validate();
    }

    @OnClick(R.id.addEmergencyNumberFragBtnCancel)
    public void addEmergencyNumberFragBtnCancel() {

        // Hides the keyboard once through the root layout's window token and again for each edit
        // text, so it closes whichever field had focus before the dialog is dismissed.
        InputMethodManager imm = (InputMethodManager) addEmergencyNumberFragLin_roort.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(addEmergencyNumberFragLin_roort.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        Tools.hideSoftKeyboard(getActivity(), addEmergencyNumberFragEtEmergencyName);
        Tools.hideSoftKeyboard(getActivity(), addEmergencyNumberFragEtNumber);
        dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Applies the DialogAnimation style to the dialog window's enter and exit transitions.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent payload) {
        super.onActivityResult(requestCode, resultCode, payload);
        // Results for other request codes and cancelled picks are ignored.
        if (requestCode == PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {

                Uri contactData = payload.getData();

                // The picked URI refers to a single contact, so only the first row of this cursor
                // is read.
                Cursor cursor = getActivity().getContentResolver().query(contactData, null, null, null, null);

                if (cursor.moveToFirst()) {

                    // a number left over from an earlier pick must not be reused
                    ContactNumber = null;

                    contactNumberName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                    // HAS_PHONE_NUMBER is read as a string, and only "1" leads to the phone table
                    // lookup. Example: a contact saved with just a name leaves ContactNumber null
                    // and falls through to the error toast below.
                    if (hasNumber.equalsIgnoreCase("1")) {

                        // Phone numbers are stored in a separate table keyed by CONTACT_ID. When a
                        // contact has several numbers, only the first row returned is used.
                        Cursor numbers = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                        numbers.moveToFirst();
                        ContactNumber = numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        numbers.close();
                        Log.i("phoneNUmber", "The phone number is " + ContactNumber);
                    }

                    if (contactNumberName != null && ContactNumber != null) {

                        addEmergencyNumberFragEtEmergencyName.setText(contactNumberName);
                        // Tools.getOnlyDigits reduces the picked number to its digits before it
                        // goes into the number field.
                        addEmergencyNumberFragEtNumber.setText(Tools.getOnlyDigits(ContactNumber));
                    } else {

                        Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("please_select_valid_emergency_number"), VariableBag.ERROR);
                    }


                }
                cursor.close();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog's content is set, so it is done
        // here on the freshly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_emergency_number, container, false);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes any keyboard still open when the fragment detaches from its activity.
        Tools.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onPause() {

        // Hides the keyboard for both fields whenever the fragment pauses, for example when the
        // contact picker opens on top of it.
        Tools.hideSoftKeyboard(getActivity(), addEmergencyNumberFragEtEmergencyName);
        Tools.hideSoftKeyboard(getActivity(), addEmergencyNumberFragEtNumber);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog, and then no window
        // sizing is done.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT in both directions together with a transparent window background makes
            // the layout fill the screen and show its own background instead of the default dialog
            // frame.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error carries the view that failed. An EditText gets an inline error on the field,
        // and any other view falls back to a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {

        try {

            // After the relation rule, the trimmed name must have at least 3 characters and the
            // trimmed number 3 to 15. Example: the name "Al" (2) stops here with the name toast,
            // while the name "Ana" and the number "9876543210" (10) go on to the request.
            if (addEmergencyNumberFragEtEmergencyName.getText().toString().trim().length() > 2) {

                if (addEmergencyNumberFragEtNumber.getText().toString().trim().length() >= 3 && addEmergencyNumberFragEtNumber.getText().toString().trim().length() <= 15) {
                    tools.showLoading();

                    // The request is subscribed on the io scheduler and observed on the main
                    // thread, so the callbacks below may update views directly.
                    call.addContact("setEmergencyContact", preferenceManager.getSocietyId(),
                            preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), "0",
                            addEmergencyNumberFragEtEmergencyName.getText().toString(),
                            addEmergencyNumberFragEtNumber.getText().toString(),
                            addEmergencyNumberFragEtEmergencyRelation.getText().toString(),
                            preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<EmergencyContactResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failure arriving after the dialog is hidden does nothing.
                                    // While the dialog is visible, only the loader is stopped and
                                    // no message is shown.
                                    if (isVisible()) {
                                        tools.stopLoading();
                                    }
                                }

                                @Override
                                public void onNext(EmergencyContactResponse emergencyContactResponse) {


                                    // A response arriving after the dialog is hidden is dropped
                                    // entirely, so neither the listener nor a toast fires.
                                    if (isVisible()) {
                                        new Gson().toJson(emergencyContactResponse);

                                        tools.stopLoading();
                                        // The status is compared with VariableBag.SUCCESS_CODE
                                        // ignoring case. On a match the listener is told and the
                                        // dialog closes. Otherwise the server's message is shown
                                        // and the dialog stays open for another try.
                                        if (emergencyContactResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                            Tools.toast(getContext(), "" + emergencyContactResponse.getMessage(), 2);
                                            onSuccess.onSuccess(true);
                                            dismiss();
                                        } else {
                                            Tools.toast(getContext(), "" + emergencyContactResponse.getMessage(), 3);
                                        }

                                    }

                                }
                            });


                } else {

                    // Focus moves to the field that failed its check so the user lands on what to
                    // correct. The name branch below does the same.
                    addEmergencyNumberFragEtNumber.requestFocus();
                    Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("please_enter_valid_emergency_number"), 1);
                }
            } else {

                addEmergencyNumberFragEtEmergencyName.requestFocus();
                Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("please_enter_valid_name"), 1);
            }

        } catch (Exception e) {
            // Any exception thrown while checking the fields or building the request is only
            // printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because setData and the click handlers use the bound views, and
        // this call also wires the @OnClick methods to their views.
        ButterKnife.bind(this, view);

        // requireActivity throws if the fragment is not attached, so this setup runs only while an
        // activity is present.
        preferenceManager = new PreferenceManager(requireActivity());

        setData();
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),

                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The Validator reads this fragment's annotated fields, so it is created after binding has
        // filled them.
        validator = new Validator(this);
        validator.setValidationListener(this);
        tools = new Tools(getActivity());
        Paper.init(getActivity());

    }



    public void permissionDialog() {


        // With READ_CONTACTS already granted, the picker opens at once. Otherwise an explanation
        // dialog comes first, and the runtime request starts only from its confirm button.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            Intent openContactsIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(openContactsIntent, PICK_CONTACT);
        } else {

            FincasysDialog fincasysDialog = new FincasysDialog(requireActivity(), FincasysDialog.NORMAL_TYPE);
            fincasysDialog.setContentText(preferenceManager.getJSONKeyStringObject("fincasys_needs_contacts"));
            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
            // Not cancelable, so the user must press confirm or cancel rather than close it with
            // back or an outside tap.
            fincasysDialog.setCancelable(false);
            fincasysDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                @Override
                public void onClick(FincasysDialog clickedDialog) {

                    fincasysDialog.dismiss();

                    // Starts the runtime permission request. onGranted opens the same picker as
                    // the granted branch above, and onDenied shows a toast, so the picker stays
                    // closed until the icon is tapped again.
                    Permissions.check(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, getString(R.string.contact_per),
                            null, new PermissionHandler() {

                                @Override
                                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                                    // Action to perform when any of the requested permission is denied
                                    super.onDenied(context, deniedPermissions);
                                    Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("until_you_grant_the_permission"), VariableBag.ERROR);

                                }

                                @Override
                                public void onGranted() {
                                    // Action to perform when all the requested permissions are granted

                                    Intent openContactsIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                    startActivityForResult(openContactsIntent, PICK_CONTACT);
                                }
                            });
                }
            });
            fincasysDialog.show();
        }
    }

    // Stores the listener that is called with true after a successful save, replacing any earlier
    // one.
    public void setOnSuccessListeners(OnSuccess onSuccess) {
        this.onSuccess = onSuccess;
    }

    // Callback through which the host learns that a contact was added. In this class it is only
    // ever called with true.
    public interface OnSuccess {
        void onSuccess(boolean value);
    }
}
