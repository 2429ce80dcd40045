/*
 * Lets the user pick a family member from the locally cached active family and then asks the
 * server to make that member the primary account. onViewReady reads the list from Paper storage
 * and fills a three-column grid. It also preloads the other members for the first entry through
 * callApiToSetUp. Tapping a grid member sets current, reloads that member's list and sets
 * selected, which unlocks the OK button. OK runs callApi, which sends current's user id and
 * returns RESULT_OK with the server message on success. Both requests are held as subscriptions so
 * that a newer setup request or onDestroy can cancel them.
 */
package com.velvotro.familyProfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SwitchPrimaryAccountActivity extends BaseActivityClass {

    @BindView(R.id.switchPrimaryAccountActivityTvTitle)
    public FincasysTextView switchPrimaryAccountActivityTvTitle;
    @BindView(R.id.switchPrimaryAccountActivitySp)
    public AppCompatSpinner switchPrimaryAccountActivitySp;
    @BindView(R.id.switchPrimaryAccountActivityRecyview)
    public RecyclerView switchPrimaryAccountActivityRecyview;
    @BindView(R.id.switchPrimaryAccountActivityPsbar)
    public ProgressBar switchPrimaryAccountActivityPsbar;
    @BindView(R.id.switchPrimaryAccountActivityTvMsg)
    public FincasysTextView switchPrimaryAccountActivityTvMsg;
    @BindView(R.id.recy_my_family)
    public RecyclerView recy_my_family;
    @BindView(R.id.fb_ok)
    public FincasysButton fb_ok;
    /**
     * The member whose user id callApi sends as the new primary. It starts as the first cached
     * entry and is replaced on each grid tap.
     */
    public FamilyMemberResponse.Member current;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    /**
     * Gates the OK button: it stays false until the user taps a grid member, so the preloaded
     * first entry alone is never submitted.
     */
    public boolean selected = false;
    /**
     * Replaced by every successful setup response. callApi reads its data and does nothing while
     * it is still null.
     */
    public SwitchPrimaryAccountAdapter switchPrimaryAccountAdapter;
    /**
     * Held so a newer setup request can cancel an older one still in flight, and so onDestroy can
     * cancel it too.
     */
    private Subscription setUpSubscription;
    private Subscription primarySubscription;

    @Override
    public int getContentView() {
        return R.layout.activity_switch_primary_account;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Screen texts are looked up by key through preferenceManager rather than taken from
        // string resources.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("family_members_primary_switch"));
        switchPrimaryAccountActivityTvTitle.setText(preferenceManager.getJSONKeyStringObject("select_member_to_switch_primary_account"));
        fb_ok.setText(preferenceManager.getJSONKeyStringObject("ok"));
        // Stays null if the Paper read throws. A null list and an empty list both reach the error
        // toast and close the screen.
        List<FamilyMemberResponse.Member> list = null;
        try {
            list = Paper.book().read("activeFamily", new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            if (list.size() > 0) {
                // The first member's list is loaded at once, so the screen shows data before any
                // tap.
                callApiToSetUp(list.get(0));
                current = list.get(0);
                selected = false;
                SelectMemberFamilyAdapter selectMemberFamilyAdapter = new SelectMemberFamilyAdapter(this, list);
                recy_my_family.setLayoutManager(new GridLayoutManager(this, 3));
                recy_my_family.setAdapter(selectMemberFamilyAdapter);
                // A successful preload response makes the button visible again, but clicks still
                // do nothing until selected becomes true.
                fb_ok.setVisibility(View.GONE);
                // On each tap the grid is refreshed, the tapped member becomes current, and its
                // member list is reloaded. The reload first hides the list and cancels any pending
                // load.
                selectMemberFamilyAdapter.setUp((isSelected, member) -> {
                    selectMemberFamilyAdapter.update();
                    current = member;
                    callApiToSetUp(member);
                    selected = true;
                    fb_ok.setVisibility(View.VISIBLE);
                });
            } else {
                Tools.toast(this, "Member is not approved!", VariableBag.ERROR);
                finish();
            }
        } else {
            Tools.toast(this, "Something went wrong !", VariableBag.ERROR);
            finish();
        }
        // The click only starts the request once a grid member has been tapped; otherwise it is
        // ignored.
        fb_ok.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (selected) {
                    callApi();
                }
            }
        });

    }


    /**
     * The list and message are hidden and the progress bar shown before each request. The request
     * runs on the io scheduler and results arrive on the main thread, so the callbacks touch views
     * directly. Any earlier request still pending is unsubscribed first, so only the latest
     * response fills the list.
     */
    private void callApiToSetUp(FamilyMemberResponse.Member member) {
        switchPrimaryAccountActivityRecyview.setVisibility(View.GONE);
        switchPrimaryAccountActivityPsbar.setVisibility(View.VISIBLE);
        switchPrimaryAccountActivityTvMsg.setVisibility(View.GONE);
        if (setUpSubscription != null) {
            setUpSubscription.unsubscribe();
        }
        setUpSubscription = getCallSociety().getOtherFamilyMember("getOtherFamilyMmeber", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                member.getUserId(),
                preferenceManager.getKeyValueString("userType"), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FamilyMemberResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed load hides both the list and OK, so nothing stale can be submitted, and
                // shows the error text instead.
                switchPrimaryAccountActivityRecyview.setVisibility(View.GONE);
                switchPrimaryAccountActivityPsbar.setVisibility(View.GONE);
                fb_ok.setVisibility(View.GONE);
                switchPrimaryAccountActivityTvMsg.setVisibility(View.VISIBLE);
                switchPrimaryAccountActivityTvMsg.setText(e.getLocalizedMessage() + "");
            }

            @Override
            public void onNext(FamilyMemberResponse familyMemberResponse) {
                new Gson().toJson(familyMemberResponse);
                // A null or empty member list counts as no data. The screen shows the no-data
                // text, and a dialog shows the server message with both buttons simply dismissing
                // it.
                if (familyMemberResponse.getMember() != null && familyMemberResponse.getMember().size() > 0) {
                    switchPrimaryAccountActivityRecyview.setVisibility(View.VISIBLE);
                    fb_ok.setVisibility(View.VISIBLE);
                    switchPrimaryAccountActivityPsbar.setVisibility(View.GONE);
                    switchPrimaryAccountActivityTvMsg.setVisibility(View.GONE);
                    // A new adapter is built for every response, so relation choices made in the
                    // previous list are not carried over.
                    switchPrimaryAccountAdapter = new SwitchPrimaryAccountAdapter(SwitchPrimaryAccountActivity.this, familyMemberResponse.getMember());
                    switchPrimaryAccountActivityRecyview.setLayoutManager(new LinearLayoutManager(SwitchPrimaryAccountActivity.this));
                    switchPrimaryAccountActivityRecyview.setAdapter(switchPrimaryAccountAdapter);
                } else {
                    switchPrimaryAccountActivityRecyview.setVisibility(View.GONE);
                    switchPrimaryAccountActivityPsbar.setVisibility(View.GONE);
                    fb_ok.setVisibility(View.GONE);
                    switchPrimaryAccountActivityTvMsg.setVisibility(View.VISIBLE);
                    switchPrimaryAccountActivityTvMsg.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                    FincasysDialog fincasysDialog = new FincasysDialog(SwitchPrimaryAccountActivity.this, FincasysDialog.NORMAL_TYPE);
                    fincasysDialog.setTitleText(familyMemberResponse.getMessage());
                    fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                    fincasysDialog.hideCancelButton(false);
                    fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
                    fincasysDialog.setConfirmClickListener(AppCompatDialog::dismiss);
                    fincasysDialog.show();
                }
            }
        });
    }

    private void callApi() {
        // Returns without a request if no member list has loaded yet or the loaded list is empty.
        if (switchPrimaryAccountAdapter != null) {
            List<FamilyMemberResponse.Member> members = switchPrimaryAccountAdapter.getData();
            if (members != null && members.size() > 0) {
                // The loader is stopped in both onNext and onError, so it never stays up after a
                // response or failure.
                tools.showLoading();
                primarySubscription = getCallSociety().changePrimaryMember("setNewPrimaryMember",
                        preferenceManager.getSocietyId(), preferenceManager.getUnitId()
                        , preferenceManager.getRegisteredUserId(), preferenceManager.getUserName(),
                        current.getUserId(),
                        preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                        .subscribe(new Observer<CommonResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the loader stops and the error is shown. The
                                // screen stays open for another try.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tools.stopLoading();
                                        Tools.toast(SwitchPrimaryAccountActivity.this, e.getLocalizedMessage() + "", VariableBag.ERROR);
                                    }
                                });
                            }

                            @Override
                            public void onNext(CommonResponse response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new Gson().toJson(response);
                                        tools.stopLoading();
                                        // The status is compared case-insensitively with
                                        // SUCCESS_CODE. On success the server message goes back to
                                        // the caller under the key message and the screen closes;
                                        // any other status shows the message and keeps the screen
                                        // open.
                                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                            Tools.toast(SwitchPrimaryAccountActivity.this, response.getMessage(), VariableBag.SUCCESS);
                                            Intent intent = new Intent();
                                            intent.putExtra("message", response.getMessage());
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        } else {
                                            Tools.toast(SwitchPrimaryAccountActivity.this, response.getMessage(), VariableBag.ERROR);
                                        }
                                    }
                                });
                            }
                        });
            }
        }
    }


    /**
     * Cancelling both requests here keeps their callbacks from updating views or finishing an
     * activity that is already destroyed.
     */
    @Override
    protected void onDestroy() {
        if (setUpSubscription != null) {
            setUpSubscription.unsubscribe();
        }
        if (primarySubscription != null) {
            primarySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onViewReady hides the keyboard and closes the screen. The
            // item is still passed to the superclass afterwards.
            case android.R.id.home:
                Tools.hideSoftKeyboard(this);
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
