/*
 * Shows lost-and-found entries in a two-column grid. It first draws a copy cached with Paper under
 * "lostFoundResponse", then replaces it with a network reply fetched on each resume and each pull
 * to refresh. A non-empty reply becomes data, goes to the adapter (created on first use) and
 * overwrites the cache. An empty or failed reply hides the list and shows the no-data view. The
 * search box filters data by title or type. The All, Lost and Found buttons restyle themselves and
 * give the adapter either the full data or a type filter, while the filter icon toggles the row
 * that holds those buttons.
 */
package com.velvotro.loastandfound;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.adapter.LostFoundAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.LostFoundResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LostAndFoundFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.fragment_add_and_lost_swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.fragment_add_and_lost_rel_root)
    public RelativeLayout rel_root;
    @BindView(R.id.fragment_add_and_lost_etSearch)
    public EditText etSearch;
    @BindView(R.id.fragment_add_and_lost_imgClose)
    public ImageView imgClose;
    @BindView(R.id.fragment_add_and_lost_relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.fragment_add_and_lost_recy_list)
    public RecyclerView recy_list;
    @BindView(R.id.fragment_add_and_lost_fab_add)
    public FloatingActionButton fab_add;
    @BindView(R.id.fragment_add_and_lost_lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.fragment_add_and_lost_rel_nodata)
    public RelativeLayout rel_nodata;
    @BindView(R.id.fragment_add_and_lost_no_data)
    public TextView fragment_add_and_lost_no_data;
    @BindView(R.id.fragment_add_and_lost_tvAll)
    public TextView tvAll;
    @BindView(R.id.addlostandfound_tvLost)
    public TextView tvLost;
    @BindView(R.id.addlostandfound_tvFound)
    public TextView tvFound;
    @BindView(R.id.fragment_add_and_lost_linearAll)
    public LinearLayout linearAll;
    @BindView(R.id.fragment_add_and_lost_linearLost)
    public LinearLayout linearLost;
    @BindView(R.id.fragment_add_and_lost_linearFound)
    public LinearLayout linearFound;
    @BindView(R.id.fragment_add_and_lost_relativeFoundLost)
    public LinearLayout relativeFoundLost;
    @BindView(R.id.fragment_add_and_lost_imgFilter)
    public ImageView imgFilter;
    @BindView(R.id.fragment_add_and_lost_imgIcon)
    public ImageView imgIcon;

    /**
     * Both preferenceManager and call are null until onResume builds them, and callNetwork uses
     * both, so any network call relies on onResume having run first.
     */
    PreferenceManager preferenceManager;
    private RestCall call;
    /**
     * Created once, by whichever of the cache read or the first non-empty reply comes first; after
     * that only its data is replaced.
     */
    LostFoundAdapter lostFoundAdapter;
    /**
     * Set only by a non-empty network reply, never by the cached copy. Until a reply arrives,
     * searching and the All and filter buttons have no list to work on. An empty reply leaves the
     * previous list here.
     */
    List<LostFoundResponse.Lostfound> data;

    /**
     * True while the Lost/Found filter row is hidden, so the next filter-icon tap will show it. It
     * is reset to true wherever the no-data state hides that row.
     */
    private Boolean flag = true;

    @OnClick(R.id.fragment_add_and_lost_fab_add)
    public void add() {
        startActivity(new Intent(getActivity(), AddLostAndFoundActivity.class));
    }

    public void callNetwork() {
        // Skips the request when the fragment is not on screen; each callback checks again because
        // the fragment may have left the screen before the reply arrives.
        if (isVisible()) {
            // The request runs on the io scheduler and its result is delivered on the main thread.
            call.getLostFoundList("getListNew",
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isVisible()) {
                                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                                    lin_ps_load.setVisibility(View.GONE);
                                    rel_nodata.setVisibility(View.VISIBLE);
                                    relativeSearchCart.setVisibility(View.GONE);
                                    imgFilter.setVisibility(View.GONE);
                                    relativeFoundLost.setVisibility(View.GONE);
                                    // The filter row was just hidden, so the toggle is reset to
                                    // match.
                                    flag = true;
                                    recy_list.setVisibility(View.GONE);
                                });
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            LostFoundResponse response = (LostFoundResponse) o;
                            if (isVisible()) {
                                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                                    if (response != null) {
                                        // An empty list shows the no-data state but leaves data,
                                        // the adapter and the cache unchanged.
                                        if (response.getLostfound().size() > 0) {
                                            data = response.getLostfound();
                                            lin_ps_load.setVisibility(View.GONE);
                                            rel_nodata.setVisibility(View.GONE);
                                            recy_list.setVisibility(View.VISIBLE);
                                            relativeSearchCart.setVisibility(View.VISIBLE);
                                            imgFilter.setVisibility(View.VISIBLE);
                                            if (lostFoundAdapter != null) {
                                                lostFoundAdapter.upDateData(response.getLostfound());
                                            } else {
                                                lostFoundAdapter = new LostFoundAdapter(getActivity(), response.getLostfound());
                                                recy_list.setAdapter(lostFoundAdapter);
                                            }
                                            // Caches this reply so the next onActivityCreated can
                                            // draw it before any request finishes.
                                            Paper.book().write("lostFoundResponse", response);
                                        } else {
                                            lin_ps_load.setVisibility(View.GONE);
                                            rel_nodata.setVisibility(View.VISIBLE);
                                            relativeSearchCart.setVisibility(View.GONE);
                                            imgFilter.setVisibility(View.GONE);
                                            relativeFoundLost.setVisibility(View.GONE);
                                            flag = true;
                                            recy_list.setVisibility(View.GONE);
                                        }
                                    }
                                    // Stops the pull-to-refresh spinner for any reply, including a
                                    // null one.
                                    swipe.setRefreshing(false);
                                });
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.fragment_add_and_lost_imgClose)
    public void imgClose() {
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
    }

    @OnClick(R.id.fragment_add_and_lost_imgFilter)
    public void imgFilter() {
        // Each tap first selects the All button styling, then toggles the filter row. Opening the
        // row also gives the adapter back the full data, so a type filter picked earlier is
        // dropped.
        linearLost.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bordercorner));
        tvLost.setTextColor(getContext().getResources().getColor(R.color.grey_60));
        linearFound.setBackground(getContext().getResources().getDrawable(R.drawable.bordercorner));
        tvFound.setTextColor(getContext().getResources().getColor(R.color.grey_60));
        linearAll.setBackground(getContext().getResources().getDrawable(R.drawable.bordercorner_fill));
        tvAll.setTextColor(getContext().getResources().getColor(R.color.white));
        if (flag) {
            relativeFoundLost.setVisibility(View.VISIBLE);
            flag = false;
            if (lostFoundAdapter != null) {
                if (data != null && data.size() > 0) {
                    lostFoundAdapter.upDateData(data);
                }
            }
        } else {
            relativeFoundLost.setVisibility(View.GONE);
            flag = true;
        }
    }

    @OnClick(R.id.fragment_add_and_lost_linearAll)
    public void linearAll() {
        // Marks All as selected. The full list is restored only when data holds at least one
        // entry.
        linearAll.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bordercorner_fill));
        tvAll.setTextColor(getContext().getResources().getColor(R.color.white));
        linearLost.setBackground(getContext().getResources().getDrawable(R.drawable.bordercorner));
        tvLost.setTextColor(getContext().getResources().getColor(R.color.grey_60));
        linearFound.setBackground(getContext().getResources().getDrawable(R.drawable.bordercorner));
        tvFound.setTextColor(getContext().getResources().getColor(R.color.grey_60));
        if (lostFoundAdapter != null) {
            if (data != null && data.size() > 0) {
                // setText runs onTextChanged: count is 0, so the styling is untouched; every title
                // contains "", so search receives all of data; and the close icon is hidden
                // because the box is empty. upDateData then sets the full list again.
                etSearch.setText("");
                imgClose.setVisibility(View.GONE);
                lostFoundAdapter.upDateData(data);
            }
        }
    }

    @OnClick(R.id.fragment_add_and_lost_linearFound)
    public void linearFound() {
        linearFound.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bordercorner_fill));
        tvFound.setTextColor(getContext().getResources().getColor(R.color.white));
        linearLost.setBackground(getContext().getResources().getDrawable(R.drawable.bordercorner));
        tvLost.setTextColor(getContext().getResources().getColor(R.color.grey_60));
        linearAll.setBackground(getContext().getResources().getDrawable(R.drawable.bordercorner));
        tvAll.setTextColor(getContext().getResources().getColor(R.color.grey_60));
        if (lostFoundAdapter != null) {
            // Clearing the box before searchNew matters. Clearing runs onTextChanged, which calls
            // search with every entry whenever data is set, so doing it afterwards would hand the
            // adapter the full list last.
            etSearch.setText("");
            imgClose.setVisibility(View.GONE);
            // No filtering happens until an adapter exists; only the button styling changes.
            lostFoundAdapter.searchNew("Found", rel_nodata, recy_list);
        }
    }

    @OnClick(R.id.fragment_add_and_lost_linearLost)
    public void linearLost() {
        linearLost.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bordercorner_fill));
        tvLost.setTextColor(getContext().getResources().getColor(R.color.white));
        linearFound.setBackground(getContext().getResources().getDrawable(R.drawable.bordercorner));
        tvFound.setTextColor(getContext().getResources().getColor(R.color.grey_60));
        linearAll.setBackground(getContext().getResources().getDrawable(R.drawable.bordercorner));
        tvAll.setTextColor(getContext().getResources().getColor(R.color.grey_60));
        if (lostFoundAdapter != null) {
            // Cleared first for the same reason as in linearFound.
            etSearch.setText("");
            imgClose.setVisibility(View.GONE);
            lostFoundAdapter.searchNew("Lost", rel_nodata, recy_list);
        }
    }

    /**
     * Activity created
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts in the loading state; the cache block below switches to the list only if it holds
        // entries.
        lin_ps_load.setVisibility(View.VISIBLE);
        rel_nodata.setVisibility(View.GONE);
        recy_list.setVisibility(View.GONE);
        // Any failure while reading or applying the cache is printed and skipped, leaving the
        // loader shown until the network reply.
        try {
            LostFoundResponse lostFoundResponse = Paper.book().read("lostFoundResponse");

            if (lostFoundResponse != null) {
                // A cache with a null or empty list is ignored, so the loader stays visible.
                if (lostFoundResponse.getLostfound() != null && lostFoundResponse.getLostfound().size() > 0) {
                    lin_ps_load.setVisibility(View.GONE);
                    rel_nodata.setVisibility(View.GONE);
                    recy_list.setVisibility(View.VISIBLE);
                    relativeSearchCart.setVisibility(View.VISIBLE);
                    imgFilter.setVisibility(View.VISIBLE);
                    if (lostFoundAdapter != null) {
                        lostFoundAdapter.upDateData(lostFoundResponse.getLostfound());
                    } else {
                        lostFoundAdapter = new LostFoundAdapter(getActivity(), lostFoundResponse.getLostfound());
                        recy_list.setAdapter(lostFoundAdapter);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        etSearch.setHint(getString(R.string.search));
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // count is the number of characters just inserted, so typing resets the selection
                // to All while deleting (count 0) leaves the styling as it was.
                if (count > 0) {
                    linearLost.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bordercorner));
                    tvLost.setTextColor(getContext().getResources().getColor(R.color.grey_60));
                    linearFound.setBackground(getContext().getResources().getDrawable(R.drawable.bordercorner));
                    tvFound.setTextColor(getContext().getResources().getColor(R.color.grey_60));
                    linearAll.setBackground(getContext().getResources().getDrawable(R.drawable.bordercorner_fill));
                    tvAll.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                // Filtering needs both an adapter and data; with the cache alone, typing only
                // restyles the buttons.
                if (lostFoundAdapter != null) {
                    if (data != null) {
                        imgClose.setVisibility(View.VISIBLE);
                        ArrayList<LostFoundResponse.Lostfound> arrayList = new ArrayList<>();
                        // A local flag, separate from the field, that records whether any entry
                        // matched.
                        boolean flag = false;
                        for (LostFoundResponse.Lostfound lostfound : data) {
                            // An entry matches when its title or its type contains the typed text;
                            // an empty box matches every entry.
                            if (lostfound.getLostFoundTitle().toLowerCase().contains(Objects.requireNonNull(s).toString().toLowerCase())
                                    || lostfound.getLostFoundType().toLowerCase().contains(Objects.requireNonNull(s).toString().toLowerCase())) {
                                arrayList.add(lostfound);
                                flag = true;
                            }
                        }
                        // With no match the list is hidden and the no-data view shown, but the
                        // adapter keeps its previous list. For example, with titles "Keys" and
                        // "Wallet", typing "ke" keeps only "Keys", while typing "zz" hides the
                        // list.
                        if (flag) {
                            recy_list.setVisibility(View.VISIBLE);
                            rel_nodata.setVisibility(View.GONE);
                            lostFoundAdapter.search(arrayList);
                        } else {
                            recy_list.setVisibility(View.GONE);
                            rel_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Hides the close icon once the box is empty.
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Any change in scroll state, such as a drag starting, closes the soft keyboard.
        recy_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(getActivity(), rel_root);
            }
        });
    }

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lost_and_found, container, false);
        // Binding must come before the next line, which uses the bound swipe view.
        ButterKnife.bind(this, view);
        swipe.setOnRefreshListener(this);
        // Paper is initialised here, ahead of the cache read in onActivityCreated, which runs
        // later in the lifecycle.
        Paper.init(Objects.requireNonNull(getActivity()));
        return view;
    }

    @Override
    public void onRefresh() {
        // A refresh marks All as selected but leaves the search text and the filter row as they
        // are.
        linearAll.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bordercorner_fill));
        tvAll.setTextColor(getContext().getResources().getColor(R.color.white));
        linearLost.setBackground(getContext().getResources().getDrawable(R.drawable.bordercorner));
        tvLost.setTextColor(getContext().getResources().getColor(R.color.grey_60));
        linearFound.setBackground(getContext().getResources().getDrawable(R.drawable.bordercorner));
        tvFound.setTextColor(getContext().getResources().getColor(R.color.grey_60));
        // Stops the spinner after 2500 ms whether or not a reply has come; a successful reply may
        // stop it sooner.
        new Handler().postDelayed(() -> swipe.setRefreshing(false), 2500);
        callNetwork();
    }

    /**
     * On resume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Binds again to the current view on every resume.
        ButterKnife.bind(this, Objects.requireNonNull(getView()));
        Paper.init(Objects.requireNonNull(getActivity()));
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));

        // Rebuilt on each resume from the stored base URL, API key and user id, and from a value
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile. A
        // change to those preferences takes effect at the next resume.
        call = RestClient.createService(RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        recy_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Labels come from stored JSON strings, looked up by key.
        tvAll.setText(preferenceManager.getJSONKeyStringObject("all"));
        tvLost.setText(preferenceManager.getJSONKeyStringObject("lost_filter"));
        tvLost.setText(preferenceManager.getJSONKeyStringObject("lost_filter"));
        tvFound.setText(preferenceManager.getJSONKeyStringObject("found_filter"));
        fragment_add_and_lost_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        // Runs after call is built above, which callNetwork needs.
        callNetwork();
    }

    /**
     * The list request's answer as the split-out runnables receive it.
     */
    public class LostFoundSubscriber {
        /**
         * The only member is this final reference to the enclosing fragment.
         */
        public final LostAndFoundFragment fragment = LostAndFoundFragment.this;
    }
}
