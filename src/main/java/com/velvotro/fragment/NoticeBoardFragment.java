/*
 * A notice board screen: a RecyclerView list with a loading panel, a no-data view and
 * pull-to-refresh. onCreateView binds the views, builds the REST client, initialises Paper storage
 * and loads the no-data icon. onViewCreated shows the loader, sets the layout manager, wires
 * refresh and starts Load. Load asks for the first page at offset 0, and
 * getMoreNoticeBoardListApiCall asks for each next page 10 further on. NoticeBoardSubscriber and
 * NoticeBoardMoreSubscriber receive the fragment itself to handle those responses.
 */
package com.velvotro.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.velvotro.adapter.NoticeBoardAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.NoticeBoardResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({"NonConstantResourceId"})
public class NoticeBoardFragment extends Fragment {


    @BindView(R.id.recy_notice)
    public RecyclerView recyclerNotice;

    // Used when a synchronous paging failure needs to report a removed row, so it must already be
    // set by then.
    NoticeBoardAdapter noticeBoardAdapter;

    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;

    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;

    @BindView(R.id.imgIcon)
    public ImageView imgIcon;

    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    public RestCall call;
    public PreferenceManager preferenceManager;

    public NoticeBoardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_board, container, false);
        ButterKnife.bind(this, view);
        // preferenceManager and call are built here, so Load and paging work only after the view
        // exists.
        preferenceManager = new PreferenceManager(requireActivity());
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Paper storage has to be initialised with a context before it is read or written.
        Paper.init(requireActivity());

        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader stays visible and the list hidden until a response arrives.
        lin_ps_load.setVisibility(View.VISIBLE);
        recyclerNotice.setVisibility(View.GONE);
        recyclerNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A pull-to-refresh reloads from offset 0, the same as the first load.
        swipeRefreshLayout.setOnRefreshListener(() -> Load());

        Load();
    }

    // Paging offset sent as the last getNotice argument: 0 after Load, then 10, 20 and so on with
    // each further page.
    private int startLimit;
    List<NoticeBoardResponse.Notice> noticeBoardList = new ArrayList<>();

    private void Load() {

        startLimit = 0;
        // Results are observed on a new thread, not the main thread, so any view changes in the
        // subscriber must be posted to the UI thread.
        call.getNoticeBoard("getNotice", preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), preferenceManager.getFloorId(), preferenceManager.getBlockId(), preferenceManager.getSocietyId(), preferenceManager.getLanguageId(), startLimit).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new NoticeBoardSubscriber(this));

    }

    List<NoticeBoardResponse.Notice> noticeBoardMoreList = new ArrayList<>();

    // Must follow Load, since it raises the offset from whatever Load or the last call left.
    final void getMoreNoticeBoardListApiCall() {
        try {
            // The offset goes up before the request: after Load and two calls the request asks for
            // offset 20.
            startLimit = startLimit + 10;
            call.getNoticeBoard("getNotice", preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), preferenceManager.getFloorId(), preferenceManager.getBlockId(), preferenceManager.getSocietyId(), preferenceManager.getLanguageId(), startLimit).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new NoticeBoardMoreSubscriber(this));
        } catch (Exception e) {
            // On a synchronous failure, noticeBoardAdapter must already be set; a removal is
            // announced only for an entry that was removed.
            e.printStackTrace();

            if (noticeBoardMoreList.size() > 0) {
                noticeBoardList.remove(noticeBoardList.size() - 1);
                // After the removal the new size is the removed row's index: with 11 entries,
                // index 10 is removed and 10 is announced.
                noticeBoardAdapter.notifyItemRemoved(noticeBoardList.size());
            }
        }
    }

}
