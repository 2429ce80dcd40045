/*
 * Shows the registered user's seasonal greeting list and opens a sharing screen for a chosen
 * image. On view setup it prepares the list, fills the title and empty-state texts from stored
 * language strings, and starts a fetch that also runs on each pull-to-refresh. The fetch is
 * subscribed on an io thread and observed on a new thread, so every callback switches to the UI
 * thread before touching views. A success status with a non-empty list builds a fresh adapter
 * whose click callback passes the position and image item to CreateShareGreetingActivity;
 * otherwise the no-data panel replaces the list.
 */
package com.velvotro.seasonalGreetingsNew;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.SeasonalGreeatingNewResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({""})
public class ListOfGreetingsActivity extends BaseActivityClass {

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @BindView(R.id.MainList)
    public RecyclerView MainList;

    @BindView(R.id.relativeNoDataFound)
    public RelativeLayout relativeNoDataFound;

    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    @BindView(R.id.tv_se_title)
    public TextView tv_se_title;

    // Created in onViewReady; it must exist before the text lookups there and before
    // GetSeasonalGreeting reads the user id from it.
    public PreferenceManager preferenceManager;

    // Replaced with a new instance on every successful load, so a refresh rebuilds the whole list
    // rather than updating rows.
    public ListMainGreetingAdapter listMainGreetingAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_list_of_greetings;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        LinearLayoutManager layoutManager = new LinearLayoutManager(ListOfGreetingsActivity.this);
        MainList.setLayoutManager(layoutManager);
        preferenceManager = new PreferenceManager(this);

        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        tv_se_title.setText(preferenceManager.getJSONKeyStringObject("seasonal_greetings"));

        // Only the first load uses this indicator. Refreshes show the swipe spinner, which onNext
        // and onError turn off.
        tools.showLoading();

        GetSeasonalGreeting();

        // Each pull calls the same fetch; the swipe spinner stays on until onNext or onError
        // clears it.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetSeasonalGreeting();
            }
        });

    }

    @OnClick(R.id.ivBack)
    public void Back(){
        finish();
    }

    public void GetSeasonalGreeting() {

        // Sends the action name with the stored user id; because of observeOn, neither onNext nor
        // onError runs on the main thread.
        callCommonUrl.GetNewGreetings("getSeasonalGreetings", preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any failure, whatever its cause, clears both indicators and shows the
                    // no-connection toast; the list already shown is left as it was.
                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                swipe.setRefreshing(false);
                                Tools.toast(ListOfGreetingsActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            }
                        });

                    }

                    @Override
                    public void onNext(Object commonResponce) {
                        // The cast assumes this call emits a SeasonalGreeatingNewResponse; any
                        // other type throws ClassCastException here, before the UI update is
                        // posted.
                        final SeasonalGreeatingNewResponse response = (SeasonalGreeatingNewResponse) commonResponce;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Both indicators are stopped on every outcome, so neither stays
                                // visible after an empty or non-success response.
                                tools.stopLoading();
                                swipe.setRefreshing(false);
                                // A non-success status and a null or empty list end the same way:
                                // the list is hidden and the no-data panel shown.
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                                    if (response.getSeasonalGreetings() != null && response.getSeasonalGreetings().size() > 0) {

                                        MainList.setVisibility(View.VISIBLE);
                                        relativeNoDataFound.setVisibility(View.GONE);
                                        listMainGreetingAdapter = new ListMainGreetingAdapter(ListOfGreetingsActivity.this, response.getSeasonalGreetings());
                                        MainList.setAdapter(listMainGreetingAdapter);

                                        // The listener is set on the new adapter after setAdapter;
                                        // a tap reaches MainClick with the tapped position and
                                        // that row's image item.
                                        listMainGreetingAdapter.SetUpInterface(new ListMainGreetingAdapter.MainGreetingClick() {
                                            @Override
                                            public void MainClick(int pos, SeasonalGreeatingNewResponse.ImageArray imageArray) {
                                                Intent intent = new Intent(ListOfGreetingsActivity.this, CreateShareGreetingActivity.class);

                                                Bundle bundle = new Bundle();
                                                // The keys "pos" and "ImageArray" are what the
                                                // receiving activity must read; putSerializable
                                                // means the image item type must be Serializable.
                                                bundle.putInt("pos", pos);
                                                bundle.putSerializable("ImageArray", imageArray);
                                                intent.putExtras(bundle);

                                                startActivity(intent);

                                            }
                                        });

                                    } else {
                                        MainList.setVisibility(View.GONE);
                                        relativeNoDataFound.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    MainList.setVisibility(View.GONE);
                                    relativeNoDataFound.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                });

    }
}
