/*
 * Shows the signed-in user's bank accounts as a server-loaded list. The list is fetched again on
 * every resume and on swipe-to-refresh. Each successful load builds a BankAccountAdapter whose row
 * actions go to BankAccountClickListener, and that listener calls deleteNote after the user
 * confirms. deleteNote sends the delete request and then calls getMyNotes again, so the list shows
 * the server's state. The add button opens AddEditBankAccountActivity, and returning from it
 * triggers onResume, which re-fetches the list.
 */
package com.velvotro.myBankAcc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.mynote.NotesAdapter;
import com.velvotro.networkResponce.BankAccResponse;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.FincasysTextView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ViewBankAccountActivity extends BaseActivityClass {
    @BindView(R.id.myNotesActivityImgTopHeaderBG)
    public ImageView myNotesActivityImgTopHeaderBG;
    @BindView(R.id.myNotesActivityIvBackArrow)
    public ImageView myNotesActivityIvBackArrow;
    @BindView(R.id.myNotesActivityLinLayToolbar)
    public LinearLayout myNotesActivityLinLayToolbar;
    @BindView(R.id.myNotesActivityFabAddNote)
    public FloatingActionButton myNotesActivityFabAddNote;
    @BindView(R.id.myNotesActivityProgressNotes)
    public ProgressBar myNotesActivityProgressNotes;
    @BindView(R.id.myNotesActivityRcyvMyNotes)
    public RecyclerView myNotesActivityRcyvMyNotes;
    @BindView(R.id.myNotesActivityTvNoData)
    public TextView myNotesActivityTvNoData;
    @BindView(R.id.myNotesActivityLinLayNoData)
    public LinearLayout myNotesActivityLinLayNoData;
    @BindView(R.id.myNotesActivitySwipeNotes)
    public SwipeRefreshLayout myNotesActivitySwipeNotes;
    @BindView(R.id.myNotesActivityTvMyNotes)
    public FincasysTextView myNotesActivityTvMyNotes;
    public NotesAdapter notesAdapter;


    /**
     * Starts the add/edit screen with no "bItem" extra, unlike the edit action, which passes the
     * row item.
     */
    @OnClick(R.id.myNotesActivityFabAddNote)
    public void myNotesActivityFabAddNote() {
        startActivity(new Intent(this, AddEditBankAccountActivity.class));
    }

    @OnClick(R.id.myNotesActivityIvBackArrow)
    public void myNotesActivityIvBackArrow() {
        onBackPressed();
    }

    private void setData() {
        // The header text comes from the localized string stored under the key "my_bank_account".
        myNotesActivityTvMyNotes.setText(preferenceManager.getJSONKeyStringObject("my_bank_account"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing false shows the full-screen progress state, so the list reloads after returning
        // from the add/edit or detail screens.
        getMyNotes(false);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        myNotesActivityRcyvMyNotes.setHasFixedSize(true);
        myNotesActivityRcyvMyNotes.setLayoutManager(new LinearLayoutManager(this));
        myNotesActivitySwipeNotes.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe passes true, so the current list stays on screen and only the swipe
                // spinner shows progress.
                getMyNotes(true);
            }
        });
        setData();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_view_bank_account;
    }


    /**
     * When isSwipe is false, the list and the empty panel are hidden and the progress bar is
     * shown. When it is true, the views are left as they are and the swipe indicator shows
     * progress instead. Both outcome paths hide the progress bar and stop the swipe spinner before
     * showing a result.
     */
    public void getMyNotes(boolean isSwipe) {
        if (!isSwipe) {
            myNotesActivityProgressNotes.setVisibility(View.VISIBLE);
            myNotesActivityLinLayNoData.setVisibility(View.GONE);
            myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
        }
        // The request is keyed by society id, registered user id and language id. It runs on the
        // IO scheduler and delivers its callbacks on the main thread.
        getCallSociety().getBankList("getBankList", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            myNotesActivityProgressNotes.setVisibility(View.GONE);
                            // The refresh spinner is stopped only for swipe loads, because only a
                            // swipe starts it.
                            if (isSwipe) {
                                myNotesActivitySwipeNotes.setRefreshing(false);
                            }

                            tools.processingError(e);
                        });
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Object notesResponce) {
                        // The subscriber is raw, so the payload arrives as Object and is cast
                        // here. A different payload type would throw ClassCastException.
                        BankAccResponse response = (BankAccResponse) notesResponce;
                        runOnUiThread(() -> {
                            myNotesActivityProgressNotes.setVisibility(View.GONE);
                            if (isSwipe) {
                                myNotesActivitySwipeNotes.setRefreshing(false);
                            }

                            // There are three outcomes. A true status with a non-empty list shows
                            // the list. A true status with a null or empty list shows the no-data
                            // panel. A false status shows the no-data panel and puts the server
                            // message in a snackbar.
                            if (response.getStatus()) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    myNotesActivityRcyvMyNotes.setVisibility(View.VISIBLE);
                                    // A new adapter is built on every load instead of updating an
                                    // existing one. The click listener is attached before
                                    // setAdapter so rows bound right away already forward their
                                    // actions.
                                    BankAccountAdapter bankAccountAdapter = new BankAccountAdapter(ViewBankAccountActivity.this, response.getData());
                                    bankAccountAdapter.setUpInterface(new BankAccountClickListener(ViewBankAccountActivity.this));
                                    myNotesActivityRcyvMyNotes.setAdapter(bankAccountAdapter);
                                } else {
                                    myNotesActivityLinLayNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                myNotesActivityLinLayNoData.setVisibility(View.VISIBLE);
                                tools.showSnackBar(myNotesActivitySwipeNotes, response.getMessage());
                            }
                        });
                    }
                });
    }

    /**
     * Shows the shared loading indicator, then sends the delete request for the item's bank id.
     * Each delivered response stops the loader and reloads the list with the full progress state.
     */
    final void deleteNote(BankAccResponse.ListData notesItem) {
        tools.showLoading();
        getCallSociety().deleteBank("deleteBank", notesItem.getBankId(),preferenceManager.getRegisteredUserId(),
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> tools.processingError(e));
                    }

                    @Override
                    public void onNext(Object commentResponce) {
                        CommonResponse response = (CommonResponse) commentResponce;
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            // The list is refetched instead of removing the row locally, so the
                            // screen reflects what the server returned.
                            getMyNotes(false);

                        });
                    }
                });
    }

    /**
     * Holds only the activity passed to its constructor and defines no methods of its own.
     */
    static class AccountListSubscriber {
        final ViewBankAccountActivity activity;

        AccountListSubscriber(ViewBankAccountActivity activity) {
            this.activity = activity;
        }

        static class AccountDetailsListener {
            final AccountListSubscriber subscriber;

            AccountDetailsListener(AccountListSubscriber subscriber) {
                this.subscriber = subscriber;
            }
        }
    }

    /**
     * Keeps only a reference to the activity and defines no methods.
     */
    static class DeleteAccountSubscriber {
        final ViewBankAccountActivity activity;

        DeleteAccountSubscriber(ViewBankAccountActivity activity) {
            this.activity = activity;
        }
    }
}
