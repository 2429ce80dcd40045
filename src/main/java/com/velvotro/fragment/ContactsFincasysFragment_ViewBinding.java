/*
 * Binds the contact details screen's views into a ContactsFincasysFragment and wires five of them
 * to its click handlers. The constructor finds each view by id below the root, casts it to the
 * field's type and stores it. For the five clickable views it also keeps the view in a member of
 * this class and attaches a debounced listener that calls the matching fragment method. unbind
 * must be called at most once: it nulls every fragment field it set, detaches the five listeners
 * and forgets the kept views.
 */
package com.velvotro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.NoGifEditText;

public class ContactsFincasysFragment_ViewBinding implements Unbinder {
    /**
     * The fragment also serves as the bound flag: it is null after unbind, and any later unbind
     * throws.
     */
    private ContactsFincasysFragment target;

    /**
     * These five members hold the views that got listeners and are kept only so unbind can detach
     * them. Each is null after unbind.
     */
    private View btnFeedBackSaveView;
    private View linPhoneView;
    private View linAltPhoneView;
    private View linEmailView;
    private View ivAttachFileView;

    /**
     * Main thread only. Plain fields use findRequiredViewAsType. Views that are both a field and a
     * click target are found once with findRequiredView and then cast with castView, so a single
     * lookup serves the field, the member kept here and the listener. A missing id or wrong class
     * throws IllegalStateException during construction.
     */
    @UiThread
    public ContactsFincasysFragment_ViewBinding(final ContactsFincasysFragment target, View source) {
        this.target = target;

        View view;
        target.contactsFincasysTvFincaMobileNo = Utils.findRequiredViewAsType(source, R.id.contactsFincasysTvFincaMobileNo, "field 'contactsFincasysTvFincaMobileNo'", TextView.class);
        target.contactsFincasysTvFincaAltMobileNo = Utils.findRequiredViewAsType(source, R.id.contactsFincasysTvFincaAltMobileNo, "field 'contactsFincasysTvFincaAltMobileNo'", TextView.class);
        target.contactsFincasysTvFincaEmail = Utils.findRequiredViewAsType(source, R.id.contactsFincasysTvFincaEmail, "field 'contactsFincasysTvFincaEmail'", TextView.class);
        target.contactsFincasysTvFincaWebSite = Utils.findRequiredViewAsType(source, R.id.contactsFincasysTvFincaWebSite, "field 'contactsFincasysTvFincaWebSite'", TextView.class);
        target.contactsFincasysTvFincaTime = Utils.findRequiredViewAsType(source, R.id.contactsFincasysTvFincaTime, "field 'contactsFincasysTvFincaTime'", TextView.class);
        target.contactsFincasysRecyclerViewFincaTeam = Utils.findRequiredViewAsType(source, R.id.contactsFincasysRecyclerViewFincaTeam, "field 'contactsFincasysRecyclerViewFincaTeam'", RecyclerView.class);
        target.contactsFincasysLin_view_data = Utils.findRequiredViewAsType(source, R.id.contactsFincasysLin_view_data, "field 'contactsFincasysLin_view_data'", LinearLayout.class);
        target.contactsFincasysProgress = Utils.findRequiredViewAsType(source, R.id.contactsFincasysProgress, "field 'contactsFincasysProgress'", ProgressBar.class);
        // The declared type is the project's NoGifEditText, so the layout must use that widget or
        // a subclass of it here.
        target.contactsFincasysEtFeedbackMassage = Utils.findRequiredViewAsType(source, R.id.contactsFincasysEtFeedbackMassage, "field 'contactsFincasysEtFeedbackMassage'", NoGifEditText.class);
        // The description names both the field and the method, but only for the error message.
        view = Utils.findRequiredView(source, R.id.contactsFincasysBtnFeedBackSave, "field 'contactsFincasysBtnFeedBackSave' and method 'contactsFincasysBtnFeedBackSave'");
        target.contactsFincasysBtnFeedBackSave = Utils.castView(view, R.id.contactsFincasysBtnFeedBackSave, "field 'contactsFincasysBtnFeedBackSave'", Button.class);
        btnFeedBackSaveView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has
        // processed the previous one, so a double tap does not run the save handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contactsFincasysBtnFeedBackSave();
            }
        });
        // Field and method names differ: this layout maps to relLayContact, the next to
        // relLayAltContact and the email layout to relLayEmail.
        view = Utils.findRequiredView(source, R.id.contactsFincasysLin_phone, "field 'contactsFincasysLin_phone' and method 'relLayContact'");
        target.contactsFincasysLin_phone = Utils.castView(view, R.id.contactsFincasysLin_phone, "field 'contactsFincasysLin_phone'", LinearLayout.class);
        linPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relLayContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.contactsFincasysLin_alt_phon, "field 'contactsFincasysLin_alt_phon' and method 'relLayAltContact'");
        target.contactsFincasysLin_alt_phon = Utils.castView(view, R.id.contactsFincasysLin_alt_phon, "field 'contactsFincasysLin_alt_phon'", LinearLayout.class);
        linAltPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relLayAltContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.contactsFincasysLin_email, "field 'contactsFincasysLin_email' and method 'relLayEmail'");
        target.contactsFincasysLin_email = Utils.castView(view, R.id.contactsFincasysLin_email, "field 'contactsFincasysLin_email'", LinearLayout.class);
        linEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relLayEmail();
            }
        });
        // The web row is bound as a field only. Unlike the phone, alternate phone and email rows,
        // it gets no listener.
        target.contactsFincasysLin_web = Utils.findRequiredViewAsType(source, R.id.contactsFincasysLin_web, "field 'contactsFincasysLin_web'", LinearLayout.class);
        target.contactsFincasysEtSubject = Utils.findRequiredViewAsType(source, R.id.contactsFincasysEtSubject, "field 'contactsFincasysEtSubject'", EditText.class);
        target.contactsFincasysTvAttachment = Utils.findRequiredViewAsType(source, R.id.contactsFincasysTvAttachment, "field 'contactsFincasysTvAttachment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.contactsFincasysIvAttachFile, "field 'contactsFincasysIvAttachFile' and method 'contactsFincasysIvAttachFile'");
        target.contactsFincasysIvAttachFile = Utils.castView(view, R.id.contactsFincasysIvAttachFile, "field 'contactsFincasysIvAttachFile'", ImageView.class);
        ivAttachFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contactsFincasysIvAttachFile();
            }
        });
        target.contactsFincasysLin_work_time = Utils.findRequiredViewAsType(source, R.id.contactsFincasysLin_work_time, "field 'contactsFincasysLin_work_time'", LinearLayout.class);
        // These five text views and the team button use project widget classes, which the layout
        // must match.
        target.contactsFincasysTvMobileNo = Utils.findRequiredViewAsType(source, R.id.contactsFincasysTvMobileNo, "field 'contactsFincasysTvMobileNo'", FincasysTextView.class);
        target.contactsFincasysTvAltMobileNo = Utils.findRequiredViewAsType(source, R.id.contactsFincasysTvAltMobileNo, "field 'contactsFincasysTvAltMobileNo'", FincasysTextView.class);
        target.contactsFincasysTvEmail = Utils.findRequiredViewAsType(source, R.id.contactsFincasysTvEmail, "field 'contactsFincasysTvEmail'", FincasysTextView.class);
        target.contactsFincasysTvWebsite = Utils.findRequiredViewAsType(source, R.id.contactsFincasysTvWebsite, "field 'contactsFincasysTvWebsite'", FincasysTextView.class);
        target.contactsFincasysTvWorkingHour = Utils.findRequiredViewAsType(source, R.id.contactsFincasysTvWorkingHour, "field 'contactsFincasysTvWorkingHour'", FincasysTextView.class);
        target.contactsFincasyBtnOurTeam = Utils.findRequiredViewAsType(source, R.id.contactsFincasyBtnOurTeam, "field 'contactsFincasyBtnOurTeam'", FincasysButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copy to a local first, then null the member. The fields below can still be cleared
        // through the local, while any second call fails at the check.
        ContactsFincasysFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field set in the constructor is nulled, so the fragment stops holding views
        // after its own view is destroyed.
        target.contactsFincasysTvFincaMobileNo = null;
        target.contactsFincasysTvFincaAltMobileNo = null;
        target.contactsFincasysTvFincaEmail = null;
        target.contactsFincasysTvFincaWebSite = null;
        target.contactsFincasysTvFincaTime = null;
        target.contactsFincasysRecyclerViewFincaTeam = null;
        target.contactsFincasysLin_view_data = null;
        target.contactsFincasysProgress = null;
        target.contactsFincasysEtFeedbackMassage = null;
        target.contactsFincasysBtnFeedBackSave = null;
        target.contactsFincasysLin_phone = null;
        target.contactsFincasysLin_alt_phon = null;
        target.contactsFincasysLin_email = null;
        target.contactsFincasysLin_web = null;
        target.contactsFincasysEtSubject = null;
        target.contactsFincasysTvAttachment = null;
        target.contactsFincasysIvAttachFile = null;
        target.contactsFincasysLin_work_time = null;
        target.contactsFincasysTvMobileNo = null;
        target.contactsFincasysTvAltMobileNo = null;
        target.contactsFincasysTvEmail = null;
        target.contactsFincasysTvWebsite = null;
        target.contactsFincasysTvWorkingHour = null;
        target.contactsFincasyBtnOurTeam = null;

        // Detaching the listeners breaks the path from the views back to the fragment through the
        // anonymous listeners. The kept views are then dropped too.
        btnFeedBackSaveView.setOnClickListener(null);
        btnFeedBackSaveView = null;
        linPhoneView.setOnClickListener(null);
        linPhoneView = null;
        linAltPhoneView.setOnClickListener(null);
        linAltPhoneView = null;
        linEmailView.setOnClickListener(null);
        linEmailView = null;
        ivAttachFileView.setOnClickListener(null);
        ivAttachFileView = null;
    }
}
