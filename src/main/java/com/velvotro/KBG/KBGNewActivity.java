/*
 * Keeps the game's state in public fields; AlreadyPlayedConfirmListener, for one, reaches them
 * through QuestionSubscriber's activity. onCreate wires the four option views to the letters a to
 * d, starts looping background music, and requests the questions for the intent's kbg_game_id.
 * setQuestion shows one question and starts its clock. answer checks the tapped letter, marks the
 * points ladder, and either moves on or calls gameOver, which stops the clock and tone, locks the
 * options and opens the score dialog. submit sends wonPoint; dialogResult then shows the stored
 * score and leads to the results screen.
 */
package com.velvotro.KBG;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.KBGQuestionResponse;
import com.velvotro.networkResponce.KBGSubmitResultResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Plays a quiz game ("kbg_game_id" from KBGListNewActivity): one question at a time against a 30-second clock, each
 * right answer climbs the points ladder; a wrong answer, the clock running out or quitting ends the game with the
 * points of the last right answer, which the player then submits. QuestionSubscriber applies the questions,
 * SubmitResultSubscriber the submitted score.
 */
public class KBGNewActivity extends AppCompatActivity {
    /**
     * Seconds per question; it is also the dial's max, so the arc shrinks from full to empty as
     * the seconds fall.
     */
    private static final int ANSWER_SECONDS = 30;

