/*
 * Shows a full-screen dialog for editing the user's first name, last name, date of birth, gender
 * and blood group, prefilled from values stored in PreferenceManager. onViewCreated binds the
 * views, fills the labels with localized strings, creates the helpers and then calls initData,
 * which prefills the fields and attaches the listeners. The update button checks the names and
 * sends an edit-profile request with the edited values plus the other stored profile values. On
 * success it writes the new values back to the preferences and notifies the registered
 * onUpdateClick listener. selectedDOB, gender and bloodType carry state between the listeners and
 * the response callback.
 */
package com.velvotro.NewProfile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.fragment.DateSelectDialogFragment;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.Calendar;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class BasicInfoFragment extends DialogFragment {

    @BindView(R.id.basicInfoFragEtFirstName)
    public EditText basicInfoFragEtFirstName;

    @BindView(R.id.basicInfoFragEtLastName)
    public EditText basicInfoFragEtLastName;

    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.basicInfoFragSpinBloodType)
    public AppCompatSpinner basicInfoFragSpinBloodType;

    @BindView(R.id.basicInfoFragTvDateOfBirth)
    public TextView basicInfoFragTvDateOfBirth;

    @BindView(R.id.basicInfoFragTvCancel)
    public TextView basicInfoFragTvCancel;

    @BindView(R.id.basicInfoFragTvUpdate)
    public TextView basicInfoFragTvUpdate;

    @BindView(R.id.basicInfoFragEtDOB)
    public EditText basicInfoFragEtDOB;

    @BindView(R.id.basicInfoFragRgGender)
    public RadioGroup basicInfoFragRgGender;

    @BindView(R.id.basicInfoFragRdFemale)
    public RadioButton basicInfoFragRdFemale;

    @BindView(R.id.basicInfoFragRdMale)
    public RadioButton basicInfoFragRdMale;

    /**
     * Raw stored date string, not the formatted text shown in the field; an empty value means no
     * date and is sent as the dob.
     */
    public String selectedDOB = "";
    /**
     * Set in initData to the stored value or the "Male" fallback; the radio group's listener
     * receives this fragment.
     */
    public String gender;
    /**
     * Recomputed on every update press: empty for spinner position 0, otherwise the selected
     * item's text.
     */
    public String bloodType = "";
    @BindView(R.id.basicInfoFragTvFirstNameTitle)
    public TextView basicInfoFragTvFirstNameTitle;
    @BindView(R.id.basicInfoFragTvLastNameTitle)
    public TextView basicInfoFragTvLastNameTitle;
    @BindView(R.id.basicInfoFragTvBloodGroup)
    public TextView basicInfoFragTvBloodGroup;
    @BindView(R.id.basicInfoFragTvGender)
    public TextView basicInfoFragTvGender;
    @BindView(R.id.basicInfoFragLlBtnUpdate)
    public LinearLayout basicInfoFragLlBtnUpdate;
    public PreferenceManager preferenceManager;
    public Tools tools;

    /**
     * Set through setOnUpdateListeners; the success path calls it directly, so it has to be set
     * before an update succeeds.
     */
    private BasicInfoFragment.onUpdateClick onUpdateClick;

    /**
     * Scans R.array.blood_type case-insensitively and keeps the last matching index. A stored
     * value found at index 3 gives 3, and a value with no match gives 0, the position the update
     * handler treats as "no blood type".
     */
    private int getBloodTypeSpinner(String bloodGroupName) {
        int id = 0;

        String[] arrayTrimmed = getResources().getStringArray(R.array.blood_type);
        for (int i = 0; i < arrayTrimmed.length; i++) {
            if (arrayTrimmed[i].equalsIgnoreCase(bloodGroupName)) {
                id = i;
            }
        }
        return id;
    }

    @SuppressLint("all")
    private void initData() {

        basicInfoFragEtFirstName.setText(preferenceManager.getKeyValueString(VariableBag.FIRST_NAME));
        basicInfoFragEtLastName.setText(preferenceManager.getKeyValueString(VariableBag.LAST_NAME));
        basicInfoFragSpinBloodType.setSelection(getBloodTypeSpinner(preferenceManager.getKeyValueString(VariableBag.BLOOD_GROUP)));

        // A stored value of four characters or fewer counts as no date: the field stays empty and
        // the clear icon is hidden. selectedDOB below is still copied raw.
        if (preferenceManager.getKeyValueString(VariableBag.USER_DOB).length() > 4) {
            basicInfoFragEtDOB.setText(Tools.getFormattedDate(preferenceManager.getKeyValueString(VariableBag.USER_DOB)));
            iv_close.setVisibility(View.VISIBLE);
        }else {
            iv_close.setVisibility(View.GONE);
        }
        selectedDOB = preferenceManager.getKeyValueString(VariableBag.USER_DOB);
        gender = preferenceManager.getKeyValueString(VariableBag.GENDER);

        // Gender is matched case-insensitively; any other value falls back to "Male" with the male
        // button checked.
        if (gender.equalsIgnoreCase("male")) {
            basicInfoFragRdMale.setChecked(true);
            basicInfoFragRdFemale.setChecked(false);
        } else if (gender.equalsIgnoreCase("female")) {
            basicInfoFragRdMale.setChecked(false);
            basicInfoFragRdFemale.setChecked(true);
        } else {
            gender = "Male";
            basicInfoFragRdMale.setChecked(true);
            basicInfoFragRdFemale.setChecked(false);
        }
        // The listener is attached after the programmatic setChecked calls, so those initial
        // checks do not pass through it.
        basicInfoFragRgGender.setOnCheckedChangeListener(new BasicInfoGenderListener(this));

        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clearing resets selectedDOB to empty, so the next update sends and stores an
                // empty dob.
                selectedDOB = "";
                iv_close.setVisibility(View.GONE);
                basicInfoFragEtDOB.getText().clear();
            }
        });

        basicInfoFragLlBtnUpdate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // First name is checked before last name, and only text that is empty after
                // trimming is rejected; returning here happens before the loading indicator is
                // shown.
                if (basicInfoFragEtFirstName.getText().toString().trim().isEmpty()) {
                    basicInfoFragEtFirstName.requestFocus();

                    Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("please_enter_first_name"), Toast.LENGTH_LONG);
                    return;
                } else if (basicInfoFragEtLastName.getText().toString().trim().isEmpty()) {
                    basicInfoFragEtLastName.requestFocus();

                    Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("please_enter_last_name"), Toast.LENGTH_LONG);
                    return;
                }

                // Position 0 is treated as no selection, so an empty blood type is sent and
                // stored.
                if (basicInfoFragSpinBloodType.getSelectedItemPosition() == 0) {
                    bloodType = "";
                } else {
                    bloodType = basicInfoFragSpinBloodType.getSelectedItem().toString();
                }

                // Both the data and onError callbacks stop this loading indicator.
                tools.showLoading();

                // Untrimmed texts joined with one space, e.g. "Ana" and "Ruiz" give "Ana Ruiz".
                String fullName = basicInfoFragEtFirstName.getText().toString() + " " + basicInfoFragEtLastName.getText().toString();
                String firstName = basicInfoFragEtFirstName.getText().toString();
                String LastName = basicInfoFragEtLastName.getText().toString();
                String dob = selectedDOB;
                String Ngender = gender;
                String email = preferenceManager.getKeyValueString(VariableBag.USER_EMAIL);

                String mobile = preferenceManager.getKeyValueString(VariableBag.USER_Mobile);
                String alterMobile = preferenceManager.getKeyValueString(VariableBag.USER_ALTER_MOBILE);

                // Email, mobiles, country codes, user type, owner mobile and social links are read
                // from preferences and passed unchanged, so this dialog edits only the name, dob,
                // gender and blood type.
                EditProfileCalls.callEditProfile(fullName, firstName, LastName, dob, Ngender, email, mobile, "", alterMobile, bloodType,
                        preferenceManager.getKeyValueString(VariableBag.Country_Code),
                        preferenceManager.getKeyValueString(VariableBag.Country_Code_Alt), "", preferenceManager.getKeyValueString(VariableBag.USER_TYPE), preferenceManager.getKeyValueString("owner_mobile")
                        , preferenceManager.getKeyValueString("fbLink")
                        , preferenceManager.getKeyValueString("instaLink")
                        , preferenceManager.getKeyValueString("linkdin"));

                // The result callback is registered after the request call; it is handled in
                // either data or onError.
                EditProfileCalls.onAPICall(new EditProfileCalls.APICall() {
                    @Override
                    public <GenericClass> GenericClass data(Object responseModel) {
                        CommonResponse baseModel = (CommonResponse) responseModel;
                        tools.stopLoading();


                        if (baseModel.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // Falls back to the status message when the server message is blank
                            // after trimming.
                            Tools.toast(getContext(), "" + (baseModel.getMessage().trim().isEmpty() ? baseModel.getStatusMsg() : baseModel.getMessage()), 2);
                            // Preferences are updated from the fields' current text and the shared
                            // selectedDOB, gender and bloodType values.
                            preferenceManager.setKeyValueString(VariableBag.FIRST_NAME, basicInfoFragEtFirstName.getText().toString());
                            preferenceManager.setKeyValueString(VariableBag.LAST_NAME, basicInfoFragEtLastName.getText().toString());
                            preferenceManager.setKeyValueString(VariableBag.FULL_NAME, fullName);
                            preferenceManager.setKeyValueString(VariableBag.BLOOD_GROUP, bloodType);
                            preferenceManager.setUserFullName(VariableBag.FULL_NAME, basicInfoFragEtFirstName.getText().toString() + " " + basicInfoFragEtLastName.getText().toString());
                            preferenceManager.setKeyValueString(VariableBag.USER_DOB, selectedDOB);
                            preferenceManager.setUserFullName(VariableBag.FULL_NAME, fullName);
                            preferenceManager.setUserGender(gender);

                            // Reports success to the listener; the dialog itself is not dismissed
                            // here.
                            onUpdateClick.onUpdate(true);

                        } else {
                            Tools.toast(getContext(), "" + (baseModel.getMessage().trim().isEmpty() ? baseModel.getStatusMsg() : baseModel.getMessage()), 1);
                        }

                        return null;
                    }

                    @Override
                    public void onError(Throwable t) {
                        tools.stopLoading();
                        // Any failure shows the same localized generic message.
                        Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("something_went_wrong"), Toast.LENGTH_LONG);
                    }
                });
            }

        });

        // Date of birth picker; defaults to twenty years ago when no date is stored
        basicInfoFragEtDOB.setOnClickListener(new BasicInfoBirthDateClickListener(this));
    }

    /**
     * Fills labels and hints with localized strings looked up by key in the stored JSON.
     */
    private void setData() {
        basicInfoFragTvFirstNameTitle.setText(preferenceManager.getJSONKeyStringObject("first_name_about_info"));
        basicInfoFragEtFirstName.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        basicInfoFragTvLastNameTitle.setText(preferenceManager.getJSONKeyStringObject("last_name_about_info"));
        basicInfoFragEtLastName.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        basicInfoFragTvDateOfBirth.setText(preferenceManager.getJSONKeyStringObject("date_of_birth"));
        basicInfoFragEtDOB.setHint(preferenceManager.getJSONKeyStringObject("basicInfoFragEtDOB"));
        basicInfoFragTvBloodGroup.setText(preferenceManager.getJSONKeyStringObject("blood_group"));
        basicInfoFragTvGender.setText(preferenceManager.getJSONKeyStringObject("gender"));
        basicInfoFragRdMale.setText(preferenceManager.getJSONKeyStringObject("male"));
        basicInfoFragRdFemale.setText(preferenceManager.getJSONKeyStringObject("female"));
        basicInfoFragTvCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        basicInfoFragTvUpdate.setText(preferenceManager.getJSONKeyStringObject("update"));
    }

    /**
     * Returns 0 for input Integer.parseInt cannot parse, printing the stack trace instead of
     * throwing.
     */
    private int stringToInt(String s) {
        int n = 0;
        try {
            n = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return n;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the window animation here, once the dialog and its window exist.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_basic_info, container, false);

        return view;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is added, so the title is removed right
        // after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;

    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // requireNonNull throws if the fragment is not attached to an activity.
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));

        setData();

        tools = new Tools(getActivity());
        // The instance is not kept; the update handler calls only static EditProfileCalls methods.
        new EditProfileCalls(getActivity());
        Paper.init(getActivity());
        // Runs last because it uses preferenceManager and tools, which are created above.
        initData();
    }
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog to full screen with a transparent window background, so only
            // the layout's own background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Registers the listener that receives the successful-update notification.
     */
    public void setOnUpdateListeners(BasicInfoFragment.onUpdateClick onUpdateLis) {
        onUpdateClick = onUpdateLis;
    }

    public interface onUpdateClick {
        void onUpdate(boolean status);
    }
    @OnClick(R.id.basicInfoFragLlBtnCancel)
    @SuppressLint("all")
    public void basicInfoFragLlBtnCancel() {
        // Cancel closes the dialog without saving any edits.
        dismiss();
    }

}
