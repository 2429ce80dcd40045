/*
 * Shows the platform support desk's contact numbers, email, website, working hours and team, and
 * sends it a message with any files the user picked. onCreateView binds the views and sets each
 * label from a string looked up by key in PreferenceManager. onViewCreated shows a cached desk
 * answer from Paper and asks the server again, passing the fresh answer to
 * ContactsFincasysTeamSubscriber. Files picked in onActivityResult are added to filePathstemp.
 * contactsFincasysBtnFeedBackSave checks the two text fields and then sends every collected file
 * as a multipart part, with ContactsFincasysSubmitSubscriber taking the answer. The dial and email
 * actions read from the text views that initview fills.
 */
package com.velvotro.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.adapter.FincasysTeamAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.FincasysTeamResponse;
import com.velvotro.utils.FileUtils;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.NoGifEditText;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.schedulers.Schedulers;

/**
 * Contact the platform's support desk: its numbers, email, website, working hours and team, and a message with
 * attachments sent to it.
 */
public class ContactsFincasysFragment extends Fragment {
    /**
     * Request code that lets onActivityResult tell the attachment picker's result apart from any
     * other result this fragment receives.
     */
    private static final int PICK_ATTACHMENT = 101;

    public TextView contactsFincasysTvFincaMobileNo;
    public TextView contactsFincasysTvFincaAltMobileNo;
    public TextView contactsFincasysTvFincaEmail;
    public TextView contactsFincasysTvFincaWebSite;
    public TextView contactsFincasysTvFincaTime;
    public RecyclerView contactsFincasysRecyclerViewFincaTeam;
    public LinearLayout contactsFincasysLin_view_data;
    public ProgressBar contactsFincasysProgress;
    public NoGifEditText contactsFincasysEtFeedbackMassage;
    public Button contactsFincasysBtnFeedBackSave;
    public LinearLayout contactsFincasysLin_phone;
    public LinearLayout contactsFincasysLin_alt_phon;
    public LinearLayout contactsFincasysLin_email;
    public LinearLayout contactsFincasysLin_web;
    public EditText contactsFincasysEtSubject;
    public TextView contactsFincasysTvAttachment;
    public ImageView contactsFincasysIvAttachFile;
    public LinearLayout contactsFincasysLin_work_time;
    public FincasysTextView contactsFincasysTvMobileNo;
    public FincasysTextView contactsFincasysTvAltMobileNo;
    public FincasysTextView contactsFincasysTvEmail;
    public FincasysTextView contactsFincasysTvWebsite;
    public FincasysTextView contactsFincasysTvWorkingHour;
    public FincasysButton contactsFincasyBtnOurTeam;

