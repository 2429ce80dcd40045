/*
 * Shows the society's facilities in a pull-to-refresh list. onCreateView binds the views, draws
 * any cached FacilityResponse whose status is 200 through initView, and then calls load. load asks
 * the server for the list on an IO thread and hands the answer or the error, on the main thread,
 * to the AllFacility runnables. initView turns one response into screen state: it hides the
 * progress bar, chooses between the list and the no-data layout, and installs a new
 * FacilityAdapter whose row taps go to AllFacilityClickListener.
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
import com.velvotro.networkResponce.FacilityResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All the society's facilities; a tap opens one. The last answer is shown first, from the cache, while the list is read again.
 */
public class AllFacilityFragment extends Fragment {
    /**
     * The view fields stay null until onCreateView has bound them, so initView must not run before
     * that.
     */
    public PreferenceManager preferenceManager;
    public TextView TvAll_no_facilities_avaliable;
    public ProgressBar ps_bare;
    public RecyclerView recy_facility_list;
    public LinearLayout linLayNoData;
    public SwipeRefreshLayout swipe;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_facility, container, false);
        preferenceManager = new PreferenceManager(requireActivity());
        TvAll_no_facilities_avaliable = view.findViewById(R.id.TvAll_no_facilities_avaliable);
        ps_bare = view.findViewById(R.id.ps_bare);
        recy_facility_list = view.findViewById(R.id.recy_facility_list);
        linLayNoData = view.findViewById(R.id.allFacilityLinLayNoData);
        swipe = view.findViewById(R.id.allFacilitySwipe);
        recy_facility_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The cached answer is read from the default Paper book under the key facilityResponce;
        // null means nothing is stored, and only status 200 is drawn, so a stored error answer is
        // skipped.
        FacilityResponse cached = Paper.book().read("facilityResponce");
        // equalsIgnoreCase on the literal returns false for a null status instead of throwing.
        if (cached != null && "200".equalsIgnoreCase(cached.getStatus())) {
            initView(cached);
        }
        // A pull starts a new load at once, and AllFacilityRefreshRunnable is posted to the main
        // thread 1000 ms later, whether or not the load has finished by then.
        swipe.setOnRefreshListener(() -> {
            load();
            new Handler(Looper.getMainLooper()).postDelayed(new AllFacilityRefreshRunnable(this), 1000);
        });
        // This runs on every view creation, so the cached list drawn above is replaced when the
        // server's answer arrives.
        load();
        return view;
    }

    private void load() {
        // A client is built on each load from the stored base URL, API key and user id, plus the
        // value Tools.getCurrentPassword derives from society id, user id and mobile number.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The request runs on an IO thread and the callbacks on the main thread, so the runnables
        // can touch views directly.
        call.getFacility("getFacility", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FacilityResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isAdded is false once the fragment has left its activity, and the error
                        // is then dropped instead of being shown on views that are gone.
                        if (isAdded()) {
                            new AllFacilityErrorRunnable(AllFacilityFragment.this, e).run();
                        }
                    }

                    @Override
                    public void onNext(FacilityResponse response) {
                        // Same guard as for errors; the response runnable runs at once inside this
                        // main-thread callback and is not posted.
                        if (isAdded()) {
                            new AllFacilityResponseRunnable(AllFacilityFragment.this, response).run();
                        }
                    }
                });
    }

    /**
     * Each call builds a new adapter that replaces the old one, so drawing the cache and then the
     * fresh answer does not stack rows.
     */
    public void initView(FacilityResponse response) {
        ps_bare.setVisibility(View.GONE);
        // A null list and an empty list both count as empty: zero facilities shows linLayNoData
        // and hides the list, three facilities do the reverse.
        boolean empty = response.getFacility() == null || response.getFacility().isEmpty();
        linLayNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        recy_facility_list.setVisibility(empty ? View.GONE : View.VISIBLE);
        TvAll_no_facilities_avaliable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        // The adapter is set even for a null list, whose getItemCount is 0.
        FacilityAdapter adapter = new FacilityAdapter(getActivity(), response.getFacility());
        recy_facility_list.setAdapter(adapter);
        // The tap target must be in place before the first tap, because the row listener reads it
        // only when a row is tapped.
        adapter.setUpInterface(new AllFacilityClickListener(this));
    }
}