    public PreferenceManager preferenceManager;
    public Tools tools;
    public RestCall call;
    public ProgressBar progressQuestion;
    public LinearLayout llData;
    public RecyclerView rvPoints;
    public TextView tvQuestion;
    public TextView tvSeconds;
    public TextView[] tvOptions;
    public CircularSeekBar timeSeekBar;
    public PointsAdapter pointsAdapter;
    public List<PointsModel> listPoints = new ArrayList<>();
    public List<KBGQuestionResponse.Question> questionList = new ArrayList<>();
    public int questionPosition;
    /**
     * The listPoints row marked by the next right answer. Each right answer lowers it by one, so
     * the ladder is marked toward row 0; once it drops below 0, no row is marked.
     */
    public int questionPositionRightAns;
    /**
     * The points of the latest right answer, replaced rather than added up; it stays "0" until one
     * comes, and it is what the score dialog shows and submit sends.
     */
    public String wonPoint = "0";
    public CountDownTimer countDownTimer;
    public Animation countDownAnimation;
    /**
     * Made at most once per question, on the first tick at ten seconds or less, and released and
     * nulled before the next question and at game over.
     */
    public MediaPlayer tenSecondCountdown;
    public MediaPlayer backgroundMusic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kbg_new);
        progressQuestion = findViewById(R.id.progressQuestion);
        llData = findViewById(R.id.llData);
        rvPoints = findViewById(R.id.rvPoints);
        tvQuestion = findViewById(R.id.tvQuestion);
        tvSeconds = findViewById(R.id.tvSeconds);
        timeSeekBar = findViewById(R.id.timeSeekBar);
        tvOptions = new TextView[]{findViewById(R.id.tvOptionA), findViewById(R.id.tvOptionB),
                findViewById(R.id.tvOptionC), findViewById(R.id.tvOptionD)};
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        timeSeekBar.setMax(ANSWER_SECONDS);
        timeSeekBar.setIsTouchEnabled(false);
        countDownAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_one);
        for (int i = 0; i < tvOptions.length; i++) {
            // Index 0 gives "a" and index 3 gives "d"; answer compares the letter with the right
            // answer ignoring case.
            String letter = String.valueOf((char) ('a' + i));
            tvOptions[i].setOnClickListener(v -> answer(letter));
        }
        findViewById(R.id.btnQuit).setOnClickListener(v -> gameOver());
        // MediaPlayer.create returns null when the player cannot be made, hence the check before
        // looping and starting it.
        backgroundMusic = MediaPlayer.create(this, R.raw.juntos);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The game comes from the kbg_game_id extra set by the launching screen;
        // QuestionSubscriber gets the questions on a new thread, not the main one.
        call.getKBGQuestion("getKbgQuestion", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                getIntent().getStringExtra("kbg_game_id"), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new QuestionSubscriber(this));
    }

    // shows the question at the position and starts its clock; the last ten seconds tick aloud
    public void setQuestion(int position) {
        KBGQuestionResponse.Question question = questionList.get(position);
        // Numbering is one-based: position 0 shows as "1. ".
        tvQuestion.setText((position + 1) + ". " + question.getQuestion());
        String[] options = {question.getOptionA(), question.getOptionB(), question.getOptionC(), question.getOptionD()};
        for (int i = 0; i < tvOptions.length; i++) {
            tvOptions[i].setText(options[i]);
            tvOptions[i].setEnabled(true);
        }
        // Cancelling the old clock keeps two timers from both reaching gameOver.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Freeing the last tone lets the new question's final ten seconds create and play a fresh
        // one.
        if (tenSecondCountdown != null) {
            tenSecondCountdown.release();
            tenSecondCountdown = null;
        }
        countDownTimer = new CountDownTimer(ANSWER_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder: 9500 ms left shows 9.
                int seconds = (int) (millisUntilFinished / 1000);
                tvSeconds.setText(String.valueOf(seconds));
                timeSeekBar.setProgress(seconds);
                // From ten seconds down, each tick replays the bounce. The tone is created on the
                // first such tick only, since the field is no longer null after that.
                if (seconds <= 10) {
                    tvSeconds.startAnimation(countDownAnimation);
                    if (tenSecondCountdown == null) {
                        tenSecondCountdown = MediaPlayer.create(KBGNewActivity.this, R.raw.answertoneforhousie);
                        if (tenSecondCountdown != null) {
                            tenSecondCountdown.start();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // The last onTick can come before zero, so the label is set to 0 here.
                tvSeconds.setText("0");
                // Running out of time ends the game the same way as a wrong answer.
                gameOver();
            }
        }.start();
    }

    // a right answer climbs the ladder and moves on (the last one ends the game); a wrong one ends it
    private void answer(String letter) {
        // Stopped first so the clock cannot call gameOver while this answer is being handled.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        KBGQuestionResponse.Question question = questionList.get(questionPosition);
        // A wrong letter ends the game with wonPoint unchanged, so the points of the previous
        // right answer stand.
        if (!letter.equalsIgnoreCase(question.getRightAnswer())) {
            gameOver();
            return;
        }
        // Replaced, not summed: right answers worth "1000" and then "2000" leave wonPoint at
        // "2000".
        wonPoint = question.getWinPoint();
        if (questionPositionRightAns >= 0) {
            listPoints.get(questionPositionRightAns).setReached(letter);
            pointsAdapter.notifyItemChanged(questionPositionRightAns);
            // Scrolls to the row above the one just marked, held at 0: marking row 5 shows row 4.
            rvPoints.scrollToPosition(Math.max(questionPositionRightAns - 1, 0));
            questionPositionRightAns--;
        }
        // After the last question, a right answer also ends the game and keeps that question's
        // points.
        if (questionPosition < questionList.size() - 1) {
            questionPosition++;
            setQuestion(questionPosition);
        } else {
            gameOver();
        }
    }

    /**
     * gameOver calls this so no option can be answered while the score dialog is up.
     */
    public void disableAns() {
        for (TextView option : tvOptions) {
            option.setEnabled(false);
        }
    }

    // the score dialog: the points won so far, submitted from here (SubmitResultSubscriber closes it once stored)
    private void gameOver() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (tenSecondCountdown != null) {
            tenSecondCountdown.release();
            tenSecondCountdown = null;
        }
        disableAns();
        // The positive button gets a null listener here and its own click listener after show, so
        // tapping it does not dismiss the dialog. Because the dialog is not cancelable either, it
        // stays open while the score is sent.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(preferenceManager.getJSONKeyStringObject("game_over"))
                .setMessage(preferenceManager.getJSONKeyStringObject("your_points") + " " + wonPoint)
                .setPositiveButton(preferenceManager.getJSONKeyStringObject("submit"), null)
                .setCancelable(false)
                .create();
        dialog.show();
        // getButton only returns the button after show, which is why this line follows it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> submit(dialog));
    }

    private void submit(Dialog dialog) {
        tools.showLoading();
        // Sends the stored user name, the intent's game id and wonPoint. Each tap of submit sends
        // another request, since the dialog stays open.
        call.submitKBGResult("submitKbgResult", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getKeyValueString(VariableBag.USER_NAME), getIntent().getStringExtra("kbg_game_id"), wonPoint,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new SubmitResultSubscriber(this, dialog));
    }

    // the stored score; ok opens the game's results
    public void dialogResult(KBGSubmitResultResponse response) {
        FincasysDialog resultDialog = new FincasysDialog(this, FincasysDialog.SUCCESS_TYPE);
        // Shows the point value returned by the server, not wonPoint.
        resultDialog.setTitleText(preferenceManager.getJSONKeyStringObject("your_points") + " " + response.getWinningPoint());
        resultDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
        resultDialog.setCancelable(false);
        resultDialog.setConfirmClickListener(d -> {
            d.dismiss();
            // The results screen gets the same game id, and finish keeps back from returning to
            // the ended game.
            startActivity(new Intent(this, KBGResultActivity.class).putExtra("kbg_game_id", getIntent().getStringExtra("kbg_game_id")));
            finish();
        });
        resultDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from calling gameOver and opening a dialog on a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        if (tenSecondCountdown != null) {
            tenSecondCountdown.release();
        }
    }
}
