/*
 * A dialog fragment that collects a name, mobile number, password and confirmation, checks them,
 * and posts them to the addcommercialUser endpoint. onViewCreated binds the views, loads label
 * text, and builds the REST client, Validator and Tools, so every other handler depends on it
 * having run. The Add button runs hand-written checks in a fixed order and only then calls the
 * Saripaar validator, whose success callback sends the request. Responses are handled on the main
 * thread: a success status shows the message, reports true through OnSuccess and dismisses, while
 * any other status shows the message and keeps the dialog open.
 */
package com.velvotro.NewProfile;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddCommercialEntryFragment extends DialogFragment implements Validator.ValidationListener {



    @BindView(R.id.addEmergencyNumberFragLin_roort)
    public LinearLayout addEmergencyNumberFragLin_roort;
    @BindView(R.id.addCommercialEntryFragBtnCancel)
    public FincasysButton addCommercialEntryFragBtnCancel;
    @BindView(R.id.addCommercialEntryFragBtnAdd)
    public FincasysButton addCommercialEntryFragBtnAdd;
    @BindView(R.id.addCommercialEntryFragTvName)
    public FincasysTextView addCommercialEntryFragTvName;
    /**
     * This is the only field with a Saripaar annotation, so validator.validate() checks just this
     * name for emptiness; the other fields rely on the manual checks in
     * addCommercialEntryFragBtnAdd.
     */
    @BindView(R.id.addCommercialEntryFragEtName)
    @NotEmpty
    public FincasysEditText addCommercialEntryFragEtName;
    @BindView(R.id.addCommercialEntryFragTvMobileNumber)
    public FincasysTextView addCommercialEntryFragTvMobileNumber;
    @BindView(R.id.addCommercialEntryFragEtNumber)
    public FincasysEditText addCommercialEntryFragEtNumber;
    @BindView(R.id.addCommercialEntryFragTvPassWord)
    public FincasysTextView addCommercialEntryFragTvPassWord;
    @BindView(R.id.addCommercialEntryFragEtPassword)
    public FincasysEditText addCommercialEntryFragEtPassword;
    @BindView(R.id.addCommercialEntryFragTvConfirmPassword)
    public FincasysTextView addCommercialEntryFragTvConfirmPassword;
    @BindView(R.id.addCommercialEntryFragEtConfirmPass)
    public FincasysEditText addCommercialEntryFragEtConfirmPass;
    /**
     * Set through setOnSuccessListeners and called only after a success status, so it must be set
     * before a request can succeed.
     */
    private OnSuccess onSuccess;
    private Tools tools;
    private PreferenceManager preferenceManager;
    /**
     * REST client built in onViewCreated from the stored base URL, API key, user id and derived
     * credential.
     */
    private RestCall call;
    private Validator validator;

    public AddCommercialEntryFragment() {

    }

    /**
     * Fills the labels, hints and button captions from text stored in preferences under keys; it
     * needs the bound views and preferenceManager, so it runs after both are ready.
     */
    private void setData() {
        addCommercialEntryFragTvName.setText(preferenceManager.getJSONKeyStringObject("name"));
        addCommercialEntryFragEtName.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        addCommercialEntryFragTvMobileNumber.setText(preferenceManager.getJSONKeyStringObject("mobile_number_commercial"));
        addCommercialEntryFragEtNumber.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        addCommercialEntryFragTvPassWord.setText(preferenceManager.getJSONKeyStringObject("password"));
        addCommercialEntryFragEtPassword.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        addCommercialEntryFragTvConfirmPassword.setText(preferenceManager.getJSONKeyStringObject("confirm_password"));
        addCommercialEntryFragEtConfirmPass.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        addCommercialEntryFragBtnCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        addCommercialEntryFragBtnAdd.setText(preferenceManager.getJSONKeyStringObject("add"));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Applies the DialogAnimation style to the dialog window's enter and exit animations.
        getDialog().getWindow().getAttributes().windowAnimations =
                R.style.DialogAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Android only accepts requestFeature before the window gets content, so the title bar is
        // removed straight after super creates the dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_commercial_entry, container, false);

    }


    @Override
    public void onDetach() {
        super.onDetach();
        Tools.hideSoftKeyboard(getActivity());

    }

    @Override
    public void onPause() {
        // Each of the four inputs is passed in turn so the keyboard closes whichever field held
        // focus.
        Tools.hideSoftKeyboard(getActivity(), addCommercialEntryFragEtConfirmPass);
        Tools.hideSoftKeyboard(getActivity(), addCommercialEntryFragEtPassword);
        Tools.hideSoftKeyboard(getActivity(), addCommercialEntryFragEtNumber);
        Tools.hideSoftKeyboard(getActivity(), addCommercialEntryFragEtName);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // getDialog returns null when the fragment is not shown as a dialog, so the window is only
        // resized when a dialog exists.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Full screen width and height that wraps the content; the transparent background
            // leaves only the inflated layout's own background visible.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Errors on an EditText appear inline on that field; an error on any other view is shown
        // as a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The loading indicator started here is stopped in onNext or onError, but only while the
        // fragment is visible.
        tools.showLoading();
        // Arguments go in this order: action name, trimmed name, society id, trimmed password,
        // trimmed number, unit id, language id. The work runs on the io scheduler and results
        // return on the main thread so the callbacks can touch views.
        call.addcommercialUser("addcommercialUser", addCommercialEntryFragEtName.getText().toString().trim(), preferenceManager.getSocietyId(), addCommercialEntryFragEtPassword.getText().toString().trim(), addCommercialEntryFragEtNumber.getText().toString().trim(), preferenceManager.getUnitId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable error) {
                if (isVisible()) {
                    tools.stopLoading();
                }

            }

            @Override
            public void onNext(Object response) {
                // The response is cast to CommonResponse, and its status is compared
                // case-insensitively with SUCCESS_CODE.
                CommonResponse commonResponse = (CommonResponse) response;
                // Nothing is done if the dialog is no longer visible when the response arrives.
                if (isVisible()) {
                    new Gson().toJson(commonResponse);
                    tools.stopLoading();
                    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        // Success shows the server message with type 2, reports true to the
                        // listener and closes the dialog.
                        Tools.toast(getContext(), "" + commonResponse.getMessage(), 2);
                        onSuccess.onSuccess(true);
                        dismiss();
                    } else {
                        // Any other status shows the server message with type 1, so the user can
                        // correct the input and try again.
                        Tools.toast(getContext(), "" + commonResponse.getMessage(), 1);
                    }
                }
            }
        });

    }


    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnSuccessListeners(OnSuccess onSuccessInterface) {
        onSuccess = onSuccessInterface;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Throws if the fragment is not attached, since the preferences need an activity context.
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        setData();
        // The last client argument is derived by Tools.getCurrentPassword from the society id, the
        // registered user id and the stored user mobile value.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The Validator scans this fragment's annotated fields and reports back to this fragment
        // as its listener.
        validator = new Validator(this);
        validator.setValidationListener(this);

        tools = new Tools(getActivity());
        Paper.init(getActivity());
    }

    @SuppressWarnings("deprecation")
    @OnClick(R.id.addCommercialEntryFragBtnAdd)
    public void addCommercialEntryFragBtnAdd() {
        // Checks run in order and stop at the first failure, which gets a toast and focus. For
        // example, the name "A" fails (length 1) while "Al" passes; "123456" fails the number
        // check while "1234567" passes; "abc12" fails the password check.
        if (addCommercialEntryFragEtName.getText().toString().trim().length() > 1) {
            if (addCommercialEntryFragEtNumber.getText().toString().trim().length() >= 7 && addCommercialEntryFragEtNumber.getText().toString().trim().length() <= 15) {//validation for mobile length for minimum 7 and maximum 15
                // Password length uses the trimmed text that is sent; the match check uses the untrimmed text.
                if (addCommercialEntryFragEtPassword.getText().toString().trim().length() >= 6) {
                    // This match check is case-sensitive, and a mismatch moves focus to the
                    // confirm field.
                    if (addCommercialEntryFragEtConfirmPass.getText().toString().equals(addCommercialEntryFragEtPassword.getText().toString())) {
                        validator.validate();
                    } else {
                        Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("password_dont_match"), 1);
                        addCommercialEntryFragEtConfirmPass.requestFocus();
                    }

                } else {
                    Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("password_must_have_minimum_characters"), 1);
                    addCommercialEntryFragEtPassword.requestFocus();
                }
            } else {
                Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"), 1);
                addCommercialEntryFragEtNumber.requestFocus();
            }
        } else {
            Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("please_enter_valid_name"), 1);
            addCommercialEntryFragEtName.requestFocus();
        }
    }

    @OnClick(R.id.addCommercialEntryFragBtnCancel)
    public void addCommercialEntryFragBtnCancel() {
        // The keyboard is hidden through the root layout's window token and then per field before
        // the dialog is dismissed.
        InputMethodManager imm = (InputMethodManager) addEmergencyNumberFragLin_roort.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(addEmergencyNumberFragLin_roort.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        Tools.hideSoftKeyboard(getActivity(), addCommercialEntryFragEtConfirmPass);
        Tools.hideSoftKeyboard(getActivity(), addCommercialEntryFragEtPassword);
        Tools.hideSoftKeyboard(getActivity(), addCommercialEntryFragEtNumber);
        Tools.hideSoftKeyboard(getActivity(), addCommercialEntryFragEtName);
        dismiss();
    }

    /**
     * Callback for the host; this fragment calls it only with true, after a success status.
     */
    public interface OnSuccess {
        void onSuccess(boolean success);
    }


}