    public PreferenceManager preferenceManager;
    public Tools tools;
    /**
     * Paths of picked attachments in pick order. Nothing in this class removes an entry, so each
     * pick adds to the list and every path goes out with the next message.
     */
    public ArrayList<String> filePathstemp = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts_fincasys, container, false);
        // Binding must come before the setText calls below; until then every view field is still
        // null.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(getActivity());
        tools = new Tools(getActivity());
        // Paper is initialised here so that onViewCreated can read the cached desk answer from its
        // book.
        Paper.init(getActivity());
        contactsFincasysTvMobileNo.setText(preferenceManager.getJSONKeyStringObject("mobile_no"));
        contactsFincasysTvAltMobileNo.setText(preferenceManager.getJSONKeyStringObject("alternate_mobile_no"));
        contactsFincasysTvEmail.setText(preferenceManager.getJSONKeyStringObject("email_ID"));
        contactsFincasysTvWebsite.setText(preferenceManager.getJSONKeyStringObject("website"));
        contactsFincasysTvWorkingHour.setText(preferenceManager.getJSONKeyStringObject("working_hours"));
        contactsFincasyBtnOurTeam.setText(preferenceManager.getJSONKeyStringObject("our_team"));
        contactsFincasysEtSubject.setHint(preferenceManager.getJSONKeyStringObject("subject"));
        contactsFincasysEtFeedbackMassage.setHint(preferenceManager.getJSONKeyStringObject("message"));
        contactsFincasysTvAttachment.setText(preferenceManager.getJSONKeyStringObject("please_select_attachment_file"));
        contactsFincasysBtnFeedBackSave.setText(preferenceManager.getJSONKeyStringObject("submit"));
        contactsFincasysRecyclerViewFincaTeam.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    /**
     * Asks once the view is in place: the answer is shown only while the fragment is visible.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The last answer shows at once; the desk is asked again either way.
        FincasysTeamResponse cached = Paper.book().read("fincasysTeamResponse");
        // Only a cached answer whose status is "200", in any letter case, is shown. Calling
        // equalsIgnoreCase on the literal also copes with a null status.
        if (cached != null && "200".equalsIgnoreCase(cached.getStatus())) {
            initview(cached);
        }
        // The answer is observed on a new background thread, not the UI thread, so the subscriber
        // has to move each view change across itself.
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                .getFincasysTeam("getFincasysTeam", preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ContactsFincasysTeamSubscriber(this));
    }

    /**
     * Fills the screen from one desk answer: hides the progress bar, shows the data panel and sets
     * the five detail texts. It must run on the UI thread. When the answer has no team, the team
     * list keeps whatever adapter it had before.
     */
    public void initview(FincasysTeamResponse response) {
        contactsFincasysProgress.setVisibility(View.GONE);
        contactsFincasysLin_view_data.setVisibility(View.VISIBLE);
        contactsFincasysTvFincaMobileNo.setText(response.getMobile());
        contactsFincasysTvFincaAltMobileNo.setText(response.getAltMobile());
        contactsFincasysTvFincaEmail.setText(response.getEmail());
        contactsFincasysTvFincaWebSite.setText(response.getWebsite());
        contactsFincasysTvFincaTime.setText(response.getWorkingHours());
        if (response.getTeam() != null) {
            contactsFincasysRecyclerViewFincaTeam.setAdapter(new FincasysTeamAdapter(response.getTeam()));
        }
    }

    public void contactsFincasysBtnFeedBackSave() {
        // The subject is checked before the message, so with both blank only the subject error
        // appears. Text that is only spaces counts as blank, but the untrimmed text is what gets
        // sent.
        if (contactsFincasysEtSubject.getText().toString().trim().isEmpty()) {
            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("please_enter_subject"), VariableBag.ERROR);
        } else if (contactsFincasysEtFeedbackMassage.getText().toString().trim().isEmpty()) {
            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("please_enter_message"), VariableBag.ERROR);
        } else {
            tools.showLoading();
            List<MultipartBody.Part> attachments = new ArrayList<>();
            for (String path : filePathstemp) {
                File file = new File(path);
                attachments.add(MultipartBody.Part.createFormData("attachment[]", file.getName(), RequestBody.create(MediaType.parse("*/*"), file)));
            }
            // Every plain field is its own text/plain part. All of them have the same RequestBody
            // type, so swapping two arguments still compiles; the order must match
            // addFincasysFeedback's parameters.
            RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                    .addFincasysFeedback(text("addFincasysFeedback"), text(preferenceManager.getSocietyId()), text(preferenceManager.getRegisteredUserId()),
                            text(preferenceManager.getUserName()), text(preferenceManager.getKeyValueString(VariableBag.USER_Mobile)),
                            text(contactsFincasysEtSubject.getText().toString()), text(contactsFincasysEtFeedbackMassage.getText().toString()),
                            attachments, text(preferenceManager.getLanguageId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new ContactsFincasysSubmitSubscriber(this));
        }
    }

    /**
     * Wraps one string as a text/plain body, so each form field in the multipart call is sent as
     * plain text.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public void relLayContact() {
        // The number comes from the text view as it stands, that is, from whatever initview last
        // set there.
        Tools.callDialer(getActivity(), contactsFincasysTvFincaMobileNo.getText().toString());
    }

    public void relLayAltContact() {
        Tools.callDialer(getActivity(), contactsFincasysTvFincaAltMobileNo.getText().toString());
    }

    public void relLayEmail() {
        // The address is appended to mailto: as is; ACTION_SENDTO with a mailto uri offers only
        // apps that handle email.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contactsFincasysTvFincaEmail.getText())));
    }

    public void contactsFincasysIvAttachFile() {
        // Any file type is allowed; CATEGORY_OPENABLE limits the picker to content that can be
        // opened as a stream.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), PICK_ATTACHMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from this picker that carries a uri is used; a cancelled pick changes
        // nothing.
        if (requestCode == PICK_ATTACHMENT && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The uri has to become a file path, because the upload builds File objects from
            // paths; a pick whose path cannot be resolved is dropped without a message.
            String path = FileUtils.getRealPath(getActivity(), data.getData());
            if (path != null) {
                filePathstemp.add(path);
                StringBuilder names = new StringBuilder();
                for (String p : filePathstemp) {
                    // The label is rebuilt from all picks each time. For example, a.pdf and then
                    // b.jpg gives "a.pdf, b.jpg", because the separator is added only once names
                    // is no longer empty.
                    names.append(names.length() > 0 ? ", " : "").append(new File(p).getName());
                }
                contactsFincasysTvAttachment.setText(names.toString());
            }
        }
    }
}
