/*
 * Runs one player's side of a quiz-style housie round. The joinRoom call supplies a ticket of
 * answer texts and a question list, which readTicket lays out on a 5 by 4 grid of cells. Countdown
 * timers then alternate between showing a question and its answer, and the player marks cells
 * whose text matches the current answer. Each mark updates row-group counters that ClaimTicket
 * checks before SendClaim posts a claim, while the rules, player list and winner popups come from
 * the other REST calls. Marks, counters and the question position are saved when the activity
 * pauses, and the TicketGenerate preference decides whether init starts fresh through
 * GetTicketData or rebuilds the ticket through GameResume.
 */
package com.velvotro.housie;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvotro.KBG.CircularSeekBar;
import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.HousieGameInfoResponse;

import com.velvotro.networkResponce.HousieJoinRoomResponse;
import com.velvotro.networkResponce.HousieRulesResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener so that the single onClick method serves all twenty ticket
 * cells; init registers this activity as the listener on each cell view.
 */
public class TicketViewActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The twenty cell views are named row-of-column, One_Of_One to Five_Of_Four, covering five
     * rows of four cells. Position in that order, (row - 1) * 4 + (column - 1), is the index each
     * cell uses in saveTicketDetails, so Three_Of_Two is index 9 and Five_Of_Four is index 19.
     */
    @BindView(R.id.One_Of_One)
    TextView OneOfOne;

    @BindView(R.id.One_Of_Two)
    TextView OneOfTwo;

    @BindView(R.id.One_Of_Three)
    TextView OneOfThree;

    @BindView(R.id.One_Of_Four)
    TextView OneOfFour;

    @BindView(R.id.Two_Of_One)
    TextView TwoOfOne;

    @BindView(R.id.Two_Of_Two)
    TextView TwoOfTwo;

    @BindView(R.id.Two_Of_Three)
    TextView TwoOfThree;

    @BindView(R.id.Two_Of_Four)
    TextView TwoOfFour;

    @BindView(R.id.Three_Of_One)
    TextView ThreeOfOne;

    @BindView(R.id.Three_Of_Two)
    TextView ThreeOfTwo;

    @BindView(R.id.Three_Of_Three)
    TextView ThreeOfThree;

    @BindView(R.id.Three_Of_Four)
    TextView ThreeOfFour;

    @BindView(R.id.Four_Of_One)
    TextView FourOfOne;

    @BindView(R.id.Four_Of_Two)
    TextView FourOfTwo;

    @BindView(R.id.Four_Of_Three)
    TextView FourOfThree;

    @BindView(R.id.Four_Of_Four)
    TextView FourOfFour;

    @BindView(R.id.Five_Of_One)
    TextView FiveOfOne;

    @BindView(R.id.Five_Of_Two)
    TextView FiveOfTwo;

    @BindView(R.id.Five_Of_Three)
    TextView FiveOfThree;

    @BindView(R.id.Five_Of_Four)
    TextView FiveOfFour;

    /**
     * Label that GetJoinUsers fills with the localized "no_of_players" text and the size of the
     * joined-user list after each successful refresh.
     */
    @BindView(R.id.txt_no_of_player)
    TextView txt_no_of_player;

    /**
     * zoomIn holds the bounce_one animation played on Ans when an answer appears; blink holds
     * slide_up_in played on Qus when a question appears.
     */
    Animation zoomIn, blink;

    /**
     * Overlay shown after a wrong click during a question step; readQuestion and readAnswer hide
     * it at the start of every step, and onClick shows its wait toast only while the overlay is
     * hidden.
     */
    @BindView(R.id.disable)
    LinearLayout Ticketdisable;

    @BindView(R.id.Question)
    TextView Qus;

    /**
     * Ans keeps the current answer text even while it is hidden during the question step, and
     * onClick compares cell text against that text, so the text and not its visibility decides
     * what counts as a match.
     */
    @BindView(R.id.Answer)
    TextView Ans;

    @BindView(R.id.iv_viewUser)
    ImageView ViewUser;

    /**
     * Drawer list of joined players; init gives it a vertical LinearLayoutManager and GetJoinUsers
     * replaces its adapter on each refresh.
     */
    @BindView(R.id.joinRoomUserList)
    RecyclerView joinRoomUserList;
    /**
     * Rules grid in the claim bottom sheet, three columns wide, whose adapter GetRules replaces
     * every time the rules are fetched again.
     */
    @BindView(R.id.ruleRecycler)
    RecyclerView ruleRecycler;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.tvClaimTicket)
    TextView tvClaimTicket;
    @BindView(R.id.txtQusCounter)
    TextView txtQusCounter;
    @BindView(R.id.GameTimer)
    TextView GameTimer;
    @BindView(R.id.tv_player)
    TextView tv_player;
    @BindView(R.id.tv_claim)
    TextView tv_claim;
    @BindView(R.id.tv_later_ans)
    TextView tv_later_ans;

    @BindView(R.id.tvSecondsTitle)
    TextView tvSecondsTitle;
    @BindView(R.id.tvHousieOver)
    TextView tvHousieOver;

    @BindView(R.id.tvSeconds)
    TextView tvSeconds;
    @BindView(R.id.lin_plyer_view)
    LinearLayout lin_plyer_view;
    /**
     * Container of the claim-rules bottom sheet; the behaviour below is looked up from it again on
     * each open and close, so that field only holds the most recent lookup.
     */
    @BindView(R.id.claimRuleBottomSheet)
    FrameLayout claimruelbottomsheet;
    BottomSheetBehavior bottomsheetClaimTicketRule;
    /**
     * Display-only countdown dial: onCreate and onResume set its maximum to 15, remove its
     * listener and turn off touch, and the interval timers write the remaining seconds into it.
     */
    @BindView(R.id.timeSeekBar)
    CircularSeekBar timeSeekBar;
    @BindView(R.id.cancel_btn)
    ImageView cancelBtn;

    /**
     * Total number of correctly marked cells. ClaimTicket accepts rule 1 only at exactly 5 and
     * rule 6 only at exactly 15, and each change is written to preferences so GetData can restore
     * it.
     */
    int click_count;
    /**
     * Selects what the next interval end shows: readQuestion sets it to the answer flag and
     * readAnswer to the question flag. onClick also reads it, and a wrong click locks the ticket
     * only when it holds the answer flag, which is during a question step.
     */
    private int que_ans_flag = 0;
    /**
     * Marks in rows one and two, in row three, and in rows four and five. ClaimTicket expects 6, 3
     * and 6, which is three answer cells per row because readTicket leaves one blank cell in each
     * row of four.
     */
    private int fist_two_line, middleline, last_two_line;
    /**
     * Set after a correct mark or a locking wrong click and cleared at the start of each question
     * and answer step; once a correct mark sets it, further clicks in that step only show the wait
     * toast.
     */
    boolean ClickDisable = false;

    private Bundle bundle;

    /**
     * Game read from the launching intent under "game_data"; its room id is sent with every REST
     * call and its name, date and time are passed to the winner screen. It is only assigned when
     * the intent carries extras.
     */
    private HousieGameInfoResponse.Game game;
    public RestCall call;
    private Tools tools;
    private String data;
    /**
     * Number of cells left over once the server's answers are counted against the 20 cells;
     * readTicket fills the rows only when it is not zero.
     */
    private int diff;
    private List<HousieRulesResponse.Rule> rules = new ArrayList<>();
    /**
     * Ticket answers in server order before readTicket splits them into rows and shuffles each
     * row.
     */
    private List<HousieJoinRoomResponse.TicketView> ticketViewLists = new ArrayList<>();
    /**
     * Question list for the round; GetTicketData writes it to the Paper entry "PlayerQues" and
     * GameResume reads it back from there.
     */
    private List<HousieJoinRoomResponse.Question> questions = new ArrayList<>();

    /**
     * Both durations are seconds parsed from the joinRoom response; the timers multiply them by
     * 1000 to get milliseconds.
     */
    private int TotalGameTimer = 0;
    private int IntervalTimer = 0;

    /**
     * Per-cell mark flags, 0 until the cell is matched and then 1; they stop a cell from being
     * counted twice and are restored from the saved records by Line1 to Line5.
     */
    private int OneofFourCount, OneOfTwoCount, OneOfOneCount, OneOfThreeCount, TwoOfFourCount, TwoOfThreeCount, TwoOfTwoCount, TwoOfOneCount, ThreeOfFourCount, ThreeOfThreeCount, ThreeOfTwoCount, ThreeOfOneCount, FourOfFourCount, FourOfThreeCount, FourOfTwoCount, FourOfOneCount, FiveOfFourCount, FiveOfThreeCount, FiveOfTwoCount, FiveOfOneCount;
    /**
     * One record per cell at its cell index from 0 to 19. readTicket fills it in order, onClick
     * replaces an entry by removing and re-adding at the same index, and onPause hands the whole
     * list to SaveDataBackground.
     */
    List<SaveTicketDetails> saveTicketDetails = new ArrayList<>();

    /**
     * Created in onCreate, paused or stopped when the screen loses focus, and released in
     * onDestroy; claimSound plays after a successful claim.
     */
    MediaPlayer ansSound, questionSound, claimSound;
    /**
     * Seconds until the game starts, parsed from the remaining-time field of a "will start"
     * response and used to size the pre-game countdown.
     */
    private int CountDownForStart = 0;
    private int size;
    PreferenceManager preferenceManager;
    /**
     * One-based number of the current question; readQuestion uses QuesCounter - 1 as the list
     * index and stores the value in preferences under "QuesCounter".
     */
    private int QuesCounter = 0;
    /**
     * GameWillStartCountDown drives the pre-game dialog, GameTimerCountDown the whole-game clock,
     * IntarvalTimerCountDown each question or answer step, and LastTimerCountDown the final wait
     * after the last answer before gameoverScreen.
     */
    CountDownTimer GameWillStartCountDown, GameTimerCountDown, IntarvalTimerCountDown, LastTimerCountDown;

    ArrayList<String> GetSavedList;
    /**
     * One list per ticket row holding the row's four cell texts in column order, with "" for the
     * blank cell; check_four_corner reads list1 and list5 to locate the blanks of the first and
     * last rows.
     */
    private ArrayList<String> list1, list2, list3, list4, list5;
    /**
     * Copy of the TicketGenerate preference, which is true while a started ticket is saved and
     * should be restored instead of fetched fresh.
     */
    private boolean GameResume;
    /**
     * Both dialogs are kept in fields so that onPause can close them when the screen loses focus.
     */
    private Dialog dialog2;
    private FincasysDialog fincasysDialog;
    /**
     * Keyguard lock disabled in onCreate on Android M and above and re-enabled in onDestroy.
     */
    private KeyguardManager.KeyguardLock keyguardLock;


    /**
     * Collapses the claim-rules bottom sheet opened by the floating action button.
     */
    @OnClick(R.id.cancel_btn)
    public void oncancel_btn() {
        bottomsheetClaimTicketRule = BottomSheetBehavior.from(claimruelbottomsheet);
        bottomsheetClaimTicketRule.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }

    /**
     * The on-screen back icon and the system back key both ask for confirmation through
     * showAlertForExit instead of leaving at once.
     */
    @OnClick(R.id.iv_back)
    public void iv_back() {
        showAlertForExit();
    }

    @Override
    public void onBackPressed() {
        showAlertForExit();
    }

    /**
     * Starts an asynchronous rules refresh and opens the sheet immediately, so the sheet can show
     * the previous rules until the response replaces the adapter.
     */
    @OnClick(R.id.floatingActionButton)
    public void onClickFloatingActionButton() {
        GetRules();
        bottomsheetClaimTicketRule = BottomSheetBehavior.from(claimruelbottomsheet);
        bottomsheetClaimTicketRule.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Sets up the window, views, strings, REST client and sounds, then calls init only when the
     * launching intent has extras holding the game.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; Android throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // These flags turn the screen on, keep it on, show the activity over the lock screen and
        // ask to dismiss the keyguard, so a running round stays visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_ticket_view);

        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the layout that has just been inflated.
        ButterKnife.bind(this);

        zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_one);
        blink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_in);
        // Paper must be initialised before any Paper.book() read or write in GetData, GameResume
        // or GetTicketData.
        Paper.init(this);
        preferenceManager = new PreferenceManager(this);

        // All visible labels come from a localized JSON string table held by PreferenceManager,
        // looked up by key.
        tvHousieOver.setText(preferenceManager.getJSONKeyStringObject("housie_is_over_thank_you_for_playing"));

        tvSecondsTitle.setText(preferenceManager.getJSONKeyStringObject("seconds"));
        tv_player.setText(preferenceManager.getJSONKeyStringObject("players"));
        tv_claim.setText(preferenceManager.getJSONKeyStringObject("claim"));
        tvClaimTicket.setText(preferenceManager.getJSONKeyStringObject("claim_for_your_ticket"));
        tv_later_ans.setText(preferenceManager.getJSONKeyStringObject("after_answer_come_ticket_is_enable"));

        // Ans starts with a placeholder message, so it is not empty before the first answer
        // arrives.
        Ans.setText(preferenceManager.getJSONKeyStringObject("questions_and_answers_will_appear_here"));

        // Builds the REST service from the stored base URL, API key and user id, plus a password
        // value that Tools derives from the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        tools = new Tools(this);

        bundle = getIntent().getExtras();

        // The dial is capped at 15 and made read-only, so only the timers move it; onResume
        // repeats this setup.
        timeSeekBar.setMax(15);
        timeSeekBar.setProgress(0);
        timeSeekBar.setOnSeekBarChangeListener(null);
        timeSeekBar.setIsTouchEnabled(false);


        // MediaPlayer.create returns null when a player cannot be prepared, which is why most
        // later uses check the players for null first.
        ansSound = MediaPlayer.create(TicketViewActivity.this, R.raw.answertoneforhousie);
        questionSound = MediaPlayer.create(TicketViewActivity.this, R.raw.juntos);
        claimSound = MediaPlayer.create(TicketViewActivity.this, R.raw.mario_up);
        // Published for callers outside this class. gameoverScreen and onDestroy set it back to null.
        Delegate.ticketViewActivity = TicketViewActivity.this;
        // Tapping the user icon or the player row opens the drawer and refreshes the joined-player
        // list shown in it.
        ViewUser.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
                GetJoinUsers();
            }
        });
        lin_plyer_view.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
                GetJoinUsers();
            }

        });

        // Without extras, game stays null and init never runs, so no ticket, timers or REST calls
        // are set up.
        if (bundle != null) {
            game = (HousieGameInfoResponse.Game) bundle.getSerializable("game_data");
            init();
        }

        PowerManager mPowerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // keep the game visible over the lock screen
            keyguardLock = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("keyguard");
            keyguardLock.disableKeyguard();
        }

    }


    /**
     * Pauses any playing sound and cancels the game and interval timers when the activity is no
     * longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (questionSound != null) {
            if (questionSound.isPlaying()) {
                questionSound.pause();
            }
        }
        if (ansSound != null) {
            if (ansSound.isPlaying()) {
                ansSound.pause();
            }
        }
        try {
            // The game clock is cancelled and its reference dropped, while the interval timer is
            // only cancelled and keeps its reference.
            if (GameTimerCountDown != null) {
                GameTimerCountDown.cancel();
                GameTimerCountDown = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (IntarvalTimerCountDown != null) {

                IntarvalTimerCountDown.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the three sound players, unregisters this instance from Delegate and gives the
     * keyguard back.
     */
    @Override
    protected void onDestroy() {
        if (ansSound != null) {
            ansSound.release();
        }
        if (questionSound != null) {
            questionSound.release();
        }
        if (claimSound != null) {
            claimSound.release();
        }
        // Clears the shared reference only if it still points to this instance, so a newer
        // instance's registration is left in place.
        if (Delegate.ticketViewActivity == TicketViewActivity.this) {
            Delegate.ticketViewActivity = null;
        }
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
        }
        super.onDestroy();
    }

    /**
     * When the app is in the foreground, stops sounds, cancels timers and closes dialogs and the
     * loader. Then, whether or not it is, saves the ticket when there is one, resets the room
     * otherwise, and finishes the activity.
     */
    @Override
    public void onPause() {
        boolean inForegroundApp = false;
        try {
            // execute(...).get() blocks the calling thread until the background foreground check
            // returns its result.
            inForegroundApp = new ForegroundCheckTask().execute(this).get();
            if (inForegroundApp) {
                try {

                    if (questionSound != null) {
                        questionSound.stop();
                    }
                    if (ansSound != null) {
                        ansSound.stop();
                    }

                    if (GameTimerCountDown != null) {
                        GameTimerCountDown.cancel();
                        GameTimerCountDown = null;
                    }
                    if (IntarvalTimerCountDown != null) {
                        IntarvalTimerCountDown.cancel();
                    }

                    if (GameWillStartCountDown != null) {
                        GameWillStartCountDown.cancel();
                    }
                    if (dialog2 != null) {
                        dialog2.cancel();
                    }

                    if (fincasysDialog != null) {
                        fincasysDialog.dismiss();
                    }
                    if (tools != null)
                        tools.stopLoading();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A non-empty record list means a ticket was laid out: the room id and
            // TicketGenerate=true are stored so that the next launch's init goes through
            // GameResume, and the records go to SaveDataBackground.
            if (saveTicketDetails != null && saveTicketDetails.size() > 0) {
                preferenceManager.setKeyValueString(VariableBag.ROOM_ID, game.getRoomId());
                preferenceManager.setKeyValueBoolean("TicketGenerate", true);
                SaveDataBackground saveDataBackground = new SaveDataBackground(saveTicketDetails, TicketViewActivity.this);
                saveDataBackground.execute();

                finish();
            } else {

                // No ticket exists, so the room id is reset to "0" and TicketGenerate to false,
                // and the next launch starts fresh through GetTicketData.
                GameWillStartCountDown = null;

                preferenceManager.setKeyValueString(VariableBag.ROOM_ID, "0");
                preferenceManager.setKeyValueBoolean("TicketGenerate", false);
                finish();
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.onPause();
    }


    /**
     * Handles a click on any ticket cell. A cell whose text equals the current Ans text is marked
     * once: its counters are raised and saved, its record is replaced and further clicks are held
     * off until the next step. A non-matching click during a question step locks the ticket.
     */
    @Override
    public void onClick(View v) {

        // With empty answer text there is nothing to compare, so the click is only logged.
        if (Ans.getText().toString().equals("")) {

            Tools.log("@@", "onClick: " + Ans.getText().toString());
        } else if (ClickDisable && Ticketdisable.getVisibility() == View.GONE) {
            Tools.toast(TicketViewActivity.this, preferenceManager.getJSONKeyStringObject("wait_for_next_question"), VariableBag.ERROR);
        } else {
            Tools.log("##132", "" + que_ans_flag);

            String s;
            switch (v.getId()) {
                // Row 1, column 1, record index 0, counted in fist_two_line. The mark counts only
                // while OneOfOneCount is 0, so a second click on a matched cell changes nothing.
                case R.id.One_Of_One:
                    String s1 = OneOfOne.getText().toString();
                    if (Ans.getText().toString().equals(s1)) {
                        if (OneOfOneCount == 0) {
                            OneOfOneCount = 1;
                            click_count++;
                            fist_two_line++;
                            OneOfOne.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            OneOfOne.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("fist_two_line", fist_two_line);

                            // Removing and re-adding at the same index keeps the list at 20
                            // records in cell order; it assumes readTicket or GetData has already
                            // filled all 20 entries.
                            saveTicketDetails.remove(0);
                            saveTicketDetails.add(0, new SaveTicketDetails(R.id.One_Of_One, true, OneOfOneCount, OneOfOne.getText().toString(), false));
                            ClickDisable = true;

                        }

                    } else {
                        // que_ans_flag holds the answer flag only after readQuestion, so a wrong
                        // click locks the ticket during a question step but not while an answer is
                        // on screen.
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }

                    break;
                // Row 1, column 2, record index 1, counted in fist_two_line.
                case R.id.One_Of_Two:
                    String s2 = OneOfTwo.getText().toString();
                    if (Ans.getText().toString().equals(s2)) {
                        if (OneOfTwoCount == 0) {
                            OneOfTwoCount = 1;
                            click_count++;
                            fist_two_line++;
                            OneOfTwo.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            OneOfTwo.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            saveTicketDetails.remove(1);
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("fist_two_line", fist_two_line);
                            saveTicketDetails.add(1, new SaveTicketDetails(R.id.One_Of_Two, true, OneOfTwoCount, OneOfTwo.getText().toString(), false));
                            ClickDisable = true;


                        }


                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                // Row 1, column 3, record index 2, counted in fist_two_line.
                case R.id.One_Of_Three:
                    String s3 = OneOfThree.getText().toString();
                    if (Ans.getText().toString().equals(s3)) {
                        if (OneOfThreeCount == 0) {
                            OneOfThreeCount = 1;
                            click_count++;
                            fist_two_line++;
                            OneOfThree.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            OneOfThree.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("fist_two_line", fist_two_line);
                            saveTicketDetails.remove(2);

                            saveTicketDetails.add(2, new SaveTicketDetails(R.id.One_Of_Three, true, OneOfThreeCount, OneOfThree.getText().toString(), false));
                            ClickDisable = true;

                        }

                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                // Row 1, column 4, record index 3, counted in fist_two_line; its flag field is
                // spelled OneofFourCount.
                case R.id.One_Of_Four:
                    String s4 = OneOfFour.getText().toString();
                    if (Ans.getText().toString().equals(s4)) {
                        if (OneofFourCount == 0) {
                            OneofFourCount = 1;
                            click_count++;
                            fist_two_line++;
                            OneOfFour.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            OneOfFour.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("fist_two_line", fist_two_line);
                            saveTicketDetails.remove(3);

                            saveTicketDetails.add(3, new SaveTicketDetails(R.id.One_Of_Four, true, OneofFourCount, OneOfFour.getText().toString(), false));
                            ClickDisable = true;
                        }

                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                // Row 2, column 1, record index 4; row two also counts in fist_two_line, so rows
                // one and two together reach the 6 that rule 2 needs.
                case R.id.Two_Of_One:
                    String s5 = TwoOfOne.getText().toString();
                    if (Ans.getText().toString().equals(s5)) {
                        if (TwoOfOneCount == 0) {
                            TwoOfOneCount = 1;

                            click_count++;

                            fist_two_line++;

                            TwoOfOne.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            TwoOfOne.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("fist_two_line", fist_two_line);
                            saveTicketDetails.remove(4);
                            saveTicketDetails.add(4, new SaveTicketDetails(R.id.Two_Of_One, true, TwoOfOneCount, TwoOfOne.getText().toString(), false));
                            ClickDisable = true;
                        }

                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                // Row 2, column 2, record index 5, counted in fist_two_line.
                case R.id.Two_Of_Two:
                    String s6 = TwoOfTwo.getText().toString();
                    if (Ans.getText().toString().equals(s6)) {
                        if (TwoOfTwoCount == 0) {
                            TwoOfTwoCount = 1;
                            click_count++;
                            fist_two_line++;
                            TwoOfTwo.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            TwoOfTwo.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            saveTicketDetails.remove(5);
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("fist_two_line", fist_two_line);

                            saveTicketDetails.add(5, new SaveTicketDetails(R.id.Two_Of_Two, true, TwoOfTwoCount, TwoOfTwo.getText().toString(), false));
                            Tools.log("##", "TwoOfTwo Click");
                            ClickDisable = true;
                        }

                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                // Row 2, column 3, record index 6, counted in fist_two_line.
                case R.id.Two_Of_Three:
                    String s7 = TwoOfThree.getText().toString();
                    if (Ans.getText().toString().equals(s7)) {
                        if (TwoOfThreeCount == 0) {
                            TwoOfThreeCount = 1;
                            click_count++;
                            fist_two_line++;
                            TwoOfThree.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            TwoOfThree.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("fist_two_line", fist_two_line);

                            saveTicketDetails.remove(6);
                            saveTicketDetails.add(6, new SaveTicketDetails(R.id.Two_Of_Three, true, TwoOfThreeCount, TwoOfThree.getText().toString(), false));
                            ClickDisable = true;
                        }

                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                // Row 2, column 4, record index 7, counted in fist_two_line.
                case R.id.Two_Of_Four:
                    String s8 = TwoOfFour.getText().toString();
                    if (Ans.getText().toString().equals(s8)) {
                        if (TwoOfFourCount == 0) {
                            TwoOfFourCount = 1;
                            click_count++;
                            fist_two_line++;
                            TwoOfFour.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            TwoOfFour.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("fist_two_line", fist_two_line);

                            saveTicketDetails.remove(7);
                            saveTicketDetails.add(7, new SaveTicketDetails(R.id.Two_Of_Four, true, TwoOfFourCount, TwoOfFour.getText().toString(), false));
                            ClickDisable = true;
                        }

                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;

                // Row 3, column 1, record index 8, counted in middleline, whose value 3 satisfies
                // rule 3.
                case R.id.Three_Of_One:
                    String s9 = ThreeOfOne.getText().toString();
                    if (Ans.getText().toString().equals(s9)) {
                        if (ThreeOfOneCount == 0) {
                            ThreeOfOneCount = 1;
                            click_count++;
                            middleline++;
                            ThreeOfOne.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            ThreeOfOne.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));

                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("middleline", middleline);
                            saveTicketDetails.remove(8);
                            saveTicketDetails.add(8, new SaveTicketDetails(R.id.Three_Of_One, true, ThreeOfOneCount, ThreeOfOne.getText().toString(), false));
                            ClickDisable = true;
                        }

                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                // Row 3, column 2, record index 9, counted in middleline.
                case R.id.Three_Of_Two:
                    String s10 = ThreeOfTwo.getText().toString();
                    if (Ans.getText().toString().equals(s10)) {
                        if (ThreeOfTwoCount == 0) {
                            ThreeOfTwoCount = 1;
                            click_count++;
                            middleline++;
                            ThreeOfTwo.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            ThreeOfTwo.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("middleline", middleline);
                            saveTicketDetails.remove(9);
                            saveTicketDetails.add(9, new SaveTicketDetails(R.id.Three_Of_Two, true, ThreeOfTwoCount, ThreeOfTwo.getText().toString(), false));
                            ClickDisable = true;
                        }

                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                // Row 3, column 3, record index 10, counted in middleline.
                case R.id.Three_Of_Three:
                    String s11 = ThreeOfThree.getText().toString();
                    if (Ans.getText().toString().equals(s11)) {
                        if (ThreeOfThreeCount == 0) {
                            ThreeOfThreeCount = 1;
                            click_count++;
                            middleline++;
                            ThreeOfThree.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            ThreeOfThree.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));

                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("middleline", middleline);
                            saveTicketDetails.remove(10);
                            saveTicketDetails.add(10, new SaveTicketDetails(R.id.Three_Of_Three, true, ThreeOfThreeCount, ThreeOfThree.getText().toString(), false));
                            ClickDisable = true;
                        }

                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                // Row 3, column 4, record index 11, counted in middleline.
                case R.id.Three_Of_Four:
                    String s12 = ThreeOfFour.getText().toString();
                    if (Ans.getText().toString().equals(s12)) {
                        if (ThreeOfFourCount == 0) {
                            ThreeOfFourCount = 1;
                            click_count++;
                            middleline++;
                            ThreeOfFour.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            ThreeOfFour.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("middleline", middleline);

                            saveTicketDetails.remove(11);
                            saveTicketDetails.add(11, new SaveTicketDetails(R.id.Three_Of_Four, true, ThreeOfFourCount, ThreeOfFour.getText().toString(), false));
                            ClickDisable = true;
                        }

                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;

                // Row 4, column 1, record index 12; rows four and five both count in
                // last_two_line, which rule 4 needs at 6.
                case R.id.Four_Of_One:
                    String s13 = FourOfOne.getText().toString();
                    if (Ans.getText().toString().equals(s13)) {
                        if (FourOfOneCount == 0) {
                            FourOfOneCount = 1;
                            click_count++;
                            last_two_line++;
                            FourOfOne.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            FourOfOne.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("last_two_line", last_two_line);
                            saveTicketDetails.remove(12);

                            saveTicketDetails.add(12, new SaveTicketDetails(R.id.Four_Of_One, true, FourOfOneCount, FourOfOne.getText().toString(), false));
                            ClickDisable = true;
                        }

                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                // Row 4, column 2, record index 13, counted in last_two_line.
                case R.id.Four_Of_Two:
                    String s14 = FourOfTwo.getText().toString();
                    if (Ans.getText().toString().equals(s14)) {
                        if (FourOfTwoCount == 0) {
                            FourOfTwoCount = 1;
                            click_count++;
                            last_two_line++;
                            FourOfTwo.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            FourOfTwo.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("last_two_line", last_two_line);

                            saveTicketDetails.remove(13);
                            saveTicketDetails.add(13, new SaveTicketDetails(R.id.Four_Of_Two, true, FourOfTwoCount, FourOfTwo.getText().toString(), false));
                            ClickDisable = true;
                        }
                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // Row 4, column 3, record index 14, counted in last_two_line.
                case R.id.Four_Of_Three:
                    String s15 = FourOfThree.getText().toString();
                    if (Ans.getText().toString().equals(s15)) {
                        if (FourOfThreeCount == 0) {
                            FourOfThreeCount = 1;
                            click_count++;
                            last_two_line++;
                            FourOfThree.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            FourOfThree.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("last_two_line", last_two_line);
                            saveTicketDetails.remove(14);
                            saveTicketDetails.add(14, new SaveTicketDetails(R.id.Four_Of_Three, true, FourOfThreeCount, FourOfThree.getText().toString(), false));
                            ClickDisable = true;
                        }
                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // Row 4, column 4, record index 15, counted in last_two_line.
                case R.id.Four_Of_Four:
                    String s16 = FourOfFour.getText().toString();
                    if (Ans.getText().toString().equals(s16)) {
                        if (FourOfFourCount == 0) {
                            FourOfFourCount = 1;
                            click_count++;
                            last_two_line++;
                            FourOfFour.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            FourOfFour.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("last_two_line", last_two_line);
                            saveTicketDetails.remove(15);
                            saveTicketDetails.add(15, new SaveTicketDetails(R.id.Four_Of_Four, true, FourOfFourCount, FourOfFour.getText().toString(), false));
                            ClickDisable = true;
                        }
                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;


                // Row 5, column 1, record index 16, counted in last_two_line; the row-five cases
                // reuse the shared local s.
                case R.id.Five_Of_One:
                    s = FiveOfOne.getText().toString();
                    if (Ans.getText().toString().equals(s)) {
                        if (FiveOfOneCount == 0) {
                            FiveOfOneCount = 1;
                            click_count++;
                            last_two_line++;
                            FiveOfOne.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            FiveOfOne.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("last_two_line", last_two_line);
                            saveTicketDetails.remove(16);
                            saveTicketDetails.add(16, new SaveTicketDetails(R.id.Five_Of_One, true, FiveOfOneCount, FiveOfOne.getText().toString(), false));
                            ClickDisable = true;
                        }
                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // Row 5, column 2, record index 17, counted in last_two_line.
                case R.id.Five_Of_Two:
                    s = FiveOfTwo.getText().toString();
                    if (Ans.getText().toString().equals(s)) {
                        if (FiveOfTwoCount == 0) {
                            FiveOfTwoCount = 1;
                            click_count++;
                            last_two_line++;
                            FiveOfTwo.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            FiveOfTwo.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("last_two_line", last_two_line);
                            saveTicketDetails.remove(17);
                            saveTicketDetails.add(17, new SaveTicketDetails(R.id.Five_Of_Two, true, FiveOfTwoCount, FiveOfTwo.getText().toString(), false));
                            ClickDisable = true;
                        }
                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // Row 5, column 3, record index 18, counted in last_two_line.
                case R.id.Five_Of_Three:
                    s = FiveOfThree.getText().toString();
                    if (Ans.getText().toString().equals(s)) {
                        if (FiveOfThreeCount == 0) {
                            FiveOfThreeCount = 1;
                            click_count++;
                            last_two_line++;
                            FiveOfThree.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            FiveOfThree.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("last_two_line", last_two_line);
                            saveTicketDetails.remove(18);
                            saveTicketDetails.add(18, new SaveTicketDetails(R.id.Five_Of_Three, true, FiveOfThreeCount, FiveOfThree.getText().toString(), false));
                            ClickDisable = true;
                        }
                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // Row 5, column 4, record index 19, the last record, counted in last_two_line.
                case R.id.Five_Of_Four:
                    s = FiveOfFour.getText().toString();
                    if (Ans.getText().toString().equals(s)) {
                        if (FiveOfFourCount == 0) {
                            FiveOfFourCount = 1;
                            click_count++;
                            last_two_line++;
                            FiveOfFour.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                            FiveOfFour.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                            preferenceManager.setKeyValueInt("click_count", click_count);
                            preferenceManager.setKeyValueInt("last_two_line", last_two_line);
                            saveTicketDetails.remove(19);
                            saveTicketDetails.add(19, new SaveTicketDetails(R.id.Five_Of_Four, true, FiveOfFourCount, FiveOfFour.getText().toString(), false));
                            ClickDisable = true;
                        }
                    } else {
                        if (que_ans_flag == VariableBag.INT_ANSWER_FLAG) {
                            ClickDisable = true;
                            Ticketdisable.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
            }
        }
    }

    /**
     * Runs only when TicketGenerate is false. If the app is in the foreground it drops the timer
     * references, resets the dial and calls GameResume when the preference, read again, is now
     * true.
     */
    @Override
    public void onResume() {
        boolean inForegroundApp = false;
        GameResume = preferenceManager.getKeyValueBoolean("TicketGenerate");
        if (!GameResume) {
            try {
                // Unlike the other foreground checks, this one runs on the thread-pool executor,
                // and get() still blocks until it returns.
                inForegroundApp = new ForegroundCheckTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this).get();
                if (inForegroundApp) {
                    GameTimerCountDown = null;
                    IntarvalTimerCountDown = null;
                    if (timeSeekBar != null) {
                        timeSeekBar.setProgress(0);
                        timeSeekBar.setMax(15);
                        timeSeekBar.setProgress(0);
                        timeSeekBar.setOnSeekBarChangeListener(null);
                        timeSeekBar.setIsTouchEnabled(false);
                    }
                    GameResume = preferenceManager.getKeyValueBoolean("TicketGenerate");

                    if (GameResume) {
                        try {
                            GameResume();
                        } catch (Exception e) {
                            Tools.log("##735", e.getMessage());
                        }
                    }


                } else {
                    Tools.log("##765", "" + QuesCounter);
                    Tools.log("##745", "e.getMessage()");

                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        super.onResume();

    }

    /**
     * Restores a started game: it silences sounds and cancels timers, repaints the ticket from
     * saved data, reloads the questions and rules, then asks joinRoom for the current step and
     * restarts the clock and the question or answer display from it.
     */
    private void GameResume() {
        try {
            if (questionSound != null) {
                if (questionSound.isPlaying()) {
                    questionSound.pause();
                }
            }
            if (ansSound != null) {
                if (ansSound.isPlaying()) {
                    ansSound.pause();
                }
            }
            try {

                if (GameTimerCountDown != null) {
                    GameTimerCountDown.cancel();
                    GameTimerCountDown = null;
                }

            } catch (Exception e) {
                e.printStackTrace();
                Tools.log("##7235", " GameTimerCountDown Error");

            }
            try {
                if (IntarvalTimerCountDown != null) {
                    IntarvalTimerCountDown.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Tools.log("##  2386", "IntarvalTimerCountDown Error");

            }

            try {
                if (GameWillStartCountDown != null) {
                    GameWillStartCountDown.cancel();
                }


            } catch (Exception e) {
                e.printStackTrace();
                Tools.log("## 3725", "IntarvalTimerCountDown Error");

            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // GetData runs first so that the cells, lists and counters are rebuilt before any step can
        // accept clicks.
        GetData();

        // If the Paper entry is missing, the empty default list applies, so the counter text shows
        // "n / 0" and readQuestion or readAnswer only shows the rejoin toast.
        questions = Paper.book().read("PlayerQues", new ArrayList<HousieJoinRoomResponse.Question>());


        GetRules();
        // Only a started game resumes here; a finished game goes to the winner screen and any
        // other status only shows the server's message.
        call.joinRoom("joinRoom",
                preferenceManager.getSocietyId()
                , preferenceManager.getRegisteredUserId(),
                game.getRoomId(),
                preferenceManager.getUserName(),
                preferenceManager.getLanguageId()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Tools.log("##8326", e.getLocalizedMessage());
                Tools.toast(TicketViewActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(Object housieJoinRoomResponse) {
                HousieJoinRoomResponse response = (HousieJoinRoomResponse) housieJoinRoomResponse;
                if (response.getStatus().equalsIgnoreCase(VariableBag.GAME_IS_STARTED)) {

                    // The server's counter and flag replace the QuesCounter that GetData restored,
                    // so the display follows the live round; each field must be a numeric string
                    // for parseInt.
                    QuesCounter =
                            Integer.parseInt(response.getQuestionCounter());
                    que_ans_flag =
                            Integer.parseInt(response.getQuestionAnswerFlag());
                    TotalGameTimer = Integer.parseInt(response.getTotalGameInSecond());
                    IntervalTimer = Integer.parseInt(response.getTimerInterval());

                    Tools.log("##", TotalGameTimer + " Game Timer ");
                    Tools.log("##", IntervalTimer + " Interval Timer ");

                    if (questions != null) {
                        txtQusCounter.setText(QuesCounter + " / " + questions.size());

                    }

                    // The whole-game clock restarts from the server's remaining total, then the
                    // current step is shown again, which also restarts the interval timer.
                    TotalGameTimerStart();
                    if (que_ans_flag == VariableBag.INT_QUESTION_FLAG) {
                        readQuestion(QuesCounter);
                    } else {
                        readAnswer(QuesCounter);

                    }


                } else if (response.getStatus().equalsIgnoreCase(VariableBag.GAME_OVER)) {
                    gameoverScreen();
                    Tools.toast(TicketViewActivity.this, response.getMessage(), VariableBag.INFO);
                } else {
                    Tools.toast(TicketViewActivity.this, response.getMessage(), VariableBag.ERROR);
                }


            }
        });


    }


    /**
     * Runs only in the foreground: shows the loader, sets up both lists, registers the cell
     * listeners and creates empty row lists, then resumes a saved ticket or fetches a new one. The
     * loader is stopped by the GetRules callbacks.
     */
    public void init() {

        boolean inForegroundApp;
        try {
            GameResume = preferenceManager.getKeyValueBoolean("TicketGenerate");
            inForegroundApp = new ForegroundCheckTask().execute(this).get();
            if (inForegroundApp) {
                Tools.log("##7655", "" + QuesCounter);
                tools.showLoading();
                ruleRecycler.setHasFixedSize(true);
                ruleRecycler.setLayoutManager(new GridLayoutManager(this, 3));

                joinRoomUserList.setHasFixedSize(true);
                joinRoomUserList.setLayoutManager(new LinearLayoutManager(this));


                OneOfOne.setOnClickListener(this);
                OneOfTwo.setOnClickListener(this);
                OneOfThree.setOnClickListener(this);
                OneOfFour.setOnClickListener(this);
                TwoOfOne.setOnClickListener(this);
                TwoOfTwo.setOnClickListener(this);
                TwoOfThree.setOnClickListener(this);
                TwoOfFour.setOnClickListener(this);
                ThreeOfOne.setOnClickListener(this);
                ThreeOfTwo.setOnClickListener(this);
                ThreeOfThree.setOnClickListener(this);
                ThreeOfFour.setOnClickListener(this);
                FourOfOne.setOnClickListener(this);
                FourOfTwo.setOnClickListener(this);
                FourOfThree.setOnClickListener(this);
                FourOfFour.setOnClickListener(this);
                FiveOfOne.setOnClickListener(this);
                FiveOfTwo.setOnClickListener(this);
                FiveOfThree.setOnClickListener(this);
                FiveOfFour.setOnClickListener(this);


                // Fresh row lists are required because readTicket and Line2 to Line5 only append
                // to them.
                list1 = new ArrayList<>();
                list2 = new ArrayList<>();
                list3 = new ArrayList<>();
                list4 = new ArrayList<>();
                list5 = new ArrayList<>();

                Tools.log("##705", "" + QuesCounter);
                // A saved ticket clears the flag before resuming, so the next launch starts fresh
                // unless onPause marks the ticket as saved again.
                if (GameResume) {
                    preferenceManager.setKeyValueBoolean("TicketGenerate", false);
                    GameResume();
                    GetJoinUsers();

                } else {
                    GetTicketData();
                    GetRules();
                    GetJoinUsers();
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads the records from the Paper entry "saveTicketDetails" and the counters and question
     * number from preferences, then repaints every row when records exist.
     */
    public void GetData() {

        saveTicketDetails = Paper.book().read("saveTicketDetails");

        click_count = preferenceManager.getKeyValueInt("click_count");
        fist_two_line = preferenceManager.getKeyValueInt("fist_two_line");
        middleline = preferenceManager.getKeyValueInt("middleline");
        last_two_line = preferenceManager.getKeyValueInt("last_two_line");
        QuesCounter = preferenceManager.getKeyValueInt("QuesCounter");


        // Only Line1 clears its list; Line2 to Line5 append to theirs, so they rely on the lists
        // being empty beforehand.
        if (saveTicketDetails.size() > 0) {
            Line1();
            Line2();
            Line3();
            Line4();
            Line5();

            Tools.log("List1 ##", list1.toString());
            Tools.log("List2 ##", list2.toString());
            Tools.log("List3 ##", list3.toString());
            Tools.log("List4 ##", list4.toString());
            Tools.log("List5 ##", list5.toString());
        }
    }

    /**
     * Asks joinRoom for the room state and reacts to its status: not started shows an error
     * dialog, will start shows a countdown, started lays out the ticket and begins play, and over
     * goes to the winner screen.
     */
    private void GetTicketData() {
        call.joinRoom("joinRoom",
                preferenceManager
                        .getSocietyId()
                , preferenceManager.getRegisteredUserId(),
                game.getRoomId(),
                preferenceManager.getUserName(),
                preferenceManager.getLanguageId()
        ).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Tools.log("##235", e.getLocalizedMessage());
                Tools.toast(TicketViewActivity.this, getString(R.string.no_internet_connection), VariableBag.ERROR);
                // A failed request ends the activity after the no-connection toast.
                finish();

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(Object housieJoinRoomResponse) {
                HousieJoinRoomResponse response = (HousieJoinRoomResponse) housieJoinRoomResponse;
                // The dialog can only be closed by its buttons; confirming finishes the activity.
                if (response.getStatus().equalsIgnoreCase(VariableBag.GAME_NOT_STARTED)) {

                    fincasysDialog = new FincasysDialog(TicketViewActivity.this, FincasysDialog.ERROR_TYPE);
                    fincasysDialog.setContentText(response.getMessage());
                    fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                    fincasysDialog.setCancelable(false);
                    fincasysDialog.setCancelClickListener(Dialog::dismiss);
                    fincasysDialog.setConfirmClickListener(dialog -> {
                        finish();
                    });
                    if (!fincasysDialog.isShowing())
                        fincasysDialog.show();


                } else if (response.getStatus().equalsIgnoreCase(VariableBag.GAME_WILL_START)) {

                    // The ticket and questions are stored now, with the question number set to 1
                    // and the flag to 0, but readTicket is not called in this branch.
                    ticketViewLists = response.getTicketView();
                    questions = response.getQuestion();
                    Paper.book().write("PlayerQues", questions);
                    QuesCounter = 1;
                    que_ans_flag = 0;
                    TotalGameTimer = Integer.parseInt(response.getTotalGameInSecond());
                    IntervalTimer = Integer.parseInt(response.getTimerInterval());
                    Tools.log("##", "will start" + CountDownForStart);
                    // Full-screen, non-cancellable dialog showing the time until start and the
                    // claimable prizes; its close icon dismisses it.
                    dialog2 = new Dialog(TicketViewActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setCancelable(false);
                    dialog2.setContentView(R.layout.dialog_housie_countdown);

                    TextView txt_timer = dialog2.findViewById(R.id.txt_timer);
                    TextView tvGameWillStartTitle = dialog2.findViewById(R.id.tvGameWillStartTitle);
                    TextView tvGameClaimPrizeTitle = dialog2.findViewById(R.id.tvGameClaimPrizeTitle);
                    ProgressBar proRule = dialog2.findViewById(R.id.proRule);
                    RecyclerView rcRule = dialog2.findViewById(R.id.rcRule);
                    ImageView btn_cancel = dialog2.findViewById(R.id.btn_cancel);

                    rcRule.setHasFixedSize(true);
                    tvGameWillStartTitle.setText(preferenceManager.getJSONKeyStringObject("game_will_start_in"));
                    tvGameClaimPrizeTitle.setText(preferenceManager.getJSONKeyStringObject("claim_prize"));
                    rcRule.setLayoutManager(new GridLayoutManager(TicketViewActivity.this, 3));
                    // The rules for the dialog are fetched separately from GetRules and shown in
                    // the dialog's own three-column grid once the call succeeds.
                    call.getRules("getRules",
                            preferenceManager.getSocietyId(),
                            preferenceManager.getRegisteredUserId(),
                            game.getRoomId(),
                            preferenceManager.getUserName(),
                            preferenceManager.getLanguageId()
                    ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("###", "onError: getRules " + e.getLocalizedMessage());
                        }

                        @Override
                        public void onNext(Object housieRulesResponse) {
                            HousieRulesResponse response = (HousieRulesResponse) housieRulesResponse;
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                proRule.setVisibility(View.GONE);
                                rules = response.getRules();

                                HousieRulesAdapter rulesAdapter = new HousieRulesAdapter(TicketViewActivity.this, rules);
                                rcRule.setAdapter(rulesAdapter);


                            } else {
                                Tools.toast(TicketViewActivity.this, response.getMessage(), VariableBag.ERROR);
                            }
                        }
                    });
                    btn_cancel.setOnClickListener(v -> dialog2.dismiss());
                    // Remaining seconds from the server; for example "125" gives a 125000 ms timer
                    // whose first tick shows " 02 : 05 ".
                    CountDownForStart = Integer.parseInt(response.getRemaningTimeInSecond());
                    Tools.log("## Int : ", CountDownForStart + " ");
                    Tools.log("## Response : ", response.getRemaningTimeInSecond() + " ");
                    Tools.log("##", "will start" + CountDownForStart);
                    GameWillStartCountDown = null;
                    GameWillStartCountDown = new CountDownTimer(CountDownForStart * 1000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            String timer = String.format(Locale.getDefault(), " %02d : %02d ",
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                            );
                            txt_timer.setText(timer);

                        }

                        // When the countdown reaches zero, the timer only closes the dialog if it
                        // is still showing.
                        public void onFinish() {
                            if (dialog2.isShowing())
                                dialog2.dismiss();
                        }

                    }.start();
                    if (!dialog2.isShowing())
                        dialog2.show();

                } else if (response.getStatus().equalsIgnoreCase(VariableBag.GAME_IS_STARTED)) {

                    // TicketGenerate is set before the layout so the started ticket is treated as
                    // saved; readTicket sets it again when it has answers.
                    preferenceManager.setKeyValueBoolean("TicketGenerate", true);
                    ticketViewLists = response.getTicketView();
                    questions = response.getQuestion();
                    Paper.book().write("PlayerQues", questions);
                    QuesCounter = Integer.parseInt(response.getQuestionCounter());
                    que_ans_flag = Integer.parseInt(response.getQuestionAnswerFlag());
                    TotalGameTimer = Integer.parseInt(response.getTotalGameInSecond());
                    IntervalTimer = Integer.parseInt(response.getTimerInterval());


                    // Shows progress such as "4 / 10"; questions must not be null at this point.
                    txtQusCounter.setText(QuesCounter + " / " + questions.size());
                    Tools.log("##", TotalGameTimer + " Game Timer ");
                    Tools.log("##", IntervalTimer + " Interval Timer ");

                    // The cells and their records are built before the timers and the first step,
                    // so clicks always find all 20 records in place.
                    readTicket();
                    TotalGameTimerStart();

                    if (que_ans_flag == VariableBag.INT_QUESTION_FLAG) {
                        readQuestion(QuesCounter);

                    } else {
                        readAnswer(QuesCounter);
                    }


                } else if (response.getStatus().equalsIgnoreCase(VariableBag.GAME_OVER)) {
                    gameoverScreen();
                    Tools.toast(TicketViewActivity.this, response.getMessage(), VariableBag.INFO);
                } else {
                    Tools.toast(TicketViewActivity.this, response.getMessage(), VariableBag.ERROR);
                }


            }
        });

    }

    /**
     * Starts a timer for one question or answer step. Each tick shows the remaining seconds on the
     * dial and label; when it ends, the step named by que_ans_flag is shown, while questions
     * remain.
     */
    private void InterValTimerStart() {

        IntarvalTimerCountDown = null;
        IntarvalTimerCountDown = new CountDownTimer(IntervalTimer * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {

                    // Remaining whole seconds modulo 60; with a 15 s interval a tick at 13400 ms
                    // left shows 13 on the dial and "13" on the label.
                    int progress = (int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                    timeSeekBar.setProgress(progress);
                    String text = String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                    tvSeconds.setText(text);

                    Tools.log("## ClickDisable : ", ClickDisable + "");
                }
            }

            public void onFinish() {
                if (!isFinishing()) {
                    Tools.log("## ", QuesCounter + "");
                    txtQusCounter.setText(QuesCounter + " / " + questions.size());
                    // The next step runs only while QuesCounter is at most questions.size(); with
                    // 10 questions, a counter of 11 after the last answer stops the cycle here.
                    if (QuesCounter < questions.size() + 1) {
                        // A zero flag shows the next question; any other value shows the answer
                        // for the current counter.
                        if (que_ans_flag == 0) {
                            readQuestion(QuesCounter);
                        } else {
                            readAnswer(QuesCounter);
                        }
                    }

                }
            }
        }.start();
    }

    /**
     * Runs the whole-game clock for TotalGameTimer seconds; it only updates the display and clears
     * its own reference when done, and the question cycle is driven separately by the interval
     * timers.
     */
    final void TotalGameTimerStart() {
        GameTimerCountDown = null;
        GameTimerCountDown = new CountDownTimer(TotalGameTimer * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                try {
                    // Every tick waits on a foreground check, and the label is only updated while
                    // the app is in front.
                    boolean isInForground = new ForegroundCheckTask().execute(TicketViewActivity.this).get();
                    if (isInForground) {
                        // Minutes and seconds, each taken modulo 60; 754000 ms left shows " 12 :
                        // 34 ".
                        String timer = String.format(Locale.getDefault(), " %02d : %02d ",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                        );
                        GameTimer.setText("" + timer);
                        Tools.log("####", "onTick: " + GameTimerCountDown + " " + timer);
                    }

                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            public void onFinish() {
                GameTimerCountDown = null;
            }
        }.start();
    }

    /**
     * Shows question number QueCount and starts its interval. It clears the click lock, hides the
     * overlay and the answer, sets the flag so the next interval end shows the answer, saves the
     * question number and loads that question's answer into the hidden Ans.
     */
    public void readQuestion(final int QueCount) {
        runOnUiThread(() -> {
            try {

                ClickDisable = false;
                Ticketdisable.setVisibility(View.GONE);

                Ans.clearAnimation();
                Ans.setVisibility(View.GONE);
                que_ans_flag = VariableBag.INT_ANSWER_FLAG;

                // The interval timer starts even when the question list is empty, in which case
                // only the rejoin toast follows.
                InterValTimerStart();

                if (questions != null && questions.size() > 0) {
                    QuesCounter = QueCount;
                    try {
                        boolean isInForground = new ForegroundCheckTask().execute(TicketViewActivity.this).get();
                        if (isInForground) {
                            // The question sound plays only while the app is in the foreground.
                            questionSound.start();
                        }
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    preferenceManager.setKeyValueInt("QuesCounter", QuesCounter);
                    Qus.setVisibility(View.VISIBLE);

                    Qus.startAnimation(blink);
                    // The list is zero-based and the counter one-based, so question 3 is read from
                    // index 2.
                    Qus.setText(questions.get(QuesCounter - 1).getQuestion());
                    if (questions.get(QuesCounter - 1).getAnswer() != null) {
                        // The answer is loaded into the hidden Ans now, so clicks during the
                        // question step are already compared against it.
                        Ans.setText(questions.get(QuesCounter - 1).getAnswer().trim());
                    }


                } else {
                    Toast.makeText(TicketViewActivity.this, "Please ReJoin The Room ...", Toast.LENGTH_SHORT).show();

                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }


        });


    }

    /**
     * Shows the answer for question count, unlocks the ticket and moves the counter on so the next
     * interval end shows a question. After the final answer it also starts the last timer, whose
     * end stops everything and opens the winner screen.
     */
    public void readAnswer(final int count) {
        runOnUiThread(() -> {
            try {
                if (questions != null && questions.size() > 0) {

                    Qus.setVisibility(View.GONE);
                    if (ansSound != null) {
                        // The answer sound is started only if it is not already playing and the
                        // app is in the foreground.
                        if (!ansSound.isPlaying()) {
                            try {
                                boolean isInForground = new ForegroundCheckTask().execute(TicketViewActivity.this).get();
                                if (isInForground) {
                                    ansSound.start();
                                }
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The answer must be non-null here; it is trimmed so that its text matches the
                    // cell texts exactly.
                    Ans.setText(questions.get(count - 1).getAnswer().trim());
                    ClickDisable = false;
                    Ticketdisable.setVisibility(View.GONE);
                    Ans.setVisibility(View.VISIBLE);
                    Ans.startAnimation(zoomIn);
                    // next round shows a question
                    QuesCounter++;

                    que_ans_flag = VariableBag.INT_QUESTION_FLAG;
                    InterValTimerStart();
                    // The counter has moved past the last question: with 10 questions, answering
                    // question 10 gives QuesCounter 11, the label stays at "10 / 10" and the final
                    // timer starts.
                    if ((questions.size() + 1) == QuesCounter) {
                        txtQusCounter.setText((QuesCounter - 1) + " / " + questions.size());

                        LastTimerCountDown = null;
                        // Runs alongside the interval timer started above, whose end does nothing
                        // once the counter has passed the last question, and updates the same dial
                        // and label.
                        LastTimerCountDown = new CountDownTimer(IntervalTimer * 1000, 1000) {

                            public void onTick(long millisUntilFinished) {
                                if (!isFinishing()) {
                                    int progress = (int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                                    timeSeekBar.setProgress(progress);
                                    String text = String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                                    tvSeconds.setText(text);

                                }
                            }

                            // After one more interval, every sound and timer is stopped before
                            // gameoverScreen hands over to the winner screen.
                            public void onFinish() {
                                if (!isFinishing()) {

                                    try {
                                        if (questionSound != null) {
                                            if (questionSound.isPlaying()) {
                                                questionSound.pause();
                                            }
                                        }
                                        if (ansSound != null) {
                                            if (ansSound.isPlaying()) {
                                                ansSound.pause();
                                            }
                                        }
                                        if (GameTimerCountDown != null) {
                                            GameTimerCountDown.cancel();
                                        }
                                        if (IntarvalTimerCountDown != null) {
                                            IntarvalTimerCountDown.cancel();
                                        }
                                        if (GameWillStartCountDown != null) {
                                            GameWillStartCountDown.cancel();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    gameoverScreen();
                                }
                            }


                        }.start();

                    }

                } else {
                    Toast.makeText(TicketViewActivity.this, "Please ReJoin The Room ...", Toast.LENGTH_SHORT).show();

                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Splits the server answers into five rows of three answers plus one blank, shuffles each row,
     * then writes each cell's text and its record in cell order. A blank cell gets the logo
     * background and a record flagged as empty.
     */
    public void readTicket() {
        if (ticketViewLists.size() > 0) {
            preferenceManager.setKeyValueBoolean("TicketGenerate", true);
            int f = 0;
            size = ticketViewLists.size();
            // The rows are filled only when the answer count differs from 20; each row consumes
            // three answers, so the first 15 answers are used.
            diff = 20 - size;
            if (!(diff == 0)) {
                // Positions 0 to 2 take the next answers and position 3 is the blank; with answers
                // a1 to a15, list1 gets a1, a2, a3 and "" before shuffling.
                for (int i = 0; i < 4; i++) {
                    if (i == 3) {
                        list1.add("");

                    } else {

                        list1.add(ticketViewLists.get(f).getAnswer());
                        f += 1;
                        Log.d("##", String.valueOf(f));
                    }

                }
                for (int i = 0; i < 4; i++) {
                    if (i == 3) {
                        list2.add("");

                    } else {
                        list2.add(ticketViewLists.get(f).getAnswer());
                        f += 1;
                        Log.d("##", String.valueOf(f));
                    }

                }
                for (int i = 0; i < 4; i++) {
                    if (i == 3) {
                        list3.add("");

                    } else {
                        list3.add(ticketViewLists.get(f).getAnswer());
                        f += 1;
                        Log.d("##", String.valueOf(f));
                    }

                }

                for (int i = 0; i < 4; i++) {
                    if (i == 3) {
                        list4.add("");

                    } else {
                        list4.add(ticketViewLists.get(f).getAnswer());
                        f += 1;
                        Log.d("##", String.valueOf(f));
                    }
                }

                for (int i = 0; i < 4; i++) {
                    if (i == 3) {
                        list5.add("");

                    } else {
                        list5.add(ticketViewLists.get(f).getAnswer());
                        f += 1;
                        Log.d("##", String.valueOf(f));
                    }

                }
            }

            Log.d("##", String.valueOf(f));
            // Each row is shuffled on its own, so the blank ends up in a random column of that row
            // and the rows never exchange answers.
            Random rand = new Random();
            Collections.shuffle(list1, rand);

            Random rand2 = new Random();
            Collections.shuffle(list2, rand2);
            Random rand3 = new Random();
            Collections.shuffle(list3, rand3);
            Random rand4 = new Random();
            Collections.shuffle(list4, rand4);
            Random rand5 = new Random();
            Collections.shuffle(list5, rand5);


            // An empty entry is the row's blank cell; it shows the logo and keeps no text, and its
            // record carries the empty flag.
            data = list1.get(0);
            if (data != null && !data.isEmpty()) {
                OneOfOne.setText(data);
                saveTicketDetails.add(0, new SaveTicketDetails(R.id.One_Of_One, false, OneOfOneCount, OneOfOne.getText().toString(), false));
            } else {
                OneOfOne.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(0, new SaveTicketDetails(R.id.One_Of_One, false, OneOfOneCount, OneOfOne.getText().toString(), true));

            }

            data = list1.get(1);
            if (data != null && !data.isEmpty()) {
                OneOfTwo.setText(data);
                saveTicketDetails.add(1, new SaveTicketDetails(R.id.One_Of_Two, false, OneOfTwoCount, OneOfTwo.getText().toString(), false));
            } else {
                OneOfTwo.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(1, new SaveTicketDetails(R.id.One_Of_Two, false, OneOfTwoCount, OneOfTwo.getText().toString(), true));

            }
            data = list1.get(2);
            if (data != null && !data.isEmpty()) {
                OneOfThree.setText(data);
                saveTicketDetails.add(2, new SaveTicketDetails(R.id.One_Of_Three, false, OneOfThreeCount, OneOfThree.getText().toString(), false));
            } else {
                OneOfThree.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(2, new SaveTicketDetails(R.id.One_Of_Three, false, OneOfThreeCount, OneOfThree.getText().toString(), true));


            }
            data = list1.get(3);
            if (data != null && !data.isEmpty()) {
                OneOfFour.setText(data);
                saveTicketDetails.add(3, new SaveTicketDetails(R.id.One_Of_Four, false, OneofFourCount, OneOfFour.getText().toString(), false));
            } else {
                OneOfFour.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(3, new SaveTicketDetails(R.id.One_Of_Four, false, OneofFourCount, OneOfFour.getText().toString(), true));

            }
            // Row two fills records 4 to 7 from list2 in the same way.
            data = list2.get(0);
            if (data != null && !data.isEmpty()) {
                TwoOfOne.setText(data);
                saveTicketDetails.add(4, new SaveTicketDetails(R.id.Two_Of_One, false, TwoOfOneCount, TwoOfOne.getText().toString(), false));
            } else {
                TwoOfOne.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(4, new SaveTicketDetails(R.id.Two_Of_One, false, TwoOfOneCount, TwoOfOne.getText().toString(), true));

            }
            data = list2.get(1);
            if (data != null && !data.isEmpty()) {
                TwoOfTwo.setText(data);
                saveTicketDetails.add(5, new SaveTicketDetails(R.id.Two_Of_Two, false, TwoOfTwoCount, TwoOfTwo.getText().toString(), false));
            } else {
                TwoOfTwo.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(5, new SaveTicketDetails(R.id.Two_Of_Two, false, TwoOfTwoCount, TwoOfTwo.getText().toString(), true));

            }
            data = list2.get(2);
            if (data != null && !data.isEmpty()) {
                TwoOfThree.setText(data);
                saveTicketDetails.add(6, new SaveTicketDetails(R.id.Two_Of_Three, false, TwoOfThreeCount, TwoOfThree.getText().toString(), false));
            } else {
                TwoOfThree.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(6, new SaveTicketDetails(R.id.Two_Of_Three, false, TwoOfThreeCount, TwoOfThree.getText().toString(), true));

            }
            data = list2.get(3);
            if (data != null && !data.isEmpty()) {
                TwoOfFour.setText(data);
                saveTicketDetails.add(7, new SaveTicketDetails(R.id.Two_Of_Four, false, TwoOfFourCount, TwoOfFour.getText().toString(), false));
            } else {
                TwoOfFour.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(7, new SaveTicketDetails(R.id.Two_Of_Four, false, TwoOfFourCount, TwoOfFour.getText().toString(), true));

            }
            // Row three fills records 8 to 11 from list3.
            data = list3.get(0);
            if (data != null && !data.isEmpty()) {
                ThreeOfOne.setText(data);
                saveTicketDetails.add(8, new SaveTicketDetails(R.id.Three_Of_One, false, ThreeOfOneCount, ThreeOfOne.getText().toString(), false));
            } else {
                ThreeOfOne.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(8, new SaveTicketDetails(R.id.Three_Of_One, false, ThreeOfOneCount, ThreeOfOne.getText().toString(), true));

            }
            data = list3.get(1);
            if (data != null && !data.isEmpty()) {
                ThreeOfTwo.setText(data);
                saveTicketDetails.add(9, new SaveTicketDetails(R.id.Three_Of_Two, false, ThreeOfTwoCount, ThreeOfTwo.getText().toString(), false));
            } else {
                ThreeOfTwo.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(9, new SaveTicketDetails(R.id.Three_Of_Two, false, ThreeOfTwoCount, ThreeOfTwo.getText().toString(), true));

            }
            data = list3.get(2);
            if (data != null && !data.isEmpty()) {
                ThreeOfThree.setText(data);
                saveTicketDetails.add(10, new SaveTicketDetails(R.id.Three_Of_Three, false, ThreeOfThreeCount, ThreeOfThree.getText().toString(), false));
            } else {
                ThreeOfThree.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(10, new SaveTicketDetails(R.id.Three_Of_Three, false, ThreeOfThreeCount, ThreeOfThree.getText().toString(), true));

            }
            data = list3.get(3);
            if (data != null && !data.isEmpty()) {
                ThreeOfFour.setText(data);
                saveTicketDetails.add(11, new SaveTicketDetails(R.id.Three_Of_Four, false, ThreeOfFourCount, ThreeOfFour.getText().toString(), false));
            } else {
                ThreeOfFour.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(11, new SaveTicketDetails(R.id.Three_Of_Four, false, ThreeOfFourCount, ThreeOfFour.getText().toString(), true));

            }
            // Row four fills records 12 to 15 from list4.
            data = list4.get(0);
            if (data != null && !data.isEmpty()) {
                FourOfOne.setText(data);
                saveTicketDetails.add(12, new SaveTicketDetails(R.id.Four_Of_One, false, FourOfOneCount, FourOfOne.getText().toString(), false));
            } else {
                FourOfOne.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(12, new SaveTicketDetails(R.id.Four_Of_One, false, FourOfOneCount, FourOfOne.getText().toString(), true));

            }
            data = list4.get(1);
            if (data != null && !data.isEmpty()) {
                FourOfTwo.setText(data);
                saveTicketDetails.add(13, new SaveTicketDetails(R.id.Four_Of_Two, false, FourOfTwoCount, FourOfTwo.getText().toString(), false));
            } else {
                FourOfTwo.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(13, new SaveTicketDetails(R.id.Four_Of_Two, false, FourOfTwoCount, FourOfTwo.getText().toString(), true));

            }
            data = list4.get(2);
            if (data != null && !data.isEmpty()) {
                FourOfThree.setText(data);
                saveTicketDetails.add(14, new SaveTicketDetails(R.id.Four_Of_Three, false, FourOfThreeCount, FourOfThree.getText().toString(), false));
            } else {
                FourOfThree.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(14, new SaveTicketDetails(R.id.Four_Of_Three, false, FourOfThreeCount, FourOfThree.getText().toString(), true));

            }
            data = list4.get(3);
            if (data != null && !data.isEmpty()) {
                FourOfFour.setText(data);
                saveTicketDetails.add(15, new SaveTicketDetails(R.id.Four_Of_Four, false, FourOfFourCount, FourOfFour.getText().toString(), false));
            } else {
                FourOfFour.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(15, new SaveTicketDetails(R.id.Four_Of_Four, false, FourOfFourCount, FourOfFour.getText().toString(), true));

            }
            // Row five fills records 16 to 19 from list5.
            data = list5.get(0);
            if (data != null && !data.isEmpty()) {
                FiveOfOne.setText(data);
                saveTicketDetails.add(16, new SaveTicketDetails(R.id.Five_Of_One, false, FiveOfOneCount, FiveOfOne.getText().toString(), false));
            } else {
                FiveOfOne.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(16, new SaveTicketDetails(R.id.Five_Of_One, false, FiveOfOneCount, FiveOfOne.getText().toString(), true));

            }
            data = list5.get(1);
            if (data != null && !data.isEmpty()) {
                FiveOfTwo.setText(data);
                saveTicketDetails.add(17, new SaveTicketDetails(R.id.Five_Of_Two, false, FiveOfTwoCount, FiveOfTwo.getText().toString(), false));
            } else {
                FiveOfTwo.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(17, new SaveTicketDetails(R.id.Five_Of_Two, false, FiveOfTwoCount, FiveOfTwo.getText().toString(), true));

            }
            data = list5.get(2);
            if (data != null && !data.isEmpty()) {
                FiveOfThree.setText(data);
                saveTicketDetails.add(18, new SaveTicketDetails(R.id.Five_Of_Three, false, FiveOfThreeCount, FiveOfThree.getText().toString(), false));
            } else {
                FiveOfThree.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(18, new SaveTicketDetails(R.id.Five_Of_Three, false, FiveOfThreeCount, FiveOfThree.getText().toString(), true));

            }
            data = list5.get(3);
            if (data != null && !data.isEmpty()) {
                FiveOfFour.setText(data);
                saveTicketDetails.add(19, new SaveTicketDetails(R.id.Five_Of_Four, false, FiveOfFourCount, FiveOfFour.getText().toString(), false));
            } else {
                FiveOfFour.setBackgroundResource(R.drawable.bg_housie_logo);
                saveTicketDetails.add(19, new SaveTicketDetails(R.id.Five_Of_Four, false, FiveOfFourCount, FiveOfFour.getText().toString(), true));

            }

        } else {
            // An empty ticket ends the activity and asks the player to reconnect.
            finish();
            Toast.makeText(this, preferenceManager.getJSONKeyStringObject("reconnect_game"), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Repaints row one from records 0 to 3 and rebuilds list1 in column order, restoring each
     * cell's mark flag from its record. Empty records become logo cells with "", and marked
     * records get the marked background and black text.
     */
    public void Line1() {
        // Only this row method clears its list before appending; the other four only append.
        list1.clear();
        if (saveTicketDetails.get(0).isDataisNull()) {
            OneOfOne.setBackgroundResource(R.drawable.bg_housie_logo);
            list1.add("");
            OneOfOneCount = saveTicketDetails.get(0).getCount();
        } else {

            if (saveTicketDetails.get(0).isaBoolean()) {
                OneOfOne.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                OneOfOne.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                OneOfOne.setText(saveTicketDetails.get(0).getAns());
                list1.add(saveTicketDetails.get(0).getAns());
                OneOfOneCount = saveTicketDetails.get(0).getCount();
            } else {
                OneOfOne.setText(saveTicketDetails.get(0).getAns());
                list1.add(saveTicketDetails.get(0).getAns());
                OneOfOneCount = saveTicketDetails.get(0).getCount();
            }
        }
        if (saveTicketDetails.get(1).isDataisNull()) {
            OneOfTwo.setBackgroundResource(R.drawable.bg_housie_logo);
            list1.add("");
            OneOfTwoCount = saveTicketDetails.get(1).getCount();

        } else {

            if (saveTicketDetails.get(1).isaBoolean()) {
                OneOfTwo.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                OneOfTwo.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                OneOfTwo.setText(saveTicketDetails.get(1).getAns());
                list1.add(saveTicketDetails.get(1).getAns());
                OneOfTwoCount = saveTicketDetails.get(1).getCount();

            } else {
                OneOfTwo.setText(saveTicketDetails.get(1).getAns());
                list1.add(saveTicketDetails.get(1).getAns());
                OneOfTwoCount = saveTicketDetails.get(1).getCount();
            }
        }

        if (saveTicketDetails.get(2).isDataisNull()) {
            OneOfThree.setBackgroundResource(R.drawable.bg_housie_logo);
            list1.add("");
            OneOfThreeCount = saveTicketDetails.get(2).getCount();

        } else {

            if (saveTicketDetails.get(2).isaBoolean()) {
                OneOfThree.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                OneOfThree.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                OneOfThree.setText(saveTicketDetails.get(2).getAns());
                list1.add(saveTicketDetails.get(2).getAns());
                OneOfThreeCount = saveTicketDetails.get(2).getCount();

            } else {
                OneOfThree.setText(saveTicketDetails.get(2).getAns());
                list1.add(saveTicketDetails.get(2).getAns());
                OneOfThreeCount = saveTicketDetails.get(2).getCount();
            }
        }


        if (saveTicketDetails.get(3).isDataisNull()) {
            OneOfFour.setBackgroundResource(R.drawable.bg_housie_logo);
            list1.add("");
            OneofFourCount = saveTicketDetails.get(3).getCount();
        } else {

            if (saveTicketDetails.get(3).isaBoolean()) {
                OneOfFour.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                OneOfFour.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                OneOfFour.setText(saveTicketDetails.get(3).getAns());
                list1.add(saveTicketDetails.get(3).getAns());
                OneofFourCount = saveTicketDetails.get(3).getCount();

            } else {
                OneOfFour.setText(saveTicketDetails.get(3).getAns());
                list1.add(saveTicketDetails.get(3).getAns());
                OneofFourCount = saveTicketDetails.get(3).getCount();
            }
        }

    }

    /**
     * Repaints row two from records 4 to 7 and appends their texts to list2, restoring the mark
     * flags the same way as Line1.
     */
    public void Line2() {

        if (saveTicketDetails.get(4).isDataisNull()) {
            TwoOfOne.setBackgroundResource(R.drawable.bg_housie_logo);
            list2.add("");
            TwoOfOneCount = saveTicketDetails.get(4).getCount();

        } else {

            if (saveTicketDetails.get(4).isaBoolean()) {
                TwoOfOne.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                TwoOfOne.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                TwoOfOne.setText(saveTicketDetails.get(4).getAns());
                list2.add(saveTicketDetails.get(4).getAns());
                TwoOfOneCount = saveTicketDetails.get(4).getCount();

            } else {
                TwoOfOne.setText(saveTicketDetails.get(4).getAns());
                list2.add(saveTicketDetails.get(4).getAns());
                TwoOfOneCount = saveTicketDetails.get(4).getCount();
            }
        }


        if (saveTicketDetails.get(5).isDataisNull()) {
            TwoOfTwo.setBackgroundResource(R.drawable.bg_housie_logo);
            list2.add("");
            TwoOfTwoCount = saveTicketDetails.get(5).getCount();

        } else {

            if (saveTicketDetails.get(5).isaBoolean()) {
                TwoOfTwo.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                TwoOfTwo.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                TwoOfTwo.setText(saveTicketDetails.get(5).getAns());
                list2.add(saveTicketDetails.get(5).getAns());
                TwoOfTwoCount = saveTicketDetails.get(5).getCount();

            } else {
                TwoOfTwo.setText(saveTicketDetails.get(5).getAns());
                list2.add(saveTicketDetails.get(5).getAns());
                TwoOfTwoCount = saveTicketDetails.get(5).getCount();
            }
        }

        if (saveTicketDetails.get(6).isDataisNull()) {
            TwoOfThree.setBackgroundResource(R.drawable.bg_housie_logo);
            list2.add("");
            TwoOfThreeCount = saveTicketDetails.get(6).getCount();

        } else {

            if (saveTicketDetails.get(6).isaBoolean()) {
                TwoOfThree.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                TwoOfThree.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                TwoOfThree.setText(saveTicketDetails.get(6).getAns());
                list2.add(saveTicketDetails.get(6).getAns());
                TwoOfThreeCount = saveTicketDetails.get(6).getCount();

            } else {
                TwoOfThree.setText(saveTicketDetails.get(6).getAns());
                list2.add(saveTicketDetails.get(6).getAns());
                TwoOfThreeCount = saveTicketDetails.get(6).getCount();
            }
        }


        if (saveTicketDetails.get(7).isDataisNull()) {
            TwoOfFour.setBackgroundResource(R.drawable.bg_housie_logo);
            list2.add("");
            TwoOfFourCount = saveTicketDetails.get(7).getCount();

        } else {

            if (saveTicketDetails.get(7).isaBoolean()) {
                TwoOfFour.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                TwoOfFour.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                TwoOfFour.setText(saveTicketDetails.get(7).getAns());
                list2.add(saveTicketDetails.get(7).getAns());
                TwoOfFourCount = saveTicketDetails.get(7).getCount();

            } else {
                TwoOfFour.setText(saveTicketDetails.get(7).getAns());
                list2.add(saveTicketDetails.get(7).getAns());
                TwoOfFourCount = saveTicketDetails.get(7).getCount();
            }
        }
    }

    /**
     * Repaints row three from records 8 to 11 into list3.
     */
    public void Line3() {
        if (saveTicketDetails.get(8).isDataisNull()) {
            ThreeOfOne.setBackgroundResource(R.drawable.bg_housie_logo);
            list3.add("");
            ThreeOfOneCount = saveTicketDetails.get(8).getCount();

        } else {

            if (saveTicketDetails.get(8).isaBoolean()) {
                ThreeOfOne.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                ThreeOfOne.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                ThreeOfOne.setText(saveTicketDetails.get(8).getAns());
                list3.add(saveTicketDetails.get(8).getAns());
                ThreeOfOneCount = saveTicketDetails.get(8).getCount();

            } else {
                ThreeOfOne.setText(saveTicketDetails.get(8).getAns());
                list3.add(saveTicketDetails.get(8).getAns());
                ThreeOfOneCount = saveTicketDetails.get(8).getCount();
            }
        }


        if (saveTicketDetails.get(9).isDataisNull()) {
            ThreeOfTwo.setBackgroundResource(R.drawable.bg_housie_logo);
            list3.add("");
            ThreeOfTwoCount = saveTicketDetails.get(9).getCount();

        } else {

            if (saveTicketDetails.get(9).isaBoolean()) {
                ThreeOfTwo.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                ThreeOfTwo.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                ThreeOfTwo.setText(saveTicketDetails.get(9).getAns());
                list3.add(saveTicketDetails.get(9).getAns());
                ThreeOfTwoCount = saveTicketDetails.get(9).getCount();

            } else {
                ThreeOfTwo.setText(saveTicketDetails.get(9).getAns());
                list3.add(saveTicketDetails.get(9).getAns());
                ThreeOfTwoCount = saveTicketDetails.get(9).getCount();
            }
        }


        if (saveTicketDetails.get(10).isDataisNull()) {
            ThreeOfThree.setBackgroundResource(R.drawable.bg_housie_logo);
            list3.add("");
            ThreeOfThreeCount = saveTicketDetails.get(10).getCount();

        } else {

            if (saveTicketDetails.get(10).isaBoolean()) {
                ThreeOfThree.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                ThreeOfThree.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                ThreeOfThree.setText(saveTicketDetails.get(10).getAns());
                list3.add(saveTicketDetails.get(10).getAns());
                ThreeOfThreeCount = saveTicketDetails.get(10).getCount();

            } else {
                ThreeOfThree.setText(saveTicketDetails.get(10).getAns());
                list3.add(saveTicketDetails.get(10).getAns());
                ThreeOfThreeCount = saveTicketDetails.get(10).getCount();
            }
        }


        if (saveTicketDetails.get(11).isDataisNull()) {
            ThreeOfFour.setBackgroundResource(R.drawable.bg_housie_logo);
            list3.add("");
            ThreeOfFourCount = saveTicketDetails.get(11).getCount();

        } else {

            if (saveTicketDetails.get(11).isaBoolean()) {
                ThreeOfFour.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                ThreeOfFour.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                ThreeOfFour.setText(saveTicketDetails.get(11).getAns());
                list3.add(saveTicketDetails.get(11).getAns());
                ThreeOfFourCount = saveTicketDetails.get(11).getCount();

            } else {
                ThreeOfFour.setText(saveTicketDetails.get(11).getAns());
                list3.add(saveTicketDetails.get(11).getAns());
                ThreeOfFourCount = saveTicketDetails.get(11).getCount();
            }
        }

    }

    /**
     * Repaints row four from records 12 to 15 into list4.
     */
    public void Line4() {
        if (saveTicketDetails.get(12).isDataisNull()) {
            FourOfOne.setBackgroundResource(R.drawable.bg_housie_logo);
            list4.add("");
            FourOfOneCount = saveTicketDetails.get(12).getCount();

        } else {

            if (saveTicketDetails.get(12).isaBoolean()) {
                FourOfOne.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                FourOfOne.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                FourOfOne.setText(saveTicketDetails.get(12).getAns());
                list4.add(saveTicketDetails.get(12).getAns());
                FourOfOneCount = saveTicketDetails.get(12).getCount();

            } else {
                FourOfOne.setText(saveTicketDetails.get(12).getAns());
                list4.add(saveTicketDetails.get(12).getAns());
                FourOfOneCount = saveTicketDetails.get(12).getCount();
            }
        }


        if (saveTicketDetails.get(13).isDataisNull()) {
            FourOfTwo.setBackgroundResource(R.drawable.bg_housie_logo);
            list4.add("");
            FourOfTwoCount = saveTicketDetails.get(13).getCount();

        } else {

            if (saveTicketDetails.get(13).isaBoolean()) {
                FourOfTwo.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                FourOfTwo.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                FourOfTwo.setText(saveTicketDetails.get(13).getAns());
                list4.add(saveTicketDetails.get(13).getAns());
                FourOfTwoCount = saveTicketDetails.get(13).getCount();

            } else {
                FourOfTwo.setText(saveTicketDetails.get(13).getAns());
                list4.add(saveTicketDetails.get(13).getAns());
                FourOfTwoCount = saveTicketDetails.get(13).getCount();
            }
        }


        if (saveTicketDetails.get(14).isDataisNull()) {
            FourOfThree.setBackgroundResource(R.drawable.bg_housie_logo);
            list4.add("");
            FourOfThreeCount = saveTicketDetails.get(14).getCount();

        } else {

            if (saveTicketDetails.get(14).isaBoolean()) {
                FourOfThree.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                FourOfThree.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                FourOfThree.setText(saveTicketDetails.get(14).getAns());
                list4.add(saveTicketDetails.get(14).getAns());
                FourOfThreeCount = saveTicketDetails.get(14).getCount();

            } else {
                FourOfThree.setText(saveTicketDetails.get(14).getAns());
                list4.add(saveTicketDetails.get(14).getAns());
                FourOfThreeCount = saveTicketDetails.get(14).getCount();
            }
        }


        if (saveTicketDetails.get(15).isDataisNull()) {
            FourOfFour.setBackgroundResource(R.drawable.bg_housie_logo);
            list4.add("");
            FourOfFourCount = saveTicketDetails.get(15).getCount();

        } else {

            if (saveTicketDetails.get(15).isaBoolean()) {
                FourOfFour.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                FourOfFour.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                FourOfFour.setText(saveTicketDetails.get(15).getAns());
                list4.add(saveTicketDetails.get(15).getAns());
                FourOfFourCount = saveTicketDetails.get(15).getCount();

            } else {
                FourOfFour.setText(saveTicketDetails.get(15).getAns());
                list4.add(saveTicketDetails.get(15).getAns());
                FourOfFourCount = saveTicketDetails.get(15).getCount();
            }
        }
    }

    /**
     * Repaints row five from records 16 to 19 into list5; together with Line1 this restores the
     * lists that check_four_corner reads.
     */
    public void Line5() {
        if (saveTicketDetails.get(16).isDataisNull()) {
            FiveOfOne.setBackgroundResource(R.drawable.bg_housie_logo);
            list5.add("");
            FiveOfOneCount = saveTicketDetails.get(16).getCount();

        } else {

            if (saveTicketDetails.get(16).isaBoolean()) {
                FiveOfOne.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                FiveOfOne.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                FiveOfOne.setText(saveTicketDetails.get(16).getAns());
                list5.add(saveTicketDetails.get(16).getAns());
                FiveOfOneCount = saveTicketDetails.get(16).getCount();

            } else {
                FiveOfOne.setText(saveTicketDetails.get(16).getAns());
                list5.add(saveTicketDetails.get(16).getAns());
                FiveOfOneCount = saveTicketDetails.get(16).getCount();
            }
        }


        if (saveTicketDetails.get(17).isDataisNull()) {
            FiveOfTwo.setBackgroundResource(R.drawable.bg_housie_logo);
            list5.add("");
            FiveOfTwoCount = saveTicketDetails.get(17).getCount();

        } else {

            if (saveTicketDetails.get(17).isaBoolean()) {
                FiveOfTwo.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                FiveOfTwo.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                FiveOfTwo.setText(saveTicketDetails.get(17).getAns());
                list5.add(saveTicketDetails.get(17).getAns());
                FiveOfTwoCount = saveTicketDetails.get(17).getCount();

            } else {
                FiveOfTwo.setText(saveTicketDetails.get(17).getAns());
                list5.add(saveTicketDetails.get(17).getAns());
                FiveOfTwoCount = saveTicketDetails.get(17).getCount();
            }
        }


        if (saveTicketDetails.get(18).isDataisNull()) {
            FiveOfThree.setBackgroundResource(R.drawable.bg_housie_logo);
            list5.add("");
            FiveOfThreeCount = saveTicketDetails.get(18).getCount();

        } else {

            if (saveTicketDetails.get(18).isaBoolean()) {
                FiveOfThree.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                FiveOfThree.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                FiveOfThree.setText(saveTicketDetails.get(18).getAns());
                list5.add(saveTicketDetails.get(18).getAns());
                FiveOfThreeCount = saveTicketDetails.get(18).getCount();

            } else {
                FiveOfThree.setText(saveTicketDetails.get(18).getAns());
                list5.add(saveTicketDetails.get(18).getAns());
                FiveOfThreeCount = saveTicketDetails.get(18).getCount();
            }
        }


        if (saveTicketDetails.get(19).isDataisNull()) {
            FiveOfFour.setBackgroundResource(R.drawable.bg_housie_logo);
            list5.add("");
            FiveOfFourCount = saveTicketDetails.get(19).getCount();

        } else {

            if (saveTicketDetails.get(19).isaBoolean()) {
                FiveOfFour.setBackgroundResource(R.drawable.bg_housie_ticket_click);
                FiveOfFour.setTextColor(ContextCompat.getColor(TicketViewActivity.this, R.color.black));
                FiveOfFour.setText(saveTicketDetails.get(19).getAns());
                list5.add(saveTicketDetails.get(19).getAns());
                FiveOfFourCount = saveTicketDetails.get(19).getCount();

            } else {
                FiveOfFour.setText(saveTicketDetails.get(19).getAns());
                list5.add(saveTicketDetails.get(19).getAns());
                FiveOfFourCount = saveTicketDetails.get(19).getCount();
            }
        }

    }

    /**
     * Fetches the room's rules and replaces the rules grid adapter on success; this is also where
     * the loader from init or SendClaim is stopped.
     */
    private void GetRules() {
        call.getRules("getRules",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                game.getRoomId(),
                preferenceManager.getUserName(),
                preferenceManager.getLanguageId()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                tools.stopLoading();
                Log.e("###", "onError: getRules " + e.getLocalizedMessage());
            }

            @Override
            public void onNext(Object housieRulesResponse) {
                HousieRulesResponse response = (HousieRulesResponse) housieRulesResponse;
                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    tools.stopLoading();
                    rules = response.getRules();
                    HousieRulesAdapter rulesAdapter = new HousieRulesAdapter(TicketViewActivity.this, rules);
                    ruleRecycler.setAdapter(rulesAdapter);

                } else {
                    Tools.toast(TicketViewActivity.this, response.getMessage(), VariableBag.ERROR);
                }
            }
        });
    }

    /**
     * Posts a claim for the given room and rule id with the stored user's id and name. On success
     * it plays the claim sound when in the foreground, shows the server message and refreshes the
     * rules; otherwise it shows the server's error.
     */
    public void SendClaim(String room_no, String master_rule_id, String user_id, String claim_points, final int pos) {
        tools.showLoading();
        call.claimTicket("claimTicket",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                room_no,
                preferenceManager.getUserName(),
                master_rule_id,
                preferenceManager.getLanguageId()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(TicketViewActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);


                    }

                    @Override
                    public void onNext(Object commonResponce) {
                        CommonResponse response = (CommonResponse) commonResponce;
                        tools.stopLoading();
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            boolean isInForground = false;
                            try {
                                isInForground = new ForegroundCheckTask().execute(TicketViewActivity.this).get();
                                if (isInForground) {

                                    claimSound.start();
                                }

                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Tools.toast(TicketViewActivity.this, response.getMessage(), VariableBag.SUCCESS);
                            GetRules();

                        } else {
                            Tools.toast(TicketViewActivity.this, response.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    /**
     * Ends the round once: the isFinishing guard stops a second call from opening the winner
     * screen again. It cancels the timers, resets the room id and TicketGenerate, opens
     * HousieWinnerActivity with the game's details and finishes.
     */
    public void gameoverScreen() {
        if (!isFinishing()) {

            try {

                Delegate.ticketViewActivity = null;
                if (GameTimerCountDown != null) {
                    GameTimerCountDown.cancel();
                }
                if (IntarvalTimerCountDown != null) {
                    IntarvalTimerCountDown.cancel();
                }
                if (LastTimerCountDown != null) {
                    LastTimerCountDown.cancel();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Resetting both preferences means the next launch starts fresh instead of resuming
            // this game.
            preferenceManager.setKeyValueString(VariableBag.ROOM_ID, "0");
            preferenceManager.setKeyValueBoolean("TicketGenerate", false);
            Intent intent = new Intent(TicketViewActivity.this, HousieWinnerActivity.class);
            intent.putExtra("room_id", game.getRoomId());
            intent.putExtra("topic", game.getGameName());
            intent.putExtra("gameDate", game.getGameDate() + " " + game.getGameTime());
            intent.putExtra("from", "TicketView");
            intent.putExtra("sound", true);
            startActivity(intent);

            Delegate.ticketViewActivity = null;
            finish();
        }
    }

    /**
     * Shows an info toast on the UI thread, so it can be called from any thread.
     */
    public void ToastJoinName(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tools.toast(TicketViewActivity.this, message, VariableBag.INFO);

            }
        });
    }

    /**
     * Refreshes the rules and shows the message on the UI thread, so the rules list reflects the
     * new winner.
     */
    public void ToastClaimWinnerName(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GetRules();
                Tools.toast(TicketViewActivity.this, message, VariableBag.INFO);

            }
        });
    }

    /**
     * Checks the local marks against the rule id before sending a claim: 1 needs exactly 5 marks,
     * 2 needs rows one and two full (6), 3 the middle row (3), 4 rows four and five (6), 5 the
     * four corners and 6 all 15 marks. A failing check only shows the invalid-claim toast, and
     * other ids do nothing.
     */
    public void ClaimTicket(int master_rule, String claim_points, int pos) {
        Tools.log("## click_count:", String.valueOf(click_count));
        Tools.log("## first:", String.valueOf(click_count));
        Tools.log("## click_count:", String.valueOf(click_count));
        Tools.log("## click_count:", String.valueOf(click_count));
        Tools.log("## click_count:", String.valueOf(click_count));
        Tools.log("## click_count:", String.valueOf(click_count));

        switch (master_rule) {
            case 1:
                Log.d("## Rules 1:", "" + click_count);
                // The counts are compared for equality, so a claim for rule 1 made at 6 marks is
                // refused.
                if (click_count == 5) {
                    SendClaim(game.getRoomId(), String.valueOf(master_rule), preferenceManager.getRegisteredUserId(), claim_points, pos);
                } else {

                    Tools.toast(TicketViewActivity.this, preferenceManager.getJSONKeyStringObject("sorry_invalid_claim"), VariableBag.ERROR);
                }

                break;
            case 2:
                Log.d("## Rules 2:", "" + fist_two_line);
                if (fist_two_line == 6) {
                    SendClaim(game.getRoomId(), String.valueOf(master_rule), preferenceManager.getRegisteredUserId(), claim_points, pos);
                } else {
                    Tools.toast(TicketViewActivity.this, preferenceManager.getJSONKeyStringObject("sorry_invalid_claim"), VariableBag.ERROR);
                }
                break;

            case 3:
                Log.d("## Rules 3:", "" + middleline);
                if (middleline == 3) {
                    SendClaim(game.getRoomId(), String.valueOf(master_rule), preferenceManager.getRegisteredUserId(), claim_points, pos);
                } else {
                    Tools.toast(TicketViewActivity.this, preferenceManager.getJSONKeyStringObject("sorry_invalid_claim"), VariableBag.ERROR);
                }
                break;

            case 4:
                Log.d("## Rules 4:", "" + last_two_line);
                if (last_two_line == 6) {
                    SendClaim(game.getRoomId(), String.valueOf(master_rule), preferenceManager.getRegisteredUserId(), claim_points, pos);
                } else {
                    Tools.toast(TicketViewActivity.this, preferenceManager.getJSONKeyStringObject("sorry_invalid_claim"), VariableBag.ERROR);
                }
                break;
            case 5:
                // The corner rule depends on cell backgrounds rather than counters; see
                // check_four_corner.
                if (check_four_corner()) {
                    SendClaim(game.getRoomId(), String.valueOf(master_rule), preferenceManager.getRegisteredUserId(), claim_points, pos);
                } else {
                    Tools.toast(TicketViewActivity.this, preferenceManager.getJSONKeyStringObject("sorry_invalid_claim"), VariableBag.ERROR);
                }
                break;
            case 6:
                Log.d("## Rules 6:", "" + click_count);
                if (click_count == 15) {
                    SendClaim(game.getRoomId(), String.valueOf(master_rule), preferenceManager.getRegisteredUserId(), claim_points, pos);
                } else {
                    Tools.toast(TicketViewActivity.this, preferenceManager.getJSONKeyStringObject("sorry_invalid_claim"), VariableBag.ERROR);
                }
                break;

        }
    }

    // the blank cell of the first and last row decides which cells are the corners
    private boolean check_four_corner() {
        // f and g will hold the column of the blank cell in the first and last rows; both stay 0
        // when no blank is found, which is handled the same as a blank in column 0.
        int f = 0;
        int g = 0;
        boolean eflag = false;
        int colorLeft, colorRight;
        for (int i = 0; i < list1.size(); i++) {
            Log.d("## 56", " " + i + " " + list1.get(i));
            if (list1.get(i).equals("")) {
                f = i;
            }
        }
        for (int j = 0; j < list5.size(); j++) {
            Log.d("## 323", " " + j + " " + list5.get(j));
            if (list5.get(j).equals("")) {
                g = j;
            }
        }

        Log.d("## null 1", String.valueOf(f));
        Log.d("## null 5", String.valueOf(g));
        Log.d("## null Background", String.valueOf(OneOfOne.getBackground().getConstantState()));
        Log.d("## null Background", String.valueOf(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState()));

        // A marked cell is detected by its background's ConstantState equalling that of
        // bg_housie_ticket_click. If the blank is in column 0, columns 1 and 3 are the outer
        // answer cells; for columns 1 and 2 they are 0 and 3.
        if (f == 0) {
            if (OneOfTwo.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState()) && OneOfFour.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState())) {
                colorLeft = 1;
            } else {
                Tools.log("##624", "Not click" + OneOfOne.getBackground());
                colorLeft = 0;
            }
        } else if (f == 1) {
            if (OneOfOne.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState()) && OneOfFour.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState())) {
                colorLeft = 1;
            } else {
                Tools.log("##32", "Not click");
                colorLeft = 0;
            }
        } else if (f == 2) {
            if (OneOfOne.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState()) && OneOfFour.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState())) {
                colorLeft = 1;
            } else {
                Tools.log("##3624", "Not click");
                colorLeft = 0;
            }
        } else if (f == 3) {
            // With the blank in column 3, the corners are columns 0 and 2; for example list1 =
            // ["x","y","z",""] checks OneOfOne and OneOfThree.
            if (OneOfOne.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState()) && OneOfThree.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState())) {
                colorLeft = 1;
            } else {
                Tools.log("##243", "Not click");
                colorLeft = 0;
            }
        } else {
            colorLeft = 0;
        }

        // The last row uses the same column choice, read from list5 and the Five_Of cells.
        if (g == 0) {
            if (FiveOfTwo.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState()) && FiveOfFour.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState())) {
                colorRight = 1;
            } else {
                Tools.log("##723", "Not click");
                colorRight = 0;
            }
        } else if (g == 1) {
            if (FiveOfOne.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState()) && FiveOfFour.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState())) {
                colorRight = 1;
            } else {
                Tools.log("## 725", "Not click");
                colorRight = 0;
            }
        } else if (g == 2) {
            if (FiveOfOne.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState()) && FiveOfFour.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState())) {
                colorRight = 1;
            } else {
                Tools.log("##", "Not click");
                colorRight = 0;
            }
        } else if (g == 3) {
            if (FiveOfOne.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState()) && FiveOfThree.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_housie_ticket_click).getConstantState())) {
                colorRight = 1;
            } else {
                Tools.log("##", "Not click");
                colorRight = 0;
            }
        } else {
            colorRight = 0;
        }
        Tools.log("## eflag :", colorLeft + "" + colorRight);
        // Both the first-row pair and the last-row pair must be marked for the claim to pass.
        if (colorLeft == 1 && colorRight == 1) {
            eflag = true;
        }
        return eflag;
    }

    /**
     * Non-cancellable confirmation; "yes" finishes the activity, which leads to onPause and its
     * save or reset, while "no" only closes the dialog.
     */
    private void showAlertForExit() {
        FincasysDialog fincasysDialog = new FincasysDialog(this, FincasysDialog.NORMAL_TYPE);
        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_you_want_to_exit"));
        fincasysDialog.setContentText(preferenceManager.getJSONKeyStringObject("thanks_for_playing_housie"));
        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));
        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"));
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(Dialog::dismiss);
        fincasysDialog.setConfirmClickListener(dialog -> {
            finish();
        });
        fincasysDialog.show();

    }

    /**
     * Loads the players who joined the room and replaces the drawer adapter and count label on
     * success; a failed request shows the error message as a toast.
     */
    public void GetJoinUsers() {
        Tools.log("##", game.getRoomId());
        call.getJoinUsers("getJoinUsers",
                preferenceManager.
                        getSocietyId(), game.getRoomId(),
                preferenceManager.
                        getLanguageId()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(TicketViewActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object housieJoinRoomResponce) {
                        HousieJoinRoomResponse responce = (HousieJoinRoomResponse) housieJoinRoomResponce;
                        if (responce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            JoinRoomUsersAdapter joinRoomUsersAdapter = new JoinRoomUsersAdapter(responce.getJoinUsers(), TicketViewActivity.this);
                            joinRoomUserList.setAdapter(joinRoomUsersAdapter);
                            txt_no_of_player.setText(preferenceManager.getJSONKeyStringObject("no_of_players") + " : " + responce.getJoinUsers().size());

                        }
                    }
                });
    }

    /**
     * Reports whether this app's process currently has foreground importance; callers run it and
     * wait with get() before playing sounds, updating the clock or starting and stopping the game.
     */
    public static class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            // The application context is used because only the system service and the package name
            // are needed.
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses =
                    activityManager.getRunningAppProcesses();
            // A null process list counts as not in the foreground.
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only a process named exactly like the package with foreground importance counts;
                // a process with a suffixed name does not.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Shows a non-cancellable popup listing the winners of one rule in a three-column grid, closed
     * by its cancel icon; a null or empty list shows nothing.
     */
    public void ShowWinnerList(List<HousieRulesResponse.RulewinnerList> rulewinnerList, String rule_name) {
        if (rulewinnerList != null && rulewinnerList.size() > 0) {
            Tools.log("##", "will start" + CountDownForStart);

            Dialog rules_winner_popUp = new Dialog(this);
            rules_winner_popUp.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            rules_winner_popUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rules_winner_popUp.setCancelable(false);
            rules_winner_popUp.setContentView(R.layout.dialog_housie_rules_winner);
            TextView txtRUleName = rules_winner_popUp.findViewById(R.id.txt_rule_name);
            RecyclerView winner_list = rules_winner_popUp.findViewById(R.id.winner_list);
            ImageView btn_cancel = rules_winner_popUp.findViewById(R.id.btn_cancel);

            txtRUleName.setText("" + rule_name);
            winner_list.setHasFixedSize(true);
            winner_list.setLayoutManager(new GridLayoutManager(this, 3));
            RulesWinnerListAdapter rulesWinnerListAdapter = new RulesWinnerListAdapter(this, rulewinnerList);
            winner_list.setAdapter(rulesWinnerListAdapter);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rules_winner_popUp.cancel();
                }
            });

            rules_winner_popUp.show();

        }
    }
}
