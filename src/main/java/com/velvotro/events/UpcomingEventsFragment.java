/*
 * Loads the upcoming event list from the server and shows it in a RecyclerView, with a loader, an
 * empty-state view and pull-to-refresh. onViewCreated sets the loading state and the refresh
 * listener. Each onResume or refresh calls initCode, which requests the list on an io thread and
 * hands results to the UI thread. A successful non-empty response is cached in Paper under
 * EVENT_LIST and gets a new EventAdapter. A successful empty list shows the empty view; a failed
 * status or an error keeps any visible list and otherwise shows the empty view.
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

import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UpcomingEventsFragment extends Fragment {

    @BindView(R.id.UpcomingEventsFragment_Re_Event)
    public RecyclerView recy_up_event;

    @BindView(R.id.UpcomingEventsFragment_linLayNoData)
    public LinearLayout linLayNoData;

    @BindView(R.id.UpcomingEventsFragment_Swipe)
    public SwipeRefreshLayout Swipe;

    @BindView(R.id.UpcomingEventsFragment_lin_ps_load)
    public LinearLayout lin_ps_load;

    /**
     * Created in onCreateView; initCode and its callbacks read it, so they must not run before
     * then.
     */
    PreferenceManager preferenceManager;

    @BindView(R.id.UpcomingEventsFragment_imgIcon)
    public ImageView imgIcon;

    @BindView(R.id.UpcomingEventsFragment_tv_no_Event)
    public TextView UpcomingEventsFragment_tv_no_Event;

    /**
     * Replaced by a new adapter on each successful non-empty load.
     */
    EventAdapter eventAdapter;
    private Parcelable recyclerViewState;


    public UpcomingEventsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_upcoming_events, container, false);
        ButterKnife.bind(this,view);

        // requireNonNull throws if the fragment is not attached to an activity.
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));

        // Paper must be initialised before onNext writes the event list through Paper.book().
        Paper.init(getActivity());

        UpcomingEventsFragment_tv_no_Event.setText(preferenceManager.getJSONKeyStringObject("no_event_available"));
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        return view;
    }

    /**
     * Reloads on every resume, so returning to this screen always fetches a fresh list.
     */
    @Override
    public void onResume() {
        super.onResume();
        initCode();
    }
    private void initCode() {

        // The service carries the base URL, API key, user id and a password value from
        // Tools.getCurrentPassword, all read from preferences.
        RestCall service = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(
                        preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Results arrive on a new background thread, not the main thread, so both callbacks post
        // their view changes with runOnUiThread.
        service.getEventDetail( "getEventListNew",preferenceManager.getSocietyId(), preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<EventResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // isVisible is false once the fragment is hidden or detached or its view
                        // is gone, so late responses skip touching views.
                        if (UpcomingEventsFragment.this.isVisible()) {
                            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                                lin_ps_load.setVisibility(View.GONE);
                                Swipe.setRefreshing(false);
                                // A list left from an earlier load stays on screen after a failed
                                // refresh; the empty view appears only when no list is shown.
                                if (recy_up_event.getVisibility() != View.VISIBLE) {
                                    linLayNoData.setVisibility(View.VISIBLE);
                                }
                                Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject(VariableBag.ERROR_WHILE_LOADING_DATA), VariableBag.ERROR);
                            });
                        }
                    }

                    @Override
                    public void onNext(final EventResponse eventResponse) {
                        if (UpcomingEventsFragment.this.isVisible()) {
                            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                                lin_ps_load.setVisibility(View.GONE);
                                Swipe.setRefreshing(false);

                                // A status other than success hides the loader and shows the empty
                                // view when the list is not already shown.
                                if (eventResponse.getStatus().equalsIgnoreCase(VariableBag.REPSONCE_SUCCESS)){
                                    // getEvent must not be null, since isEmpty is called on it.
                                    if (!eventResponse.getEvent().isEmpty()) {
                                        // Caches the list under EVENT_LIST, overwriting any
                                        // earlier copy.
                                        Paper.book().write(VariableBag.EVENT_LIST,eventResponse.getEvent());
                                        eventAdapter = new EventAdapter(getActivity(), eventResponse.getEvent(), false);
                                        recy_up_event.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        recy_up_event.setHasFixedSize(true);
                                        eventAdapter.setHasStableIds(true);
                                        recy_up_event.setAdapter(eventAdapter);
                                        recy_up_event.setVisibility(View.VISIBLE);
                                        linLayNoData.setVisibility(View.GONE);
                                    }else {
                                        // Unlike an error, a successful empty result hides any
                                        // earlier list.
                                        recy_up_event.setVisibility(View.GONE);
                                        linLayNoData.setVisibility(View.VISIBLE);
                                    }
                                } else if (recy_up_event.getVisibility() != View.VISIBLE) {
                                    linLayNoData.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                });
    }
    private void onItemsLoadComplete() {
        // Stop refresh animation
        Swipe.setRefreshing(false);
    }
    /**
     * Runs before onResume, so this loading state, with the loader shown and the list and empty
     * view hidden, holds until the first initCode callback replaces it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


        super.onViewCreated(view, savedInstanceState);

        recy_up_event.setLayoutManager(new LinearLayoutManager(getActivity()));
        // onItemsLoadComplete also stops the spinner 2.5 seconds after the pull, whether or not
        // the response has arrived; a response stops it too. The no-argument Handler uses the
        // calling thread's looper, here the main thread that runs the listener.
        Swipe.setOnRefreshListener(() -> {
            Swipe.setRefreshing(true);
            initCode();
            new Handler().postDelayed(this::onItemsLoadComplete, 2500L);
        });

        lin_ps_load.setVisibility(View.VISIBLE);
        recy_up_event.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);

    }

    /**
     * What the split-out response and error runnables read: the fragment they update.
     */
    public static class EventsSubscriber {
        /**
         * Set once in the constructor and never reassigned.
         */
        public final UpcomingEventsFragment fragment;

        public EventsSubscriber(UpcomingEventsFragment fragment) {
            this.fragment = fragment;
        }
    }
}
