package com.velvotro.memberProfile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * The member profile call's subscriber, under the name its split-out NewMemberDetailsResponseRunnable uses: the
 * answer goes to that runnable on the UI thread.
 */
public class MemberProfileSubscriber extends Subscriber {
    public final NewMemberDetailsActivity newMemberDetailsActivity;

    public MemberProfileSubscriber(NewMemberDetailsActivity newMemberDetailsActivity) {
        this.newMemberDetailsActivity = newMemberDetailsActivity;
    }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The spinner stops and the no-connection message shows; the screen stays open.
                newMemberDetailsActivity.runOnUiThread(() -> {
                    newMemberDetailsActivity.ps_bar.setVisibility(View.GONE);
                    Tools.toast(newMemberDetailsActivity, newMemberDetailsActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                });
            }

            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onNext(Object newMemberRes) {
                // The cast assumes the call emits NewMemberResponse; any other type throws
                // ClassCastException inside onNext.
                NewMemberResponse newMemberResponse = (NewMemberResponse) newMemberRes;

                newMemberDetailsActivity.runOnUiThread(() -> {
                    new NewMemberDetailsResponseRunnable(this, newMemberResponse).run();
                    // Opened from the members-by-profession list ("jump"): the member's profession details follow
                    if (newMemberDetailsActivity.getIntent().getBooleanExtra("jump", false)) {
                        newMemberDetailsActivity.getIntent().removeExtra("jump");
                        newMemberDetailsActivity.startActivity(new Intent(newMemberDetailsActivity, MemberProfessionDetailActivity.class).putExtra("memberResponse", newMemberResponse));
                    }
                });
            }
}
