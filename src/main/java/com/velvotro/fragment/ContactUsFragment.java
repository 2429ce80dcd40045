/*
 * Shows a feedback form with a call shortcut and sends the typed feedback to the server.
 * onCreateView inflates the layout, builds the PreferenceManager and binds et_feed and the two
 * click handlers through ButterKnife. btn_submit checks the text and the stored email, then sends
 * the feedback with credentials read from preferences. The request runs on an I/O thread and its
 * result is handled on the main thread.
 */
package com.velvotro.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactUsFragment extends Fragment {
    @BindView(R.id.et_feed)
    public EditText et_feed;
    /**
     * Created in onCreateView before binding, so it is set by the time either click handler can
     * run.
     */
    public PreferenceManager preferenceManager;

    @OnClick(R.id.LinCall)
    public void LinCall() {
        // Hands a fixed number to Tools.callDialer along with the hosting activity.
        Tools.callDialer(getActivity(), "5550100000");
    }

    @OnClick(R.id.btn_submit)
    public void btn_submit() {
        // Two checks apply: the trimmed text must not be empty, and the untrimmed length must be
        // at least 4. For example, "  ab  " passes (trimmed "ab", length 6), while "abc" fails on
        // length.
        if (!et_feed.getText().toString().trim().isEmpty() && et_feed.length() >= 4) {

            // Sends only when the stored email value is not exactly one space, compared ignoring
            // case. Any other stored value proceeds.
            if (!preferenceManager.getKeyValueString("email").equalsIgnoreCase(" ")) {
                // The service is built per call from the base URL, API key, user id and a password
                // derived from society id, user id and mobile. sendFeed receives the name, mobile,
                // email, the raw untrimmed text and the language id.
                RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                        preferenceManager.getRegisteredUserId(),
                        Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
                        .sendFeed(preferenceManager.getUserName(), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), et_feed.getText().toString(), preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Every failure, whatever its cause, is shown as the no-internet
                                // message looked up from preferences.
                                Tools.toast(getActivity(), new StringBuilder().append(preferenceManager.getJSONKeyStringObject("no_internet_connection")).toString(), 1);
                                Log.e("retrofitCall", "onError: " + e.getMessage());
                            }

                            @Override
                            public void onNext(Object o) {
                                // The raw Subscriber delivers an Object, so an emission that is
                                // not a CommonResponse would throw ClassCastException here.
                                CommonResponse commonResponce = (CommonResponse) o;
                                Log.e("retrofitCall", "onNext: " + commonResponce);
                                Tools.toast(getActivity(), "" + commonResponce.getMessage(), 2);
                                // The text is cleared only after a response arrives, so a failed
                                // send keeps it in the field.
                                et_feed.getText().clear();
                            }
                        });
            } else {
                Tools.toast(getActivity(), "Add email in your viewProfile for submit feed back", 1);
            }

        } else {
            Tools.toast(getActivity(), "Enter feed back minimum 10 character", 1);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        ButterKnife.bind(this, view);
        return view;
    }
}
