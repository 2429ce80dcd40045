/*
 * Shows a full-screen dialog with three editable social profile links, pre-filled from
 * PreferenceManager values stored under "fbLink", "instaLink" and "linkdin". Tapping the update
 * button calls EditProfileCalls.callEditProfile with every stored profile field. Only the three
 * links are taken from the edit texts, and the reply arrives through an EditProfileCalls.APICall
 * callback. On a success status the links are written back to preferences, the onUpdateClick
 * listener is told and the dialog closes; otherwise a toast shows the server message. The success
 * path calls the listener directly, so setOnUpdateListeners must be called before the user can
 * update.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.Objects;

public class SocialLinksFragment extends DialogFragment {

    @BindView(R.id.socialLinksFragmentEtFacebookLink)
    public EditText socialLinksFragmentEtFacebookLink;
    @BindView(R.id.socialLinksFragmentEtInstagramLink)
    public EditText socialLinksFragmentEtInstagramLink;
    @BindView(R.id.socialLinksFragmentEtLinkedInLink)
    public EditText socialLinksFragmentEtLinkedInLink;
    @BindView(R.id.socialLinksFragmentTvCancel)
    public TextView socialLinksFragmentTvCancel;
    @BindView(R.id.socialLinksFragmentTvUpdate)
    public TextView socialLinksFragmentTvUpdate;
    @BindView(R.id.socialLinksFragmentLlBtnUpdate)
    public LinearLayout socialLinksFragmentLlBtnUpdate;

    /**
     * Receives onUpdate(true) after a successful save; it is assigned from outside through
     * setOnUpdateListeners.
     */
    private onUpdateClick onUpdateClick;
    /**
     * Both are created in onViewCreated: preferenceManager supplies labels, stored links and
     * profile fields, and tools shows and hides the loading indicator around the call.
     */
    public PreferenceManager preferenceManager;
    public Tools tools;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the window's enter and exit animation style; this runs after onCreateDialog, so the
        // dialog and its window already exist.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    public void setOnUpdateListeners(SocialLinksFragment.onUpdateClick listener) {
        onUpdateClick = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content is set, so the title is
        // removed as soon as the base dialog exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_links, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window over the whole screen and makes its background transparent, so
            // only the inflated layout is visible; done in onStart, once the dialog has been
            // created.
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because setData and initData write to the bound views, which
        // stay null until ButterKnife assigns them.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        setData();
        // Created with the activity here, before initData installs the click handler that uses
        // EditProfileCalls' static methods.
        new EditProfileCalls(getActivity());
        tools = new Tools(getActivity());
        Paper.init(getActivity());
        initData();
    }

    @SuppressLint("all")
    private void initData() {
        // A stored link is shown only if it is longer than two characters; for an empty value or
        // one like "ab" the field stays empty and its hint shows instead.
        if (preferenceManager.getKeyValueString("fbLink").length() > 2) {
            socialLinksFragmentEtFacebookLink.setText(preferenceManager.getKeyValueString("fbLink"));
        }

        if (preferenceManager.getKeyValueString("instaLink").length() > 2) {
            socialLinksFragmentEtInstagramLink.setText(preferenceManager.getKeyValueString("instaLink"));
        }

        if (preferenceManager.getKeyValueString("linkdin").length() > 2) {
            socialLinksFragmentEtLinkedInLink.setText(preferenceManager.getKeyValueString("linkdin"));
        }

        socialLinksFragmentLlBtnUpdate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                tools.showLoading();
                // Every field other than the three links is read back from preferences and sent
                // unchanged, with two positions passed as empty strings, so one update re-sends
                // the whole profile.
                EditProfileCalls.callEditProfile(
                        preferenceManager.getKeyValueString("fullName"),
                        preferenceManager.getKeyValueString("firstName"),
                        preferenceManager.getKeyValueString("lastName"),
                        preferenceManager.getKeyValueString("dob"),
                        preferenceManager.getUserGender(),
                        preferenceManager.getKeyValueString("email"),
                        preferenceManager.getKeyValueString("mobile"),
                        "",
                        preferenceManager.getKeyValueString("altMobile"),
                        preferenceManager.getKeyValueString("bloodGroup"),
                        preferenceManager.getKeyValueString(VariableBag.Country_Code),
                        preferenceManager.getKeyValueString(VariableBag.Country_Code_Alt),
                        "",
                        preferenceManager.getKeyValueString("userType"),
                        preferenceManager.getKeyValueString("owner_mobile"),
                        socialLinksFragmentEtFacebookLink.getText().toString(),
                        socialLinksFragmentEtInstagramLink.getText().toString(),
                        socialLinksFragmentEtLinkedInLink.getText().toString()
                );
                EditProfileCalls.onAPICall(new EditProfileCalls.APICall() {
                    @Override
                    public <GenericClass> GenericClass data(Object response) {
                        // The reply is cast straight to CommonResponse; comparing its status
                        // case-insensitively with VariableBag.SUCCESS_CODE chooses between the
                        // success and failure branches.
                        CommonResponse common = (CommonResponse) response;
                        tools.stopLoading();
                        if (common.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(getContext(), common.getMessage() + "", 2);
                            // Stores what was sent, so the next time the dialog opens initData
                            // pre-fills these links from preferences.
                            preferenceManager.setKeyValueString("fbLink", socialLinksFragmentEtFacebookLink.getText().toString() + "");
                            preferenceManager.setKeyValueString("instaLink", socialLinksFragmentEtInstagramLink.getText().toString() + "");
                            preferenceManager.setKeyValueString("linkdin", socialLinksFragmentEtLinkedInLink.getText().toString() + "");
                            onUpdateClick.onUpdate(true);
                            dismiss();
                        } else {
                            Tools.toast(getContext(), common.getMessage() + "", 1);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading indicator is stopped on both the reply path and the error
                        // path, so it is cleared whichever way the call ends.
                        tools.stopLoading();
                        Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("something_went_wrong"), 1);
                    }
                });
            }
        });
    }

    private void setData() {
        // Hints and button labels are looked up by key through
        // PreferenceManager.getJSONKeyStringObject rather than taken from string resources.
        socialLinksFragmentEtFacebookLink.setHint(preferenceManager.getJSONKeyStringObject("enter_link_here"));
        socialLinksFragmentEtInstagramLink.setHint(preferenceManager.getJSONKeyStringObject("enter_link_here"));
        socialLinksFragmentEtLinkedInLink.setHint(preferenceManager.getJSONKeyStringObject("enter_link_here"));
        socialLinksFragmentTvCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        socialLinksFragmentTvUpdate.setText(preferenceManager.getJSONKeyStringObject("update"));
    }

    /**
     * Cancel closes the dialog without saving anything or calling the listener.
     */
    @OnClick(R.id.socialLinksFragmentLlBtnCancel)
    public void socialLinksFragmentLlBtnCancel() {
        dismiss();
    }

    /**
     * Implemented by the screen that opens the dialog; the fragment passes true only after the
     * server reports success.
     */
    public interface onUpdateClick {
        void onUpdate(boolean update);
    }

}
