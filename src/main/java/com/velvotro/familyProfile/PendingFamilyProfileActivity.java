/*
 * Shows one pending family member's name, relation, mobile and photo, and lets the user approve or
 * reject the join request. Both buttons build a different server call and hand it to answer(),
 * which runs it off the main thread and reports the outcome on it. On a success status the screen
 * finishes with RESULT_OK, so the caller knows to reload. On failure it stays open, so the user
 * can try again. The "pendingMember" extra must be present before onViewReady runs, because every
 * view and both calls read from it.
 */
package com.velvotro.familyProfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A family member who asked to join the unit (the "pendingMember" extra): the primary member approves or rejects the
 * request; either answer goes back to the profile with RESULT_OK so it reloads the family.
 */
public class PendingFamilyProfileActivity extends BaseActivityClass {
    /**
     * Read from the intent once in onViewReady. Both click handlers use its user id as the member
     * to approve or remove.
     */
    public FamilyMemberResponse.Member member;
    /**
     * Labels come from the preference manager's JSON strings rather than the layout, so they
     * follow the stored language.
     */
    public Button pendingFamilyBtnApprove;
    public Button pendingFamilyBtnReject;

    @Override
    public int getContentView() {
        return R.layout.activity_pending_family_profile;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // A missing or differently typed extra fails here, since the cast and the getters below
        // run with no null check.
        member = (FamilyMemberResponse.Member) intent.getSerializableExtra("pendingMember");
        ((TextView) findViewById(R.id.pendingFamilyTvName)).setText(member.getUserFirstName() + " " + member.getUserLastName());
        ((TextView) findViewById(R.id.pendingFamilyTvRelation)).setText(member.getMemberRelationName());
        ((TextView) findViewById(R.id.pendingFamilyTvMobile)).setText(member.getUserMobile());
        Tools.displayImageProfile(this, findViewById(R.id.pendingFamilyIvProfile), member.getUserProfile());
        pendingFamilyBtnApprove = findViewById(R.id.pendingFamilyBtnApprove);
        pendingFamilyBtnReject = findViewById(R.id.pendingFamilyBtnReject);
        pendingFamilyBtnApprove.setText(preferenceManager.getJSONKeyStringObject("approve"));
        pendingFamilyBtnReject.setText(preferenceManager.getJSONKeyStringObject("reject"));
        pendingFamilyBtnApprove.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The approve call takes society id, then the registered user's id, then the
                // pending member's id.
                answer(getCallSociety().approveFamilyMember("approveFamilyMember", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), member.getUserId(), preferenceManager.getLanguageId()));
            }
        });
        pendingFamilyBtnReject.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Rejecting deletes the member. This call orders its arguments differently (member
                // id first, society id third) and adds the stored "memberSub" value.
                answer(getCallSociety().DELETE_MEMBER_FAMILY("deleteFamilyMember", member.getUserId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getSocietyId(), preferenceManager.getKeyValueString("memberSub"), preferenceManager.getLanguageId()));
            }
        });
    }

    /**
     * The shared path for both answers: show loading, run the call on the io scheduler, deliver on
     * the main thread, then stop loading in either outcome.
     */
    private void answer(rx.Observable<CommonResponse> call) {
        tools.showLoading();
        // onCompleted does nothing because the single CommonResponse is handled entirely in
        // onNext.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                tools.stopLoading();
                // Any error, whatever its cause, is shown as the no-internet message.
                Tools.toast(PendingFamilyProfileActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
            }

            @Override
            public void onNext(CommonResponse response) {
                tools.stopLoading();
                // Only a status equal to SUCCESS_CODE counts as done. Any other status shows the
                // server's message and keeps the screen open.
                if (VariableBag.SUCCESS_CODE.equals(response.getStatus())) {
                    Tools.toast(PendingFamilyProfileActivity.this, response.getMessage(), VariableBag.SUCCESS);
                    // The result is set before finish() so the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Tools.toast(PendingFamilyProfileActivity.this, response.getMessage(), VariableBag.ERROR);
                }
            }
        });
    }
}
