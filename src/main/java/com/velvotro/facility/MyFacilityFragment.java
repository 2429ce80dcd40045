/*
 * Lists the member's facility bookings with pull to refresh. onCreateView binds the views, draws a
 * cached MyFacilityResponse whose status is 200 through initView, and then calls load. load sends
 * the getMyBookings request on an IO thread and passes the answer or the error, on the main
 * thread, to the MyFacility runnables. initView hides the progress bar, shows either the bookings
 * or the no-data layout, and sets a new MyFacilityAdapter.
 */
package com.velvotro.facility;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.MyFacilityResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The member's facility bookings. The last answer is shown first, from the cache, while the list is read again.
 */
public class MyFacilityFragment extends Fragment {
    /**
     * These fields stay null until onCreateView binds them, so initView depends on that having
     * run.
     */
    public PreferenceManager preferenceManager;
    public TextView TvNoFacilitiesAvailable;
    public ProgressBar ps_barem;
    public RecyclerView recy_Myfacility_list;
    public LinearLayout linLayNoData;
    public SwipeRefreshLayout swipe;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_facility, container, false);
        preferenceManager = new PreferenceManager(requireActivity());
        TvNoFacilitiesAvailable = view.findViewById(R.id.TvNoFacilitiesAvailable);
        ps_barem = view.findViewById(R.id.ps_barem);
        recy_Myfacility_list = view.findViewById(R.id.recy_Myfacility_list);
        linLayNoData = view.findViewById(R.id.myFacilityLinLayNoData);
        swipe = view.findViewById(R.id.myFacilitySwipe);
        recy_Myfacility_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The cache is read under the key myFacilityResponse; null or any status but 200 leaves
        // the screen as inflated until load answers.
        MyFacilityResponse cached = Paper.book().read("myFacilityResponse");
        if (cached != null && "200".equalsIgnoreCase(cached.getStatus())) {
            initView(cached);
        }
        // A pull reloads at once and posts MyFacilityRefreshRunnable to the main thread 1000 ms
        // later, independent of when the load ends.
        swipe.setOnRefreshListener(() -> {
            load();
            new Handler(Looper.getMainLooper()).postDelayed(new MyFacilityRefreshRunnable(this), 1000);
        });
        // Called on every view creation, so switching back to this tab fetches the bookings again.
        load();
        return view;
    }

    private void load() {
        // A client is built on each load from the stored base URL, API key, user id and the
        // password value from Tools.getCurrentPassword.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The first argument is the action string getMyBookings, followed by society, user and
        // language ids; the request runs on an IO thread and the callbacks on the main thread.
        call.getMyFacility("getMyBookings", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyFacilityResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the fragment is no longer added, the error is dropped instead of
                        // reaching detached views.
                        if (isAdded()) {
                            new MyFacilityErrorRunnable(MyFacilityFragment.this, e).run();
                        }
                    }

                    @Override
                    public void onNext(MyFacilityResponse response) {
                        // Same guard; the runnable runs at once inside this main-thread callback.
                        if (isAdded()) {
                            new MyFacilityResponseRunnable(MyFacilityFragment.this, response).run();
                        }
                    }
                });
    }

    public void initView(MyFacilityResponse response) {
        ps_barem.setVisibility(View.GONE);
        // Null and empty lists both count as empty: zero bookings shows the no-data layout, two
        // bookings show the list.
        boolean empty = response.getBookedFacility() == null || response.getBookedFacility().isEmpty();
        linLayNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        recy_Myfacility_list.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The no-data text is set from the language strings under no_data on every call, shown or
        // not.
        TvNoFacilitiesAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        // A new adapter replaces the old one on each call; a null list yields zero rows.
        recy_Myfacility_list.setAdapter(new MyFacilityAdapter(getActivity(), response.getBookedFacility()));
    }
}
