/*
 * Lists completed events. It fetches the event list from the server, keeps the entries whose event
 * type is "1", and shows them in a vertical list, with a progress layout while loading and an
 * empty-state layout otherwise. onCreateView binds the views and sets up preferences and Paper;
 * onViewCreated installs the layout manager and pull-to-refresh, then starts the first request
 * through initCode. Responses arrive off the main thread, so each callback moves to the UI thread
 * before touching views, and does nothing if the fragment is no longer visible.
 */
package com.velvotro.events;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.EventResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CompletedEventsFragment extends Fragment {
    @BindView(R.id.CompletedEventsFragment_Re_Event)
    public RecyclerView recy_up_event;
    @BindView(R.id.CompletedEventsFragment_linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.CompletedEventsFragment_lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.CompletedEventsFragment_Swipe)
    public SwipeRefreshLayout Swipe;
    @BindView(R.id.CompletedEventsFragment_imgIcon)
    public ImageView imgIcon;

    EventAdapter eventAdapter;
    PreferenceManager preferenceManager;
    @BindView(R.id.CompletedEventsFragment_tv_no_Event)
    public TextView CompletedEventsFragment_tv_no_Event;
    private Parcelable recyclerViewState;

    public CompletedEventsFragment() {

    }

    /**
     * Builds a REST service from the stored base URL, API key, user id and a password derived by
     * Tools.getCurrentPassword. It then requests "getEventListNew" for the current society, unit,
     * user and language. The call runs on an io thread and its callbacks on a new thread, so every
     * view change below goes through runOnUiThread.
     */
    private void initCode() {

        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile))).getEventDetail("getEventListNew", preferenceManager.getSocietyId(), preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // If the fragment is hidden or detached when the error arrives, the error is
                // dropped and the loading layout stays as it was.
                if (isVisible()) {
                    Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                        Swipe.setRefreshing(false);
                        Toast.makeText(getActivity(), "Connection error", Toast.LENGTH_LONG).show();
                        lin_ps_load.setVisibility(View.GONE);
                        recy_up_event.setVisibility(View.GONE);
                        linLayNoData.setVisibility(View.VISIBLE);
                    });
                }

            }

            @Override
            public void onNext(Object o) {
                // The Subscriber is raw, so the item arrives as Object and must be cast; any other
                // type would throw ClassCastException here.
                EventResponse response = (EventResponse) o;
                if (isVisible()) {
                    Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                        Swipe.setRefreshing(false);
                        assert response != null;
                        // Both a non-empty list and a success flag whose text is "true", in any
                        // case, are required; a success response with no events goes to the
                        // empty-state branch.
                        if (response.getEventList().size() > 0 && response.isSuccess().equalsIgnoreCase("true")) {
                            recy_up_event.setVisibility(View.VISIBLE);
                            linLayNoData.setVisibility(View.GONE);
                            ArrayList<EventResponse.Event> eventLists = new ArrayList<>();
                            for (EventResponse.Event Obj : response.getEventList()) {
                                // Keeps only events whose type string is "1". For example, four
                                // events with types 0, 1, 1, 0 show two rows, while a response of
                                // only 0s shows the empty state even though the server returned
                                // data.
                                if (Obj.getEventType().equalsIgnoreCase("1")) {
                                    eventLists.add(Obj);
                                }
                            }
                            if (eventLists.size() > 0) {
                                // A new adapter is built for every response, so a refresh replaces
                                // the whole list; the third argument sets isMyEvent to true.
                                eventAdapter = new EventAdapter(getActivity(), eventLists, true);
                                recy_up_event.setAdapter(eventAdapter);
                                recy_up_event.getAdapter().notifyDataSetChanged();
                                lin_ps_load.setVisibility(View.GONE);
                                if (recyclerViewState != null)
                                    Objects.requireNonNull(recy_up_event.getLayoutManager()).onRestoreInstanceState(recyclerViewState);
                            } else {
                                recy_up_event.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recy_up_event.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);
                        }
                        // Hides the progress layout on every path of a visible response, including
                        // both empty-state branches.
                        lin_ps_load.setVisibility(View.GONE);
                    });
                }
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_completed_events, container, false);
        ButterKnife.bind(this, view);

        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        CompletedEventsFragment_tv_no_Event.setText(preferenceManager.getJSONKeyStringObject("no_event_available"));
        Paper.init(getActivity());
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recy_up_event.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh sends a new request and also schedules the spinner to stop after 2500
        // ms, so the spinner stops at whichever comes first, the response or the timer.
        Swipe.setOnRefreshListener(() -> {
            Swipe.setRefreshing(true);
            initCode();
            new Handler().postDelayed(() -> Swipe.setRefreshing(false), 2500);
        });
        // At the start only the progress layout is visible; the first response then decides
        // between the list and the empty state.
        lin_ps_load.setVisibility(View.VISIBLE);
        recy_up_event.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);

        initCode();
    }

    /**
     * What the split-out response and error runnables read: the fragment they update.
     */
    public static class EventsSubscriber {
        public final CompletedEventsFragment fragment;

        public EventsSubscriber(CompletedEventsFragment fragment) {
            this.fragment = fragment;
        }
    }
}
