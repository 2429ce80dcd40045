/*
 * Fills in and animates one step of a FancyShowCaseView walkthrough on the dashboard. It finds the
 * title, subtitle and two buttons inside the given view and sets their text from the activity's
 * preference manager, chosen by position. It then wires Next to hide the showcase and Dismiss to
 * the activity's dismiss handler. Finally it slides the title in at once and the subtitle 80 ms
 * later through StartAnimationRunnable.
 */
package com.velvotro.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.velvotro.R;

import me.toptas.fancyshowcase.FancyShowCaseView;

public final class AnimatedContentRunnable implements Runnable {
    public final DashBoardActivity activity;
    public final View view;
    /**
     * Step index: only values 0 to 4 set any text, and any other value leaves the labels as they
     * are.
     */
    public final int position;
    public final FancyShowCaseView showCaseView;

    public AnimatedContentRunnable(DashBoardActivity dashBoardActivity, View view, int i2, FancyShowCaseView fancyShowCaseView) {
        this.activity = dashBoardActivity;
        this.view = view;
        this.position = i2;
        this.showCaseView = fancyShowCaseView;
    }

    @Override
    public final void run() {
        DashBoardActivity dashboardActivity = this.activity;
        View view = this.view;
        int position = this.position;
        FancyShowCaseView showCaseView = this.showCaseView;
        // The view must contain tvMain, tvSub, btn_next and btn_dismiss; a missing id yields null,
        // and the later setText call throws.
        TextView tvMain = (TextView) view.findViewById(R.id.tvMain);
        TextView tvSub = (TextView) view.findViewById(R.id.tvSub);
        TextView btnNext = (TextView) view.findViewById(R.id.btn_next);
        TextView btnDismiss = (TextView) view.findViewById(R.id.btn_dismiss);
        // Texts of the showcase step for the given position
        if (position == 0) {
            btnDismiss.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("skip"));
            btnNext.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("next"));
            tvMain.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("notifications"));
            tvSub.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("view_all_your_notifications"));
        } else if (position == 1) {
            tvMain.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("side_bar_menu"));
            tvSub.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("navigate_to_privacy_settings"));
        } else if (position == 2) {
            btnDismiss.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("skip"));
            btnNext.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("next"));
            tvMain.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("timeline"));
            tvSub.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("post_view_like"));
        } else if (position == 3) {
            btnDismiss.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("finish"));
            tvMain.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("chat"));
            tvSub.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("chat_directly_with_the_building"));
        } else if (position == 4) {
            tvMain.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("events"));
            tvSub.setText(dashboardActivity.preferenceManager.getJSONKeyStringObject("view_building_upcoming_events"));
        }
        // Listeners are set again on each run, which replaces any set for an earlier step.
        btnNext.setOnClickListener(new HideShowcaseClickListener(showCaseView));
        btnDismiss.setOnClickListener(dashboardActivity::onShowcaseDismissClick);
        Animation mainAnimation = AnimationUtils.loadAnimation(dashboardActivity, R.anim.slide_in_left);
        // Fill-after keeps each label at its slid-in end position when the animation finishes
        // instead of snapping back.
        mainAnimation.setFillAfter(true);
        // A separate Animation object lets the subtitle run on its own schedule without restarting
        // the title's.
        Animation subAnimation = AnimationUtils.loadAnimation(dashboardActivity, R.anim.slide_in_left);
        subAnimation.setFillAfter(true);
        tvMain.startAnimation(mainAnimation);
        // Posting with an 80 ms delay on the main looper makes the subtitle slide in just after
        // the title.
        new Handler(Looper.getMainLooper())
                .postDelayed(new StartAnimationRunnable(tvSub, subAnimation), 80L);
    }
}
