/*
 * Both outcomes hide the loading view. A successful, non-empty answer shows the game list, stores
 * the first game and its game-over flag on the activity, and sets up the activity's single
 * fincasysDialog for one of two prompts or closes it. A failed or empty answer shows the no-data
 * view instead. All state lives on the activity, along with the saved ROOM_ID and TicketGenerate
 * preferences that the ongoing-game check reads.
 */
package com.velvotro.housie;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.velvotro.networkResponce.HousieGameInfoResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * The getGameNew answer for HosieInfoPageActivity: lists the games; a member holding a ticket in the first game's
 * room is asked to go on with it (HosieInfoPageOpenTicketListener), else a game still to be played is offered with a
 * fresh ticket (HosieInfoPageResetTicketListener).
 */
public class HousieGameInfoSubscriber extends Subscriber<HousieGameInfoResponse> {
    public final HosieInfoPageActivity activity;

    public HousieGameInfoSubscriber(HosieInfoPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed request only leaves the loading view hidden and shows the no-connection toast;
        // the data and no-data views keep whatever state they had.
        activity.lyt_loading.setVisibility(View.GONE);
        Log.e("@@@@@", "onError: " + e);
        Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onNext(HousieGameInfoResponse housieGameInfoResponse) {
        activity.lyt_loading.setVisibility(View.GONE);
        // A null or empty games list falls to the no-data branch; the status is compared with
        // SUCCESS_CODE ignoring case.
        if (housieGameInfoResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && housieGameInfoResponse.getGame() != null && housieGameInfoResponse.getGame().size() > 0) {
            activity.lyt_loading.setVisibility(View.GONE);
            activity.lyt_no_data.setVisibility(View.GONE);
            activity.lin_game_data.setVisibility(View.VISIBLE);
            // The adapter gets every game, but only the first one decides which prompt appears.
            activity.game = housieGameInfoResponse.getGame().get(0);
            activity.Gameover = activity.game.getGame_over();
            NewGameAdapter newGameAdapter = new NewGameAdapter(housieGameInfoResponse.getGame(), activity);
            activity.recy_game.setAdapter(newGameAdapter);
            // Both must hold: if the saved room matches the first game's room but TicketGenerate
            // is false, control falls to the game-over test.
            if (activity.preferenceManager.getKeyValueString(VariableBag.ROOM_ID).equalsIgnoreCase(activity.game.getRoomId()) && activity.preferenceManager.getKeyValueBoolean("TicketGenerate")) {      // Open dialog for still ongoing game
                activity.fincasysDialog.setTitleText(activity.preferenceManager.getJSONKeyStringObject("ongoing_game"));
                activity.fincasysDialog.setContentText(activity.preferenceManager.getJSONKeyStringObject("still_ongoing_game"));
                activity.fincasysDialog.setCancelText(activity.preferenceManager.getJSONKeyStringObject("no"));
                activity.fincasysDialog.setNeutralText(activity.preferenceManager.getJSONKeyStringObject("quit"));
                activity.fincasysDialog.showNeutralButton(true);
                activity.fincasysDialog.setConfirmText(activity.preferenceManager.getJSONKeyStringObject("yes"));
                activity.fincasysDialog.setCancelable(false);
                activity.fincasysDialog.setNeutralClickListener(new FincasysDialog.FincasysDialogListener() {
                    @Override
                    public void onClick(FincasysDialog fincasysDialog) {
                        // Quitting forgets the ticket and sets the saved room to "0", so the next
                        // answer matches only if a game's room id is "0".
                        activity.preferenceManager.setKeyValueBoolean("TicketGenerate", false);
                        activity.preferenceManager.setKeyValueString(VariableBag.ROOM_ID, "0");
                        fincasysDialog.cancel();
                    }
                });
                // The cancel button, labelled with the "no" text, reopens the live
                // game on the saved ticket.
                activity.fincasysDialog.setCancelClickListener(new HosieInfoPageOpenTicketListener(this));
                activity.fincasysDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                    @Override
                    public void onClick(FincasysDialog fincasysDialog) {
                        // "yes" calls ReSetLastGame on the activity before the dialog closes.
                        activity.ReSetLastGame();
                        fincasysDialog.dismissWithAnimation();
                    }
                });
                if (activity.fincasysDialog != null && !activity.fincasysDialog.isShowing()) {
                    activity.fincasysDialog.show();
                }
            } else if (!activity.Gameover) {
                // a game still to be played: "yes" joins it with a fresh ticket
                activity.fincasysDialog.setTitleText(activity.game.getGameName());
                // The game's date and start time are joined by one space as the prompt's text.
                activity.fincasysDialog.setContentText(activity.game.getGameDate() + " " + activity.game.getGameStartTime());
                activity.fincasysDialog.setCancelText(activity.preferenceManager.getJSONKeyStringObject("no"));
                activity.fincasysDialog.setConfirmText(activity.preferenceManager.getJSONKeyStringObject("yes"));
                // The same dialog object is reused across answers, so the cancel listener left by
                // the ongoing-game prompt is cleared here.
                activity.fincasysDialog.setCancelClickListener(null);
                activity.fincasysDialog.setConfirmClickListener(new HosieInfoPageResetTicketListener(this));
                if (!activity.fincasysDialog.isShowing()) {
                    activity.fincasysDialog.show();
                }
            } else {
                // The game is over and no live ticket is held, so a prompt left open by an earlier
                // answer is closed.
                if (activity.fincasysDialog != null && activity.fincasysDialog.isShowing()) {
                    activity.fincasysDialog.cancel();
                }
            }
        } else {
            // The game list is hidden, so a refresh that returns nothing does not leave old games
            // on screen.
            activity.lyt_loading.setVisibility(View.GONE);
            activity.lyt_no_data.setVisibility(View.VISIBLE);
            activity.lin_game_data.setVisibility(View.GONE);
        }
    }
}
