/*
 * Shows the signed-in user's event bookings in a list, with pull-to-refresh, a loading panel and
 * an empty-state panel. initCode requests "getMyBooking" with ids read from PreferenceManager, and
 * its handler switches between the list and the empty panel on the UI thread. Each item gets a
 * CancelPassClickListener, which calls CancelPassesCall for free events. That method confirms with
 * the user, sends "cancelAttend", and lets CancelPassesSubscriber reload the list through
 * initCode. The list is fetched on view creation, on every resume and on each pull-to-refresh.
 */
package com.velvotro.events;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.adapter.MyEventAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.MyEventResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBookedEventFragment extends Fragment {
    /**
     * Left package-private so CancelPassClickListener can read localized dialog texts. tools is
     * public because CancelPassesSubscriber shows and hides loading through it.
     */
    PreferenceManager preferenceManager;
    public Tools tools;
    @BindView(R.id.MyBookedEventFragment_imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.MyBookedEventFragment_lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.MyBookedEventFragment_linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.MyBookedEventFragment_tv_no_Event)
    public TextView MyBookedEventFragment_tv_no_Event;
    @BindView(R.id.MyBookedEventFragment_Re_Event)
    public RecyclerView recy_up_event;
    @BindView(R.id.MyBookedEventFragment_Swipe)
    public SwipeRefreshLayout Swipe;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_booked_event, container, false);
        ButterKnife.bind(this, view);
        tools = new Tools(getActivity());


        preferenceManager = new PreferenceManager(requireActivity());

        MyBookedEventFragment_tv_no_Event.setText(preferenceManager.getJSONKeyStringObject("no_booking_available"));
        Paper.init(getActivity());
        // Fills the empty-state panel with the no-data icon configured in preferences.
        Tools.displayImage(getContext(),imgIcon,preferenceManager.getNoDataIcon());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recy_up_event.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Whichever comes first hides the refresh spinner: the 2500 ms timer or the response
        // handler.
        Swipe.setOnRefreshListener(() -> {
            Swipe.setRefreshing(true);
            initCode();
            new Handler().postDelayed(() -> {
                Swipe.setRefreshing(false);
            }, 2500);
        });
        // The initial state shows only the loading panel. The response handler later decides
        // between the list and the empty panel.
        lin_ps_load.setVisibility(View.VISIBLE);

        recy_up_event.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        // This is the same "isEventPayment" key that EventsFragment.onResume uses to open this
        // page.
        if (preferenceManager.getKeyValueBoolean("isEventPayment")) {
            preferenceManager.setKeyValueBoolean("isEventPayment", false);
        }
        initCode();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads each time the page returns to the foreground, so bookings that changed elsewhere
        // show up.
        initCode();
    }

    void initCode() {
        // Callbacks are observed on a new background thread, not the main thread. That is why each
        // handler below posts its view changes through runOnUiThread.
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile))).MyEvent("getMyBooking", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getKeyValueString("userType"), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Nothing is touched when the fragment is off screen, so a late reply after
                // navigating away changes no views.
                if (isVisible()){
                    requireActivity().runOnUiThread(()->{
                        Log.e("onError", "retrofitCall: " + e.getMessage());
                        Swipe.setRefreshing(false);
                        lin_ps_load.setVisibility(View.GONE);
                        // The empty panel appears only when no list is already visible, so a
                        // failed refresh keeps the old items on screen.
                        if (recy_up_event.getVisibility() != View.VISIBLE) {
                            linLayNoData.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onNext(Object o) {
                MyEventResponse myEventResponse = (MyEventResponse) o;

                if (isVisible()){
                    requireActivity().runOnUiThread(() -> {
                        Swipe.setRefreshing(false);
                        lin_ps_load.setVisibility(View.GONE);

                        // Three cases show the empty panel: a null response, a non-success status,
                        // and a success with zero bookings. A success with at least one booking
                        // shows the list. With zero bookings an empty adapter is still installed.
                        if (myEventResponse != null) {
                            if (myEventResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                if (myEventResponse.getBookedEvent().size() != 0) {
                                    recy_up_event.setVisibility(View.VISIBLE);
                                    linLayNoData.setVisibility(View.GONE);
                                } else {
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    recy_up_event.setVisibility(View.GONE);
                                }
                                // A fresh adapter is built on every load. It gets this fragment,
                                // the current language id and a cancel listener bound to this
                                // fragment.
                                MyEventAdapter myEventAdapter = new MyEventAdapter(MyBookedEventFragment.this, myEventResponse.getBookedEvent(), Tools.getLanguageId(getContext()), new CancelPassClickListener(MyBookedEventFragment.this));
                                recy_up_event.setAdapter(myEventAdapter);

                                myEventAdapter.notifyDataSetChanged();
                            } else {
                                linLayNoData.setVisibility(View.VISIBLE);
                                recy_up_event.setVisibility(View.GONE);
                            }

                        } else {
                            linLayNoData.setVisibility(View.VISIBLE);
                            recy_up_event.setVisibility(View.GONE);
                        }
                    });
                }

            }

        });

    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose Yes or No. Yes
     * closes it, shows the loading indicator and sends "cancelAttend" with the event id and attend
     * id. The result goes to CancelPassesSubscriber.
     */
    void CancelPassesCall(MyEventResponse.MyEvent myEvent){
        FincasysDialog dialog=new FincasysDialog(requireContext(),FincasysDialog.CUSTOM_IMAGE_TYPE);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("cancel_passes"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"));
        dialog.setCancelable(false);
        dialog.setCancelClickListener(AppCompatDialog::dismiss);
        dialog.setConfirmClickListener(confirmDialog -> {
            dialog.dismiss();
            tools.showLoading();
            // Unlike initCode, this request is observed on the main thread, so
            // CancelPassesSubscriber can update views directly without runOnUiThread.
            RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
                    .CancelPasses("cancelAttend",preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId(),preferenceManager.getUnitId(),myEvent.getEventId(),myEvent.getEvent_attend_id(),preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CancelPassesSubscriber(this));
        });
        dialog.show();
    }

    /**
     * What the split-out response and error runnables read: the fragment they update, and the
     * cancel-tap listener they attach.
     */
    public static class EventsSubscriber {
        public final MyBookedEventFragment fragment;

        public EventsSubscriber(MyBookedEventFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Built from a subscriber's fragment, so it routes cancel taps exactly as
         * CancelPassClickListener does for that fragment.
         */
        public static class EventClickListener extends CancelPassClickListener {
            public EventClickListener(EventsSubscriber subscriber) {
                super(subscriber.fragment);
            }
        }
    }
}
